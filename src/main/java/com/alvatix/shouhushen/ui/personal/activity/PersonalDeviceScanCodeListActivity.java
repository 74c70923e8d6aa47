/*
 * Collects device serial numbers and confirms binding, issuing or receiving them, depending on
 * startType. initView reads startType, orderId and serial_number, so they must be set before it
 * runs; otherwise they keep their defaults (0, null, null). It copies these into the view model
 * and builds the list. For user scans it also loads the package list and then the server address.
 * More codes come from a scan screen opened with request code 25 after the storage/camera
 * permission check, and onActivityResult appends them. The confirm button asks first, copies the
 * address text into the view model and finishes with RESULT_OK once bindingDevice succeeds.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.common.DialogUtil;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.ui.personal.adapter.PersonalDeviceScanCodeListAdapter;
import com.alvatix.shouhushen.ui.personal.fragment.PersonalScanCodeSelectMealDialog;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalDeviceScanCodeListViewModel;
import com.alvatix.shouhushen.util.PermissionHelper;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/personal/PersonalDeviceScanCodeListActivity")
public class PersonalDeviceScanCodeListActivity extends BaseActivity<PersonalDeviceScanCodeListViewModel> implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.meal_group_btn)
    Button mealGroupBtn;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.address_edit_cl)
    ConstraintLayout addressEditCl;
    @BindView(R.id.address_et)
    EditText addressEt;
    private PersonalDeviceScanCodeListAdapter scanCodeListAdapter;
    private static final int RC_STORAGE_CAMERA = 1233;
    /**
     * 封装服务id
     */
    String orderId;
    /**
     * 设备号
     */
    String serial_number;

    /**
     * 启动类型
     */
    int startType;

    public static final int REQUEST_CODE = 19;
    public static final String SERIAL_NUMBER = "serial_number";

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_device_scan_code_list;
    }

    @Override
    protected PersonalDeviceScanCodeListViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalDeviceScanCodeListViewModel.class);
    }

    @Override
    protected void initView() {
        setNavigationTitle("设备信息");
        setNavigationBackgroundColor(getResources().getColor(R.color.common_activity_bg_color));
        // The view model keeps the start type and the preselected package id for its later calls;
        // the single-package branch below may replace the id.
        mViewModel.mScanCodeType = startType;
        mViewModel.mCurrSelectedMealId = orderId;
        setBtnInfo(startType);
        // A serial number passed in becomes the first row; a null or empty one adds nothing.
        if (!TextUtils.isEmpty(serial_number)) {
            mViewModel.getList().add(serial_number);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        scanCodeListAdapter = new PersonalDeviceScanCodeListAdapter(mViewModel);
        recyclerView.setAdapter(scanCodeListAdapter);

        scanCodeListAdapter.notifyDataSetChanged();
        scanCodeListAdapter.setOnDeleteItemEventListener(new BaseAdapter.ItemEventListener() {
            @Override
            public void onItemEvent(View v, Integer position) {
                // intValue() is needed here: remove(Integer) would pick List.remove(Object) and
                // search for an equal element instead of removing by index.
                mViewModel.getList().remove(position.intValue());
                scanCodeListAdapter.notifyItemRemoved(position);
                // Rebinds the rows from the removed index on, so those below get their shifted
                // positions; for example, deleting row 1 of 4 rebinds rows 1 and 2 of the
                // remaining 3.
                scanCodeListAdapter.notifyItemRangeChanged(position, mViewModel.getList().size());
            }
        });

        // 获取套餐
        mDialog = new PersonalScanCodeSelectMealDialog();
        // A position picked in the package dialog is handled by dialogItemClick.
        mDialog.setmItemEventListener((v, position) -> {
                    dialogItemClick(position);
                }

        );
        // Only the user-scan type loads packages. With more than one, the picker button is shown;
        // with exactly one, that package is selected and the button hidden; with none, the button
        // stays as laid out. The address request is nested in the package callback, so it runs
        // only after that callback fires.
        if (startType == PersonalDeviceScanCodeActivity.START_TYPE_USER_SCAN_CODE) {
            mViewModel.getComBoList(this, () -> {
                        if (mViewModel.getMealList().size() > 1) {
                            mealGroupBtn.setVisibility(View.VISIBLE);
                        } else if (mViewModel.getMealList().size() == 1) {
                            mealGroupBtn.setVisibility(View.GONE);
                            mViewModel.mCurrSelectedMealId = mViewModel.getMealList().get(0).getId();
                        }
                        mViewModel.getServerAddress(this, () -> {
                                    addressEt.setText(mViewModel.getServerAddressModel().getLinkmanAddress());
                                }
                        );
                    }
            );

        }

    }

    /**
     * Hides the address editor first so only the user-scan type shows it, and sets the confirm
     * label for each known type. Any other type keeps the layout's label.
     */
    private void setBtnInfo(int startType) {
        addressEditCl.setVisibility(View.GONE);
        switch (startType) {
            case PersonalDeviceScanCodeActivity.START_TYPE_USER_SCAN_CODE:
                addressEditCl.setVisibility(View.VISIBLE);
                confirmBtn.setText("确认绑定设备");
                break;
            case PersonalDeviceScanCodeActivity.START_TYPE_PROVIDE_SERVICE_SEND:
            case PersonalDeviceScanCodeActivity.START_TYPE_PROVIDE_REPAIR_SEND:
                confirmBtn.setText("确认发放设备");
                break;
            case PersonalDeviceScanCodeActivity.START_TYPE_PROVIDE_SERVICE_RECEIVE:
                confirmBtn.setText("确认收取设备");
                break;
        }
    }

    // 弹出框
    private PersonalScanCodeSelectMealDialog mDialog;

    /**
     * The chosen package's name goes on the picker button and its id becomes the current
     * selection, replacing orderId.
     */
    private void dialogItemClick(Integer position) {
        mDialog.dismiss();
        mealGroupBtn.setText(mViewModel.getMealList().get(position).getName());
        mViewModel.mCurrSelectedMealId = mViewModel.getMealList().get(position).getId();
    }


    /**
     * The isAdded guard stops a second show while the dialog is already attached. If no packages
     * are cached, they are fetched first; the dialog opens only if some arrived, and a toast is
     * shown otherwise.
     */
    private void showDialog() {
        if (mDialog.isAdded()) {
            return;
        }
        if (mViewModel.getMealList().size() == 0) {
            mViewModel.getComBoList(this, () -> {
                        if (mViewModel.getMealList().size() > 0) {
                            mDialog.show(this.getSupportFragmentManager(), "ComBoList");
                        } else {
                            ToastUtils.showLong("暂无套餐选择");
                        }
                    }
            );

        } else {
            mDialog.show(this.getSupportFragmentManager(), "ComBoList");
        }

    }

    /**
     * With permissions, opens the scan screen in continue-add mode, passing the current codes;
     * request code 25 is matched in onActivityResult. Without them, it asks, and the annotation
     * reruns this method after a grant.
     */
    @AfterPermissionGranted(RC_STORAGE_CAMERA)
    public void matchingDevice() {
        if (hasLocationAndContactsPermissions()) {
            ARouter.getInstance().build("/personal/PersonalScanCodeActivity")
                    .withInt("startType", PersonalDeviceScanCodeActivity.START_TYPE_CONTINUE_ADD)
                    .withStringArrayList("deviceCodeList", mViewModel.getList())
                    .navigation(this, 25, mLoginNavCallbackImpl);
        } else {
            EasyPermissions.requestPermissions(this, StringUtils.getString(R.string.permission_scan_code_tips),
                    RC_STORAGE_CAMERA, AppConstant.STORAGE_AND_CAMERA);
        }
    }

    /**
     * 权限判断
     *
     * @return 是否有权限
     */
    private boolean hasLocationAndContactsPermissions() {

        return EasyPermissions.hasPermissions(this, AppConstant.STORAGE_AND_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Results must be forwarded to EasyPermissions, or neither the callbacks below nor the
        // annotated rerun would fire.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * A plain denial does nothing; only a permanent denial leads to the settings dialog.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // 用户点击了拒绝按钮（不再提示），跳转到系统权限设置界面
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            PermissionHelper.showOpenAppSettingDialog(this);
        }
    }


    @OnClick({R.id.confirm_btn, R.id.device_add_cl, R.id.meal_group_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                // The question reuses the confirm label, so it follows setBtnInfo. The address is
                // read when the user confirms, and the screen closes only from bindingDevice's
                // completion callback.
                DialogUtil.showMessageDialog(this, "是否" + confirmBtn.getText().toString().trim() + "？", view1 -> {
                    mViewModel.serverAddress = addressEt.getText().toString();
                    mViewModel.bindingDevice(this, () -> {
                        setResult(RESULT_OK);
                        finish();
                    });
                });
                break;
            case R.id.device_add_cl:
                matchingDevice();
                break;
            case R.id.meal_group_btn:
                showDialog();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from request 25 is handled. An empty serial is ignored, and duplicates
        // are found by a linear scan: with the list [A, B], a result of B changes nothing and a
        // result of C appends it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 25:
                    if (TextUtils.isEmpty(data.getStringExtra("serial_number"))) {
                        return;
                    }
                    boolean isHave = false;
                    for (String str : mViewModel.getList()
                    ) {
                        if (str.equals(data.getStringExtra("serial_number"))) {
                            isHave = true;
                            break;
                        }
                    }
                    if (!isHave) {
                        mViewModel.getList().add(data.getStringExtra("serial_number"));
                        scanCodeListAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
