/*
 * Checks the personal tab of the main screen before and after login, the about screen, and log out
 * from settings. Each test opens the main screen by its route and taps views. mainOnPersonalTab
 * switches to the fourth bottom tab and drops the intents the main screen started by itself.
 * Because of that, tap (a click followed by reading the next started intent) sees only what the
 * tapped entry started. The log-out test also follows the chat SDK's login state, then starts a
 * chat as a different user and checks that messages go out as that user.
 */
package com.alvatix.shouhushen.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alvatix.shouhushen.AccountSupport;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.common.LoginNavCallbackImpl;
import com.alvatix.shouhushen.ui.main.dialog.UpdateVersionDialog;
import com.alvatix.shouhushen.ui.personal.activity.LoginActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalAboutActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalChangePhoneActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalInfoActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalMyAppointmentActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalMyDeviceActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalMyOrderActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalPlatformIntoActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalProvideServiceActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalSettingActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalSharePromotionActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalStatisticsTvActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalUserAppointmentActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalVoucherActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalVoucherServiceListActivity;
import com.alvatix.shouhushen.util.PreferencesUtils;
import com.alvatix.shouhushen.util.message.ImUtil;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The personal centre tab, about, settings and log out, reached from the app's main screen. */
public class PersonalHomeTest extends AccountSupport {

    /** The main screen (as the start screen routes to it) on its "我的" tab. */
    static Activity mainOnPersonalTab() {
        Activity main = open("/main/mainActivity");
        ((ViewGroup) main.findViewById(R.id.bottom_tab_layout)).getChildAt(3).performClick();
        waitFor(() -> main.findViewById(R.id.nameTv) != null);
        // what the main screen started itself (its permission request) is not the tab's business
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /**
     * Relies on earlier starts having been cleared, so that the intent it returns is the one this
     * click caused.
     */
    private static Intent tap(Activity activity, int id) {
        click(activity, id);
        return nextScreen();
    }

    @Test
    public void personalTabAsksForLoginThenShowsTheUserAndOpensItsEntries() {
        Activity loggedOut = mainOnPersonalTab();
        // Without a login, each of these three entries leads to the login screen instead of its
        // own page.
        for (int entry : new int[]{R.id.person_info_cl, R.id.myOrderTv, R.id.myDeviceTv}) {
            assertEquals(LoginActivity.class.getName(), tap(loggedOut, entry).getComponent().getClassName());
        }

        Map<String, Object> user = login("13800000007");
        // login returns the stored user, so changing it before the tab loads decides what the tab
        // shows. With userType 2, logo_tv is hidden and whiteBg2Cl is shown.
        user.put("nickname", "老王");
        user.put("userType", 2);
        Activity main = mainOnPersonalTab();
        waitFor(() -> text(main, R.id.nameTv).equals("老王"));
        assertEquals("13800000007", text(main, R.id.phoneTv));
        assertEquals(View.GONE, main.findViewById(R.id.logo_tv).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.whiteBg2Cl).getVisibility());
        // Each pair maps a tappable view to the screen it must start once the user is logged in.
        Object[][] entries = {
                {R.id.person_info_cl, PersonalInfoActivity.class}, {R.id.setting_iv, PersonalSettingActivity.class},
                {R.id.myAppointmentTv, PersonalMyAppointmentActivity.class}, {R.id.userAppointmentTv, PersonalUserAppointmentActivity.class},
                {R.id.voucherTv, PersonalVoucherActivity.class}, {R.id.provideServiceTv, PersonalProvideServiceActivity.class},
                {R.id.myOrderTv, PersonalMyOrderActivity.class}, {R.id.myDeviceTv, PersonalMyDeviceActivity.class},
                {R.id.into_apply_ll, PersonalPlatformIntoActivity.class}, {R.id.userBindTv, PersonalVoucherServiceListActivity.class},
                {R.id.share_extend_ll, PersonalSharePromotionActivity.class}, {R.id.statisticsTv, PersonalStatisticsTvActivity.class}};
        for (Object[] entry : entries) {
            Intent next = tap(main, (Integer) entry[0]);
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            // Starting each target also checks that the screen can be created from the intent the
            // tab built.
            start(next);
        }
    }

