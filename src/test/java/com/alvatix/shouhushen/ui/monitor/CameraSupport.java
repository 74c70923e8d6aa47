package com.alvatix.shouhushen.ui.monitor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alvatix.shouhushen.AccountSupport;
import com.alvatix.shouhushen.util.PreferencesUtils;
import com.jaltatia.vmscloudsdk.VMSCloudSDK;

import java.util.LinkedHashMap;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The camera tests' world: a user logged in through the app's login (permissions granted as a
 * user would), whose SDK context is logged in to the cloud account the login gave, and one camera
 * of theirs that the backend, and so the camera cloud, knows.
 */
public abstract class CameraSupport extends AccountSupport {

    protected static final String DEVICE_ID = "80001";

    protected Map<String, Object> owner;
    protected Map<String, Object> machine;

    protected void givenUser() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        owner = login("13800001111");
    }

    /** The user's camera (a metered plan and a machine, as the device list has them) and a cloud session. */
    protected void givenCamera() {
        givenUser();
        Map<String, Object> combo = new LinkedHashMap<>();
        combo.put("userId", owner.get("id"));
        combo.put("dataType", 1);
        combo.put("amountCombo", 10.0);
        combo.put("usedCombo", 0.0);
        combo = server.store().insert("combos", combo);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("machineName", "客厅");
        row.put("manufacturerDeviceId", DEVICE_ID);
        row.put("devicePassword", "dev-pass");
        row.put("userComboId", combo.get("id"));
        row.put("userId", owner.get("id"));
        machine = server.store().insert("machines", row);
        machine.put("machineId", machine.get("id"));
        loginCloud();
    }

    /** What MainActivity does at start: the SDK context logs in to the stored cloud account. */
    protected static void loginCloud() {
        AtomicInteger code = new AtomicInteger(1);
        VMSCloudSDK.getInstance().getSdkContext(app()).reqLoginServer(PreferencesUtils.getString(app(), "tp_user_name"),
                PreferencesUtils.getString(app(), "tp_password"), PreferencesUtils.getInt(app(), "tp_account_type"), response -> {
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

    /**
     * Lets the device's time go on (the camera cloud answers after a round trip of it) and the
     * main looper run until the condition holds.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    protected static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }
}
