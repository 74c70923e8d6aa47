package com.alvatix.shouhushen.ui.personal;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvatix.shouhushen.AppTest;
import com.alvatix.shouhushen.util.PreferencesUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the after-sale, device and flow package tests share: a signed-in user, stand-in rows, waits, toasts. */
abstract class PersonalServiceSupport extends AppTest {

    /** A user the stand-in knows, signed in on the app (pref "token"). */
    static Map<String, Object> signIn(String mobile) {
        Map<String, Object> user = row("users", "mobile", mobile, "nickname", "小王", "token", "token-" + mobile, "userType", 2);
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "token", "token-" + mobile);
        return user;
    }

    /** Inserts a stand-in row from key, value pairs. */
    static Map<String, Object> row(String table, Object... keyValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            row.put((String) keyValues[i], keyValues[i + 1]);
        }
        return server.store().insert(table, row);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A user's tap: ButterKnife takes one tap per frame, so the looper runs first. */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Runs the main looper until the condition holds (answers arrive on io threads). */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out; latest toast: " + toast());
    }

    /** The latest toast's text (utilcodex ToastUtils shows it in its own view). */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? null : text(ShadowToast.getLatestToast().getView());
    }

    static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = text(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