    @Test
    public void aboutShowsVersionAndServicePhoneAndOpensTheAgreements() {
        // Inserted before the main screen opens, because the main screen reads this version record
        // and stores its serviceTel under service_tel.
        server.store().insert("appVersion", Map.of("version", "1.0.5", "isForced", "0", "serviceTel", "400-100-2000"));
        Activity main = mainOnPersonalTab();
        waitFor(() -> "400-100-2000".equals(PreferencesUtils.getString(main, "service_tel")));
        // For this record the version check must not leave an update dialog showing.
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateVersionDialog);

        Intent aboutIntent = tap(main, R.id.about_us_ll);
        assertEquals(PersonalAboutActivity.class.getName(), aboutIntent.getComponent().getClassName());
        Activity about = start(aboutIntent);
        // The about screen shows the stored version with 版本：v in front of it.
        assertEquals("版本：v1.0.5", text(about, R.id.version_tv));
        assertEquals("400-100-2000", text(about, R.id.service_phone_tv));
        Intent privacy = tap(about, R.id.privacy_policy_ll);
        // The privacy entry opens a web page and passes its address as webUrl and its title as
        // navigationTitle.
        assertEquals("http://api.service.example/agreement/privacyPolicy.html", privacy.getStringExtra("webUrl"));
        assertEquals("隐私政策", privacy.getStringExtra("navigationTitle"));
    }

    @Test
    public void settingsLogOutClearsTheUserAndLogsOutOfChat() {
        login("13800000008").put("nickname", "老李");
        // Waits for the chat login that follows the app login, so the later logout is a real
        // change of state.
        waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        Activity main = mainOnPersonalTab();
        waitFor(() -> text(main, R.id.nameTv).equals("老李"));
        Activity settings = start(tap(main, R.id.setting_iv));
        assertEquals(PersonalChangePhoneActivity.class.getName(), tap(settings, R.id.account_security_ll).getComponent().getClassName());
        assertEquals(PersonalSharePromotionActivity.class.getName(), tap(settings, R.id.share_promotion_code_ll).getComponent().getClassName());

        click(settings.findViewById(R.id.logout_btn));
        confirmDialog();
        // Log out removes token and mobile from preferences, so both read back as null.
        assertNull(PreferencesUtils.getString(settings, "token"));
        assertNull(PreferencesUtils.getString(settings, "mobile"));
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, V2TIMManager.getInstance().getLoginStatus());
        Intent restart = nextScreen();
        // FLAG_ACTIVITY_CLEAR_TASK makes the restart drop every screen of the old session.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        Activity loggedOut = start(restart);
        // The restarted screen's own starts are discarded, so the next intent read is the one the
        // tab click starts.
        shadowOf(loggedOut).clearNextStartedActivities();
        ((ViewGroup) loggedOut.findViewById(R.id.bottom_tab_layout)).getChildAt(2).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
        ((ViewGroup) loggedOut.findViewById(R.id.bottom_tab_layout)).getChildAt(3).performClick();
        waitFor(() -> loggedOut.findViewById(R.id.logo_tv) != null);
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.logo_tv).getVisibility());
        // With no user, the phone field on the personal tab is empty.
        assertEquals("", text(loggedOut, R.id.phoneTv));

        // a new user's chat (from a merchant's page) sends as the new user
        login("13800000009");
        // A chat with a merchant's account is started right after the new login. The SDK must now
        // be logged in as the new user, which the sent message confirms.
        ImUtil.startChatActivity(loggedOut, new LoginNavCallbackImpl(), "13800000001", "好家装饰");
        waitFor(() -> shadowOf(loggedOut).peekNextStartedActivity() != null);
        View chat = start(nextScreen()).getWindow().getDecorView();
        find(chat, EditText.class).setText("你好");
        click(find(chat, Button.class));
        assertEquals("13800000009", V2TIMManager.getInstance().getLoginUser());
        // The typed text must appear as a plain TextView. Matching the exact class leaves out the
        // EditText, which is a TextView subclass.
        assertNotNull(find(chat, view -> view.getClass() == TextView.class && "你好".equals(text(view))));
    }
}
