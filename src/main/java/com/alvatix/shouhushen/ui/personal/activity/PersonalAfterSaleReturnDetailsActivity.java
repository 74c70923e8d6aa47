/*
 * Shows one after-sale return record and lets the user pay an assessed loss fee or confirm that a
 * refund was received. initView creates the pay-mode dialog, wires its confirm action and starts
 * loadData, whose callback runs showData to fill every row from mViewModel.getDetailsBean().
 * Paying goes from the dialog to serviceFeePay and then WeChat pay. The WeChat result returns as
 * an EventBus event, which triggers a server check of the trade state. Each successful payment or
 * receipt confirmation posts UpdatePageCallbackBean for other screens and calls loadData again, so
 * showData must work when run repeatedly over an already filled layout.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.common.DialogUtil;
import com.alvatix.shouhushen.ui.monitor.dialog.MonitorPurchasePayModeDialogFragment;
import com.alvatix.shouhushen.ui.monitor.model.WxPayCallbackBean;
import com.alvatix.shouhushen.ui.personal.model.PayMode;
import com.alvatix.shouhushen.ui.personal.model.PersonalAfterSaleDetailsModel;
import com.alvatix.shouhushen.ui.personal.model.UpdatePageCallbackBean;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalAfterSaleDetailsViewModel;
import com.alvatix.shouhushen.util.WxPayUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/personal/PersonalAfterSaleReturnDetailsActivity")
public class PersonalAfterSaleReturnDetailsActivity extends BaseActivity<PersonalAfterSaleDetailsViewModel> {

    /**
     * Record id that the router injector copies from the launching intent's "mId" extra; it stays
     * package-visible because the injector assigns it directly. The same id goes to the detail,
     * fee-pay, payment-check and receipt calls.
     */
    String mId;

    //-商户信息---------------------------------------------------------------------------------
    @BindView(R.id.distribution_ll)
    ConstraintLayout distributionLl;//商户服务-成功配送栏
    @BindView(R.id.merchant_name_tv)
    TextView merchantNameTv;//商家名字
    @BindView(R.id.merchant_telephone_tv)
    TextView merchantTelephoneTv;//商家手机号
    //服务卡信息
    @BindView(R.id.merchant_services_ll)
    ConstraintLayout merchantServicesLl;//商户服务栏
    @BindView(R.id.status_tv)
    TextView statusTv;//状态
    @BindView(R.id.install_name_view)
    View installNameView;//分割线
    @BindView(R.id.name_tv)
    TextView nameTv;//套餐名称
    @BindView(R.id.install_appointment_order_tv)
    TextView installAppointmentOrderTv;//服务订单号
    @BindView(R.id.install_contacts_tv)
    TextView installContactsTv;//安装联系人
    @BindView(R.id.install_contacts_telephone_tv)
    TextView installContactsTelephoneTv;//安装联系人电话
    @BindView(R.id.device_type_title_tv)
    TextView deviceTypeTitleTv;//设备类型标题
    @BindView(R.id.device_type_tv)
    TextView deviceTypeTv;//设备类型
    @BindView(R.id.apply_time_tv)
    TextView applyTimeTv;//申请时间
    @BindView(R.id.reason_title_tv)
    TextView reasonTitleTv;//原因标题
    @BindView(R.id.install_address_tv)
    TextView installAddressTv;//安装地址
    @BindView(R.id.reason_tv)
    TextView reasonTv;//原因
    //-费用信息---------------------------------------------------------------------------------
    @BindView(R.id.total_title_tv)
    TextView totalTitleTv;//金额标题
    @BindView(R.id.total_tv)
    TextView totalTv;//金额
    @BindView(R.id.discount_title_tv)
    TextView discountTitleTv;//实际需退回/实际已退回
    @BindView(R.id.discount_tv)
    TextView discountTv;//实际退回
    @BindView(R.id.received_tv)
    TextView receivedTv;//已收到钱
    @BindView(R.id.pay_tv)
    TextView payTv;//支付


    /**
     * Created once in initView and reused for every pay click; onViewClicked checks isAdded before
     * showing it again.
     */
    private MonitorPurchasePayModeDialogFragment mDialog;
    /**
     * Tag handed to WeChat pay and compared in onPayCallbackEvent, so payment results that carry
     * another screen's tag are ignored here.
     */
    public static final String EXT_DATA_AFTER_SALE_DETAILS = "ext_data_after_sale_details";

    @Override
    protected PersonalAfterSaleDetailsViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalAfterSaleDetailsViewModel.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_after_sale_return_details;
    }

    @Override
    protected void initView() {
        setNavigationTitle("售后详情");

        // The dialog and its listener must exist before any click on pay_tv, because that click
        // calls mDialog.initData.
        mDialog = new MonitorPurchasePayModeDialogFragment();
        loadData();
        mDialog.setOnConfirmPayClickListener(new MonitorPurchasePayModeDialogFragment.OnConfirmPayClickListener() {
            @Override
            public void onViewClick(PayMode payModel, String password) {
                // The amount comes from the pay mode chosen in the dialog and the password from
                // its input. The dialog is dismissed and WeChat pay is started with the view
                // model's order only when this callback runs.
                mViewModel.serviceFeePay(PersonalAfterSaleReturnDetailsActivity.this, payModel.getPaymentAmount(), password, () -> {
                    mDialog.dismiss();
                    //拉起微信支付
                    WxPayUtils.wxPay(PersonalAfterSaleReturnDetailsActivity.this, mViewModel.getCreateOrderModel(), EXT_DATA_AFTER_SALE_DETAILS);
                });

            }
        });


    }

    private void loadData() {
        // showData is reached only through this callback, so the views are filled from the details
        // the view model stores, not from a return value.
        mViewModel.getServiceDetail(PersonalAfterSaleReturnDetailsActivity.this, mId, () -> {
            showData();
        });
    }

    private void showData() {
        PersonalAfterSaleDetailsModel.ResultBean detailsBean = mViewModel.getDetailsBean();
        merchantNameTv.setText(detailsBean.getBusinessName());
        merchantTelephoneTv.setText(detailsBean.getBusinessPhone());

        nameTv.setText(detailsBean.getUserComboName());
        statusTv.setText(detailsBean.getStatusName());
        installAppointmentOrderTv.setText(detailsBean.getServiceSn());
        installContactsTv.setText(detailsBean.getLinkmanName());
        installContactsTelephoneTv.setText(detailsBean.getCellPhone());


        // TextUtils.isEmpty is true for both null and "", so a record with no device type hides
        // the title and the value together instead of leaving an empty row.
        if (TextUtils.isEmpty(detailsBean.getMahcineTypeName())) {
            deviceTypeTitleTv.setVisibility(View.GONE);
            deviceTypeTv.setVisibility(View.GONE);
        } else {
            deviceTypeTitleTv.setVisibility(View.VISIBLE);
            deviceTypeTv.setVisibility(View.VISIBLE);
            deviceTypeTv.setText(detailsBean.getMahcineTypeName());
        }

        applyTimeTv.setText(detailsBean.getApplyTime());
        installAddressTv.setText(detailsBean.getLinkmanAddress());
        reasonTv.setText(detailsBean.getDescription());
        // The description row follows the same rule and is shown only when the text is non-empty.
        reasonTv.setVisibility(TextUtils.isEmpty(detailsBean.getDescription()) ? View.GONE : View.VISIBLE);
        reasonTitleTv.setVisibility(TextUtils.isEmpty(detailsBean.getDescription()) ? View.GONE : View.VISIBLE);


        // The delivery bar appears only for status "applying", and the merchant block appears only
        // when a business name is present.
        distributionLl.setVisibility(detailsBean.getStatus().equals("applying") ? View.VISIBLE : View.GONE);
        merchantServicesLl.setVisibility(TextUtils.isEmpty(detailsBean.getBusinessName()) ? View.GONE : View.VISIBLE);


        // All fee views are hidden first because showData runs again after a payment or receipt;
        // otherwise a pay button left from an earlier "fee" state would stay visible. An empty or
        // unknown feeStatus keeps the whole block hidden.
        totalTv.setVisibility(View.GONE);
        totalTitleTv.setVisibility(View.GONE);
        payTv.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(detailsBean.getFeeStatus())) {
            // feeStatus "fee" shows the assessed amount plus the pay button, while "pay" shows the
            // paid amount without the button; for example, deductMoney 12.5 displays "12.5元" under
            // either title.
            if (detailsBean.getFeeStatus().equals("fee")) {//未支付
                totalTv.setVisibility(View.VISIBLE);
                totalTitleTv.setVisibility(View.VISIBLE);
                payTv.setVisibility(View.VISIBLE);
                totalTitleTv.setText("评估损耗费用：");
                totalTv.setText(detailsBean.getDeductMoney() + "元");
            } else if (detailsBean.getFeeStatus().equals("pay")) {//已支付
                totalTv.setVisibility(View.VISIBLE);
                totalTitleTv.setVisibility(View.VISIBLE);
                totalTitleTv.setText("已支付损耗费用：");
                totalTv.setText(detailsBean.getDeductMoney() + "元");
            }
        }

        // This is the same reset as for the fee block; the amount text is set even while hidden,
        // so each status only changes visibility and the title.
        receivedTv.setVisibility(View.GONE);
        discountTitleTv.setVisibility(View.GONE);
        discountTv.setVisibility(View.GONE);
        discountTv.setText(detailsBean.getPayMoney() + "元");
        // Status "giveBack" shows the amount still to be returned together with the received
        // button, and "complete" shows the returned amount with no button. Any other status keeps
        // the refund block hidden.
        if (detailsBean.getStatus().equals("giveBack")) {
            discountTitleTv.setText("实际需退回：");
            receivedTv.setVisibility(View.VISIBLE);
            discountTv.setVisibility(View.VISIBLE);
            discountTitleTv.setVisibility(View.VISIBLE);
        } else if (detailsBean.getStatus().equals("complete")) {
            discountTitleTv.setText("实际已退回：");
            discountTitleTv.setVisibility(View.VISIBLE);
            discountTv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.pay_tv, R.id.received_tv,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_tv:
                // A DialogFragment that is still attached is not shown again, because adding the
                // same fragment twice to the FragmentManager throws IllegalStateException.
                if (mDialog.isAdded()) {
                    return;
                }
                //扣费支付
                mDialog.initData(mId, mViewModel.getDetailsBean().getDeductMoney() + "", 0);
                mDialog.show(getSupportFragmentManager(), "tag");
                break;
            case R.id.received_tv:
                // moneyOk runs only after the user confirms the message dialog. On success other
                // screens get an update event and this page reloads, which hides the received
                // button once the status is no longer "giveBack".
                DialogUtil.showMessageDialog(this, "是否已收到钱", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.moneyOk(PersonalAfterSaleReturnDetailsActivity.this,mId,()->{
                            UpdatePageCallbackBean updatePageCallbackBean = new UpdatePageCallbackBean();
                            EventBus.getDefault().post(updatePageCallbackBean);
                            loadData();
                        });
                    }
                });
                break;
        }
    }

    //微信回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayCallbackEvent(WxPayCallbackBean event) {
        // Delivered on the main thread, so the handler may touch views. Only results tagged for
        // this screen with code 0 are handled; all others are dropped silently. confirmPayStatus
        // then checks the payment with the server: trade state "SUCCESS" posts the update event
        // and reloads, while any other state or the failure callback shows the abnormal-payment
        // dialog.
        if (event.getExtData().equals(EXT_DATA_AFTER_SALE_DETAILS) && event.getPayCallbackCode() == 0) {
            //确认支付状态
            mViewModel.confirmPayStatus(PersonalAfterSaleReturnDetailsActivity.this, mId, () -> {
                if (mViewModel.getPayOrderModel().getTradeState().equals("SUCCESS")) {
                    UpdatePageCallbackBean updatePageCallbackBean = new UpdatePageCallbackBean();
                    EventBus.getDefault().post(updatePageCallbackBean);
                    loadData();
                } else {
                    showPayFailureDialog();
                }
            }, () -> {
                showPayFailureDialog();
            });
        }
    }

    private void showPayFailureDialog() {
        // Shows the monitor_abnormal_msg_tips text; its click listener does nothing further.
        DialogUtil.showMessageDialog(this, false, StringUtils.getString(R.string.monitor_abnormal_msg_tips), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground and EventBus throws on a second
        // registration, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering in onDestroy rather than onStop keeps the activity subscribed while WeChat
        // covers it during payment, so the result event still arrives.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
