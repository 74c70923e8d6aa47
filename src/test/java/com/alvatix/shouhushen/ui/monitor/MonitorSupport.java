package com.alvatix.shouhushen.ui.monitor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvatix.shouhushen.AccountSupport;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.monitor.activity.MonitorMyUseActivity;
import com.alvatix.shouhushen.ui.monitor.activity.MonitorPurchaseActivity;

import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * What the monitor tests share: backend records put in place as earlier requests would have left
 * them (plans, a user's plans and devices), waiting for answers, reading dialogs.
 */
public abstract class MonitorSupport extends AccountSupport {

    /** A plan of the user: comboStatus 0 not activated, 1 in use, 2 expired. */
    protected static Map<String, Object> combo(Map<String, Object> user, int comboStatus, int machineAmount) {
        return row("combos", "userId", user.get("id"), "comboId", "c1", "name", "标准套餐",
                "comboName", "标准套餐", "comboStatus", comboStatus, "machineAmount", machineAmount, "buyMonth", 1,
                "dataType", 1, "amountCombo", 10.0, "usedCombo", 0.0);
    }

    /** A device under the user's plan; more key, value pairs set or replace its fields. */
    protected static Map<String, Object> machine(Map<String, Object> combo, String name, Object... more) {
        Map<String, Object> machine = map("userId", combo.get("userId"), "userComboId", combo.get("id"),
                "machineName", name, "manufacturerDeviceId", String.valueOf(server.store().nextId()),
                "devicePassword", "pw", "maintenanceFlag", false, "shareButton", true, "shareFlag", false, "publicFlag", 0);
        machine.putAll(map(more));
        return server.store().insert("machines", machine);
    }

    /** The plans on sale, their rules and one coupon code "AB12" worth 20. */
    protected static void plans() {
        row("combo_rules", "content", "1.先申请后安装\\n2.安装后激活使用",
                "costDetails", "<p>流量费<b>30元</b>/台/月</p>");
        row("plans", "comboId", "c1", "name", "标准套餐", "dataQuantityText", "10G",
                "dataType", 1, "pledgeType", 0, "comboMoney", 30.0, "amountCombo", 10.0,
                "machinePriceList", List.of(map("machineTypeId", "t1", "name", "室内机", "cashPledge", 100.0)));
        row("plans", "comboId", "c2", "name", "免押套餐", "dataQuantityText", "不限流量",
                "dataType", 2, "pledgeType", 1, "comboMoney", 50.0, "amountCombo", 0.0,
                "machinePriceList", List.of(map("machineTypeId", "t1", "name", "室内机", "cashPledge", 0.0)));
        row("coupon_codes", "code", "AB12", "amount", 20.0, "used", false);
    }

    /** The apply screen as the monitor tab opens it, with a valid form handed on to purchase. */
    protected static MonitorPurchaseActivity applyAndPurchase() {
        MonitorMyUseActivity apply = open("/monitor/MonitorMyUseActivity");
        waitFor(() -> ((LinearLayout) apply.findViewById(R.id.meal_ll)).getChildCount() == 2);
        type(apply, R.id.contacts_et, "张三");
        type(apply, R.id.contacts_telephone_et, "13912345678");
        type(apply, R.id.install_address_et, "杭州市西湖区1号");
        type(apply, R.id.install_time_et, "2030-01-02 10:00");
        click(apply.findViewById(R.id.apply_use_btn));
        return start(nextScreen());
    }

    /**
     * Waits until the app has had this many answers from an endpoint (HttpLogInterceptor logs
     * each) and has handled them.
     */
    protected static void served(String path, int times) {
        waitFor(() -> ShadowLog.getLogsForTag("HttpLog").stream().filter(log -> log.msg.contains("/app/" + path)).count() >= times);
        long handled = System.currentTimeMillis() + 100;
        waitFor(() -> System.currentTimeMillis() >= handled);
    }

    /** All texts of the latest dialog still showing, or "" when none shows. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (((ViewGroup) view).getChildAt(i).getVisibility() == View.VISIBLE) {
                    all.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return all.toString();
    }
}
