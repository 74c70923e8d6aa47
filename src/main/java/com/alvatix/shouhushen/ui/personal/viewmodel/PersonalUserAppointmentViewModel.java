/*
 * Drives the user appointment screen, which has two tabs, preorder and appointment, each hosted by
 * a PersonalUserAppointmentFragment built from the matching tab value. The fragment list is
 * created once, lazily, from the paired title and value arrays. getVouchersList sends mStatus as
 * the type filter along with the inherited page counter and page size. Page 1 replaces mList and
 * later pages append to it.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.personal.fragment.PersonalUserAppointmentFragment;
import com.alvatix.shouhushen.ui.personal.model.PersonalUserAppointmentModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalUserAppointmentViewModel extends BaseViewModel {

    /**
     * Titles and values are paired by index: the title at index i labels the fragment created with
     * the value at index i. Both arrays must keep the same length and order.
     */
    private             String[]                mTabTitles   = {"用户预购", "用户预约"};
    private             String[]                mTabValue    = {"preorder","appointment"};
    /**
     * These constants hold the same strings as mTabValue, exposed for code outside the class.
     */
    public final static String                  USER_APPOINTMENT_PREORDER  = "preorder";
    public final static String                  USER_APPOINTMENT_APPOINTMENT  = "appointment";
    private             ArrayList<Fragment>     mFragmentList;
    /**
     * Sent to the server as the type filter; empty until someone sets it.
     */
    public              String                  mStatus      = "";
    private             PersonalUserAppointmentModel personalVoucherModel;

    // 列表数据
    private List<PersonalUserAppointmentModel.ResultBean> mList = new ArrayList<>();

    /**
     * Built on the first call and cached, so later calls return the same fragment instances.
     */
    public ArrayList<Fragment> getmFragmentList() {
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            for (int i = 0; i < mTabTitles.length; i++) {
                mFragmentList.add(PersonalUserAppointmentFragment.newInstance(mTabValue[i]));
            }
        }
        return mFragmentList;
    }

    public String[] getTabTitles() {
        return mTabTitles;
    }

    /**
     * 查询用户预约列表（预约、预购）-我的
     * @param mContext
     * @param isShowLoading
     * @param successListener
     * @param failureListener
     */
    public void getVouchersList(Context mContext, boolean isShowLoading, BaseSuccessListener successListener, BaseFailureListener failureListener) {
        // The caller decides whether this request shows the loading indicator.
        setShowLoading(isShowLoading);
        Map map = new HashMap();
        map.put("pageNo", page);
        map.put("pageSize", AppConstant.PAGE_SIZE_I);
        map.put("type", mStatus);
        loadNetData(mContext, WebRepository.getWebService().getChoicenessEnshrineListB(factoryParameter(mContext, map)), model ->
        {
            if(model.isSuccess()){
                // Any success response is cast before the code is checked. With a non-data code,
                // page 1 is still cleared but nothing is appended, which leaves the list empty.
                personalVoucherModel= (PersonalUserAppointmentModel) model;
                // 第一次加载时清空数据列表
                if (page == 1) {
                    mList.clear();
                }
                if (model.getCode()==CODE_SUCCESS_DATA) {
                    // Here getResult is itself the record list, not a wrapper holding records.
                    mList.addAll(personalVoucherModel.getResult());
                }
                if (successListener != null) {
                    successListener.success();
                }
            }else{
                if (failureListener != null) {
                    failureListener.failure();
                }
                ToastUtils.showLong(model.getMessage());
            }
        }, () -> {
            // Request-error path: only failureListener runs, with no toast.
            if (failureListener != null) {
                failureListener.failure();
            }
        });
    }

    public List<PersonalUserAppointmentModel.ResultBean> getmList() {
        return mList;
    }
}
