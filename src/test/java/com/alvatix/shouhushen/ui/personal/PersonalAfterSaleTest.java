/*
 * Tests the after-sale screens against backend rows inserted with row(); the app's requests read
 * and change those same maps, so assertions can read them straight after the UI acts (feeOrderSn
 * appearing, status becoming "complete"). A WeChat pay result is simulated by posting a
 * WxPayCallbackBean on EventBus, whose tag string picks which screen handles it. The repair and
 * return forms are each checked field by field: every submit fills in just enough for the next
 * check to be the one that fails.
 */
package com.alvatix.shouhushen.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alvatix.shouhushen.AccountSupport;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.monitor.model.WxPayCallbackBean;
import com.alvatix.shouhushen.ui.personal.activity.PersonalAfterSaleActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalAfterSaleApplyActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalAfterSaleGuaranteeDetailsActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalAfterSaleReturnDetailsActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalApplyReturnActivity;

import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/** After-sale list, repair and return applications, record details and fee payment. */
public class PersonalAfterSaleTest extends AccountSupport {

    /**
     * Both forms list their categories in recycler_view; with a single dict row inserted, the
     * first row is the only choice.
     */
    private static void pickFirst(Activity activity) {
        click(itemView(activity.findViewById(R.id.recycler_view), 0));
    }

    /** The form's checks, then a repair application the stand-in keeps. */
    @Test
    public void repairApplication() {
        signIn("13800000001");
        // The one maintain_category entry becomes the form's only fault category, and its text
        // reappears as categoryName on the stored application.
        row("dicts", "dictCode", "maintain_category", "text", "无法开机", "value", "1");
        PersonalAfterSaleApplyActivity form = start(new Intent(app(), PersonalAfterSaleApplyActivity.class));
        // Submitting the empty form fails first on the category.
        click(form, R.id.after_sale_apply_btn);
        waitForToast("请输入选择故障类别");

        pickFirst(form);
        type(form, R.id.fault_describe_et, "画面黑屏");
        type(form, R.id.contacts_et, "小王");
        type(form, R.id.contacts_telephone_et, "13800000001");
        // Category, description, contact and phone are now set, so the address is the next check
        // to fail.
        click(form, R.id.after_sale_apply_btn);
        waitForToast("请输入地址");

        type(form, R.id.address_et, "杭州市西湖区1号");
        click(form, R.id.after_sale_apply_btn);
        waitForToast("申请维修成功，等待客服与您联系");
        // The application the app sent is the first row of the services table.
        List<Map<String, Object>> services = server.store().table("services");
        assertEquals("无法开机", services.get(0).get("categoryName"));
        assertTrue(form.isFinishing());

        // the after-sale list the form opens shows the new application under 保修
        PersonalAfterSaleActivity list = start(nextScreen());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("画面黑屏", text(itemView(rows, 0).findViewById(R.id.device_name_title_tv)));
    }

    /**
     * Inserts a services row for the user: type "1" records open in the guarantee details screen
     * and type "2" in the return details screen. deductMoney 50 is the amount the list asks to
     * pay, payMoney is 300, and status doubles as statusName.
     */
    private static Map<String, Object> service(Map<String, Object> user, String type, String status, String feeStatus) {
        return row("services", "userId", user.get("id"), "type", type, "serviceSn", "FW" + type, "description", "画面黑屏",
                "userComboName", "家里", "status", status, "statusName", status, "feeStatus", feeStatus, "deductMoney", 50,
                "payMoney", 300, "machineAmount", 0, "linkmanName", "小王", "cellPhone", "13800000005", "businessName", "");
    }

