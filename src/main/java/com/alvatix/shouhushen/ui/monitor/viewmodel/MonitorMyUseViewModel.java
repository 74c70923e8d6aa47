/*
 * Loads package details and the device server address through the web service. Each response is
 * stored for the screen to read through a getter once the listener has fired. Both requests send
 * an empty map through factoryParameter, so only what factoryParameter adds goes to the server.
 */
package com.alvatix.shouhushen.ui.monitor.viewmodel;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.monitor.model.MonitorPurchaseMealDetailsModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalDeviceServerAddressModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonitorMyUseViewModel extends BaseViewModel {

    public List<MonitorPurchaseMealDetailsModel.ResultBean.ComboListBean> mealList = new ArrayList<>();

    /**
     * Stays null until getComBoDetails succeeds, so getmBean returns null before that.
     */
    private MonitorPurchaseMealDetailsModel mBean = null;

    /**
     * Stays null until getServerAddress gets the success code; a failed request leaves the earlier
     * value in place.
     */
    private PersonalDeviceServerAddressModel.ResultBean serverAddressModel;

    /**
     * 获取套餐详情
     */
    public void getComBoDetails(Context context, BaseSuccessListener listener){
        Map<String, Object> map = new HashMap<>();
        loadNetData(context, WebRepository.getWebService().getComBoDetails(factoryParameter(context, map)), model -> {
            if (model.isSuccess()) {
                // Keeps the whole response model, not just its result, so readers must go through
                // getResult themselves.
                mBean = (MonitorPurchaseMealDetailsModel) model;
                if(listener != null){
                    listener.success();
                }

            } else {
                ToastUtils.showLong(model.getMessage());
            }
        });
    }

    /**
     * 获取服务器地址
     */
    public void getServerAddress(Context context, BaseSuccessListener listener){
        Map<String, Object> map = new HashMap<>();
        loadNetData(context, WebRepository.getWebService().getServerAddress(factoryParameter(context, map)), model -> {
            // A non-success response gives no toast and no listener call, so the caller gets no
            // signal.
            if (model.getCode()==CODE_SUCCESS_DATA) {
                PersonalDeviceServerAddressModel serverAddressModel = (PersonalDeviceServerAddressModel) model;
                // this. is needed because the local variable above has the same name as the field.
                this.serverAddressModel = serverAddressModel.getResult();
                if(listener != null){
                    listener.success();
                }

            }
        });

    }


    public MonitorPurchaseMealDetailsModel getmBean() {
        return mBean;
    }

    public PersonalDeviceServerAddressModel.ResultBean getServerAddressModel() {
        return serverAddressModel;
    }
}
