/* Stand-in for TUIKit's ChatInfo (the kit is not served): who a chat is with — id and name; every chat here is C2C, so the type set is not kept. */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class ChatInfo {
    private String id;
    private String chatName;

    public void setType(int type) {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
