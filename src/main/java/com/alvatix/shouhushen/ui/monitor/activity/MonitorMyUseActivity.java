/*
 * Loads a combo's details through the view model, then shows its rule text and one row per plan.
 * It collects contact, phone, address and install time, and forwards the filled-in bean to a
 * purchase screen. initView builds the deposit dialog and the picker before loadData, so the load
 * callback and later clicks find them ready. mCalendar and mDateFormat are shared: the click
 * handler seeds the picker from the current text, and the picker callback writes the chosen time
 * back. An OK result from the purchase screen for request 19 closes this screen.
 */
package com.alvatix.shouhushen.ui.monitor.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.ui.monitor.dialog.MonitorDepositExplainDialog;
import com.alvatix.shouhushen.ui.monitor.viewmodel.MonitorMyUseViewModel;
import com.alvatix.shouhushen.util.KeyboardUtils;
import com.alvatix.shouhushen.util.RegularUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@Route(path = "/monitor/MonitorMyUseActivity")
public class MonitorMyUseActivity extends BaseActivity<MonitorMyUseViewModel> {

    @BindView(R.id.rule_content_tv)
    TextView ruleContentTv;
    @BindView(R.id.meal_ll)
    LinearLayout mealLl;
    @BindView(R.id.install_address_et)
    EditText installAddressEt;
    @BindView(R.id.install_time_et)
    EditText installTimeEt;
    @BindView(R.id.contacts_et)
    EditText contactsEt;
    @BindView(R.id.contacts_telephone_et)
    EditText contactsTelephoneEt;

    /**
     * Reused across every picker opening, so it carries the last parsed or advanced time from one
     * opening to the next.
     */
    private Calendar mCalendar;
    /**
     * Parses the install-time text and formats picked dates; it has no minute field, and
     * DateFormat.parse(String) ignores the trailing ":00" that the callback appends.
     */
    private SimpleDateFormat mDateFormat;
    /**
     * Kept as a builder; each tap calls build() and shows a newly built picker configured from it.
     */
    private TimePickerBuilder mPicker;
    /**
     * 押金说明弹窗
     */
    private MonitorDepositExplainDialog monitorDepositExplainDialog;

    @Override
    protected int getContentView() {
        return R.layout.monitor_activity_my_use;
    }

    @Override
    protected MonitorMyUseViewModel getViewModel() {
        return new ViewModelProvider(this).get(MonitorMyUseViewModel.class);
    }

    @Override
    protected void initView() {
        setNavigationTitle("申请摄像机");

        // Created once and reused; the isAdded check in onViewClicked depends on this single
        // instance.
        monitorDepositExplainDialog = new MonitorDepositExplainDialog();

        initPickerView();

        loadData();
    }

    private void loadData() {
        // showData runs as the callback handed to getComBoDetails, so it reads the bean only after
        // the view model has stored it.
        mViewModel.getComBoDetails(this, () -> showData());
    }

    private void showData() {
        // The content carries the two-character sequence backslash-n, which is turned into real
        // line breaks here.
        ruleContentTv.setText(mViewModel.getmBean().getResult().getContent().replace("\\n", "\n"));
        // Appends rather than replaces, and setMealList then rebuilds the rows from the whole
        // list.
        mViewModel.mealList.addAll(mViewModel.getmBean().getResult().getComboList());
        setMealList();
    }

    private void setMealList() {
        // Clears old rows first, so the container holds exactly one row per entry in mealList.
        mealLl.removeAllViews();
        for (int i = 0; i < mViewModel.mealList.size(); i++) {
            // Passing mealLl with attach false gives the row this parent's layout params; addView
            // attaches it at the end of the loop body.
            View view = LayoutInflater.from(MonitorMyUseActivity.this).inflate(R.layout.monitor_recycler_item_my_use_meal, mealLl, false);
            TextView nameTv = view.findViewById(R.id.name_tv);
            TextView dataQuantityTv = view.findViewById(R.id.data_quantity_tv);
            TextView pledgeTypeTv = view.findViewById(R.id.pledge_type_tv);
            nameTv.setText(mViewModel.mealList.get(i).getName());
            dataQuantityTv.setText(mViewModel.mealList.get(i).getDataQuantityText());
            // Only pledgeType 1 is treated as deposit-free and shown in the main color; every
            // other value, including 0, gets the other label and the default color.
            pledgeTypeTv.setText(mViewModel.mealList.get(i).getPledgeType() == 1 ? "免押" : "不免押");
            if (mViewModel.mealList.get(i).getPledgeType() == 1) {
                pledgeTypeTv.setTextColor(getResources().getColor(R.color.common_main_color));
            } else {
                pledgeTypeTv.setTextColor(getResources().getColor(R.color.common_text_default_color));
            }
            mealLl.addView(view);
        }
    }

