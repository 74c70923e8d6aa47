/*
 * Shows a device serial number passed in by intent and, on confirm, asks the view model to add
 * that device under mId. On success it returns RESULT_OK to the screen that launched it and
 * closes. mId and mDeviceId must be filled before initView runs, because the serial number is
 * displayed from mDeviceId.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalDeviceScanCodeIdAddViewModel;

public class PersonalDeviceIdAddActivity extends BaseActivity<PersonalDeviceScanCodeIdAddViewModel> {

    /**
     * Public so other code can use it; it is not referenced inside this class.
     */
    public static final int REQUEST_CODE = 18;
    @BindView(R.id.serial_number_tv)
    TextView serialNumberTv;

    /**
     * Both fields are filled from intent extras by the matching ARouter injector and stay null if
     * the launcher omitted them.
     */
    String mId;
    String mDeviceId;

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_provide_service_device_info;
    }

    @Override
    protected PersonalDeviceScanCodeIdAddViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalDeviceScanCodeIdAddViewModel.class);
    }

    @Override
    protected void initView() {
        setNavigationTitle("设备信息");

        setNavigationBackgroundColor( getResources().getColor(R.color.common_activity_bg_color));
        serialNumberTv.setText(mDeviceId);
    }


    @OnClick({R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                // The result is set only in the success callback, so a failed add closes nothing
                // and returns no result.
                mViewModel.installMachineAdd(this,  mId, mDeviceId, ()->{
                    setResult(Activity.RESULT_OK);
                    finish();
                });
                break;
        }
    }
}
