/*
 * Shows the IM conversation list as the message home screen and routes user actions on it.
 * onCreateView inflates the layout, and initView then sets up the ConversationLayout: default
 * setup, app-specific customizing, a centered title and item listeners. A tap opens
 * MessageChatActivity with the conversation's id and title. A long press opens a popup near the
 * row listing the set-top and delete actions that initPopMenuAction stores in
 * mConversationPopActions. Each long press replaces the popup's list, adapter and window fields.
 */
package com.alvatix.shouhushen.ui.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.BarUtils;
import com.alvatix.shouhushen.MyApplication;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.helper.im.ConversationLayoutHelper;
import com.alvatix.shouhushen.menu.Menu;
import com.alvatix.shouhushen.ui.message.activity.MessageChatActivity;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageHomeFragment extends BaseFragment {

    private View mBaseView;
    ConversationLayout mConversationLayout;
    TitleBarLayout mTitleBarLayout;
    private Menu mMenu;
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    private PopupWindow mConversationPopWindow;
    private PopDialogAdapter mConversationPopAdapter;
    private ListView mConversationPopList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBaseView = inflater.inflate(R.layout.message_fragment_home, container, false);

        initView();
        return mBaseView;
    }

    private void initView() {
        mConversationLayout = mBaseView.findViewById(R.id.message_conversation_layout);
        // 为状态栏留出顶部空间
        mConversationLayout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        mTitleBarLayout = mConversationLayout.getTitleBar();
        mMenu = new Menu(getActivity(), mTitleBarLayout, 2);

        mConversationLayout.initDefault();
        ConversationLayoutHelper.customizeConversation(mConversationLayout);

        mTitleBarLayout.setTitle("消息", ITitleBarLayout.POSITION.MIDDLE);
        // Hiding the right icon leaves the title bar with no right-side action.
        mTitleBarLayout.getRightIcon().setVisibility(View.GONE);

        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                startChatActivity(conversationInfo);
            }
        });

        mConversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo conversationInfo) {
                startPopShow(view, position, conversationInfo);
            }
        });

        initTitleAction();
        initPopMenuAction();
    }

    /**
     * Only closes the menu if it is already open; no title actions are attached here.
     */
    private void initTitleAction() {
        if (mMenu.isShowing()) {
            mMenu.hide();
        }
    }


    /**
     * Builds the two actions in a local list and then swaps them into mConversationPopActions, so
     * calling it again replaces them rather than adding duplicates. Each listener receives the
     * conversation's index and the ConversationInfo that showItemPopMenu forwards.
     */
    private void initPopMenuAction() {
        List<PopMenuAction> messageList = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionName(getResources().getString(R.string.chat_top));
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                // The cast holds because showItemPopMenu always passes the ConversationInfo as
                // data.
                mConversationLayout.setConversationTop(position, (ConversationInfo) data);
            }
        });
        messageList.add(action);

        action = new PopMenuAction();
        action.setActionName(getResources().getString(R.string.chat_delete));
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.deleteConversation(position, (ConversationInfo) data);
            }
        });
        messageList.add(action);

        mConversationPopActions.clear();
        mConversationPopActions.addAll(messageList);
    }
    /**
     * Returns without showing anything when there are no actions. x and y are truncated to ints
     * for PopWindowUtil, which positions the window relative to mBaseView.
     */
    private void showItemPopMenu(final int index, final ConversationInfo conversationInfo, float x, float y) {
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }

        View itemPop = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
        mConversationPopList = itemPop.findViewById(R.id.pop_menu_list);
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The list position maps straight to mConversationPopActions because the adapter
                // is given that same list. The captured index, not this position, picks the
                // conversation.
                PopMenuAction action = mConversationPopActions.get(position);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(index, conversationInfo);
                }
                // Closes the popup after any choice, whether or not the action had a listener.
                mConversationPopWindow.dismiss();
            }
        });

        // 根据是否置顶修改显示文字
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            // Labels are rewritten in place on the shared action objects, so they carry over to
            // the next popup. For example, a pinned conversation turns the chat_top label into
            // quit_chat_top. The action behind it still calls setConversationTop either way.
            PopMenuAction action = mConversationPopActions.get(i);
            if (conversationInfo.isTop()) {
                if (action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                    action.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    action.setActionName(getResources().getString(R.string.chat_top));
                }
            }
        }


        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);
        // The Runnable captures this particular window, so the delayed dismiss closes this popup
        // even after a later long press has replaced mConversationPopWindow.
        final PopupWindow popWindow = PopWindowUtil.popupWindow(itemPop, mBaseView, (int) x, (int) y);
        mConversationPopWindow = popWindow;
        // Closes the popup after 10000 ms (10 seconds) if no action was picked.
        mBaseView.postDelayed(new Runnable() {
            @Override
            public void run() {
                popWindow.dismiss();
            }
        }, 10000);
    }


    private void startPopShow(View view, int position, ConversationInfo conversationInfo) {
        // Anchors at the row's left edge and vertical middle, in the row's coordinates within its
        // parent. For example, a row at y=200 with height 120 gives y=200+60=260.
        showItemPopMenu(position, conversationInfo, view.getX(), view.getY() + view.getHeight() / 2);
    }

    /**
     * Uses the application context, hence FLAG_ACTIVITY_NEW_TASK. The conversation title goes in
     * as the nickName that the chat screen passes to its fragment.
     */
    private void startChatActivity(ConversationInfo conversationInfo) {
        Intent chatIntent = new Intent(MyApplication.getInstance(), MessageChatActivity.class);
        chatIntent.putExtra("userId", conversationInfo.getId());
        chatIntent.putExtra("nickName", conversationInfo.getTitle());

        chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(chatIntent);
    }


}
