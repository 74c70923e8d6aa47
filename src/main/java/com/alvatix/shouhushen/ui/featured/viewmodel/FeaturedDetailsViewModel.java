/*
 * Loads one featured item's details, counts a page view for it and sends an addChoiceness request
 * with item, category, type and user ids, each through BaseViewModel.loadNetData with parameters
 * wrapped by factoryParameter. Each call reports success only through the optional
 * BaseSuccessListener. The details call caches its result in mBean, which the screen reads back
 * with getmBean after success fires.
 */
package com.alvatix.shouhushen.ui.featured.viewmodel;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.featured.model.FeaturedDetailsModel;
import com.alvatix.shouhushen.util.PreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class FeaturedDetailsViewModel extends BaseViewModel {

    /**
     * Null until getFeaturedDetails gets a success code; a later successful call replaces it, and
     * a failing one keeps the old value.
     */
    private FeaturedDetailsModel.ResultBean mBean = null;


    /**
     * A non-success code is ignored here without a toast, unlike the other two requests, and the
     * listener is not called.
     */
    public void countPageView(Context context, String eventId, BaseSuccessListener baseSuccessListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", eventId);
        loadNetData(context, WebRepository.getWebService().countPageView(factoryParameter(context, map)), model -> {
            if (model.getCode() == CODE_SUCCESS_DATA) {
                if (baseSuccessListener != null) {
                    baseSuccessListener.success();
                }

            }
        });
    }
    public void getFeaturedDetails(Context context, String eventId, BaseSuccessListener baseSuccessListener) {
        Map<String, Object> map = new HashMap<>();
        // Falls back to "0" when no user id is stored, so the request is still sent.
        map.put("userId", PreferencesUtils.getString(context, "user_id", "0"));
        map.put("id", eventId);
        loadNetData(context, WebRepository.getWebService().getChoicenessDetail(factoryParameter(context, map)),
                model -> {
                    if (model.getCode() == CODE_SUCCESS_DATA) {
                        mBean = ((FeaturedDetailsModel) model).getResult();
                        if (baseSuccessListener != null) {
                            baseSuccessListener.success();
                        }
                    } else {
                        ToastUtils.showLong(model.getMessage());
                    }
                });
    }

    public void addChoiceness(Context context, String choicenessId, String categoryId, String type, String userId, BaseSuccessListener baseSuccessListener) {
        // Turns off the loading indicator for this request before it starts.
        setShowLoading(false);
        Map<String, Object> map = new HashMap<>();
        map.put("choicenessId", choicenessId);
        map.put("categoryId", categoryId);
        map.put("type", type);
        map.put("userId", userId);
        loadNetData(context, WebRepository.getWebService().addChoiceness(factoryParameter(context, map)),
                model -> {
                    if (model.getCode() == CODE_SUCCESS_DATA) {
                        if (baseSuccessListener != null) {
                            baseSuccessListener.success();
                        }

                    } else {
                        ToastUtils.showLong(model.getMessage());
                    }


                });
    }

    public FeaturedDetailsModel.ResultBean getmBean() {
        return mBean;
    }
}
