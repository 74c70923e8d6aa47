package com.alvatix.shouhushen.ui.monitor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alvatix.shouhushen.AppTest;
import com.alvatix.shouhushen.util.PreferencesUtils;
import com.jaltatia.vmscloudsdk.VMSCloudSDK;
import com.jaltatia.vmscloudsdk.VMSSDKContext;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The camera tests' world: a logged-in user whose cloud account the SDK context is logged in to
 * (permissions granted as a user would), one camera of theirs that the backend and so the camera
 * cloud know, and waiting for answers that come on other threads.
 */
public abstract class CameraSupport extends AppTest {

    protected static final String DEVICE_ID = "80001";

    protected Map<String, Object> user;
    protected Map<String, Object> machine;

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A user with a cloud account, logged in to the app (prefs as the login screen leaves them). */
    protected Map<String, Object> givenUser() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("mobile", "13800001111");
        row.put("token", "camera-token");
        row.put("vsMachineAccount", Map.of("account", "shs13800001111", "password", "cloud-pass", "accountType", 1));
        user = server.store().insert("users", row);
        PreferencesUtils.putString(app(), "token", "camera-token");
        PreferencesUtils.putString(app(), "tp_user_name", "shs13800001111");
        PreferencesUtils.putString(app(), "tp_password", "cloud-pass");
        PreferencesUtils.putInt(app(), "tp_account_type", 1);
        return user;
    }

    /** The user's camera (a plan and a machine, as the device list has them) and a cloud session. */
    protected void givenCamera() {
        givenUser();
        Map<String, Object> combo = new LinkedHashMap<>();
        combo.put("userId", user.get("id"));
        combo.put("usedFlow", 0L);
        combo = server.store().insert("combos", combo);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("machineName", "客厅");
        row.put("manufacturerDeviceId", DEVICE_ID);
        row.put("devicePassword", "dev-pass");
        row.put("userComboId", combo.get("id"));
        row.put("userId", user.get("id"));
        machine = server.store().insert("machines", row);
        machine.put("machineId", machine.get("id"));
        loginCloud();
    }

    /** What MainActivity does at start: the SDK context logs in to the cloud account. */
    protected static void loginCloud() {
        VMSSDKContext context = VMSCloudSDK.getInstance().getSdkContext(app());
        AtomicInteger code = new AtomicInteger(1);
        context.reqLoginServer(PreferencesUtils.getString(app(), "tp_user_name"),
                PreferencesUtils.getString(app(), "tp_password"), 1, response -> {
                    code.set(response.getErrCode());
                    return 0;
                });
        waitFor(() -> code.get() != 1);
    }

    /** The intent a route (built as the app builds it) starts. */
    protected static Intent route(Postcard postcard) {
        postcard.navigation(app());
        return shadowOf(app()).getNextStartedActivity();
    }

    protected static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds (answers come on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    protected static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    /** The text of the latest toast (utilcodex shows its own view). */
    protected static String toast() {
        if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return firstText(ShadowToast.getLatestToast().getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return String.valueOf(((TextView) view).getText());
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
