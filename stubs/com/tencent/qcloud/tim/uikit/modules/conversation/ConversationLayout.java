/*
 * Stand-in for TUIKit's ConversationLayout (the kit is not served): a title bar over the logged-in
 * user's conversation list, read from the IM SDK (stand-in) and read again whenever the SDK reports
 * a login or a new or changed conversation; top and delete go to the SDK and then reload the list.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationLayout extends LinearLayout {
    private final TitleBarLayout mTitleBarLayout;
    private final ConversationListLayout mConversationList;
    private boolean mInitialized;

    private final V2TIMConversationListener mListener = new V2TIMConversationListener() {
        @Override
        public void onSyncServerFinish() {
            loadConversation();
        }

        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            loadConversation();
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            loadConversation();
        }
    };

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitleBarLayout = new TitleBarLayout(context);
        addView(mTitleBarLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mConversationList = new ConversationListLayout(context);
        addView(mConversationList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBarLayout;
    }

    public ConversationListLayout getConversationList() {
        return mConversationList;
    }

    /** Shows the conversations now and keeps the list up to date while the layout is attached. */
    public void initDefault() {
        mInitialized = true;
        if (isAttachedToWindow()) {
            listen();
        }
        loadConversation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mInitialized) {
            listen();
            loadConversation();
        }
    }

    private void listen() {
        // Removing the listener before adding it keeps one registration when initDefault and
        // onAttachedToWindow both run.
        V2TIMManager.getInstance().removeConversationListener(mListener);
        V2TIMManager.getInstance().addConversationListener(mListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getInstance().removeConversationListener(mListener);
        super.onDetachedFromWindow();
    }

    /** Pins the conversation, or unpins it when it is pinned. */
    public void setConversationTop(int position, ConversationInfo conversation) {
        // The position argument is ignored. Only the conversation id and the flipped pin flag go
        // to the SDK, and the list reloads on success.
        V2TIMManager.getInstance().pinConversation(conversation.getConversationId(), !conversation.isTop(), new Reload());
    }

    public void deleteConversation(int position, ConversationInfo conversation) {
        // The position argument is ignored here as well.
        V2TIMManager.getInstance().deleteConversation(conversation.getConversationId(), new Reload());
    }

    private void loadConversation() {
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            // When not logged in, the list is emptied and nothing is shown as an error.
            mConversationList.setDataSource(new ArrayList<>());
            return;
        }
        V2TIMManager.getInstance().getConversationList(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> conversations) {
                List<ConversationInfo> list = new ArrayList<>();
                for (V2TIMConversation conversation : conversations) {
                    ConversationInfo info = new ConversationInfo();
                    info.setConversationId(conversation.getConversationID());
                    info.setId(conversation.getUserID());
                    info.setTitle(conversation.getShowName());
                    info.setLastMessage(conversation.getLastMessage().getText());
                    info.setUnRead(conversation.getUnreadCount());
                    info.setTop(conversation.isPinned());
                    list.add(info);
                }
                mConversationList.setDataSource(list);
            }

            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), desc, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private class Reload implements V2TIMCallback {
        @Override
        public void onSuccess() {
            loadConversation();
        }

        @Override
        public void onError(int code, String desc) {
            Toast.makeText(getContext(), desc, Toast.LENGTH_SHORT).show();
        }
    }
}
