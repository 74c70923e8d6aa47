/*
 * Asks the server whether the user may apply to join the platform and keeps the returned result
 * for the screen. checkApplication stores it in platformIntoModel before firing the optional
 * callback, so getPlatformIntoModel returns null until a successful response arrives.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.personal.model.PersonalPlatformIntoModel;

import java.util.HashMap;
import java.util.Map;

/**
 * FileName: PersonalPlatformIntoViewModel
 * Description: 个人-平台入驻ViewModel
 */
public class PersonalPlatformIntoViewModel extends BaseViewModel {

    /**
     * Null until the first successful check; each later success overwrites it, and a failed check
     * leaves the old value in place.
     */
    public PersonalPlatformIntoModel.ResultBean platformIntoModel;

    /**
     * 查询用户入驻申请资格
     */
    public void checkApplication(Context context, BaseSuccessListener successListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "");
        loadNetData(context, WebRepository.getWebService().checkApplication(factoryParameter(context, map)),
                model -> {
                    if (model.isSuccess()) {
                        PersonalPlatformIntoModel basisBean = (PersonalPlatformIntoModel) model;
                        platformIntoModel = basisBean.getResult();
                        if (successListener != null) {
                            successListener.success();
                        }
                    } else {
                        ToastUtils.showLong(model.getMessage());
                    }
                });
    }

    public PersonalPlatformIntoModel.ResultBean getPlatformIntoModel() {
        return platformIntoModel;
    }
}
