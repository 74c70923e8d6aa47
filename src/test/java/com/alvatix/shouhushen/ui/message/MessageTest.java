package com.alvatix.shouhushen.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvatix.shouhushen.AppTest;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.common.LoginNavCallbackImpl;
import com.alvatix.shouhushen.ui.message.activity.MessageChatActivity;
import com.alvatix.shouhushen.ui.message.activity.MessageTestActivity;
import com.alvatix.shouhushen.ui.message.fragment.ChatFragment;
import com.alvatix.shouhushen.ui.message.fragment.MessageHomeFragment;
import com.alvatix.shouhushen.util.PreferencesUtils;
import com.alvatix.shouhushen.util.message.ImUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MessageTest extends AppTest {

    private static final String ME = "13900000000";

    private final Application app = RuntimeEnvironment.getApplication();

    /** G1: the logged-in user's conversations listed; long-press top / untop / delete; tap opens the chat. */
    @Test
    public void conversationListTopDeleteAndTap() {
        logIn();
        send("13800000001", "你好");
        send("13800000002", "在吗");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageHomeFragment()).commitNow();
        ConversationListLayout list = (ConversationListLayout) find(host.findViewById(R.id.message_conversation_layout), ConversationListLayout.class);
        idle();
        assertEquals("[13800000002, 13800000001]", ids(list));

        ListView menu = longPress(list, 1);
        assertEquals("置顶聊天", rowText(menu, 0));
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        idle();
        assertEquals("[13800000001, 13800000002]", ids(list));
        assertTrue(list.getDataSource().get(0).isTop());

        menu = longPress(list, 0);
        assertEquals("取消置顶", rowText(menu, 0));
        menu = longPress(list, 1);
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        idle();
        assertEquals("[13800000001]", ids(list));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("13800000001", chat.getStringExtra("userId"));
    }

    /** G2: the chat screen shows ChatFragment for the user; a message sent shows and lands in the conversation list. */
    @Test
    public void chatSendsAMessage() {
        logIn();
        MessageChatActivity activity = Robolectric.buildActivity(MessageChatActivity.class,
                new Intent(app, MessageChatActivity.class).putExtra("userId", "13800000001").putExtra("nickName", "好家装饰")).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.view_empty) instanceof ChatFragment);
        View chat = activity.findViewById(R.id.message_chat_layout);
        assertNotNull(findText(chat, "好家装饰"));
        ((EditText) find(chat, EditText.class)).setText("报价多少");
        find(chat, Button.class).performClick();
        idle();
        assertNotNull(findText(chat, "报价多少"));
        List<V2TIMConversation> conversations = conversations();
        assertEquals("13800000001", conversations.get(0).getUserID());
        assertEquals("报价多少", conversations.get(0).getLastMessage().getText());
    }

    /** ImUtil.startChatActivity from a merchant screen: login first without a token, else IM login then the chat. */
    @Test
    public void startChatNeedsLoginThenLogsInToIm() {
        Activity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        boolean[] interrupted = {false};
        LoginNavCallbackImpl toLogin = new LoginNavCallbackImpl() {
            @Override
            public void onInterrupt(com.alibaba.android.arouter.facade.Postcard postcard) {
                interrupted[0] = true;
            }
        };
        ImUtil.startChatActivity(screen, toLogin, "13800000001", "好家装饰");
        assertTrue(interrupted[0]);
        assertNull(shadowOf(screen).getNextStartedActivity());

        PreferencesUtils.putString(app, "token", "token-me");
        PreferencesUtils.putString(app, "mobile", ME);
        ImUtil.startChatActivity(screen, toLogin, "13800000001", "好家装饰");
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(MessageChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("好家装饰", chat.getStringExtra("nickName"));
        assertEquals(ME, V2TIMManager.getInstance().getLoginUser());
    }

    /** G3: the IM test page by its route; its send button opens the chat with "hello". */
    @Test
    public void testPageOpensChat() {
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build("/message/MessageTestActivity").navigation(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        MessageTestActivity page = Robolectric.buildActivity(MessageTestActivity.class, intent).setup().get();
        page.findViewById(R.id.btn_message_test_send_message).performClick();
        assertEquals("is a click", ShadowToast.getTextOfLatestToast());
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("hello", chat.getStringExtra("userId"));
        assertEquals("hello", chat.getStringExtra("nickName"));
    }

    private void logIn() {
        PreferencesUtils.putString(app, "token", "token-me");
        PreferencesUtils.putString(app, "mobile", ME);
        ImUtil.initIm(app);
        waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
    }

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
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView menu = popup.getContentView().findViewById(R.id.pop_menu_list);
        menu.measure(0, 0);
        menu.layout(0, 0, 400, 400);
        return menu;
    }

    private static String rowText(ListView menu, int row) {
        return ((TextView) menu.getAdapter().getView(row, null, menu)).getText().toString();
    }

    private static String ids(ConversationListLayout list) {
        List<String> ids = new ArrayList<>();
        list.getDataSource().forEach(info -> ids.add(info.getId()));
        return ids.toString();
    }

    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }
}
