/*
 * Loads paged combo detail records and collects them in mList for display. getComboDetailPageList
 * sends the inherited page and a fixed page size. Each isSuccess result replaces the list on page
 * 1 and appends on later pages. Failures reach failureListener, and a server error also shows its
 * message.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.personal.model.PersonalFlowBuyDetailsMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类 名 称: PersonalFlowBuyDetailsViewModel
 */
public class PersonalFlowBuyDetailsViewModel extends BaseViewModel {
    /**
     * Last successful response, cast from the result; only its records are read.
     */
    private PersonalFlowBuyDetailsMode mBean;

    private List<PersonalFlowBuyDetailsMode.ResultBean.RecordsBean> mList = new ArrayList<>();

    public void getComboDetailPageList(Context context, BaseSuccessListener listener, BaseFailureListener failureListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", AppConstant.PAGE_SIZE_I);

        loadNetData(context, WebRepository.getWebService().getComboDetailPageList(factoryParameter(context, map)), (result -> {
            if (result.isSuccess()) {
                mBean = (PersonalFlowBuyDetailsMode) result;

                // Reloading page 1 after several pages discards them all, so the list again holds
                // only the first page.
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
                // The toast follows the failureListener call, so the caller's loading state ends
                // whether or not a message shows.
                ToastUtils.showLong(result.getMessage());
            }
        }), () -> {
            if (failureListener != null) {
                failureListener.failure();
            }
        });
    }

    public List<PersonalFlowBuyDetailsMode.ResultBean.RecordsBean> getmList() {
        return mList;
    }
}
