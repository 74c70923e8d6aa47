/*
 * Pages the user's orders without a status filter and gathers them in mList, which getmList
 * exposes. Each call sends the inherited page and AppConstant.PAGE_SIZE_I. Page 1 clears the list
 * first and any other page appends, so callers move page forward between calls to load more.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseModel;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.personal.model.PersonalMyOrderModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单列表
 */
public class PersonalMyOrderViewModel extends BaseViewModel {

    /**
     * Last successful response, kept only to read its records.
     */
    private PersonalMyOrderModel mBean;
    private List<PersonalMyOrderModel.ResultBean.RecordsBean> mList = new ArrayList<>();

    /**
     * 获取我的订单
     */
    public void getMyOrder(Context context, BaseSuccessListener listener, BaseFailureListener failureListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", AppConstant.PAGE_SIZE_I);
        loadNetData(context, WebRepository.getWebService().getMyOrder(factoryParameter(context, map)), (BaseModel model) -> {
            if (model.isSuccess()) {
                mBean = (PersonalMyOrderModel) model;
                // A page-1 response replaces everything, so a refresh does not duplicate records
                // already shown.
                if (page == 1) {
                    mList.clear();
                }
                mList.addAll(mBean.getResult().getRecords());
                if (listener != null) {
                    listener.success();
                }
            } else {
                // failureListener may be null here and in the second lambda; both paths check it.
                if (failureListener != null) {
                    failureListener.failure();
                }
                ToastUtils.showLong(model.getMessage());
            }
        }, () -> {
            if (failureListener != null) {
                failureListener.failure();
            }
        });
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<PersonalMyOrderModel.ResultBean.RecordsBean> getmList() {
        return mList;
    }

}
