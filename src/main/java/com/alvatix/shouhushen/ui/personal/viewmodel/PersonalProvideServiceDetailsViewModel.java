/*
 * Loads the details of one provided service and confirms its installation.
 * getProvideServiceDetails stores the result in mBean, copies its machines into deviceSerialList,
 * then fires the optional callback; the getters hand both to the screen. installMachineAdd posts
 * only the service id and reports completion.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.personal.model.PersonalProvideServiceDetailsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * FileName: PersonalProvideServiceDetailsViewModel
 * Description: 个人-提供服务详情ViewModel
 */
public class PersonalProvideServiceDetailsViewModel extends BaseViewModel {

    public List<String> imgList = new ArrayList<>();

    /**
     * Refilled in place on each successful load, so a reference from getDeviceSerialList keeps
     * seeing current machines; a response without machines leaves the previous entries.
     */
    public List<PersonalProvideServiceDetailsModel.ResultBean.MachinesBean> deviceSerialList = new ArrayList<>();

    private PersonalProvideServiceDetailsModel.ResultBean mBean = null;

    /**
     * 获取提供服务详情
     */
    public void getProvideServiceDetails(Context context, String serviceId, int type, BaseSuccessListener successListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", serviceId);
        map.put("type", type);
        loadNetData(context, WebRepository.getWebService().getProvideServiceDetails(factoryParameter(context, map)),
                model -> {
                    if (model.isSuccess()) {
                        // mBean is replaced on every success; the machine copy below runs only
                        // when the machines list is present.
                        mBean = ((PersonalProvideServiceDetailsModel) model).getResult();
                        if (mBean.getMachines() != null) {
                            deviceSerialList.clear();
                            deviceSerialList.addAll(mBean.getMachines());
                        }
                        if (successListener != null) {
                            successListener.success();
                        }
                    } else {
                        ToastUtils.showLong(model.getMessage());
                    }
                });
    }

    /**
     * 确认已经安装
     */
    public void installMachineAdd(Context context, String serviceId, BaseSuccessListener successListener) {
        // Only the id is sent; success shows a fixed install-complete toast before the optional
        // callback.
        Map<String, Object> map = new HashMap<>();
        map.put("id", serviceId);
        loadNetData(context, WebRepository.getWebService().installComplete(factoryParameter(context, map)),
                model -> {
                    if (model.isSuccess()) {
                        ToastUtils.showLong("已完成安装");
                        if (successListener != null) {
                            successListener.success();
                        }
                    } else {
                        ToastUtils.showLong(model.getMessage());
                    }
                });
    }

    public PersonalProvideServiceDetailsModel.ResultBean getDetailsBean() {
        return mBean;
    }

    public List<PersonalProvideServiceDetailsModel.ResultBean.MachinesBean> getDeviceSerialList() {
        return deviceSerialList;
    }
}
