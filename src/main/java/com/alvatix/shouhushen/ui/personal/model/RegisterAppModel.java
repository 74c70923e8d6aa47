/*
 * Three strings with getters only; nothing in this class derives app_id or key from result, so
 * those two stay null unless set from outside.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

// 应用注册，result为密文，解密后为{app_id, key}
public class RegisterAppModel extends BaseModel {

    private String result;
    private String app_id;
    private String key;

    public String getResult() {
        return result;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getKey() {
        return key;
    }
}
