package com.alvatix.shouhushen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvatix.shouhushen.ui.main.activity.LaunchScreenActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

/**
 * Starts the app the way the device would, under Robolectric: the stand-in server, then the
 * launcher activity; follows each activity the app starts and prints what each screen shows.
 * Run: mvn -q test-compile exec:exec@launch
 */
public class Launch {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Scenario.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(AppTestRunner.class)
    public static class Scenario {
        @Test
        public void launch() {
            StandInServer server = StandInServer.start();
            System.out.println("stand-in server: " + server.baseUrl());
            Activity activity = Robolectric.buildActivity(LaunchScreenActivity.class).setup().get();
            for (int screens = 0; activity != null && screens < 5; screens++) {
                ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
                print(activity);
                Intent next = shadowOf(activity).getNextStartedActivity();
                activity = next == null ? null : Robolectric.buildActivity(classOf(next), next).setup().get();
            }
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> classOf(Intent intent) {
            try {
                return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        static void print(Activity activity) {
            StringBuilder sb = new StringBuilder();
            texts(activity.getWindow().getDecorView(), sb);
            System.out.println("[" + activity.getClass().getSimpleName() + (activity.isFinishing() ? ", finished" : "") + "]" + sb);
        }

        private static void texts(View view, StringBuilder sb) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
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
