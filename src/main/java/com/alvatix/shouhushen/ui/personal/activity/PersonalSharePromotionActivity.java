/*
 * Promotion screen that shows the user's promotion code and a QR image. From here the user can
 * open the promotion record, open a rules page, or share to WeChat. initView starts the code
 * request and the QR image load at the same time, and the code text fills in only when the view
 * model's callback runs. The WeChat share reads the same promotion model result that the code text
 * shows.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalViewModel;
import com.alvatix.shouhushen.util.PreferencesUtils;
import com.alvatix.shouhushen.util.ShareUtils;

//分享推广
@Route(path = "/personal/PersonalSharePromotionActivity")
public class PersonalSharePromotionActivity extends BaseActivity<PersonalViewModel> {
    @BindView(R.id.share_code_tv)
    TextView shareCodeTv;
    @BindView(R.id.qr_code_iv)
    ImageView qrCodeIv;

    @Override
    protected PersonalViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalViewModel.class);
    }

    @Override
    protected void initView() {
        setNavigationTitle("分享推广");
        setNavigationBackground(R.color.white);
        // The callback reads the result from getPersonalSharePromotionMode(), so it relies on the
        // view model having stored the response before it invokes this lambda.
        mViewModel.getUserPromotion(this, () -> {
            shareCodeTv.setText(mViewModel.getPersonalSharePromotionMode().getResult());
        });
        // Builds a server-rendered QR image request. The content parameter is the stored app
        // download address and the size is fixed at 400 by 400. This load does not wait for the
        // promotion code request.
        String qrCodeUrl = "http://api.guardian-service.example/shouhushen/system/generateQrcode?content=" + PreferencesUtils.getString(this, "app_download_website") + "&width=" + 400 + "&height=" + 400;
        // Glide.with(this) ties the image request to this activity's lifecycle. The bundled QR
        // mipmap stays in qrCodeIv until the download finishes.
        Glide.with(this)
                .load(qrCodeUrl)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_qr_code))
                .into(qrCodeIv);
    }

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_share_promotion;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick({R.id.share_record_ll, R.id.privacy_policy_ll, R.id.wx_share_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_record_ll:
                //推广记录
                ARouter.getInstance().build("/personal/PersonalSharePromotionRecordActivity").navigation(this, mLoginNavCallbackImpl);
                break;
            case R.id.privacy_policy_ll:
                //规则说明
                ARouter.getInstance().build("/featured/FeaturedDetailsActivity")
                        .withString("id", "gonglue_7")
                        .navigation(this);
                break;
            case R.id.wx_share_tv:
                //分享到微信
                ShareUtils.weChatShare(this, StringUtils.getString(R.string.wx_share_title),
                        StringUtils.getString(R.string.wx_share_description) + mViewModel.getPersonalSharePromotionMode().getResult(),
                        PreferencesUtils.getString(this, "app_download_website") + "?currentTime=" + System.currentTimeMillis());
                break;
        }
    }
}
