/*
 * Drives the my-devices screen for a signed-in user who owns one active package with one device
 * and one package still waiting for activation. It then checks where a tap on each device, its
 * menu, the rename dialog, the return button, the add button and the after-sale button leads.
 * openDevices seeds both packages and opens the screen, and every test calls it first. device
 * finds the first device inside one package group. The maps returned by row are read again after
 * the UI acts, so the tests expect the server to update those same maps.
 */
package com.alvatix.shouhushen.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.monitor.activity.MonitorBackPlayerActivity;
import com.alvatix.shouhushen.ui.monitor.activity.MonitorPlayerActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalAfterSaleApplyActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalApplyReturnActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalDeviceScanCodeActivity;
import com.jaltatia.vmscloudsdk.bean.VMSSDKDevice;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** My devices grouped by package, live view / activation, menu, rename, return, add, after-sale. */
public class PersonalDeviceTest extends PersonalSupport {

    /**
     * Filled by openDevices and kept so that tests can compare ids and watch stored fields change
     * after a tap.
     */
    private Map<String, Object> me;
    private Map<String, Object> active;
    private Map<String, Object> waiting;

    private Activity openDevices() {
        me = signIn("13900000001", "nickname", "小王");
        // machineAmount 2 with one machine row below it gives the header the test waits for: 1
        // device out of 2, shown as 设备数：1/2.
        active = row("combos", "userId", me.get("id"), "name", "家庭套餐", "machineAmount", 2, "comboStatus", 1, "dataType", 2);
        row("machines", "userId", me.get("id"), "userComboId", active.get("id"), "machineName", "客厅", "manufacturerDeviceId", "1001", "machineTypeName", "室内机");
        // comboStatus 0 leaves this package inactive. Its group shows the install-then-activate
        // prompt, and a click on its device asks for activation instead of opening live view.
        waiting = row("combos", "userId", me.get("id"), "name", "新套餐", "machineAmount", 1, "comboStatus", 0, "buyMonth", 1);
        row("machines", "userId", me.get("id"), "userComboId", waiting.get("id"), "machineName", "门口", "manufacturerDeviceId", "1002");
        Activity devices = open("/personal/PersonalMyDeviceActivity");
        // Waiting for the header makes sure the package list has loaded before any test indexes
        // into it.
        waitForText(devices, "家庭套餐(设备数：1/2)");
        return devices;
    }

    private View device(Activity devices, int group) {
        // Each group row of the outer list holds its own sub_recyclerView of devices. In these
        // tests group 0 is the active package and group 1 is the waiting one.
        RecyclerView sub = itemView(devices.findViewById(R.id.recycler_view), group).findViewById(R.id.sub_recyclerView);
        return itemView(sub, 0);
    }

    @Test
    public void devicesOpenLiveViewOrAskToActivate() {
        Activity devices = openDevices();
        waitForText(devices, "安装完成后 激活使用");
        device(devices, 0).performClick();
        Intent live = nextScreen();
        assertEquals(MonitorPlayerActivity.class.getName(), live.getComponent().getClassName());
        // The player gets the device as a parcelable VMSSDKDevice whose ID is the machine's
        // manufacturerDeviceId.
        assertEquals("1001", ((VMSSDKDevice) live.getParcelableExtra("tPDevice")).getID());

        device(devices, 1).performClick();
        // Confirming activates the waiting package. The stored comboStatus goes from 0 to 1 and
        // the prompt then disappears.
        confirmDialog();
        waitForToast("设备已激活");
        assertEquals(1, waiting.get("comboStatus"));
        waitFor(() -> !shows(devices.getWindow().getDecorView(), "安装完成后 激活使用"));
    }

    @Test
    public void deviceMenuOpensPlaybackAndRenameIsStored() {
        Activity devices = openDevices();
        device(devices, 0).findViewById(R.id.more_iv).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.monitor_play_back_tv).performClick();
        assertEquals(MonitorBackPlayerActivity.class.getName(), nextScreen().getComponent().getClassName());

        device(devices, 0).findViewById(R.id.edit_iv).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.name_et)).setText("客厅里的摄像头一号机位");
        rename.findViewById(R.id.confirmBt).performClick();
        assertEquals("名称最长10个字符", toast());
        ((EditText) rename.findViewById(R.id.name_et)).setText("卧室");
        rename.findViewById(R.id.confirmBt).performClick();
        waitForToast("更改成功");
        waitForText(devices, "卧室");
    }

    @Test
    public void returnAddAndAfterSaleLeadToTheirScreens() {
        // A back_category dictionary entry supplies the only return reason, which the form lists
        // as its first row.
        row("dicts", "dictCode", "back_category", "text", "不想用了", "value", "1");
        Activity devices = openDevices();
        itemView(devices.findViewById(R.id.recycler_view), 0).findViewById(R.id.return_device_tv).performClick();
        Intent back = nextScreen();
        assertEquals(PersonalApplyReturnActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(active.get("id"), back.getStringExtra("mId"));
        Activity form = start(back);
        click(itemView(form.findViewById(R.id.recycler_view), 0));
        type(form, R.id.return_describe_tv, "搬家");
        type(form, R.id.contacts_et, "小王");
        type(form, R.id.contacts_telephone_et, "13900000001");
        type(form, R.id.contacts_address_et, "人民路1号");
        click(form, R.id.confirm_btn);
        waitFor(form::isFinishing);
        answer(devices, form);
        // Once the form has finished and answered, the package's return button in group 0 must
        // become GONE.
        waitFor(() -> itemView(devices.findViewById(R.id.recycler_view), 0).findViewById(R.id.return_device_tv).getVisibility() == View.GONE);

        // Camera and storage are granted before the tap so that the add button goes straight to
        // the scan screen, which receives startType 2.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        devices.findViewById(R.id.right_ib).performClick();
        Intent scan = nextScreen();
        assertEquals(PersonalDeviceScanCodeActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(2, scan.getIntExtra("startType", 0));

        click(devices, R.id.after_sale_apply_btn);
        assertEquals(PersonalAfterSaleApplyActivity.class.getName(), nextScreen().getComponent().getClassName());
    }
}
