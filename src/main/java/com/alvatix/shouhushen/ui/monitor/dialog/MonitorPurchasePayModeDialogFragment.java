/*
 * Bottom dialog where the user picks a pay mode and confirms, for either a new package purchase or
 * a renewal. The caller first calls initData to set order id, amount and type and to build the
 * pay-mode list with the first entry selected. For renewals it can also call setRenewMealData with
 * type 2 before the view exists. That stores the renewal data, works out the payable amount and
 * the coupon flag, and onCreateView later shows them. After the view is built, type-1 calls and
 * coupon toggles recompute the amount and redraw the renewal section. Confirm sends the selected
 * PayMode, filled with amount and coupon flag, plus the order id to OnConfirmPayClickListener.
 */
package com.alvatix.shouhushen.ui.monitor.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.monitor.adapter.MonitorPurchasePayModeAdapter;
import com.alvatix.shouhushen.ui.monitor.model.MonitorPurchasePayModeDialogInfoBean;
import com.alvatix.shouhushen.ui.personal.model.PayMode;
import com.alvatix.shouhushen.util.ShsCalculationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买套餐、续费套餐
 * 选择支付方式
 */
public class MonitorPurchasePayModeDialogFragment extends DialogFragment {
    /**
     * payModeNames and payModeImg are parallel arrays: index i of each describes the same pay
     * mode, so they must keep equal length.
     */
    private String[] payModeNames = {"微信支付"};
    private int[] payModeImg={R.mipmap.ic_payment_method_weixin};
    /**
     * Index into mList of the selected pay mode, read when confirm is pressed.
     */
    private int currentSelectPayMode = 0;   //记录当前选中的支付方式
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.confirm_pay_btn)
    Button confirmPayBtn;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.renew_meal_cl) //选择支付方式 底部...
    ConstraintLayout renewMealCl;
    @BindView(R.id.payment_amount_tv)
    TextView paymentAmountTv;
    @BindView(R.id.coupon_et)
    EditText couponEt;
    @BindView(R.id.input_tips_tv)
    TextView inputTipsTv;
    @BindView(R.id.coupon_correct_iv)
    ImageView couponCorrectIv;
    @BindView(R.id.meal_content_tv)
    TextView mealContentTv;
    @BindView(R.id.month_tv)
    TextView monthTv;
    @BindView(R.id.pay_cost_tv)
    TextView payCostTv;
    @BindView(R.id.coupon_amount_tv)
    TextView couponAmountTv;
    @BindView(R.id.total_cost_tv)
    TextView totalCostTv;
    @BindView(R.id.total_describe_tv)
    TextView totalDescribeTv;
    @BindView(R.id.coupon_juan_amount_tv)
    TextView couponJuanAmountTv;
    @BindView(R.id.coupon_select_iv)
    ImageView couponSelectIv;

    /**
     * Only 1 shows the renewal section; any other value is treated as a purchase.
     */
    private int mType=0;//购买套餐（默认）、续费套餐
    private String mOrderId="";
    /**
     * Payable amount as text, shown in the amount fields and put into the confirmed PayMode;
     * setRenewMealData overwrites it.
     */
    private String mCostTotal ="";

    /**续费*/
    private MonitorPurchasePayModeDialogInfoBean payModeDialogInfoBean;
    /**
     * Whether the user applies the coupon deduction; it drives both the amount calculation and the
     * coupon icon and colour.
     */
    private boolean isCouponSelect; //true: 选中, false：未选中

    private List<PayMode> mList = new ArrayList<>();
    private OnConfirmPayClickListener onConfirmPayClickListener;
    private Unbinder mUnbinder;
    private Activity mActivity;
    /**
     * Set only by the type-2 branch of setRenewMealData and read in onCreateView, so it takes
     * effect only when that call comes before the view is created.
     */
    private boolean isTotalDescribe;//true：显示    false: 不显示


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style must be set before super.onCreate so the dialog is built with it.
        setStyle(STYLE_NORMAL, R.style.CustomDialog);
        // The activity on top of the stack at creation time, used only as context for the adapter.
        mActivity = (FragmentActivity) ActivityUtils.getTopActivity();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //no title dialog
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.monitor_dialog_purchase_pay_mode, container);
        mUnbinder = ButterKnife.bind(this, view);

        // Shows whatever initData or a prior setRenewMealData call left in mCostTotal.
        paymentAmountTv.setText(mCostTotal);

        if(mType==1){//续费
            renewMealCl.setVisibility(View.VISIBLE);
            // Without renewal data the section is still shown, but its fields keep their layout
            // values.
            if(payModeDialogInfoBean !=null){

                mealContentTv.setText(payModeDialogInfoBean.getMealContent());//套餐内容
                monthTv.setText(payModeDialogInfoBean.getReNewMonth()+"个月");//续费月份

                payCostTv.setText(payModeDialogInfoBean.getCostTotal()+"元");//续费总费用

                // The coupon deduction row appears only for a positive amount; zero or negative
                // hides it.
                couponAmountTv.setVisibility(payModeDialogInfoBean.getCouponAmount()>0? View.VISIBLE:View.GONE);//优惠券抵扣
                couponAmountTv.setText(payModeDialogInfoBean.getCouponAmount()+"元");//优惠券抵扣

                totalCostTv.setText(mCostTotal);//费用合计
                // True only when an earlier type-2 call brought the payable amount to zero or
                // below.
                if(isTotalDescribe){//true：费用合计===0 时，才显示

                    totalDescribeTv.setVisibility(View.VISIBLE);
                }else {

                    totalDescribeTv.setVisibility(View.GONE);
                }

                couponJuanAmountTv.setText(""+payModeDialogInfoBean.getCouponJuanAmount());//优惠卷抵扣
                // Draws the coupon icon and colour for the isCouponSelect value set before the
                // view existed.
                updateCouponJuanShow();
            }
        }else {//购买

            renewMealCl.setVisibility(View.GONE);
        }

        confirmPayBtn.setOnClickListener(v -> {
            if (onConfirmPayClickListener != null) {
                // Uses the pay mode picked in the list and writes the current amount and coupon
                // choice into that shared object before handing it on.
                PayMode payMode = mList.get(currentSelectPayMode);
                payMode.setPaymentAmount(mCostTotal);
                payMode.setCouponSelectIv(isCouponSelect);//优惠券是否选择
                onConfirmPayClickListener.onViewClick(payMode /*setSelect支付方式已设置*/, mOrderId);
            }
        });

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard the coupon field may have opened before the dialog goes away.
                KeyboardUtils.hideSoftInput(v);
                dismiss();
            }
        });

        //优惠卷码监听
        couponEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any edit hides the correct and error markers; they return only when
                // setRenewMealData with type 1 runs again for the new code.
                couponCorrectIv.setVisibility(View.GONE);
                inputTipsTv.setVisibility(View.GONE);

                if(onCouponTextChangedClickListener!=null){

                    // The listener gets the trimmed code on every keystroke, including an empty
                    // string when the field is cleared.
                    onCouponTextChangedClickListener.onTextChanged(couponEt.getText().toString().trim());
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //优惠卷抵扣  选中
        couponJuanAmountTv.setOnClickListener(v -> {
            // After the toggle, the type-1 recalculation subtracts the coupon only when it is now
            // selected, then the icon is redrawn. setRenewMealData reads the stored renewal bean,
            // so this assumes one was supplied.
            isCouponSelect=!isCouponSelect;/*true: 选中，false: 未选中*/
            setRenewMealData(payModeDialogInfoBean,1);
            updateCouponJuanShow();
        });

        //优惠卷抵扣   选中
        couponSelectIv.setOnClickListener(v -> {
            // Same toggle as tapping the coupon amount text, so both views stay in step.
            isCouponSelect=!isCouponSelect;/*true: 选中，false: 未选中*/
            setRenewMealData(payModeDialogInfoBean,1);
            updateCouponJuanShow();

        });

        initSubViews();
        return view;
    }

    private void initSubViews() {
        MonitorPurchasePayModeAdapter adapter = new MonitorPurchasePayModeAdapter(mActivity);
        adapter.setmOnPreViewClickListener((currentSelectPayMode, list)->{
            // Clears the old selection before marking the new one, so at most one pay mode is
            // flagged.
            if(this.currentSelectPayMode !=-1){
                list.get(this.currentSelectPayMode).setSelect(false);
            }
            // The lambda parameter is the clicked index and the field is the stored one; after the
            // swap notifyDataSetChanged redraws every row's mark.
            list.get(currentSelectPayMode).setSelect(true);
            this.currentSelectPayMode =currentSelectPayMode;
            adapter.notifyDataSetChanged();

        });//支付方式选中
        // The adapter gets this dialog's own list, so selection flags set by the click handler are
        // the ones confirm reads.
        adapter.setPayModeList(mList);
        contentRv.setLayoutManager(new LinearLayoutManager(getContext()));
        contentRv.setAdapter(adapter);
    }

    /**
     * Call before the dialog builds its view: it rebuilds mList from the arrays, so calling it
     * again drops any earlier selection.
     */
    public void initData(String orderId,String costTotal ,int type) {
        this.mType=type;
        this.mCostTotal=costTotal;
        this.mOrderId=orderId;

        //初始化支付方式
        mList.clear();
        // With one name in the array this adds a single entry, index 0, marked selected.
        for (int i = 0; i < payModeNames.length; i++) {//支付方式
            PayMode payMode = new PayMode();
            if(i==0){//默认微信支付(第一个)
                payMode.setSelect(true);
                currentSelectPayMode =0;
            }
            payMode.setName(payModeNames[i]);//支付方式
            payMode.setImg(payModeImg[i]);

            mList.add(payMode);
        }
    }

    /**
     * ----------------------------------续费：优惠卷（根据选中与未选中，状态改变）-----------------------------------------
     */
    private void updateCouponJuanShow(){
        // Selected shows the selected icon with yellow text; unselected shows the other icon with
        // gray text.
        if(isCouponSelect){//true: 选中
            couponSelectIv.setImageResource(R.mipmap.ic_no_coupon_selected);
            couponJuanAmountTv.setTextColor(ColorUtils.getColor(R.color.common_yellow_color));
        }else {//false：未选中
            couponSelectIv.setImageResource(R.mipmap.ic_no_coupon_select);
            couponJuanAmountTv.setTextColor(ColorUtils.getColor(R.color.common_text_gray_color));
        }
    }

    /**套餐续费底部  优惠卷
     * params 优惠卷信息
     * type  1：优惠卷  2：选中与未选中
     * */
    public void setRenewMealData(MonitorPurchasePayModeDialogInfoBean payModeDialogInfoBean, int type){

        // Start amount is cost minus coupon amount; for example cost 30 and coupon 5 give 25, and
        // a selected coupon deduction of 10 then lowers it to 15.
        double totalPrice= ShsCalculationUtils.sub(payModeDialogInfoBean.getCostTotal()+"",payModeDialogInfoBean.getCouponAmount()+"");//续费总金额
        // Kept so the coupon toggles can recompute later with the same data.
        this.payModeDialogInfoBean=payModeDialogInfoBean;
        // Type 1 writes to the bound views, so it needs the view to exist; type 2 only updates
        // fields and can run before onCreateView.
        if(type==1) {//续费金额、支付金额

            mealContentTv.setText(payModeDialogInfoBean.getMealContent());
            monthTv.setText(payModeDialogInfoBean.getReNewMonth() + "个月");
            payCostTv.setText(payModeDialogInfoBean.getCostTotal() + "元");
            couponAmountTv.setText(payModeDialogInfoBean.getCouponAmount() + "元");//优惠券抵扣

            //先减优惠券的钱
            if(isCouponSelect){//true: 选中优惠券

                totalPrice = ShsCalculationUtils.sub(totalPrice+"",payModeDialogInfoBean.getCouponJuanAmount()+"");//实付金额
            }
            //当都减完，实付金额=0时，提示
            if(totalPrice<=0){

                totalDescribeTv.setVisibility(View.VISIBLE);
            }else {

                totalDescribeTv.setVisibility(View.GONE);
            }

            //赋值
            if(totalPrice<=0){
                mCostTotal="0.01";
            }else {

                // Plain double-to-string conversion, so 15 shows as "15.0".
                mCostTotal=totalPrice+"";
            }
            paymentAmountTv.setText(mCostTotal);
            totalCostTv.setText(mCostTotal);

            couponAmountTv.setVisibility(payModeDialogInfoBean.getCouponAmount()>0? View.VISIBLE:View.GONE);//优惠券抵扣
            couponCorrectIv.setVisibility(View.GONE);
            inputTipsTv.setVisibility(View.GONE);

            // No positive coupon amount with a non-empty code shows the input tip; a positive
            // amount shows the correct icon instead.
            if(payModeDialogInfoBean.getCouponAmount()<=0){
                if(!TextUtils.isEmpty(couponEt.getText().toString().trim())){

                    inputTipsTv.setVisibility(View.VISIBLE);
                }
            }else {

                couponCorrectIv.setVisibility(View.VISIBLE);
            }
        }else {//优惠卷抵扣（选中与未选中）

            //赋值（状态改变）
            if(payModeDialogInfoBean.getCouponJuanAmount()<=0) {
                isCouponSelect = false;
            }else {

                isCouponSelect = true;
            }
            if(isCouponSelect){
                totalPrice = ShsCalculationUtils.sub(totalPrice+"",payModeDialogInfoBean.getCouponJuanAmount()+"");//实付金额
            }
            //当优惠卷可抵扣的>支付金额
            if(totalPrice<=0){

                    // Same 0.01 floor as the type-1 branch; isTotalDescribe carries the zero-total
                    // case to onCreateView.
                    mCostTotal="0.01";
                    isTotalDescribe=true;
                }else {

                    mCostTotal=totalPrice+"";
                    isTotalDescribe=false;
                }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart because the window attributes must be in place each time the dialog
        // shows: pinned to the bottom, full width, height fitting the content.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM; // 显示在底部
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度充满屏幕
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应内容
        window.setAttributes(params);
    }

    @Override
    public void onDestroy() {
        // Unbind runs only once; a second call on the same binding would throw.
        mUnbinder.unbind();
        super.onDestroy();
    }

    //确认支付
    public interface OnConfirmPayClickListener {
        /**
         * Gets the selected pay mode, already marked selected and filled with amount and coupon
         * flag, plus the order id from initData.
         */
        void onViewClick(PayMode payMode, String orderId);
    }

    public void setOnConfirmPayClickListener(OnConfirmPayClickListener listener) {
        onConfirmPayClickListener = listener;
    }


    //---------------------------------------搜索优惠码--------------------------------------------

    private OnCouponTextChangedClickListener onCouponTextChangedClickListener;
    /**优惠卷*/
    public interface OnCouponTextChangedClickListener{

        void onTextChanged(String couponCode);
    }
    public void setOnCouponTextChangedClickListener(OnCouponTextChangedClickListener listener){

        // With no listener set, coupon edits only reset the markers.
        onCouponTextChangedClickListener = listener;
    }

}
