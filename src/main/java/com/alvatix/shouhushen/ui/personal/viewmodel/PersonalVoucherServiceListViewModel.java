/*
 * Drives the two-tab provider voucher review screen. getmFragmentList builds one list fragment per
 * tab, each tagged with the matching status value, and getVouchersListB loads one page of vouchers
 * into the shared mList using the inherited page counter and the status held in mStatus. Callers
 * set page and mStatus before each load, then read results through getmList after the success
 * listener fires.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.personal.fragment.PersonalVoucherServiceListFragment;
import com.alvatix.shouhushen.ui.personal.model.PersonalVoucherServiceListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提供服务-代金券审核（B端）
 * The tab titles and status values are parallel arrays: index i in each refers to the same tab.
 */
public class PersonalVoucherServiceListViewModel extends BaseViewModel {
    private             String[]                mTabTitles   = {"待审核", "已审核"};
    /**
     * Public and index-matched with mTabTitles: tab i shows title mTabTitles[i] and requests
     * status mTabValue[i].
     */
    public              String[]                mTabValue    = {"auditB", "used"};
    private             ArrayList<Fragment>     mFragmentList;
    /**
     * Empty until a caller sets it, so a load made before that sends an empty useStatus.
     */
    public              String                  mStatus      = "";
    // 列表数据
    private List<PersonalVoucherServiceListModel.ResultBean.RecordsBean> mList = new ArrayList<>();

    public ArrayList<Fragment> getmFragmentList() {
        // Built lazily once and then reused, so later calls return the same fragment instances.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            for (int i = 0; i < mTabTitles.length; i++) {
                // Each fragment gets the status value at the same index as its title.
                mFragmentList.add(PersonalVoucherServiceListFragment.newInstance(mTabValue[i]));
            }
        }
        return mFragmentList;
    }

    public String[] getTabTitles() {
        return mTabTitles;
    }

    /**
     * 待审核的凭证-B端
     */
    public void getVouchersListB(Context mContext, boolean isShowLoading, BaseSuccessListener successListener, BaseFailureListener failureListener) {
        // The loading indicator flag must be set before loadNetData runs so the request can use
        // it.
        setShowLoading(isShowLoading);
        Map<String, Object> map = new HashMap<>();
        // page comes from BaseViewModel; for example page 3 with the page size appends the third
        // batch to mList.
        map.put("pageNo", page);
        map.put("pageSize", AppConstant.PAGE_SIZE_I);
        map.put("useStatus", mStatus);
        loadNetData(mContext, WebRepository.getWebService().getVouchersListB(factoryParameter(mContext, map)), model ->
        {
            // isSuccess and the code check are separate: a successful reply whose code differs
            // from CODE_SUCCESS_DATA still clears on page 1 and still reports success, but adds no
            // rows.
            if (model.isSuccess()) {
                // 第一次加载时清空数据列表
                if (page == 1) {
                    // Clearing only on page 1 means a refresh replaces the list, while page 2 and
                    // later append; pages loaded out of order would mix rows.
                    mList.clear();
                }
                if (model.getCode() == CODE_SUCCESS_DATA) {
                    // addAll needs non-null records here, or the call throws.
                    mList.addAll(((PersonalVoucherServiceListModel) model).getResult().getRecords());
                }
                if (successListener != null) {
                    successListener.success();
                }
            } else {
                if (failureListener != null) {
                    failureListener.failure();
                }
                // The server message is shown only on this branch; the second callback below
                // notifies failureListener without a toast.
                ToastUtils.showLong(model.getMessage());
            }
        }, () -> {
            if (failureListener != null) {
                failureListener.failure();
            }
        });
    }

    public List<PersonalVoucherServiceListModel.ResultBean.RecordsBean> getmList() {
        return mList;
    }
}