    @OnClick({R.id.deposit_description_tv, R.id.user_agreement_ll, R.id.apply_use_btn, R.id.install_time_et, R.id.select_time_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.deposit_description_tv:
                // Returns while the dialog is still attached, so a second tap does not show the
                // same fragment twice.
                if (monitorDepositExplainDialog.isAdded()) {
                    return;
                }
                monitorDepositExplainDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.user_agreement_ll:
                ARouter.getInstance()
                        .build("/personal/AgreementWebViewActivity")
                        .withString("webUrl", "http://api.service.example/agreement/userAgreement.html")
                        .withString("navigationTitle", "服务协议")
                        .navigation(this);
                break;
            case R.id.apply_use_btn:
                openPurchase();
                break;
            case R.id.install_time_et:
            case R.id.select_time_iv:
                // With text present, the picker opens at that time; if parsing fails, the
                // exception is only printed and the calendar keeps its previous value.
                if (!TextUtils.isEmpty(installTimeEt.getText().toString())) {
                    try {
                        mCalendar.setTime(mDateFormat.parse(installTimeEt.getText().toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // With the field empty, the calendar is reset to now and moved one day on;
                    // lenient Calendar rolls day 31 plus 1 into the next month, and the current
                    // hour is kept. Each opening with an empty field therefore starts at tomorrow.
                    mCalendar.setTimeInMillis(System.currentTimeMillis());
                    mCalendar.set(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH) + 1);
                }
                // Closes the soft keyboard before the picker is shown.
                KeyboardUtils.closeKeyboard(this);
                // The picker is seeded from mCalendar on every opening, so it reflects the parse
                // or advance done just above.
                mPicker.setDate(mCalendar);
                mPicker.build().show();
                break;
        }
    }

    private void openPurchase() {
        // The checks run in this order, and the first failing one shows its toast and stops; the
        // phone number must be non-empty before its format is tested by RegularUtils.
        if (TextUtils.isEmpty(contactsEt.getText().toString())) {
            ToastUtils.showLong("请输入联系人");
        } else if (TextUtils.isEmpty(contactsTelephoneEt.getText().toString())) {
            ToastUtils.showLong("请输入联系电话");
        } else if (!RegularUtils.checkIsPhoneNumber(contactsTelephoneEt.getText().toString())) {
            ToastUtils.showLong("请输入正确的手机号");
        } else if (TextUtils.isEmpty(installAddressEt.getText().toString())) {
            ToastUtils.showLong("请输入安装地址");
        } else if (TextUtils.isEmpty(installTimeEt.getText().toString())) {
            ToastUtils.showLong("请选择安装时间");
        } else if (mViewModel.getmBean() != null) {
            // The form values are written into the loaded bean's result, so they travel to the
            // purchase screen inside the parcelable.
            mViewModel.getmBean().getResult().setContacts(contactsEt.getText().toString());
            mViewModel.getmBean().getResult().setTelephone(contactsTelephoneEt.getText().toString());
            mViewModel.getmBean().getResult().setAddress(installAddressEt.getText().toString());
            mViewModel.getmBean().getResult().setInstallTime(installTimeEt.getText().toString());
            // Request code 19 must match the check in onActivityResult; startType 1 is passed
            // through as it stands.
            ARouter.getInstance()
                    .build("/monitor/MonitorPurchaseActivity")
                    .withParcelable("monitorPurchaseMealDetailsModel", mViewModel.getmBean())
                    .withInt("startType", MonitorPurchaseActivity.START_TYPE_MY_USE_PURCHASE)
                    .navigation(MonitorMyUseActivity.this, MonitorPurchaseActivity.REQUEST_CODE);
        }
    }

    private void initPickerView() {
        mCalendar = Calendar.getInstance();
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH");
        mPicker = new TimePickerBuilder(this, (date, v) -> {
            // The chosen date is formatted down to the hour, and ":00" is appended so the field
            // shows whole hours only, e.g. hour 14 gives text ending "14:00".
            installTimeEt.setText(mDateFormat.format(date) + ":00");
        }).setType(new boolean[]{true, true, true, true, false, false});
        mPicker.setOutSideColor(getResources().getColor(R.color.transparent));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 19 finishes this screen; a cancel leaves the filled-in
        // form as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == MonitorPurchaseActivity.REQUEST_CODE) {
            finish();
        }
    }
}
