/*
 * Collects scanned device codes and sends them to the server as one comma-joined string.
 * mScanCodeType chooses the purpose: binding devices to a combo, or shipping, receiving or
 * repair-shipping for service. getComBoList fills mMealList for binding and getServerAddress
 * caches the address model. bindingDevice checks state, joins the codes into deviceCodeStr, then
 * lets getFlowable pick the endpoint and parameters. On success ShowMsg shows a toast and posts an
 * UpdatePageCallbackBean on the default EventBus. Callers set mScanCodeType and fill the list
 * first.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseModel;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.personal.activity.PersonalDeviceScanCodeActivity;
import com.alvatix.shouhushen.ui.personal.model.PersonalDeviceScanCodeMealModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalDeviceServerAddressModel;
import com.alvatix.shouhushen.ui.personal.model.UpdatePageCallbackBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 类 名 称: PersonalDeviceScanCodeListViewModel
 */
public class PersonalDeviceScanCodeListViewModel extends BaseViewModel {
    /**
     * Sent as machineName in the binding request. It is set by the caller; getServerAddress fills
     * serverAddressModel, not this field.
     */
    public String serverAddress;
    //服务地址Model
    private PersonalDeviceServerAddressModel.ResultBean serverAddressModel;
    //扫码类型 2.绑定设备 3.发货 4.收货 5.发货并切换页签
    public int mScanCodeType;
    /**
     * Scanned codes in scan order; bindingDevice joins them in that order.
     */
    private ArrayList<String> mList = new ArrayList<>();//扫码结果返回
    private List<PersonalDeviceScanCodeMealModel.ResultBean> mMealList = new ArrayList<>();//套餐
    /**
     * Binding sends this as comboId, and the three service scan types send it as "id". Binding
     * rejects it while empty.
     */
    public String mCurrSelectedMealId = "";//当前选择的套餐id

    /**
     * Rebuilt on each bindingDevice call and read by getFlowable, so it must be joined before
     * getFlowable runs.
     */
    StringBuilder deviceCodeStr;
    /**
     * Recreated by each ShowMsg call and then posted to EventBus.
     */
    UpdatePageCallbackBean provideServiceCallbackBean;

    public ArrayList<String> getList() {
        return mList;
    }

    public List<PersonalDeviceScanCodeMealModel.ResultBean> getMealList() {
        return mMealList;
    }

    /**
     * 获取套餐列表
     *
     * @param mContext
     * @param listener
     */
    public void getComBoList(Context mContext, BaseSuccessListener listener) {
        Map<String, Object> map = new HashMap<>();

        // Sends an empty parameter map through factoryParameter.
        loadNetData(mContext, WebRepository.getWebService().getUserComBoList(factoryParameter(mContext, map)), (result -> {
            if (result.isSuccess()) {
                PersonalDeviceScanCodeMealModel scanMealModel = (PersonalDeviceScanCodeMealModel) result;
                // A null result keeps the previous combos instead of clearing them, and the
                // listener still runs.
                if (scanMealModel.getResult() != null) {
                    mMealList.clear();
                    mMealList.addAll(scanMealModel.getResult());
                }
                if (listener != null) {
                    listener.success();
                }
            } else {
                ToastUtils.showLong(result.getMessage());
            }
        }));
    }

    /**
     * 调用服务器接口  绑定设备
     *
     * @param context
     * @param listener
     */
    public void bindingDevice(Context context, BaseSuccessListener listener) {
        // An empty scan list stops here, before any combo checks or request.
        if (mList.size() < 1) {
            ToastUtils.showLong("请扫码添加设备");
            return;
        }
        // 如果绑定设备
        if (mScanCodeType == PersonalDeviceScanCodeActivity.START_TYPE_USER_SCAN_CODE) {
            if (mMealList.size() == 0) {
                ToastUtils.showLong("没有可用的套餐，您需购买后再绑定设备");
                return;
            } else {
                if (TextUtils.isEmpty(mCurrSelectedMealId)) {
                    ToastUtils.showLong("请选择套餐");
                    return;
                }
            }
        }
        // Joins the codes and removes the trailing comma. For example, ["A1","B2"] becomes
        // "A1,B2," and then "A1,B2".
        deviceCodeStr = new StringBuilder();
        for (String code : mList) {
            deviceCodeStr.append(code).append(",");
        }
        // The length check keeps delete from getting a start of -1 if the builder is empty.
        if (deviceCodeStr.length() > 0) {
            deviceCodeStr.delete(deviceCodeStr.length() - 1, deviceCodeStr.length());
        }
        Map<String, Object> map = new HashMap<>();

        loadNetData(context, getFlowable(context, map), (result -> {
            // Success is judged by CODE_SUCCESS_DATA. Any other code shows only the server
            // message, and nothing is posted.
            if(result.getCode() == CODE_SUCCESS_DATA){
                ShowMsg();
                if (listener != null) {
                    listener.success();
                }
            }else{
                ToastUtils.showLong(result.getMessage());
            }
        }));
    }

