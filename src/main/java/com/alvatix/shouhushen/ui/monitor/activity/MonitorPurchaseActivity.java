/*
 * Screen for buying a new data plan for monitoring devices, or upgrading an existing one, and
 * paying for it with WeChat Pay. For a new purchase the plan list arrives in the route argument;
 * for an upgrade it is fetched through the view model, and both paths end in updateCostData. Every
 * change to plan, device count, months or coupon calls updateCostData, which rebuilds the total
 * into the view model's costTotal. Confirming opens the pay-mode dialog, whose callback creates an
 * order or changes the plan, then wxPay sends the payment request. The result returns as a
 * WxPayCallbackBean event, which is checked against the server before the result dialog is shown.
 */
package com.alvatix.shouhushen.ui.monitor.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.common.DialogUtil;
import com.alvatix.shouhushen.ui.monitor.adapter.MonitorPurchaseMealAdapter;
import com.alvatix.shouhushen.ui.monitor.dialog.MonitorDepositExplainDialog;
import com.alvatix.shouhushen.ui.monitor.dialog.MonitorPurchasePayModeDialogFragment;
import com.alvatix.shouhushen.ui.monitor.model.MonitorPurchaseMealDetailsModel;
import com.alvatix.shouhushen.ui.monitor.model.WxPayCallbackBean;
import com.alvatix.shouhushen.ui.monitor.viewmodel.MonitorPurchaseViewModel;
import com.alvatix.shouhushen.ui.personal.model.PayMode;
import com.alvatix.shouhushen.ui.personal.model.UpdatePageCallbackBean;
import com.alvatix.shouhushen.util.PreferencesUtils;
import com.alvatix.shouhushen.util.ShsCalculationUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/monitor/MonitorPurchaseActivity")
public class MonitorPurchaseActivity extends BaseActivity<MonitorPurchaseViewModel> {

