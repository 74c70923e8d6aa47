/*
 * Shows one order's details, fetched by id, and lets the user pay for it through WeChat or cancel
 * it. initView builds the pay-mode dialog and calls loadData, which asks the view model for the
 * order and fills the views in showData; the pay and cancel buttons show only when the loaded
 * details flag them. Paying first asks the server for the order's trade state, then sends a WeChat
 * PayReq tagged with an extData marker. The result comes back as a WxPayCallbackBean over
 * EventBus, which this activity listens to from onStart to onDestroy; a confirmed success reloads
 * the page and posts an UpdatePageCallbackBean. The view model holds the state shared between
 * these steps: the details bean, the create-order model and the pay-order model.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.common.DialogUtil;
import com.alvatix.shouhushen.ui.monitor.dialog.MonitorPurchasePayModeDialogFragment;
import com.alvatix.shouhushen.ui.monitor.model.WxPayCallbackBean;
import com.alvatix.shouhushen.ui.personal.model.PayMode;
import com.alvatix.shouhushen.ui.personal.model.UpdatePageCallbackBean;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalMyOrderDetailsViewModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/personal/PersonalMyOrderDetailsActivity")
public class PersonalMyOrderDetailsActivity extends BaseActivity<PersonalMyOrderDetailsViewModel> {
    /**
     * Order id, filled by ARouter field injection from the route's extras; loadData and
     * cancelOrder both send it.
     */
    @Autowired
    String mId;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.merchant_services_ll)
    ConstraintLayout merchantServicesLl;
    @BindView(R.id.merchant_tv)
    TextView merchantTv;
    @BindView(R.id.merchant_telephone_tv)
    TextView merchantTelephoneTv;
    @BindView(R.id.merchant_address_tv)
    TextView merchantAddressTv;
    @BindView(R.id.install_appointment_order_tv)
    TextView installAppointmentOrderTv;
    @BindView(R.id.flow_tv)
    TextView flowTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.install_install_time_tv)
    TextView installInstallTimeTv;
    @BindView(R.id.install_device_num_tv)
    TextView installDeviceNumTv;
    @BindView(R.id.install_address_tv)
    TextView installAddressTv;
    @BindView(R.id.merchant_status_tv)
    TextView merchantStatusTv;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.install_name_view)
    View installNameView;
    @BindView(R.id.install_install_time_title_tv)
    TextView installInstallTimeTitleTv;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;
    @BindView(R.id.install_contacts_tv)
    TextView installContactsTv;
    @BindView(R.id.install_contacts_telephone_tv)
    TextView installContactsTelephoneTv;
    @BindView(R.id.install_address_title_tv)
    TextView installAddressTitleTv;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.install_meal_tv)
    TextView installMealTv;
    @BindView(R.id.merchant_address_title_tv)
    TextView merchantAddressTitleTv;
    @BindView(R.id.install_meal_title_tv)
    TextView installMealTitleTv;
    @BindView(R.id.order_time_title_tv)
    TextView orderTimeTitleTv;
    @BindView(R.id.install_contacts_title_tv)
    TextView installContactsTitleTv;
    @BindView(R.id.total_title_tv)
    TextView totalTitleTv;
    @BindView(R.id.flow_title_tv)
    TextView flowTitleTv;
    @BindView(R.id.merchant_services_title_view)
    View merchantServicesTitleView;
    @BindView(R.id.deposit_tv)
    TextView depositTv;
    @BindView(R.id.deposit_title_tv)
    TextView depositTitleTv;
    @BindView(R.id.discount_tv)
    TextView discountTv;
    @BindView(R.id.discount_title_tv)
    TextView discountTitleTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.merchant_services_title_tv)
    TextView merchantServicesTitleTv;
    @BindView(R.id.install_appointment_order_title_tv)
    TextView installAppointmentOrderTitleTv;
    @BindView(R.id.order_details_title_tv)
    TextView orderDetailsTitleTv;
    @BindView(R.id.install_device_num_title_tv)
    TextView installDeviceNumTitleTv;
    @BindView(R.id.distribution_title_view)
    View distributionTitleView;
    @BindView(R.id.distribution_title_tv)
    TextView distributionTitleTv;
    @BindView(R.id.install_contacts_telephone_title_tv)
    TextView installContactsTelephoneTitleTv;
    @BindView(R.id.merchant_telephone_title_tv)
    TextView merchantTelephoneTitleTv;
    @BindView(R.id.distribution_ll)
    ConstraintLayout distributionLl;

    /**
     * One dialog instance serves every pay tap; initData re-seeds it with the current order before
     * each show.
     */
    private MonitorPurchasePayModeDialogFragment mDialog;
    /**
     * Created in initView and used by wxPay, so wxPay must not run before initView.
     */
    private IWXAPI iwxapi;

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_my_order_details;
    }

    @Override
    protected void initView() {
        setNavigationTitle("订单详情");

        // The app id given here must match the appId that wxPay puts into the PayReq.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        mDialog = new MonitorPurchasePayModeDialogFragment();
        mDialog.setOnConfirmPayClickListener(new MonitorPurchasePayModeDialogFragment.OnConfirmPayClickListener() {
            @Override
            public void onViewClick(PayMode payMode, String totalAmount) {
                // The dialog closes before the status check; payMode and totalAmount are not used,
                // and the check sends the order number from the loaded details.
                mDialog.dismiss();
                mViewModel.checkPaidStatus(PersonalMyOrderDetailsActivity.this,
                        mViewModel.getDetailsBean().getOrderSn(),
                        new BaseViewModel.BaseSuccessListener() {
                            @Override
                            public void success() {
                                // The trade state read after the check picks the branch: CLOSED or
                                // SUCCESS show a message, then mark the result OK and reload;
                                // NOTPAY or USERPAYING go on to pay; any other state does nothing.
                                if (mViewModel.getCreateOrderModel().getTradeState().equals("CLOSED")) {
                                    DialogUtil.showMessageDialog(PersonalMyOrderDetailsActivity.this, false, StringUtils.getString(R.string.monitor_order_closed_msg_tips), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // RESULT_OK tells the caller the order changed, and
                                            // the reload shows its new status here.
                                            setResult(Activity.RESULT_OK);
                                            loadData();
                                        }
                                    });
                                } else if (mViewModel.getCreateOrderModel().getTradeState().equals("SUCCESS")) {
                                    DialogUtil.showMessageDialog(PersonalMyOrderDetailsActivity.this, false, StringUtils.getString(R.string.monitor_order_paided_msg_tips), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            setResult(Activity.RESULT_OK);
                                            loadData();
                                        }
                                    });
                                } else if (mViewModel.getCreateOrderModel().getTradeState().equals("NOTPAY") || mViewModel.getCreateOrderModel().getTradeState().equals("USERPAYING")) {
                                    // wxPay reads its prepay fields from the same create-order
                                    // model whose state was just checked.
                                    wxPay();
                                }
                            }
                        });
            }
        });

        loadData();
    }

    /**
     * showData runs only on the success callback, so a failed fetch leaves the views as they were.
     * Besides the first load, this runs again after the status dialogs, after a confirmed payment
     * and from onActivityResult.
     */
    final void loadData() {
        mViewModel.getOrderDetails(this, mId, new BaseViewModel.BaseSuccessListener() {
            @Override
            public void success() {
                showData();
            }
        });
    }

    private void showData() {
        // TextUtils.isEmpty treats null and "" alike, so the merchant block is hidden when either
        // comes back as the mobile number.
        merchantServicesLl.setVisibility(TextUtils.isEmpty(mViewModel.getDetailsBean().getMobile()) ? View.GONE : View.VISIBLE);
        merchantTv.setText(mViewModel.getDetailsBean().getNickname());
        merchantTelephoneTv.setText(mViewModel.getDetailsBean().getMobile());
        merchantAddressTv.setText(mViewModel.getDetailsBean().getAddress());
        statusTv.setText(mViewModel.getDetailsBean().getStatusText());
        installAppointmentOrderTv.setText(mViewModel.getDetailsBean().getOrderSn());
        // Appending "" makes a String, so setText shows the number as text; if the getter returns
        // an int, setText(int) would take it as a resource id instead.
        installDeviceNumTv.setText(mViewModel.getDetailsBean().getMachineAmount() + "");
        installMealTv.setText(mViewModel.getDetailsBean().getComboName());
        orderTimeTv.setText(mViewModel.getDetailsBean().getCreateTime());
        installContactsTv.setText(mViewModel.getDetailsBean().getReceiverName());
        installContactsTelephoneTv.setText(mViewModel.getDetailsBean().getReceiverPhone());
        installInstallTimeTv.setText(mViewModel.getDetailsBean().getInstallDate());
        // The install time and its title hide together when the date is empty or null, so no bare
        // title is left.
        installInstallTimeTv.setVisibility(TextUtils.isEmpty(mViewModel.getDetailsBean().getInstallDate()) ? View.GONE : View.VISIBLE);
        installInstallTimeTitleTv.setVisibility(TextUtils.isEmpty(mViewModel.getDetailsBean().getInstallDate()) ? View.GONE : View.VISIBLE);
        installAddressTv.setText(mViewModel.getDetailsBean().getReceiverDetailAddress());
        // Amounts show as the value followed by 元; a combo money of 99 shows as "99元".
        flowTv.setText(mViewModel.getDetailsBean().getComboMoney() + "元");
        depositTv.setText(mViewModel.getDetailsBean().getCashPledge() + "元");
        nameTv.setText(mViewModel.getDetailsBean().getTitle());
        // A discount of zero or less hides both the value and its title; a positive discount
        // shows them again.
        if (mViewModel.getDetailsBean().getCouponAmount() > 0) {
            discountTv.setText(mViewModel.getDetailsBean().getCouponAmount() + "元");
            discountTitleTv.setVisibility(View.VISIBLE);
            discountTv.setVisibility(View.VISIBLE);
        } else {
            discountTitleTv.setVisibility(View.GONE);
            discountTv.setVisibility(View.GONE);
        }
        // The total shows the pay amount, not a sum of the combo money, deposit and discount shown
        // above.
        totalTv.setText(mViewModel.getDetailsBean().getPayAmount() + "元");

        // Button visibility follows the flags in the details bean; the page makes no decision of
        // its own about whether the order can be paid or cancelled.
        payTv.setVisibility(mViewModel.getDetailsBean().isIzPayButton() ? View.VISIBLE : View.GONE);
        cancelTv.setVisibility(mViewModel.getDetailsBean().isIzCancelButton() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.pay_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        // Putting default first is legal Java; any id other than the two cases below does nothing.
        switch (view.getId()) {
            default:
                break;
            case R.id.pay_tv:
                // The dialog gets the order number, the pay amount as a string and a third
                // argument of 0.
                mDialog.initData(mViewModel.getDetailsBean().getOrderSn(), mViewModel.getDetailsBean().getPayAmount() + "", 0);
                mDialog.show(getSupportFragmentManager(), "tag");
                break;
            case R.id.cancel_tv:
                // Cancellation runs only after the user confirms in this dialog.
                DialogUtil.showMessageDialog(PersonalMyOrderDetailsActivity.this, "是否取消订单", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewModel.cancelOrder(PersonalMyOrderDetailsActivity.this, mId, new BaseViewModel.BaseSuccessListener() {
                            @Override
                            public void success() {
                                // After a cancel the page posts the update event and closes rather
                                // than reloading.
                                UpdatePageCallbackBean updateBean = new UpdatePageCallbackBean();
                                EventBus.getDefault().post(updateBean);
                                finish();
                            }
                        });
                    }
                });
                break;
        }
    }

    /**
     * The prepay id, nonce, timestamp and sign all come from the server's create-order result. The
     * sign covers these values, so changing any of them on the client makes the request fail in
     * WeChat. The package value is the fixed Sign=WXPay that the WeChat app-pay SDK expects.
     */
    final void wxPay() {
        final String appId = "YOUR_WECHAT_APP_ID";//提交签名 appid 时候使用
        final String partnerId = "YOUR_WECHAT_PARTNER_ID";//商户号
        final String prepayId = mViewModel.getCreateOrderModel().getPrepayid();
        String nonceStr = mViewModel.getCreateOrderModel().getNoncestr();
        String timeStamp = mViewModel.getCreateOrderModel().getWeChatTimestamp();
        String packageValue = "Sign=WXPay";
        String sign = mViewModel.getCreateOrderModel().getSign();

        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.packageValue = packageValue;
        request.sign = sign;
        // The marker comes back in the pay callback, and onPayCallbackEvent compares it with this
        // exact string, so the two must change together.
        request.extData = "ext_data_type_my_order_details";
        // sendReq only hands the request to WeChat; the outcome arrives later as a
        // WxPayCallbackBean event.
        iwxapi.sendReq(request);
    }

    /**
     * MAIN thread mode lets the handler touch views and show dialogs directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayCallbackEvent(WxPayCallbackBean bean) {
        // Callbacks carrying another marker belong to other payment screens and are ignored here.
        if (!bean.getExtData().equals("ext_data_type_my_order_details")) {
            return;
        }

        // In the WeChat SDK a code of 0 means success; a cancel or an error returns here without
        // any message.
        if (bean.getPayCallbackCode() != 0) {
            return;
        }

        // A client-side success is not taken as final: the server is asked to confirm, using the
        // order number from the create-order model. A failed request and a non-SUCCESS state both
        // end in the same failure dialog.
        mViewModel.confirmPayStatus(this, mViewModel.getCreateOrderModel().getOrderSn(), new BaseViewModel.BaseSuccessListener() {
            @Override
            public void success() {
                if (mViewModel.getPayOrderModel().getTradeState().equals("SUCCESS")) {
                    UpdatePageCallbackBean updateBean = new UpdatePageCallbackBean();
                    EventBus.getDefault().post(updateBean);
                    loadData();
                } else {
                    showPayFailureDialog();
                }
            }
        }, new BaseViewModel.BaseFailureListener() {
            @Override
            public void failure() {
                showPayFailureDialog();
            }
        });
    }

    /**
     * The dialog's click listener does nothing, so the page is left as it was after the failed
     * payment.
     */
    private void showPayFailureDialog() {
        DialogUtil.showMessageDialog(PersonalMyOrderDetailsActivity.this, false, StringUtils.getString(R.string.monitor_abnormal_msg_tips), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the page comes back to the foreground, and EventBus throws if
        // the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering in onDestroy rather than onStop keeps this page subscribed while WeChat is
        // in front, so the pay callback still reaches it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 25 passes an OK result on to this page's caller and
        // reloads; any other code or result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 25) {
            setResult(Activity.RESULT_OK);
            loadData();
        }
    }

    @Override
    protected PersonalMyOrderDetailsViewModel getViewModel() {
        // ViewModelProvider scopes the view model to this activity, so the same instance and its
        // loaded models survive configuration changes.
        return new ViewModelProvider(this).get(PersonalMyOrderDetailsViewModel.class);
    }

}
