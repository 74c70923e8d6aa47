/*
 * Shows the monitoring home screen: a list of the user's own or shared devices, a banner,
 * pull-to-refresh, and buttons to add a device or switch list type. Paging and list state live in
 * MonitorHomeViewModel (page, monitorListType, device and banner lists), and the fragment reads
 * them to find the clicked device and to end a refresh or load-more. Each tap on a device runs
 * checkDeviceStatus before it opens live view, playback, the album or sharing. The player screens
 * receive a VMSSDKDevice built here. The list reloads from page 1 on each onResume and on each
 * list-type switch.
 */
package com.alvatix.shouhushen.ui.monitor.fragment;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.base.BaseFragment;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.common.DialogUtil;
import com.alvatix.shouhushen.common.Logger;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.ui.monitor.adapter.MonitorHomeAdapter;
import com.alvatix.shouhushen.ui.monitor.model.MonitorDeviceListModel;
import com.alvatix.shouhushen.ui.monitor.model.MonitorHomeBannerViewModel;
import com.alvatix.shouhushen.ui.monitor.viewmodel.MonitorHomeViewModel;
import com.alvatix.shouhushen.ui.personal.activity.PersonalDeviceScanCodeActivity;
import com.alvatix.shouhushen.util.PreferencesUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jaltatia.vmscloudsdk.bean.VMSSDKDevice;
import com.jaltatia.vmscloudsdk.bean.VMSSDKPreviewCapability;
import com.jaltatia.vmscloudsdk.bean.VMSSDKRegion;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MonitorHomeFragment extends BaseFragment<MonitorHomeViewModel> {

    /**
     * Values held in mViewModel.monitorListType; the share list needs a login token to load and
     * opens the live player with screenshots disabled.
     */
    public static final int MONITOR_LIST_TYPE_MY = 1;
    public static final int MONITOR_LIST_TYPE_SHARE = 2;
    private static final int RC_STORAGE_CAMERA = 1244;

    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.question_tv)
    TextView questionTv;
    @BindView(R.id.my_monitor_tv)
    TextView myMonitorTv;
    @BindView(R.id.share_monitor_tv)
    TextView shareMonitorTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.top_info_cl)
    ConstraintLayout topInfoCl;

    private MonitorHomeAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.monitor_fragment_home;
    }

    @Override
    protected MonitorHomeViewModel getViewModel() {
        return new ViewModelProvider(this).get(MonitorHomeViewModel.class);
    }

    @Override
    protected void initView() {
        // Top padding pushes content below the status bar, and the height grows by the same amount
        // so the margin_75 area keeps its full size.
        topInfoCl.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        topInfoCl.getLayoutParams().height = BarUtils.getStatusBarHeight() + (int) getResources().getDimension(R.dimen.margin_75);
        questionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/main/MainQuestionActivity")
                        .navigation(getContext(), mLoginNavCallbackImpl);
            }
        });

        mAdapter = new MonitorHomeAdapter(mViewModel, getActivity());
        // The adapter puts one row before the devices, so adapter position n maps to device n-1;
        // for example, position 1 is device 0.
        mAdapter.setMoreMenuOnClickListener((v, position, menuType) -> {
            MonitorDeviceListModel.ResultBean device = mViewModel.getmDeviceList().get(position - 1);
            if (checkDeviceStatus(device)) {
                switch (menuType) {
                    case MonitorHomeAdapter.TYPE_MONITOR_ALBUM:
                        ARouter.getInstance().build("/monitor/MonitorPicturePreviewActivity").navigation(getContext());
                        break;
                    case MonitorHomeAdapter.TYPE_MONITOR_LIVE:
                        openMonitorPlay(device);
                        break;
                    case MonitorHomeAdapter.TYPE_MONITOR_PLAY_BACK:
                        openMonitorBackPlay(device);
                        break;
                    case MonitorHomeAdapter.TYPE_MONITOR_SHARE:
                        // On success the share flag is toggled locally and only this row is
                        // redrawn, with no reload of the list.
                        mViewModel.shareDevice(getContext(), device.getMachineId(), () -> {
                            device.setShareFlag(!device.isShareFlag());
                            mAdapter.notifyItemChanged(position);
                        });
                        break;
                }
            }
        });
        mAdapter.setOnClickListener(new BaseAdapter.ItemEventListener() {
            @Override
            public void onItemEvent(View view, Integer position) {
                // Positions 0 and size+1 are the rows before and after the devices. With 3
                // devices, positions 0 and 4 open MonitorMyUseActivity, and positions 1–3 open
                // devices 0–2 after the status check.
                if (position == 0 || position == mViewModel.getmDeviceList().size() + 1) {
                    ARouter.getInstance()
                            .build("/monitor/MonitorMyUseActivity")
                            .navigation(getActivity(), mLoginNavCallbackImpl);
                } else {
                    MonitorDeviceListModel.ResultBean device = mViewModel.getmDeviceList().get(position - 1);
                    if (checkDeviceStatus(device))
                        openMonitorPlay(device);
                }
            }
        });
        mAdapter.setOnBannerOnClickListener(position -> {
            MonitorHomeBannerViewModel.ResultBean.RecordsBean.VsChoicenessVoBean vsChoicenessVo
                    = mViewModel.getBannerList().get(position).getVsChoicenessVo();
            // Order matters: a showType containing "3Dimg" also contains "img", so the 3D check
            // must come first. Plain image types do nothing, and a type matching none of the
            // substrings opens the details screen.
            if (vsChoicenessVo.getShowType().contains("3Dimg")) {
                ARouter.getInstance().build("/featured/FeaturedWebViewActivity")
                        .withString("webUrl", vsChoicenessVo.getJumpLink())
                        .withString("id", vsChoicenessVo.getId())
                        .withString("navigationTitle", "详情")
                        .navigation(getActivity());
            } else if (vsChoicenessVo.getShowType().contains("img")) {
                // 图片类型不跳转
            } else if (vsChoicenessVo.getShowType().contains("video")) {
                ARouter.getInstance().build("/featured/PlayVideoActivity")
                        .withString("title", vsChoicenessVo.getTitle())
                        .withString("id", vsChoicenessVo.getId())
                        .withString("playUrl", vsChoicenessVo.getRtsp())
                        .navigation(getActivity());
            } else {
                ARouter.getInstance().build("/featured/FeaturedDetailsActivity")
                        .withString("id", vsChoicenessVo.getId()).navigation(getActivity());
            }
        });
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });
        // Load-more is off, so the listener below fires only if it is turned on again; when it
        // fires, it advances page before fetching.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mViewModel.page++;
            loadData();
        });

        // Loads the first device page, then fetches the banner; the banner callback redraws the
        // whole adapter and starts the carousel turning.
        loadData();
        //获取轮播图
        mViewModel.getBannerList(getActivity(), () -> {
            mAdapter.notifyDataSetChanged();
            mAdapter.startTurning();
        });
    }

    /**
     * Returns true only when every check passes. The checks run in order: login token, expired
     * package, maintenance, traffic, then inactive package. The first check that fails opens the
     * login screen or a dialog and returns false, so one tap shows at most one message.
     */
    private boolean checkDeviceStatus(MonitorDeviceListModel.ResultBean device) {
        if (TextUtils.isEmpty(PreferencesUtils.getString(getActivity(), "token"))) {
            ARouter.getInstance().build("/personal/loginActivity").greenChannel().navigation();
            return false;
        }
        // isEmpty also covers null, so equals is never called on a null noPlayType.
        if (!TextUtils.isEmpty(device.getNoPlayType()) && device.getNoPlayType().equals("overdue")) {
            DialogUtil.showMessageDialog(getActivity(), false, "套餐已到期，请我的套餐续费后使用",
                    view -> {
                    });
            return false;
        }
        //维修中
        if (device.isMaintenanceFlag()) {
            DialogUtil.showMessageDialog(getActivity(), "正在维修中",
                    view -> {
                    });
            return false;
        }
        //流量不足
        if (!device.isFlowFlag()) {
            DialogUtil.showMessageDialog(getActivity(), false, "套餐流量不足，请推广或者我的套餐，进行变更套餐后继续使用",
                    view -> {
                    });
            return false;
        }
        //套餐未激活
        if (device.getComboStatus() == 0) {
            DialogUtil.showMessageDialog(getActivity(), "是否激活", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewModel.activationDevice(getActivity(), device.getUserComboId(), () -> {
                        mViewModel.page = 1;
                        loadData();
                    });
                }
            });
            return false;
        }
        return true;
    }

    private void refreshData() {
        mViewModel.page = 1;
        loadData();
    }

    /**
     * Chains itself: each successful createAccount is followed by upAccount with the view model's
     * userName and psw, and each successful upAccount starts another round while mViewModel.num is
     * below 635. Only the success callbacks continue the chain.
     */
    private void createAccount() {
        mViewModel.createAccount(getActivity(), new BaseViewModel.BaseSuccessListener() {
            @Override
            public void success() {
                mViewModel.upAccount(getActivity(), mViewModel.userName, mViewModel.psw, new BaseViewModel.BaseSuccessListener() {
                    @Override
                    public void success() {
                        if (mViewModel.num < 635)
                            createAccount();
                    }
                });
            }
        });
    }

    /**
     * Builds the live-view device from the manufacturer device id, with a preview capability whose
     * video list holds "1.3", and sets the device password before handing it to the player route.
     */
    private void openMonitorPlay(MonitorDeviceListModel.ResultBean device) {
        VMSSDKDevice tPDevice = new VMSSDKDevice(
                device.getManufacturerDeviceId(),
                "0",
                "device.getName()",
                0,
                null,
                0

        );
        ArrayList<String> splitSceneListStr = new ArrayList<>();
        ArrayList<String> splitVideoList = new ArrayList<>();
        ArrayList<String> splitCustomList = new ArrayList<>();
        splitVideoList.add("1.3");
        VMSSDKPreviewCapability capability = new VMSSDKPreviewCapability(
                false, false, false,
                0, 0, 0, null,
                0, splitSceneListStr, splitVideoList, splitCustomList
        );
        tPDevice.setPreviewCapability(capability);
        tPDevice.setPassword(device.getDevicePassword());
        // For example, any device in the share list, or a device in the my list with publicFlag 1,
        // opens with notScreenshot true.
        ARouter.getInstance().build("/monitor/monitorPlayerActivity")
                .withString("userComboId", device.getUserComboId())
                .withString("machineId", device.getMachineId())
                .withBoolean("notScreenshot", mViewModel.monitorListType == MONITOR_LIST_TYPE_SHARE || device.getPublicFlag() == 1)
                .withParcelable("tPDevice", tPDevice)
                .navigation(getContext());
    }

    /**
     * Unlike live view, no device password is set here; the device gets the capability array {3,
     * 1}, and the preview capability has its first two flags set and differs in its numeric
     * fields.
     */
    private void openMonitorBackPlay(MonitorDeviceListModel.ResultBean device) {
        int[] capbilitys = new int[]{3, 1};
        VMSSDKDevice tPDevice = new VMSSDKDevice(
                device.getManufacturerDeviceId(),
                "",
                "",
                0,
                capbilitys,
                0
        );
        ArrayList<String> splitSceneListStr = new ArrayList<>();
        ArrayList<String> splitVideoList = new ArrayList<>();
        ArrayList<String> splitCustomList = new ArrayList<>();
        splitVideoList.add("1.3");
        VMSSDKPreviewCapability capability = new VMSSDKPreviewCapability(
                true, true, false,
                7,
                7, 1, null, 0, splitSceneListStr, splitVideoList, splitCustomList
        );
        tPDevice.setPreviewCapability(capability);
        ARouter.getInstance().build("/monitor/MonitorBackPlayerActivity")
                .withParcelable("tPDevice", tPDevice)
                .withString("userComboId", device.getUserComboId())
                .withString("machineId", device.getMachineId())
                .navigation(getContext());
    }

    /**
     * Hides the no-data text first so a previous empty state does not linger while the fetch runs.
     */
    public void loadData() {
        noDataTv.setVisibility(View.GONE);
        // The share list needs a token. Without one, the list is cleared, both refresh and
        // load-more states are ended so no spinner is left running, the no-data text is shown, and
        // no request is made.
        if (mViewModel.monitorListType == MONITOR_LIST_TYPE_SHARE) {
            if (TextUtils.isEmpty(PreferencesUtils.getString(getActivity(), "token"))) {
                mViewModel.getmDeviceList().clear();
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                noDataTv.setVisibility(View.VISIBLE);
                return;
            }
        }
        mViewModel.getDeviceList(getActivity(), () -> {
            mAdapter.notifyDataSetChanged();
            // Page 1 ends a pull-to-refresh; later pages end a load-more. The code ends paging
            // when the list holds fewer than page × PAGE_SIZE_I items. If the page size were 10,
            // page 2 with 15 devices (15 < 20) would stop further loading.
            if (mViewModel.page == 1) {
                refreshLayout.finishRefresh();
            } else {
                if (mViewModel.getmDeviceList().size() < mViewModel.page * AppConstant.PAGE_SIZE_I) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        }, () -> {
            // On failure, the matching indicator is finished with false, so the layout shows a
            // failed state.
            if (mViewModel.page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * Runs on the main thread; the region id is stored before the SDK is initialised, which keeps
     * this order. requireNonNull throws if the fragment has no context when the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTPRegionEvent(VMSSDKRegion tpRegion) {
        mViewModel.setRegionId(tpRegion.getID());
        mViewModel.initTPCloudSDK(Objects.requireNonNull(getContext()));
    }

    /**
     * Kept public so EasyPermissions can call it again after the grant. With both permissions
     * granted, it opens the scan screen with request code 25; otherwise it asks for them with the
     * scan-code explanation.
     */
    @AfterPermissionGranted(RC_STORAGE_CAMERA)
    public void matchingDevice() {
        if (hasStorageAndCameraPermissions()) {
            ARouter.getInstance()
                    .build("/personal/PersonalScanCodeActivity")
                    .withInt("startType", PersonalDeviceScanCodeActivity.START_TYPE_USER_SCAN_CODE)
                    .navigation(getActivity(), 25, mLoginNavCallbackImpl);
        } else {
            EasyPermissions.requestPermissions(getActivity(),
                    StringUtils.getString(R.string.permission_scan_code_tips),
                    RC_STORAGE_CAMERA,
                    AppConstant.STORAGE_AND_CAMERA);
        }
    }

    private boolean hasStorageAndCameraPermissions() {
        return EasyPermissions.hasPermissions(getActivity(),
                AppConstant.STORAGE_AND_CAMERA);
    }

    /**
     * A tab switch first resets both labels, then enlarges and bolds the chosen one. It sets
     * monitorListType before refreshData, so the reload uses the new list type.
     */
    @OnClick({R.id.add_device_ib, R.id.my_monitor_tv, R.id.share_monitor_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_monitor_tv:
                initMonitorTypeBtn();
                mViewModel.monitorListType = MONITOR_LIST_TYPE_MY;
                myMonitorTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_18));
                myMonitorTv.getPaint().setFakeBoldText(true);
                refreshData();
                break;
            case R.id.share_monitor_tv:
                initMonitorTypeBtn();
                mViewModel.monitorListType = MONITOR_LIST_TYPE_SHARE;
                shareMonitorTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_18));
                shareMonitorTv.getPaint().setFakeBoldText(true);
                refreshData();
                break;
            case R.id.add_device_ib:
                Logger.i("-----", "----add_device_ib-");
                matchingDevice();
                break;
        }
    }

    /**
     * Puts both tab labels back to the unselected 14 size and normal weight.
     */
    private void initMonitorTypeBtn() {
        myMonitorTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_14));
        myMonitorTv.getPaint().setFakeBoldText(false);
        shareMonitorTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_14));
        shareMonitorTv.getPaint().setFakeBoldText(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1, so changes made in other screens show up.
        refreshData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, but registration lasts until onDestroy;
        // the check prevents EventBus from throwing on a second register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before the fragment is destroyed stops the default bus from holding it and
        // from delivering region events to it afterwards.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
