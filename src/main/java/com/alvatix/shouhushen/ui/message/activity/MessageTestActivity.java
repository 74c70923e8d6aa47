/*
 * Test screen, reachable through the ARouter path "/message/MessageTestActivity", whose buttons
 * ButterKnife wires up after the layout is set. The send button shows a toast and then opens
 * MessageChatActivity for a fixed chat with id and name "hello". It passes them as the same
 * "userId" and "nickName" extras that MessageChatActivity reads. The other buttons show a toast or
 * read the device brand values.
 */
package com.alvatix.shouhushen.ui.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvatix.shouhushen.MyApplication;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.util.message.BrandUtil;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

@Route(path = "/message/MessageTestActivity")
public class MessageTestActivity extends Activity {

    @BindView(R.id.btn_message_test_send_message)
    TextView btnSendMessage;
    @BindView(R.id.message_test_send_tv)
    TextView sendTv;
    @BindView(R.id.message_test_version_tv)
    TextView versionTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_activity_test);
        // Binding has to follow setContentView, because the generated binding searches the
        // window's decor view and fails when a required view is not there.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_message_test_send_message)
    public void sendMessage() {
        Toast.makeText(this, "is a click", Toast.LENGTH_SHORT).show();

        startChatActivity();
    }

    /**
     * The ChatInfo only holds values here: just its id and chat name are copied into the intent,
     * so the type of 1 never reaches the chat screen.
     */
    private void startChatActivity() {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setId("hello");
        chatInfo.setChatName("hello");

        // The intent starts from the application context rather than from this activity. Starting
        // an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        Intent chatIntent = new Intent(MyApplication.getInstance(), MessageChatActivity.class);
        chatIntent.putExtra("userId", chatInfo.getId());
        chatIntent.putExtra("nickName", chatInfo.getChatName());
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(chatIntent);
    }

    @OnClick(R.id.btn_message_test1)
    public void test1() {
        boolean brandHuawei = BrandUtil.isBrandHuawei();
        String brand = Build.BRAND;
        String manufacturer = Build.MANUFACTURER;
    }

    @OnClick(R.id.btn_message_test2)
    public void test2() {
        Toast.makeText(this, "is a click", Toast.LENGTH_SHORT).show();
    }
    @OnClick(R.id.btn_message_test3)
    public void test3() {
        Toast.makeText(this, "is a click", Toast.LENGTH_SHORT).show();
    }
    @OnClick(R.id.btn_message_test4)
    public void test4() {
        Toast.makeText(this, "is a click", Toast.LENGTH_SHORT).show();
    }
    @OnClick(R.id.btn_message_test5)
    public void test5() {
        Toast.makeText(this, "is a click", Toast.LENGTH_SHORT).show();
    }

}
