/*
 * Stand-in for the Tencent IM SDK's V2TIMConversationListener (the SDK is not served): told when
 * the logged-in user's conversations are loaded after login and when one is added or changed.
 */
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onSyncServerFinish() {
    }

    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
