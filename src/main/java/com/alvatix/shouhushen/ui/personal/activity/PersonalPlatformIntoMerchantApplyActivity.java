/*
 * Collects a certification application with text fields, a merchant category radio choice and a
 * grid of picked images. The view model holds the shared state: the route's type, the chosen
 * merchantsType, the image list that the adapter shows and the picker result refills, and the
 * apply model filled on submit. The apply button copies the trimmed form fields into that model
 * and calls submit. The callback passed to submit opens the success screen and closes this form.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.common.CommonSelectImageAdapter;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalPlatformIntoMerchantApplyViewModel;
import com.alvatix.shouhushen.util.ImageUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

@Route(path = "/personal/PersonalPlatformIntoMerchantApplyActivity")
public class PersonalPlatformIntoMerchantApplyActivity extends BaseActivity<PersonalPlatformIntoMerchantApplyViewModel> {


    @BindView(R.id.nickName_et)
    EditText nickNameEt;
    @BindView(R.id.merchant_name_et)
    EditText merchantNameEt;
    @BindView(R.id.merchant_address_et)
    EditText merchantAddressEt;
    @BindView(R.id.contacts_et)
    EditText contactsEt;
    @BindView(R.id.contacts_telephone_et)
    EditText contactsTelephoneEt;
    @BindView(R.id.mMerchantRadioGroup)
    RadioGroup mMerchantRadioGroup;
    @BindView(R.id.image_rv)
    RecyclerView imgRv;
    /**
     * Built in initImgView, and it must exist before onActivityResult or the delete handler notify
     * it.
     */
    private CommonSelectImageAdapter mImgAdapter;
    @BindView(R.id.merchant_apply_tv)
    TextView merchantApplyTv;

    /**
     * Set by ARouter injection from the "type" extra before initView reads it.
     */
    @Autowired
    String type;

    @Override
    protected PersonalPlatformIntoMerchantApplyViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalPlatformIntoMerchantApplyViewModel.class);
    }

    @Override
    protected void initView() {
        // Copied into the view model first because the branch below reads it from there. equals is
        // called on it, so the route must supply a non-null type.
        mViewModel.type = type;
        setNavigationTitle("商家认证");
        // For the "decorateCompany" type the category choice is hidden and both titles are
        // replaced. Any other type keeps the merchant title and the radio group.
        if (mViewModel.type.equals("decorateCompany")) {
            mMerchantRadioGroup.setVisibility(View.GONE);
            setNavigationTitle("装修公司认证");
            merchantApplyTv.setText("装修公司认证申请");
        }

        initImgView();

        // The default matches what radioButton1 sets, so a category is still sent when the group
        // is never touched. For the "decorateCompany" type, where the group is hidden, this
        // default is always the value submitted.
        mViewModel.merchantsType = "decorateCompany";
        // Ids not listed, including -1 when the group's check is cleared, leave merchantsType at
        // its previous value.
        mMerchantRadioGroup.setOnCheckedChangeListener((rgp, radioId) -> {
            switch (radioId) {
                case R.id.radioButton1:
                    mViewModel.merchantsType = "decorateCompany";
                    break;
                case R.id.radioButton2:
                    mViewModel.merchantsType = "homeImprovement";
                    break;
                case R.id.radioButton3:
                    mViewModel.merchantsType = "householdAppliances";
                    break;
                case R.id.radioButton4:
                    mViewModel.merchantsType = "other";
                    break;
            }
        });
    }

    private void initImgView() {
        imgRv.setLayoutManager(new GridLayoutManager(this, 3));
        mImgAdapter = new CommonSelectImageAdapter(this);
        // The adapter, the three handlers below and onActivityResult all work on
        // mViewModel.mImageList, and each change is followed by notifying the adapter.
        mImgAdapter.setmList(mViewModel.mImageList);
        imgRv.setAdapter(mImgAdapter);
        // The picker gets the current list and the value 6. Its selection comes back through
        // onActivityResult under PictureConfig.CHOOSE_REQUEST.
        mImgAdapter.setmOnAddPicClickListener(() -> ImageUtils.choiceImg(this, 6, mViewModel.mImageList));
        mImgAdapter.setmOnPreViewClickListener(position -> ImageUtils.preViewLocalMediaPic(this, position, mViewModel.mImageList));
        mImgAdapter.setmOnDeletePicClickListener(position -> {
            // The item at the tapped position is dropped, then the whole grid is redrawn so the
            // cell positions line up with the shortened list again.
            mViewModel.mImageList.remove(position);
            mImgAdapter.notifyDataSetChanged();
        });
    }

    @OnClick({R.id.apply_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_btn:
                // Each value is trimmed before it is stored. Nothing here checks for empty input.
                mViewModel.merchantApplyModel.setCompanyNickname(nickNameEt.getText().toString().trim());
                mViewModel.merchantApplyModel.setCompanyName(merchantNameEt.getText().toString().trim());
                mViewModel.merchantApplyModel.setCompanyAddress(merchantAddressEt.getText().toString().trim());
                mViewModel.merchantApplyModel.setContact(contactsEt.getText().toString().trim());
                mViewModel.merchantApplyModel.setContactMoble(contactsTelephoneEt.getText().toString().trim());


                // The callback sets RESULT_OK for the caller and opens the success screen. It then
                // finishes this activity, so going back from the success screen skips the form.
                mViewModel.submit(this, () -> {
                    setResult(RESULT_OK);
                    ARouter.getInstance().build("/personal/PersonalPlatformIntoApplySuccessActivity").navigation(this, mLoginNavCallbackImpl);
                    finish();
                });

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker request is handled. A cancelled pick leaves the
        // current images as they were.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> mResultList = PictureSelector.obtainMultipleResult(data);
            // The picker's result replaces the list rather than extending it, so the grid shows
            // exactly what was returned.
            mViewModel.mImageList.clear();
            mViewModel.mImageList.addAll(mResultList);
            mImgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_platform_into_merchant_apply;
    }
}
