/*
 * Hosts the main screen: a non-swipe pager of fragments from MainViewModel driven by a bottom tab
 * bar, with a shared title bar whose title, left text and right button change per tab. At setup it
 * copies page assets to app storage, checks for an app update and, once the app permissions are
 * held, calls loginTpServer. The right button and a MatchingDeviceModel event both start the
 * scan-code flow once storage and camera permissions are granted. EasyPermissions reruns the
 * annotated methods after a grant, and EventBus delivers events between onStart and onDestroy.
 */
package com.alvatix.shouhushen.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.common.DialogUtil;
import com.alvatix.shouhushen.common.NotScrollViewPager;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.ui.main.adapter.MainPagerAdapter;
import com.alvatix.shouhushen.ui.main.model.MatchingDeviceModel;
import com.alvatix.shouhushen.ui.main.viewmodel.MainViewModel;
import com.alvatix.shouhushen.ui.monitor.fragment.MonitorHomeFragment;
import com.alvatix.shouhushen.ui.personal.activity.PersonalDeviceScanCodeActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalFlowPackageActivity;
import com.alvatix.shouhushen.ui.personal.fragment.PersonalHomeFragment;
import com.alvatix.shouhushen.util.FileUtils;
import com.alvatix.shouhushen.util.PreferencesUtils;
import com.alvatix.shouhushen.util.UpdateAppUtil;
import com.alvatix.shouhushen.util.message.ImUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/main/mainActivity")
public class MainActivity extends BaseActivity<MainViewModel> implements OnTabSelectListener, EasyPermissions.PermissionCallbacks {

    private static final String TAG = "MainActivity";
    /**
     * Id to identify the app permission request.
     */
    private static final int RC_STORAGE_PHONE_STATE = 1233;
    /**
     * Id to identify a storage and camera permission request.
     */
    private static final int RC_STORAGE_CAMERA = 1244;

