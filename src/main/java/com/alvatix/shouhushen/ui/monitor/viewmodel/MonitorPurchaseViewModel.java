/*
 * Holds the state of one package purchase or package change and sends the requests for it.
 * getComBoDetails must succeed first: it fills monitorPurchaseMealDetails and mealList, which
 * createOrder and changeCombo then read together with the public fields the screen sets (selected
 * position, total, device count, months, balance flag). Either order request stores
 * createOrderModel. confirmPayStatus reads that model's order number after a purchase, and
 * changeSubmit chains changeCombo with a callback that reads its order id. A non-success code
 * shows the server message as a toast.
 */
package com.alvatix.shouhushen.ui.monitor.viewmodel;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.common.Logger;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.monitor.model.CommonCreateOrderModel;
import com.alvatix.shouhushen.ui.monitor.model.MonitorPurchaseCheckCouponModel;
import com.alvatix.shouhushen.ui.monitor.model.MonitorPurchaseMealDetailsModel;
import com.alvatix.shouhushen.ui.monitor.model.PayOrderModel;
import com.alvatix.shouhushen.ui.personal.model.PayMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc: 购买套餐ViewModel
 */
public class MonitorPurchaseViewModel extends BaseViewModel {

    //监控套餐详情model
    private MonitorPurchaseMealDetailsModel.ResultBean monitorPurchaseMealDetails;

    //创建订单model
    private CommonCreateOrderModel.ResultBean createOrderModel;
    //提交订单成功后或续费成功后返回的model
    private PayOrderModel.ResultBean payOrderModel;

    //校验优惠券的model
    public MonitorPurchaseCheckCouponModel monitorPurchaseCheckCouponModel;

    //选中的套餐位置
    public int selectMealPosition = 0;
    //总价格
    public double costTotal = 0.00;
    //设备数
    public int currMealNum;

    //套餐列表
    public List<MonitorPurchaseMealDetailsModel.ResultBean.ComboListBean> mealList = new ArrayList<>();

    //支付方式（0：续费，1：新购，2：被邀请人购买）
    public int effectiveType = 0;
    //支付方式列表
    public List<PayMode> payModelList = new ArrayList<>();
    //开始类型 - 1立即生效 2次日生效
    public int startType = 1;

    //购买设备台数（默认1台设备）
    public int deviceNumber = 1;

    //购买月份（同服务时长）
    public int monthNumber = 1;

    //优惠券使用金额
    public double couponAmount = 0.00;

    //是否使用套餐余额
    public boolean isCouponSelect = true;

    //获取购买的套餐详情列表
    public void getComBoDetails(Context context, BaseSuccessListener baseSuccessListener) {
        // The request map starts empty, so the only parameters sent are those factoryParameter
        // adds.
        Map<String, Object> map = new HashMap<>();
        loadNetData(context, WebRepository.getWebService().getComBoDetails(factoryParameter(context, map)), baseModel -> {
            // Success means the code equals CODE_SUCCESS_DATA. Any other code only shows a toast,
            // and the listener is not called.
            if (baseModel.getCode() == CODE_SUCCESS_DATA) {
                monitorPurchaseMealDetails = ((MonitorPurchaseMealDetailsModel) baseModel).getResult();

                // Clearing before addAll makes a repeated load replace the list rather than append
                // to it. The list object stays the same, so anyone holding it through getMealList
                // sees the new entries.
                mealList.clear();
                mealList.addAll(monitorPurchaseMealDetails.getComboList());

                if (baseSuccessListener != null) {
                    baseSuccessListener.success();
                }
            } else {
                ToastUtils.showLong(baseModel.getMessage());
            }
        });
    }

    //变更套餐
    public void changeCombo(Context context, String userComboId, BaseSuccessListener baseSuccessListener) {
        // Passes a null failure listener, so a failed change only shows the toast.
        changeCombo(context, userComboId, baseSuccessListener, null);
    }

