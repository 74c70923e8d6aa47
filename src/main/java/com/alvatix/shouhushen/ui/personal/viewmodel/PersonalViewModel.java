/*
 * Handles logout and the promotion configuration for the personal center. logout deletes the saved
 * user info and restarts MainActivity in a fresh task. getUserPromotion caches the configuration,
 * which getPersonalSharePromotionMode returns.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.main.activity.MainActivity;
import com.alvatix.shouhushen.ui.personal.model.PersonalSharePromotionMode;
import com.alvatix.shouhushen.util.PersonalInfoSaveUtil;

import java.util.HashMap;

public class PersonalViewModel extends BaseViewModel {
    private PersonalSharePromotionMode personalSharePromotionMode;

    public void logout(Context mContext) {
        // User info is removed before the restart, so MainActivity comes up with no saved user.
        PersonalInfoSaveUtil.removeUserInfo(mContext);
        Intent intent = new Intent(mContext, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK discards the existing back stack, so Back cannot
        // return to screens from the logged-in session. NEW_TASK also allows starting from a
        // context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


    /**
     * 用户中心-推广配置信息
     */
    public void getUserPromotion(Context mContext, BaseSuccessListener successListener) {
        HashMap<String, Object> map = new HashMap();
        loadNetData(mContext, WebRepository.getWebService().getUserPromotion(factoryParameter(mContext, map)), model -> {
            // Only the data code counts as success. Other codes toast the message, skip the
            // listener and leave the previous cached value in place.
            if(model.getCode()==CODE_SUCCESS_DATA){
                personalSharePromotionMode = (PersonalSharePromotionMode)model;
                if (successListener != null) {
                    successListener.success();
                }
            }else{

                ToastUtils.showLong(model.getMessage());
            }
        });
    }

    public PersonalSharePromotionMode getPersonalSharePromotionMode() {
        return personalSharePromotionMode;
    }

    /**
     * Replaces the cached configuration directly, without a request.
     */
    public void setPersonalSharePromotionMode(PersonalSharePromotionMode personalSharePromotionMode) {
        this.personalSharePromotionMode = personalSharePromotionMode;
    }
}
