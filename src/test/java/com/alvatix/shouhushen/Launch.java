/*
 * Runs the app end to end under Robolectric from a plain main method. JUnitCore runs the nested
 * Scenario class with AppTestRunner, which starts StandInServer before any activity is built.
 * Scenario builds the launcher activity and then loops: settle runs the main looper and answers
 * permission requests, print writes out the visible texts, MainActivity has each bottom tab
 * tapped, and follow builds whichever activity the current one started. The loop stops when no
 * further explicit activity was started. The static answered field is shared by every settle call,
 * so a request is granted once even when it is seen across several rounds.
 */
package com.alvatix.shouhushen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvatix.shouhushen.ui.main.activity.LaunchScreenActivity;
import com.alvatix.shouhushen.ui.main.activity.MainActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

/**
 * Starts the app as a phone would, under Robolectric, and does the host's part only: the stand-in
 * backend, the launcher activity, the main looper, the user's "allow" on permission requests, the
 * activities the app itself starts, and a tap on each bottom tab. Prints what each screen shows.
 * Run: mvn -q test-compile exec:exec@launch
 */
public class Launch {

    public static void main(String[] args) {
        // Running through JUnitCore lets AppTestRunner build the Robolectric sandbox. Failures are
        // collected in the Result instead of being thrown.
        Result result = new JUnitCore().run(Scenario.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // The exit status is 0 only when the scenario passed, so whatever runs this can tell a
        // failure from a pass.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(AppTestRunner.class)
    public static class Scenario {
        @Test
        public void launch() {
            // The runner's constructor has already called start; this call is used only to print
            // the base URL.
            System.out.println("stand-in server: " + StandInServer.start().baseUrl());
            Activity activity = Robolectric.buildActivity(LaunchScreenActivity.class).setup().get();
            while (activity != null) {
                settle(activity);
                print(activity.getClass().getSimpleName(), activity, activity.getWindow().getDecorView());
                // Only MainActivity gets its tabs tapped. Every other screen is printed and then
                // followed to the next one.
                if (activity instanceof MainActivity) {
                    tapTabs((MainActivity) activity);
                }
                activity = follow(activity);
            }
        }

        private static void tapTabs(MainActivity main) {
            ViewGroup tabs = main.findViewById(R.id.bottom_tab_layout);
            ViewPager pager = main.findViewById(R.id.content_vp);
            // Each child of bottom_tab_layout counts as one tab, and each is cast to TextView
            // below to read its label.
            for (int i = 0; i < tabs.getChildCount(); i++) {
                tabs.getChildAt(i).performClick();
                settle(main);
                // Prints only the pager's current page, not the whole window, so each tab's
                // content appears without the shared tab bar.
                View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
                print("MainActivity, tab " + ((TextView) tabs.getChildAt(i)).getText(), main, page);
                // A screen opened by the tab's content is printed once and then finished, so the
                // loop stays on MainActivity for the next tab.
                Activity opened = follow(main);
                if (opened != null) {
                    settle(opened);
                    print("  opens " + opened.getClass().getSimpleName(), opened, opened.getWindow().getDecorView());
                    opened.finish();
                }
            }
        }

        /**
         * The last permission request already answered. getLastRequestedPermission returns the
         * same request again on later calls, so without this it would be granted again in every
         * round.
         */
        private static ShadowActivity.PermissionsRequest answered;

        /**
         * Lets the looper run, waits for the stand-in's answers and ARouter's pool (its login check),
         * and allows what the app asks.
         */
        private static void settle(Activity activity) {
            // Six rounds, each a 50 ms sleep followed by up to 500 ms of main-looper time. Work
            // from other threads can post back between idles, and a request raised in a later
            // round is still answered.
            for (int i = 0; i < 6; i++) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    // Interruption becomes an unchecked exception, so settle need not declare it.
                    throw new IllegalStateException(e);
                }
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                // Compared by identity, so a new request object is answered even if it asks for
                // the same permissions.
                if (request != null && request != answered) {
                    answered = request;
                    // Grants the permissions on the application so later checks pass, then
                    // delivers the result to the activity by hand, as a user's tap on allow would.
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                    // One result per requested permission, matched by index. For example, two
                    // permissions give {PERMISSION_GRANTED, PERMISSION_GRANTED}.
                    int[] granted = new int[request.requestedPermissions.length];
                    Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                }
            }
        }

        /** The next activity the app started from this one (permission requests aside), created. */
        private static Activity follow(Activity from) {
            Intent next;
            // Skips queued intents that have no component, such as implicit ones. It stops at the
            // first explicit intent or when the queue is empty.
            do {
                next = shadowOf(from).getNextStartedActivity();
            } while (next != null && next.getComponent() == null);
            if (next == null) {
                return null;
            }
            try {
                // asSubclass throws ClassCastException if the named class is not an Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // The started intent is passed on, so the new activity sees its extras. setup
                // takes the activity through to resumed and visible.
                return Robolectric.buildActivity(type, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void print(String title, Activity activity, View root) {
            StringBuilder sb = new StringBuilder();
            texts(root, sb);
            // Output looks like "[LoginActivity, finished] | text1 | text2": the title, a mark if
            // finish was called, then each visible text.
            System.out.println("[" + title + (activity.isFinishing() ? ", finished" : "") + "]" + sb);
        }

        private static void texts(View view, StringBuilder sb) {
            // An invisible or gone view hides its whole subtree, so the recursion stops there. The
            // null check covers a page fragment that has no view.
            if (view == null || view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Empty texts are skipped. Buttons and EditTexts are TextViews, so they are included
            // too.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                sb.append(" | ").append(((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts(((ViewGroup) view).getChildAt(i), sb);
                }
            }
        }
    }
}