    private void changeCombo(Context context, String userComboId, BaseSuccessListener baseSuccessListener, BaseFailureListener baseFailureListener) {
        Map<String, Object> map = new HashMap<>();
        // Needs getComBoDetails to have succeeded and selectMealPosition to lie within mealList,
        // or get throws.
        map.put("comboId", mealList.get(selectMealPosition).getComboId());//套餐数据里面
        // Only the first entry of the selected package's machine price list supplies the machine
        // type.
        map.put("machineTypeId", mealList.get(selectMealPosition).getMachinePriceList().get(0).getMachineTypeId());//选中的设备主机型号id
        map.put("payAmount", costTotal);//支付金额
        map.put("productQuantity", deviceNumber);//产品数量
        map.put("buyMonth", monthNumber);//购买月份
        // The coupon code comes from the loaded package details, not from any code given to
        // checkCoupon.
        map.put("couponCode", monitorPurchaseMealDetails.getCouponCode());//优惠券
        map.put("effectiveType", effectiveType); //支付方式（0：续费，1：新购，2：被邀请人购买）
        map.put("userComboId", userComboId);//用户套餐id
        map.put("izUseComboMoney", isCouponSelect);//是否使用套餐余额
        loadNetData(context, WebRepository.getWebService().changeCombo(factoryParameter(context, map)), baseModel -> {
            if (baseModel.getCode() == CODE_SUCCESS_DATA) {
                // changeSubmit reads getOrderId from this stored model once the success listener
                // runs.
                createOrderModel = ((CommonCreateOrderModel) baseModel).getResult();

                if (baseSuccessListener != null) {
                    baseSuccessListener.success();
                }
            } else {
                ToastUtils.showLong(baseModel.getMessage());
                // Called after the toast, and only when a failure listener was supplied.
                if (baseFailureListener != null) {
                    baseFailureListener.failure();
                }
            }
        });
    }

    //校验优惠券
    public void checkCoupon(Context context, String code, BaseSuccessListener baseSuccessListener, BaseFailureListener baseFailureListener) {
        setShowLoading(false);

        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        loadNetData(context, WebRepository.getWebService().checkCoupon(factoryParameter(context, map)), baseModel -> {
            // Success here is judged by isSuccess() rather than by comparing the code as the other
            // requests do.
            if (baseModel.isSuccess()) {
                //优惠券抵扣金额
                monitorPurchaseCheckCouponModel = (MonitorPurchaseCheckCouponModel) baseModel;
                // The amount is set only on success. A failed check leaves couponAmount at its
                // previous value.
                couponAmount = monitorPurchaseCheckCouponModel.getResult();
                if (baseSuccessListener != null) {
                    baseSuccessListener.success();
                }
            } else {
                if (baseFailureListener != null) {
                    baseFailureListener.failure();
                }
                ToastUtils.showLong(baseModel.getMessage());
            }
        }, () -> {
            if (baseFailureListener != null) {
                baseFailureListener.failure();
            }
        });
    }

    //创建订单
    public void createOrder(Context context, BaseSuccessListener baseSuccessListener) {
        Map<String, Object> map = new HashMap<>();
        // Same preconditions as changeCombo: package details loaded and a valid
        // selectMealPosition.
        map.put("comboId", mealList.get(selectMealPosition).getComboId());//套餐数据里面
        map.put("machineTypeId", mealList.get(selectMealPosition).getMachinePriceList().get(0).getMachineTypeId());//选中的设备主机型号id
        map.put("payAmount", costTotal);//支付金额
        // The pay type is fixed at "2" here and in confirmPayStatus, while changeSubmit sends "1".
        map.put("payType", "2");//支付方式
        map.put("productQuantity", deviceNumber);//产品数量
        map.put("buyMonth", monthNumber);//购买月份
        // Receiver address, name, phone and install time are taken from the loaded package
        // details, not from fields of this class.
        map.put("receiverDetailAddress", monitorPurchaseMealDetails.getAddress());//地址详情
        map.put("receiverName", monitorPurchaseMealDetails.getContacts());//联系人
        map.put("receiverPhone", monitorPurchaseMealDetails.getTelephone());//联系手机
        map.put("couponCode", monitorPurchaseMealDetails.getCouponCode());//优惠券
        map.put("installDate", monitorPurchaseMealDetails.getInstallTime());//安装时间
        map.put("izUseComboMoney", isCouponSelect);//是否使用套餐余额
        loadNetData(context, WebRepository.getWebService().createOrder(factoryParameter(context, map)), baseModel -> {
            if (baseModel.getCode() == CODE_SUCCESS_DATA) {
                // confirmPayStatus reads getOrderSn from this stored model.
                createOrderModel = ((CommonCreateOrderModel) baseModel).getResult();

                if (baseSuccessListener != null) {
                    baseSuccessListener.success();
                }
            } else {
                ToastUtils.showLong(baseModel.getMessage());
            }
        });
    }

