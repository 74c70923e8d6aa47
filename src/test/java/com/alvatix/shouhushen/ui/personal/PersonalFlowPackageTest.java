package com.alvatix.shouhushen.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.personal.activity.PersonalApplyReturnActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalDeviceIdAddActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalDeviceScanCodeActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalDeviceSelectActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalFlowBuyDetailsActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalFlowPackageActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalFlowPackageDetailsActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** P20 and P22: my flow packages and the package screens nothing starts. */
public class PersonalFlowPackageTest extends PersonalServiceSupport {

    private static Map<String, Object> combo(Map<String, Object> user, int status) {
        return row("combos", "userId", user.get("id"), "name", "家里", "comboName", "基础套餐", "machineAmount", 2,
                "comboStatus", status, "dataType", 1, "amountCombo", 10.0, "usedCombo", 2.5, "comboMoney", 20.0,
                "buyMonth", 1, "orderSn", "SN2024", "placeOrderTime", "2024-01-01 10:00:00",
                "startTime", "2024-01-01 10:00:00", "endTime", "2099-01-01 10:00:00");
    }

    private static View firstRow(RecyclerView rows) {
        waitFor(() -> rows.getAdapter().getItemCount() > 0 && rows.findViewHolderForAdapterPosition(0) != null);
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** P20: rename, renew (an unpaid order), bind by scanning and return, on an active package. */
    @Test
    public void activePackage() {
        Map<String, Object> user = signIn("13800000011");
        Map<String, Object> combo = combo(user, 1);
        row("combo_rules", "content", "规则");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalFlowPackageActivity flow = start(PersonalFlowPackageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalFlowPackageActivity.class));
        RecyclerView rows = flow.findViewById(R.id.recycler_view);
        View row = firstRow(rows);
        assertEquals("流量：7.50/10.00GB", text(row, R.id.use_details_tv));
        assertEquals("设备0/2", text(row, R.id.use_details_title_tv));

        click(row.findViewById(R.id.edit_iv));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.name_et)).setText("客厅");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmBt));
        waitForToast("更改成功");
        waitFor(() -> "客厅".equals(text(firstRow(rows), R.id.meal_name_title_tv)));

        click(firstRow(rows).findViewById(R.id.renew_tv));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_pay_btn) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_pay_btn));
        waitFor(() -> !server.store().table("orders").isEmpty());
        Map<String, Object> order = server.store().table("orders").get(0);
        assertEquals(combo.get("id"), order.get("userComboId"));
        assertEquals(0, order.get("status"));

        click(firstRow(rows).findViewById(R.id.binding_tv));
        Intent scan = shadowOf(flow).getNextStartedActivity();
        assertEquals(PersonalDeviceScanCodeActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(2, scan.getIntExtra("startType", 0));

        click(firstRow(rows).findViewById(R.id.return_tv));
        Intent giveBack = shadowOf(flow).getNextStartedActivity();
        assertEquals(PersonalApplyReturnActivity.class.getName(), giveBack.getComponent().getClassName());
        assertEquals(combo.get("id"), giveBack.getStringExtra("mId"));
    }

    /** P20: a package waiting on the 待生效 tab is activated. */
    @Test
    public void pendingPackageActivation() {
        Map<String, Object> combo = combo(signIn("13800000012"), 0);
        PersonalFlowPackageActivity flow = start(PersonalFlowPackageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalFlowPackageActivity.class));
        RecyclerView pending = flow.mViewModel.getFragmentList().get(1).getView().findViewById(R.id.recycler_view);
        click(firstRow(pending).findViewById(R.id.activate_tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmBt));
        waitForToast("套餐已激活");
        assertEquals(1, combo.get("comboStatus"));
        RecyclerView active = flow.mViewModel.getFragmentList().get(0).getView().findViewById(R.id.recycler_view);
        firstRow(active);
    }

    /** P22: package details with its devices, the purchase timeline, adding a device to an install, the device picker. */
    @Test
    public void packageScreensNothingStarts() {
        Map<String, Object> user = signIn("13800000013");
        Map<String, Object> combo = combo(user, 1);
        row("machines", "deviceCode", "SN0100", "machineName", "客厅", "userComboId", combo.get("id"), "userId", user.get("id"));
        PersonalFlowPackageDetailsActivity details = start(PersonalFlowPackageDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalFlowPackageDetailsActivity.class).putExtra("orderId", (String) combo.get("id")));
        assertEquals("SN0100", text(firstRow(details.findViewById(R.id.recycler_view)), R.id.serial_number_tv));
        assertEquals("家里", ((TextView) details.findViewById(R.id.meal_name_tv)).getText().toString());

        PersonalFlowBuyDetailsActivity bought = start(PersonalFlowBuyDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalFlowBuyDetailsActivity.class));
        assertEquals("SN2024", text(firstRow(bought.findViewById(R.id.recycler_view)), R.id.numbers_tv));

        Map<String, Object> install = row("orderRecords", "contacts", "小王");
        Intent add = new Intent(RuntimeEnvironment.getApplication(), PersonalDeviceIdAddActivity.class).putExtra("mId", (String) install.get("id"));
        PersonalDeviceIdAddActivity empty = start(PersonalDeviceIdAddActivity.class, add);
        click(empty, R.id.confirm_btn);
        waitForToast("请输入设备序列号");
        PersonalDeviceIdAddActivity adding = start(PersonalDeviceIdAddActivity.class, new Intent(add).putExtra("mDeviceId", "SN0100"));
        click(adding, R.id.confirm_btn);
        waitForToast("添加设备成功");
        assertEquals(Activity.RESULT_OK, shadowOf(adding).getResultCode());
        assertTrue(String.valueOf(install.get("machines")).contains("SN0100"));

        PersonalDeviceSelectActivity select = start(PersonalDeviceSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalDeviceSelectActivity.class));
        click(select, R.id.confirm_btn);
        assertEquals("1111", shadowOf(select).getResultIntent().getStringExtra("deviceId"));
    }
}
