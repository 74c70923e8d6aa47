package com.jaltatia.vmscloudsdk.bean;

/**
 * A project (ground) of the current enterprise, known by its id.
 */
public class VMSSDKProject {
    private String mID;

    public VMSSDKProject(String id) {
        mID = id;
    }

    public String getID() {
        return mID;
    }
}
