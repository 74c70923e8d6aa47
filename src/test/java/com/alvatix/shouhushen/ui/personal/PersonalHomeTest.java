package com.alvatix.shouhushen.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alvatix.shouhushen.AccountSupport;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.main.dialog.UpdateVersionDialog;
import com.alvatix.shouhushen.ui.personal.activity.PersonalAboutActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalChangePhoneActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalInfoActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalSettingActivity;
import com.alvatix.shouhushen.util.PreferencesUtils;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** P3 personal centre tab, P4 about, P5 settings and log out, reached from the app's main screen. */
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

    private static Intent tap(Activity activity, int id) {
        click(activity, id);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void personalTabShowsTheStoredUserAndOpensItsEntries() {
        Map<String, Object> user = login("13800000007");
        user.put("nickname", "老王");
        user.put("userType", 2);
        Activity main = mainOnPersonalTab();
        waitFor(() -> text(main, R.id.nameTv).equals("老王"));
        assertEquals("13800000007", text(main, R.id.phoneTv));
        assertEquals(View.GONE, main.findViewById(R.id.logo_tv).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.whiteBg2Cl).getVisibility());

        assertEquals(PersonalInfoActivity.class.getName(), tap(main, R.id.person_info_cl).getComponent().getClassName());
        assertEquals(PersonalSettingActivity.class.getName(), tap(main, R.id.setting_iv).getComponent().getClassName());
    }

    @Test
    public void aboutShowsVersionAndServicePhoneAndOpensTheAgreements() {
        server.store().insert("appVersion", Map.of("version", "1.0.5", "isForced", "0", "serviceTel", "400-100-2000"));
        Activity main = mainOnPersonalTab();
        waitFor(() -> "400-100-2000".equals(PreferencesUtils.getString(main, "service_tel")));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateVersionDialog);

        Intent aboutIntent = tap(main, R.id.about_us_ll);
        assertEquals(PersonalAboutActivity.class.getName(), aboutIntent.getComponent().getClassName());
        Activity about = start(aboutIntent);
        assertEquals("版本：v1.0.5", text(about, R.id.version_tv));
        assertEquals("400-100-2000", text(about, R.id.service_phone_tv));
        Intent privacy = tap(about, R.id.privacy_policy_ll);
        assertEquals("http://api.service.example/agreement/privacyPolicy.html", privacy.getStringExtra("webUrl"));
        assertEquals("隐私政策", privacy.getStringExtra("navigationTitle"));
    }

    @Test
    public void settingsLogOutClearsTheUser() {
        login("13800000008").put("nickname", "老李");
        Activity main = mainOnPersonalTab();
        waitFor(() -> text(main, R.id.nameTv).equals("老李"));
        Activity settings = start(tap(main, R.id.setting_iv));
        assertEquals(PersonalChangePhoneActivity.class.getName(), tap(settings, R.id.account_security_ll).getComponent().getClassName());

        click(settings.findViewById(R.id.logout_btn));
        confirmDialog();
        assertNull(PreferencesUtils.getString(settings, "token"));
        assertNull(PreferencesUtils.getString(settings, "mobile"));
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        Activity loggedOut = start(restart);
        ((ViewGroup) loggedOut.findViewById(R.id.bottom_tab_layout)).getChildAt(3).performClick();
        waitFor(() -> loggedOut.findViewById(R.id.logo_tv) != null);
        shadowOf(loggedOut).clearNextStartedActivities();
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.logo_tv).getVisibility());
        assertEquals("", text(loggedOut, R.id.phoneTv));
    }
}
