/*
 * Lets the user type a device serial number and rejects it if it is already in deviceCodeList. An
 * accepted serial either goes back to the scan page or opens the scan-code list page. The confirm
 * button drives everything, and startType picks the path.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalDeviceScanCodeIdAddViewModel;

import java.util.ArrayList;

/**
 * 增加设备SN号
 */
@Route(path = "/personal/PersonalDeviceScanCodeIdAddActivity")
public class PersonalDeviceScanCodeIdAddActivity extends BaseActivity<PersonalDeviceScanCodeIdAddViewModel> {
    @BindView(R.id.device_id_et)
    EditText deviceIdEt;
    /**
     * The scan page starts this page with this request code and checks it in onActivityResult.
     */
    public static final int REQUEST_CODE = 20;

    @Override
    protected PersonalDeviceScanCodeIdAddViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalDeviceScanCodeIdAddViewModel.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_provide_service_device_id_add;
    }

    @Override
    protected void initView() {
        setNavigationVisibility(true);
        setNavigationBackgroundColor(getResources().getColor(R.color.common_activity_bg_color));
    }

    @Autowired(name = "orderId")
    String orderId;

    @Autowired(name = "startType")
    int startType;

    @Autowired(name = "deviceCodeList")
    ArrayList<String>deviceCodeList;

    @OnClick({R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.confirm_btn:
                //判断是否已经添加
                if (deviceCodeList!=null){
                    boolean isRepeat = false;
                    for (String deviceCode :deviceCodeList){
                        if (deviceCode.equals(deviceIdEt.getText().toString().trim())){
                            isRepeat = true;
                            break;
                        }
                    }
                    if (isRepeat){
                        ToastUtils.showLong("该设备已添加");
                        return;
                    }
                }
                //持续添加、安装单匹配设备：序列号交回扫码页
                if (startType == PersonalDeviceScanCodeActivity.START_TYPE_CONTINUE_ADD
                        || startType == PersonalDeviceScanCodeActivity.START_TYPE_INSTALL_MATCH){
                    // startType goes back with the serial so the scan page can tell continue-add,
                    // which it forwards to its own caller, from install matching.
                    Intent intent = new Intent();
                    intent.putExtra("serial_number",deviceIdEt.getText().toString().trim());
                    intent.putExtra("startType",startType);
                    setResult(RESULT_OK,intent);
                    finish();
                    break;
                }
                // RESULT_OK is set before navigating, so the scan page closes itself when this
                // page finishes and the list page takes over. The list page is not started for a
                // result here.
                setResult(RESULT_OK);
                ARouter.getInstance().build("/personal/PersonalDeviceScanCodeListActivity")
                        .withString("serial_number",deviceIdEt.getText().toString().trim())
                        .withString("orderId",orderId)
                        .withInt("startType",startType)
                        .navigation(this,mLoginNavCallbackImpl);
                finish();
                break;
        }
    }
}
