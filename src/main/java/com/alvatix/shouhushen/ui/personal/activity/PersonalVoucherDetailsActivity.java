/*
 * Shows one voucher's details and lets the user redeem it. The id routed in through `mId` is
 * handed to the view model, whose fetch callback fills the screen from `getDetailsBean()`. A
 * voucher still in the `TOBEUSED` state shows a redeem button and a merchant picker. Any other
 * state shows the stored merchant and read-only purchase images instead. The picker returns
 * through `onActivityResult` and writes `merchantId` back into the view model. Redeeming posts a
 * tab-change event and then reloads, so the screen redraws in its used layout. A separate
 * support-call path asks for the phone permission first and dials the stored service number.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.common.CommonSelectImageAdapter;
import com.alvatix.shouhushen.common.DialogUtil;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.ui.personal.model.UpdatePageCallbackBean;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalVoucherDetailsViewModel;
import com.alvatix.shouhushen.util.ImageUtils;
import com.alvatix.shouhushen.util.PreferencesUtils;
import com.alvatix.shouhushen.util.ShsCalculationUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The route path must match the string other screens pass to ARouter. The injected `mId` extra is
 * read from the launching intent before `initView` runs.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/personal/PersonalVoucherDetailsActivity")
public class PersonalVoucherDetailsActivity extends BaseActivity<PersonalVoucherDetailsViewModel> implements EasyPermissions.PermissionCallbacks {

    //使用
    public final static String TOBEUSED = "toBeUsed";

    @BindView(R.id.image_rv)
    RecyclerView imgRv;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.install_appointment_order_tv)
    TextView installAppointmentOrderTv;
    @BindView(R.id.available_merchants_info_cl)
    ConstraintLayout availableMerchantsInfoCl;
    @BindView(R.id.available_merchants_title_tv)
    TextView availableMerchantsTitleTv;
    @BindView(R.id.available_merchants_describe_tv)
    TextView availableMerchantsDescribeTv;
    @BindView(R.id.available_merchants_cl)
    ConstraintLayout availableMerchantsCl;
    @BindView(R.id.available_merchants_select_iv)
    ImageView availableMerchantsSelectIv;
    @BindView(R.id.merchants_name_tv)
    TextView merchantsNameTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.term_validity_tv)
    TextView termValidityTv;
    @BindView(R.id.use_rule_tv)
    TextView useRuleTv;
    @BindView(R.id.amount_describe_tv)
    TextView amountDescribeTv;
    @BindView(R.id.use_btn)
    Button useBtn;

    /**
     * Shares `mViewModel.mImageList` as its backing list. Every change to that list must be
     * followed by a notify call on this adapter.
     */
    private CommonSelectImageAdapter mImgAdapter;

    /**
     * The voucher id supplied by the caller through the "mId" intent extra.
     */
    @Autowired(name = "mId")
    String mId;

    private static final int RC_STORAGE_PHONE_STATE = 1222;

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_voucher_details;
    }

    @Override
    protected PersonalVoucherDetailsViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalVoucherDetailsViewModel.class);
    }

    @Override
    protected void initView() {
        setNavigationTitle("代金券");
        // The id has to be in the view model before `loadData`, because the details fetch reads it
        // from there.
        mViewModel.id = mId;
        // The adapter is created before the first fetch, because `showData` touches `mImgAdapter`
        // in the used-voucher branch.
        initImgView();
        loadData();

    }

    private void loadData() {
        mViewModel.getVouchersDetails(this, () -> {
            showData();
        });
    }

    private void showData() {
        // The money value is formatted with zero decimals and then turned into a String, so
        // `setText` takes it as text and not as a resource id.
        amountTv.setText(ShsCalculationUtils.keep0decimal(mViewModel.getDetailsBean().getMoney()) + "");
        amountDescribeTv.setText(mViewModel.getDetailsBean().getFullDescribe());
        nameTv.setText("有效期至：" + mViewModel.getDetailsBean().getEndTime());
        termValidityTv.setText(mViewModel.getDetailsBean().getStartTime() + "至" + mViewModel.getDetailsBean().getEndTime() + "（周末、法定节假日）通用");
        installAppointmentOrderTv.setText(mViewModel.getDetailsBean().getKimsVolumeCode());


        // Resets to the picker layout on every call. This matters because `showData` runs again
        // after redeeming, and the else branch then swaps in the read-only merchant info.
        availableMerchantsCl.setVisibility(View.VISIBLE);
        availableMerchantsInfoCl.setVisibility(View.GONE);

        // Only the exact status string "toBeUsed" counts as redeemable. Every other value falls
        // into the read-only layout.
        if (mViewModel.getDetailsBean().getUseStatus().equals(TOBEUSED)) {
            useBtn.setVisibility(View.VISIBLE);
        } else {

            availableMerchantsCl.setVisibility(View.GONE);
            availableMerchantsInfoCl.setVisibility(View.VISIBLE);

            useBtn.setVisibility(View.GONE);
            availableMerchantsSelectIv.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mViewModel.getDetailsBean().getBuyRecord())) {
                // Replaces the list with the images parsed from `getBuyRecord()`. Clearing it
                // first keeps a reload from duplicating entries.
                mViewModel.mImageList.clear();
                mViewModel.mImageList.addAll(ImageUtils.getLocalMediaList(mViewModel.getDetailsBean().getBuyRecord()));
                // Sets the adapter's show limit to the image count and turns off delete, so the
                // record is display-only.
                mImgAdapter.setShowMax(mViewModel.mImageList.size());
                mImgAdapter.setShowDelete(false);
                mImgAdapter.notifyDataSetChanged();

                imgRv.setVisibility(View.VISIBLE);
            } else {
                imgRv.setVisibility(View.GONE);
            }

            merchantsNameTv.setText(mViewModel.getDetailsBean().getMerchantName());
            addressTv.setText(mViewModel.getDetailsBean().getLocationName());
        }
        // Turns each literal backslash-n pair in the rules text into a real line break. For
        // example, the stored text a\nb shows as two lines.
        useRuleTv.setText(mViewModel.getDetailsBean().getUseRules().replace("\\n", "\n"));
    }

    //联系客服
    @AfterPermissionGranted(RC_STORAGE_PHONE_STATE)
    public void initCallPhone() {
        // When the permission is missing, the request is made. Once the user grants it,
        // EasyPermissions calls this method again through the annotation, and the call then goes
        // ahead.
        if (hasLocationAndContactsPermissions()) {
            callPhone();
        } else {
            EasyPermissions.requestPermissions(this,

                    "当前应用缺少必要的存储空间，电话，某些功能将无法使用，请点击【确定】按钮去授权",
                    RC_STORAGE_PHONE_STATE, AppConstant.PHONE_PERMISSION);

        }
    }

    /**
     * 拨打电话
     */
    private void callPhone() {
        // The number comes from the "service_tel" preference. An empty or missing value stops here
        // with a toast.
        String tel = PreferencesUtils.getString(this, "service_tel", "");
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showLong("未获取到手机号码！");
            return;
        }
        // `ACTION_CALL` dials straight away and needs `CALL_PHONE`. Without it, nothing happens
        // and no message is shown.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Uri data = Uri.parse("tel:" + tel);
            startActivity(new Intent(Intent.ACTION_CALL, data));
        }
    }

    // 判断是否有电话权限
    private boolean hasLocationAndContactsPermissions() {
        return EasyPermissions.hasPermissions(this, AppConstant.PHONE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将结果转发到 EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Only a permanent denial opens the app-settings dialog. An ordinary denial does nothing, and
     * the user can tap again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // 当用户永久拒绝授予权限时显示设置权限对话框
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            DialogUtil.showOpenAppSettingDialog(this, StringUtils.getString(R.string.permission_tips_message));
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    private void initImgView() {
        // Images are laid out three per row.
        imgRv.setLayoutManager(new GridLayoutManager(this, 3));
        mImgAdapter = new CommonSelectImageAdapter(this);
        mImgAdapter.setmList(mViewModel.mImageList);
        imgRv.setAdapter(mImgAdapter);

        mImgAdapter.setmOnAddPicClickListener(() -> {
            // Adding pictures passes the current list to the selector. The chosen images come back
            // in `onActivityResult` under `PictureConfig.CHOOSE_REQUEST`.
            ImageUtils.choiceImg(this, 3, mViewModel.mImageList);
        });

        mImgAdapter.setmOnPreViewClickListener(position -> {
            ImageUtils.preViewLocalMediaPic(this, position, mViewModel.mImageList);
        });

        mImgAdapter.setmOnDeletePicClickListener(position -> {
            // Removes by adapter position directly from the shared list, and then refreshes the
            // whole grid.
            mViewModel.mImageList.remove(position);
            mImgAdapter.notifyDataSetChanged();
        });
    }

    @OnClick({R.id.contact_service_tv, R.id.available_merchants_cl, R.id.use_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contact_service_tv:
                initCallPhone();
                break;
            case R.id.available_merchants_cl:
                // Passes the currently chosen `merchantId`, so the list screen knows the existing
                // choice. The result comes back under
                // `PersonalVoucherMerchantListActivity.REQUEST_CODE`.
                ARouter.getInstance()
                        .build("/personal/PersonalVoucherMerchantListActivity")
                        .withString("merchantId", mViewModel.merchantId)
                        .navigation(this, PersonalVoucherMerchantListActivity.REQUEST_CODE, mLoginNavCallbackImpl);
                break;
            case R.id.use_btn:
                mViewModel.submit(this, new BaseViewModel.BaseSuccessListener() {
                    @Override
                    public void success() {
                        // Tells other screens listening on EventBus to switch to tab 1.
                        UpdatePageCallbackBean callbackBean = new UpdatePageCallbackBean();
                        callbackBean.setCurrentTab(1);
                        callbackBean.setChangeTab(true);
                        EventBus.getDefault().post(callbackBean);

                        // Reloads the details, so the new status hides the redeem button.
                        loadData();
                    }
                });
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes, and the existing list or merchant
        // is kept.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The selection replaces the old list rather than being appended to it.
                mViewModel.mImageList.clear();
                mViewModel.mImageList.addAll(selectList);
                mImgAdapter.notifyDataSetChanged();
            } else if (requestCode == PersonalVoucherMerchantListActivity.REQUEST_CODE) {
                // Reads back the extras under the same keys that the merchant list writes:
                // `MERCHANT_ID`, `MERCHANT_NAME` and `MERCHANT_ADDRESS`.
                mViewModel.merchantId = data.getStringExtra("merchant_id");
                availableMerchantsTitleTv.setText(data.getStringExtra("merchant_name"));
                availableMerchantsDescribeTv.setText(data.getStringExtra("merchant_address"));
            }
        }
    }

}
