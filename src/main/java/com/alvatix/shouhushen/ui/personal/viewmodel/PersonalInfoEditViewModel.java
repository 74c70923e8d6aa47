/*
 * Sends one user-profile field to the server and shows a toast with the outcome, calling the
 * success listener only when the reply code is CODE_SUCCESS_DATA.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.WebRepository;

import java.util.HashMap;
import java.util.Map;

public class PersonalInfoEditViewModel extends BaseViewModel {
    /**
     * 修改用户信息
     */
    public void updateUserInfo(Context mContext, String key, String value, BaseSuccessListener mListener) {

        Map<String, Object> param = new HashMap<>();
        // The key serves as both the field name and updateType; key "sex" with value "2" gives
        // {"sex": "2", "updateType": "sex"}.
        param.put(key, value);
        param.put("updateType", key);

        loadNetData(mContext, WebRepository.getWebService().updateUserInfo(factoryParameter(mContext, param)), model -> {
            if (model.getCode() == CODE_SUCCESS_DATA) {
                ToastUtils.showLong("修改成功");
                if (mListener != null)
                    mListener.success();
            } else {
                ToastUtils.showLong(model.getMessage());
            }

        });
    }

}
