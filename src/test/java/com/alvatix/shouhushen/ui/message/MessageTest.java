/*
 * Exercises in-app messaging built on the IM SDK: the message tab's conversation list with its
 * long-press menu, and the chat screen's send box. It also covers ImUtil's route from a merchant
 * screen into a chat with its login check, and the IM test page reached from the personal tab.
 * Messages and conversations are read and written through V2TIMManager directly, while screens are
 * driven by clicks and the popup menu, with the looper idled between steps.
 */
package com.alvatix.shouhushen.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alvatix.shouhushen.AccountSupport;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.common.LoginNavCallbackImpl;
import com.alvatix.shouhushen.ui.message.activity.MessageChatActivity;
import com.alvatix.shouhushen.ui.message.activity.MessageTestActivity;
import com.alvatix.shouhushen.ui.message.fragment.ChatFragment;
import com.alvatix.shouhushen.ui.main.activity.MainActivity;
import com.alvatix.shouhushen.util.message.ImUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MessageTest extends AccountSupport {

    /**
     * The logged-in user's mobile number, which is also their IM user id, as
     * startChatNeedsLoginThenLogsInToIm asserts.
     */
    private static final String ME = "13900000000";

    /** After login the message tab lists the user's conversations; long-press top / untop / delete; tap opens the chat. */
    @Test
    public void conversationListTopDeleteAndTap() {
        login(ME);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The sends below wait until the IM login that follows the app login reports logged in.
        waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        send("13800000001", "你好");
        send("13800000002", "在吗");
        ((ViewGroup) main.findViewById(R.id.bottom_tab_layout)).getChildAt(2).performClick();
        idle();
        ConversationListLayout list = find(main.findViewById(R.id.message_conversation_layout), ConversationListLayout.class);
        // The later conversation lists first: 13800000002 was messaged last.
        assertEquals("[13800000002, 13800000001]", ids(list));

        ListView menu = longPress(list, 1);
        assertEquals("置顶聊天", rowText(menu, 0));
        // Topping row 1 moves 13800000001 to the top, and a topped row gets its own background
        // colour.
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        idle();
        assertEquals("[13800000001, 13800000002]", ids(list));
        assertEquals(0xFFEEEEEE, ((ColorDrawable) itemView(list, 0).getBackground()).getColor());

        menu = longPress(list, 0);
        // Row 0 is now topped, so the first entry of its menu offers to untop it.
        assertEquals("取消置顶", rowText(menu, 0));
        menu = longPress(list, 1);
        // The second menu entry on row 1 (13800000002) deletes that conversation, leaving one.
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        idle();
        assertEquals("[13800000001]", ids(list));

        itemView(list, 0).performClick();
        Intent chat = nextScreen();
        assertEquals(MessageChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("13800000001", chat.getStringExtra("userId"));
    }

    /** The chat screen shows ChatFragment for the user; a message sent shows and lands in the conversation list. */
    @Test
    public void chatSendsAMessage() {
        logIn();
        MessageChatActivity activity = Robolectric.buildActivity(MessageChatActivity.class,
                new Intent(app(), MessageChatActivity.class).putExtra("userId", "13800000001").putExtra("nickName", "好家装饰")).setup().get();
        // The chat screen hosts ChatFragment in its view_empty container, and the nickname extra
        // appears as text in the chat layout.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.view_empty) instanceof ChatFragment);
        View chat = activity.findViewById(R.id.message_chat_layout);
        assertNotNull(findText(chat, "好家装饰"));
        find(chat, EditText.class).setText("报价多少");
        find(chat, Button.class).performClick();
        idle();
        assertNotNull(findText(chat, "报价多少"));
        // The sent text must also reach the IM SDK: the conversation with 13800000001 comes first,
        // with that text as its last message.
        List<V2TIMConversation> conversations = conversations();
        assertEquals("13800000001", conversations.get(0).getUserID());
        assertEquals("报价多少", conversations.get(0).getLastMessage().getText());
    }

    /** ImUtil.startChatActivity from a merchant screen: login first without a token, else IM login then the chat. */
    @Test
    public void startChatNeedsLoginThenLogsInToIm() {
        Activity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-slot array lets the anonymous callback record that navigation was interrupted.
        boolean[] interrupted = {false};
        LoginNavCallbackImpl toLogin = new LoginNavCallbackImpl() {
            @Override
            public void onInterrupt(com.alibaba.android.arouter.facade.Postcard postcard) {
                interrupted[0] = true;
            }
        };
        ImUtil.startChatActivity(screen, toLogin, "13800000001", "好家装饰");
        // Without a login the route is interrupted and no screen starts.
        assertTrue(interrupted[0]);
        assertNull(nextScreen());

        login(ME);
        ImUtil.startChatActivity(screen, toLogin, "13800000001", "好家装饰");
        // Here the chat screen starts asynchronously, so the test waits until a started activity
        // is recorded.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent chat = nextScreen();
        assertEquals(MessageChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("好家装饰", chat.getStringExtra("nickName"));
        assertEquals(ME, V2TIMManager.getInstance().getLoginUser());
    }

    /** The IM test page from the personal tab's test entry; its send button opens the chat with "hello". */
    @Test
    public void testPageOpensChat() {
        signIn(ME);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_tab_layout)).getChildAt(3).performClick();
        idle();
        main.findViewById(R.id.me_test_ll).performClick();
        MessageTestActivity page = start(nextScreen());
        page.findViewById(R.id.btn_message_test_send_message).performClick();
        // Besides its toast, the send button starts the chat with "hello" as both user id and
        // nickname.
        assertEquals("is a click", toast());
        Intent chat = nextScreen();
        assertEquals(MessageChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("hello", chat.getStringExtra("userId"));
        assertEquals("hello", chat.getStringExtra("nickName"));
    }

    /** Logs in as the app does; the login also logs in to IM (LoginViewModel calls ImUtil.initIm). */
    private void logIn() {
        login(ME);
        waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
    }

    /**
     * Sends a one-to-one text message; a failure is raised as an AssertionError from the callback,
     * and success needs no action.
     */
    private static void send(String to, String text) {
        V2TIMManager.getInstance().sendC2CTextMessage(text, to, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        });
    }

    /**
     * Collects the SDK's conversation list into a plain list, which holds only what the success
     * callback delivered before the method returned.
     */
    private static List<V2TIMConversation> conversations() {
        List<V2TIMConversation> result = new ArrayList<>();
        V2TIMManager.getInstance().getConversationList(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> list) {
                result.addAll(list);
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        });
        return result;
    }

    private static ListView longPress(ConversationListLayout list, int position) {
        // The long press opens its menu as a PopupWindow, found through the application's shadow
        // as the latest one.
        itemView(list, position).performLongClick();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        ListView menu = popup.getContentView().findViewById(R.id.pop_menu_list);
        // Measuring and laying the list out at 400 by 400 creates its row views, so getChildAt
        // returns rows that performItemClick can be given.
        menu.measure(0, 0);
        menu.layout(0, 0, 400, 400);
        return menu;
    }

    private static String rowText(ListView menu, int row) {
        // The row view is built straight from the adapter, so the label can be read whether or not
        // the row is laid out.
        return ((TextView) menu.getAdapter().getView(row, null, menu)).getText().toString();
    }

    private static String ids(ConversationListLayout list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row's first child shows the peer's name, which here is the user id; the ids are
            // printed in row order so one string comparison checks the whole list.
            ids.add(text(((ViewGroup) itemView(list, i)).getChildAt(0)));
        }
        return ids.toString();
    }

    private static View findText(View root, String text) {
        // Searches the view tree under root for a TextView whose text equals the given string
        // exactly.
        return find(root, view -> view instanceof TextView && text.equals(((TextView) view).getText().toString()));
    }
}
