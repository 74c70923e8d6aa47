/*
 * Shows one merchant's detail page. loadData asks the view model for the record with this id, and
 * showData then fills the header, the contact fields, the image grid and the bottom bar from
 * mViewModel.getmBean(). Every click handler reads that same record, so the handlers expect
 * loading to have finished. Following and booking an appointment both check login first, then call
 * addChoiceness with the type "focus" or "appointment". When that callback runs, the local flag is
 * flipped and the UI is redrawn; a follow change is also returned to the caller through
 * IS_FOCUS_FLAG. Phone calls go through EasyPermissions before an ACTION_CALL intent is started.
 */
package com.alvatix.shouhushen.ui.featured.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.common.CommonPreViewImageAdapter;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.ui.featured.layout.FeaturedMerchantDetailsBottomLayout;
import com.alvatix.shouhushen.ui.featured.model.FeaturedDetailsModel;
import com.alvatix.shouhushen.ui.featured.viewmodel.FeaturedMerchantDetailsViewModel;
import com.alvatix.shouhushen.util.ImageUtils;
import com.alvatix.shouhushen.util.LoginUtils;
import com.alvatix.shouhushen.util.message.ImUtil;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/featured/FeaturedMerchantDetailsActivity")
public class FeaturedMerchantDetailsActivity extends BaseActivity<FeaturedMerchantDetailsViewModel> {
    public static final int REQUEST_CODE = 18;
    /**
     * Extra key in the result intent; it carries the follow state after the latest follow toggle.
     */
    public static final String IS_FOCUS_FLAG = "isFocusFlag";
    @BindView(R.id.top_cl)
    ConstraintLayout topCl;
    @BindView(R.id.image_rv)
    RecyclerView imageRv;
    @BindView(R.id.merchant_iv)
    ImageView merchantIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.follow_tv)
    TextView followTv;
    @BindView(R.id.focus_situation_tv)
    TextView focusSituationTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.merchant_name_tv)
    TextView merchantNameTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.business_hours_tv)
    TextView businessHoursTv;
    @BindView(R.id.merchant_bottom_layout)
    FeaturedMerchantDetailsBottomLayout merchantBottomLayout;
    /**
     * Merchant id, set from the "id" intent extra by the autowired injector; it is used by
     * loadData and by both addChoiceness calls.
     */
    String id;
    private CommonPreViewImageAdapter mImgAdapter;

    @Override
    protected int getContentView() {
        return R.layout.featured_activity_merchant_details;
    }

    @Override
    protected FeaturedMerchantDetailsViewModel getViewModel() {
        return new ViewModelProvider(this).get(FeaturedMerchantDetailsViewModel.class);
    }

    @Override
    protected void initView() {
        setNavigationVisibility(false);

        // Pads the top bar by the status bar height plus 15dp so it sits below the status bar; at
        // density 3 with a 72px status bar the padding is 72 + 45 = 117px.
        topCl.setPadding(0, BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(15), 0, 0);

        // initAdapter runs before loadData so that mImgAdapter already exists when showData calls
        // notifyDataSetChanged.
        initAdapter();
        loadData();

        // The bottom bar reports its action as a string; any type not listed here is ignored.
        merchantBottomLayout.setOnMerchantBottomClickListener((v, type) -> {
            switch (type) {
                case "type_merchant_bottom_phone":
                    initCallPhone();
                    break;
                case "type_merchant_bottom_online":
                    // Online chat uses the merchant's mobile number as the chat target and does
                    // nothing when that number is empty.
                    String merchantPhone = mViewModel.getmBean().getMobile();
                    String merchantName = mViewModel.getmBean().getApplicationForVo().getCompanyName();
                    if (!TextUtils.isEmpty(merchantPhone)) {
                        ImUtil.startChatActivity(this, mLoginNavCallbackImpl, merchantPhone, merchantName);
                    }
                    break;
                case "type_merchant_bottom_btn_free_contact":
                    LoginUtils.isLogin(this, new LoginUtils.CallbackListener() {
                        @Override
                        public void logged() {
                            // The callback flips the cached appointmentFlag instead of reloading
                            // the record, so the toast is chosen from the old value: true becomes
                            // false and shows the cancel message, false becomes true and shows the
                            // booked message.
                            mViewModel.addChoiceness(FeaturedMerchantDetailsActivity.this, id, mViewModel.getmBean().getCategoryId(), "appointment", mViewModel.getmBean().getUserId(), () -> {
                                FeaturedDetailsModel.ResultBean.VsChoicenessEnshrineDetailVoBean vsChoicenessEnshrineDetailVo = mViewModel.getmBean().getVsChoicenessEnshrineDetailVo();
                                if (vsChoicenessEnshrineDetailVo.isAppointmentFlag()) {
                                    ToastUtils.showLong("已取消预约");
                                    vsChoicenessEnshrineDetailVo.setAppointmentFlag(false);
                                } else {
                                    ToastUtils.showLong("预约成功，等待商家联系");
                                    vsChoicenessEnshrineDetailVo.setAppointmentFlag(true);
                                }
                                // Redraws the bottom bar from the same object that was just
                                // changed.
                                merchantBottomLayout.setBottomData(vsChoicenessEnshrineDetailVo);
                            });
                        }
                    });
                    break;

            }
        });
    }

    @OnClick({R.id.back_iv, R.id.follow_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.follow_tv:
                LoginUtils.isLogin(this, new LoginUtils.CallbackListener() {
                    @Override
                    public void logged() {
                        // Same toggle pattern as the appointment case, with the "focus" type.
                        mViewModel.addChoiceness(FeaturedMerchantDetailsActivity.this, id, mViewModel.getmBean().getCategoryId(), "focus", mViewModel.getmBean().getUserId(), () -> {
                            FeaturedDetailsModel.ResultBean.VsChoicenessEnshrineDetailVoBean vsChoicenessEnshrineDetailVo = mViewModel.getmBean().getVsChoicenessEnshrineDetailVo();
                            if (vsChoicenessEnshrineDetailVo.isFocusFlag()) {
                                ToastUtils.showLong("已取消关注");
                                vsChoicenessEnshrineDetailVo.setFocusFlag(false);
                            } else {
                                ToastUtils.showLong("已关注");
                                vsChoicenessEnshrineDetailVo.setFocusFlag(true);
                            }
                            Intent intent = new Intent();
                            intent.putExtra(IS_FOCUS_FLAG, vsChoicenessEnshrineDetailVo.isFocusFlag());
                            // A result is set on every toggle, so the caller receives only the
                            // last state: following and then unfollowing returns RESULT_OK with
                            // false.
                            FeaturedMerchantDetailsActivity.this.setResult(RESULT_OK, intent);
                            isFocusFlag(vsChoicenessEnshrineDetailVo.isFocusFlag());
                        });
                    }
                });
                break;
        }
    }


    private static final int RC_STORAGE_PHONE_STATE = 1225;

    /**
     * 权限校验,拨打电话
     */
    @AfterPermissionGranted(RC_STORAGE_PHONE_STATE)
    public void initCallPhone() {
        // If the permissions are missing, EasyPermissions shows the rationale and asks for them.
        // Once they are granted, the annotation calls this method again, which then reaches
        // callPhone; that is why the method stays public and takes no arguments.
        if (hasLocationAndContactsPermissions()) {
            callPhone();
        } else {
            EasyPermissions.requestPermissions(this, "当前应用缺少必要的存储空间，电话，某些功能将无法使用，请点击【确定】按钮去授权", RC_STORAGE_PHONE_STATE, AppConstant.PHONE_PERMISSION);
        }
    }

    /**
     * 拨打电话
     */
    private void callPhone() {
        // With no number on the record the user only gets a toast, and no intent is started.
        if (TextUtils.isEmpty(mViewModel.getmBean().getMobile())) {
            ToastUtils.showLong("未获取到手机号码！");
            return;
        }
        // ACTION_CALL needs CALL_PHONE, so it is checked directly here; if it is not granted the
        // method returns without a message.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Uri uri = Uri.parse("tel:" + mViewModel.getmBean().getMobile());
            Intent intent = new Intent(Intent.ACTION_CALL, uri);
            startActivity(intent);
        }
    }

    /**
     * 是否已有电话相关权限
     *
     * @return true 已有
     */
    private boolean hasLocationAndContactsPermissions() {
        // Returns true only when every permission in AppConstant.PHONE_PERMISSION has been
        // granted.
        return EasyPermissions.hasPermissions(this, AppConstant.PHONE_PERMISSION);
    }

    private void initAdapter() {
        // Three-column grid for the merchant photos.
        imageRv.setLayoutManager(new GridLayoutManager(this, 3));
        mImgAdapter = new CommonPreViewImageAdapter(this);
        mImgAdapter.setmList(mViewModel.imgList);
        mImgAdapter.setmOnPreViewClickListener(new CommonPreViewImageAdapter.OnPreViewClickListener() {
            @Override
            public void onPreViewClick(int position, List<String> datas) {

            }
        });

        imageRv.setAdapter(mImgAdapter);
    }

    private void loadData() {
        // showData is passed as a callback and runs when the details request completes.
        mViewModel.getFeaturedDetails(this, id, () -> showData());
    }

    /**
     * 显示模型的数据
     */
    private void showData() {
        FeaturedDetailsModel.ResultBean.ApplicationForVoBean applicationForVo = mViewModel.getmBean().getApplicationForVo();

        // The shop photo path is appended to a fixed image host. The placeholder and the error
        // image are the same resource, so a missing or failed photo shows the default merchant
        // image.
        Glide.with(this)
                .load("http://img.merchant.example/" + applicationForVo.getShopPhoto())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_temp_merchant_img).error(R.mipmap.ic_temp_merchant_img)).into(merchantIv);

        isFocusFlag(mViewModel.getmBean().getVsChoicenessEnshrineDetailVo().isFocusFlag());

        nameTv.setText(applicationForVo.getCompanyName());
        phoneTv.setText(mViewModel.getmBean().getMobile());
        merchantNameTv.setText(applicationForVo.getCompanyName());
        businessHoursTv.setText(applicationForVo.getBusinessTime());
        addressTv.setText(applicationForVo.getCompanyAddress());
        // Follower count followed by a fixed suffix.
        focusSituationTv.setText(mViewModel.getmBean().getVsChoicenessEnshrineDetailVo().getFocus() + "关注");

        //图片集合
        mViewModel.imgList.clear();
        mViewModel.imgList.addAll(ImageUtils.getImageList(applicationForVo.getMerchantsPhoto()));
        // The grid is hidden when the merchant has no images and shown again on a later load that
        // has some.
        if (mViewModel.imgList.size() > 0) {
            imageRv.setVisibility(View.VISIBLE);
            mImgAdapter.notifyDataSetChanged();
        } else {
            imageRv.setVisibility(View.GONE);
        }

        merchantBottomLayout.setBottomData(mViewModel.getmBean().getVsChoicenessEnshrineDetailVo());

    }

    /**
     * Sets the follow button's text and background; it is used both on first display and after
     * each follow toggle.
     */
    private void isFocusFlag(boolean isFocusFlag) {
        if (isFocusFlag) {
            followTv.setText("已关注");
            followTv.setBackgroundResource(R.drawable.featured_shape_merchant_details_follow_checked);
        } else {
            followTv.setText("关注");
            followTv.setBackgroundResource(R.drawable.featured_shape_merchant_details_follow_check);
        }
    }
}
