/*
 * Fetches a paged record list into mList and reports through optional success and failure
 * listeners; getmList returns that same list object, so an adapter bound to it sees updates.
 * Unlike the featured home list, the page-1 clear runs only when the response has data, so a
 * page-1 success without data keeps the old rows.
 */
package com.alvatix.shouhushen.ui.featured.viewmodel;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.featured.model.FeaturedHomeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeaturedSearchViewModel extends BaseViewModel {
    private List<FeaturedHomeModel.ResultBean.RecordsBean> mList = new ArrayList<>();
    private FeaturedHomeModel mBean;
    private List<FeaturedHomeModel> mBannerList = new ArrayList<>();
    public StringBuffer mHistoryDataSb = new StringBuffer();

    public void initData() {

    }

    public List<FeaturedHomeModel.ResultBean.RecordsBean> getmList() {
        return mList;
    }


    /**
     * 检索设备
     *
     * @param isLoading              是否显示加载框
     */
    public void search(Context context, boolean isLoading,
                       BaseSuccessListener baseSuccessListener, BaseFailureListener setBaseFailureListener) {
        // Passed straight to setShowLoading, so each search chooses whether the loading box shows.
        setShowLoading(isLoading);
        Map<String, Object> map = new HashMap<>();
        map.put("machineId", "machineId");
        // page is the inherited counter; the value 1 is treated below as a fresh search.
        map.put("pageNo", page);
        map.put("pageSize", AppConstant.PAGE_SIZE_I);
        loadNetData(context, WebRepository.getWebService().getMahcineRecord(factoryParameter(context, map)), model -> {
            if (model.isSuccess()) {
                if (model.getCode() == CODE_SUCCESS_DATA) {
                    mBean = (FeaturedHomeModel) model;
                    if (page.intValue() == 1) {
                        mList.clear();
                    }
                    mList.addAll(mBean.getResult().getRecords());
                }
                if (baseSuccessListener != null) {
                    baseSuccessListener.success();
                }
            } else {
                if (setBaseFailureListener != null) {
                    setBaseFailureListener.failure();
                }
                // Only CODE_TIPS_MSG failures show the server message; other failure codes are
                // silent apart from the listener.
                if (model.getCode() == CODE_TIPS_MSG) {
                    ToastUtils.showLong(model.getMessage());
                }

            }
        }, () -> {
            // Request error: only the failure listener runs.
            if (setBaseFailureListener != null) {
                setBaseFailureListener.failure();
            }
        });
    }


}
