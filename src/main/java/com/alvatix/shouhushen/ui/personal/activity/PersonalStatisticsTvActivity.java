/*
 * Shows a fixed statistics web page in a WebView that is built in code and added to the bound root
 * layout. Before loading, the stored token is written as a cookie for that page. When a page
 * finishes, the client calls the page's JavaScript init function with the token, the stored user
 * type and the API base. The client shows a loading indicator on start, hides it on finish, and
 * swaps the root layout for the no-data text when the main frame fails. mIsDestroy and mLoadError
 * are shared by the lifecycle methods and the client: after teardown, callbacks skip UI work, and
 * after an error the no-data text stays up.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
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
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.common.Logger;
import com.alvatix.shouhushen.ui.featured.viewmodel.FeaturedDetailsViewModel;
import com.alvatix.shouhushen.util.PreferencesUtils;

public class PersonalStatisticsTvActivity extends BaseActivity<FeaturedDetailsViewModel> {

    @BindView(R.id.mRootLayout)
    LinearLayout mRootLayout;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;

    private static final String TAG = "AgreementWebViewActivity";
    private Context mContext;
    private WebView mWebView;
    private String token;
    //如果销毁了
    boolean mIsDestroy=false;
    // 跳转的时候的URL
    @Autowired
    String webUrl;
    @Autowired
    String navigationTitle;
    @Autowired
    String id;
    //是否加载错误
    boolean mLoadError=false;


    private int userType;

    @Override
    protected FeaturedDetailsViewModel getViewModel() {
        // ViewModelProvider keeps one instance per activity scope, so repeated calls return the
        // same view model.
        return new ViewModelProvider(this).get(FeaturedDetailsViewModel.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.agreement_webview_activity;
    }

    @Override
    protected void initView() {
        setNavigationBackgroundColor(getResources().getColor(R.color.transparent));
        setNavigationVisibility(false);
        this.initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // The token cookie is set before loadUrl so that the first request for the page already
        // carries it. token and userType are also kept in fields for the later init call.
        CookieManager cookieManager = CookieManager.getInstance();
        token=PreferencesUtils.getString(PersonalStatisticsTvActivity.this, "token");

        userType=PreferencesUtils.getInt(PersonalStatisticsTvActivity.this, "userType");
        // 更新前端页面中需要使用的token字段：
         cookieManager.setCookie("https://api.app-server.example/api/statistics/index.html", "X-Access-Token=" + PreferencesUtils.getString(PersonalStatisticsTvActivity.this, "token") + ";path=/;secure;");

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The WebView is created here rather than inflated, so onDestroy has to remove and destroy
        // it itself.
        this.mWebView = new WebView(this.getApplicationContext());
        this.mWebView.setLayoutParams(layoutParams);

        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);    //支持JS
        //将页面缩放到适合WebView的大小
        mWebSettings.setLoadWithOverviewMode(true);

        // The client is attached before loadUrl so that its callbacks also fire for this first
        // load.
        this.mWebView.setWebViewClient(mWebViewClient);

        String mUrl = "https://api.app-server.example/api/statistics/index.html";


        this.mWebView.loadUrl(mUrl);

        mRootLayout.addView(this.mWebView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.mWebView.onResume();
    }

    @Override
    protected void onPause() {
        this.mWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // check if can go back
        if (this.mWebView != null && this.mWebView.canGoBack()) {
            // Back steps through the WebView's own history first. Only when there is no history
            // left does the activity close.
            this.mWebView.goBack();
            return;
        }
        // exit activity
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {

        if (this.mWebView != null) {
            // Teardown order: blank content and cleared history and cache come first, then removal
            // from the layout before destroy. The field is then nulled so that onBackPressed's
            // null check stops using it.
            this.mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            this.mWebView.clearHistory();
            this.mWebView.clearCache(true);
            mRootLayout.removeView(this.mWebView);
            this.mWebView.destroy();
            this.mWebView = null;
        }
        //销毁
        mIsDestroy=true;
        super.onDestroy();
    }

    /**
     * 页面加载回调：控制加载框、错误页并在加载完成后初始化页面
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        // Returning the default result lets the WebView load the link itself instead of handing it
        // to another app.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Logger.i(TAG,"-----shouldOverrideUrlLoading-");
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Logger.i(TAG,"-----onPageStarted-" + mIsDestroy);
            if (!mIsDestroy) {
                showLoading();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {


            Logger.i(TAG,"-----userType---"+userType);
            Logger.i(TAG,"-----token---"+(token == null ? "null" : "***"));

            // For example, token abc and userType 2 give javascript:init('abc',2,...), with the
            // API base as the third argument. A null token is concatenated as the text null.
            String jsUrl="javascript:init('"+token+"',"+userType+",'https://api.app-server.example/api/')";
            mWebView.loadUrl(jsUrl);
            super.onPageFinished(view, url);
            Logger.i(TAG,"-----onPageFinished-" + mIsDestroy);
            // UI calls are skipped once onDestroy has run.
            if (!mIsDestroy) {
                dismissLoading();
                // mLoadError is never cleared in this class, so after one main-frame error, later
                // finishes keep the no-data text showing.
                if (!mLoadError) {
                    noDataTv.setVisibility(View.GONE);
                    mRootLayout.setVisibility(View.VISIBLE);
                }

            }

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Errors from subresources such as images or scripts are ignored. Only a failed main
            // document switches to the no-data view.
            if (!request.isForMainFrame()) {
                return;
            }

            Logger.i(TAG,"-----onReceivedError-");

            noDataTv.setVisibility(View.VISIBLE);
            mRootLayout.setVisibility(View.GONE);
            //加载错误
            mLoadError=true;

        }


    };

}
