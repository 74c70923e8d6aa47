/*
 * Adds one device to an install order from a typed serial number. installMachineAdd rejects an
 * empty serial with a toast. Otherwise it posts the order record id and platform number. On
 * success it shows a confirmation and calls the optional listener, and a server failure shows the
 * returned message.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.WebRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * 类 名 称: PersonalDeviceScanCodeIdAddViewModel
 */
public class PersonalDeviceScanCodeIdAddViewModel extends BaseViewModel {

    /**
     * 安装单手动输入添加设备
     *
     * @param context
     * @param mOrderNo
     * @param mNumber
     * @param listener
     */
    public void installMachineAdd(Context context, String mOrderNo, String mNumber, BaseSuccessListener listener) {
        // TextUtils.isEmpty treats null and "" alike, so neither sends a request. mOrderNo is
        // passed without a check.
        if (TextUtils.isEmpty(mNumber)) {
            ToastUtils.showLong("请输入设备序列号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("orderRecordId", mOrderNo);
        map.put("platformNumber", mNumber);

        loadNetData(context, WebRepository.getWebService().installMachineAdd(factoryParameter(context, map)), (onSuccess) -> {
            if (onSuccess.isSuccess()) {
                ToastUtils.showLong("添加设备成功");
                if (listener != null) {
                    listener.success();
                }
            } else {
                ToastUtils.showLong(onSuccess.getMessage());
            }
        });
    }
}
