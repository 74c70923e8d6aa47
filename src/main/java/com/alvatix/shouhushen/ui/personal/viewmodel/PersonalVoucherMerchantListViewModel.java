/*
 * Loads the paged merchant list used when a merchant is chosen for a voucher. The inherited page
 * counter and page size are sent to getVouchersMerchantsList. Page 1 replaces mList, later pages
 * append to it, and the listeners report success or failure.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.personal.model.PersonalVoucherMerchantListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalVoucherMerchantListViewModel extends BaseViewModel {


    public String              merchantId = "";

    private PersonalVoucherMerchantListModel             personalVoucherModel;

    // 列表数据
    private List<PersonalVoucherMerchantListModel.ResultBean.RecordsBean> mList = new ArrayList<>();


    /**
     * 客户套餐使用记录-凭证使用-商户搜索
     * @param mContext
     * @param successListener
     * @param failureListener
     */
    public void getVouchersMerchantsList(Context mContext, BaseSuccessListener successListener, BaseFailureListener failureListener) {
        // The loading flag comes from the inherited isShowLoading value, not from a parameter.
        setShowLoading(isShowLoading);
        Map map = new HashMap();
        map.put("pageNo", page);
        map.put("pageSize", AppConstant.PAGE_SIZE_I);
        loadNetData(mContext, WebRepository.getWebService().getVouchersMerchantsList(factoryParameter(mContext, map)), model ->
        {
            if(model.isSuccess()){
                // The cast happens on any success response, and page 1 is cleared even when the
                // code is not the data code.
                personalVoucherModel= (PersonalVoucherMerchantListModel) model;
                // 第一次加载时清空数据列表
                if (page == 1) {
                    mList.clear();
                }
                if (model.getCode()==CODE_SUCCESS_DATA) {
                    // Appends one page of records in server order.
                    mList.addAll(personalVoucherModel.getResult().getRecords());
                }
                if (successListener != null) {
                    successListener.success();
                }
            }else{
                // A failed response calls the listener before the toast; a request error (the next
                // callback) only calls the listener.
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
     * Returns the field itself, shared with the caller.
     */
    public List<PersonalVoucherMerchantListModel.ResultBean.RecordsBean> getmList() {
        return mList;
    }
}
