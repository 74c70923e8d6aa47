/*
 * Covers the service provider's order screens: a pager of service lists, sending an install by
 * scanning, pricing a repair, choosing the devices to take back, and the job details screens.
 * provider() must run first. It creates a customer and the customer's package with two activated
 * machines, and it leaves the provider signed in. service() then adds service rows for that
 * customer. In these tests, type "0" rows appear on tab 0, "1" on tab 1 and "2" on tab 2, and a
 * completed install moves to tab 3. Tests follow each screen chain by starting the intent each
 * screen launched and checking the changed server rows.
 */
package com.alvatix.shouhushen.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.personal.activity.PersonalDeviceScanCodeActivity;
import com.alvatix.shouhushen.ui.personal.fragment.PersonalProvideServiceSelectDeviceDialog;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The provider's service orders, scanning, damage fee, returned devices, job details. */
public class PersonalProvideServiceTest extends PersonalSupport {

    /**
     * Both fields are set by provider() and read by service() and the tests, so they are null
     * until provider() runs.
     */
    private Map<String, Object> provider;
    private Map<String, Object> combo;

    /** A customer whose two devices the provider stocked, and the provider logged in. */
    private void provider() {
        // The customer is signed in before the provider, because service() takes the first users
        // row as the customer.
        Map<String, Object> customer = signIn("13900000001", "nickname", "小王");
        combo = row("combos", "userId", customer.get("id"), "name", "家庭套餐", "comboStatus", 1, "machineAmount", 2);
        // The provider is signed in last, so every screen opened afterwards acts as the provider.
        provider = signIn("13900000009", "nickname", "服务商");
        // The two machines, SN1 and SN2, match the package's machineAmount of 2, which the return
        // chooser later requires.
        for (String code : new String[]{"SN1", "SN2"}) {
            row("machines", "deviceCode", code, "machineName", "设备" + code, "providerId", provider.get("id"),
                    "userId", customer.get("id"), "userComboId", combo.get("id"), "machineStatus", "activated");
        }
    }

    private Map<String, Object> service(String type, String status, String sn) {
        Map<String, Object> customer = server.store().table("users").get(0);
        // machineAmount 2 is the number of devices the return chooser expects. Choosing one gives
        // the "1 missing" toast: 2 − 1 = 1.
        return row("services", "userId", customer.get("id"), "type", type, "serviceSn", sn, "status", status,
                "statusName", "申请中", "linkmanName", "王先生", "cellPhone", "13900000001", "linkmanAddress", "人民路1号",
                "applyTime", "2024-05-01 10:00:00", "description", "", "feeStatus", "", "deductMoney", 0,
                "userComboId", combo.get("id"), "machineAmount", 2, "mahcineTypeName", "室内机");
    }

    /** On the returns tab, with one return listed, taps 选择归还设备 and waits for the chooser. */
    private void openDeviceChooser(AppCompatActivity services) {
        ((ViewPager) services.findViewById(R.id.content_vp)).setCurrentItem(2);
        // The returns list loads after the page is selected, so the item is tapped only once the
        // single row is there.
        waitFor(() -> list(services, 2).getAdapter().getItemCount() == 1);
        itemView(list(services, 2), 0).findViewById(R.id.select_device_tv).performClick();
        // The repair fee dialog uses the same "tag", so the type check makes sure it is the device
        // chooser that appeared.
        waitFor(() -> services.getSupportFragmentManager().findFragmentByTag("tag") instanceof PersonalProvideServiceSelectDeviceDialog);
    }

    private RecyclerView list(Activity services, int tab) {
        ViewPager pages = services.findViewById(R.id.content_vp);
        // The list is looked up inside the pager child at index tab.
        return (RecyclerView) ((ViewGroup) pages.getChildAt(tab)).findViewById(R.id.recycler_view);
    }

