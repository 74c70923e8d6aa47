/*
 * Shows the signed-in user's device list and sends each device to live view, playback, the album,
 * renaming, activation, or the return and after-sale screens. initView wires the adapter, the
 * shared menu dialog and the refresh layout, then calls loadData. loadData asks the view model to
 * fetch a page into its shared list; when the fetch returns, it toggles the empty text and the
 * after-sale button and closes the refresh or load-more animation. The view model's page field
 * holds the paging state, and every reload sets it to 1 before calling loadData. Screens opened
 * with request code 25 cause the same reload when they finish with RESULT_OK, and the add button
 * only starts scanning once storage and camera permissions are held.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.common.DialogUtil;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.ui.monitor.dialog.MonitorSelectMenuDialog;
import com.alvatix.shouhushen.ui.personal.adapter.PersonalMyDeviceAdapter;
import com.alvatix.shouhushen.ui.personal.model.PersonalMyDeviceListModel;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalMyDeviceViewModel;
import com.alvatix.shouhushen.util.PermissionHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jaltatia.vmscloudsdk.bean.VMSSDKDevice;
import com.jaltatia.vmscloudsdk.bean.VMSSDKPreviewCapability;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Opened through ARouter by this path. The ViewModelProvider scopes the view model to this
 * activity, so its list and page survive configuration changes, and the permission callbacks
 * receive EasyPermissions results.
 */
@Route(path = "/personal/PersonalMyDeviceActivity")
public class PersonalMyDeviceActivity extends BaseActivity<PersonalMyDeviceViewModel> implements EasyPermissions.PermissionCallbacks {
    private static final String TAG = PersonalMyDeviceActivity.class.getSimpleName();
    private PersonalMyDeviceAdapter mAdapter;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One dialog instance is reused for every row; each more-menu tap replaces its three listeners
     * so they act on the row just tapped.
     */
    MonitorSelectMenuDialog monitorMenuDialog;

    private static final int RC_STORAGE_CAMERA = 1233;

