/*
 * Sends the same detail and addChoiceness requests as the featured details view model, without the
 * page-view count, and exposes a public imgList that nothing here fills or reads. Details are
 * cached in mBean after a success code and reported through the optional listener; other codes
 * show the server message as a long toast.
 */
package com.alvatix.shouhushen.ui.featured.viewmodel;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.featured.model.FeaturedDetailsModel;
import com.alvatix.shouhushen.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeaturedMerchantDetailsViewModel extends BaseViewModel {

    /**
     * Stays null until the first successful detail call, so getmBean can return null before that.
     */
    private FeaturedDetailsModel.ResultBean mBean = null;

    public List<String> imgList = new ArrayList<>();


    public void getFeaturedDetails(Context context, String eventId, BaseSuccessListener baseSuccessListener) {
        Map<String, Object> map = new HashMap<>();
        // Uses "0" when no user id is stored.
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
        // Disables the loading indicator before the request starts.
        setShowLoading(false);
        Map<String, Object> map = new HashMap<>();
        map.put("choicenessId", choicenessId);
        map.put("categoryId", categoryId);
        map.put("type", type);
        map.put("userId", userId);
        loadNetData(context, WebRepository.getWebService().addChoiceness(factoryParameter(context, map)),
                model -> {
                    // Only the success code notifies the caller; failures show a toast but never
                    // call back.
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
