/*
 * Shows one voucher service record fetched by its id, and lets the user accept it as used or
 * reject it with a reason. initView sets up the image grid before loadData, so the adapter already
 * holds the view model's image list when showData fills it. Each button sends confirmVoucher with
 * its own status string. On success it posts an UpdatePageCallbackBean over EventBus so the list
 * screen can switch to tab 1 and refresh, then reloads this record.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.common.CommonPreViewImageAdapter;
import com.alvatix.shouhushen.common.DialogUtil;
import com.alvatix.shouhushen.ui.personal.model.UpdatePageCallbackBean;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalVoucherServiceDetailsViewModel;
import com.alvatix.shouhushen.util.ImageUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 提供服务详情
 */
@Route(path = "/personal/PersonalVoucherServiceDetailsActivity")
public class PersonalVoucherServiceDetailsActivity extends BaseActivity<PersonalVoucherServiceDetailsViewModel> {

    @BindView(R.id.image_rv)
    RecyclerView imgRv;
    @BindView(R.id.verification_code_tv)
    TextView verificationCodeTv;
    @BindView(R.id.applicant_tv)
    TextView applicantTv;
    @BindView(R.id.application_telephone_tv)
    TextView applicationTelephoneTv;
    @BindView(R.id.use_time_tv)
    TextView useTimeTv;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.reason_tv)//失败原因
    TextView reasonTv;
    @BindView(R.id.reason_title_tv)//失败原因
    TextView reasonTitleTv;
    /**
     * Record id, filled from the launching intent's "mId" extra by the ARouter injector; every
     * request here sends it.
     */
    @Autowired
    String mId;
    private CommonPreViewImageAdapter mImgAdapter;

    @Override
    protected PersonalVoucherServiceDetailsViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalVoucherServiceDetailsViewModel.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_voucher_service_details;
    }

    @Override
    protected void initView() {
        setNavigationTitle("提供服务");
        initImgView();
        // Must run after initImgView, since showData calls mImgAdapter.notifyDataSetChanged and
        // mImgAdapter is null until then.
        loadData();
    }

    private void loadData() {
        // showData is passed as a callback and reads everything from mViewModel.getDetailsBean(),
        // so the view model must have stored the bean before calling it.
        mViewModel.getVouchersDetails(this, mId, this::showData);
    }

    private void showData() {
        verificationCodeTv.setText(mViewModel.getDetailsBean().getKimsVolumeCode());
        applicantTv.setText(mViewModel.getDetailsBean().getConsumeName());
        applicationTelephoneTv.setText(mViewModel.getDetailsBean().getMobile());
        useTimeTv.setText(mViewModel.getDetailsBean().getBuyTime());
        // Hide the reason row first, so a reload that returns no remark clears a reason shown by
        // an earlier load.
        reasonTitleTv.setVisibility(View.GONE);
        reasonTv.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mViewModel.getDetailsBean().getRemark())) {
            reasonTv.setText(mViewModel.getDetailsBean().getRemark());
            reasonTitleTv.setVisibility(View.VISIBLE);
            reasonTv.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mViewModel.getDetailsBean().getBuyRecord())) {
            // Clear and refill the list the adapter already references, instead of replacing it,
            // so notifyDataSetChanged sees the new images; an empty buyRecord only hides the grid
            // and leaves the old list as it was.
            mViewModel.imgList.clear();
            mViewModel.imgList.addAll(ImageUtils.getImageList(mViewModel.getDetailsBean().getBuyRecord()));
            mImgAdapter.notifyDataSetChanged();
            imgRv.setVisibility(View.VISIBLE);
        } else {
            imgRv.setVisibility(View.GONE);
        }
        //是否展示确认或更改按钮
        confirmBtn.setVisibility(mViewModel.getDetailsBean().isConfirmButton() ? View.VISIBLE : View.GONE);
        cancelTv.setVisibility(mViewModel.getDetailsBean().isConfirmButton() ? View.VISIBLE : View.GONE);
    }

    /**
     * 图片展示
     */
    private void initImgView() {
        // Three columns; the adapter shares mViewModel.imgList by reference, so later changes to
        // that list show up after a notify.
        imgRv.setLayoutManager(new GridLayoutManager(this, 3));
        mImgAdapter = new CommonPreViewImageAdapter(this);
        mImgAdapter.setmList(mViewModel.imgList);
        mImgAdapter.setmOnPreViewClickListener(mOnPreViewClickListener);
        imgRv.setAdapter(mImgAdapter);
    }

    /**
     * 图片点击预览
     */
    private CommonPreViewImageAdapter.OnPreViewClickListener mOnPreViewClickListener = (position, list) -> ImageUtils.preViewPic(this, position, list);

    /**
     * ButterKnife attaches this one handler to both buttons with a debouncing listener.
     */
    @OnClick({R.id.cancel_tv, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv: {
                // Rejection: the dialog's confirm callback supplies msg, which is sent as the
                // reason with status "auditFailureB".
                DialogUtil.showVoucherDialog(this, new DialogUtil.OnConfirmClickListener() {
                    @Override
                    public void onClick(View view, String msg) {
                        mViewModel.confirmVoucher(PersonalVoucherServiceDetailsActivity.this, mId, "auditFailureB", msg, new BaseViewModel.BaseSuccessListener() {
                            @Override
                            public void success() {
                                UpdatePageCallbackBean callbackBean = new UpdatePageCallbackBean();
                                // Both actions send tab index 1, and setChangeTab(true) makes the
                                // list screen actually move to that tab.
                                callbackBean.setCurrentTab(1);
                                callbackBean.setChangeTab(true);
                                EventBus.getDefault().post(callbackBean);
                                //刷新数据
                                loadData();
                            }
                        });
                    }
                });
                break;
            }
            case R.id.confirm_btn: {
                // Acceptance asks for confirmation first, then sends status "used" with an empty
                // reason.
                DialogUtil.showMessageDialog(this, "确认代金券有效", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewModel.confirmVoucher(PersonalVoucherServiceDetailsActivity.this, mId, "used", "", new BaseViewModel.BaseSuccessListener() {
                            @Override
                            public void success() {
                                UpdatePageCallbackBean callbackBean = new UpdatePageCallbackBean();
                                callbackBean.setCurrentTab(1);
                                callbackBean.setChangeTab(true);
                                EventBus.getDefault().post(callbackBean);
                                //刷新数据
                                loadData();
                            }
                        });
                    }
                });
                break;
            }
        }

    }

    /**
     * On RESULT_OK with CHOOSE_REQUEST, the chosen media replace mViewModel.mImageList and the
     * grid adapter is notified; other request codes and cancelled results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: {
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    mViewModel.mImageList.clear();
                    mViewModel.mImageList.addAll(localMedia);
                    mImgAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }

    }
}
