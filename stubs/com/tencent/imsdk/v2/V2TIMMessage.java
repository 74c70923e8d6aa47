/* Stand-in for the Tencent IM SDK's V2TIMMessage (the SDK is not served): one C2C text message. */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private final String sender;
    private final String text;
    private final long seq;

    V2TIMMessage(String sender, String text, long seq) {
        this.sender = sender;
        this.text = text;
        this.seq = seq;
    }

    public String getText() {
        return text;
    }

    /** Order of the message on the server. */
    public long getSeq() {
        return seq;
    }

    /** Sent by the user logged in now. */
    public boolean isSelf() {
        return sender.equals(V2TIMManager.getInstance().getLoginUser());
    }
}
