package com.alvatix.shouhushen.ui.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.monitor.activity.MonitorPlayerActivity;
import com.alvatix.shouhushen.util.PreferencesUtils;
import com.jaltatia.media.common.TPTextureVideoView;
import com.jaltatia.vmscloudsdk.bean.VMSSDKDevice;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class MonitorPlayerActivityTest extends CameraSupport {

    private ActivityController<MonitorPlayerActivity> openLiveView(boolean notScreenshot) {
        VMSSDKDevice device = new VMSSDKDevice(DEVICE_ID, "0", "device.getName()", 0, null, 0);
        device.setPassword("dev-pass");
        return start(MonitorPlayerActivity.class, route(ARouter.getInstance().build("/monitor/monitorPlayerActivity")
                .withString("userComboId", String.valueOf(machine.get("userComboId")))
                .withString("machineId", String.valueOf(machine.get("machineId")))
                .withBoolean("notScreenshot", notScreenshot)
                .withParcelable("tPDevice", device)));
    }

    @Test
    public void liveViewPlaysShowsTrafficAndBillsIt() {
        givenCamera();
        ActivityController<MonitorPlayerActivity> controller = openLiveView(true);
        MonitorPlayerActivity activity = controller.get();
        waitFor(() -> text(activity, R.id.player_flow_tv).startsWith("64.00KB/"));
        ViewGroup holder = activity.findViewById(R.id.player_view_holder);
        assertTrue(holder.getChildAt(0) instanceof TPTextureVideoView);
        assertTrue(PreferencesUtils.getLong(app(), "FLOW_DATA_SIZE", 0L) >= 64);

        controller.pause().stop().destroy();
        waitFor(() -> PreferencesUtils.getLong(app(), "FLOW_DATA_SIZE", 0L) == 0L);
        assertTrue(((Number) server.store().find("combos", machine.get("userComboId")).get("usedFlow")).longValue() >= 64);
    }
}
