/*
 * Holds the state behind a flow-package screen: the list of the user's combo packages by status,
 * one tab fragment per status, a checked coupon, and the results of renewing, paying for and
 * activating a combo. Each network method builds a parameter map, passes it through
 * factoryParameter to a WebRepository call, and handles the reply in the callback given to
 * loadNetData. The success and failure listeners are how the screen learns that a field here has
 * changed. Results are stored in fields and read back through the getters, so a getter returns
 * null until its request has succeeded at least once.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.monitor.model.CommonCreateOrderModel;
import com.alvatix.shouhushen.ui.monitor.model.MonitorPurchaseCheckCouponModel;
import com.alvatix.shouhushen.ui.monitor.model.MonitorPurchaseMealDetailsModel;
import com.alvatix.shouhushen.ui.monitor.model.MonitorPurchasePayModeDialogInfoBean;
import com.alvatix.shouhushen.ui.monitor.model.PayOrderModel;
import com.alvatix.shouhushen.ui.personal.fragment.PersonalFlowPackageFragment;
import com.alvatix.shouhushen.ui.personal.model.PersonalFlowPackageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalFlowPackageViewModel extends BaseViewModel {
    private PersonalFlowPackageModel mBean;
    /**
     * Accumulates packages across loads; getComboList clears it only when the inherited page
     * counter is 1, so later pages append.
     */
    private List<PersonalFlowPackageModel.ResultBean> mList = new ArrayList<>();
    /**
     * Set by checkCoupon; couponAmount holds the amount taken from its result.
     */
    public MonitorPurchaseCheckCouponModel monitorPurchaseCheckCouponModel;
    /**
     * Public and set by the caller; renewCombo sends whatever it holds at call time as couponCode.
     */
    public String couponText = "";
    public double couponAmount;//券金额
    public double costTotal;//总金额

    /**
     * Titles pair by index with mTabTitleValue: "生效中" gets "1", "待生效" gets "0" and "已过期" gets "2",
     * so the two arrays must stay the same length and order.
     */
    private String[] mTabTitles = new String[]{"生效中", "待生效", "已过期"};
    public String[] mTabTitleValue = new String[]{"1", "0", "2"};//1生效  2过期

    /**
     * Sent as comboStatus by getComboList; a caller switches it to one of the mTabTitleValue
     * entries before loading.
     */
    public String mStatus = "1";
    private ArrayList<Fragment> mFragmentList;
    private CommonCreateOrderModel.ResultBean createOrderModel;//续费创建订单
    private PayOrderModel.ResultBean payOrderModel;//支付后的返回
    public MonitorPurchasePayModeDialogInfoBean payModeDialogInfoBean = new MonitorPurchasePayModeDialogInfoBean();
    private MonitorPurchaseMealDetailsModel.ResultBean monitorPurchaseMealDetails;//套餐详情

    public ArrayList<Fragment> getFragmentList() {
        // Built once and then reused, so a later call returns the same fragment instances instead
        // of creating a second set.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            for (int i = 0; i < mTabTitles.length; i++) {
                // Each fragment gets the status value at the same index as its title, for example
                // index 2 gets "2" under "已过期".
                mFragmentList.add(PersonalFlowPackageFragment.newInstance(mTabTitleValue[i]));
            }
        }

        return mFragmentList;
    }

    public String[] getTabTitles() {
        return mTabTitles;
    }

    /**
     * 获取数据流量包
     */
    public void getComboList(Context mContext, boolean isShowLoading, BaseSuccessListener mListener, BaseFailureListener mFailureListener) {
        // The flag is set before the request so that loadNetData reads it for this call.
        setShowLoading(isShowLoading);

        Map<String, Object> param = new HashMap<>();
        // Only the status goes out; page is not sent, and it matters only for deciding whether to
        // clear mList.
        param.put("comboStatus", mStatus);
        loadNetData(mContext, WebRepository.getWebService().getComboList(factoryParameter(mContext, param)), model -> {
            if (model.isSuccess()) {
                mBean = (PersonalFlowPackageModel) model;
                // With page 1 the old items are dropped first, so a refresh replaces the list
                // instead of duplicating it.
                if (page == 1) {
                    mList.clear();
                }

                // A reply can pass isSuccess but carry another code; then nothing is appended, yet
                // page 1 is still cleared and success is still reported, leaving an empty list.
                if (model.getCode() == CODE_SUCCESS_DATA) {
                    mList.addAll(mBean.getResult());
                }

                if (mListener != null) {
                    mListener.success();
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

    /**
     * 更改套餐名称
     */
    public void updateComboName(Context mContext, String id, String userComboName, BaseSuccessListener mListener) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("userComboName", userComboName);
        // Sends both the record id and the new name; the caller refreshes through the success
        // listener, because nothing in this class is updated here.
        loadNetData(mContext, WebRepository.getWebService().updateComboName(factoryParameter(mContext, param)), model -> {
            if (model.isSuccess()) {
                ToastUtils.showLong("更改成功");
                if (mListener != null) {
                    mListener.success();
                }
            } else {
                ToastUtils.showLong(model.getMessage());
            }
        });
    }

    /**
     * 校验优惠券
     */
    public void checkCoupon(Context mContext, String couponCode, BaseSuccessListener mListener, BaseFailureListener mFailureListener) {
        // The coupon is checked without the loading indicator.
        setShowLoading(false);

        Map<String, Object> param = new HashMap<>();
        param.put("code", couponCode);
        loadNetData(mContext, WebRepository.getWebService().checkCoupon(factoryParameter(mContext, param)), model -> {
            if (model.isSuccess()) {
                monitorPurchaseCheckCouponModel = (MonitorPurchaseCheckCouponModel) model;
                // The result is read as the coupon's amount, so a failed check leaves the previous
                // couponAmount in place.
                couponAmount = monitorPurchaseCheckCouponModel.getResult();
                if (mListener != null) {
                    mListener.success();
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

    /**
     * 确认支付状态
     */
    public void confirmPayStatus(Context mContext,
                                 String orderSn,
                                 BaseSuccessListener mListener,
                                 BaseFailureListener mFailureListener) {
        Map<String, Object> param = new HashMap<>();
        param.put("orderSn", orderSn);
        // payType is always sent as "2" together with the order number.
        param.put("payType", "2");

        loadNetData(mContext, WebRepository.getWebService().payed(factoryParameter(mContext, param)), model -> {
            // Success here is judged by the code alone; on success the paid-order result is kept
            // for getPayOrderModel.
            if (model.getCode() == CODE_SUCCESS_DATA) {
                payOrderModel = ((PayOrderModel) model).getResult();
                if (mListener != null)
                    mListener.success();
            } else {
                ToastUtils.showLong(model.getMessage());
                mFailureListener.failure();
            }
        });
    }

    /**
     * 获取套餐详情
     */
    public void getComBoDetails(Context context, BaseSuccessListener listener) {
        HashMap<String, Object> params = new HashMap<>();

        // The map is empty, so the request carries no fields of its own beyond what
        // factoryParameter adds.
        loadNetData(context, WebRepository.getWebService().getComBoDetails(factoryParameter(context, params)), model -> {
            if (model.getCode() == CODE_SUCCESS_DATA) {
                MonitorPurchaseMealDetailsModel monitorPurchaseMealDetailsModel = (MonitorPurchaseMealDetailsModel) model;
                monitorPurchaseMealDetails = monitorPurchaseMealDetailsModel.getResult();
                if (listener != null) {
                    listener.success();
                }
            } else {
                ToastUtils.showLong(model.getMessage());
            }
        });
    }

    /**
     * 续费套餐
     */
    public void renewCombo(Context context, String userComboId, String payAmount, boolean izUseComboMoney, BaseSuccessListener listener) {
        Map<String, Object> param = new HashMap<>();
        param.put("payAmount", payAmount);
        // couponCode comes from the shared couponText field, so the coupon must be set before this
        // call.
        param.put("couponCode", couponText);
        param.put("userComboId", userComboId);
        // The flag goes into the map as a Boolean value, not as a string.
        param.put("izUseComboMoney", izUseComboMoney);

        loadNetData(context, WebRepository.getWebService().renewCombo(factoryParameter(context, param)), model -> {
            if (model.getCode() == CODE_SUCCESS_DATA) {
                CommonCreateOrderModel commonCreateOrderModel = (CommonCreateOrderModel) model;
                // The created order is kept so that a payment step can read it through
                // getCreateOrderModel.
                createOrderModel = commonCreateOrderModel.getResult();
                if (listener != null) {
                    listener.success();
                }
            } else {
                ToastUtils.showLong(model.getMessage());
            }
        });
    }

    /**
     * 激活套餐
     */
    public void activationDevice(Context context, String userComboId, BaseSuccessListener listener) {
        Map<String, Object> param = new HashMap<>();
        param.put("userComboId", userComboId);

        // Only userComboId is sent, and a success is shown with a toast before the listener runs.
        loadNetData(context, WebRepository.getWebService().activationDevice(factoryParameter(context, param)), model -> {
            if (model.isSuccess()) {
                ToastUtils.showLong("套餐已激活");
                if (listener != null) {
                    listener.success();
                }
            } else {
                ToastUtils.showLong(model.getMessage());
            }
        });
    }

    /**
     * Returns the live list, so changes made by later loads show through any reference the caller
     * holds.
     */
    public List<PersonalFlowPackageModel.ResultBean> getmList() {
        return mList;
    }

    public CommonCreateOrderModel.ResultBean getCreateOrderModel() {
        return createOrderModel;
    }

    public PayOrderModel.ResultBean getPayOrderModel() {
        return payOrderModel;
    }

    public MonitorPurchasePayModeDialogInfoBean getPayModeDialogInfoBean() {
        return payModeDialogInfoBean;
    }

    public MonitorPurchaseMealDetailsModel.ResultBean getMonitorPurchaseMealDetails() {
        return monitorPurchaseMealDetails;
    }
}
