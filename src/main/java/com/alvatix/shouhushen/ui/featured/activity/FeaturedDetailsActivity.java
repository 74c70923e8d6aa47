/*
 * Shows one featured item in a WebView built on a local HTML file, with a bottom bar for like,
 * collect and chat. The flow runs in order: count a page view, fetch the details into the view
 * model's bean, fill the bottom bar, then load the HTML. When the page finishes, the bean's fields
 * go into the page through a createArticle JavaScript call. Page scripts call back through the
 * "client" object for follow, order and merchant actions. After each server toggle succeeds, the
 * flags and counts in the shared bean are flipped locally and pushed to the bar or the page, with
 * no refetch.
 */
package com.alvatix.shouhushen.ui.featured.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.ui.featured.layout.FeaturedBottomLayout;
import com.alvatix.shouhushen.ui.featured.model.FeaturedDetailsModel;
import com.alvatix.shouhushen.ui.featured.viewmodel.FeaturedDetailsViewModel;
import com.alvatix.shouhushen.util.LoginUtils;
import com.alvatix.shouhushen.util.PreferencesUtils;
import com.alvatix.shouhushen.util.ShareUtils;
import com.alvatix.shouhushen.util.message.ImUtil;

/**
 * 精选详情页
 */
@Route(path = "/featured/FeaturedDetailsActivity")
public class FeaturedDetailsActivity extends BaseActivity<FeaturedDetailsViewModel> {
    private static final String TAG = "FeaturedDetailsActivity";

    /**
     * Holds the featured item id, filled from the "id" intent extra by the generated injector; it
     * is passed to every view model call and to the merchant screen.
     */
    @Autowired
    String id;//精选项目id

    /**
     * Bound by id through the generated FeaturedDetailsActivity_ViewBinding.
     */
    @BindView(R.id.featured_web)
    WebView featuredWeb;
    @BindView(R.id.featured_bottom_layout)
    FeaturedBottomLayout featuredBottomLayout;

    @Override
    protected int getContentView() {
        return R.layout.featured_activity_details;
    }

    @Override
    protected FeaturedDetailsViewModel getViewModel() {
        return new ViewModelProvider(this).get(FeaturedDetailsViewModel.class);
    }

    @Override
    protected void initView() {
        setNavigationTitle("精选");
        initWeb();
        // The calls are nested so the page view is counted before the details are fetched. The bar
        // and the HTML load wait for the bean, because onPageFinished reads it.
        mViewModel.countPageView(this, id, () -> {
            mViewModel.getFeaturedDetails(this, id, () -> {
                featuredBottomLayout.setBottomData(mViewModel.getmBean().getVsChoicenessEnshrineDetailVo());
                // Loading this local file is what later triggers onPageFinished, which fills the
                // page with the article data.
                featuredWeb.loadUrl("file:///" + getFilesDir().getAbsolutePath() + "/featured_details.html");
            });
        });

        // The type strings come from FeaturedBottomLayout; any type not matched here is ignored.
        featuredBottomLayout.setOnFeaturedBottomClickListener((view, type) -> {
            switch (type) {
                case "type_featured_bottom_btn_praise"://点赞
                    mViewModel.addChoiceness(this, id, mViewModel.getmBean().getCategoryId(), "giveLike", mViewModel.getmBean().getUserId(), () -> {
                        FeaturedDetailsModel.ResultBean.VsChoicenessEnshrineDetailVoBean voBean = mViewModel.getmBean().getVsChoicenessEnshrineDetailVo();
                        // The count is adjusted on the client once the server call returns. For
                        // example, 10 likes with the flag already set becomes 9 and the flag
                        // clears; with the flag unset it becomes 11 and the flag sets.
                        if (voBean.isGiveLikeFlag()) {
                            voBean.setGiveLike(voBean.getGiveLike() - 1);
                        } else {
                            voBean.setGiveLike(voBean.getGiveLike() + 1);
                        }
                        voBean.setGiveLikeFlag(!voBean.isGiveLikeFlag());
                        featuredBottomLayout.setBottomData(voBean);
                    });
                    break;
                case "type_featured_bottom_btn_collection"://收藏
                    mViewModel.addChoiceness(this, id, mViewModel.getmBean().getCategoryId(), "collect", mViewModel.getmBean().getUserId(), () -> {
                        FeaturedDetailsModel.ResultBean.VsChoicenessEnshrineDetailVoBean voBean = mViewModel.getmBean().getVsChoicenessEnshrineDetailVo();
                        // Same local toggle as likes, applied to the collect count and flag.
                        if (voBean.isCollectFlag()) {
                            voBean.setCollect(voBean.getCollect() - 1);
                        } else {
                            voBean.setCollect(voBean.getCollect() + 1);
                        }
                        voBean.setCollectFlag(!voBean.isCollectFlag());
                        featuredBottomLayout.setBottomData(voBean);
                    });
                    break;
                case "type_featured_bottom_btn_free_contact"://发起会话
                    // The company name is read before the mobile check, so getApplicationForVo
                    // must be non-null here. When mobile is empty, the tap does nothing.
                    String mobile = mViewModel.getmBean().getMobile();
                    String companyName = mViewModel.getmBean().getApplicationForVo().getCompanyName();
                    if (!TextUtils.isEmpty(mobile)) {
                        ImUtil.startChatActivity(FeaturedDetailsActivity.this, mLoginNavCallbackImpl, mobile, companyName);
                    }
                    break;
            }
        });
    }

