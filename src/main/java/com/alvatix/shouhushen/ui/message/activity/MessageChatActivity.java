/*
 * Opens a chat screen from an intent carrying "userId" and "nickName" extras. Both onCreate and
 * onNewIntent pass their intent to chat(), which copies those two extras into a Bundle. Only when
 * the IM SDK reports a logged-in status does chat() place a new ChatFragment holding that Bundle
 * into the view_empty container.
 */
package com.alvatix.shouhushen.ui.message.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.message.fragment.ChatFragment;
import com.alvatix.shouhushen.util.message.ImLog;
import com.tencent.imsdk.v2.V2TIMManager;

public class MessageChatActivity extends ImBaseActivity {
    private static final String TAG = "MessageChatActivity";

    private ChatFragment mChatFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_activity_chat);
        getIntent();
        chat(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        ImLog.i(TAG, "onNewIntent");
        super.onNewIntent(intent);
        chat(intent);
    }

    @Override
    protected void onResume() {
        ImLog.i(TAG,"onResume");
        super.onResume();
    }

    /**
     * Each call builds a fresh ChatFragment and replaces whatever sits in view_empty. A later
     * intent therefore switches the screen to the new conversation instead of stacking fragments.
     */
    private void chat(Intent intent) {
        // A missing extra comes back as null and is handed to the fragment as it is.
        String userId = intent.getStringExtra("userId");
        String nickName = intent.getStringExtra("nickName");
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("nickName", nickName);
        ImLog.i(TAG, "bundle: " + bundle + " intent: " + intent);

        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {

            mChatFragment = new ChatFragment();
            mChatFragment.setArguments(bundle);

            // commitAllowingStateLoss lets the replace go through even if onNewIntent arrives
            // after the activity state was saved, accepting that the change may be lost on
            // restore.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.view_empty, mChatFragment)
                    .commitAllowingStateLoss();
        } else {
            startSplashActivity(bundle);
        }
    }

    private void startSplashActivity(Bundle bundle) {
    }
}
