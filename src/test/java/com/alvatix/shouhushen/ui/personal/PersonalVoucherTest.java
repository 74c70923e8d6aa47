/*
 * Covers a customer redeeming a voucher at a merchant and the merchant's review of it. It also
 * covers the customer-service call from voucher details. merchant() creates a merchant whose
 * application is accepted, so the merchant appears in the picker. The customer is then signed in
 * to act. The tests sign the merchant back in to see the review list. A voucher's useStatus moves
 * from toBeUsed to auditB when redeemed, then to used when the merchant accepts it. Each step is
 * checked both on the stored row and on screen.
 */
package com.alvatix.shouhushen.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.ui.personal.activity.PersonalVoucherDetailsActivity;

import java.util.Map;

import org.junit.Test;

/** My vouchers, redeeming one at a merchant, the merchant's review. */
public class PersonalVoucherTest extends PersonalSupport {

    private Map<String, Object> voucher(Object userId, String status) {
        // useRules holds a backslash followed by n as two characters, not a line break.
        return row("vouchers", "userId", userId, "typeName", "消费券", "fullDescribe", "满1000减100", "money", 100,
                "useSkills", "装修可用", "startTime", "2024-01-01", "endTime", "2030-12-31", "useStatus", status,
                "kimsVolumeCode", "KV001", "useRules", "1.到店使用\\n2.不找零");
    }

    @Test
    public void aVoucherRedeemedAtAMerchantWaitsForItsReview() {
        // The merchant is created first, and the customer's signIn right after makes the customer
        // the active user.
        Map<String, Object> merchant = merchant();
        Map<String, Object> me = signIn("13900000001", "nickname", "小王");
        Map<String, Object> v = voucher(me.get("id"), "toBeUsed");
        Activity list = open("/personal/PersonalVoucherActivity");
        waitForText(list, "满1000减100");
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        itemView(rows, 0).findViewById(R.id.use_tv).performClick();
        Activity details = start(nextScreen());
        waitForText(details, "KV001");

        click(details, R.id.use_btn);
        // Using the voucher without choosing a merchant is refused first.
        assertEquals("请选择商家", toast());

        click(details, R.id.available_merchants_cl);
        Activity merchants = start(nextScreen());
        waitForText(merchants, "好家装饰");
        itemView(merchants.findViewById(R.id.recycler_view), 0).performClick();
        // The merchant picker's result is passed back to the details screen, which launched it for
        // a result.
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivityForResult().intent,
                shadowOf(merchants).getResultCode(), shadowOf(merchants).getResultIntent());
        // The picked merchant's address appears once the result is handled.
        waitForText(details, "人民路1号");
        click(details, R.id.use_btn);
        assertEquals("请选择凭证上传", toast());

        pickImage(details, R.id.image_rv);
        click(details, R.id.use_btn);
        waitForToast("申请成功，等待工作人员审核");
        // After a successful redeem, the use button is hidden.
        waitFor(() -> details.findViewById(R.id.use_btn).getVisibility() == View.GONE);
        assertEquals("auditB", v.get("useStatus"));
        // The voucher list screen behind the details screen switches its pager to tab 1.
        waitFor(() -> ((ViewPager) list.findViewById(R.id.content_vp)).getCurrentItem() == 1);

        signIn(merchant);
        // Once the merchant is signed in again, the merchant's review list shows the customer's
        // name.
        waitForText(open("/personal/PersonalVoucherServiceListActivity"), "小王");
    }

    @Test
    public void merchantAcceptsARedeemedVoucher() {
        Map<String, Object> merchant = merchant();
        Map<String, Object> customer = signIn("13900000001", "nickname", "小王");
        Map<String, Object> v = voucher(customer.get("id"), "auditB");
        // The voucher is set up as already redeemed at this merchant, with a purchase proof and
        // time, so it appears on the merchant's first tab.
        v.put("merchantsUserId", merchant.get("id"));
        v.put("buyRecord", "files/proof.jpg");
        v.put("buyTime", "2024-05-01 10:00:00");

        signIn(merchant);
        Activity list = open("/personal/PersonalVoucherServiceListActivity");
        waitForText(list, "小王");
        ViewPager pages = list.findViewById(R.id.content_vp);
        RecyclerView rows = pages.getChildAt(0).findViewById(R.id.recycler_view);
        itemView(rows, 0).performClick();
        Activity details = start(nextScreen());
        waitForText(details, "2024-05-01 10:00:00");
        waitForText(details, "13900000001");

        details.findViewById(R.id.confirm_btn).performClick();
        confirmDialog();
        // After accepting, the confirm button is hidden and the voucher's status changes to used.
        waitFor(() -> details.findViewById(R.id.confirm_btn).getVisibility() == View.GONE);
        assertEquals("used", v.get("useStatus"));
        // The accepted voucher moves the list to tab 1, where the customer's name appears again.
        waitFor(() -> pages.getCurrentItem() == 1);
        waitForText(list, "小王");
    }

    @Test
    public void customerServiceIsCalledOnceThePhonePermissionIsGiven() {
        Map<String, Object> me = signIn("13900000001", "nickname", "小王");
        Map<String, Object> v = voucher(me.get("id"), "toBeUsed");
        Activity details = start(new Intent(app(), PersonalVoucherDetailsActivity.class).putExtra("mId", (String) v.get("id")));
        click(details, R.id.contact_service_tv);
        // The permission result is delivered by hand with request code 1222, and every entry is 0
        // (PackageManager.PERMISSION_GRANTED).
        shadowOf(details).grantPermissions(AppConstant.PHONE_PERMISSION);
        details.onRequestPermissionsResult(1222, AppConstant.PHONE_PERMISSION, new int[]{0, 0, 0, 0});
        // No service number is saved yet, so the call is refused with a toast.
        assertEquals("未获取到手机号码！", toast());

        // Once a number is saved under service_tel in the "shouhushen" preferences, the next tap
        // starts an ACTION_CALL to it.
        app().getSharedPreferences("shouhushen", Context.MODE_PRIVATE).edit().putString("service_tel", "400-100-2000").commit();
        click(details, R.id.contact_service_tv);
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-100-2000", call.getDataString());
    }
}
