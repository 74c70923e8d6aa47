/*
 * Three screen tests over rows inserted with row(). Coupons: only the two with status "0" are
 * listed, and the first shown is the 5.0 one although 10.0 was inserted first; its use button
 * opens the monitor apply screen. Provider devices: of three machines only the one tied to a
 * package is in the first list, the header counts it as "1/3", and its use record runs from the
 * start time to "至今" because giveBackTime is empty. Damage amount: the dialog hands each confirmed
 * amount to its listener as amount@orderId.
 */
package com.alvatix.shouhushen.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvatix.shouhushen.AccountSupport;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.common.CommonCategoryModel;
import com.alvatix.shouhushen.ui.personal.activity.PersonalCouponJuanActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalDeviceManageActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalDeviceManageDetailsActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalDeviceSelectActivity;
import com.alvatix.shouhushen.ui.personal.dialog.DamageAmountDialogFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** My coupons, the provider's devices and their use, the damage amount dialog. */
public class PersonalCouponDeviceTest extends AccountSupport {

    /**
     * Waits for exactly count items, then returns the first item's view.
     */
    private static View firstRow(RecyclerView rows, int count) {
        waitFor(() -> rows.getAdapter().getItemCount() == count);
        return itemView(rows, 0);
    }

    /** Unused coupons, with their way to the purchase page. */
    @Test
    public void coupons() {
        Map<String, Object> user = signIn("13800000021");
        row("coupons", "userId", user.get("id"), "awardMoney", 10.0, "status", "0");
        row("coupons", "userId", user.get("id"), "awardMoney", 5.0, "status", "0");
        row("coupons", "userId", user.get("id"), "awardMoney", 8.0, "status", "1");
        PersonalCouponJuanActivity coupons = start(new Intent(app(), PersonalCouponJuanActivity.class));
        View row = firstRow(coupons.findViewById(R.id.recycler_view), 2);
        assertEquals("5.0", text(row.findViewById(R.id.amount_tv)));
        click(row.findViewById(R.id.use_tv));
        assertEquals("com.alvatix.shouhushen.ui.monitor.activity.MonitorMyUseActivity",
                nextScreen().getComponent().getClassName());
    }

    /** The provider's devices by state, and one device's use. */
    @Test
    public void providerDevices() {
        Map<String, Object> provider = signIn("13800000022");
        // The package belongs to another user id, so the device is in use by someone other than
        // the provider.
        Map<String, Object> combo = row("combos", "userId", "u9", "comboStatus", 1, "machineAmount", 1);
        Map<String, Object> used = row("machines", "deviceCode", "SN0200", "name", "客厅", "machineTypeName", "球机",
                "providerId", provider.get("id"), "userComboId", combo.get("id"));
        // SN0201 is marked shipped and SN0202 has neither flag; neither shows in the first list,
        // but both count in the "/3".
        row("machines", "deviceCode", "SN0201", "providerId", provider.get("id"), "shipped", true);
        row("machines", "deviceCode", "SN0202", "providerId", provider.get("id"));
        row("machineRecords", "machineId", used.get("id"), "serviceSn", "FW1", "linkmanName", "小李",
                "cellPhone", "13800000023", "startTime", "2024-01-01", "giveBackTime", "", "linkmanAddress", "杭州");
        PersonalDeviceManageActivity devices = start(new Intent(app(), PersonalDeviceManageActivity.class));
        View row = firstRow(devices.findViewById(R.id.recycler_view), 1);
        assertEquals("设备序列号：SN0200", text(row.findViewById(R.id.numbers_tv)));
        assertEquals("1/3", text(devices, R.id.total_tv));

        click(row.findViewById(R.id.lock_tv));
        Intent use = nextScreen();
        PersonalDeviceManageDetailsActivity details = start(use);
        View record = firstRow(details.findViewById(R.id.recycler_view), 1);
        // An empty giveBackTime shows as the start date followed by "-至今".
        assertEquals("2024-01-01-至今", text(record.findViewById(R.id.use_time_tv)));
    }

    /** A preset or a typed damage amount goes to the caller; neither gives the app's toast. */
    @Test
    public void damageAmount() {
        PersonalDeviceSelectActivity host = start(new Intent(app(), PersonalDeviceSelectActivity.class));
        // Gson builds the preset as the app would parse it; its value "50" is the amount the
        // listener gets when the preset is picked.
        CommonCategoryModel.ResultBean preset = new Gson().fromJson("{\"id\":\"1\",\"value\":\"50\",\"text\":\"外壳损坏\"}",
                CommonCategoryModel.ResultBean.class);
        List<CommonCategoryModel.ResultBean> presets = new ArrayList<>();
        presets.add(preset);
        List<String> chosen = new ArrayList<>();
        DamageAmountDialogFragment dialog = new DamageAmountDialogFragment();
        dialog.initData("order-1", presets, 1);
        dialog.setOnConfirmPayClickListener((amount, orderId) -> chosen.add(amount + "@" + orderId));
        dialog.show(host.getSupportFragmentManager(), "damage");
        // The dialog's view exists only after the fragment transaction runs, so the wait checks
        // for the confirm button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_pay_btn) != null);
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.confirm_pay_btn);
        click(confirm);
        // Confirming with nothing chosen or typed gives this toast and calls no listener.
        waitForToast("请选择定损价格");

        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_amount_et)).setText("88");
        click(confirm);
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.content_rv);
        // Picking the preset after 88 was typed still confirms 50, as the expected list shows.
        click(firstRow(grid, 1));
        click(confirm);
        assertEquals("[88@order-1, 50@order-1]", chosen.toString());
    }
}
