/*
 * Drives the purchase screen, opened from the apply form or, for a plan change, straight through
 * ARouter with startType 2. The tests check the totals, the order stored in the server's store,
 * and how WeChat's payment answer is settled. pay presses confirm, checks that the pay-mode dialog
 * repeats the screen's total, confirms, then waits for the single stored order and for its orderSn
 * to appear under temp_order_sn. Each test sets buy before calling pay.
 */
package com.alvatix.shouhushen.ui.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.monitor.activity.MonitorPurchaseActivity;
import com.alvatix.shouhushen.ui.monitor.dialog.MonitorPurchasePayModeDialogFragment;
import com.alvatix.shouhushen.util.PreferencesUtils;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Buying and changing a plan: the totals, the order the server stores, WeChat's answer. */
public class MonitorPurchaseActivityTest extends MonitorSupport {

    private MonitorPurchaseActivity buy;

    /** Confirms the shown total in the pay-mode dialog; answers the order the server stored. */
    private Map<String, Object> pay() {
        click(buy.findViewById(R.id.confirm_pay_tv));
        // The pay-mode dialog is the fragment tagged "tag".
        MonitorPurchasePayModeDialogFragment dialog = (MonitorPurchasePayModeDialogFragment) buy.getSupportFragmentManager().findFragmentByTag("tag");
        assertEquals(text(buy, R.id.total_tv), text(dialog.getDialog().findViewById(R.id.payment_amount_tv)));
        click(dialog.getDialog().findViewById(R.id.confirm_pay_btn));
        List<Map<String, Object>> orders = server.store().table("orders");
        // Waits for exactly one stored order; if a second order appeared, the wait would never
        // succeed.
        waitFor(() -> orders.size() == 1);
        Map<String, Object> order = orders.get(0);
        // The screen keeps the stored order's number in preferences under temp_order_sn.
        waitFor(() -> order.get("orderSn").equals(PreferencesUtils.getString(app(), "temp_order_sn")));
        return order;
    }

    @Test
    public void buyingCreatesAnUnpaidOrderOfTheShownTotal() {
        signIn("13800000001");
        plans();
        buy = applyAndPurchase();
        assertEquals(View.GONE, buy.findViewById(R.id.curr_flow_package_cl).getVisibility());
        // With the 30 per device per month from the plan details, one device for one month at 130
        // leaves 100 besides traffic.
        assertEquals("130.0", text(buy, R.id.total_tv));
        click(buy.findViewById(R.id.plus_tv));
        click(buy.findViewById(R.id.month_plus_tv));
        // One more device and one more month give 2×100 + 2×2×30 = 320.
        assertEquals("320.0", text(buy, R.id.total_tv));
        type(buy, R.id.coupon_et, "AB12");
        waitFor(() -> buy.findViewById(R.id.coupon_correct_iv).getVisibility() == View.VISIBLE);
        // The coupon AB12 takes 20 off, from 320 to 300, once the check mark shows it accepted.
        assertEquals("300.0", text(buy, R.id.total_tv));

        Map<String, Object> order = pay();
        assertEquals(300.0, order.get("payAmount"));
        assertEquals("NOTPAY", order.get("tradeState"));
        assertEquals(0, order.get("status"));
        // The order carries the device and month counts, the coupon, and the receiver and install
        // time entered in the apply step.
        assertEquals(List.of(2, 2, "AB12", "张三", "2030-01-02 10:00"), List.of(order.get("machineAmount"),
                order.get("buyMonth"), order.get("couponCode"), order.get("receiverName"), order.get("installDate")));
    }

    @Test
    public void depositFreePlanNeedsThreeMonths() {
        signIn("13800000001");
        plans();
        buy = applyAndPurchase();
        RecyclerView plans = buy.findViewById(R.id.recycler_view);
        // Choosing the second plan, the deposit-free one, sets its three-month minimum and a total
        // of 150.
        click(itemView(plans, 1));
        assertEquals("3", text(buy, R.id.month_num_tv));
        assertEquals("150.0", text(buy, R.id.total_tv));
        click(buy.findViewById(R.id.month_reduce_tv));
        // Going under three months is refused at confirm with a toast, and no pay dialog is
        // opened.
        click(buy.findViewById(R.id.confirm_pay_tv));
        assertEquals("您购买的套餐需要最低3个月起订", toast());
        assertTrue(buy.getSupportFragmentManager().findFragmentByTag("tag") == null);
    }

    @Test
    public void weChatsAnswerIsCheckedWithTheServer() {
        signIn("13800000001");
        plans();
        buy = applyAndPurchase();
        Map<String, Object> order = pay();

        // A -2 answer leads to the not-yet-paid prompt without settling the order.
        weChatAnswers(-2, "1");
        waitFor(() -> dialogText().contains("订单还未支付"));
        // A 0 answer is checked with the server; while tradeState is NOTPAY the screen reports
        // failure and the order stays at status 0.
        weChatAnswers(0, "1");
        waitFor(() -> dialogText().contains("交易失败"));
        assertEquals(0, order.get("status"));

        order.put("tradeState", "SUCCESS"); // WeChat's client is absent here: only a test pays
        weChatAnswers(0, "1");
        // Once tradeState is SUCCESS, the server marks the order paid with status 1 and creates
        // the plan with comboStatus 0.
        waitFor(() -> dialogText().contains("支付成功"));
        assertEquals(1, order.get("status"));
        assertEquals(0, server.store().table("combos").get(0).get("comboStatus"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn));
        // Closing the success dialog finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(buy).getResultCode());
        assertTrue(buy.isFinishing());
    }

    @Test
    public void changingAPlanChargesNewDevicesDepositAndTakesEffectAsChosen() {
        Map<String, Object> me = signIn("13800000001");
        plans();
        Map<String, Object> combo = combo(me, 1, 2);
        // A plan change passes startType 2, the current plan's text and device count, and the plan
        // id.
        buy = open(ARouter.getInstance().build("/monitor/MonitorPurchaseActivity").withInt("startType", 2)
                .withString("currMealInfo", "标准套餐 2台").withInt("currMealNum", 2)
                .withString("userComboId", (String) combo.get("id")));
        waitFor(() -> !text(buy, R.id.total_tv).isEmpty());
        assertEquals("标准套餐 2台", text(buy, R.id.curr_flow_package_details_tv));
        // Keeping both current devices costs traffic only: 2×30 = 60.
        assertEquals("60.0", text(buy, R.id.total_tv));
        click(buy.findViewById(R.id.promptly_effect_ll));
        click(buy.findViewById(R.id.plus_tv));
        // promptly_effect_ll picks the immediate start, sent as effectiveType "1"; one added
        // device adds 100 plus 30 of traffic, so 60 + 130 = 190.
        assertEquals("190.0", text(buy, R.id.total_tv));

        Map<String, Object> order = pay();
        assertEquals(List.of("change", "1", combo.get("id"), 190.0), List.of(order.get("orderType"),
                order.get("effectiveType"), order.get("userComboId"), order.get("payAmount")));
    }

    @Test
    public void planDetailsShowTheCostRules() {
        signIn("13800000001");
        plans();
        buy = applyAndPurchase();
        click(buy.findViewById(R.id.right_ib));
        TextView details = start(nextScreen()).findViewById(R.id.postage_content_tv);
        // The details screen shows the traffic rule of 30 per device per month that the totals
        // above follow.
        assertEquals("流量费30元/台/月", details.getText().toString().trim());
    }
}
