package com.alvatix.shouhushen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvatix.shouhushen.ui.personal.viewmodel.LoginViewModel;

import com.alvatix.shouhushen.util.PreferencesUtils;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Steps the account tests share (other areas may use them too): a user logged in through the
 * stand-in's SMS code and login, the SMS code the stand-in "sent", waiting for answers, toasts.
 */
public abstract class AccountSupport extends AppTest {

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The SMS code the stand-in last sent to this phone (its table "sms_codes"), or null. */
    protected static String smsCode(String mobile) {
        return server.store().select("sms_codes", row -> mobile.equals(row.get("mobile"))).stream()
                .map(row -> (String) row.get("code")).findFirst().orElse(null);
    }

    /** The stand-in's record of the user with this phone (table "users"), or null. */
    protected static Map<String, Object> user(String mobile) {
        return server.store().select("users", row -> mobile.equals(row.get("mobile"))).stream().findFirst().orElse(null);
    }

    /**
     * Logs in as the login screen does (LoginViewModel: send the SMS code, log in with it, keep
     * what the answer gives) and returns the user's record in the stand-in; edit it to give the
     * user a profile.
     */
    protected static Map<String, Object> login(String mobile) {
        LoginViewModel login = new LoginViewModel();
        server.store().table("sms_codes").removeIf(row -> mobile.equals(row.get("mobile")));
        login.sendVerifyCode(app(), mobile, null);
        waitFor(() -> smsCode(mobile) != null);
        login.login(app(), mobile, smsCode(mobile), "", null);
        waitFor(() -> user(mobile) != null && user(mobile).get("token").equals(PreferencesUtils.getString(app(), "token")));
        return user(mobile);
    }

    /** Starts the activity an intent names (e.g. the next screen the app asked for). */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        assertNotNull("no activity was started", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view as a user does, one tap per frame (ButterKnife ignores a second in the same frame). */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Runs the main looper until the condition holds (answers arrive on io threads). */
    protected static void waitFor(BooleanSupplier condition) {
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
        fail("timed out");
    }

    /** The text of the latest toast (utilcodex ToastUtils shows it in its own view), or null. */
    protected static String toast() {
        return ShadowToast.getLatestToast() == null ? null : firstText(ShadowToast.getLatestToast().getView());
    }

    /** Waits until the latest toast says this. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