    @Test
    public void anInstallIsSentByScanningAndThenShowsAsDone() {
        provider();
        Map<String, Object> install = service("0", "applying", "FW100");
        Activity services = open("/personal/PersonalProvideServiceActivity");
        waitForText(services, "FW100");
        // The send button opens the scan screen with startType 3 and the install's id as orderId.
        itemView(list(services, 0), 0).findViewById(R.id.scan_code_send_tv).performClick();
        Intent scan = nextScreen();
        assertEquals(PersonalDeviceScanCodeActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(3, scan.getIntExtra("startType", 0));
        assertEquals(install.get("id"), scan.getStringExtra("orderId"));

        // The list screen is left first, because leave waits for the shared loading dialog to
        // close before pausing the screen.
        leave(services);
        // The scan result list is started directly with SN1 as the scanned serial number, using
        // the same orderId and startType the scan screen received.
        Activity scanned = start(new Intent().setClassName(app(), "com.alvatix.shouhushen.ui.personal.activity.PersonalDeviceScanCodeListActivity")
                .putExtra("serial_number", "SN1").putExtra("orderId", (String) install.get("id")).putExtra("startType", 3));
        click(scanned, R.id.confirm_btn);
        confirmDialog();
        waitFor(scanned::isFinishing);
        // Confirming the scanned device marks the install row complete on the server.
        assertEquals("complete", install.get("status"));
        comeBack(services);
        // After the list is resumed it reloads, and the finished install drops off the first tab.
        waitFor(() -> list(services, 0).getAdapter().getItemCount() == 0);
        ((ViewPager) services.findViewById(R.id.content_vp)).setCurrentItem(3);
        // The done-service text appears on tab 3 after the pager is moved there.
        waitForText(services, "完成服务");
    }

    @Test
    public void repairsArePricedAndReturnedDevicesChosen() {
        provider();
        row("dicts", "dictCode", "maintain_money", "id", "d1", "text", "更换镜头", "value", "50");
        Map<String, Object> repair = service("1", "received", "FW200");
        Map<String, Object> back = service("2", "applying", "FW300");
        AppCompatActivity services = open("/personal/PersonalProvideServiceActivity");
        // The repair tab's adapter may still be null right after opening, so the check guards it
        // before counting rows.
        waitFor(() -> list(services, 1).getAdapter() != null && list(services, 1).getAdapter().getItemCount() == 1);
        itemView(list(services, 1), 0).findViewById(R.id.damage_amount_tv).performClick();
        waitFor(() -> services.getSupportFragmentManager().findFragmentByTag("tag") != null);
        View fee = ((DialogFragment) services.getSupportFragmentManager().findFragmentByTag("tag")).requireView();
        ((EditText) fee.findViewById(R.id.input_amount_et)).setText("80");
        fee.findViewById(R.id.confirm_pay_btn).performClick();
        // The entered 80 comes back formatted as "80.0元", and the order shows it as awaiting
        // payment.
        waitForText(services, "定损金额：80.0元（待支付）");
        assertEquals("fee", repair.get("feeStatus"));

        openDeviceChooser(services);
        View choose = ((DialogFragment) services.getSupportFragmentManager().findFragmentByTag("tag")).requireView();
        itemView(choose.findViewById(R.id.content_rv), 0).performClick();
        choose.findViewById(R.id.confirm_btn).performClick();
        // One device is chosen out of the two required, so confirming is refused with one device
        // missing.
        assertEquals("您少选了1台", toast());
        itemView(choose.findViewById(R.id.content_rv), 1).performClick();
        choose.findViewById(R.id.confirm_btn).performClick();
        waitForToast("已确认归还");
        // Once the return is confirmed, it leaves the returns tab.
        waitFor(() -> list(services, 2).getAdapter().getItemCount() == 0);
        assertEquals("giveBack", back.get("status"));
        List<Map<String, Object>> machines = server.store().table("machines");
        // Confirming the return unlinks both machines from the customer's package.
        assertNull(machines.get(0).get("userComboId"));
        assertNull(machines.get(1).get("userComboId"));
    }

    @Test
    public void theDeviceChooserSurvivesTheScreenBeingRecreated() {
        provider();
        service("2", "applying", "FW300");
        AppCompatActivity services = open("/personal/PersonalProvideServiceActivity");
        openDeviceChooser(services);
        AppCompatActivity again = controller(services).recreate().get();
        idle();
        // The chooser dialog is not restored when the screen is recreated. The reopen below shows
        // it can still be opened on the new screen.
        assertNull(again.getSupportFragmentManager().findFragmentByTag("tag"));
        openDeviceChooser(again);
    }

    @Test
    public void jobDetailsCompleteAnInstallAndConfirmAReturn() {
        provider();
        // The install job starts with detailStatus 0, and completing it should set this to 1.
        Map<String, Object> install = row("orderRecords", "providerId", provider.get("id"), "type", "1", "contacts", "王先生",
                "telephone", "13900000001", "address", "人民路1号", "comboContent", "家庭套餐", "recordNumber", 7,
                "detailStatus", 0, "detailStatusText", "待安装", "startTime", "2024-05-02 09:00:00");
        // The return job shows its return button because izReturnButton is true. Confirming the
        // return should turn it off.
        Map<String, Object> back = row("orderRecords", "providerId", provider.get("id"), "type", "2", "contacts", "王先生",
                "detailStatusText", "待归还", "izReturnButton", true, "categoryText", "套餐到期");

        Activity installing = details(install, 1);
        waitForText(installing, "家庭套餐");
        assertEquals("2024-05-02 09:00:00", text(installing, R.id.install_install_time_tv));
        // Camera and storage permissions are granted before the tap, so the test does not have to
        // answer a permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(installing, R.id.install_matching_device_tv);
        Activity scan = start(nextScreen());
        // The device id is typed in by hand instead of scanned: typed screen → scan screen →
        // device screen.
        click(scan, R.id.device_id_add_tv);
        Activity typed = start(nextScreen());
        type(typed, R.id.device_id_et, "SN1");
        click(typed, R.id.confirm_btn);
        // Results are passed back down the chain: the typed screen to the scan screen, the device
        // screen to the scan screen, then the scan screen to the details screen.
        answer(scan, typed);
        Activity device = start(nextScreen());
        assertEquals("SN1", text(device, R.id.serial_number_tv));
        click(device, R.id.confirm_btn);
        waitFor(device::isFinishing);
        answer(scan, device);
        answer(installing, scan);
        waitForText(installing, "SN1");
        click(installing, R.id.install_device_complete_tv);
        confirmDialog();
        waitForToast("已完成安装");
        assertEquals(1, install.get("detailStatus"));
        // Once the install is complete, the details screen hides its bottom action bar.
        waitFor(() -> installing.findViewById(R.id.install_bottom_rl).getVisibility() == View.GONE);

        Activity returning = details(back, 2);
        waitForText(returning, "套餐到期");
        click(returning, R.id.return_tv);
        Activity confirm = start(nextScreen());
        click(confirm, R.id.confirm_btn);
        // An empty return note is refused before any image is checked.
        assertEquals("请输入内容！", toast());
        type(confirm, R.id.content_et, "设备完好");
        pickImage(confirm, R.id.image_rv);
        click(confirm, R.id.confirm_btn);
        waitFor(confirm::isFinishing);
        assertEquals("设备完好", back.get("returnReason"));
        // The note is saved as returnReason, and the return button is turned off on the job row.
        assertEquals(false, back.get("izReturnButton"));
    }

    private Activity details(Map<String, Object> job, int type) {
        // The job id goes in as mId, and the mType value tells the details screen whether it is an
        // install job (1) or a return job (2).
        return open(ARouter.getInstance().build("/personal/PersonalProvideServiceDetailsActivity")
                .withString("mId", (String) job.get("id")).withInt("mType", type));
    }
}
