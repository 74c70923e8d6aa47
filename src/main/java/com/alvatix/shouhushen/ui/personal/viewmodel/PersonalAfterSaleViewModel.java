/*
 * Backs a two-tab after-sale list with paging, plus fee order and pay confirmation calls.
 * getFragmentList builds one fragment per tab on first use, passing each tab's value;
 * getServiceListC loads one page for the current mStatus and the inherited page counter, clearing
 * the list on page 1 and appending otherwise. The payment methods store the created order and the
 * pay result for the screen to read.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.monitor.model.CommonCreateOrderModel;
import com.alvatix.shouhushen.ui.monitor.model.PayOrderModel;
import com.alvatix.shouhushen.ui.personal.fragment.PersonalAfterSaleFragment;
import com.alvatix.shouhushen.ui.personal.model.PersonalAfterSaleModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalAfterSaleViewModel extends BaseViewModel {

    private List<PersonalAfterSaleModel.ResultBean.RecordsBean> mList = new ArrayList<>();
    private PersonalAfterSaleModel mBean;
    private CommonCreateOrderModel.ResultBean createOrderModel;
    private PayOrderModel.ResultBean payOrderModel;
    public String serviceId = "";
    private ArrayList<Fragment> mFragmentList;
    /**
     * Titles and values line up by index: tab i shows mTabTitles[i] and its fragment is created
     * with mTabTitleValue[i].
     */
    private String[] mTabTitles = {"保修","归还"};
    public String[] mTabTitleValue = {"1", "2"};
    /**
     * Sent as the list type; the default "1" matches the first tab's value.
     */
    public String mStatus = "1";

    public ArrayList<Fragment> getFragmentList() {
        // Built once and cached, so later calls return the same fragment instances.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            for (int i = 0; i < mTabTitles.length; i++) {
                mFragmentList.add(PersonalAfterSaleFragment.newInstance(mTabTitleValue[i]));
            }
        }
        return mFragmentList;
    }

    public String[] getTabTitles() {
        return mTabTitles;
    }


    public void getServiceListC(Context context, BaseSuccessListener successListener, BaseFailureListener failureListener) {
        Map<String, Object> map = new HashMap<>();
        // page is inherited and only read here, so the caller must set it before asking for
        // another page.
        map.put("pageNo", page);
        map.put("pageSize", AppConstant.PAGE_SIZE_I);
        map.put("type", mStatus);

        loadNetData(context, WebRepository.getWebService().getServiceListC(factoryParameter(context, map)), model -> {
            if (model.isSuccess()) {
                // A reply that passes isSuccess but carries another code still calls the success
                // listener without touching the list.
                if (model.getCode() == CODE_SUCCESS_DATA) {
                    mBean = (PersonalAfterSaleModel) model;
                    // Page 1 means a fresh load, so old records are dropped before the new page is
                    // added; later pages append to the end.
                    if (page == 1)
                        mList.clear();

                    mList.addAll(mBean.getResult().getRecords());
                }

                if (successListener != null) successListener.success();

            } else {
                if (failureListener != null) failureListener.failure();
                ToastUtils.showLong(model.getMessage());
            }
        }, () -> {
            if (failureListener != null) failureListener.failure();
        });

    }

    /**
     * 提交服务费支付订单
     */
    public void serviceFeePay(Context context,String recordType, String serviceId,BaseSuccessListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("payType", "2");
        map.put("serviceId", serviceId);
        loadNetData(context, WebRepository.getWebService().submitFeePayOrder(factoryParameter(context, map)), model -> {
            if (model.getCode() == CODE_SUCCESS_DATA) {
                createOrderModel = ((CommonCreateOrderModel) model).getResult();
                if (listener != null) listener.success();
            } else {
                ToastUtils.showLong(model.getMessage());
            }
        });
    }

    /**
     * 确认支付结果
     */
    public void confirmPayStatus(Context context, String paySn, BaseSuccessListener baseSuccessListener, BaseFailureListener baseFailureListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("serviceId", paySn);
        map.put("payType", "2");
        loadNetData(context, WebRepository.getWebService().feePayCallback(factoryParameter(context, map)), model -> {
            if (model.getCode() == CODE_SUCCESS_DATA) {
                payOrderModel = ((PayOrderModel) model).getResult();
                if (baseSuccessListener != null) baseSuccessListener.success();
            } else {
                ToastUtils.showLong(model.getMessage());
                // Called without the null check used for the success listener, so it must be
                // non-null.
                baseFailureListener.failure();
            }
        });

    }


    /**
     * Returns the live list that getServiceListC changes, not a copy.
     */
    public List<PersonalAfterSaleModel.ResultBean.RecordsBean> getmList() {
        return mList;
    }

    public PersonalAfterSaleModel getmBean() {
        return mBean;
    }

    public CommonCreateOrderModel.ResultBean getCreateOrderModel() {
        return createOrderModel;
    }

    public PayOrderModel.ResultBean getPayOrderModel() {
        return payOrderModel;
    }

}
