package com.alvatix.shouhushen.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvatix.shouhushen.R;

import java.util.Map;

import org.junit.Test;

/** Q31 - Q36: my vouchers, redeeming one at a merchant, the merchant's review. */
public class Personal2VoucherTest extends Personal2Support {

    private Map<String, Object> voucher(Object userId, String status) {
        return insert("vouchers", "userId", userId, "typeName", "消费券", "fullDescribe", "满1000减100", "money", 100,
                "useSkills", "装修可用", "startTime", "2024-01-01", "endTime", "2030-12-31", "useStatus", status,
                "kimsVolumeCode", "KV001", "useRules", "1.到店使用\\n2.不找零");
    }

    @Test
    public void redeemingNeedsAMerchantAndProof() {
        Map<String, Object> me = login("13900000001", "小王");
        voucher(me.get("id"), "toBeUsed");
        Activity list = open("/personal/PersonalVoucherActivity");
        waitForText(list, "满1000减100");
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        row(rows, 0).findViewById(R.id.use_tv).performClick();
        Activity details = start(shadowOf(list).getNextStartedActivity());
        waitForText(details, "KV001");

        details.findViewById(R.id.use_btn).performClick();
        assertEquals("请选择商家", toast());
    }

    @Test
    public void merchantAcceptsARedeemedVoucher() {
        Map<String, Object> merchant = login("13900000002", "好家");
        insert("applications", "userId", merchant.get("id"), "type", "merchants", "status", "succeed", "companyName", "好家装饰", "companyAddress", "人民路1号");
        Map<String, Object> customer = login("13900000001", "小王");
        Map<String, Object> v = voucher(customer.get("id"), "auditB");
        v.put("merchantsUserId", merchant.get("id"));
        v.put("buyRecord", "files/proof.jpg");
        v.put("buyTime", "2024-05-01 10:00:00");

        switchTo(merchant);
        Activity list = open("/personal/PersonalVoucherServiceListActivity");
        waitForText(list, "小王");
        ViewPager pages = list.findViewById(R.id.content_vp);
        RecyclerView rows = pages.getChildAt(0).findViewById(R.id.recycler_view);
        row(rows, 0).performClick();
        Activity details = start(shadowOf(list).getNextStartedActivity());
        waitForText(details, "2024-05-01 10:00:00");
        waitForText(details, "13900000001");

        details.findViewById(R.id.confirm_btn).performClick();
        confirmDialog();
        waitFor(() -> details.findViewById(R.id.confirm_btn).getVisibility() == View.GONE);
        assertEquals("used", v.get("useStatus"));
        waitFor(() -> pages.getCurrentItem() == 1);
        waitForText(list, "小王");
    }
}
