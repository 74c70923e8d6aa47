/*
 * Shows one after-sale service record, fetched by id, and lets the user pay its assessed fee
 * through WeChat Pay. initView creates the pay-mode dialog and starts loadData, whose success
 * callback runs showData to fill the views from the view model's details bean. Tapping the pay
 * button opens the dialog with the deduct amount. Confirming pays through the view model and then
 * starts WeChat Pay tagged with EXT_DATA_AFTER_SALE_DETAILS. The EventBus subscription registered
 * in onStart receives the pay result, checks it with the server, then posts an
 * UpdatePageCallbackBean and reloads the record.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.common.DialogUtil;
import com.alvatix.shouhushen.ui.monitor.dialog.MonitorPurchasePayModeDialogFragment;
import com.alvatix.shouhushen.ui.monitor.model.WxPayCallbackBean;
import com.alvatix.shouhushen.ui.personal.model.PersonalAfterSaleDetailsModel;
import com.alvatix.shouhushen.ui.personal.model.UpdatePageCallbackBean;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalAfterSaleDetailsViewModel;
import com.alvatix.shouhushen.util.WxPayUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/personal/PersonalAfterSaleGuaranteeDetailsActivity")
public class PersonalAfterSaleGuaranteeDetailsActivity extends BaseActivity<PersonalAfterSaleDetailsViewModel> {
    /**
     * Tag passed to WxPayUtils.wxPay and compared in onPayCallbackEvent, so only payment results
     * started from this screen are handled here.
     */
    public static final String EXT_DATA_AFTER_SALE_DETAILS = "ext_data_after_sale_details";

    /**
     * Record id read from the launching intent's "mId" extra by the ARouter injector; it is used
     * for the detail load, the pay dialog and the pay-status check.
     */
    @Autowired
    String mId;

    @BindView(R.id.distribution_ll)
    ConstraintLayout distributionLl;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.merchant_name_tv)
    TextView merchantNameTv;
    @BindView(R.id.merchant_telephone_tv)
    TextView merchantTelephoneTv;
    @BindView(R.id.merchant_services_ll)
    ConstraintLayout merchantServicesLl;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.install_appointment_order_tv)
    TextView installAppointmentOrderTv;
    @BindView(R.id.install_contacts_tv)
    TextView installContactsTv;
    @BindView(R.id.install_contacts_telephone_tv)
    TextView installContactsTelephoneTv;
    @BindView(R.id.device_type_tv)
    TextView deviceTypeTv;
    @BindView(R.id.apply_time_tv)
    TextView applyTimeTv;
    @BindView(R.id.install_address_tv)
    TextView installAddressTv;
    @BindView(R.id.total_title_tv)
    TextView totalTitleTv;
    @BindView(R.id.device_type_title_tv)
    TextView deviceTypeTitleTv;
    @BindView(R.id.reason_tv)
    TextView reasonTv;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.pay_tv)
    TextView payTv;

    /**
     * Created once in initView and reused for every pay tap; its confirm listener is attached
     * there.
     */
    private MonitorPurchasePayModeDialogFragment mDialog;


    @Override
    protected PersonalAfterSaleDetailsViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalAfterSaleDetailsViewModel.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_after_sale_guarantee_details;
    }

    @Override
    protected void initView() {

        setNavigationTitle("售后详情");
        // The dialog must exist before the listener below is attached and before any pay tap
        // reaches onViewClicked.
        mDialog = new MonitorPurchasePayModeDialogFragment();
        loadData();
        //支付弹框确认支付按钮点击事件
        mDialog.setOnConfirmPayClickListener((payMode, couponId) ->
                mViewModel.serviceFeePay(PersonalAfterSaleGuaranteeDetailsActivity.this, payMode.getPaymentAmount(), couponId, () -> {
                    // Runs only after serviceFeePay succeeds, because wxPay reads the order that
                    // call stored in getCreateOrderModel.
                    mDialog.dismiss();
                    WxPayUtils.wxPay(PersonalAfterSaleGuaranteeDetailsActivity.this, mViewModel.getCreateOrderModel(), EXT_DATA_AFTER_SALE_DETAILS);
                }));
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The detail arrives asynchronously; showData runs only from this success callback because
        // getDetailsBean is filled by this request.
        mViewModel.getServiceDetail(PersonalAfterSaleGuaranteeDetailsActivity.this, mId, () -> {
            showData();
        });
    }

    /**
     * Every visibility is set explicitly on each call, so a reload after payment fully replaces
     * the previous state.
     */
    private void showData() {
        PersonalAfterSaleDetailsModel.ResultBean resultBean = mViewModel.getDetailsBean();
        nameTv.setText(resultBean.getDescription());
        installAppointmentOrderTv.setText(resultBean.getServiceSn());
        installContactsTv.setText(resultBean.getLinkmanName());
        installContactsTelephoneTv.setText(resultBean.getCellPhone());
        statusTv.setText(resultBean.getStatusName());
        applyTimeTv.setText(resultBean.getApplyTime());
        installAddressTv.setText(resultBean.getLinkmanAddress());
        reasonTv.setText(resultBean.getCategoryName());
        // The distribution block is shown only while the status is "applying".
        distributionLl.setVisibility(resultBean.getStatus().equals("applying") ? View.VISIBLE : View.GONE); //申请中状态显示分配售后信息
        merchantNameTv.setText(resultBean.getBusinessName());
        merchantTelephoneTv.setText(resultBean.getBusinessPhone());
        // The merchant block is hidden whenever no business name came back, even if a phone number
        // is present.
        if (TextUtils.isEmpty(resultBean.getBusinessName())) {
            merchantServicesLl.setVisibility(View.GONE); //无商家服务
        } else {
            merchantServicesLl.setVisibility(View.VISIBLE); //有商家服务
        }

        //有设备类型时显示设备类型
        if (TextUtils.isEmpty(resultBean.getMahcineTypeName())) {
            deviceTypeTitleTv.setVisibility(View.GONE);
            deviceTypeTv.setVisibility(View.GONE);
        } else {
            deviceTypeTitleTv.setVisibility(View.VISIBLE);
            deviceTypeTv.setVisibility(View.VISIBLE);
            deviceTypeTv.setText(resultBean.getMahcineTypeName());
        }

        // The fee views start hidden. "fee" shows the amount and the pay button, while "pay" shows
        // the paid amount without the button. Any other fee status leaves all three hidden. For
        // example, feeStatus "pay" with deductMoney 50 shows "50元" and no pay button.
        totalTv.setVisibility(View.GONE);
        totalTitleTv.setVisibility(View.GONE);
        payTv.setVisibility(View.GONE);
        if (resultBean.getFeeStatus().equals("fee")) {
            totalTv.setVisibility(View.VISIBLE);
            totalTitleTv.setVisibility(View.VISIBLE);
            payTv.setVisibility(View.VISIBLE);
            totalTitleTv.setText("评估损耗费用：");
            totalTv.setText(resultBean.getDeductMoney() + "元");
        } else if (resultBean.getFeeStatus().equals("pay")) {
            totalTv.setVisibility(View.VISIBLE);
            totalTitleTv.setVisibility(View.VISIBLE);
            totalTitleTv.setText("已支付维修费用：");
            totalTv.setText(resultBean.getDeductMoney() + "元");
        }
    }

    @OnClick({R.id.pay_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.pay_tv) {
            // Returns when the dialog is already attached, so a repeated tap does not add the same
            // fragment a second time.
            if (mDialog.isAdded()) {
                return;
            }
            // The amount is passed as text built from getDeductMoney, the same value shown in
            // totalTv.
            mDialog.initData(mId, mViewModel.getDetailsBean().getDeductMoney() + "", 0);
            mDialog.show(getSupportFragmentManager(), "tag");
        }
    }

    /**
     * 支付结果回调监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayCallbackEvent(WxPayCallbackBean event) {
        // Events from other pay flows carry a different extData and are ignored.
        if (event.getExtData().equals(EXT_DATA_AFTER_SALE_DETAILS)) {//匹配调起支付方法时的备注标识，防止影响其他支付逻辑
            // Only code 0 continues; any other code is dropped without feedback to the user.
            if (event.getPayCallbackCode() == 0) { //微信支付成功回调
                // The client-side result is checked against the server. confirmPayStatus queries
                // the order, and only a trade state of "SUCCESS" refreshes the pages.
                mViewModel.confirmPayStatus(PersonalAfterSaleGuaranteeDetailsActivity.this, mId, () -> {
                    if (mViewModel.getPayOrderModel().getTradeState().equals("SUCCESS")) { //查询订单状态       确认成功
                        //发送eventbus消息，通知刷新页面数据
                        UpdatePageCallbackBean updatePageCallbackBean = new UpdatePageCallbackBean();
                        // Other listening screens are told to refresh before this screen reloads
                        // its own record.
                        EventBus.getDefault().post(updatePageCallbackBean);
                        loadData();
                    } else {//查询支付状态 确认失败
                        showPayFailureDialog();
                    }
                }, () -> {
                    //查询支付状态 接口返回失败
                    showPayFailureDialog();
                });
            }
        }
    }

    /**
     * 显示支付失败dialog
     */
    private void showPayFailureDialog() {
        // Both a non-SUCCESS trade state and a failed status query end here with the same message.
        DialogUtil.showMessageDialog(PersonalAfterSaleGuaranteeDetailsActivity.this, false, StringUtils.getString(R.string.monitor_abnormal_msg_tips), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times during the activity's life; the check stops a second register
        // call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Registration lasts from onStart until destroy, so pay results posted while the activity
        // is stopped still reach it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
