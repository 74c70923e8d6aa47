package com.alvatix.shouhushen.ui.monitor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.alvatix.shouhushen.util.PreferencesUtils;
import com.jaltatia.vmscloudsdk.VMSCloudSDK;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The camera tests' world: a user logged in through the app's login (permissions granted as a
 * user would), whose SDK context is logged in to the cloud account the login gave, and one camera
 * of theirs that the backend, and so the camera cloud, knows.
 */
public abstract class CameraSupport extends MonitorSupport {

    protected static final String DEVICE_ID = "80001";

    protected Map<String, Object> owner;
    protected Map<String, Object> machine;

    protected void givenUser() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        owner = login("13800001111");
    }

    /** The user's camera (a metered plan in use and a machine, as the device list has them) and a cloud session. */
    protected void givenCamera() {
        givenUser();
        machine = machine(combo(owner, 1, 1), "客厅", "manufacturerDeviceId", DEVICE_ID, "devicePassword", "dev-pass");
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
}
