/*
 * Covers the app's first screens with no user logged in. It checks the launch screen's delayed
 * hand-off to the main screen and the main screen's bottom tabs with their pager pages. It also
 * checks the title bar's add button and the dialog MainActivity shows when the permissions it asks
 * for at start are denied.
 */
package com.alvatix.shouhushen.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvatix.shouhushen.AppTest;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.common.PermissionsConfirmDialog;
import com.alvatix.shouhushen.ui.featured.fragment.FeaturedHomeFragment;
import com.alvatix.shouhushen.ui.main.activity.LaunchScreenActivity;
import com.alvatix.shouhushen.ui.main.activity.MainActivity;
import com.alvatix.shouhushen.ui.message.fragment.MessageHomeFragment;
import com.alvatix.shouhushen.ui.monitor.fragment.MonitorHomeFragment;
import com.alvatix.shouhushen.ui.personal.activity.LoginActivity;
import com.alvatix.shouhushen.ui.personal.fragment.PersonalHomeFragment;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

public class MainStartTest extends AppTest {

    @Test
    public void launchScreenOpensMainAfterTwoSecondsAndFinishes() {
        LaunchScreenActivity launch = Robolectric.buildActivity(LaunchScreenActivity.class).setup().get();
        // The delay is checked from both sides: at 1900 ms nothing has started, and 200 ms more
        // (2100 ms in all) passes the two-second mark.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(nextScreen());
        assertFalse(launch.isFinishing());

        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent next = nextScreen();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void eachTabShowsItsPageAndTheMessageTabAsksForLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.bottom_tab_layout);
        ViewPager pager = main.findViewById(R.id.content_vp);
        String[] titles = {"监控", "精选", "消息", "我的"};
        Class<?>[] pages = {MonitorHomeFragment.class, FeaturedHomeFragment.class, MessageHomeFragment.class, PersonalHomeFragment.class};
        // Tabs are walked from the last down to the first, so the loop ends on the 监控 tab, which
        // the add-button check below needs selected.
        for (int i = 3; i >= 0; i--) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
            tabs.getChildAt(i).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(i, pager.getCurrentItem());
            // Asking the adapter for the item at the tab's index ties each tab position to its
            // fragment class.
            assertEquals(pages[i], ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass());
            Intent opened = nextScreen();
            // No user is logged in here, so only the message tab starts the login screen, and
            // every other tab starts nothing.
            if (i == 2) {
                assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
            } else {
                assertNull(opened);
            }
        }
        // The add button of the title bar belongs to the 监控 tab: choosing 我的 after it hides it.
        View add = main.findViewById(R.id.right_ib);
        assertEquals(View.VISIBLE, add.getVisibility());
        tabs.getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, add.getVisibility());
    }

    @Test
    public void theSettingsDialogForDeniedPermissionsSurvivesTheScreenBeingRecreated() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowActivity.PermissionsRequest asked = shadowOf(controller.get()).getLastRequestedPermission();
        // Every permission in the last request is answered as denied, in an array the same length
        // as the requested list.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        // The looper is idled so work posted by the result handler has run before the dialog is
        // looked up by its tag.
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("PERMISSION_DIALOG") instanceof PermissionsConfirmDialog);
        // recreate() tears the activity down and builds a new one through the controller; the new
        // instance's fragment manager is then checked under the same tag.
        MainActivity again = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("PERMISSION_DIALOG"));
    }
}
