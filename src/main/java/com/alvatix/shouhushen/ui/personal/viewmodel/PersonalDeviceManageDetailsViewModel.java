/*
 * Loads the paged transfer records of one device, identified by machineId, and collects them in
 * mList. Each call sends the inherited page and a fixed page size. Records are added only when the
 * code is CODE_SUCCESS_DATA. Page 1 first empties the list, so a refresh replaces records instead
 * of repeating them. Failures go to failureListener, and only a CODE_TIPS_MSG result also shows
 * the server message.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.personal.model.PersonalDeviceManageDetailsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类 名 称: PersonalDeviceManageDetailsViewModel
 */
public class PersonalDeviceManageDetailsViewModel extends BaseViewModel {

    private List<PersonalDeviceManageDetailsModel.ResultBean.RecordsBean> mList = new ArrayList<>();
    /**
     * Holds the last response with CODE_SUCCESS_DATA, whose records are copied into mList.
     */
    private PersonalDeviceManageDetailsModel mBean;

    /**
     * 获取设备流转信息
     */
    public void getMahcineRecord(Context context, String mId, BaseSuccessListener listener, BaseFailureListener failureListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("machineId", mId);
        map.put("pageNo", page);
        map.put("pageSize", AppConstant.PAGE_SIZE_I);

        loadNetData(context, WebRepository.getWebService().getMahcineRecord(factoryParameter(context, map)), (onSuccess -> {
            if (onSuccess.isSuccess()) {
                // A successful result with another code leaves mList unchanged but still calls the
                // listener, so the screen can finish loading.
                if (onSuccess.getCode() == CODE_SUCCESS_DATA) {
                    mBean = (PersonalDeviceManageDetailsModel) onSuccess;
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(mBean.getResult().getRecords());
                }
                if (listener != null) {
                    listener.success();
                }
            } else {
                if (failureListener != null) {
                    failureListener.failure();
                }
                // Any other failure code is reported only to failureListener, without a toast.
                if (onSuccess.getCode() == CODE_TIPS_MSG) {
                    ToastUtils.showLong(onSuccess.getMessage());
                }
            }
        }), () -> {
            if (failureListener != null) {
                failureListener.failure();
            }
        });
    }

    public List<PersonalDeviceManageDetailsModel.ResultBean.RecordsBean> getmList() {
        return mList;
    }
}
