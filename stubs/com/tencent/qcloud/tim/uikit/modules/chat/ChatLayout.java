/*
 * Stand-in for TUIKit's ChatLayout (the kit is not served): a title bar with the chat's name, the
 * C2C history with the chat's user (own messages on the right) read from the IM SDK (stand-in),
 * and an input row whose "发送" button sends the text and shows it in the history.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

public class ChatLayout extends LinearLayout {
    private final TitleBarLayout mTitleBarLayout;
    private final ScrollView mMessageScroll;
    private final LinearLayout mMessageList;
    private final EditText mInput;
    private final Button mSend;
    private ChatInfo mChatInfo;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitleBarLayout = new TitleBarLayout(context);
        addView(mTitleBarLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mMessageScroll = new ScrollView(context);
        mMessageList = new LinearLayout(context);
        mMessageList.setOrientation(VERTICAL);
        mMessageScroll.addView(mMessageList);
        addView(mMessageScroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setBackgroundColor(0xFFFFFFFF);
        mInput = new EditText(context);
        mInput.setHint("请输入消息");
        inputRow.addView(mInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mSend = new Button(context);
        mSend.setText("发送");
        inputRow.addView(mSend, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBarLayout;
    }

    /**
     * In this stub, initDefault only hooks the send button to sendMessage. TUIKit's ChatLayout
     * sets up its whole chat view there.
     */
    public void initDefault() {
        mSend.setOnClickListener(v -> sendMessage());
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        mTitleBarLayout.setTitle(chatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        // The history is read only here and after a successful send. No SDK listener is added, so
        // messages from the other user appear only on the next reload.
        loadMessages();
    }

    private void sendMessage() {
        String text = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(text) || mChatInfo == null) {
            return;
        }
        V2TIMManager.getInstance().sendC2CTextMessage(text, mChatInfo.getId(), new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                mInput.setText("");
                // After each send, the whole history is read again and every row is rebuilt. The
                // new message is not appended on its own.
                loadMessages();
            }

            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), "发送失败：" + desc, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadMessages() {
        V2TIMManager.getInstance().getC2CHistoryMessageList(mChatInfo.getId(), new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                mMessageList.removeAllViews();
                int padding = Math.round(10 * getResources().getDisplayMetrics().density);
                for (V2TIMMessage message : messages) {
                    TextView row = new TextView(getContext());
                    row.setPadding(padding, padding, padding, padding);
                    row.setTextColor(0xFF333333);
                    // Each message is one plain TextView. Its gravity alone puts your own messages
                    // on the right and the other user's on the left.
                    row.setGravity(message.isSelf() ? Gravity.END : Gravity.START);
                    row.setText(message.getText());
                    mMessageList.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                mMessageScroll.post(() -> mMessageScroll.fullScroll(FOCUS_DOWN));
            }

            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), desc, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