    @BindView(R.id.content_vp)
    NotScrollViewPager contentVp;
    @BindView(R.id.bottom_tab_layout)
    CommonTabLayout bottomTabLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base activity's own setup comes first.
        ImUtil.initIm(this);
    }

    @Override
    protected MainViewModel getViewModel() {
        return new ViewModelProvider(this).get(MainViewModel.class);
    }

    @Override
    protected void initView() {
        setNavigationVisibility(false);
        setLeftIbVisibility(false);
        setRightIbImageResource(R.mipmap.ic_monitor_add);
        setRightIbVisibility(true);
        // The activity opens on tab 0, so the title, the left "监控" text and the add button match
        // the first tab; onTabSelect keeps them in step afterwards.
        setNavigationTitle(mViewModel.getTitle(0));
        setLeftTitleText("监控");
        setLeftTitleTvVisibility(true);
        setTitleTvVisibility(false);
        // The pager and the tab bar read the same view model lists, so fragment index and tab
        // position must line up; onTabSelect and onActivityResult rely on indexes 0 and 3.
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), mViewModel.getFragments());
        contentVp.setAdapter(mainPagerAdapter);
        bottomTabLayout.setTabData(mViewModel.getTabEntities());
        bottomTabLayout.setOnTabSelectListener(this);
        getmRightIb().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                matchingDevice();
            }
        });


        //复制详情文件到（app目录）
        FileUtils.copyAssetsToData("featured_details.js", this);
        // The details page files are copied from assets to the app data directory on every start:
        // script, jQuery, page and stylesheet.
        FileUtils.copyAssetsToData("jquery.min.js", this);
        FileUtils.copyAssetsToData("featured_details.html", this);
        FileUtils.copyAssetsToData("featured_details.css", this);
        // When the view model reports a version, the update dialog gets its version, description,
        // URL and forced flag; Integer.parseInt throws if isForced is not a whole number, and the
        // last callback closes this activity.
        mViewModel.getNewVersion(this,
                () -> UpdateAppUtil.updateApp(this, "1.0.5", mViewModel.mVersionModel.getVersion(), mViewModel.mVersionModel.getVersion(), mViewModel.mVersionModel.getDescription(), mViewModel.mVersionModel.getDownloadUrl(), Integer.parseInt(mViewModel.mVersionModel.getIsForced()), () -> {
                    finish();
                }));

        // Runs last, so the permission prompt follows the rest of the setup.
        initTp();

    }

    /**
     * With both permissions it opens the scan page with request code 25; otherwise it asks for
     * them, and EasyPermissions calls this method again once all are granted.
     */
    @AfterPermissionGranted(RC_STORAGE_CAMERA)
    public void matchingDevice() {
        if (hasStorageAndCameraPermissions()) {
            //链接设备
            ARouter.getInstance().build("/personal/PersonalScanCodeActivity")
                    .withInt("startType", PersonalDeviceScanCodeActivity.START_TYPE_USER_SCAN_CODE)
                    .navigation(this,
                            25, mLoginNavCallbackImpl);

        } else {
            // Ask for both permissions
            EasyPermissions.requestPermissions(this, StringUtils.getString(R.string.permission_scan_code_tips),
                    RC_STORAGE_CAMERA, AppConstant.STORAGE_AND_CAMERA);
        }
    }

    @AfterPermissionGranted(RC_STORAGE_PHONE_STATE)
    public void initTp() {
        // The check uses AppConstant.APP_PERMISSION, the same set requested below; initTpContext
        // runs before loginTpServer, which takes mTpContext.
        if (hasLocationAndContactsPermissions()) {
            initTpContext();
            mViewModel.loginTpServer(this,mTpContext);
        } else {
            EasyPermissions.requestPermissions(this, "当前应用缺少必要的存储空间，电话，相机，麦克风权限，某些功能将无法使用，请点击【确定】按钮去授权",
                    RC_STORAGE_PHONE_STATE, AppConstant.APP_PERMISSION);
        }
    }

    private boolean hasLocationAndContactsPermissions() {
        return EasyPermissions.hasPermissions(this, AppConstant.APP_PERMISSION);
    }

    private boolean hasStorageAndCameraPermissions() {
        return EasyPermissions.hasPermissions(this, AppConstant.STORAGE_AND_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls the callbacks below and the matching
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Only a permanent denial shows the settings dialog; a plain denial does nothing, and the next
     * call to matchingDevice or initTp asks again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Some permissions have been denied
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            DialogUtil.showOpenAppSettingDialog(this, StringUtils.getString(R.string.permission_tips_message));
        }

    }

    /**
     * Passing false switches pages without animation; the left text shows only on tab 0 and the
     * centred title only on the others.
     */
    @Override
    public void onTabSelect(int position) {
        contentVp.setCurrentItem(position, false);
        setNavigationTitle(mViewModel.getTitle(position));
        setLeftTitleTvVisibility(position == 0);
        setTitleTvVisibility(position != 0);

        switch (position) {
            case 0://监控

                setRightIbVisibility(true);
                setRightIbImageResource(R.mipmap.ic_monitor_add);

                break;
            case 1:
                setRightIbVisibility(false);


                break;
            case 2:
                // With no stored token the login page opens on top, but the tab still switches.
                if (TextUtils.isEmpty(PreferencesUtils.getString(this, "token", ""))) {
                    ARouter.getInstance().build("/personal/loginActivity").greenChannel().navigation();
                }
                setRightIbVisibility(false);
                break;
            // Casts the fourth fragment, so MainViewModel must keep the personal home fragment at
            // index 3; it reloads each time the tab is chosen.
            case 3://个人中心
                //刷新数据
                ((PersonalHomeFragment) mViewModel.getFragments().get(3)).loadData();
                setRightIbVisibility(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabReselect(int position) {
    }

    /**
     * 重新连接设备
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchingDeviceEvent(MatchingDeviceModel model) {
        // Only type 1 restarts the scan flow; other types are ignored.
        if (model.getType() == 1) {
            matchingDevice();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because onStart runs on every return to the activity, and EventBus throws when
        // the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Clears every sticky event on the default bus, not only those for this activity.
        EventBus.getDefault().removeAllStickyEvents();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the flow package page acts: it selects tab 0 and calls onTabSelect
        // itself so the pager and title bar follow, then offers a dialog that starts matching on
        // the monitor fragment at index 0.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PersonalFlowPackageActivity.REQUEST_CODE:
                    bottomTabLayout.setCurrentTab(0);
                    onTabSelect(0);
                    DialogUtil.showMainDialog(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((MonitorHomeFragment) mViewModel.getFragments().get(0)).matchingDevice();
                        }
                    });
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.main_activity;
    }
}