    /**
     * Reads message_tv of the latest dialog, or null when that dialog has no such view.
     */
    private static String message() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message_tv);
        return message == null ? null : message.getText().toString();
    }

    /** The list by tab, its fee payment (WeChat is asked, never reports it paid), a row opening its record. */
    @Test
    public void afterSaleListAndFeePayment() {
        Map<String, Object> user = signIn("13800000005");
        // One record of each type; the list's first tab shows only one item, the repair, as the
        // click at the end confirms.
        Map<String, Object> repair = service(user, "1", "applying", "fee");
        service(user, "2", "applying", "");
        PersonalAfterSaleActivity list = start(new Intent(app(), PersonalAfterSaleActivity.class));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        View row = itemView(rows, 0);
        // deductMoney 50 is shown as a double, hence "50.0".
        assertEquals("需支付：50.0", text(row.findViewById(R.id.payment_amount_tv)));

        click(row.findViewById(R.id.pay_tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_pay_btn));
        // Confirming payment makes the app ask for an order; the backend writes feeOrderSn into
        // this very row, which the wait polls.
        waitFor(() -> repair.get("feeOrderSn") != null);
        // the WeChat SDK logs each request it is asked to send (none gets through: WeChat is absent here)
        waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.startsWith("sendReq")));
        // A zero code tagged for the list fragment reaches the list; since the record's feeStatus
        // is still "fee", the app answers with the monitor_abnormal_msg_tips dialog.
        EventBus.getDefault().post(new WxPayCallbackBean(0, "ext_data_after_sale_fragment"));
        waitFor(() -> app().getString(R.string.monitor_abnormal_msg_tips).equals(message()));

        // Clicking the row opens the guarantee details screen with the record id as the "mId"
        // extra.
        click(row);
        Intent details = nextScreen();
        assertEquals(PersonalAfterSaleGuaranteeDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(repair.get("id"), details.getStringExtra("mId"));
    }

    /** A repair record; once paid (set here, as WeChat is absent) the pay result shows the paid fee. */
    @Test
    public void repairRecordFee() {
        Map<String, Object> repair = service(signIn("13800000006"), "1", "applying", "fee");
        PersonalAfterSaleGuaranteeDetailsActivity details = start(new Intent(app(), PersonalAfterSaleGuaranteeDetailsActivity.class).putExtra("mId", (String) repair.get("id")));
        TextView title = details.findViewById(R.id.total_title_tv);
        // While feeStatus is "fee" the total title reads "评估损耗费用：" and the pay button is shown.
        waitFor(() -> "评估损耗费用：".equals(title.getText().toString()));
        assertEquals(View.VISIBLE, details.findViewById(R.id.pay_tv).getVisibility());

        // Marking the row paid before posting the callback is what makes the screen switch to the
        // paid title and hide the pay button.
        repair.put("feeStatus", "pay");
        EventBus.getDefault().post(new WxPayCallbackBean(0, "ext_data_after_sale_details"));
        waitFor(() -> "已支付维修费用：".equals(title.getText().toString()));
        assertEquals(View.GONE, details.findViewById(R.id.pay_tv).getVisibility());
    }

    /** A return record whose money is due; confirming receipt completes it. */
    @Test
    public void returnRecordRefundReceived() {
        Map<String, Object> giveBack = service(signIn("13800000007"), "2", "giveBack", "");
        PersonalAfterSaleReturnDetailsActivity details = start(new Intent(app(), PersonalAfterSaleReturnDetailsActivity.class).putExtra("mId", (String) giveBack.get("id")));
        TextView refund = details.findViewById(R.id.discount_title_tv);
        // Status "giveBack" shows the refund as still due.
        waitFor(() -> "实际需退回：".equals(refund.getText().toString()));
        click(details, R.id.received_tv);
        // received_tv opens a confirm dialog first; after it is accepted, the backend sets the
        // row's status to "complete" and the title changes to "实际已退回：".
        assertEquals("是否已收到钱", message());
        confirmDialog();
        waitForToast("已确认收到");
        waitFor(() -> "实际已退回：".equals(refund.getText().toString()));
        assertEquals("complete", giveBack.get("status"));
    }

    /** A return application for a package, with the form's phone check. */
    @Test
    public void returnApplication() {
        Map<String, Object> user = signIn("13800000002");
        // The one back_category entry is the only return category on the form.
        row("dicts", "dictCode", "back_category", "text", "不想用了", "value", "1");
        // The package's cashPledge of 300 is what the return application carries as payMoney.
        Map<String, Object> combo = row("combos", "userId", user.get("id"), "name", "家里", "comboName", "基础套餐",
                "machineAmount", 1, "comboStatus", 1, "cashPledge", 300);
        row("machines", "deviceCode", "SN0001", "name", "客厅", "machineTypeName", "球机", "userComboId", combo.get("id"));
        PersonalApplyReturnActivity form = start(new Intent(app(), PersonalApplyReturnActivity.class).putExtra("mId", (String) combo.get("id")));
        click(form, R.id.confirm_btn);
        waitForToast("请选择归还类别");

        pickFirst(form);
        type(form, R.id.return_describe_tv, "搬家");
        type(form, R.id.contacts_et, "小王");
        // Every other field is filled, so the five-digit phone is the check that fails.
        type(form, R.id.contacts_telephone_et, "12345");
        type(form, R.id.contacts_address_et, "杭州市西湖区1号");
        click(form, R.id.confirm_btn);
        waitForToast("请输入正确的手机号");

        type(form, R.id.contacts_telephone_et, "13800000002");
        click(form, R.id.confirm_btn);
        waitForToast("申请归还成功，等待客服与您联系");
        Map<String, Object> service = server.store().table("services").get(0);
        assertEquals(combo.get("id"), service.get("userComboId"));
        // The stored application is built from what the app sent, so payMoney is read back as the
        // Double 300.0.
        assertEquals(300.0, (Double) service.get("payMoney"), 0);
        assertTrue(form.isFinishing());
    }
}
