/*
 * Builds the app's modal dialogs, mostly on a fresh AlertDialog per call, plus one fragment dialog
 * that leads to the app's settings page. Each builder inflates its layout, fills the views, calls
 * show(), then sets the window background and size and attaches click handlers. Button handlers
 * dismiss the dialog before they invoke the caller's listener, so the caller runs with the dialog
 * already closed. Only showMainDialog can be dismissed by back or an outside tap; the others set
 * cancelable to false.
 */
package com.alvatix.shouhushen.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.R;

/**
 * 通用dialog工具类
 */
public class DialogUtil {

    private OnConfirmClickListener onConfirmClickListener;

    /**
     * Delegates with the cancel button shown, the close icon hidden and default button labels.
     */
    public static void showMessageDialog(Activity activity, String message, View.OnClickListener onConfirmClickListener) {
        showMessageDialog(activity, true, message, onConfirmClickListener);
    }

    /**
     * The cancel button stays visible with its default label; only the confirm label is custom.
     */
    public static void showMessageDialog(Activity activity, String message, String sureTxt,View.OnClickListener onConfirmClickListener) {
        showMessageDialog(activity,message,false,true,"",sureTxt,null,onConfirmClickListener);
    }

    public static void showMessageDialog(Activity activity, boolean showCancel, String message, View.OnClickListener onConfirmClickListener) {
        // Empty texts make the full variant fall back to its default labels.
        showMessageDialog(activity,message,false,showCancel,"","",null,onConfirmClickListener);
    }


    public static void showMessageDialog(Activity activity, String message, boolean hasCancelIcon, View.OnClickListener onConfirmClickListener) {
        // Hides the cancel button; hasCancelIcon alone decides whether the corner close icon
        // appears.
        showMessageDialog(activity,message,hasCancelIcon,false,"","",null,onConfirmClickListener);
    }

    /**
     * 描述: 消息对话框
     *
     * @param activity
     * @param message                消息内容
     * @param hasCancelIcon          是否显示右上角关闭按钮
     * @param showCancel             是否显示取消按钮
     * @param cancelTxt              左边按钮文字
     * @param sureTxt                确定按钮文字
     * @param onCancelClickListener  取消事件
     * @param onConfirmClickListener 确定事件
     */
    public static void showMessageDialog(Activity activity, String message, boolean hasCancelIcon, boolean showCancel, String cancelTxt, String sureTxt, View.OnClickListener onCancelClickListener, View.OnClickListener onConfirmClickListener) {
        AlertDialog.Builder builder;
        AlertDialog alertDialog;
        builder = new AlertDialog.Builder(activity);
        View dialogView = View.inflate(activity, R.layout.common_dialog_message_window, null);
        TextView mMessageTv = dialogView.findViewById(R.id.message_tv);
        Button mConfirmBt = dialogView.findViewById(R.id.confirmBt);
        Button mCancelBt = dialogView.findViewById(R.id.cancelBtn);
        ImageView mCloseIv = dialogView.findViewById(R.id.closeIv);
        RelativeLayout mInfoLl = dialogView.findViewById(R.id.dialog_info_ll);
        mCloseIv.setVisibility(hasCancelIcon ? View.VISIBLE : View.GONE);
        mCancelBt.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        mMessageTv.setText(message);
        // Sizes the content block to 80 percent of the screen width, for example 864 px on a 1080
        // px wide screen.
        mInfoLl.getLayoutParams().width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        mInfoLl.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Null or empty labels fall back to the built-in confirm and cancel texts.
        mConfirmBt.setText(TextUtils.isEmpty(sureTxt) ? "确认" : sureTxt);
        mCancelBt.setText(TextUtils.isEmpty(cancelTxt) ? "取消" : cancelTxt);

        builder.setView(dialogView);
        alertDialog = builder.create();
        // Back and outside taps do not close it; only the buttons and the close icon do.
        alertDialog.setCancelable(false);
        alertDialog.show();

        // The window gets a transparent background and the same 80 percent width as the content,
        // set after show() on the live window.
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);



