/*
 * Shows one service record, chosen by mId and mType, and lets the user act on it: match a device
 * by scanning, confirm installation, or start a return. loadData asks the view model for the
 * details, and showData then reveals exactly one of the three detail layouts for the type. Both
 * the scan screen and the confirm-return screen are opened with request code 25. When either comes
 * back with RESULT_OK, onActivityResult marks this screen's result OK and reloads. Scanning first
 * needs the storage and camera permissions, handled through EasyPermissions.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.common.CommonPreViewImageAdapter;
import com.alvatix.shouhushen.common.DialogUtil;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.ui.personal.layout.ProvideServiceInstallDetailsLayout;
import com.alvatix.shouhushen.ui.personal.layout.ProvideServiceRepairDetailsLayout;
import com.alvatix.shouhushen.ui.personal.layout.ProvideServiceReturnDetailsLayout;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalProvideServiceDetailsViewModel;
import com.alvatix.shouhushen.util.ImageUtils;
import com.alvatix.shouhushen.util.PermissionHelper;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 提供服务详情
 * mType 1-安装 2-归还 其他-维修
 */
@Route(path = "/personal/PersonalProvideServiceDetailsActivity")
public class PersonalProvideServiceDetailsActivity extends BaseActivity<PersonalProvideServiceDetailsViewModel> implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.repair_image_rv)
    RecyclerView repairImageRv;
    @BindView(R.id.install_details_layout)
    ProvideServiceInstallDetailsLayout installDetailsLayout;
    @BindView(R.id.repair_details_layout)
    ProvideServiceRepairDetailsLayout repairDetailsLayout;
    @BindView(R.id.return_details_layout)
    ProvideServiceReturnDetailsLayout returnDetailsLayout;

    /**
     * Displays mViewModel.imgList in a three-column grid; tapping an image opens the preview.
     */
    private CommonPreViewImageAdapter mImgAdapter;
    //    1-安装 2-归还 其他-维修
    @Autowired(name = "mType")
    int mType;
    @Autowired(name = "mId")
    String mId;
    public static final int REQUEST_CODE = 0b10001;

    @Override
    protected PersonalProvideServiceDetailsViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalProvideServiceDetailsViewModel.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_provide_service_details;
    }

    @Override
    protected void initView() {
        setNavigationTitle("服务详情");
        initAdapter();
        loadData();
    }

    private void initAdapter() {
        repairImageRv.setLayoutManager(new GridLayoutManager(this, 3));
        mImgAdapter = new CommonPreViewImageAdapter(this);
        mImgAdapter.setmList(mViewModel.imgList);
        mImgAdapter.setmOnPreViewClickListener(mOnPreViewClickListener);
        repairImageRv.setAdapter(mImgAdapter);
    }

    /**
     * Receives the tapped position together with the list being shown, so the preview works from
     * the adapter's list rather than from the view model field.
     */
    private CommonPreViewImageAdapter.OnPreViewClickListener mOnPreViewClickListener = (position, list) -> {
        ImageUtils.preViewPic(PersonalProvideServiceDetailsActivity.this, position, list);
    };

    private void loadData() {
        // showData is the callback, so the layouts change only once the view model has fetched the
        // details.
        mViewModel.getProvideServiceDetails(this, mId, mType, this::showData);
    }

    private void showData() {
        // Hiding all three first leaves exactly one visible after each load, whatever was shown
        // before.
        installDetailsLayout.setVisibility(View.GONE);
        repairDetailsLayout.setVisibility(View.GONE);
        returnDetailsLayout.setVisibility(View.GONE);
        if (mType == 1) {
            installDetailsLayout.setVisibility(View.VISIBLE);
            installDetailsLayout.showData(mViewModel);
        } else if (mType == 2) {
            returnDetailsLayout.setVisibility(View.VISIBLE);
            returnDetailsLayout.showData(mViewModel);
        } else {
            // mType values other than 1 and 2, including the default 0 when no extra was passed,
            // end up here and show the repair details.
            repairDetailsLayout.setVisibility(View.VISIBLE);
            repairDetailsLayout.showData(mViewModel);
        }
    }

    private static final int RC_STORAGE_CAMERA = 1233;

    @OnClick({R.id.install_matching_device_tv, R.id.install_device_complete_tv,R.id.return_tv})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.install_matching_device_tv:
                matchingDevice();
                break;
            case R.id.install_device_complete_tv:
                // The install is submitted only after the dialog is confirmed; on success this
                // screen stays open, marks its result OK for its own caller and reloads to show
                // the new state.
                DialogUtil.showMessageDialog(this, "是否确认安装完成？", view2 -> {
                    mViewModel.installMachineAdd(PersonalProvideServiceDetailsActivity.this, mId, () -> {
                        setResult(RESULT_OK);
                        loadData();
                    });
                });
                break;
            case R.id.return_tv:
                // Passes the id from the loaded details bean, not mId, and opens the return screen
                // with request code 25, whose RESULT_OK is handled in onActivityResult.
                ARouter.getInstance()
                        .build("/personal/PersonalProvideConfirmReturnActivity")
                        .withString("mId", mViewModel.getDetailsBean().getId())
                        .navigation(this, 25, mLoginNavCallbackImpl);
                break;
        }
    }

    /**
     * 匹配设备
     */
    @AfterPermissionGranted(RC_STORAGE_CAMERA)
    public void matchingDevice() {
        // With both permissions held, the scan screen opens with the same request code 25 that the
        // return flow uses; a scanned or typed serial is matched to this install job.
        if (hasLocationAndContactsPermissions()) {
            ARouter.getInstance()
                    .build("/personal/PersonalScanCodeActivity")
                    .withString("orderId", mViewModel.getDetailsBean().getId())
                    .withInt("startType", PersonalDeviceScanCodeActivity.START_TYPE_INSTALL_MATCH)
                    .navigation(this, 25, mLoginNavCallbackImpl);
        } else {
            // Without them, the request is made under RC_STORAGE_CAMERA; once all are granted
            // EasyPermissions calls this method again through the annotation, which is why
            // onPermissionsGranted has nothing to do.
            EasyPermissions.requestPermissions(this, StringUtils.getString(R.string.permission_scan_code_tips), RC_STORAGE_CAMERA,
                    AppConstant.STORAGE_AND_CAMERA);
        }
    }

    private boolean hasLocationAndContactsPermissions() {
        return EasyPermissions.hasPermissions(this, AppConstant.STORAGE_AND_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and re-runs the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial leads to the settings dialog; an ordinary denial does nothing,
        // so the next tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // This will display a dialog directing them to enable the permission in app settings.
            PermissionHelper.showOpenAppSettingDialog(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        // Matches the code used for both scan and return navigation; success from either passes
        // RESULT_OK upward and refreshes the details.
        if (requestCode == 25) {
            setResult(RESULT_OK);
            loadData();
        }
    }
}