    /**
     * Visible only while the device list is non-empty, as set after each successful load.
     */
    @BindView(R.id.after_sale_apply_btn)
    Button afterSaleApplyBtn;

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_my_device;
    }

    @Override
    protected PersonalMyDeviceViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalMyDeviceViewModel.class);
    }

    @Override
    protected void initView() {
        setNavigationTitle("我的设备");
        setRightIbImageResource(R.mipmap.ic_add);
        setRightIbVisibility(true);
        // The title bar's add button starts the permission-gated device scan.
        getmRightIb().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                matchingDevice();
            }
        });

        // Stays hidden until the first load shows whether the list is empty.
        noDataTv.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the view model, so it reads the same list that getMyDevice fills;
        // notifyDataSetChanged in loadData redraws it.
        mAdapter = new PersonalMyDeviceAdapter(mViewModel);
        recyclerView.setAdapter(mAdapter);
        monitorMenuDialog = new MonitorSelectMenuDialog(this);
        mAdapter.setOnUseEventListener(new BaseAdapter.ItemEventListener() {
            @Override
            public void onItemEvent(View v, Integer position) {
                // The position indexes the view model's list directly. Request code 25 makes a
                // successful return trigger a reload from page 1 in onActivityResult.
                ARouter.getInstance().
                        build("/personal/PersonalApplyReturnActivity")
                        .withString("mId",mViewModel.getmList().get(position).getId())
                        .navigation(PersonalMyDeviceActivity.this, 25, mLoginNavCallbackImpl);
            }
        });
        // Each tap shows the shared menu and rebinds its live, playback and album actions to this
        // row's bean. Every action dismisses the dialog, and the album entry opens the picture
        // preview without passing any device.
        mAdapter.setOnMoreMenuOnClickListener(new PersonalMyDeviceAdapter.OnSubItemClickListener() {
            @Override
            public void onItemClick(View view, PersonalMyDeviceListModel.ResultBean.MachineTypeVoListBean bean) {
                monitorMenuDialog.show();
                monitorMenuDialog.setOnMonitorLiveListener(v -> {
                    openMonitorPlay(bean);
                    monitorMenuDialog.dismiss();
                });
                monitorMenuDialog.setOnMonitorPlayBackListener(new MonitorSelectMenuDialog.OnMonitorSelectMenuListener() {
                    @Override
                    public void onClick(View view) {
                        openMonitorBackPlay(bean);
                        monitorMenuDialog.dismiss();
                    }
                });
                monitorMenuDialog.setOnMonitorAlbumListener(new MonitorSelectMenuDialog.OnMonitorSelectMenuListener() {
                    @Override
                    public void onClick(View view) {
                        monitorMenuDialog.dismiss();
                        ARouter.getInstance().build("/monitor/MonitorPicturePreviewActivity").navigation(PersonalMyDeviceActivity.this);
                    }
                });
            }
        });
        mAdapter.setOnSubItemClickListener(new PersonalMyDeviceAdapter.OnSubItemClickListener() {
            @Override
            public void onItemClick(View view, PersonalMyDeviceListModel.ResultBean.MachineTypeVoListBean bean) {
                // The checks run in order. A device under repair stops here, then a device without
                // traffic stops, and only after that does the combo status choose between playing
                // and asking to activate.
                if (bean.isMaintenanceFlag()) {
                    DialogUtil.showMessageDialog(PersonalMyDeviceActivity.this, "正在维修中", v -> {
                    });
                    return;
                }
                if (!bean.isFlowFlag()) {
                    DialogUtil.showMessageDialog(PersonalMyDeviceActivity.this, "您的套餐流量不足,可通过推广得流量！", v -> {
                    });
                    return;
                }
                //comboStatus = 1 时直接播放
                if (bean.getComboStatus()==1) {
                    openMonitorPlay(bean);
                } else {
                    //提示激活流量
                    DialogUtil.showMessageDialog(PersonalMyDeviceActivity.this, "是否激活", v -> {
                        // Once activation succeeds, the list reloads from page 1 so the row shows
                        // its new combo status.
                        mViewModel.activationDevice(PersonalMyDeviceActivity.this,bean.getUserComboId(), () -> {
                            mViewModel.page = 1;
                            loadData();
                        });
                    });
                }
            }
        });

        mAdapter.setOnEditNameClickListener(new PersonalMyDeviceAdapter.OnSubItemClickListener() {
            @Override
            public void onItemClick(View view, PersonalMyDeviceListModel.ResultBean.MachineTypeVoListBean bean) {
                // The rename dialog is pre-filled with the current name. The entered text goes to
                // updateMachineName, and on success the list reloads from the first page.
                DialogUtil.showChangeNameDialog(PersonalMyDeviceActivity.this, "名称最长可以写满8个字符", bean.getMachineName(), (v, text) -> {
                    mViewModel.updateMachineName(PersonalMyDeviceActivity.this, bean.getMachineId(), text, () -> {
                        mViewModel.page = 1;
                        loadData();
                    });
                });
            }
        });

        // Pull-to-refresh restarts paging at page 1.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.page = 1;
            loadData();
        });
        // Load more is switched off here, so the listener below runs only if something turns it
        // back on; it advances the page before fetching.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mViewModel.page++;
            loadData();
        });
        loadData();
    }

    /**
     * The view model fills its list and then calls either the success listener or the failure
     * lambda. Both close whichever animation matches the current page; failure passes false so the
     * layout marks it as failed.
     */
    public void loadData() {
        mViewModel.getMyDevice(this, new BaseViewModel.BaseSuccessListener() {
                    @Override
                    public void success() {
                        noDataTv.setVisibility(mViewModel.getmList().size() > 0 ? View.GONE : View.VISIBLE);
                        afterSaleApplyBtn.setVisibility(mViewModel.getmList().size() > 0 ? View.VISIBLE : View.GONE);
                        mAdapter.notifyDataSetChanged();
                        // Page 1 comes from a pull-to-refresh or a reload, so it closes the
                        // refresh animation; any later page closes load-more instead.
                        if (mViewModel.page == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            // The comparison treats the list as holding every loaded page. For
                            // example, on page 2 with fewer than 2 × PAGE_SIZE_I items, the last
                            // fetch returned less than a full page, so load-more closes with no
                            // more data.
                            if (mViewModel.getmList().size() < mViewModel.page * AppConstant.PAGE_SIZE_I) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                },
                () -> {
                    // A failed fetch leaves the page number unchanged and only ends the running
                    // animation as failed.
                    if (mViewModel.page == 1) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                });
    }

    /**
     * Builds an SDK device from the bean's manufacturer device id with fixed capability values. It
     * then opens the live player, passing the device as a parcelable along with the user combo id
     * and machine id.
     */
    private void openMonitorPlay(PersonalMyDeviceListModel.ResultBean.MachineTypeVoListBean bean) {
        VMSSDKDevice device = new VMSSDKDevice(bean.getManufacturerDeviceId(), "0", "device.getMName()"
                , 0, null, 0);
        ArrayList<String> recordTypeList = new ArrayList<>();
        ArrayList<String> ptzTypeList = new ArrayList<>();
        ArrayList<String> callServiceProviderList = new ArrayList<>();
        ptzTypeList.add("1.3");
        device.setPreviewCapability(new VMSSDKPreviewCapability(false
                , false, false, 0, 0
                , 0, null, 0, recordTypeList, ptzTypeList, callServiceProviderList));
        ARouter.getInstance().build("/monitor/monitorPlayerActivity")
                .withParcelable("tPDevice", device)
                .withString("userComboId", bean.getUserComboId())
                .withString("machineId", bean.getMachineId())
                .navigation(this);

    }

    /**
     * Follows the same steps as openMonitorPlay but uses a channel array and a different fixed
     * capability set, and opens the playback player instead.
     */
    private void openMonitorBackPlay(PersonalMyDeviceListModel.ResultBean.MachineTypeVoListBean bean) {
        int[] channels = new int[]{3,1};
        VMSSDKDevice device = new VMSSDKDevice(bean.getManufacturerDeviceId(), "", "name", 0, channels, 0);
        ArrayList<String> recordTypeList = new ArrayList<>();
        ArrayList<String> ptzTypeList = new ArrayList<>();
        ArrayList<String> callServiceProviderList = new ArrayList<>();
        ptzTypeList.add("1.3");
        VMSSDKPreviewCapability mPreviewCapability = new VMSSDKPreviewCapability(true,
                true, false, 7, 7, 1, null, 0,
                recordTypeList, ptzTypeList, callServiceProviderList);
        device.setPreviewCapability(mPreviewCapability);
        ARouter.getInstance().build("/monitor/MonitorBackPlayerActivity")
                .withParcelable("tPDevice", device)
                .withString("userComboId", bean.getUserComboId())
                .withString("machineId", bean.getMachineId())
                .navigation(this);
    }

    /**
     * Reached through the view binding's debounced listener. It opens the after-sale application
     * and passes mLoginNavCallbackImpl as the navigation callback.
     */
    @OnClick({R.id.after_sale_apply_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.after_sale_apply_btn:
                ARouter.getInstance().
                        build("/personal/PersonalAfterSaleApplyActivity")
                        .navigation(this,mLoginNavCallbackImpl);
                break;
        }
    }

    /**
     * Opens the scan-code screen in user-scan mode with request code 25 when the permissions are
     * held. Otherwise it requests them with an explanatory message, and EasyPermissions calls this
     * method again after all are granted.
     */
    @AfterPermissionGranted(RC_STORAGE_CAMERA)
    public void matchingDevice() {
        if (hasLocationAndContactsPermissions()) {
            ARouter.getInstance().
                    build("/personal/PersonalScanCodeActivity")
                    .withInt("startType",PersonalDeviceScanCodeActivity.START_TYPE_USER_SCAN_CODE)
                    .navigation(this, 25,mLoginNavCallbackImpl);
        } else {
            EasyPermissions.requestPermissions(this
                    ,StringUtils.getString(R.string.permission_scan_code_tips)
                    , RC_STORAGE_CAMERA
                    , AppConstant.STORAGE_AND_CAMERA);
        }
    }

    /**
     * Checks the AppConstant.STORAGE_AND_CAMERA permission set, the same set that matchingDevice
     * requests.
     */
    private boolean hasLocationAndContactsPermissions() {
        return EasyPermissions.hasPermissions(this, AppConstant.STORAGE_AND_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                            int[] grantResults) {
        // Forwards the framework result to EasyPermissions, which dispatches it to the granted or
        // denied callbacks and to the @AfterPermissionGranted method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions,grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // A permission denied with "never ask again" can no longer be requested by prompt, so
            // the user is directed to the app settings.
            PermissionHelper.showOpenAppSettingDialog(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results from screens opened with code 25, the scan and return screens,
        // reload the list from page 1. Other codes and cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 25: {
                    mViewModel.page = 1;
                    loadData();
                }
                break;
            }
        }
    }
}
