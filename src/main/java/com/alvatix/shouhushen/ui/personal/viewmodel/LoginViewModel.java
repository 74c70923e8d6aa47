/*
 * Logs a user in with a phone number and a verification code, and requests that code. Each public
 * method first validates input locally, showing a toast and returning with no network call when a
 * check fails; otherwise it posts a parameter map through loadNetData and calls the optional
 * listener on success. A successful login saves the token, the machine account credentials and the
 * user info, then starts IM.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.personal.model.LoginModel;
import com.alvatix.shouhushen.util.PersonalInfoSaveUtil;
import com.alvatix.shouhushen.util.PreferencesUtils;
import com.alvatix.shouhushen.util.RegularUtils;
import com.alvatix.shouhushen.util.message.ImUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录 vmd
 *
 */
public class LoginViewModel extends BaseViewModel {

    public void login(Context context, String phone, String verifyCode, String verifyInviteCode, BaseSuccessListener baseSuccessListener) {
        if (!checkLoginParameters(phone, verifyCode)) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("checkCode", verifyCode);
        // The invitation code is sent as given, with no check, so it may be empty or null.
        map.put("invitationCode", verifyInviteCode);
        loadNetData(context, WebRepository.getWebService().login(factoryParameter(context, map)), (model) -> {
            // Only CODE_SUCCESS_DATA counts as success; any other code shows the server message
            // and saves nothing.
            if (model.getCode() == CODE_SUCCESS_DATA) {
                saveLoginInfo(context, (LoginModel) model);
                ImUtil.initIm(context);
                if (baseSuccessListener != null) baseSuccessListener.success();
            } else {
                ToastUtils.showLong(model.getMessage());
            }
        });

    }

    /**
     * Returns false after one toast for the first rule that fails, so a bad phone number hides an
     * empty code.
     */
    private boolean checkLoginParameters(String phone, String verifyCode) {
        if (!RegularUtils.checkIsPhoneNumber(phone)) {
            ToastUtils.showLong("请输入正确的手机号码！");
            return false;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showLong("请输入验证码！");
            return false;
        }
        return true;
    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode(Context context, String phone, BaseSuccessListener baseSuccessListener) {
        if (!RegularUtils.checkIsPhoneNumber(phone)) {
            ToastUtils.showLong("请输入正确的手机号码！");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        loadNetData(context, WebRepository.getWebService().sendVerifyCode(factoryParameter(context, map)), (model -> {
            // Unlike login, success here is judged by isSuccess rather than by the response code.
            if (model.isSuccess()) {
                if (baseSuccessListener != null)
                    baseSuccessListener.success();
            } else {
                ToastUtils.showLong(model.getMessage());
            }
        }));
    }

    /**
     * 保存信息
     */
    private void saveLoginInfo(Context context, LoginModel loginModel) {
        // Assumes the result and its machine account object are non-null; a success reply without
        // them throws here before the user info is saved.
        PreferencesUtils.putString(context, "token", loginModel.getResult().getToken());
        PreferencesUtils.putString(context, "tp_user_name", loginModel.getResult().getVsMachineAccount().getAccount());
        PreferencesUtils.putString(context, "tp_password", loginModel.getResult().getVsMachineAccount().getPassword());
        PreferencesUtils.putInt(context, "tp_account_type", loginModel.getResult().getVsMachineAccount().getAccountType());

        PersonalInfoSaveUtil.saveUserInfo(context, loginModel.getResult().getUserInfo());

        ImUtil.initIm(context);
    }


}
