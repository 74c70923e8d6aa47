/*
 * Drives the platform entry screen through its merchant and partner application forms against a
 * test server, whose tables the tests read and change directly. Each test goes through
 * applicationForm to sign a user in and open one form. It submits the form repeatedly, filling one
 * more field each time, so each validation toast can be checked in turn. It then checks the stored
 * application row and reopens the entry screen to see the status text for that row. The first row
 * of the applications table is taken to be the one just submitted.
 */
package com.alvatix.shouhushen.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.personal.activity.PersonalPlatformIntoApplySuccessActivity;

import java.util.Map;

import org.junit.Test;

/** Platform entry, merchant / partner applications. */
public class PersonalPlatformTest extends PersonalSupport {

    /** A user opens the platform entry and, once it offers them, one of its applications. */
    private Activity applicationForm(int choice) {
        signIn("13900000001", "nickname", "小王");
        Activity entry = open("/personal/PersonalPlatformIntoActivity");
        // The click waits until apply_ll is visible, so the choice is made on the loaded entry
        // screen.
        waitFor(() -> entry.findViewById(R.id.apply_ll).getVisibility() == View.VISIBLE);
        entry.findViewById(choice).performClick();
        // The tapped choice starts the form screen, and it is launched here so the caller gets the
        // live form.
        return start(nextScreen());
    }

    @Test
    public void merchantApplicationIsCheckedSubmittedAndReported() {
        Activity form = applicationForm(R.id.merchant_ll);

        // With every field empty, the nickname prompt comes first, which shows the nickname is
        // checked before the other fields.
        form.findViewById(R.id.apply_btn).performClick();
        assertEquals("请输入昵称", toast());
        type(form, R.id.nickName_et, "好家");
        type(form, R.id.merchant_name_et, "好家装饰");
        type(form, R.id.merchant_address_et, "人民路1号");
        type(form, R.id.contacts_et, "王经理");
        // A five-digit number fails the phone check. The valid number typed next lets validation
        // move on.
        type(form, R.id.contacts_telephone_et, "12345");
        click(form, R.id.apply_btn);
        assertEquals("请输入正确的手机号", toast());
        type(form, R.id.contacts_telephone_et, "13900000001");
        click(form, R.id.apply_btn);
        // Once all text is valid, the missing proof image is the only check left.
        assertEquals("请选择凭证上传", toast());

        pickImage(form, R.id.image_rv);
        click(form, R.id.apply_btn);
        // A successful submission finishes the form.
        waitFor(form::isFinishing);
        Map<String, Object> application = server.store().table("applications").get(0);
        assertEquals("好家装饰", application.get("companyName"));
        assertEquals("merchants", application.get("type"));
        // merchantsPhoto holds "user/" followed by the id of the first files row, so the picked
        // picture was uploaded and its id was stored in the application.
        assertEquals("user/" + server.store().table("files").get(0).get("id"), application.get("merchantsPhoto"));
        assertEquals(PersonalPlatformIntoApplySuccessActivity.class.getName(), nextScreen().getComponent().getClassName());

        // The status is changed on the stored row in place, so the next load of the entry screen
        // sees the application as accepted.
        application.put("status", "succeed");
        Activity again = open("/personal/PersonalPlatformIntoActivity");
        waitForText(again, "你已成为我们的合作商家");
    }

    @Test
    public void partnerApplicationChecksTheIdCard() {
        Activity form = applicationForm(R.id.promotion_ll);
        type(form, R.id.nickName_et, "小王");
        type(form, R.id.contacts_et, "王小明");
        type(form, R.id.contacts_telephone_et, "13900000001");
        // The form rejects this number and accepts the one typed further down.
        type(form, R.id.identity_et, "110101199003071234");
        click(form, R.id.apply_btn);
        assertEquals("请输入正确的身份证号码", toast());

        type(form, R.id.identity_et, "11010119900307803X");
        pickImage(form, R.id.image_rv);
        click(form, R.id.apply_btn);
        // The partner form reports success with a toast, while the merchant form opens the success
        // screen.
        waitForToast("申请成功，等待工作人员与您联系");
        assertEquals("partner", server.store().table("applications").get(0).get("type"));
        // The stored partner application keeps its default status, so the entry screen shows the
        // pending-review text.
        waitForText(open("/personal/PersonalPlatformIntoActivity"), "工作人员审核中");
    }
}
