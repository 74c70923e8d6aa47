/*
 * Sends a verification code to a new phone number, then submits that number with the code to
 * change the account's mobile. Both methods build a parameter map, wrap it with factoryParameter
 * and hand the request to loadNetData. A server-side failure is shown as a toast with the server
 * message. On success the caller is told through the optional listener. The expected order is
 * sendVerifyCode first, then updateUserInfo with the code the user received.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.util.RegularUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 类 名 称: PersonalChangePhoneViewModel
 */
public class PersonalChangePhoneViewModel extends BaseViewModel {

    /**
     * 发送验证码
     *
     * @param mContext 上下文对象
     * @param mPhone   接收验证码的手机号
     */
    public void sendVerifyCode(Context mContext, String mPhone, BaseSuccessListener listener) {
        // The number is checked locally first. Malformed input sends no request and never reaches
        // the listener.
        if (!RegularUtils.checkIsPhoneNumber(mPhone)) {
            ToastUtils.showLong("请输入正确的手机号码！");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mPhone);

        loadNetData(mContext, WebRepository.getWebService().sendVerifyCode(factoryParameter(mContext, map)), (result) -> {
            if (result.isSuccess()) {
                if (listener != null) {
                    listener.success();
                }
            } else {
                ToastUtils.showLong(result.getMessage());
            }
        });
    }

    /**
     * 更新手机号码
     *
     * @param context  上下文对象
     * @param mPhone   要绑定的手机
     * @param mCode    验证码
     * @param listener
     */
    public void updateUserInfo(Context context, String mPhone, String mCode, BaseSuccessListener listener) {
        // Passes false to setShowLoading before the request, which sendVerifyCode does not do.
        setShowLoading(false);
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mPhone);
        map.put("checkCode", mCode);
        map.put("updateType", "mobile");

        loadNetData(context, WebRepository.getWebService().updateUserInfo(factoryParameter(context, map)), (onSuccess) -> {
            // Success is judged by the code equalling CODE_SUCCESS_DATA, not by isSuccess(). Only
            // that code shows the confirmation toast and calls the listener.
            if (onSuccess.getCode() == CODE_SUCCESS_DATA) {
                ToastUtils.showLong("修改成功");
                if (listener != null) {
                    listener.success();
                }
            } else {
                ToastUtils.showLong(onSuccess.getMessage());
            }
        });
    }
}
