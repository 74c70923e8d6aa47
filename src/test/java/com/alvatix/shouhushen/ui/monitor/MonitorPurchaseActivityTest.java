package com.alvatix.shouhushen.ui.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.monitor.activity.MonitorPurchaseActivity;
import com.alvatix.shouhushen.ui.monitor.dialog.MonitorPurchasePayModeDialogFragment;
import com.alvatix.shouhushen.util.PreferencesUtils;
import com.alvatix.shouhushen.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Buying and changing a plan: the totals, the order the server stores, WeChat's answer. */
public class MonitorPurchaseActivityTest extends MonitorSupport {

    private MonitorPurchaseActivity buy;

    private String text(int id) {
        return ((TextView) buy.findViewById(id)).getText().toString();
    }

    /** Confirms the shown total in the pay-mode dialog; answers the order the server stored. */
    private Map<String, Object> pay() {
        click(buy.findViewById(R.id.confirm_pay_tv));
        MonitorPurchasePayModeDialogFragment dialog = (MonitorPurchasePayModeDialogFragment) buy.getSupportFragmentManager().findFragmentByTag("tag");
        assertEquals(text(R.id.total_tv), ((TextView) dialog.getDialog().findViewById(R.id.payment_amount_tv)).getText().toString());
        click(dialog.getDialog().findViewById(R.id.confirm_pay_btn));
        List<Map<String, Object>> orders = server.store().table("orders");
        waitFor(() -> orders.size() == 1);
        Map<String, Object> order = orders.get(0);
        waitFor(() -> order.get("orderSn").equals(PreferencesUtils.getString(app(), "temp_order_sn")));
        return order;
    }

    /** WeChat reports a payment's result to the app's entry screen as it does on a phone. */
    private static void weChatAnswers(int errCode, String extData) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = extData;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        Intent intent = new Intent(app(), WXPayEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x27000D00)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000D00, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX);
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void buyingCreatesAnUnpaidOrderOfTheShownTotal() {
        user("13800000001", null, true);
        plans();
        buy = applyAndPurchase();
        assertEquals(View.GONE, buy.findViewById(R.id.curr_flow_package_cl).getVisibility());
        assertEquals("130.0", text(R.id.total_tv));
        click(buy.findViewById(R.id.plus_tv));
        click(buy.findViewById(R.id.month_plus_tv));
        assertEquals("320.0", text(R.id.total_tv));
        ((EditText) buy.findViewById(R.id.coupon_et)).setText("AB12");
        waitFor(() -> buy.findViewById(R.id.coupon_correct_iv).getVisibility() == View.VISIBLE);
        assertEquals("300.0", text(R.id.total_tv));

        Map<String, Object> order = pay();
        assertEquals(300.0, order.get("payAmount"));
        assertEquals("NOTPAY", order.get("tradeState"));
        assertEquals(0, order.get("status"));
        assertEquals(List.of(2, 2, "AB12", "张三", "2030-01-02 10:00"), List.of(order.get("machineAmount"),
                order.get("buyMonth"), order.get("couponCode"), order.get("receiverName"), order.get("installDate")));
    }

    @Test
    public void depositFreePlanNeedsThreeMonths() {
        user("13800000001", null, true);
        plans();
        buy = applyAndPurchase();
        RecyclerView plans = buy.findViewById(R.id.recycler_view);
        waitFor(() -> plans.findViewHolderForAdapterPosition(1) != null);
        click(plans.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("3", text(R.id.month_num_tv));
        assertEquals("150.0", text(R.id.total_tv));
        click(buy.findViewById(R.id.month_reduce_tv));
        click(buy.findViewById(R.id.confirm_pay_tv));
        assertEquals("您购买的套餐需要最低3个月起订", toast());
        assertTrue(buy.getSupportFragmentManager().findFragmentByTag("tag") == null);
    }

    @Test
    public void weChatsAnswerIsCheckedWithTheServer() {
        user("13800000001", null, true);
        plans();
        buy = applyAndPurchase();
        Map<String, Object> order = pay();

        weChatAnswers(-2, "1");
        waitFor(() -> dialogText().contains("订单还未支付"));
        weChatAnswers(0, "1");
        waitFor(() -> dialogText().contains("交易失败"));
        assertEquals(0, order.get("status"));

        order.put("tradeState", "SUCCESS"); // WeChat's client is absent here: only a test pays
        weChatAnswers(0, "1");
        waitFor(() -> dialogText().contains("支付成功"));
        assertEquals(1, order.get("status"));
        assertEquals(0, server.store().table("combos").get(0).get("comboStatus"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn));
        assertEquals(Activity.RESULT_OK, shadowOf(buy).getResultCode());
        assertTrue(buy.isFinishing());
    }

    @Test
    public void changingAPlanChargesNewDevicesDepositAndTakesEffectAsChosen() {
        Map<String, Object> me = user("13800000001", null, true);
        plans();
        Map<String, Object> combo = combo(me, 1, 2);
        ARouter.getInstance().build("/monitor/MonitorPurchaseActivity").withInt("startType", 2)
                .withString("currMealInfo", "标准套餐 2台").withInt("currMealNum", 2)
                .withString("userComboId", (String) combo.get("id")).navigation();
        buy = next(null);
        waitFor(() -> !text(R.id.total_tv).isEmpty());
        assertEquals("标准套餐 2台", text(R.id.curr_flow_package_details_tv));
        assertEquals("60.0", text(R.id.total_tv));
        click(buy.findViewById(R.id.promptly_effect_ll));
        click(buy.findViewById(R.id.plus_tv));
        assertEquals("190.0", text(R.id.total_tv));

        Map<String, Object> order = pay();
        assertEquals(List.of("change", "1", combo.get("id"), 190.0), List.of(order.get("orderType"),
                order.get("effectiveType"), order.get("userComboId"), order.get("payAmount")));
    }

    @Test
    public void planDetailsShowTheCostRules() {
        user("13800000001", null, true);
        plans();
        buy = applyAndPurchase();
        click(buy.findViewById(R.id.right_ib));
        TextView details = next(buy).findViewById(R.id.postage_content_tv);
        assertEquals("流量费30元/台/月", details.getText().toString().trim());
    }
}
