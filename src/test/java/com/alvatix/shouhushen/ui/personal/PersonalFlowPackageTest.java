/*
 * Exercises the flow-package screens for a signed-in user. It covers the package list with its
 * rename, renew, bind and return actions, activation on the waiting tab, and the detail,
 * purchase-history, add-device, device-picker and upgrade screens. Several of those screens are
 * started directly by intent. combo seeds one package with fixed traffic, price and order numbers
 * that the assertions read back. One step swaps a server route for a recording wrapper and puts
 * the original back in a finally block, so later steps see normal behaviour.
 */
package com.alvatix.shouhushen.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvatix.shouhushen.AccountSupport;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.personal.activity.PersonalApplyReturnActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalDeviceIdAddActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalDeviceScanCodeActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalDeviceSelectActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalFlowBuyDetailsActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalFlowPackageActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalFlowPackageDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** My flow packages and the package screens nothing starts. */
public class PersonalFlowPackageTest extends AccountSupport {

    /**
     * Seeds one package owned by user with the given comboStatus: 1 for an active package and 0
     * for a waiting one, as the tests use them. machineAmount 2 with no machine rows shows as
     * 设备0/2.
     */
    private static Map<String, Object> combo(Map<String, Object> user, int status) {
        return row("combos", "userId", user.get("id"), "name", "家里", "comboName", "基础套餐", "machineAmount", 2,
                "comboStatus", status, "dataType", 1, "amountCombo", 10.0, "usedCombo", 2.5, "comboMoney", 20.0,
                "buyMonth", 1, "orderSn", "SN2024", "placeOrderTime", "2024-01-01 10:00:00",
                "startTime", "2024-01-01 10:00:00", "endTime", "2099-01-01 10:00:00");
    }


