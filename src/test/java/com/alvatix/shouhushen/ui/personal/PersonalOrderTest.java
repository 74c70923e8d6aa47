/*
 * Tests the my-orders screen, whose status tabs live in a ViewPager. list and selectTab reach a
 * tab's RecyclerView and its tab header by position. order seeds an unpaid buy order with the
 * fields the list and detail screens read, and the tests watch that stored map for the status
 * changes that cancelling and paying cause. The install-and-use details screen is opened by route
 * with mOrderStatus 1. It is reopened, or sent a result, so that it reloads after more rows are
 * seeded.
 */
package com.alvatix.shouhushen.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.personal.activity.PersonalApplyReturnActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalMyOrderActivity;
import com.alvatix.shouhushen.ui.personal.fragment.PersonalMyOrderFragment;

import java.util.Map;

import org.junit.Test;

/** My orders by status, cancel, pay, details. */
public class PersonalOrderTest extends PersonalSupport {

    /** An unpaid order as order/submitOrder (MonitorEndpoints) stores it. */
    private Map<String, Object> order(Object userId, String sn) {
        // payAmount 130.0 equals comboMoney 30.0 plus cashPledge 100.0 with no coupon, and it is
        // what the list prints as 实际支付：130.0元. status 0 with both button flags set puts the order
        // on the unpaid tab with cancel and pay buttons.
        return row("orders", "userId", userId, "orderSn", sn, "orderType", "buy", "comboId", "c1", "comboName", "标准套餐",
                "title", "标准套餐", "comboNameAndTypeText", "标准套餐/室内机", "machineTypeName", "室内机", "machineAmount", 1,
                "buyMonth", 1, "payAmount", 130.0, "couponAmount", 0.0, "comboMoney", 30.0, "cashPledge", 100.0,
                "receiverName", "王先生", "receiverPhone", "13900000001", "receiverDetailAddress", "人民路1号",
                "installDate", "2024-06-01", "status", 0, "statusText", "待支付", "izPayButton", true, "izCancelButton", true,
                "tradeState", "NOTPAY", "createTime", "2024-05-01 10:00:00", "prepayid", "wx1", "noncestr", "n1",
                "weChatTimestamp", "1700000000", "sign", "S1");
    }

    private RecyclerView list(Activity orders, int tab) {
        ViewPager pages = orders.findViewById(R.id.content_vp);
        // Assumes the ViewPager's children are in tab order: index 0 is unpaid, 1 is in progress
        // and 2 is cancelled, as the tests use them.
        return (RecyclerView) ((ViewGroup) pages.getChildAt(tab)).findViewById(R.id.recycler_view);
    }

