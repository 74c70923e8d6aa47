/*
 * Backs a two-tab appointment screen, one tab for pre-orders and one for appointments.
 * getmFragmentList builds one fragment per tab and passes it the tab's type value. getVouchersList
 * loads one page of entries for the type held in mStatus and merges it into mList in the same way
 * as the other list view models here.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.personal.fragment.PersonalMyAppointmentFragment;
import com.alvatix.shouhushen.ui.personal.model.PersonalUserAppointmentModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalMyAppointmentViewModel extends BaseViewModel {
    private PersonalUserAppointmentModel personalVoucherModel;
    private String[] mTabTitles = new String[]{"我的预购", "我的预约"};
    /**
     * Pairs by index with mTabTitles, so both arrays must stay the same length and order.
     */
    private String[] mTabValue = new String[]{MY_APPOINTMENT_PREORDER, MY_APPOINTMENT_APPOINTMENT};
    private ArrayList<Fragment> mFragmentList;
    /**
     * These are compile-time constants, so the array initializer above can use them even though
     * they are declared later.
     */
    public static final String MY_APPOINTMENT_PREORDER = "preorder";
    public static final String MY_APPOINTMENT_APPOINTMENT = "appointment";

    /**
     * Sent as the type field; the caller sets it to one of the two tab values before loading.
     */
    public String mStatus = "";

    private List<PersonalUserAppointmentModel.ResultBean> mList = new ArrayList<>();

    public ArrayList<Fragment> getmFragmentList() {
        // Created once; later calls return the same fragments.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            for (int i = 0; i < mTabTitles.length; i++) {
                mFragmentList.add(PersonalMyAppointmentFragment.newInstance(mTabValue[i]));
            }
        }

        return mFragmentList;
    }

    public String[] getTabTitles() {
        return mTabTitles;
    }

    /**
     * 获取我的预约
     */
    public void getVouchersList(Context context, boolean isShowLoading, BaseSuccessListener listener, BaseFailureListener mFailureListener) {
        setShowLoading(isShowLoading);

        Map<String, Object> param = new HashMap<>();
        // Paging uses the inherited page counter and the shared page size from AppConstant.
        param.put("pageNo", page);
        param.put("pageSize", AppConstant.PAGE_SIZE_I);
        param.put("type", mStatus);

        loadNetData(context, WebRepository.getWebService().getChoicenessEnshrineListC(factoryParameter(context, param)), model -> {
            if (model.isSuccess()) {
                personalVoucherModel = (PersonalUserAppointmentModel) model;

                // Page 1 replaces the list, and later pages append to it.
                if (page == 1) {
                    mList.clear();
                }

                // A reply that passes isSuccess with a different code adds nothing but still
                // reports success.
                if (model.getCode() == CODE_SUCCESS_DATA) {
                    mList.addAll(personalVoucherModel.getResult());
                }

                if (listener != null) {
                    listener.success();
                }
            } else {
                if (mFailureListener != null) {
                    mFailureListener.failure();
                }
                ToastUtils.showLong(model.getMessage());
            }
        }, () -> {
            if (mFailureListener != null) {
                mFailureListener.failure();
            }
        });
    }

    public List<PersonalUserAppointmentModel.ResultBean> getmList() {
        return mList;
    }
}
