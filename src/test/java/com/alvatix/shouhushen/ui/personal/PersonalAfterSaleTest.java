package com.alvatix.shouhushen.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.personal.activity.PersonalAfterSaleApplyActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalApplyReturnActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** P9-P13: after-sale list, repair and return applications, record details and fee payment. */
public class PersonalAfterSaleTest extends PersonalServiceSupport {

    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void pickFirst(Activity activity) {
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        waitFor(() -> grid.getAdapter().getItemCount() > 0 && grid.findViewHolderForAdapterPosition(0) != null);
        click(grid.findViewHolderForAdapterPosition(0).itemView);
    }

    /** P10: the form's checks, then a repair application the stand-in keeps. */
    @Test
    public void repairApplication() {
        signIn("13800000001");
        row("dicts", "dictCode", "maintain_category", "text", "无法开机", "value", "1");
        PersonalAfterSaleApplyActivity form = start(PersonalAfterSaleApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalAfterSaleApplyActivity.class));
        click(form, R.id.after_sale_apply_btn);
        assertEquals("请输入选择故障类别", toast());

        pickFirst(form);
        fill(form, R.id.fault_describe_et, "画面黑屏");
        fill(form, R.id.contacts_et, "小王");
        fill(form, R.id.contacts_telephone_et, "13800000001");
        click(form, R.id.after_sale_apply_btn);
        assertEquals("请输入地址", toast());

        fill(form, R.id.address_et, "杭州市西湖区1号");
        click(form, R.id.after_sale_apply_btn);
        waitForToast("申请维修成功，等待客服与您联系");
        List<Map<String, Object>> services = server.store().table("services");
        assertEquals("无法开机", services.get(0).get("categoryName"));
        assertEquals("1", services.get(0).get("type"));
        assertTrue(form.isFinishing());
    }

    /** P13: a return application for a package, with the form's phone check. */
    @Test
    public void returnApplication() {
        Map<String, Object> user = signIn("13800000002");
        row("dicts", "dictCode", "back_category", "text", "不想用了", "value", "1");
        Map<String, Object> combo = row("combos", "userId", user.get("id"), "name", "家里", "comboName", "基础套餐",
                "machineAmount", 1, "comboStatus", 1, "cashPledge", 300);
        row("machines", "deviceCode", "SN0001", "name", "客厅", "machineTypeName", "球机", "userComboId", combo.get("id"));
        PersonalApplyReturnActivity form = start(PersonalApplyReturnActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalApplyReturnActivity.class).putExtra("mId", (String) combo.get("id")));
        click(form, R.id.confirm_btn);
        assertEquals("请选择归还类别", toast());

        pickFirst(form);
        fill(form, R.id.return_describe_tv, "搬家");
        fill(form, R.id.contacts_et, "小王");
        fill(form, R.id.contacts_telephone_et, "12345");
        fill(form, R.id.contacts_address_et, "杭州市西湖区1号");
        click(form, R.id.confirm_btn);
        assertEquals("请输入正确的手机号", toast());

        fill(form, R.id.contacts_telephone_et, "13800000002");
        click(form, R.id.confirm_btn);
        waitForToast("申请归还成功，等待客服与您联系");
        Map<String, Object> service = server.store().table("services").get(0);
        assertEquals(combo.get("id"), service.get("userComboId"));
        assertEquals(300.0, (Double) service.get("payMoney"), 0);
        assertTrue(form.isFinishing());
    }
}
