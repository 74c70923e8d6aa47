/*
 * Backs the My Vouchers screen, which has three tabs (unused, used and expired), each a
 * PersonalVoucherFragment created with the matching status value. getVouchersList sends mStatus as
 * useStatus along with the inherited page counter and page size. Page 1 replaces mList and later
 * pages append to it.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.personal.fragment.PersonalVoucherFragment;
import com.alvatix.shouhushen.ui.personal.model.PersonalVoucherModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalVoucherFragmentViewModel extends BaseViewModel {

    /**
     * Paired by index with mTabValue, so both arrays must keep the same length and order.
     */
    private             String[]                mTabTitles   = {"未使用", "已使用", "已过期"};
    private             String[]                mTabValue    = {"toBeUsed","used","overdue"};
    private             ArrayList<Fragment>     mFragmentList;
    /**
     * Status filter sent as useStatus; empty until someone sets it.
     */
    public              String                  mStatus      = "";
    private             PersonalVoucherModel    personalVoucherModel;

    // 列表数据
    private List<PersonalVoucherModel.ResultBean.RecordsBean> mList = new ArrayList<>();

    /**
     * Built lazily once and then reused, so every call returns the same fragments.
     */
    public ArrayList<Fragment> getmFragmentList() {
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            for (int i = 0; i < mTabTitles.length; i++) {
                mFragmentList.add(PersonalVoucherFragment.newInstance(mTabValue[i]));
            }
        }
        return mFragmentList;
    }

    public String[] getTabTitles() {
        return mTabTitles;
    }

    /**
     * 我的凭证-C端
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
        map.put("useStatus", mStatus);
        loadNetData(mContext, WebRepository.getWebService().getVouchersList(factoryParameter(mContext, map)), model ->
        {
            if(model.isSuccess()){
                // The success response is cast before the code is checked. With a non-data code,
                // page 1 is still cleared and the list ends up empty.
                personalVoucherModel= (PersonalVoucherModel) model;
                // 第一次加载时清空数据列表
                if (page == 1) {
                    mList.clear();
                }
                if (model.getCode()==CODE_SUCCESS_DATA) {
                    // Records sit inside a result wrapper, one page per response.
                    mList.addAll(personalVoucherModel.getResult().getRecords());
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

    /**
     * Returns the field itself, so appends from later pages show up in the holder.
     */
    public List<PersonalVoucherModel.ResultBean.RecordsBean> getmList() {
        return mList;
    }
}
