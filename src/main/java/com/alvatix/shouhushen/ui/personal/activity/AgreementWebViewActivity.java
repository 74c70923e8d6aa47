/*
 * Shows one web page in a WebView, with the URL and title passed in as route extras. The stored
 * token is set as a cookie before the first load. While the page loads, a loading indicator is
 * shown. A failure of the main page swaps the web container for a no-data text. When an id is
 * passed, a page view is counted through the view model. The WebView is created in code and torn
 * down in onDestroy.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.common.Logger;
import com.alvatix.shouhushen.ui.featured.viewmodel.FeaturedDetailsViewModel;
import com.alvatix.shouhushen.util.PreferencesUtils;

/**
 * @desc: 服务协议/隐私政策 Activity
 */
@Route(path = "/personal/AgreementWebViewActivity")
public class AgreementWebViewActivity extends BaseActivity<FeaturedDetailsViewModel> {

    private static final String TAG = "AgreementWebViewActivity";

    @BindView(R.id.mRootLayout)
    LinearLayout mRootLayout;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;

    //网址
    @Autowired
    String webUrl;
    //标题
    @Autowired
    String navigationTitle;
    //id
    @Autowired
    String id;

    private WebView mWebView;

    boolean mIsDestroy = false;
    boolean mLoadError = false;

    @Override
    protected FeaturedDetailsViewModel getViewModel() {
        // This view model is used only for countPageView.
        return new ViewModelProvider(this).get(FeaturedDetailsViewModel.class);
    }

    @Override
    protected void initView() {
        setNavigationTitle(navigationTitle);
        setNavigationBackgroundColor(getResources().getColor(R.color.transparent));

        initWebView();

        //統計浏览量
        if (!TextUtils.isEmpty(id)) {
            // The view is counted only when an id extra is present, and the success callback does
            // nothing.
            mViewModel.countPageView(AgreementWebViewActivity.this, id, () -> {
            });
        }
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        CookieManager cookieManager = CookieManager.getInstance();
        // Set before loadUrl so the very first request already carries the X-Access-Token cookie,
        // with its value read from the "token" preference.
        cookieManager.setCookie(webUrl, "X-Access-Token=" + PreferencesUtils.getString(AgreementWebViewActivity.this, "token") + ";path=/;");

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Built from the application context and added to mRootLayout in code, which is why
        // onDestroy removes and destroys it by hand.
        mWebView = new WebView(getApplicationContext());
        mWebView.setLayoutParams(params);
        mRootLayout.addView(mWebView);
        WebSettings settings = mWebView.getSettings();
        // No cache, so each load fetches the page again.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);

        mWebView.setWebViewClient(mWebViewClient);
        mWebView.loadUrl(webUrl);
    }


    //WebView监听
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Logger.i(TAG, "-----shouldOverrideUrlLoading-");
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Logger.i(TAG, "-----onPageStarted-" + mIsDestroy);
            // Cleared at each page start so an earlier failure does not keep the error view after
            // a later load succeeds.
            mLoadError = false;
            // The mIsDestroy guard stops late callbacks from showing or dismissing loading after
            // the activity is destroyed.
            if (!mIsDestroy) {
                showLoading();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.i(TAG, "-----onPageFinished-" + mIsDestroy);
            if (!mIsDestroy) {
                dismissLoading();
                // onPageFinished also fires after a failed load, so the error flag keeps the
                // no-data text visible instead of switching back to the page.
                if (!mLoadError) {
                    noDataTv.setVisibility(View.GONE);
                    mRootLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Logger.i(TAG, "-----onReceivedError-");
            // Only a failure of the main document shows the error view. Failed sub-resources such
            // as images are ignored.
            if (request.isForMainFrame()) {
                noDataTv.setVisibility(View.VISIBLE);
                mRootLayout.setVisibility(View.GONE);
                mLoadError = true;
            }
        }
    };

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

    /**
     * 当用户按下回退键，WebView应该支持网页回退。
     */
    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves the activity only when there is no
        // earlier page.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Loads a blank page, clears history and cache, and detaches the view from its parent
            // before destroying it, then drops the reference.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mRootLayout.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        // Set before super.onDestroy so any WebViewClient callback that still arrives skips the UI
        // work.
        mIsDestroy = true;
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        return R.layout.agreement_webview_activity;
    }
}