    private void initWeb() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the page load http subresources, such as the article image, without blocking
            // them as mixed content.
            featuredWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);    //注意安全问题
        }
        featuredWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Zero means fully transparent, so the activity background shows through the page.
        featuredWeb.setBackgroundColor(0);

        WebSettings settings = featuredWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);//解决图片不显示
        settings.setLoadsImagesAutomatically(true);//允许加载图片
        settings.setDefaultTextEncodingName("UTF-8");

        // Exposes the @JavascriptInterface methods of jsFunc to page scripts as window.client.
        featuredWeb.addJavascriptInterface(jsFunc, "client");
        featuredWeb.setWebViewClient(wvClient);
    }

    /**
     * Page scripts call these methods. Android runs JavascriptInterface calls on a WebView
     * background thread, not on the main thread.
     */
    Object jsFunc = new Object() {

        @JavascriptInterface
        public void followClick() {
            // The focus request is sent only from logged(), the LoginUtils callback.
            LoginUtils.isLogin(FeaturedDetailsActivity.this, new LoginUtils.CallbackListener() {
                @Override
                public void logged() {
                    mViewModel.addChoiceness(FeaturedDetailsActivity.this, id, mViewModel.getmBean().getCategoryId(), "focus", mViewModel.getmBean().getUserId(), () -> {
                        FeaturedDetailsModel.ResultBean.VsChoicenessEnshrineDetailVoBean voBean = mViewModel.getmBean().getVsChoicenessEnshrineDetailVo();
                        // Flips the focus flag locally once the server call returns, then sends
                        // the new state to the page, for example
                        // "javascript:setArticleFocusFlag(true)".
                        if (voBean.isFocusFlag()) {
                            ToastUtils.showLong("已取消关注");
                            voBean.setFocusFlag(false);
                        } else {
                            ToastUtils.showLong("已关注");
                            voBean.setFocusFlag(true);
                        }
                        String url = "javascript:setArticleFocusFlag(" + voBean.isFocusFlag() + ")";
                        featuredWeb.loadUrl(url);
                    });
                }
            });
        }

        @JavascriptInterface
        public void orderClick() {
            // When goodsFlag is 2, the item is shared to WeChat and no preorder is placed. The
            // description gets the stored invitation code appended, and the link gets
            // "?currentTime=" plus the epoch milliseconds.
            if (mViewModel.getmBean().getGoodsFlag() == 2) {
                ShareUtils.weChatShare(FeaturedDetailsActivity.this
                        , StringUtils.getString(R.string.wx_share_title)
                        , StringUtils.getString(R.string.wx_share_description) + PreferencesUtils.getString(FeaturedDetailsActivity.this, "invitationCode")
                        , PreferencesUtils.getString(FeaturedDetailsActivity.this, "app_download_website") + "?currentTime=" + System.currentTimeMillis());
                return;
            }
            LoginUtils.isLogin(FeaturedDetailsActivity.this, new LoginUtils.CallbackListener() {
                @Override
                public void logged() {
                    // Toggles the preorder flag the same way as focus and tells the page through
                    // setOrderFlag.
                    mViewModel.addChoiceness(FeaturedDetailsActivity.this, id, mViewModel.getmBean().getCategoryId(), "preorder", mViewModel.getmBean().getUserId(), () -> {
                        FeaturedDetailsModel.ResultBean.VsChoicenessEnshrineDetailVoBean voBean = mViewModel.getmBean().getVsChoicenessEnshrineDetailVo();
                        if (voBean.isPreorderFlag()) {
                            ToastUtils.showLong("已取消订购");
                            voBean.setPreorderFlag(false);
                        } else {
                            ToastUtils.showLong("订购成功，等待商家联系");
                            voBean.setPreorderFlag(true);
                        }
                        String url = "javascript:setOrderFlag(" + voBean.isPreorderFlag() + ")";
                        featuredWeb.loadUrl(url);
                    });
                }
            });
        }

        @JavascriptInterface
        public void companyDetailsClick() {
            // Started for a result with the same id; onActivityResult matches it by
            // FeaturedMerchantDetailsActivity.REQUEST_CODE to sync the follow state.
            ARouter.getInstance()
                    .build("/featured/FeaturedMerchantDetailsActivity")
                    .withString("id", id)
                    .navigation(FeaturedDetailsActivity.this, FeaturedMerchantDetailsActivity.REQUEST_CODE, mLoginNavCallbackImpl);
        }

        @JavascriptInterface
        public void clickPreviewImg(int index, String[] imgArr) {
        }
    };

    WebViewClient wvClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Any exception here, for example a null nested bean, ends the method quietly, and the
            // page gets no createArticle call.
            try {
                String title = mViewModel.getmBean().getTitle();//对应title
                String imgUrl = "http://img.service.example/" + mViewModel.getmBean().getApplicationForVo().getMerchantsPhoto();//对应imgUrl
                String company = mViewModel.getmBean().getApplicationForVo().getCompanyName();//对应company
                String address = mViewModel.getmBean().getApplicationForVo().getCompanyAddress();//对应address
                String detailsHtml = mViewModel.getmBean().getContentText();//对应detailsHtml
                boolean followed = mViewModel.getmBean().getVsChoicenessEnshrineDetailVo().isFocusFlag();//对应followed
                boolean bought = mViewModel.getmBean().getVsChoicenessEnshrineDetailVo().isPreorderFlag();//对应bought
                int type = mViewModel.getmBean().getGoodsFlag();//对应type

                // Null text fields become empty strings, so the replace calls below cannot throw
                // and the page receives "".
                if (title == null) title = "";
                if (imgUrl == null) imgUrl = "";
                if (company == null) company = "";
                if (address == null) address = "";
                if (detailsHtml == null) detailsHtml = "";

                // 先转义反斜杠，避免内容跳出 JS 字符串
                title = title.replace("\\", "\\\\").replace("\"", "\\\"");
                // Backslashes are doubled before quotes are escaped. If quotes went first, their
                // new backslash would be doubled too: a\"b must become a\\\"b, not a\\\\"b.
                imgUrl = imgUrl.replace("\\", "\\\\").replace("\"", "\\\"");
                company = company.replace("\\", "\\\\").replace("\"", "\\\"");
                address = address.replace("\\", "\\\\").replace("\"", "\\\"");
                // Line breaks and U+2028/U+2029 end a JavaScript string literal, so they are
                // removed; "<p>a</p>\n<p>b</p>" becomes "<p>a</p><p>b</p>".
                detailsHtml = detailsHtml.replace("\r", "").replace("\n", "").replace("\u2028", "").replace("\u2029", "");
                detailsHtml = detailsHtml.replace("\\", "\\\\").replace("\"", "\\\"");

                String jsUrl = "javascript:createArticle(" +
                        "\"" + title + "\"" +
                        "," + "\"" + detailsHtml + "\"" +
                        "," + "\"" + imgUrl + "\"" +
                        "," + "\"" + company + "\"" +
                        "," + "\"" + address + "\"" +
                        "," + followed +
                        "," + bought +
                        "," + type +
                        ")";

                featuredWeb.loadUrl(jsUrl);
            } catch (Exception e) {
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels that load rather than proceeding.
            handler.cancel();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; the merchant screen's "isFocusFlag" extra defaults
        // to false if absent, and the page is updated to match.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case FeaturedMerchantDetailsActivity.REQUEST_CODE:
                    FeaturedDetailsModel.ResultBean.VsChoicenessEnshrineDetailVoBean voBean = mViewModel.getmBean().getVsChoicenessEnshrineDetailVo();
                    voBean.setFocusFlag(data.getBooleanExtra("isFocusFlag", false));
                    featuredWeb.loadUrl("javascript:setArticleFocusFlag(" + voBean.isFocusFlag() + ")");
                    break;
            }
        }
    }
}
