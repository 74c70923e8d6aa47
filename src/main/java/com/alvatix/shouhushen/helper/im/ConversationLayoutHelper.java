/*
 * Sets the text sizes of the IM kit's conversation list: 16 for each item's top line, which holds
 * the conversation title, and 12 for its bottom line, which holds the last message.
 */
package com.alvatix.shouhushen.helper.im;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

/**
 * 会话列表样式定制
 */
public class ConversationLayoutHelper {

    public static void customizeConversation(final ConversationLayout layout) {
        ConversationListLayout listLayout = layout.getConversationList();
        // 会话标题
        listLayout.setItemTopTextSize(16);
        // 最后一条消息
        listLayout.setItemBottomTextSize(12);
    }
}
