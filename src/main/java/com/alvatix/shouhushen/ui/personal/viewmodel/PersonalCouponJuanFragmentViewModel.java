/*
 * Builds the two coupon tabs, unused and used, and loads pages of coupons for the status held in
 * mStatus. getmFragmentList creates one PersonalCouponJuanFragment per tab, passing the matching
 * value from mTabValue. getVouchersList requests the inherited page with that status and adds the
 * coupons to mList, which getmList exposes. Callers set mStatus and page before each load. Page 1
 * replaces the list and later pages append to it.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.personal.fragment.PersonalCouponJuanFragment;
import com.alvatix.shouhushen.ui.personal.model.PersonalCouponJuanModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类 名 称: PersonalCouponJuanFragmentViewModel
 */
public class PersonalCouponJuanFragmentViewModel extends BaseViewModel {

    /**
     * Holds the same values as mTabValue: "0" is the unused status and "1" the used one.
     */
    public static final String STATUS_USE = "0";
    public static final String STATUS_USEED = "1";

    private ArrayList<Fragment> mFragmentList;

    /**
     * mTabTitles and mTabValue are parallel arrays read by the same index, so they must keep the
     * same length and order.
     */
    private String[] mTabTitles = new String[]{"未使用", "已使用"};
    //0未使用，1已使用
    private String[] mTabValue = new String[]{"0", "1"};

    /**
     * Empty until a caller sets it, and the empty string is then sent unchanged as the status
     * parameter.
     */
    public String mStatus = "";

    private PersonalCouponJuanModel personalVoucherModel;

    private List<PersonalCouponJuanModel.ResultBean> mList = new ArrayList<>();

    public ArrayList<Fragment> getmFragmentList() {
        // Created on the first call only, so later calls return the same fragment instances.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            for (int i = 0; i < mTabTitles.length; i++) {
                PersonalCouponJuanFragment fragment = PersonalCouponJuanFragment.newInstance(mTabValue[i]);
                mFragmentList.add(fragment);
            }
        }
        return mFragmentList;
    }

    public String[] getTabTitles() {
        return mTabTitles;
    }

    public void getVouchersList(Context mContext, boolean flag, BaseSuccessListener listener, BaseFailureListener failureListener) {
        setShowLoading(flag);
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", AppConstant.PAGE_SIZE_I);
        map.put("status", mStatus);

        loadNetData(mContext, WebRepository.getWebService().getPromotionVouchersList(factoryParameter(mContext, map)), (onSuccess) -> {
            if (onSuccess.isSuccess()) {
                personalVoucherModel = (PersonalCouponJuanModel) onSuccess;
                // The list is cleared only when page 1 comes back with CODE_SUCCESS_DATA. A
                // successful result with any other code keeps the old items and adds nothing, yet
                // still calls the listener.
                if (page == 1 && onSuccess.getCode() == CODE_SUCCESS_DATA) {
                    mList.clear();
                }
                if (onSuccess.getCode() == CODE_SUCCESS_DATA) {
                    mList.addAll(personalVoucherModel.getResult());
                }
                if (listener != null) {
                    listener.success();
                }
            } else {
                if (failureListener != null) {
                    failureListener.failure();
                }
                // Failure reaches failureListener before the toast, so the caller can stop refresh
                // or load-more first.
                ToastUtils.showLong(onSuccess.getMessage());
            }
        }, () -> {
            if (failureListener != null) {
                failureListener.failure();
            }
        });
    }

    public List<PersonalCouponJuanModel.ResultBean> getmList() {
        return mList;
    }
}
