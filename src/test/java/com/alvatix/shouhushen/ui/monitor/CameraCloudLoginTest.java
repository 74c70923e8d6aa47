/*
 * Starts the app from the launch screen as a user with stored cloud account details, and checks
 * the result of the cloud login MainActivity makes. On success the monitor tab's view model gets a
 * region id; with a wrong password a failure toast shows.
 */
package com.alvatix.shouhushen.ui.monitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alvatix.shouhushen.ui.main.activity.LaunchScreenActivity;
import com.alvatix.shouhushen.ui.main.activity.MainActivity;
import com.alvatix.shouhushen.ui.monitor.fragment.MonitorHomeFragment;
import com.alvatix.shouhushen.ui.monitor.viewmodel.MonitorHomeViewModel;
import com.alvatix.shouhushen.util.PreferencesUtils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * At the app's start MainActivity logs the SDK context in to the user's cloud account
 * (MainViewModel.loginTpServer) and the account's first region reaches the monitor tab.
 */
public class CameraCloudLoginTest extends CameraSupport {

    private MainActivity startApp() {
        LaunchScreenActivity launch = Robolectric.buildActivity(LaunchScreenActivity.class).setup().get();
        // Two seconds of main-looper time let the launch screen start MainActivity, which start()
        // then builds from the recorded intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return start(nextScreen());
    }

    @Test
    public void cloudLoginAtStartPostsTheFirstRegionToTheMonitorTab() {
        givenUser();
        MainActivity main = startApp();
        MonitorHomeViewModel monitor = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MonitorHomeFragment) {
                // A ViewModelProvider on the fragment itself returns the view model scoped to that
                // fragment.
                monitor = new ViewModelProvider(fragment).get(MonitorHomeViewModel.class);
            }
        }
        MonitorHomeViewModel tab = monitor;
        waitFor(() -> tab.getRegionId() != 0);
        // The expected region is the logged-in user's backend id read as an int.
        assertEquals(Integer.parseInt(String.valueOf(owner.get("id"))), tab.getRegionId());
    }

    @Test
    public void wrongCloudPasswordIsToldAtStart() {
        givenUser();
        // The stored password is overwritten after login and before start, so the start-up cloud
        // login uses it.
        PreferencesUtils.putString(app(), "tp_password", "wrong");
        startApp();
        waitFor(() -> "TP登录失败".equals(toast()));
    }
}