    public static final int REQUEST_CODE = 19;
    /**
     * Only START_TYPE_UPGRADE_MEAL_PURCHASE is ever tested, so any other startType value takes the
     * new-purchase path.
     */
    public static final int START_TYPE_MY_USE_PURCHASE = 1;
    public static final int START_TYPE_UPGRADE_MEAL_PURCHASE = 2;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.meal_num_tv)
    TextView mealNumTv;
    @BindView(R.id.meal_device_value_tv)
    TextView mealDeviceValueTv;
    @BindView(R.id.month_num_tv)
    TextView monthNumTv;
    @BindView(R.id.meal_value_tv)
    TextView mealValueTv;
    @BindView(R.id.meal_cost_tv)
    TextView mealCostTv;
    @BindView(R.id.payable_tv)
    TextView payableTv;
    @BindView(R.id.deposit_cost_tv)
    TextView depositCostTv;
    @BindView(R.id.deposit_description_tv)
    TextView depositDescriptionTv;
    @BindView(R.id.coupon_amount_tv)
    TextView couponAmountTv;
    @BindView(R.id.promptly_effect_iv)
    ImageView promptlyEffectIv;
    @BindView(R.id.end_effect_iv)
    ImageView endEffectIv;
    @BindView(R.id.promptly_effect_ll)
    LinearLayout promptlyEffectLl;
    @BindView(R.id.end_effect_ll)
    LinearLayout endEffectLl;
    @BindView(R.id.curr_flow_package_details_tv)
    TextView currFlowPackageDetailsTv;
    @BindView(R.id.curr_flow_package_cl)
    ConstraintLayout curr_flow_package_cl;

    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.coupon_et)
    EditText couponEt;
    @BindView(R.id.advert_iv)
    ImageView advertIv;
    @BindView(R.id.coupon_correct_iv)
    ImageView couponCorrectIv;
    @BindView(R.id.input_tips_tv)
    TextView inputTipsTv;
    @BindView(R.id.coupon_select_iv)
    ImageView couponSelectIv;
    @BindView(R.id.coupon_juan_amount_tv)
    TextView couponJuanAmountTv;
    @BindView(R.id.total_cost_tv)
    TextView totalCostTv;
    @BindView(R.id.total_describe_tv)
    TextView totalDescribeTv;



    private MonitorPurchaseMealAdapter mAdapter;

    /**
     * Created once in initView and reused; isAdded checks before show stop a second copy from
     * being shown on repeated taps.
     */
    private MonitorPurchasePayModeDialogFragment mDialog;
    private MonitorDepositExplainDialog monitorDepositExplainDialog;

    /**
     * Read only on the new-purchase path, where its result supplies both the details and the plan
     * list.
     */
    @Autowired
    MonitorPurchaseMealDetailsModel monitorPurchaseMealDetailsModel;
    @Autowired
    int startType;
    /**
     * Identifies the plan that changeCombo replaces on the upgrade path.
     */
    @Autowired
    String userComboId;
    @Autowired
    String currMealInfo;
    /**
     * Device count of the current plan: the starting device count on upgrade, and the base above
     * which extra devices pay a deposit.
     */
    @Autowired
    int currMealNum;



    /**
     * Created in initView and used by wxPay to send the payment request.
     */
    private IWXAPI api;



    @Override
    protected int getContentView() {
        return R.layout.monitor_activity_purchase;
    }

    @Override
    protected MonitorPurchaseViewModel getViewModel() {
        return new ViewModelProvider(this).get(MonitorPurchaseViewModel.class);
    }

    @Override
    protected void initView() {

        setNavigationTitle("购买套餐");


        // Copied into the view model before initAdapter runs, because initAdapter branches on
        // mViewModel.startType.
        mViewModel.startType = startType;
        mViewModel.currMealNum = currMealNum;




        mDialog = new MonitorPurchasePayModeDialogFragment();
        setRightIbImageResource(R.mipmap.ic_purchase_package_package_details);
        setRightIbVisibility(true);
        // The app id here has to match req.appId set in wxPay for the request to be accepted.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        monitorDepositExplainDialog = new MonitorDepositExplainDialog();

        // Passes the cost-details text from the purchase details, which initAdapter sets directly
        // or loadData fills asynchronously.
        getmRightIb().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/monitor/MonitorPurchaseDetailsActivity")
                        .withString("description", mViewModel.getMonitorPurchaseMealDetails().getCostDetails()).navigation(MonitorPurchaseActivity.this, mLoginNavCallbackImpl);
            }
        });
        // Both branches copy the typed coupon into the details before the server call, and wxPay
        // runs only from the success listener.
        mDialog.setOnConfirmPayClickListener(new MonitorPurchasePayModeDialogFragment.OnConfirmPayClickListener() {
            @Override
            public void onViewClick(PayMode payMode, String amount) {
                mDialog.dismiss();
                // An upgrade changes the plan named by userComboId; every other start type creates
                // a new order.
                if (startType == START_TYPE_UPGRADE_MEAL_PURCHASE) {
                    mViewModel.getMonitorPurchaseMealDetails().setCouponCode(couponEt.getText().toString());
                    mViewModel.changeCombo(MonitorPurchaseActivity.this, userComboId, new BaseViewModel.BaseSuccessListener() {
                        @Override
                        public void success() {
                            wxPay();

                        }
                    });
                } else {

                    mViewModel.getMonitorPurchaseMealDetails().setCouponCode(couponEt.getText().toString());
                    mViewModel.createOrder(MonitorPurchaseActivity.this, new BaseViewModel.BaseSuccessListener() {
                        @Override
                        public void success() {
                            wxPay();
                        }
                    });

                }
            }

        });
        initAdapter();
        initTextChangedListener();
    }

    /**
     * Uses the prepay fields held in the view model's order model after the server call succeeded.
     */
    private void wxPay() {
        // Records the order serial as pending before leaving the app; onPayCallbackEvent removes
        // it when a result arrives.
        PreferencesUtils.putString(this, "temp_order_sn", mViewModel.getCreateOrderModel().getOrderSn());
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = "YOUR_WECHAT_PARTNER_ID";
        req.prepayId = mViewModel.getCreateOrderModel().getPrepayid();
        req.nonceStr = mViewModel.getCreateOrderModel().getNoncestr();
        req.timeStamp = mViewModel.getCreateOrderModel().getWeChatTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = mViewModel.getCreateOrderModel().getSign();
        // Carries startType as text, for example "2" for an upgrade, so it comes back with the pay
        // response.
        req.extData = startType + "";
        api.sendReq(req);
    }

    /**
     * Used only on the upgrade path; costs are drawn in showData once the plan details arrive.
     */
    private void loadData() {
        mViewModel.getComBoDetails(this, () -> {
            showData();
        });
    }

    /**
     * Preselects the coupon balance only when it is positive, so a balance of 0 starts unselected;
     * same rule as the new-purchase branch of initAdapter.
     */
    private void showData() {
        couponJuanAmountTv.setText(""+mViewModel.getMonitorPurchaseMealDetails().getCouponsMoney());
        if (mViewModel.getMonitorPurchaseMealDetails().getCouponsMoney()>0){
            mViewModel.isCouponSelect = true;
        }else {
            mViewModel.isCouponSelect = false;
        }
        updateCouponJuanShow();

        updateCostData();
    }


    /**
     * Debounces coupon entry so a code is checked only after typing stops.
     */
    private void initTextChangedListener(){
        couponEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the previous check result at once so it never shows against text that has
                // since changed.
                couponCorrectIv.setVisibility(View.GONE);
                inputTipsTv.setVisibility(View.GONE);
                // Check the coupon only once typing has paused
                mHandler.removeCallbacks(mRunnable);
                // Each keystroke removes the pending runnable first, so the check fires 800 ms
                // after the last change rather than once per character.
                mHandler.postDelayed(mRunnable,800);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    /**
     * Created in a field initializer, so it binds to the looper of the thread that constructs the
     * activity and handles messages there.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (EDIT_OK==msg.what){
                // Clears the previous discount before checking, so a rejected or incomplete code
                // is priced without any coupon discount.
                mViewModel. couponAmount =0;
                // Only trimmed codes of exactly 4 characters are sent to the server; any other
                // length, empty included, shows the tip and reprices at once.
                if (couponEt.getText().toString().trim().length() == 4) {
                    mViewModel.checkCoupon(MonitorPurchaseActivity.this, couponEt.getText().toString().trim(), () -> {
                        couponCorrectIv.setVisibility(View.VISIBLE);
                        updateCostData();
                    }, () -> {
                        inputTipsTv.setVisibility(View.VISIBLE);
                        updateCostData();
                    });
                } else {
                    inputTipsTv.setVisibility(View.VISIBLE);
                    updateCostData();
                }
            }

        };
    };
    /**
     * Posts EDIT_OK, which the handler answers with the coupon check.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(EDIT_OK);
        }
    };
    public static final int EDIT_OK = 1001;
    /**
     * Sets up the two-column plan grid, then loads data by start type; mealList must hold at least
     * one plan before updateCostData runs.
     */
    private void initAdapter() {
        mAdapter = new MonitorPurchaseMealAdapter(mViewModel);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickListener((view, position) -> {
            mViewModel.selectMealPosition = position;
            // A plan with pledge type 1 needs at least 3 months, so selecting it raises, for
            // example, 1 month to 3.
            if (mViewModel.mealList.get(mViewModel.selectMealPosition).getPledgeType() == 1) {
                if (mViewModel.monthNumber < 3) {
                    mViewModel.monthNumber = 3;
                    monthNumTv.setText("" + mViewModel.monthNumber);
                }
            }
            updateCostData();
        });
        // On upgrade the device count starts at the current plan's count and the costs wait for
        // loadData; otherwise the plan list comes from the route model synchronously.
        if (mViewModel.startType == START_TYPE_UPGRADE_MEAL_PURCHASE) {
            mViewModel.deviceNumber = currMealNum;
            mealNumTv.setText("" + mViewModel.currMealNum);
            currFlowPackageDetailsTv.setText(currMealInfo);

            loadData();
        } else {
            mViewModel.setMonitorPurchaseMealDetails(monitorPurchaseMealDetailsModel.getResult());
            mViewModel.mealList.addAll(monitorPurchaseMealDetailsModel.getResult().getComboList());

            couponJuanAmountTv.setText(""+mViewModel.getMonitorPurchaseMealDetails().getCouponsMoney());
            if (mViewModel.getMonitorPurchaseMealDetails().getCouponsMoney()>0){
                mViewModel.isCouponSelect = true;
            }else {
                mViewModel.isCouponSelect = false;
            }
            updateCouponJuanShow();
            updateCostData();
            // A new purchase has no current plan, so its info panel is hidden.
            curr_flow_package_cl.setVisibility(View.GONE);
        }
    }

    /**
     * Prices the selected plan. Deposit is the first machine price's cash pledge times all
     * devices, or on upgrade times only the devices above currMealNum. The plan cost is monthly
     * money times devices times months, plus that deposit. Example with money 10, pledge 50, 2
     * devices and 3 months: new purchase gives 100 + 60 = 160, while an upgrade from 1 device
     * gives 50 + 60 = 110.
     */
    private void updateCostData(){
        MonitorPurchaseMealDetailsModel.ResultBean.ComboListBean comboList = mViewModel.mealList.get(mViewModel.selectMealPosition);
        mViewModel.costTotal =0;
        // Monthly plan cost for all devices, without months or deposit.
        String cost = "¥" + ShsCalculationUtils.mul(comboList.getComboMoney() + "", mViewModel.deviceNumber + "");
        // Deposit for the devices
        double price = 0;
        double combPrice;
        // The coupon balance counts only while selected.
        double coupon = mViewModel.isCouponSelect?mViewModel.getMonitorPurchaseMealDetails().getCouponsMoney():0;
        if (mViewModel.startType ==START_TYPE_UPGRADE_MEAL_PURCHASE){
            if (mViewModel.deviceNumber>currMealNum ){
                price =  comboList.getMachinePriceList().get(0).getCashPledge()*(mViewModel.deviceNumber-currMealNum);
                combPrice =ShsCalculationUtils.mul(comboList.getComboMoney() + "", (mViewModel.deviceNumber * mViewModel.monthNumber) + "");

                combPrice = ShsCalculationUtils.add(price+"",combPrice+"");
            }else {
                // When the upgrade adds no devices, no deposit is charged and plain double
                // multiplication is used.
                combPrice = comboList.getComboMoney()*(mViewModel.deviceNumber )*(mViewModel.monthNumber);
            }
        }else {
            price =  comboList.getMachinePriceList().get(0).getCashPledge()*(mViewModel.deviceNumber);

            combPrice = ShsCalculationUtils.add(price+"",ShsCalculationUtils.mul(comboList.getComboMoney() + "", (mViewModel.deviceNumber * mViewModel.monthNumber) + "")+"");
        }

        // Pledge type 1 shows a fixed ¥500 with a strikethrough over all 4 characters instead of
        // the computed deposit, along with a return notice.
        SpannableString spannablePrice = new SpannableString("¥"+price);
        if (comboList.getPledgeType() == 1) {
            spannablePrice = new SpannableString("¥"+500);
            depositDescriptionTv.setText("[套餐到期，设备需退回，若不退回需追回设备押金]");
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            spannablePrice.setSpan(strikethroughSpan, 0, 4, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            depositDescriptionTv.setText("[设备退还时，押金可退回]");
        }
        depositCostTv.setText(spannablePrice);

        // Subtracts both the typed-code discount and the selected balance. A result at or below
        // zero becomes 0.01 and shows the note; for example, 160 - 100 - 80 = -20 becomes 0.01.
        mViewModel.costTotal = ShsCalculationUtils.sub(combPrice+"",mViewModel.couponAmount+"");
        mViewModel.costTotal = ShsCalculationUtils.sub(mViewModel.costTotal+"",coupon+"");
        if (mViewModel.costTotal<=0){
            mViewModel.costTotal = 0.01;
            totalDescribeTv.setVisibility(View.VISIBLE);
        }else {
            totalDescribeTv.setVisibility(View.GONE);
        }
        totalTv.setText(""+mViewModel.costTotal);
        totalCostTv.setText(""+mViewModel.costTotal);

        mealCostTv.setText(cost);
        // Payable shows the amount before any discount.
        payableTv.setText("¥"+combPrice);

        couponAmountTv.setText("-¥"+mViewModel.couponAmount);
        couponAmountTv.setVisibility(mViewModel.couponAmount>0?View.VISIBLE:View.GONE);
        mealValueTv.setText(comboList.getName() + ","+comboList.getDataQuantityText()+"流量/月");
        // The adapter reads selection from the shared view model, so a full refresh redraws the
        // highlighted plan.
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.reduce_tv, R.id.plus_tv, R.id.month_reduce_tv, R.id.month_plus_tv, R.id.deposit_cost_title_tv, R.id.deposit_cost_tv, R.id.deposit_cost_iv, R.id.confirm_pay_tv, R.id.end_effect_ll, R.id.promptly_effect_ll,R.id.coupon_juan_amount_tv,R.id.coupon_select_iv,R.id.advert_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reduce_tv:
                // Device and month steppers stop at 1 on the way down and have no upper limit;
                // each one reprices.
                if (mViewModel.deviceNumber > 1) {
                    mViewModel.deviceNumber = mViewModel.deviceNumber - 1;
                }
                mealNumTv.setText("" + mViewModel.deviceNumber);
                mealDeviceValueTv.setText("X"+ mViewModel.deviceNumber);
                updateCostData();
                break;
            case R.id.plus_tv:
                mViewModel.deviceNumber = mViewModel.deviceNumber + 1;
                mealNumTv.setText("" + mViewModel.deviceNumber);
                mealDeviceValueTv.setText("X"+ mViewModel.deviceNumber);
                updateCostData();
                break;
            case R.id.month_reduce_tv:
                if (mViewModel.monthNumber > 1) {
                    mViewModel.monthNumber = mViewModel.monthNumber - 1;
                }
                monthNumTv.setText("" + mViewModel.monthNumber);
                updateCostData();
                break;
            case R.id.month_plus_tv:
                mViewModel.monthNumber = mViewModel.monthNumber + 1;
                monthNumTv.setText("" + mViewModel.monthNumber);
                updateCostData();
                break;
            case R.id.end_effect_ll:
                // Selection of when the new plan takes effect, shown by switchSelect and read
                // again in onPayCallbackEvent.
                mViewModel.effectiveType = 0;
                switchSelect();
                break;
            case R.id.promptly_effect_ll:
                mViewModel.effectiveType = 1;
                switchSelect();
                break;
            case R.id.deposit_cost_title_tv:
            case R.id.deposit_cost_iv:
            case R.id.deposit_cost_tv:
                if (monitorDepositExplainDialog.isAdded()) {
                    return;
                }
                monitorDepositExplainDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.confirm_pay_tv:
                // Checked again at pay time because the month stepper can drop below 3 after a
                // pledge-type-1 plan was chosen.
                if (mViewModel.mealList.get(mViewModel.selectMealPosition).getPledgeType() == 1) {
                    if (mViewModel.monthNumber < 3) {
                        ToastUtils.showLong("您购买的套餐需要最低3个月起订");
                        return;
                    }
                }
                if (mDialog.isAdded()) {
                    return;
                }
                // The dialog shows costTotal as left by the last updateCostData.
                mDialog.initData("", mViewModel.costTotal + "", 0);
                mDialog.show(getSupportFragmentManager(), "tag");

                break;
            case R.id.advert_iv:
                ARouter.getInstance()
                        .build("/featured/FeaturedDetailsActivity")
                        .withString("id", "gonglue_7").navigation(this);
                break;
            case R.id.coupon_juan_amount_tv:
            case R.id.coupon_select_iv:
                // updateCostData reads this flag, so it has to be flipped before repricing.
                mViewModel.isCouponSelect = !mViewModel.isCouponSelect;
                updateCostData();
                updateCouponJuanShow();
                break;
        }
    }
    /**
     * Only the checkbox icon and amount colour follow isCouponSelect.
     */
    private void updateCouponJuanShow(){
        if (mViewModel.isCouponSelect){
            couponSelectIv.setImageResource(R.mipmap.ic_no_coupon_selected);
            couponJuanAmountTv.setTextColor(ColorUtils.getColor(R.color.common_yellow_color));
        }else {
            couponSelectIv.setImageResource(R.mipmap.ic_no_coupon_select);
            couponJuanAmountTv.setTextColor(ColorUtils.getColor(R.color.common_text_gray_color));
        }
    }

    /**
     * Highlights whichever of the two effect options matches effectiveType, 0 or 1.
     */
    private void switchSelect() {
        endEffectLl.setBackgroundResource(mViewModel.effectiveType == 0 ? R.drawable.common_shape_main_frame_eight : R.drawable.common_shape_gray_frame_eight);
        endEffectIv.setImageResource(mViewModel.effectiveType == 0 ? R.mipmap.ic_payment_method_choice : R.mipmap.ic_payment_method_not_selected);
        promptlyEffectLl.setBackgroundResource(mViewModel.effectiveType == 1 ? R.drawable.common_shape_main_frame_eight : R.drawable.common_shape_gray_frame_eight);
        promptlyEffectIv.setImageResource(mViewModel.effectiveType == 1 ? R.mipmap.ic_payment_method_choice : R.mipmap.ic_payment_method_not_selected);
    }


    /**
     * A callback code of 0 still needs server confirmation: trade state "SUCCESS" gives result 0,
     * and any other state or a failed request gives -1. Non-zero codes go straight to the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayCallbackEvent(WxPayCallbackBean callbackBean) {
        // The pending order marker set in wxPay is cleared whatever the result.
        PreferencesUtils.remove(this, "temp_order_sn");
        if (callbackBean.getPayCallbackCode() == 0) {
            mViewModel.confirmPayStatus(this, new BaseViewModel.BaseSuccessListener() {
                @Override
                public void success() {
                    if (mViewModel.getPayOrderModel().getTradeState().equals("SUCCESS")) {
                        if (startType == START_TYPE_UPGRADE_MEAL_PURCHASE) {
                            UpdatePageCallbackBean updatePageCallbackBean = new UpdatePageCallbackBean();
                            // An upgrade asks the other page to change tab, and sets current tab 1
                            // only for effect type 0.
                            if (mViewModel.effectiveType == 0) {
                                updatePageCallbackBean.setCurrentTab(1);
                            }
                            updatePageCallbackBean.setChangeTab(true);
                            EventBus.getDefault().post(updatePageCallbackBean);
                        }
                        showPaySuccessDialog(0);
                    }else {
                        showPaySuccessDialog(-1);
                    }
                }
            }, new BaseViewModel.BaseFailureListener() {
                @Override
                public void failure() {
                    showPaySuccessDialog(-1);
                }
            });
        }else {
            showPaySuccessDialog(callbackBean.getPayCallbackCode());
        }

    }


    /**
     * Both buttons return RESULT_OK and finish. The second opens the voucher page after a success,
     * and otherwise the order details for the created order's id.
     */
    private void showPaySuccessDialog(int payCallbackCode) {
        DialogUtil.showPaySuccessDialog(this, "" + mViewModel.costTotal, payCallbackCode, "", "订单详情", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                MonitorPurchaseActivity.this.finish();
            }
        }, v->   {
            setResult(RESULT_OK);
            if (payCallbackCode == 0) {
                ARouter.getInstance().build("/personal/PersonalVoucherActivity").navigation(this, mLoginNavCallbackImpl);
            } else {
                ARouter.getInstance()
                        .build("/personal/PersonalMyOrderDetailsActivity")
                        .withString("mId", mViewModel.getCreateOrderModel().getOrderId())
                        .navigation(this, mLoginNavCallbackImpl);
            }
            this.finish();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart with this check avoids duplicate registration on every restart,
        // and unregistering only in onDestroy keeps pay events arriving while the screen is
        // stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

}
