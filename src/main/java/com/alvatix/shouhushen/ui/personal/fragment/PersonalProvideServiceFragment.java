/*
 * Shows a paged list of service orders whose status comes from the fragment arguments, and handles
 * the action buttons on each row. Every row action first reads the order at the tapped position
 * from the view model's list. Depending on the button, it opens the scan screen, the
 * device-selection dialog, a confirm-receipt prompt or the damage-amount dialog. Each successful
 * request resets the view model's page to 1 and reloads. The order id and device count chosen for
 * device selection sit in fields until the dialog's confirm callback reads them. An outside caller
 * can set a refresh flag; the next resume consumes it and the next stop clears it.
 */
package com.alvatix.shouhushen.ui.personal.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.base.BaseFragment;
import com.alvatix.shouhushen.common.DialogUtil;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.ui.personal.activity.PersonalDeviceScanCodeActivity;
import com.alvatix.shouhushen.ui.personal.adapter.PersonalProvideServiceAdapter;
import com.alvatix.shouhushen.ui.personal.dialog.DamageAmountDialogFragment;
import com.alvatix.shouhushen.ui.personal.model.PersonalProvideServiceModel;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalProvideServiceViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonalProvideServiceFragment extends BaseFragment<PersonalProvideServiceViewModel> {
    public static final String STATUS = "status";
    public static final int PROVIDE_SERVICE_STATUS_WAIT_SERVICE = 0;//待服务
    public static final int PROVIDE_SERVICE_STATUS_WAIT_REPAIR = 1;
    public static final int PROVIDE_SERVICE_STATUS_WAIT_RETURN = 2;//待归还
    public static final int PROVIDE_SERVICE_STATUS_WAIT_COMPLETED = 3;//待完成

    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private PersonalProvideServiceAdapter mAdapter;
    private PersonalProvideServiceSelectDeviceDialog selectDeviceDialog;
    private DamageAmountDialogFragment damageAmountDialogFragment;
    private String tempServiceId = "";
    private int tempSelectDeviceNum = 0;

    private boolean refresh;
    
    @Override
    protected int getContentView() {
        return R.layout.common_layout_recycler_view;
    }

    @Override
    protected PersonalProvideServiceViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalProvideServiceViewModel.class);
    }

    /**
     * Puts the status into the arguments bundle; parseArguments copies it into the view model when
     * the view is set up.
     */
    public static PersonalProvideServiceFragment newInstance(int status) {
        PersonalProvideServiceFragment fragment = new PersonalProvideServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Must run first so that mStatus is set before the adapter is built and before loadData
        // below sends the first request.
        parseArguments();
        // Both dialogs are created once and reused for every row, so their confirm listeners are
        // attached a single time further down.
        damageAmountDialogFragment = new DamageAmountDialogFragment();
        selectDeviceDialog = new PersonalProvideServiceSelectDeviceDialog(mViewModel);
        mAdapter = new PersonalProvideServiceAdapter(mViewModel);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemEventListener(new BaseAdapter.ItemEventListener() {
            @Override
            public void onItemEvent(View view, Integer position) {
                // The row's order is captured here and used by the lambdas below, so it is the
                // order that was tapped even if the list reloads before a callback runs.
                PersonalProvideServiceModel.ResultBean.RecordsBean currData = mViewModel.getmList().get(position);
                if (view.getId() == R.id.scan_code_send_tv) {
                    // Status 0 (waiting for service) opens the scan screen in service-send mode;
                    // any other status opens it in repair-send mode.
                    int startType = mViewModel.mStatus == PROVIDE_SERVICE_STATUS_WAIT_SERVICE
                            ? PersonalDeviceScanCodeActivity.START_TYPE_PROVIDE_SERVICE_SEND
                            : PersonalDeviceScanCodeActivity.START_TYPE_PROVIDE_REPAIR_SEND;
                    // The scan result is requested through the host activity with REQUEST_CODE, so
                    // it is delivered to the activity rather than to this fragment.
                    ARouter.getInstance().build("/personal/PersonalScanCodeActivity")
                            .withInt("startType", startType)
                            .withString("orderId", mViewModel.getmList().get(position).getId())
                            .navigation(getActivity(), PersonalDeviceScanCodeActivity.REQUEST_CODE, mLoginNavCallbackImpl);
                } else if (view.getId() == R.id.scan_collect_tv) {
                    ARouter.getInstance().build("/personal/PersonalScanCodeActivity")
                            .withInt("startType", PersonalDeviceScanCodeActivity.START_TYPE_PROVIDE_SERVICE_RECEIVE)
                            .withString("orderId", mViewModel.getmList().get(position).getId())
                            .navigation(getActivity(), PersonalDeviceScanCodeActivity.REQUEST_CODE, mLoginNavCallbackImpl);
                } else if (view.getId() == R.id.select_device_tv) {
                    // Skips the request if the dialog is already showing; the check is repeated in
                    // the callback because a second tap may show it while the first request is
                    // still pending.
                    if (selectDeviceDialog.isAdded()) return;
                    // The dialog's confirm callback only receives the codes and the count, so the
                    // order id and expected machine count are kept here for the check further
                    // down.
                    tempServiceId = currData.getId();
                    tempSelectDeviceNum = currData.getMachineAmount();
                    mViewModel.getSelectDeviceList(getActivity(), currData.getId(), () -> {
                        if (mViewModel.selectDeviceList.size() > 0) {
                            if (!selectDeviceDialog.isAdded()) {
                                selectDeviceDialog.show(getActivity().getSupportFragmentManager(), "tag");
                            }
                        } else {
                            ToastUtils.showLong("暂无设备选择");
                        }
                    });
                } else if (view.getId() == R.id.confirm_collect_tv) {
                    // Confirming receipt from the row sends type "0" with no device codes; the
                    // device-selection path further down sends "1" with the chosen codes.
                    DialogUtil.showMessageDialog(getActivity(), "是否确认收货？", view1 -> mViewModel.confirmGoods(getActivity(), currData.getId(), "0", "", () -> {
                        mViewModel.page = 1;
                        loadData();
                    }));
                } else if (view.getId() == R.id.damage_amount_tv) {
                    if (damageAmountDialogFragment.isAdded()) return;
                    // The price list is fetched only while it is empty; once it has loaded, later
                    // taps reuse the cached list without a request.
                    if (mViewModel.damageAmountList.size() == 0) {
                        mViewModel.getDictList(getActivity(), () -> {
                            if (mViewModel.damageAmountList.size() > 0) {
                                damageAmountDialogFragment.initData(currData.getId(), mViewModel.damageAmountList, 0);
                                damageAmountDialogFragment.show(getActivity().getSupportFragmentManager(), "tag");
                            } else {
                                ToastUtils.showLong("暂无定价选择");
                            }
                        });
                    } else {
                        damageAmountDialogFragment.initData(currData.getId(), mViewModel.damageAmountList, 0);
                        damageAmountDialogFragment.show(getActivity().getSupportFragmentManager(), "tag");
                    }
                }
            }
        });
        // The dialog is closed before the fee request, so a failed request does not reopen it.
        damageAmountDialogFragment.setOnConfirmPayClickListener((feeId, feeValue) -> {
            damageAmountDialogFragment.dismiss();
            mViewModel.serviceFee(getActivity(), feeId, feeValue, () -> {
                mViewModel.page = 1;
                loadData();
            });
        });
        selectDeviceDialog.setOnConfirmPayClickListener((deviceCodeStr, currSelectDeviceNum) -> {
            // The count chosen must equal the order's machine amount exactly. For example, with an
            // amount of 3, choosing 5 shows "2 too many", choosing 1 shows "2 too few", and only 3
            // sends the request.
            if (currSelectDeviceNum < 1) {
                ToastUtils.showLong("请选择要归还的设备");
            } else if (currSelectDeviceNum > tempSelectDeviceNum) {
                ToastUtils.showLong("您多选了" + (currSelectDeviceNum - tempSelectDeviceNum) + "台");
            } else if (currSelectDeviceNum < tempSelectDeviceNum) {
                ToastUtils.showLong("您少选了" + (tempSelectDeviceNum - currSelectDeviceNum) + "台");
            } else {
                selectDeviceDialog.dismiss();
                mViewModel.confirmGoods(getActivity(), tempServiceId, "1", deviceCodeStr, () -> {
                    mViewModel.page = 1;
                    loadData();
                });
            }
        });
        // A pull-to-refresh restarts at page 1, and a load-more advances the page before loading;
        // loadData undoes that advance if the request fails.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.page = 1;
            loadData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mViewModel.page++;
            loadData();
        });
        loadData();
    }

    private void parseArguments() {
        if (getArguments() != null) {
            mViewModel.mStatus = getArguments().getInt(STATUS, PROVIDE_SERVICE_STATUS_WAIT_SERVICE);
        }
    }

    /**
     * Loads the page currently held in the view model and settles the refresh widget. The
     * empty-state text is shown whenever the list is empty after a successful load.
     */
    public void loadData() {
        mViewModel.getProvideService(getActivity(), () -> {
            noDataTv.setVisibility(mViewModel.getmList().size() > 0 ? View.GONE : View.VISIBLE);
            mAdapter.notifyDataSetChanged();
            if (mViewModel.page == 1) {
                refreshLayout.finishRefresh();
            } else {
                // The list is treated as holding every page loaded so far. With a page size N on
                // page 3, a total below 3N means the last page was short, so load-more is turned
                // off.
                if (mViewModel.getmList().size() < mViewModel.page * AppConstant.PAGE_SIZE_I) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        }, () -> {
            // On failure, a refresh simply reports failure. A load-more steps the page back so
            // that the next attempt asks for the same page again.
            if (mViewModel.page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                mViewModel.page--;
                refreshLayout.finishLoadMore(false);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // The flag is not cleared here, so each resume reloads until onStop runs.
        if (refresh) {
            refreshData();
        }
    }

    @Override
    public void onStop() {
        // Clearing the flag on stop means a setRefresh(true) only affects the resume that follows
        // it without an intervening stop.
        refresh = false;
        super.onStop();
    }

    private void refreshData() {
        mViewModel.page = 1;
        loadData();
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
