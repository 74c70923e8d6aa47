/*
 * Gets a device serial number from a live camera scan or a decoded gallery image, then acts on it
 * according to startType. CaptureHelper owns the camera and decoding, and the activity forwards
 * its lifecycle and touch events to it. Scan results, photo decodes and, in install-match mode,
 * serials typed on the id-add page all go through finishResult. That method either hands the
 * serial back to the caller or opens a follow-up page. onActivityResult closes this page with
 * RESULT_OK once the id-add page or the install device page reports success, so the screens unwind
 * back to the caller.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalDeviceScanCodeViewModel;
import com.alvatix.shouhushen.util.UriUtils;
import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;
import com.king.zxing.ViewfinderView;
import com.king.zxing.util.CodeUtils;

import java.util.ArrayList;

/**
 * 设备扫码页面
 */
@Route(path = "/personal/PersonalScanCodeActivity")
public class PersonalDeviceScanCodeActivity extends BaseActivity<PersonalDeviceScanCodeViewModel> {
    /**
     * 临时起始状态：持续添加
     */
    public static final int START_TYPE_CONTINUE_ADD = 1;
    /**
     * 临时起始状态：用户扫描二维码
     */
    public static final int START_TYPE_USER_SCAN_CODE = 2;
    /**
     * 临时起始状态：提供送货
     */
    public static final int START_TYPE_PROVIDE_SERVICE_SEND = 3;
    /**
     * 临时起始状态：提供服务 收货
     */
    public static final int START_TYPE_PROVIDE_SERVICE_RECEIVE = 4;
    /**
     * 临时起始状态：提供维修
     */
    public static final int START_TYPE_PROVIDE_REPAIR_SEND = 5;
    /**
     * 临时起始状态：安装单匹配设备（orderId 为安装单）
     */
    public static final int START_TYPE_INSTALL_MATCH = 6;
    /**
     * 使用zxing的扫描控件
     */
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    /**
     * Given to CaptureHelper with the surfaceView; scanning is set to full-screen, so codes are
     * read outside its frame too.
     */
    @BindView(R.id.viewfinderView)
    ViewfinderView viewfinderView;
    /**
     * Its selected state tracks whether the torch is on, and onViewClicked flips both together.
     */
    @BindView(R.id.flash_iv)
    ImageView flashIv;
    @BindView(R.id.left_ib)
    ImageButton left_ib;
    /**
     * initView sets its top padding and its height to the status bar height, since this page hides
     * the navigation bar.
     */
    @BindView(R.id.left_ib_view)
    View left_ib_view;
    /**
     * Created in initView; onResume, onPause, onDestroy, onTouchEvent and the flash toggle all
     * dereference it.
     */
    private CaptureHelper mCaptureHelper;
    /**
     * Gallery pick request code; onActivityResult decodes the returned image only under this code.
     */
    public static final int REQUEST_CODE_PHOTO = 2;
    public static final int REQUEST_CODE = 21;


