/*
 * Shows a paged list of the user's data packages and handles each row's actions: changing the
 * package, renewing it through a payment dialog and a WeChat pay request, returning it, renaming
 * it, activating it, and binding a device after a camera and storage permission check. The view
 * model holds the list, page number, coupon text and amounts, and the created order, and the
 * fragment reads and writes these between network calls. Coupon input is debounced: each text
 * change restarts an 800 ms delayed runnable that posts EDIT_OK to the handler, which validates
 * the code and pushes the coupon amount back into the dialog.
 */
package com.alvatix.shouhushen.ui.personal.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.base.BaseFragment;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.common.DialogUtil;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.ui.monitor.activity.MonitorPurchaseActivity;
import com.alvatix.shouhushen.ui.monitor.dialog.MonitorPurchasePayModeDialogFragment;
import com.alvatix.shouhushen.ui.monitor.model.CommonCreateOrderModel;
import com.alvatix.shouhushen.ui.personal.activity.PersonalDeviceScanCodeActivity;
import com.alvatix.shouhushen.ui.personal.adapter.PersonalFlowPackageAdapter;
import com.alvatix.shouhushen.ui.personal.model.PersonalFlowPackageModel;
import com.alvatix.shouhushen.ui.personal.model.UpdatePageCallbackBean;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalFlowPackageViewModel;
import com.alvatix.shouhushen.util.ShsCalculationUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 个人套餐（流量套餐）
 */
public class PersonalFlowPackageFragment extends BaseFragment<PersonalFlowPackageViewModel> {
    /**
     * Message code posted by mRunnable and handled by mHandler to start the coupon check once
     * typing pauses.
     */
    public static final int EDIT_OK = 1001;
    /**
     * Tag placed in the pay request's extData, marking requests sent from this fragment.
     */
    public static final String EXT_DATA_FLOW_PACKAGE_FRAGMENT = "ext_data_flow_package_fragment";
    public static final String STATUS = "status";
    private static final int RC_STORAGE_CAMERA = 1244;

    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private PersonalFlowPackageAdapter mAdapter;

    private MonitorPurchasePayModeDialogFragment mDialog;
    private IWXAPI iwxapi;
    /**
     * Cleared in onStop and refreshData; otherwise changed only through setRefresh and read
     * through isRefresh.
     */
    private boolean refresh;

