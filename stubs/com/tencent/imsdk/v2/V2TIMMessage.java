/* Stand-in for the Tencent IM SDK's V2TIMMessage (the SDK is not served): one C2C text message. */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private final String sender;
    private final String text;
    private final long seq;
    private final boolean self;

    V2TIMMessage(String sender, String text, long seq, boolean self) {
        this.sender = sender;
        this.text = text;
        this.seq = seq;
        this.self = self;
    }

    /** The user who sent the message. */
    public String getSender() {
        return sender;
    }

    public String getText() {
        return text;
    }

    /** Order of the message on the server. */
    public long getSeq() {
        return seq;
    }

    public boolean isSelf() {
        return self;
    }
}