        // Dismisses first and then calls back, so the listener may safely open another dialog.
        mConfirmBt.setOnClickListener(v -> {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onClick(v);
            }
        });

        mCancelBt.setOnClickListener(v -> {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            if (onCancelClickListener != null) {
                onCancelClickListener.onClick(v);
            }
        });

        // The close icon only dismisses; it calls neither listener.
        mCloseIv.setOnClickListener(v -> {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        });
    }

    //引导打开应用设置的对话框
    public static void showOpenAppSettingDialog(FragmentActivity activity,String msgTip) {
        // A null or empty msgTip falls back to the default permission hint, and the confirm action
        // opens settings for this app.
        PermissionsConfirmDialog dialog = new PermissionsConfirmDialog(StringUtils.getString(R.string.common_system_message),
                TextUtils.isEmpty(msgTip)?StringUtils.getString(R.string.permission_tips_message):msgTip,
                StringUtils.getString(R.string.common_open), view -> DialogUtil.startAppSettings(activity));
        dialog.show(activity.getSupportFragmentManager(), "PERMISSION_DIALOG");
    }
    /**
     * Starts the system application-details screen for this package; context must be able to start
     * an activity.
     */
    private static void startAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }


    /**
     * 描述:  支付结果对话框
     *
     * @param activity               Activity 对象
     * @param money                   金额
     * @param payResult                支付结果
     * @param cancelTxt              左边按钮文字
     * @param sureTxt                确定按钮文字
     * @param onCancelClickListener  取消事件
     * @param onConfirmClickListener 确定事件
     */
    public static void showPaySuccessDialog(Activity activity, String money, int payResult, String cancelTxt, String sureTxt, View.OnClickListener onCancelClickListener, View.OnClickListener onConfirmClickListener) {
        AlertDialog.Builder builder;
        AlertDialog alertDialog;
        builder = new AlertDialog.Builder(activity);
        View dialogView = View.inflate(activity, R.layout.common_dialog_pay_success_window, null);
        TextView mPayMoneyTv = dialogView.findViewById(R.id.payment_amount_tv);
        Button mConfirmBt = dialogView.findViewById(R.id.confirmBt);
        Button mCancelBt = dialogView.findViewById(R.id.cancelBtn);

        TextView mDialogTitleTv = dialogView.findViewById(R.id.dialog_title_tv);
        ImageView mFlagIv = dialogView.findViewById(R.id.flag_iv);
        ImageView couponTupIv = dialogView.findViewById(R.id.coupon_tup_iv);//券图
        //金额
        mPayMoneyTv.setText(money);

        // An empty sureTxt hides the confirm button instead of giving it a default label.
        mConfirmBt.setVisibility(TextUtils.isEmpty(sureTxt) ? View.GONE:View.VISIBLE);//确定按钮 不显示时隐藏
        mCancelBt.setText(TextUtils.isEmpty(cancelTxt) ? "关闭" : cancelTxt);

        String paymentTitle;//标题内容
        String confirmBtTxt;
        // Maps the result code to a title and a confirm label. 0 means success, -2 means unpaid,
        // and every other code, listed or not, shows as a failure.
        switch (payResult){
            case 0:
                paymentTitle = "支付成功";
                // On success the label is fixed; sureTxt only decided visibility above.
                confirmBtTxt = "立即使用";
                break;
            case  -2:
                paymentTitle = "订单还未支付";
                confirmBtTxt = TextUtils.isEmpty(sureTxt) ? "确认" : sureTxt;
                break;
            case  -4:
            case  -5:
            case  -6:
            case  -7:
            default:
                paymentTitle = "交易失败";
                confirmBtTxt = TextUtils.isEmpty(sureTxt) ? "确认" : sureTxt;
                break;
        }
        mConfirmBt.setText(confirmBtTxt);//确认按钮文字
        // The coupon image and the success icon appear only for result 0.
        couponTupIv.setVisibility(payResult == 0 ? View.VISIBLE : View.GONE);//券图
        mFlagIv.setImageResource(payResult == 0 ? R.mipmap.ic_payment_successful : R.mipmap.ic_payment_failed);//对勾图标
        mDialogTitleTv.setText(paymentTitle);
        builder.setView(dialogView);
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();

        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Unlike the message dialog, this window spans the full screen width.
        alertDialog.getWindow().setLayout(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);


        mConfirmBt.setOnClickListener(v -> {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onClick(v);
            }
        });

        mCancelBt.setOnClickListener(v -> {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            if (onCancelClickListener != null) {
                onCancelClickListener.onClick(v);
            }
        });
    }

    /**
     *  @description：修改昵称弹框
     *  @param hint 提示文字
     *
     */

    public static void showChangeNameDialog(Activity activity,String hint,String name,OnConfirmClickListener onConfirmClickListener){
        AlertDialog.Builder builder;
        AlertDialog alertDialog;
        builder = new AlertDialog.Builder(activity);
        View dialogView = View.inflate(activity, R.layout.common_dialog_change_name, null);
        TextView mHintTv = dialogView.findViewById(R.id.tips_tv);
        ImageView mCleanIv = dialogView.findViewById(R.id.clean_iv);
        EditText mNameEt = dialogView.findViewById(R.id.name_et);
        Button mConfirmBt = dialogView.findViewById(R.id.confirmBt);
        Button mCancelBt = dialogView.findViewById(R.id.cancelBtn);
        mHintTv.setText(hint);
        mNameEt.setText(name);


        builder.setView(dialogView);
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();

        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.getWindow().setLayout(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        //清空edittext中的值
        mCleanIv.setOnClickListener(v -> {
            mNameEt.setText("");
        });


        mConfirmBt.setOnClickListener(v -> {
            // Validates the trimmed text. Blank input, or input longer than 10 characters, shows a
            // toast and keeps the dialog open. For example "  abc  " passes as "abc", while an
            // 11-character name is rejected.
            if (TextUtils.isEmpty(mNameEt.getText().toString().trim())){
                ToastUtils.showLong("请输入名称");
                return;
            }else if (mNameEt.getText().toString().trim().length() > 10){
                ToastUtils.showLong("名称最长10个字符");
                return;
            }
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            if (onConfirmClickListener != null) {
                // Passes the trimmed text, the same text that validation checked.
                onConfirmClickListener.onClick(v,mNameEt.getText().toString().trim());
            }
        });

        // Cancel only dismisses; the caller gets no callback.
        mCancelBt.setOnClickListener(v -> {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * @description：显示首页弹框
     *
     */

    public static void showMainDialog(Activity activity,View.OnClickListener cllickListener){
        AlertDialog.Builder builder;
        AlertDialog alertDialog;
        builder = new AlertDialog.Builder(activity);
        View dialogView = View.inflate(activity, R.layout.main_dialog_mask_tips, null);
        View mCancelView = dialogView.findViewById(R.id.cancel_view);
        ImageView mAddIv = dialogView.findViewById(R.id.mask_tips_add_iv);

        builder.setView(dialogView);
        alertDialog = builder.create();
        // This dialog can be closed with back or an outside tap, and then the listener is not
        // called.
        alertDialog.setCancelable(true);
        alertDialog.show();

        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.getWindow().setLayout(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);


        // Only the add image forwards the tap to the caller, after dismissing.
        mAddIv.setOnClickListener(v -> {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }

            if (cllickListener != null){
                cllickListener.onClick(v);
            }

        });

        // The cancel area dismisses without notifying the caller.
        mCancelView.setOnClickListener(view -> alertDialog.dismiss());
    }


    /**
     * @description：审核凭证弹框
     *
     */

    public static void showVoucherDialog(Activity activity, OnConfirmClickListener onConfirmClickListener){
        AlertDialog.Builder builder;
        AlertDialog alertDialog;
        builder = new AlertDialog.Builder(activity);
        View dialogView = View.inflate(activity, R.layout.common_dialog_examine_voucher, null);
        TextView mHintTv = dialogView.findViewById(R.id.tips_tv);
        EditText mNameEt = dialogView.findViewById(R.id.name_et);
        Button mConfirmBt = dialogView.findViewById(R.id.confirmBt);
        Button mCancelBt = dialogView.findViewById(R.id.cancelBtn);


        builder.setView(dialogView);
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();

        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

        mConfirmBt.setOnClickListener(v -> {
            // Blank input gets a toast and keeps the dialog open; on success the untrimmed text is
            // passed on, unlike in showChangeNameDialog.
            if (TextUtils.isEmpty(mNameEt.getText().toString().trim())){
                ToastUtils.showLong("请输入原因描述");
                return;
            }
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onClick(v,mNameEt.getText().toString());
            }
        });

        mCancelBt.setOnClickListener(v -> {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Callback for the input dialogs; it receives the clicked button and the entered text.
     */
    public interface OnConfirmClickListener {
        void onClick(View view,String message);
    }
}
