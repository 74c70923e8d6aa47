package com.alvatix.shouhushen.ui.monitor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.monitor.activity.MonitorMyUseActivity;
import com.alvatix.shouhushen.ui.monitor.activity.MonitorPurchaseActivity;

import com.alvatix.shouhushen.AppTest;
import com.alvatix.shouhushen.util.PreferencesUtils;

import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the monitor tests share: backend records put in place as earlier requests would have left
 * them (users, plans, a user's plans and devices), waiting for answers, reading toasts and dialogs.
 */
public abstract class MonitorSupport extends AppTest {

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A user the stand-in knows; with login, the app holds their token as after logging in. */
    protected static Map<String, Object> user(String mobile, Object inviterId, boolean login) {
        Map<String, Object> user = server.store().insert("users", map("mobile", mobile, "inviterId", inviterId,
                "token", UUID.randomUUID().toString()));
        if (login) {
            PreferencesUtils.putString(app(), "token", (String) user.get("token"));
            PreferencesUtils.putString(app(), "user_id", (String) user.get("id"));
        }
        return user;
    }

    /** A plan of the user: comboStatus 0 not activated, 1 in use, 2 expired. */
    protected static Map<String, Object> combo(Map<String, Object> user, int comboStatus, int machineAmount) {
        return server.store().insert("combos", map("userId", user.get("id"), "comboId", "c1", "name", "标准套餐",
                "comboName", "标准套餐", "comboStatus", comboStatus, "machineAmount", machineAmount, "buyMonth", 1,
                "dataType", 1, "amountCombo", 10.0, "usedCombo", 0.0));
    }

    protected static Map<String, Object> machine(Map<String, Object> combo, String name, Object... more) {
        Map<String, Object> machine = map("userId", combo.get("userId"), "userComboId", combo.get("id"),
                "machineName", name, "manufacturerDeviceId", String.valueOf(server.store().nextId()),
                "devicePassword", "pw", "maintenanceFlag", false, "shareButton", true, "shareFlag", false, "publicFlag", 0);
        machine.putAll(map(more));
        return server.store().insert("machines", machine);
    }

    /** The plans on sale, their rules and one coupon code "AB12" worth 20. */
    protected static void plans() {
        server.store().insert("combo_rules", map("content", "1.先申请后安装\\n2.安装后激活使用",
                "costDetails", "<p>流量费<b>30元</b>/台/月</p>"));
        server.store().insert("plans", map("comboId", "c1", "name", "标准套餐", "dataQuantityText", "10G",
                "dataType", 1, "pledgeType", 0, "comboMoney", 30.0, "amountCombo", 10.0,
                "machinePriceList", List.of(map("machineTypeId", "t1", "name", "室内机", "cashPledge", 100.0))));
        server.store().insert("plans", map("comboId", "c2", "name", "免押套餐", "dataQuantityText", "不限流量",
                "dataType", 2, "pledgeType", 1, "comboMoney", 50.0, "amountCombo", 0.0,
                "machinePriceList", List.of(map("machineTypeId", "t1", "name", "室内机", "cashPledge", 0.0))));
        server.store().insert("coupon_codes", map("code", "AB12", "amount", 20.0, "used", false));
    }

    /** The activity the app asked for last (from any context), started as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        Intent intent = from == null ? shadowOf(app()).getNextStartedActivity() : shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The apply screen as the monitor tab opens it, with a valid form handed on to purchase. */
    protected static MonitorPurchaseActivity applyAndPurchase() {
        ARouter.getInstance().build("/monitor/MonitorMyUseActivity").navigation();
        MonitorMyUseActivity apply = next(null);
        waitFor(() -> ((LinearLayout) apply.findViewById(R.id.meal_ll)).getChildCount() == 2);
        ((EditText) apply.findViewById(R.id.contacts_et)).setText("张三");
        ((EditText) apply.findViewById(R.id.contacts_telephone_et)).setText("13912345678");
        ((EditText) apply.findViewById(R.id.install_address_et)).setText("杭州市西湖区1号");
        ((EditText) apply.findViewById(R.id.install_time_et)).setText("2030-01-02 10:00");
        click(apply.findViewById(R.id.apply_use_btn));
        return next(apply);
    }

    protected static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /**
     * Runs the main looper, its clock going with real time, until the condition holds (answers
     * arrive on io threads; the screens post delayed work).
     */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /**
     * Waits until the app has had this many answers from an endpoint (HttpLogInterceptor logs
     * each) and has handled them.
     */
    protected static void served(String path, int times) {
        waitFor(() -> ShadowLog.getLogsForTag("HttpLog").stream().filter(log -> log.msg.contains("/app/" + path)).count() >= times);
        for (int i = 0; i < 4; i++) {
            waitFor(() -> true);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the latest toast (utilcodex ToastUtils shows it in its own view), or null. */
    protected static String toast() {
        return ShadowToast.getLatestToast() == null ? null : text(ShadowToast.getLatestToast().getView());
    }

    /** All texts of the latest dialog still showing, or "" when none shows. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view) {
        String all = texts(view);
        return all.isEmpty() ? null : Arrays.asList(all.split("\n")).get(0);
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
