/*
 * Backs the provided-service screen: four tabs, each a PersonalProvideServiceFragment created with
 * its tab index, plus the paged service list for the current status. mStatus is sent as type both
 * when paging the list and when confirming a fee. The other calls fetch selectable devices,
 * confirm returned goods, and load damage amounts from the maintain_money dictionary. Each of
 * those fills a public list in place before its optional callback.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.common.CommonCategoryModel;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.personal.fragment.PersonalProvideServiceFragment;
import com.alvatix.shouhushen.ui.personal.model.PersonalProvideServiceModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalProvideServiceSelectDeviceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * FileName: PersonalProvideServiceViewModel
 * Description: 个人-提供服务ViewModel
 */
public class PersonalProvideServiceViewModel extends BaseViewModel {

    public List<CommonCategoryModel.ResultBean> damageAmountList = new ArrayList<>();
    public List<PersonalProvideServiceSelectDeviceModel.ResultBean> selectDeviceList = new ArrayList<>();

    /**
     * Created lazily on the first getFragmentList call and reused, so the pager always gets the
     * same fragment instances.
     */
    private ArrayList<Fragment> mFragmentList;

    /**
     * Array order fixes each tab's index: fragment i gets index i, from 0 for 待服务 to 3 for 已完成.
     */
    private String[] mTabTitles = new String[]{"待服务", "待维修", "待归还", "已完成"};

    /**
     * Current tab status, sent as type; the screen sets it directly and it starts at 0, the first
     * tab.
     */
    public int mStatus = 0;

    private PersonalProvideServiceModel personalProvideServiceModel;

    /**
     * Accumulates pages across calls; getmList returns this same list, not a copy.
     */
    private List<PersonalProvideServiceModel.ResultBean.RecordsBean> mList = new ArrayList<>();

    public ArrayList<Fragment> getFragmentList() {
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            for (int i = 0; i < mTabTitles.length; i++) {
                mFragmentList.add(PersonalProvideServiceFragment.newInstance(i));
            }
        }
        return mFragmentList;
    }

    public String[] getTabTitles() {
        return mTabTitles;
    }

    /**
     * 获取提供服务列表
     */
    public void getProvideService(Context context, BaseSuccessListener successListener,
                                  BaseFailureListener failureListener) {
        Map<String, Object> map = new HashMap<>();
        // page is inherited and not changed here, so it must already hold the page wanted.
        map.put("pageNo", page);
        map.put("pageSize", AppConstant.PAGE_SIZE_I);
        map.put("type", mStatus);
        loadNetData(context, WebRepository.getWebService().getProvideService(factoryParameter(context, map)),
                model -> {
                    if (model.isSuccess()) {
                        personalProvideServiceModel = (PersonalProvideServiceModel) model;
                        // Page 1 starts over: loading pages 1 and 2 leaves both pages' records in
                        // mList, and a later page 1 drops them before adding.
                        if (page == 1) {
                            mList.clear();
                        }
                        mList.addAll(personalProvideServiceModel.getResult().getRecords());
                        if (successListener != null) {
                            successListener.success();
                        }
                    } else {
                        if (failureListener != null) {
                            failureListener.failure();
                        }
                        ToastUtils.showLong(model.getMessage());
                    }
                }, () -> {
                    // A request failure gives only the failure callback with no toast, while a
                    // server error gives both the callback and the message.
                    if (failureListener != null) {
                        failureListener.failure();
                    }
                });
    }

    /**
     * 确认服务费
     */
    public void serviceFee(Context context, String fee, String serviceId, BaseSuccessListener successListener) {
        Map<String, Object> map = new HashMap<>();
        // The fee is sent as the string given, under deductMoney.
        map.put("deductMoney", fee);
        map.put("serviceId", serviceId);
        map.put("type", mStatus);
        loadNetData(context, WebRepository.getWebService().serviceFee(factoryParameter(context, map)),
                model -> {
                    // This call and the ones below test the response code against
                    // CODE_SUCCESS_DATA rather than calling isSuccess.
                    if (model.getCode() == CODE_SUCCESS_DATA) {
                        if (successListener != null) {
                            successListener.success();
                        }
                    } else {
                        ToastUtils.showLong(model.getMessage());
                    }
                });
    }

    /**
     * 获取可选择设备列表
     */
    public void getSelectDeviceList(Context context, String serviceId, BaseSuccessListener successListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("serviceId", serviceId);
        loadNetData(context, WebRepository.getWebService().giveBackMachine(factoryParameter(context, map)),
                model -> {
                    if (model.getCode() == CODE_SUCCESS_DATA) {
                        // Cleared only after a success code, so a failed fetch keeps the previous
                        // device choices.
                        selectDeviceList.clear();
                        PersonalProvideServiceSelectDeviceModel selectDeviceModel = (PersonalProvideServiceSelectDeviceModel) model;
                        selectDeviceList.addAll(selectDeviceModel.getResult());
                        if (successListener != null) {
                            successListener.success();
                        }
                    } else {
                        ToastUtils.showLong(model.getMessage());
                    }
                });
    }

    /**
     * 确认货物
     */
    public void confirmGoods(Context context, String serviceId, String returnType, String deviceCode,
                             BaseSuccessListener successListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("returnType", returnType);
        map.put("serviceId", serviceId);
        // deviceCode is optional: a null or empty code is left out of the request entirely.
        if (!TextUtils.isEmpty(deviceCode)) {
            map.put("deviceCode", deviceCode);
        }
        loadNetData(context, WebRepository.getWebService().confirmGoods(factoryParameter(context, map)),
                model -> {
                    if (model.getCode() == CODE_SUCCESS_DATA) {
                        ToastUtils.showLong("已确认归还");
                        if (successListener != null) {
                            successListener.success();
                        }
                    } else {
                        ToastUtils.showLong(model.getMessage());
                    }
                });
    }

    /***
     *  获取赔偿金额
     */
    public void getDictList(Context context, BaseSuccessListener successListener) {
        Map<String, Object> map = new HashMap<>();
        // Damage amounts are read from the dictionary keyed maintain_money.
        map.put("dictCode", "maintain_money");
        loadNetData(context, WebRepository.getWebService().getDictList(factoryParameter(context, map)),
                model -> {
                    if (model.getCode() == CODE_SUCCESS_DATA) {
                        damageAmountList.clear();
                        CommonCategoryModel categoryModel = (CommonCategoryModel) model;
                        damageAmountList.addAll(categoryModel.getResult());
                        if (successListener != null) {
                            successListener.success();
                        }
                    } else {
                        ToastUtils.showLong(model.getMessage());
                    }
                });
    }

    public List<PersonalProvideServiceSelectDeviceModel.ResultBean> getSelectDeviceList() {
        return selectDeviceList;
    }

    /**
     * Replaces the list itself; a later fetch through getSelectDeviceList(Context, ...) clears and
     * fills whichever list was set here.
     */
    public void setSelectDeviceList(List<PersonalProvideServiceSelectDeviceModel.ResultBean> selectDeviceList) {
        this.selectDeviceList = selectDeviceList;
    }

    /**
     * Returns the live accumulated list, so holders see later pages and page-1 clears.
     */
    public List<PersonalProvideServiceModel.ResultBean.RecordsBean> getmList() {
        return mList;
    }
}
