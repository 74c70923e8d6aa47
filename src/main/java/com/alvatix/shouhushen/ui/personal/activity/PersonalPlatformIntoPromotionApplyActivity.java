/*
 * Collects a promotion application: nickname, real name, mobile number, ID card number and a grid
 * of picked images. It follows the same flow as the merchant form. The view model owns the image
 * list shared by the adapter and the picker result, and onActivityResult replaces that list. The
 * apply button copies the trimmed fields into promotionApplyModel before submit, and the callback
 * passed to submit opens the success screen and closes this one. Unlike the merchant form, it
 * reads no route extra and has no category choice.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.common.CommonSelectImageAdapter;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalPlatformIntoPromotionApplyViewModel;
import com.alvatix.shouhushen.util.ImageUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

@Route(path = "/personal/PersonalPlatformIntoPromotionApplyActivity")
public class PersonalPlatformIntoPromotionApplyActivity extends BaseActivity<PersonalPlatformIntoPromotionApplyViewModel> {


    @BindView(R.id.nickName_title_tv)
    TextView nickNameTitleTv;
    @BindView(R.id.nickName_title_ll)
    LinearLayout nickNameTitleLl;
    @BindView(R.id.contacts_title_tv)
    TextView contactsTitleTv;
    @BindView(R.id.contacts_title_ll)
    LinearLayout contactsTitleLl;
    @BindView(R.id.contacts_telephone_title_tv)
    TextView contactsTelephoneTitleTv;
    @BindView(R.id.contacts_telephone_title_ll)
    LinearLayout contactsTelephoneTitleLl;
    @BindView(R.id.identity_title_tv)
    TextView identityTitleTv;
    @BindView(R.id.identity_title_ll)
    LinearLayout identityTitleLl;
    @BindView(R.id.service_process_tv)
    TextView serviceProcessTv;
    @BindView(R.id.to_door_install_tv)
    TextView toDoorInstallTv;
    @BindView(R.id.use_confirm_tv)
    TextView useConfirmTv;
    @BindView(R.id.payDetailsTv)
    TextView payDetailsTv;
    @BindView(R.id.use_apply_tv)
    TextView useApplyTv;
    @BindView(R.id.merchant_apply_tv)
    TextView merchantApplyTv;
    @BindView(R.id.apply_btn)
    Button applyBtn;
    @BindView(R.id.nickName_et)
    EditText nickNameEt;
    @BindView(R.id.contacts_et)
    EditText contactsEt;
    @BindView(R.id.contacts_telephone_et)
    EditText contactsTelephoneEt;
    @BindView(R.id.identity_et)
    EditText identityEt;
    @BindView(R.id.image_rv)
    RecyclerView imgRv;
    /**
     * Created in initImgView. onActivityResult and the delete handler both notify it after
     * changing the shared list.
     */
    private CommonSelectImageAdapter mImgAdapter;
    @BindView(R.id.nickName_view)
    View nickNameView;
    @BindView(R.id.contacts_view)
    View contactsView;
    @BindView(R.id.contacts_telephone_title_view)
    View contactsTelephoneTitleView;
    @BindView(R.id.identity_title_view)
    View identityTitleView;
    @BindView(R.id.service_process_view)
    View serviceProcessView;
    @BindView(R.id.merchant_apply_view)
    View merchantApplyView;

    @Override
    protected PersonalPlatformIntoPromotionApplyViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalPlatformIntoPromotionApplyViewModel.class);
    }

    @Override
    protected void initView() {
        // The title is fixed because this screen has only one variant.
        setNavigationTitle("合伙人认证");
        initImgView();
    }

    private void initImgView() {
        // The grid shows three columns, filled from mViewModel.mImageList.
        imgRv.setLayoutManager(new GridLayoutManager(this, 3));
        mImgAdapter = new CommonSelectImageAdapter(this);
        mImgAdapter.setmList(mViewModel.mImageList);
        imgRv.setAdapter(mImgAdapter);
        // choiceImg is called here with only the activity and the list, without the extra numeric
        // argument that the merchant form passes. Its result arrives in onActivityResult.
        mImgAdapter.setmOnAddPicClickListener(() -> ImageUtils.choiceImg(this, mViewModel.mImageList));
        mImgAdapter.setmOnPreViewClickListener(position -> ImageUtils.preViewLocalMediaPic(this, position, mViewModel.mImageList));
        mImgAdapter.setmOnDeletePicClickListener(position -> {
            // The item at the tapped position is removed from the shared list, then the whole grid
            // is redrawn so the positions match the list again.
            mViewModel.mImageList.remove(position);
            mImgAdapter.notifyDataSetChanged();
        });
    }

    @OnClick({R.id.apply_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_btn:
                // Each value is trimmed before it is stored. This method does not check for empty
                // input.
                mViewModel.promotionApplyModel.setNickname(nickNameEt.getText().toString().trim());
                // The contacts field feeds setRealName and the contacts telephone field feeds
                // setMobile, so the layout names do not match the model's property names.
                mViewModel.promotionApplyModel.setRealName(contactsEt.getText().toString().trim());
                mViewModel.promotionApplyModel.setMobile(contactsTelephoneEt.getText().toString().trim());
                mViewModel.promotionApplyModel.setIdCard(identityEt.getText().toString().trim());


                // The callback sets RESULT_OK and opens the success screen. It then finishes this
                // activity, so going back does not return to the filled form.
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
        // Only a successful return for the picker request is handled. A cancelled pick keeps the
        // current images.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> mResultList = PictureSelector.obtainMultipleResult(data);
            // Clearing before addAll makes the returned selection replace the grid's contents
            // instead of being appended to them.
            mViewModel.mImageList.clear();
            mViewModel.mImageList.addAll(mResultList);
            mImgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_platform_into_promotion_apply;
    }
}
