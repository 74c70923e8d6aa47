package com.alvatix.shouhushen.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alvatix.shouhushen.R;

import org.junit.Test;

/** Q15 - Q18: platform entry, merchant / partner applications. */
public class Personal2PlatformTest extends Personal2Support {

    @Test
    public void merchantFormRefusesMissingFieldsWithItsOwnToasts() {
        login("13900000001", "小王");
        Activity entry = open("/personal/PersonalPlatformIntoActivity");
        waitFor(() -> entry.findViewById(R.id.apply_ll).getVisibility() == View.VISIBLE);
        entry.findViewById(R.id.merchant_ll).performClick();
        Activity form = start(shadowOf(entry).getNextStartedActivity());

        form.findViewById(R.id.apply_btn).performClick();
        assertEquals("请输入昵称", toast());
        type(form, R.id.nickName_et, "好家");
        type(form, R.id.merchant_name_et, "好家装饰");
        type(form, R.id.merchant_address_et, "人民路1号");
        type(form, R.id.contacts_et, "王经理");
        type(form, R.id.contacts_telephone_et, "12345");
        click(form, R.id.apply_btn);
        assertEquals("请输入正确的手机号", toast());
        type(form, R.id.contacts_telephone_et, "13900000001");
        click(form, R.id.apply_btn);
        assertEquals("请选择凭证上传", toast());
    }

    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(Activity activity, int id) {
        waitFor(() -> true);
        activity.findViewById(id).performClick();
    }
}