    /**
     * 弹出提示信息
     */
    public void ShowMsg() {
        // A fresh bean each time means tab settings from an earlier repair shipment are not
        // carried into the next event.
        provideServiceCallbackBean = new UpdatePageCallbackBean();
        switch (mScanCodeType) {
            case PersonalDeviceScanCodeActivity.START_TYPE_USER_SCAN_CODE:
                ToastUtils.showLong("绑定成功");
                break;
            case PersonalDeviceScanCodeActivity.START_TYPE_PROVIDE_SERVICE_SEND:
                ToastUtils.showLong("发货成功");
                break;
            case PersonalDeviceScanCodeActivity.START_TYPE_PROVIDE_SERVICE_RECEIVE:
                ToastUtils.showLong("收货成功");
                break;
            case PersonalDeviceScanCodeActivity.START_TYPE_PROVIDE_REPAIR_SEND:
                // Only a repair shipment asks receivers to switch to tab 3.
                provideServiceCallbackBean.setCurrentTab(3);
                provideServiceCallbackBean.setChangeTab(true);
                ToastUtils.showLong("发货成功");
                break;
        }
        // Posted after the switch for every scan type. Types other than repair shipment post the
        // bean with its default values.
        EventBus.getDefault().post(provideServiceCallbackBean);
    }

    private Flowable<? extends BaseModel> getFlowable(Context context, Map<String, Object> map) {
        // Each case below fills the map with its own keys and chooses the matching web service
        // call.
        Flowable<? extends BaseModel> flowable = null;
        switch (mScanCodeType) {
            case PersonalDeviceScanCodeActivity.START_TYPE_USER_SCAN_CODE:
                map.put("comboId", mCurrSelectedMealId);
                map.put("deviceCode", deviceCodeStr.toString());
                map.put("machineName", serverAddress);
                flowable = WebRepository.getWebService().bindingDevice(factoryParameter(context, map));
                break;
            case PersonalDeviceScanCodeActivity.START_TYPE_PROVIDE_SERVICE_SEND:
                map.put("id", mCurrSelectedMealId);
                map.put("deviceCodesText", deviceCodeStr.toString());
                // scanType 0, 1 and 2 tell the one scanForService endpoint whether the scan is a
                // shipment, a receipt or a repair shipment.
                map.put("scanType", 0);
                flowable = WebRepository.getWebService().scanForService(factoryParameter(context, map));
                break;
            case PersonalDeviceScanCodeActivity.START_TYPE_PROVIDE_SERVICE_RECEIVE:
                map.put("id", mCurrSelectedMealId);
                map.put("deviceCodesText", deviceCodeStr.toString());
                map.put("scanType", 1);
                flowable = WebRepository.getWebService().scanForService(factoryParameter(context, map));
                break;
            case PersonalDeviceScanCodeActivity.START_TYPE_PROVIDE_REPAIR_SEND:
                map.put("id", mCurrSelectedMealId);
                map.put("deviceCodesText", deviceCodeStr.toString());
                map.put("scanType", 2);
                flowable = WebRepository.getWebService().scanForService(factoryParameter(context, map));
                break;
        }
        return flowable;
    }


    /**
     * 获取 服务器地址
     *
     * @param context
     * @param listener
     */
    public void getServerAddress(Context context, BaseSuccessListener listener) {
        Map<String, Object> map = new HashMap<>();

        loadNetData(context, WebRepository.getWebService().getServerAddress(factoryParameter(context, map)), (result -> {
            // Other codes are ignored with no toast, and serverAddressModel keeps its previous
            // value.
            if (result.getCode() == CODE_SUCCESS_DATA) {
                PersonalDeviceServerAddressModel resultBean = (PersonalDeviceServerAddressModel) result;
                serverAddressModel = resultBean.getResult();
                if (listener != null) {
                    listener.success();
                }
            }
        }));
    }

    public PersonalDeviceServerAddressModel.ResultBean getServerAddressModel() {
        return serverAddressModel;
    }
}