    /**
     * Puts the status into the arguments bundle; parseArguments copies it into the view model
     * during initView and uses "" when the key is absent.
     */
    public static PersonalFlowPackageFragment newInstance(String status) {
        PersonalFlowPackageFragment fragment = new PersonalFlowPackageFragment();

        Bundle bundle = new Bundle();
        bundle.putString(STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void parseArguments() {
        if (getArguments() != null) {
            mViewModel.mStatus = getArguments().getString(STATUS, "");
        }
    }

    /**
     * Fetches the page in mViewModel.page, then toggles the empty label, redraws the whole
     * adapter, and ends whichever indicator is active: refresh for page 1, load-more for later
     * pages.
     */
    public void loadData(boolean showProgress) {
        mViewModel.getComboList(getActivity(), showProgress, () -> {
            noDataTv.setVisibility(mViewModel.getmList().size() > 0 ? View.GONE : View.VISIBLE);
            mAdapter.notifyDataSetChanged();
            if (mViewModel.page == 1) {
                // 刷新完成
                refreshLayout.finishRefresh();
            } else {
                // A page that filled less than page × page size means the server had no more rows,
                // e.g. with a page size of 10, page 3 holding 25 items gives 25 < 30, so loading
                // stops.
                if (mViewModel.getmList().size() < mViewModel.page * AppConstant.PAGE_SIZE_I) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        }, () -> { // 失败回调
            // On failure the refresh or load-more indicator is still ended, but flagged as
            // unsuccessful.
            if (mViewModel.page == 1) {
                // 刷新完成
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        refresh = false;
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Drops any pending coupon-check runnable or EDIT_OK message so the handler cannot touch
        // the view model or dialog after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected PersonalFlowPackageViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalFlowPackageViewModel.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.common_layout_recycler_view;
    }

    @Override
    protected void initView() {
        // Must run first so mStatus is in the view model before the first loadData at the end of
        // this method.
        parseArguments();
        iwxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        // The adapter gets the view model itself, the same object whose list the click handler
        // indexes by position.
        mAdapter = new PersonalFlowPackageAdapter(mViewModel);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickEventListener(new BaseAdapter.ItemEventListener() {
            @Override
            public void onItemEvent(View v, Integer position) {
                // The position indexes mViewModel.getmList(), the list the adapter draws from.
                final PersonalFlowPackageModel.ResultBean bean = mViewModel.getmList().get(position);
                if (v.getId() == R.id.change_tv) {// 更换
                    // The current package description, device count and user package id are passed
                    // to the purchase screen in upgrade mode, with request code 19.
                    String monthlyRent = mealInfo(bean.getComboName(), bean.getDataType(), bean.getAmountCombo(), bean.getMachineAmount());
                    ARouter.getInstance().build("/monitor/MonitorPurchaseActivity")
                            .withInt("startType", MonitorPurchaseActivity.START_TYPE_UPGRADE_MEAL_PURCHASE)
                            .withString("currMealInfo", monthlyRent)
                            .withInt("currMealNum", bean.getMachineAmount())
                            .withString("userComboId", bean.getId())
                            .navigation(getActivity(), 19);
                } else if (v.getId() == R.id.renew_tv) {// 续费
                    // Ignores repeated taps while the payment dialog is already attached.
                    if (mDialog.isAdded()) return;

                    // 套餐详情未加载时先请求
                    if (mViewModel.getMonitorPurchaseMealDetails() == null) {
                        mViewModel.getComBoDetails(getActivity(), new BaseViewModel.BaseSuccessListener() {
                            @Override
                            public void success() {
                                showPurchasePayModeDialog(bean);
                            }
                        });
                    } else {
                        showPurchasePayModeDialog(bean);
                    }
                } else if (v.getId() == R.id.return_tv) {// 退货
                    ARouter.getInstance().build("/personal/PersonalApplyReturnActivity")
                            .withString("mId", bean.getId())
                            .navigation(getActivity(), 25, mLoginNavCallbackImpl);
                } else if (v.getId() == R.id.meal_name_title_tv || v.getId() == R.id.edit_iv) {// 更改套餐名称
                    // After a successful rename, refreshData reloads from page 1 so the new name
                    // is shown.
                    DialogUtil.showChangeNameDialog(getActivity(), "套餐名称最长可以写入10个字符",
                            bean.getName(), (view, name) -> mViewModel.updateComboName(getActivity(), bean.getId(), name,
                                    () -> refreshData()));
                } else if (v.getId() == R.id.activate_tv) {// 激活
                    // After confirmation and a successful activation, an UpdatePageCallbackBean
                    // asking to switch to tab 0 is posted over EventBus; this list is not reloaded
                    // here.
                    DialogUtil.showMessageDialog(getActivity(), "是否激活", view -> mViewModel.activationDevice(getActivity(), bean.getId(), () -> {
                        UpdatePageCallbackBean updatePageCallbackBean = new UpdatePageCallbackBean();
                        updatePageCallbackBean.setCurrentTab(0);
                        updatePageCallbackBean.setChangeTab(true);
                        EventBus.getDefault().post(updatePageCallbackBean);
                    }));
                } else if (v.getId() == R.id.binding_tv) {// 绑定
                    // Binding goes through the permission check before opening the scanner.
                    matchingDevice();
                }
            }
        });

        // 调起支付的Dialog
        mDialog = new MonitorPurchasePayModeDialogFragment();
        // One dialog instance is reused for every renewal. On confirm it is dismissed, renewCombo
        // creates the order with the coupon code and payment amount, and only on success is a
        // WeChat PayReq built from the order's prepay id, nonce, timestamp and sign.
        mDialog.setOnConfirmPayClickListener((payModeBean, userCouponJuanCode) -> {
            mDialog.dismiss();

            mViewModel.renewCombo(getContext(), userCouponJuanCode, payModeBean.getPaymentAmount(), payModeBean.isCouponSelectIv(), () -> {
                // Records the amount actually paid on the order model that getCreateOrderModel
                // exposes.
                mViewModel.getCreateOrderModel().setCostTotal(payModeBean.getPaymentAmount());
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = "YOUR_WECHAT_PARTNER_ID";
                req.prepayId = mViewModel.getCreateOrderModel().getPrepayid();
                req.nonceStr = mViewModel.getCreateOrderModel().getNoncestr();
                req.timeStamp = mViewModel.getCreateOrderModel().getWeChatTimestamp();
                req.packageValue = "Sign=WXPay";
                req.extData = EXT_DATA_FLOW_PACKAGE_FRAGMENT;
                req.sign = mViewModel.getCreateOrderModel().getSign();
                iwxapi.sendReq(req);
            });
        });
        // Each edit saves the text and restarts the 800 ms timer, so the coupon is checked only
        // after typing has paused for 800 ms.
        mDialog.setOnCouponTextChangedClickListener(couponCode -> {
            mViewModel.couponText = couponCode;
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, 800);
        });

        // Pull-to-refresh always restarts at page 1 and shows a progress indicator.
        refreshLayout.setOnRefreshListener(layout -> {
            mViewModel.page = 1;
            loadData(true);
        });
        // With load-more disabled, only the refresh path drives loadData; the listener below
        // increments the page only if load-more is enabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            mViewModel.page += 1;
            loadData(false);
        });
        // The first load runs after all listeners are attached, so its callbacks find the adapter
        // and layout ready.
        loadData(true);
    }

    /**
     * 套餐说明：月费、流量、设备数量。Data type 1 shows a GB amount; any other type is shown as
     * unlimited.
     */
    public static String mealInfo(String comboName, int dataType, double amountCombo, int machineAmount) {
        // Example: dataType 2, comboName "A" and 3 devices gives "月费:A,无限流量,设备数量：3"; only dataType
        // 1 formats amountCombo to two decimals with a GB suffix.
        String flow;
        if (dataType == 1) {
            flow = "流量:" + ShsCalculationUtils.keep2decimal(amountCombo) + "GB";
        } else {
            flow = "无限流量";
        }
        return "月费:" + comboName + "," + flow + ",设备数量：" + machineAmount;
    }

    private void showPurchasePayModeDialog(PersonalFlowPackageModel.ResultBean bean) {
        // 当前订单总价为：套餐价格 * 设备数量
        mViewModel.costTotal = bean.getComboMoney() * bean.getMachineAmount();
        mDialog.initData(bean.getId(), "" + mViewModel.costTotal, 1);
        // The coupon amount is reset to 0 so a coupon from an earlier renewal does not carry into
        // this dialog.
        mViewModel.getPayModeDialogInfoBean().setCouponAmount(0);
        // 当前套餐
        String monthlyRent = mealInfo(bean.getComboName(), bean.getDataType(), bean.getAmountCombo(), bean.getMachineAmount());
        mViewModel.getPayModeDialogInfoBean().setMealContent(monthlyRent);
        mViewModel.getPayModeDialogInfoBean().setReNewMonth("1");
        mViewModel.getPayModeDialogInfoBean().setCostTotal(mViewModel.costTotal);
        // 默认显示的优惠券金额
        mViewModel.getPayModeDialogInfoBean().setCouponJuanAmount(mViewModel.getMonitorPurchaseMealDetails().getCouponsMoney());
        mDialog.setRenewMealData(mViewModel.getPayModeDialogInfoBean(), 0);
        mDialog.show(getActivity().getSupportFragmentManager(), "tag");
    }

    /**
     * Handles EDIT_OK. It first zeroes couponAmount, then sends only a four-character code to
     * checkCoupon. On failure, or for any other length, the text is cleared. In every case the
     * dialog is redrawn with the resulting couponAmount.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (EDIT_OK == msg.what) {
                mViewModel.couponAmount = 0.00;
                if (mViewModel.couponText.length() == 4) {
                    mViewModel.checkCoupon(getActivity(), mViewModel.couponText, () -> upDataRenewMealData(), () -> {
                        mViewModel.couponText = "";
                        upDataRenewMealData();
                    });
                } else {
                    mViewModel.couponText = "";
                    upDataRenewMealData();
                }
            }
        }
    };

    /**
     * Posts EDIT_OK through a named runnable so removeCallbacks(mRunnable) can cancel a pending
     * check when the text changes again.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(EDIT_OK);
        }
    };

    /**
     * If the storage and camera permissions are already held, opens the scanner in user-scan mode
     * with request code 25; otherwise it requests them, and the annotation re-invokes this method
     * once they are granted.
     */
    @AfterPermissionGranted(RC_STORAGE_CAMERA)
    public void matchingDevice() {
        if (hasStorageAndCameraPermissions()) {
            ARouter.getInstance().build("/personal/PersonalScanCodeActivity")
                    .withInt("startType", PersonalDeviceScanCodeActivity.START_TYPE_USER_SCAN_CODE)
                    .navigation(getActivity(), 25, mLoginNavCallbackImpl);
        } else {
            EasyPermissions.requestPermissions(this, StringUtils.getString(R.string.permission_scan_code_tips),
                    RC_STORAGE_CAMERA, AppConstant.STORAGE_AND_CAMERA);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the results to EasyPermissions is what triggers the @AfterPermissionGranted
        // method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private boolean hasStorageAndCameraPermissions() {
        return EasyPermissions.hasPermissions(getActivity(), AppConstant.STORAGE_AND_CAMERA);
    }

    /**
     * Copies the view model's current coupon amount into the dialog info bean and redraws the
     * renewal data.
     */
    private void upDataRenewMealData() {
        mViewModel.getPayModeDialogInfoBean().setCouponAmount(mViewModel.couponAmount);
        mDialog.setRenewMealData(mViewModel.getPayModeDialogInfoBean(), 1);
    }

    /**
     * Reloads from page 1 without a progress indicator and clears the refresh flag; used after a
     * rename.
     */
    public void refreshData() {
        mViewModel.page = 1;
        refresh = false;
        loadData(false);
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    /**
     * Returns the order created by the last successful renewCombo, including the paid amount set
     * in the pay callback.
     */
    public CommonCreateOrderModel.ResultBean getCreateOrderModel() {
        return mViewModel.getCreateOrderModel();
    }

}
