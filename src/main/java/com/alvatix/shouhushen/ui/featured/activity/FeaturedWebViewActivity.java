/*
 * Shows a featured item's web page in a WebView built in code, under a header with the merchant's
 * photo and name and a follow toggle. initView asks the view model to count a page view for id,
 * then to fetch the details, and only inside the second callback fills the header and loads
 * webUrl, so the page never loads unless both steps call back. The WebViewClient drives the
 * loading indicator and hides the root layout when the main frame fails. mIsDestroy keeps late
 * page callbacks from touching the UI after onDestroy. Taps on back, chat and follow all arrive at
 * onClick.
 */
package com.alvatix.shouhushen.ui.featured.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.common.Logger;
import com.alvatix.shouhushen.ui.featured.model.FeaturedDetailsModel;
import com.alvatix.shouhushen.ui.featured.viewmodel.FeaturedDetailsViewModel;
import com.alvatix.shouhushen.util.PreferencesUtils;
import com.alvatix.shouhushen.util.message.ImUtil;

import de.hdodenhof.circleimageview.CircleImageView;

@Route(path = "/featured/FeaturedWebViewActivity")
public class FeaturedWebViewActivity extends BaseActivity<FeaturedDetailsViewModel> {
    
    private static final String TAG = "FeaturedWebViewActivity";

    @BindView(R.id.mRootLayout)
    LinearLayout mRootLayout;
    @BindView(R.id.featured_business_civ)
    CircleImageView featuredBusinessCiv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.fouce_tv)
    TextView fouceTv;
    
    
    private WebView mWebView;
    
    
    /**
     * Filled from Intent extras of the same names by the ARouter injector; id keys the page-view,
     * details and follow requests.
     */
    String webUrl;
    String navigationTitle;
    String id;
    
    /**
     * Set at the end of onDestroy; page callbacks check it so they neither show nor dismiss
     * loading on a torn-down activity.
     */
    boolean mIsDestroy = false;

    /**
     * True once the main frame has reported an error during the current load; onPageFinished reads
     * it to keep the layout hidden.
     */
    boolean mLoadError = false;

    @Override
    protected int getContentView() {
        return R.layout.featured_webview_activity;
    }

    @Override
    protected FeaturedDetailsViewModel getViewModel() {
        return new ViewModelProvider(this).get(FeaturedDetailsViewModel.class);
    }

    @Override
    protected void initView() {
        setNavigationTitle(navigationTitle);
        setNavigationVisibility(false);

        setNavigationBackgroundColor(getResources().getColor(R.color.transparent));
        initWebView();

        // The nesting fixes the order: count the view, then fetch the details, then fill the
        // header and load. The header reads mBean, so it can only run after getFeaturedDetails
        // calls back.
        mViewModel.countPageView(this, id, () -> {
            mViewModel.getFeaturedDetails(FeaturedWebViewActivity.this, id, () -> {
                Glide.with(this).load("http://img.example/" + mViewModel.getmBean().getApplicationForVo().getMerchantsPhoto()).apply(new RequestOptions().placeholder(R.mipmap.ic_featured_business).error(R.mipmap.ic_featured_business)).into(featuredBusinessCiv);
                nameTv.setText(mViewModel.getmBean().getApplicationForVo().getCompanyName());
                // A true focus flag shows the followed label, false shows follow; onClick flips
                // the same flag later.
                fouceTv.setText(mViewModel.getmBean().getVsChoicenessEnshrineDetailVo().isFocusFlag() ? "已关注" : "关注");
                mWebView.loadUrl(webUrl);
            });
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // The cookie is set before the WebView exists, so the very first request for webUrl
        // already carries the stored token as X-Access-Token.
        CookieManager instance = CookieManager.getInstance();
        instance.setCookie(webUrl, "X-Access-Token=" + PreferencesUtils.getString(this, "token") + ";path=/;");

        // 布局
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Built with the application context and added to mRootLayout here, so onDestroy must
        // remove and destroy it by hand.
        mWebView = new WebView(getApplicationContext());
        mWebView.setLayoutParams(params);
        mWebView.setBackgroundColor(getResources().getColor(R.color.featured_bg_color));

        mRootLayout.addView(mWebView);

        WebSettings webSettings = mWebView.getSettings();

        // webview 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(mWebViewClient);
    }
    

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Logger.i(TAG, "-----shouldOverrideUrlLoading-");
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Cleared on each start so an error from an earlier load cannot keep a new page
            // hidden.
            mLoadError = false;
            Logger.i(TAG, "-----onPageStarted-" + mIsDestroy);
            if (!mIsDestroy) {
                FeaturedWebViewActivity.this.showLoading();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.i(TAG, "-----onPageFinished-" + mIsDestroy);
            if (!mIsDestroy) {
                dismissLoading();
                if (!mLoadError) {
                    // Only a load without a main-frame error reveals the layout.
                    mRootLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures hide the layout; a failed image or script leaves the page
            // visible.
            if (request.isForMainFrame()) {
                mRootLayout.setVisibility(View.GONE);
                mLoadError = true;
            }
        }
    };
    
    
    @OnClick({R.id.back_btn, R.id.fouce_tv, R.id.chat_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.chat_iv:
                // The merchant's mobile number serves as the chat user name; when it is empty the
                // tap does nothing.
                String username = mViewModel.getmBean().getMobile();
                String nikeName = mViewModel.getmBean().getApplicationForVo().getCompanyName();
                if (!TextUtils.isEmpty(username))
                    ImUtil.startChatActivity(this, mLoginNavCallbackImpl, username, nikeName);
                break;
            case R.id.fouce_tv:
                // Without a stored token the user goes to the login screen and no follow request
                // is sent.
                if (TextUtils.isEmpty(PreferencesUtils.getString(this, "token"))) {
                    ARouter.getInstance().build("/personal/loginActivity").greenChannel().navigation();
                    return;
                }
                // The detail object is captured before the request, and the callback inverts its
                // flag from the value it had then: true becomes false and the label reads follow
                // again, false becomes true and it reads followed.
                FeaturedDetailsModel.ResultBean.VsChoicenessEnshrineDetailVoBean vsChoicenessEnshrineDetailVo = mViewModel.getmBean().getVsChoicenessEnshrineDetailVo();
                mViewModel.addChoiceness(this, id, mViewModel.getmBean().getCategoryId(), "focus", mViewModel.getmBean().getUserId(), () -> {
                    if (vsChoicenessEnshrineDetailVo.isFocusFlag()) {
                        ToastUtils.showLong("已取消关注");
                        vsChoicenessEnshrineDetailVo.setFocusFlag(false);
                        fouceTv.setText("关注");
                    } else {
                        ToastUtils.showLong("已关注");
                        vsChoicenessEnshrineDetailVo.setFocusFlag(true);
                        fouceTv.setText("已关注");
                    }
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through WebView history and closes the activity only when there is
        // none.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (null != mWebView) {
            // The current page is replaced with empty content before history and cache are
            // cleared; the view is then detached and destroyed, and nulling it keeps
            // onBackPressed's null check valid.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mRootLayout.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }

        // Set after the teardown, so page callbacks arriving later leave the loading state alone.
        mIsDestroy = true;

        super.onDestroy();

    }
}
