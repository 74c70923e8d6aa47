/*
 * Loads one after-sale service record and runs its service fee payment: submit a fee order,
 * confirm the pay result and acknowledge receipt. Each call posts a parameter map through
 * loadNetData; on success the first three store their result in a field for the screen to read
 * through a getter, then call the listener, and on failure each shows the server message.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.monitor.model.CommonCreateOrderModel;
import com.alvatix.shouhushen.ui.monitor.model.PayOrderModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalAfterSaleDetailsModel;

import java.util.HashMap;
import java.util.Map;

public class PersonalAfterSaleDetailsViewModel extends BaseViewModel {

    /**
     * Null until getServiceDetail succeeds; each getter returns whatever the latest successful
     * call stored.
     */
    private PersonalAfterSaleDetailsModel.ResultBean mBean = null;
    private CommonCreateOrderModel.ResultBean createOrderModel;
    private PayOrderModel.ResultBean payOrderModel;
    public void getServiceDetail(Context context, String serviceId, BaseSuccessListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", serviceId);
        loadNetData(context, WebRepository.getWebService().getServiceDetail(factoryParameter(context, map)), model -> {
            // Judged by isSuccess, while the payment calls below compare the code with
            // CODE_SUCCESS_DATA.
            if (model.isSuccess()) {
                mBean = ((PersonalAfterSaleDetailsModel) model).getResult();
                if (listener != null) listener.success();
            } else {
                ToastUtils.showLong(model.getMessage());
            }
        });
    }

    /**
     * 提交服务费支付订单
     */
    public void serviceFeePay(Context context,String recordType, String serviceId,BaseSuccessListener listener) {
        Map<String, Object> map = new HashMap<>();
        // payType is sent as the fixed string "2" both here and in confirmPayStatus.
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
        // The paySn argument is sent under the serviceId key, so callers pass the service id here.
        map.put("serviceId", paySn);
        map.put("payType", "2");

        loadNetData(context, WebRepository.getWebService().feePayCallback(factoryParameter(context, map)), model -> {
            if (model.getCode() == CODE_SUCCESS_DATA) {
                payOrderModel = ((PayOrderModel) model).getResult();
                if (baseSuccessListener != null) baseSuccessListener.success();
            } else {
                ToastUtils.showLong(model.getMessage());
                // The failure listener is called without a null check, so it must be non-null,
                // unlike the success listener.
                baseFailureListener.failure();
            }
        });

    }

    public void moneyOk(Context context, String paySn, BaseSuccessListener baseSuccessListener) {
        Map<String, Object> map = new HashMap<>();
        // Also keyed by serviceId, with no payType.
        map.put("serviceId", paySn);
        loadNetData(context, WebRepository.getWebService().moneyOk(factoryParameter(context, map)), model -> {
            if (model.getCode() == CODE_SUCCESS_DATA) {
                ToastUtils.showLong("已确认收到");
                if (baseSuccessListener != null) baseSuccessListener.success();
            } else {
                ToastUtils.showLong(model.getMessage());
            }
        });
    }

    public PersonalAfterSaleDetailsModel.ResultBean getDetailsBean() {
        return mBean;
    }

    public CommonCreateOrderModel.ResultBean getCreateOrderModel() {
        return createOrderModel;
    }

    public void setCreateOrderModel(CommonCreateOrderModel.ResultBean createOrderModel) {
        this.createOrderModel = createOrderModel;
    }

    public PayOrderModel.ResultBean getPayOrderModel() {
        return payOrderModel;
    }
}
