/* Stand-in for the Tencent IM SDK's V2TIMMessage (the SDK is not served): one C2C text message. */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private final String sender;
    private final String userID;
    private final String text;
    private final long timestamp;
    private final long seq;
    private final boolean self;

    V2TIMMessage(String sender, String userID, String text, long timestamp, long seq, boolean self) {
        this.sender = sender;
        this.userID = userID;
        this.text = text;
        this.timestamp = timestamp;
        this.seq = seq;
        this.self = self;
    }

    /** The user who sent the message. */
    public String getSender() {
        return sender;
    }

    /** The other party of the C2C conversation, seen from the logged-in user. */
    public String getUserID() {
        return userID;
    }

    public String getText() {
        return text;
    }

    /** Seconds since the epoch, as the SDK gives it. */
    public long getTimestamp() {
        return timestamp;
    }

    /** Order of the message on the server. */
    public long getSeq() {
        return seq;
    }

    public boolean isSelf() {
        return self;
    }
}
