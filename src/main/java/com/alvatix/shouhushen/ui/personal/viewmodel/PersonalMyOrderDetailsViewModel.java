/*
 * Loads one order's details and runs the payment-confirm, paid-status and cancel requests for it,
 * each sent through loadNetData as a small parameter map wrapped by factoryParameter. A successful
 * response stores its result bean in a field, and the three getters read those fields. A caller
 * should read getDetailsBean, getPayOrderModel or getCreateOrderModel only after the matching
 * success listener has fired; before that they return null or an earlier result. Error responses
 * show the server message as a long toast.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseModel;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.monitor.model.CommonCreateOrderModel;
import com.alvatix.shouhushen.ui.monitor.model.PayOrderModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalMyOrderDetailsModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情
 */
public class PersonalMyOrderDetailsViewModel extends BaseViewModel {

    /**
     * Holds the last successfully loaded detail result; it stays null until getOrderDetails
     * succeeds and keeps its old value when a later call fails.
     */
    private PersonalMyOrderDetailsModel.ResultBean mBean = null;
    private PayOrderModel.ResultBean payOrderModel;
    private CommonCreateOrderModel.ResultBean createOrderModel;

    /**
     * 获取订单详情
     */
    public void getOrderDetails(Context context, String orderId, BaseSuccessListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        loadNetData(context, WebRepository.getWebService().getOrderDetails(factoryParameter(context, map)), (BaseModel model) -> {
            // Success here is judged by isSuccess, while the two payment calls compare getCode
            // with CODE_SUCCESS_DATA.
            if (model.isSuccess()){
                mBean = ((PersonalMyOrderDetailsModel) model).getResult();
                if (listener != null){
                    listener.success();
                }
            }else {
                ToastUtils.showLong(model.getMessage());
            }
        });
    }

    /**
     * 支付确认
     */
    public void confirmPayStatus(Context context, String orderSn, BaseSuccessListener listener, BaseFailureListener failureListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderSn", orderSn);
        // payType is always the string "2", the same value checkPaidStatus sends.
        map.put("payType", "2");
        loadNetData(context, WebRepository.getWebService().payed(factoryParameter(context, map)), (BaseModel model) -> {
            // Any code other than CODE_SUCCESS_DATA takes the error branch. That branch calls
            // failureListener directly, so callers must pass a non-null one.
            if (model.getCode() == CODE_SUCCESS_DATA) {
                payOrderModel = ((PayOrderModel) model).getResult();
                if (listener != null) {
                    listener.success();
                }
            } else {
                ToastUtils.showLong(model.getMessage());
                failureListener.failure();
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
            // Loading is dismissed before the code is checked, so it is hidden on both success and
            // error responses.
            getDelegate().dismissLoading();
            if (model.getCode() == CODE_SUCCESS_DATA) {
                createOrderModel = ((CommonCreateOrderModel) model).getResult();
                if (listener != null) {
                    listener.success();
                }
            } else {
                ToastUtils.showLong(model.getMessage());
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
            getDelegate().dismissLoading();
            // The cancelled toast is shown for every response; on failure the server message is
            // toasted after it.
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

    public PersonalMyOrderDetailsModel.ResultBean getDetailsBean() {
        return mBean;
    }

    public PayOrderModel.ResultBean getPayOrderModel() {
        return payOrderModel;
    }

    public CommonCreateOrderModel.ResultBean getCreateOrderModel() {
        return createOrderModel;
    }

}