    @Override
    protected PersonalDeviceScanCodeViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalDeviceScanCodeViewModel.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_provide_service_scan_code;
    }

    @Override
    protected void initView() {
        setNavigationVisibility(false);
        left_ib_view.setPadding(0,BarUtils.getStatusBarHeight(),0,0);
        left_ib_view.getLayoutParams().height = BarUtils.getStatusBarHeight();
        mCaptureHelper = new CaptureHelper(this, surfaceView, viewfinderView);
        //设置回调，解析二维码
        mCaptureHelper.setOnCaptureCallback(new OnCaptureCallback() {
            @Override
            public boolean onResultCallback(String result) {
                // Returning true marks the result as handled by this callback, which passes the
                // decoded text to finishResult.
                finishResult(result);
                return true;
            }
        });

        mCaptureHelper.onCreate();
        //震动
        mCaptureHelper.vibrate(true)
                //全屏扫描
                .fullScreenScan(true)
                //支持扫垂直条形码
                .supportVerticalCode(true)
                .supportLuminanceInvert(true)
                //连续扫码
                .continuousScan(false)
        ;

    }

    /**
     * Passed on to the list, id-add and install device pages; in START_TYPE_INSTALL_MATCH it
     * identifies the install job.
     */
    @Autowired(name = "orderId")
    String orderId;

    /**
     * Chooses the branch in finishResult and in onActivityResult; see the START_TYPE_ constants.
     */
    @Autowired(name = "startType")
    int startType;

    /**
     * Serials the caller has already added; forwarded only to the id-add page for its duplicate
     * check, and may be null.
     */
    @Autowired(name = "deviceCodeList")
    ArrayList<String>deviceCodeList;
    /**
     * Extracts the serial number from decoded or typed text and routes it by startType.
     */
    private void finishResult(String result) {
        //SN号，结束扫码
        String[]arr = result.split(",");
        String serial_number = "";
        // Text with two or more comma-separated fields yields the second field, otherwise the
        // whole text: "X,SN001,Y" gives "SN001", "SN001" gives "SN001", and "" gives an empty
        // serial.
        if (arr.length>1){
            serial_number = arr[1];
        }else {
            serial_number = arr[0];
        }
        // Continue-add returns the serial to the caller; install matching opens the device info
        // page for the install job; the other four types open the scan-code list page. Both pages
        // answer under 19. Any other startType does nothing, and the page stays open.
        switch (startType){
            //持续添加
            case START_TYPE_CONTINUE_ADD:
                Intent intent = new Intent();
                intent.putExtra("serial_number",serial_number);
                // The serial goes straight back to whoever started this page, in the
                // "serial_number" extra.
                setResult(RESULT_OK,intent);
                finish();
                break;
            //用户扫描二维码 提供服务（送货） 提供服务（收货） 提供维修
            case START_TYPE_USER_SCAN_CODE:
            case START_TYPE_PROVIDE_SERVICE_SEND:
            case START_TYPE_PROVIDE_SERVICE_RECEIVE:
            case START_TYPE_PROVIDE_REPAIR_SEND:
                // The list page receives the serial, orderId and startType and is started for a
                // result.
                ARouter.getInstance().build("/personal/PersonalDeviceScanCodeListActivity")
                        .withString("serial_number",serial_number)
                        .withString("orderId",orderId)
                        .withInt("startType",startType)
                        .navigation(this, PersonalDeviceScanCodeListActivity.REQUEST_CODE,mLoginNavCallbackImpl);
                break;
            //安装单匹配设备
            case START_TYPE_INSTALL_MATCH:
                // onActivityResult matches request code 19 and then closes this page with
                // RESULT_OK.
                startActivityForResult(new Intent(this, PersonalDeviceIdAddActivity.class)
                        .putExtra("mId", orderId).putExtra("mDeviceId", serial_number), 19);
                break;
        }

    }



    @OnClick({R.id.album_tv,
            R.id.flash_iv,
            R.id.device_id_add_tv,
            R.id.back_ib
    })
    public void onViewClicked(View view) {
        switch(view.getId()){
            case R.id.album_tv:
                startPhotoCode();
                break;
            case R.id.flash_iv:
                // The camera manager can be null before the camera opens, and then the tap does
                // nothing. The torch is set to the opposite of the current selected state before
                // that state flips, so the icon and the torch stay in step.
                if (mCaptureHelper.getCameraManager() != null) {
                    mCaptureHelper.getCameraManager().setTorch(!flashIv.isSelected());
                    flashIv.setSelected(!flashIv.isSelected());
                }
                break;
            case R.id.device_id_add_tv:
                // deviceCodeList is forwarded so the id-add page can reject a serial already in
                // it; that page answers under its REQUEST_CODE 20.
                ARouter.getInstance().build("/personal/PersonalDeviceScanCodeIdAddActivity")
                        .withString("orderId",orderId)
                        .withInt("startType",startType)
                        .withStringArrayList("deviceCodeList",deviceCodeList)
                        .navigation(this,PersonalDeviceScanCodeIdAddActivity.REQUEST_CODE,mLoginNavCallbackImpl);
                break;
            case R.id.back_ib:
                onBackPressed();
                break;
        }
    }

    /**
     * 选择系统图片并解析
     */
    private void startPhotoCode(){
        Intent innerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI); // 调用android的图库
        // Restricts the pick to image MIME types; the chosen image returns under
        // REQUEST_CODE_PHOTO.
        innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(innerIntent, REQUEST_CODE_PHOTO);
    }

    private void parsePhoto(Intent data) {
        // Returns quietly if the picked image gives no file path or holds no readable code.
        final String path = UriUtils.getImagePath(this, data);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        String code = CodeUtils.parseCode(path);
        if (TextUtils.isEmpty(code)) {
            return;
        }
        finishResult(code);
    }


    @Override
    protected void onResume() {
        super.onResume();
        mCaptureHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCaptureHelper.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCaptureHelper.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch events go to CaptureHelper first, but the return value still comes from the
        // default handling.
        mCaptureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick or page leaves this page open.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PHOTO && data != null) {
                parsePhoto(data);
            } else if (requestCode == PersonalDeviceScanCodeIdAddActivity.REQUEST_CODE && startType == START_TYPE_INSTALL_MATCH) {
                finishResult(data.getStringExtra("serial_number"));
            } else if (requestCode == PersonalDeviceScanCodeIdAddActivity.REQUEST_CODE) {
                // A continue-add entry passes the id-add page's Intent, with serial_number, on to
                // the caller. Other types close with a bare RESULT_OK because the id-add page has
                // already opened the list page.
                if (data!=null&&data.getIntExtra("startType",0) == START_TYPE_CONTINUE_ADD){
                    setResult(RESULT_OK,data);
                }else {
                    setResult(RESULT_OK);
                }
                finish();
            }else if (requestCode ==19){
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
