/*
 * Drives a device list split into three tabs, each a machine status: activated, to be activated
 * and not yet shipped. getFragmentList creates one PersonalDeviceManageFragment per tab, passing
 * its status value. getDeviceManageList posts page, page size and mStatus, then merges the records
 * found under result.page.records into mList. The whole last response stays in mBean for callers
 * needing more than the records.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.personal.fragment.PersonalDeviceManageFragment;
import com.alvatix.shouhushen.ui.personal.model.PersonalDeviceManageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类 名 称: PersonalDeviceManageViewModel
 */
public class PersonalDeviceManageViewModel extends BaseViewModel {

    private ArrayList<Fragment> mFragmentList;

    private List<PersonalDeviceManageModel.ResultBean.PageBean.RecordsBean> mList = new ArrayList<>();
    /**
     * mTabTitles[i] labels tab i and mTabTitleValue[i] is the status sent for it. For example,
     * index 2 pairs the not-yet-shipped title with "toBeShipped".
     */
    private String[] mTabTitles = new String[]{"已激活", "未激活", "未出货"};
    private String[] mTabTitleValue = new String[]{"activated", "toActivate", "toBeShipped"};
    /**
     * The default matches the third tab. Callers change it before loading another tab's list.
     */
    public String mStatus = "toBeShipped";//设备管理 状态

    /**
     * Replaced only by a CODE_SUCCESS_DATA response, so getmBean returns null before the first
     * one.
     */
    private PersonalDeviceManageModel mBean;


    public ArrayList<Fragment> getFragmentList() {
        // Built once and cached, so each call after the first returns the same three fragments.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            for (int i = 0; i < mTabTitles.length; i++) {
                PersonalDeviceManageFragment fragment = PersonalDeviceManageFragment.newInstance(mTabTitleValue[i]);
                mFragmentList.add(fragment);
            }

        }
        return mFragmentList;
    }

    public String[] getTabTitles() {
        return mTabTitles;
    }

    /**
     * 获取设备管理页列表
     *
     * @param context
     * @param listener
     * @param failureListener
     */
    public void getDeviceManageList(Context context, BaseSuccessListener listener, BaseFailureListener failureListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", AppConstant.PAGE_SIZE_I);
        map.put("machineStatus", mStatus);

        loadNetData(context, WebRepository.getWebService().getDeviceManageList(factoryParameter(context, map)), (onSuccess -> {
            if (onSuccess.isSuccess()) {
                if (onSuccess.getCode() == CODE_SUCCESS_DATA) {
                    mBean = (PersonalDeviceManageModel) onSuccess;
                    // Clearing on page 1 makes a pull-to-refresh replace the list, while later
                    // pages append to it.
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(mBean.getResult().getPage().getRecords());
                }
                if (listener != null) {
                    listener.success();
                }
            } else {
                // failureListener runs before the toast, so the caller can end its refresh state
                // even when a message is shown.
                if (failureListener != null) {
                    failureListener.failure();
                }
                ToastUtils.showLong(onSuccess.getMessage());
            }
        }), () -> {
            if (failureListener != null) {
                failureListener.failure();
            }
        });
    }

    public List<PersonalDeviceManageModel.ResultBean.PageBean.RecordsBean> getmList() {
        return mList;
    }

    public PersonalDeviceManageModel getmBean() {
        return mBean;
    }
}