    /** Rename, renew (an unpaid order), bind by scanning and return, on an active package. */
    @Test
    public void activePackage() {
        Map<String, Object> user = signIn("13800000011");
        Map<String, Object> combo = combo(user, 1);
        row("combo_rules", "content", "规则");
        // Granted before the screen starts so that the bind action can open the scan screen
        // directly.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalFlowPackageActivity flow = start(new Intent(app(), PersonalFlowPackageActivity.class));
        RecyclerView rows = flow.findViewById(R.id.recycler_view);
        View row = itemView(rows, 0);
        // Remaining traffic is amountCombo minus usedCombo, 10.0 − 2.5 = 7.50 of 10.00, both
        // printed with two decimals.
        assertEquals("流量：7.50/10.00GB", text(row.findViewById(R.id.use_details_tv)));
        assertEquals("设备0/2", text(row.findViewById(R.id.use_details_title_tv)));

        // A name typed with spaces around it is sent without them.
        List<String> sent = new ArrayList<>();
        // route with null takes out and returns the endpoint currently serving the path. The
        // wrapper below delegates to that endpoint, and the finally block restores it.
        StandInServer.Endpoint rename = server.route("combo/updateComboName", null);
        // The wrapper records the userComboName parameter of each request, then passes the request
        // on unchanged.
        server.route("combo/updateComboName", r -> {
            sent.add(r.get("userComboName"));
            return rename.handle(r);
        });
        try {
            click(row.findViewById(R.id.edit_iv));
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.name_et)).setText("  客厅  ");
            confirmDialog();
            waitForToast("更改成功");
        } finally {
            // Restoring the original endpoint even when an assertion fails keeps the recording
            // wrapper out of every later step.
            server.route("combo/updateComboName", rename);
        }
        // Exactly one rename request was sent, and it carried the trimmed name.
        assertEquals(List.of("客厅"), sent);
        waitFor(() -> "客厅".equals(text(itemView(rows, 0).findViewById(R.id.meal_name_title_tv))));

        click(itemView(rows, 0).findViewById(R.id.renew_tv));
        // The pay dialog may appear only after the click returns, so the test waits for a latest
        // dialog that has confirm_pay_btn.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_pay_btn) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_pay_btn));
        // Confirming creates an order row linked to the package by userComboId. Its status stays 0
        // because no payment follows.
        waitFor(() -> !server.store().table("orders").isEmpty());
        Map<String, Object> order = server.store().table("orders").get(0);
        assertEquals(combo.get("id"), order.get("userComboId"));
        assertEquals(0, order.get("status"));

        click(itemView(rows, 0).findViewById(R.id.binding_tv));
        Intent scan = nextScreen();
        assertEquals(PersonalDeviceScanCodeActivity.class.getName(), scan.getComponent().getClassName());
        // Binding opens the same scan screen with the same startType 2 as the add button on the
        // device list.
        assertEquals(2, scan.getIntExtra("startType", 0));

        click(itemView(rows, 0).findViewById(R.id.return_tv));
        Intent giveBack = nextScreen();
        assertEquals(PersonalApplyReturnActivity.class.getName(), giveBack.getComponent().getClassName());
        // The return is requested for the package itself, which is passed by id as mId.
        assertEquals(combo.get("id"), giveBack.getStringExtra("mId"));
    }

    /** A package waiting on the 待生效 tab is activated. */
    @Test
    public void pendingPackageActivation() {
        Map<String, Object> combo = combo(signIn("13800000012"), 0);
        PersonalFlowPackageActivity flow = start(new Intent(app(), PersonalFlowPackageActivity.class));
        // The tab fragments come from the view model: index 1 is the waiting tab and index 0 the
        // active one.
        RecyclerView pending = flow.mViewModel.getFragmentList().get(1).getView().findViewById(R.id.recycler_view);
        click(itemView(pending, 0).findViewById(R.id.activate_tv));
        confirmDialog();
        waitForToast("套餐已激活");
        // The returned map is the stored row, so activation shows up as comboStatus going from 0
        // to 1.
        assertEquals(1, combo.get("comboStatus"));
        RecyclerView active = flow.mViewModel.getFragmentList().get(0).getView().findViewById(R.id.recycler_view);
        // Fetching row 0 of the active tab checks that the activated package now appears there.
        itemView(active, 0);
    }

    /**
     * Package details with its devices, the purchase timeline, adding a device to an install,
     * the device picker (it returns the picked row), the details' plan upgrade (from the package's devices).
     */
    @Test
    public void packageScreensNothingStarts() {
        Map<String, Object> user = signIn("13800000013");
        Map<String, Object> combo = combo(user, 1);
        // One machine under the package supplies the serial number that the details list shows.
        row("machines", "deviceCode", "SN0100", "machineName", "客厅", "userComboId", combo.get("id"), "userId", user.get("id"));
        // The details screen takes the package id under the key orderId.
        PersonalFlowPackageDetailsActivity details = start(new Intent(app(), PersonalFlowPackageDetailsActivity.class).putExtra("orderId", (String) combo.get("id")));
        assertEquals("SN0100", text(itemView(details.findViewById(R.id.recycler_view), 0).findViewById(R.id.serial_number_tv)));
        // The title comes from the package's own name field, not from its comboName.
        assertEquals("家里", text(details, R.id.meal_name_tv));

        PersonalFlowBuyDetailsActivity bought = start(new Intent(app(), PersonalFlowBuyDetailsActivity.class));
        // The purchase timeline lists the seeded package's orderSn.
        assertEquals("SN2024", text(itemView(bought.findViewById(R.id.recycler_view), 0).findViewById(R.id.numbers_tv)));

        Map<String, Object> install = row("orderRecords", "contacts", "小王");
        Intent add = new Intent(app(), PersonalDeviceIdAddActivity.class).putExtra("mId", (String) install.get("id"));
        // With no mDeviceId extra the serial field starts empty, so confirming is refused with a
        // toast.
        PersonalDeviceIdAddActivity empty = start(add);
        click(empty, R.id.confirm_btn);
        waitForToast("请输入设备序列号");
        PersonalDeviceIdAddActivity adding = start(new Intent(add).putExtra("mDeviceId", "SN0100"));
        click(adding, R.id.confirm_btn);
        waitForToast("添加设备成功");
        assertEquals(Activity.RESULT_OK, shadowOf(adding).getResultCode());
        // The add is checked on the install record itself: its machines field now mentions the
        // serial.
        assertTrue(String.valueOf(install.get("machines")).contains("SN0100"));

        Map<String, Object> first = row("orders", "userId", user.get("id"), "orderSn", "SN1", "title", "客厅套餐");
        row("orders", "userId", user.get("id"), "orderSn", "SN2", "title", "卧室套餐");
        PersonalDeviceSelectActivity select = start(new Intent(app(), PersonalDeviceSelectActivity.class));
        RecyclerView picks = select.findViewById(R.id.recycler_view);
        waitFor(() -> picks.getAdapter().getItemCount() == 2);
        // Row 0 shows the second inserted order, so row 1 is the first one. Picking it must return
        // that order.
        assertEquals("卧室套餐", text(itemView(picks, 0).findViewById(R.id.name_tv)));
        click(itemView(picks, 1));
        click(select, R.id.confirm_btn);
        // The result carries the order's id as deviceId and its title as deviceName.
        assertEquals(first.get("id"), shadowOf(select).getResultIntent().getStringExtra("deviceId"));
        assertEquals("客厅套餐", shadowOf(select).getResultIntent().getStringExtra("deviceName"));

        row("combo_rules", "content", "规则");
        // One plan with a single machine type and its cash pledge gives the upgrade screen
        // something to price. The test waits for total_tv to fill before paying.
        row("plans", "comboId", "c1", "name", "基础套餐", "dataType", 1, "pledgeType", 0, "comboMoney", 20.0, "amountCombo", 10.0,
                "machinePriceList", List.of(map("machineTypeId", "t1", "name", "室内机", "cashPledge", 100.0)));
        click(details, R.id.upgrade_meal_btn);
        // The upgrade button only fires an intent, so the test launches the buy screen from it.
        AppCompatActivity buy = start(nextScreen());
        waitFor(() -> !text(buy, R.id.total_tv).isEmpty());
        click(buy, R.id.confirm_pay_tv);
        // The pay-mode sheet is a DialogFragment tagged tag, and its confirm button places the
        // order.
        click(((DialogFragment) buy.getSupportFragmentManager().findFragmentByTag("tag")).getDialog().findViewById(R.id.confirm_pay_btn));
        List<Map<String, Object>> orders = server.store().table("orders");
        // Two orders were seeded above, so a third row is the upgrade. It is a change order for 2
        // machines, the same as the package's machineAmount.
        waitFor(() -> orders.size() == 3);
        assertEquals(List.of("change", 2), List.of(orders.get(2).get("orderType"), orders.get(2).get("machineAmount")));
    }
}
