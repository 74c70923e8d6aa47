/*
 * Builds a one-to-one chat screen from the fragment's arguments. It inflates the layout, fills a
 * ChatInfo with the C2C type, the peer id and the title, and hands that ChatInfo to the kit's
 * ChatLayout. The title bar's left button finishes the host activity.
 */
package com.alvatix.shouhushen.ui.message.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvatix.shouhushen.R;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * 单聊：和参数 userId 的用户聊天，标题为参数 nickName
 */
public class ChatFragment extends BaseFragment {

    /**
     * Kept so that initView can find the chat layout inside the inflated view.
     */
    private View mBaseView;
    private ChatLayout mChatLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.message_fragment_chat, container, false);
        initView();
        return mBaseView;
    }

    private void initView() {
        // getArguments returns null when no arguments were set, so whoever creates this fragment
        // must supply a bundle with userId and nickName.
        Bundle bundle = getArguments();
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(bundle.getString("userId"));
        chatInfo.setChatName(bundle.getString("nickName"));

        mChatLayout = mBaseView.findViewById(R.id.message_chat_layout);
        // The layout is set up with its defaults first and then given the conversation.
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(chatInfo);
        // This closes the whole host activity, not only this fragment.
        mChatLayout.getTitleBar().setOnLeftClickListener(v -> getActivity().finish());
    }
}
