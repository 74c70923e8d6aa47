/*
 * Loads the user's device list page by page and sends two single-device actions, activation and
 * renaming, each reporting back through a listener and a toast. getMyDevice keeps mList across
 * pages, and getmList exposes that live list to the screen.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.personal.model.PersonalMyDeviceListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalMyDeviceViewModel extends BaseViewModel {
    private PersonalMyDeviceListModel mBean;
    private List<PersonalMyDeviceListModel.ResultBean> mList = new ArrayList<>();

    /**
     * 获取我的设备
     */
    public void getMyDevice(Context mContext, BaseSuccessListener listener, BaseFailureListener listenerF) {

        Map<String, Object> param = new HashMap<>();
        // The page number comes from the inherited page counter, and the size comes from
        // AppConstant.
        param.put("pageNo", page);
        param.put("pageSize", AppConstant.PAGE_SIZE_I);

        loadNetData(mContext, WebRepository.getWebService().getMyDevice(factoryParameter(mContext, param)), model -> {
            if (model.isSuccess()) {
                mBean = (PersonalMyDeviceListModel) model;

                // A null result leaves mList untouched, not even cleared on page 1, while success
                // is still reported, so the old list stays on screen.
                if (mBean.getResult() != null) {
                    // Clearing on page 1 happens only when a result came back, so a refresh
                    // replaces the list and does not add to it.
                    if (page == 1) {
                        mList.clear();
                    }

                    mList.addAll(mBean.getResult());
                }

                if (listener != null) {
                    listener.success();
                }

            } else {
                if (listenerF != null) {
                    listenerF.failure();
                }
                ToastUtils.showLong(model.getMessage());
            }
        }, () -> {
            if (listenerF != null) {
                listenerF.failure();
            }
        });
    }

    /**
     * 设备激活
     */
    public void activationDevice(Context context, String comBoId, BaseSuccessListener listener) {
        Map<String, Object> param = new HashMap<>();
        // The device's combo id is sent under the userComboId key, the same request the
        // flow-package view model uses for activating a package.
        param.put("userComboId", comBoId);

        loadNetData(context, WebRepository.getWebService().activationDevice(factoryParameter(context, param)), model -> {
            if (model.isSuccess()) {
                ToastUtils.showLong("设备已激活");
                if (listener != null) {
                    listener.success();
                }
            } else {
                ToastUtils.showLong(model.getMessage());
            }
        });
    }

    /**
     * 修改设备名称
     */
    public void updateMachineName(Context context, String machineId, String userMachineName, BaseSuccessListener listener) {
        Map<String, Object> param = new HashMap<>();
        // Sends both the machine id and the new name; mList is not changed here, so the caller
        // reloads after success if it needs the new name.
        param.put("machineId", machineId);
        param.put("userMachineName", userMachineName);

        loadNetData(context, WebRepository.getWebService().updateMachineName(factoryParameter(context, param)), model -> {
            if (model.isSuccess()) {
                ToastUtils.showLong("更改成功");
                if (listener != null) {
                    listener.success();
                }
            } else {
                ToastUtils.showLong(model.getMessage());
            }
        });
    }

    /**
     * Returns the live list, so it reflects each later load.
     */
    public List<PersonalMyDeviceListModel.ResultBean> getmList() {
        return mList;
    }
}
