/*
 * Keeps the state of the recorded-video playback screen: a calendar, video search results from the
 * VMS SDK, a cursor value, the used-traffic count and a storage id. It also builds the list of
 * playback speeds from two parallel arrays. countFlow reports used traffic to the server and calls
 * its listener only when the response carries the success code.
 */
package com.alvatix.shouhushen.ui.monitor.viewmodel;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.monitor.model.MonitorBackSpeedRateBean;
import com.jaltatia.vmscloudsdk.bean.VMSSDKSearchVideoResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonitorBackPlayerViewModel extends BaseViewModel {

    public Calendar mCalendar = new GregorianCalendar();

    public List<VMSSDKSearchVideoResult> mSearchVideoList = new ArrayList<>();

    public long cursorValue;

    public List<MonitorBackSpeedRateBean> speedRateList = new ArrayList<>();//倍速集合

    /**
     * speedRateArr and speedRateStr pair up by index, so they must keep the same order and length.
     * initSpeedRate loops over speedRateArr.length, so a shorter speedRateStr makes it throw
     * ArrayIndexOutOfBoundsException.
     */
    public int[] speedRateArr = {1,2,4,8,16};//倍速

    public String[] speedRateStr = {"X1","X2","X4","X8","X16"};//倍速

    public long flowDataSize;//已使用流量

    public String mStorageId;

    //初始化加速集合
    public void initSpeedRate() {
        // initView runs again after each rotation: the list is rebuilt, not appended to.
        speedRateList.clear();
        // For example, i = 2 gives a bean with rate 4 and label "X4". The loop makes five beans in
        // ascending rate order.
        for (int i = 0; i<speedRateArr.length; i++) {
            MonitorBackSpeedRateBean bean = new MonitorBackSpeedRateBean();
            bean.setSpeedRate(speedRateArr[i]);
            bean.setSpeedRateStr(speedRateStr[i]);
            speedRateList.add(bean);
        }
    }

    /**
     * 流量计费
     * @param    useFlow 流量
     * @param    machineId
     * @param    id
     */
    public void countFlow(Context context, long useFlow, String machineId, String id, BaseSuccessListener listener){
        setShowLoading(false);
        Map<String, Object> map = new HashMap<>();
        map.put("userComboId", id);
        map.put("useFlow", useFlow);
        map.put("machineId", machineId);
        loadNetData(context, WebRepository.getWebService().countFlow(factoryParameter(context, map)), model -> {
            if (model.getCode()==CODE_SUCCESS_DATA) {
                if (listener != null){
                    listener.success();
                }
            } else {
                // On a failed response the server message is shown and the listener is not called,
                // so the caller only learns of success.
                ToastUtils.showLong(model.getMessage());
            }
        });

    }
}
