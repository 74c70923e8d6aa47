/*
 * Backs the order list screen. It builds one PersonalMyOrderFragment per tab, pages order records
 * from the server filtered by mStatus, and offers the same pay-confirm, cancel and paid-status
 * requests as the detail screen. getMyOrder reads the inherited page and the public mStatus, so
 * callers set both before calling. Page 1 replaces the accumulated records and any other page
 * appends to them. Results are kept in fields and read through getters after the success listener
 * fires, and error responses toast the server message.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseModel;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.monitor.model.CommonCreateOrderModel;
import com.alvatix.shouhushen.ui.monitor.model.PayOrderModel;
import com.alvatix.shouhushen.ui.personal.fragment.PersonalMyOrderFragment;
import com.alvatix.shouhushen.ui.personal.model.PersonalMyOrderModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单列表
 */
public class PersonalMyOrderFragmentViewModel extends BaseViewModel {

    /**
     * Titles and mTabValue are paired by index: getmFragmentList loops over the titles' length and
     * reads mTabValue[i], so both arrays must keep the same length.
     */
    private String[] mTabTitles = {"待支付", "进行中", "已完成"};
    private int[] mTabValue = {0, 1, 2};
    private ArrayList<Fragment> mFragmentList;
    /**
     * Status filter sent with every getMyOrder request; it is public so the owner can switch it,
     * and it starts at 1.
     */
    public int mStatus = 1;
    private PersonalMyOrderModel personalProvideServiceModel;
    /**
     * Records gathered across pages; getmList hands out this same list object, so holders of it
     * see later clears and appends.
     */
    private List<PersonalMyOrderModel.ResultBean.RecordsBean> mList = new ArrayList<>();
    private PayOrderModel.ResultBean payOrderModel;
    private CommonCreateOrderModel.ResultBean createOrderModel;

    public ArrayList<Fragment> getmFragmentList() {
        // Fragments are built on the first call and reused afterwards, so every call returns the
        // same list and the same instances.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            for (int i = 0; i < mTabTitles.length; i++) {
                // Each fragment gets its tab's value; for example, the third tab gets 2.
                mFragmentList.add(PersonalMyOrderFragment.newInstance(mTabValue[i]));
            }
        }
        return mFragmentList;
    }

    public String[] getTabTitles() {
        return mTabTitles;
    }

    /**
     * 获取我的订单
     */
    public void getMyOrder(Context context, boolean showLoading ,BaseSuccessListener listener, BaseFailureListener failureListener) {
        // The caller's loading choice is applied before the request is issued, so it governs this
        // request.
        setShowLoading(showLoading);
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", AppConstant.PAGE_SIZE_I);
        map.put("status", mStatus);
        loadNetData(context, WebRepository.getWebService().getMyOrder(factoryParameter(context, map)), (BaseModel model) -> {
            if (model.isSuccess()) {
                personalProvideServiceModel = (PersonalMyOrderModel) model;
                // Page 1 means a fresh load, so earlier records are dropped. Two full pages loaded
                // in order leave 2 × PAGE_SIZE_I records.
                if (page == 1) {
                    mList.clear();
                }
                // On a successful response getRecords must be non-null, because addAll throws on a
                // null collection.
                mList.addAll(personalProvideServiceModel.getResult().getRecords());
                if (listener != null) {
                    listener.success();
                }
            } else {
                // Both the error branch and the second lambda given to loadNetData call
                // failureListener, and each checks it for null first.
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
     * 支付确认
     */
    public void confirmPayStatus(Context context, String orderSn, BaseSuccessListener listener, BaseFailureListener failureListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderSn", orderSn);
        // Sends the same fixed payType "2" as checkPaidStatus.
        map.put("payType", "2");
        loadNetData(context, WebRepository.getWebService().payed(factoryParameter(context, map)), (BaseModel model) -> {
            if (model.getCode() == CODE_SUCCESS_DATA) {
                payOrderModel = ((PayOrderModel) model).getResult();
                if (listener != null) {
                    listener.success();
                }
            } else {
                ToastUtils.showLong(model.getMessage());
                // Called without a null check, so this method needs a non-null failureListener.
                failureListener.failure();
            }
        });
    }

    /**
     * 订单取消
     */
    public void cancelOrder(Context context, String orderId, BaseSuccessListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        loadNetData(context, WebRepository.getWebService().cancelOrder(factoryParameter(context, map)), (BaseModel model) -> {
            // Dismissed first, so loading ends whatever the response.
            getDelegate().dismissLoading();
            ToastUtils.showLong("已取消");
            if (model.isSuccess()){
                if (listener != null){
                    listener.success();
                }
            }else {
                ToastUtils.showLong(model.getMessage());
            }
        });
    }

    /**
     * 查询订单支付状态
     */
    public void checkPaidStatus(Context context, String orderSn, BaseSuccessListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderSn", orderSn);
        map.put("payType", "2");
        loadNetData(context, WebRepository.getWebService().checkPaidStatus(factoryParameter(context, map)), (BaseModel model) -> {
            // Loading is hidden before the code check, on success and error alike.
            getDelegate().dismissLoading();
            if (model.getCode() == CODE_SUCCESS_DATA) {
                // Stored before the listener fires so the listener can read it through
                // getCreateOrderModel.
                createOrderModel = ((CommonCreateOrderModel) model).getResult();
                if (listener != null) {
                    listener.success();
                }
            } else {
                ToastUtils.showLong(model.getMessage());
            }
        });
    }

    public List<PersonalMyOrderModel.ResultBean.RecordsBean> getmList() {
        return mList;
    }

    public PayOrderModel.ResultBean getPayOrderModel() {
        return payOrderModel;
    }

    public CommonCreateOrderModel.ResultBean getCreateOrderModel() {
        return createOrderModel;
    }
}
