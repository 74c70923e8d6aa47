/*
 * Tests the apply page. Before each test it signs in, seeds plans, opens the page and waits until
 * both plan cards are laid out in meal_ll. The form test fills one field at a time and presses
 * apply after each, reading the toast to show the checks run in a fixed order, and a complete form
 * opens the purchase screen. The deposit test checks that repeated taps raise only one explanation
 * dialog and that the agreement link hands a URL to a web page.
 */
package com.alvatix.shouhushen.ui.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.monitor.activity.MonitorMyUseActivity;
import com.alvatix.shouhushen.ui.monitor.dialog.MonitorDepositExplainDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Applying for a camera: the plan rules, the form's checks, the install time, the deposit note. */
public class MonitorMyUseActivityTest extends MonitorSupport {

    private MonitorMyUseActivity apply;

    @Before
    public void openApply() {
        signIn("13800000001");
        plans();
        apply = open("/monitor/MonitorMyUseActivity");
        // Plans load asynchronously; two children means both seeded plans are shown.
        waitFor(() -> ((LinearLayout) apply.findViewById(R.id.meal_ll)).getChildCount() == 2);
    }

    /**
     * Presses apply and expects exactly this toast, the first check that fails.
     */
    private void applyToasts(String expected) {
        click(apply.findViewById(R.id.apply_use_btn));
        assertEquals(expected, toast());
    }

    @Test
    public void formIsCheckedInOrderThenHandedToPurchase() {
        assertEquals("1.先申请后安装\n2.安装后激活使用", ((TextView) apply.findViewById(R.id.rule_content_tv)).getText().toString());
        TextView pledge = ((LinearLayout) apply.findViewById(R.id.meal_ll)).getChildAt(1).findViewById(R.id.pledge_type_tv);
        // The second plan card is the deposit-free one.
        assertEquals("免押", pledge.getText().toString());

        applyToasts("请输入联系人");
        type(apply, R.id.contacts_et, "张三");
        applyToasts("请输入联系电话");
        // Seven digits pass the empty check but fail the number check; the eleven-digit number
        // then passes.
        type(apply, R.id.contacts_telephone_et, "1391234");
        applyToasts("请输入正确的手机号");
        type(apply, R.id.contacts_telephone_et, "13912345678");
        applyToasts("请输入安装地址");
        type(apply, R.id.install_address_et, "杭州市西湖区1号");
        applyToasts("请选择安装时间");

        click(apply.findViewById(R.id.install_time_et));
        // Accepting the picker unchanged sets tomorrow at the current hour, formatted as
        // yyyy-MM-dd HH followed by ":00".
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH").format(tomorrow.getTime()) + ":00",
                ((EditText) apply.findViewById(R.id.install_time_et)).getText().toString());

        click(apply.findViewById(R.id.apply_use_btn));
        // The purchase screen is opened with startType 1, unlike the 2 a plan change passes.
        assertTrue(start(nextScreen()).getIntent().getExtras().getInt("startType") == 1);
    }

    @Test
    public void depositExplanationShowsOnceAndAgreementOpens() {
        click(apply.findViewById(R.id.deposit_description_tv));
        // A second tap while the dialog is up must not add another fragment tagged dialog.
        click(apply.findViewById(R.id.deposit_description_tv));
        assertTrue(apply.getSupportFragmentManager().findFragmentByTag("dialog") instanceof MonitorDepositExplainDialog);
        assertEquals(1, apply.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MonitorDepositExplainDialog).count());
        MonitorDepositExplainDialog dialog = (MonitorDepositExplainDialog) apply.getSupportFragmentManager().findFragmentByTag("dialog");
        // The know button dismisses the dialog and removes its fragment.
        click(dialog.getDialog().findViewById(R.id.monitor_deposit_know_btn));
        assertTrue(apply.getSupportFragmentManager().findFragmentByTag("dialog") == null);

        click(apply.findViewById(R.id.user_agreement_ll));
        assertEquals("http://api.service.example/agreement/userAgreement.html", start(nextScreen()).getIntent().getStringExtra("webUrl"));
    }
}
