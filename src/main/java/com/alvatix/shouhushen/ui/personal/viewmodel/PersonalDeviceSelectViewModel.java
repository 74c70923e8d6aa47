/*
 * Loads the user's orders page by page so one can be chosen; mCurrentSelectPosition holds the
 * chosen index, starting at 0. getMyOrder sends the inherited page and a fixed page size. Each
 * isSuccess result replaces mList on page 1 and appends on later pages. Failures reach
 * failureListener, and a server error also shows a toast.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.personal.model.PersonalMyOrderModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类 名 称: PersonalDeviceSelectViewModel
 */
public class PersonalDeviceSelectViewModel extends BaseViewModel {

    /**
     * 当前选中的位置
     */
    public int mCurrentSelectPosition = 0;


    private PersonalMyOrderModel mBean;

    private List<PersonalMyOrderModel.ResultBean.RecordsBean> mList = new ArrayList<>();

    public void getMyOrder(Context context, BaseSuccessListener listener, BaseFailureListener failureListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", AppConstant.PAGE_SIZE_I);

        loadNetData(context, WebRepository.getWebService().getMyOrder(factoryParameter(context, map)), (result -> {
            // Every isSuccess result has its records added. There is no separate CODE_SUCCESS_DATA
            // check here.
            if (result.isSuccess()) {
                mBean = (PersonalMyOrderModel) result;

                // For example, after two pages are loaded, reloading page 1 drops them, so the
                // list holds only the fresh first page.
                if (page == 1) {
                    mList.clear();
                }
                mList.addAll(mBean.getResult().getRecords());

                if (listener != null) {
                    listener.success();
                }
            } else {
                if (failureListener != null) {
                    failureListener.failure();
                }
                ToastUtils.showLong(result.getMessage());
            }
        }), () -> {
            if (failureListener != null) {
                failureListener.failure();
            }
        });
    }

    public List<PersonalMyOrderModel.ResultBean.RecordsBean> getmList() {
        return mList;
    }
}