    private void selectTab(Activity orders, int tab) {
        ((ViewGroup) ((ViewGroup) orders.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(tab).performClick();
    }

    @Test
    public void unpaidOrdersCanBeCancelledAndOpened() {
        Map<String, Object> me = signIn("13900000001", "nickname", "小王");
        Map<String, Object> first = order(me.get("id"), "SN1");
        Map<String, Object> second = order(me.get("id"), "SN2");
        Activity orders = open("/personal/PersonalMyOrderActivity");
        waitFor(() -> list(orders, 0).getAdapter().getItemCount() == 2);
        waitForText(orders, "实际支付：130.0元");

        // Row 0 is SN2, the later insert, as the status change stored on second shows.
        itemView(list(orders, 0), 0).findViewById(R.id.cancel_tv).performClick();
        confirmDialog();
        waitFor(() -> list(orders, 0).getAdapter().getItemCount() == 1);
        assertEquals("已取消", toast());
        // A cancelled order gets status 2 and moves to the third tab.
        assertEquals(2, second.get("status"));
        selectTab(orders, 2);
        waitFor(() -> list(orders, 2).getAdapter().getItemCount() == 1);
        waitForText(orders, "已取消");

        // SN1 stays on the unpaid tab. Its details still offer cancelling and its status remains
        // 0.
        itemView(list(orders, 0), 0).performClick();
        Activity details = start(nextScreen());
        waitForText(details, "SN1");
        waitForText(details, "人民路1号");
        assertTrue(shows(details.findViewById(R.id.cancel_tv), "取消订单"));
        assertEquals(0, first.get("status"));
    }

    @Test
    public void anOrderPaidThroughWeChatMovesToInProgress() {
        Map<String, Object> me = signIn("13900000001", "nickname", "小王");
        // A plan for the order's comboId c1, which the pay step can read.
        row("plans", "comboId", "c1", "name", "标准套餐", "dataType", 1, "amountCombo", 10.0, "comboMoney", 30.0);
        Map<String, Object> unpaid = order(me.get("id"), "SN1");
        PersonalMyOrderActivity orders = open("/personal/PersonalMyOrderActivity");
        waitFor(() -> list(orders, 0).getAdapter().getItemCount() == 1);
        itemView(list(orders, 0), 0).findViewById(R.id.pay_tv).performClick();
        waitFor(() -> orders.getSupportFragmentManager().findFragmentByTag("tag") != null);
        DialogFragment payMode = (DialogFragment) orders.getSupportFragmentManager().findFragmentByTag("tag");
        payMode.getDialog().findViewById(R.id.confirm_pay_btn).performClick();
        PersonalMyOrderFragment unpaidTab = (PersonalMyOrderFragment) orders.mViewModel.getmFragmentList().get(0);
        // Confirming the pay dialog fills the fragment's create-order model, whose trade state is
        // still NOTPAY at this point.
        waitFor(() -> unpaidTab.getCreateOrderModel() != null && "NOTPAY".equals(unpaidTab.getCreateOrderModel().getTradeState()));

        unpaid.put("tradeState", "SUCCESS"); // WeChat has taken the payment (test code only: WeChat is absent)
        // After the WeChat answer tagged for the order fragment arrives, the in-progress tab
        // refreshes and the stored status becomes 1.
        weChatAnswers(0, "ext_data_type_my_order_fragment");
        PersonalMyOrderFragment inProgressTab = (PersonalMyOrderFragment) orders.mViewModel.getmFragmentList().get(1);
        waitFor(inProgressTab::isRefresh);
        assertEquals(1, unpaid.get("status"));
        selectTab(orders, 1);
        waitFor(() -> list(orders, 1).getAdapter().getItemCount() == 1);
        waitForText(orders, "进行中");
    }

    private Activity installUse(Map<String, Object> order) {
        // The details screen takes the order id as mId and is opened in status 1.
        return open(ARouter.getInstance().build("/personal/PersonalMyOrderInstallUseDetailsActivity")
                .withString("mId", (String) order.get("id")).withInt("mOrderStatus", 1));
    }

    /** The section the order's package calls for: waiting for the install, in use, being returned. */
    @Test
    public void anInstalledOrderLeadsToItsReturn() {
        Map<String, Object> me = signIn("13900000001", "nickname", "小王");
        Map<String, Object> order = order(me.get("id"), "SN1");
        Map<String, Object> combo = row("combos", "userId", me.get("id"), "name", "标准套餐", "orderSn", "SN1",
                "comboStatus", 1, "machineAmount", 1, "startTime", "2024-06-02 09:00:00");
        // With no machine under the package yet, the screen shows the order's install date.
        waitForText(installUse(order), "2024-06-01");
        row("machines", "deviceCode", "D100", "userId", me.get("id"), "userComboId", combo.get("id"));
        // The screen is opened again after the machine is added, so the new instance loads it.
        Activity details = installUse(order);
        waitForText(details, "D100");
        assertTrue(shows(details.findViewById(R.id.my_order_use), "2024-06-02 09:00:00"));
        click(details, R.id.apply_return_tv);
        Intent next = nextScreen();
        assertEquals(PersonalApplyReturnActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(combo.get("id"), next.getStringExtra("mId"));

        // A service row of type 2 for the package carries the service number and the amount shown
        // in the return section.
        row("services", "userId", me.get("id"), "type", "2", "userComboId", combo.get("id"), "serviceSn", "FW9",
                "categoryName", "不想用了", "payMoney", 80.0);
        // Answering the return screen with RESULT_OK makes the details reload and pick up the
        // service row.
        shadowOf(details).receiveResult(next, Activity.RESULT_OK, null);
        waitForText(details, "FW9");
        assertTrue(shows(details.findViewById(R.id.my_order_return), "80.0元"));
    }
}
