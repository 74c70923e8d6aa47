/*
 * Changes the signed-in user's phone: a five-digit number is refused before a code is sent, the
 * new number then gets a code, a wrong code leaves the screen open, and the right one finishes it.
 */
package com.alvatix.shouhushen.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.alvatix.shouhushen.AccountSupport;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.util.PreferencesUtils;

import java.util.Map;

import org.junit.Test;

/** Change the bound phone with an SMS code. */
public class PersonalChangePhoneTest extends AccountSupport {

    @Test
    public void newPhoneNeedsAValidNumberAndItsSmsCode() {
        Map<String, Object> user = login("13800000003");
        Activity activity = open("/personal/PersonalChangePhoneActivity");
        TextView phone = activity.findViewById(R.id.phone_et);
        TextView code = activity.findViewById(R.id.code_et);
        TextView codeTv = activity.findViewById(R.id.code_tv);

        phone.setText("12345");
        codeTv.performClick();
        waitForToast("请输入正确的手机号码！");

        phone.setText("13900000003");
        codeTv.performClick();
        // The code label ending in "s" shows the countdown began, that is, a code was sent to this
        // number.
        waitFor(() -> codeTv.getText().toString().endsWith("s"));
        String sent = smsCode("13900000003");

        code.setText(otherCode(sent));
        activity.findViewById(R.id.confirm_btn).performClick();
        waitForToast("验证码错误");
        assertFalse(activity.isFinishing());

        code.setText(sent);
        activity.findViewById(R.id.confirm_btn).performClick();
        waitFor(activity::isFinishing);
        assertEquals("修改成功", toast());
        // Both the saved mobile preference and the user's backend row now hold the new number; the
        // row is the same map returned by login, so the server's change shows in it directly.
        assertEquals("13900000003", PreferencesUtils.getString(activity, "mobile"));
        assertEquals("13900000003", user.get("mobile"));
    }
}