    //付款支付回调接口（购买的时候专用）
    public void confirmPayStatus(Context context, BaseSuccessListener baseSuccessListener, BaseFailureListener baseFailureListener) {
        Logger.i("------", "=====confirmPayStatus=");
        Map<String, Object> map = new HashMap<>();
        // createOrder must have succeeded first. Otherwise createOrderModel is null and this line
        // throws.
        map.put("orderSn", createOrderModel.getOrderSn());
        map.put("payType", "2");//支付方式
        loadNetData(context, WebRepository.getWebService().payed(factoryParameter(context, map)), baseModel -> {
            if (baseModel.getCode() == CODE_SUCCESS_DATA) {
                payOrderModel = ((PayOrderModel) baseModel).getResult();

                if (baseSuccessListener != null) {
                    baseSuccessListener.success();
                }
            } else {
                ToastUtils.showLong(baseModel.getMessage());
                // Unlike the success listener, this one has no null check, so callers must pass a
                // non-null failure listener.
                baseFailureListener.failure();
            }
        });
    }

    //付款支付回调接口（变更的时候专用）
    public void changeSubmit(Context context, String userComboId, BaseSuccessListener baseSuccessListener) {
        // The loading display is switched off for the requests and shown by hand instead. One
        // indicator then covers both the change request and the callback request, and it is
        // dismissed in either the callback response or the failure lambda below.
        setShowLoading(false);
        getDelegate().showLoading();
        //先变更套餐，再回调
        changeCombo(context, userComboId, () -> {
            Map<String, Object> map1 = new HashMap<>();
            map1.put("orderId", createOrderModel.getOrderId());
            map1.put("payType", "1");//支付方式
            loadNetData(context, WebRepository.getWebService().changeComboCallback(factoryParameter(context, map1)), baseModel -> {
                // Dismissed before the code check, so the indicator closes whether the callback
                // succeeds or not.
                getDelegate().dismissLoading();
                if (baseModel.getCode() == CODE_SUCCESS_DATA) {
                    ToastUtils.showLong("购买成功");
                    if (baseSuccessListener != null) {
                        baseSuccessListener.success();
                    }
                } else {
                    ToastUtils.showLong(baseModel.getMessage());
                }
            });
        }, () -> getDelegate().dismissLoading());
    }

    /**
     * Null until getComBoDetails succeeds or a value is set here.
     */
    public MonitorPurchaseMealDetailsModel.ResultBean getMonitorPurchaseMealDetails() {
        return monitorPurchaseMealDetails;
    }

    public void setMonitorPurchaseMealDetails(MonitorPurchaseMealDetailsModel.ResultBean monitorPurchaseMealDetails) {
        this.monitorPurchaseMealDetails = monitorPurchaseMealDetails;
    }

    public List<PayMode> getPayModelList() {
        return payModelList;
    }


    public List<MonitorPurchaseMealDetailsModel.ResultBean.ComboListBean> getMealList() {
        return mealList;
    }

    /**
     * Null until createOrder or changeCombo succeeds. Each success replaces the previous value.
     */
    public CommonCreateOrderModel.ResultBean getCreateOrderModel() {
        return createOrderModel;
    }

    /**
     * Filled by confirmPayStatus on success, or by the setter below.
     */
    public PayOrderModel.ResultBean getPayOrderModel() {
        return payOrderModel;
    }

    public void setPayOrderModel(PayOrderModel.ResultBean payOrderModel) {
        this.payOrderModel = payOrderModel;
    }
}
