/*
 * Base for screens with a shared title bar. onCreate makes the status bar transparent with dark
 * icons and registers the activity with ActivityController. It then builds the title bar and the
 * subclass layout, injects ARouter fields, attaches the subclass view model as the loading-dialog
 * delegate, fetches the SDK context when the phone-state permission is granted, and finally calls
 * initView. The protected setters let subclasses adjust the bar. onStop cancels the view model's
 * requests, and onDestroy unregisters the activity.
 */
package com.alvatix.shouhushen.base;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.common.ActivityController;
import com.alvatix.shouhushen.common.LoadingFragment;
import com.alvatix.shouhushen.common.LoginNavCallbackImpl;
import com.alvatix.shouhushen.util.KeyboardUtils;
import com.jaltatia.vmscloudsdk.VMSCloudSDK;
import com.jaltatia.vmscloudsdk.VMSSDKContext;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 包含头部标题栏的activity基类
 */
public abstract class BaseActivity<VM extends BaseViewModel> extends RxAppCompatActivity implements BaseViewModel.BaseViewModelDelegate {

    /**
     * Title-bar views. initContentView looks them up inside the navigation layout, so they stay
     * null until onCreate has called it.
     */
    protected TextView mLeftTitleTv;
    protected ImageButton mLeftIb;
    protected Button mRightBtn;
    protected ImageButton mRightIb;
    protected TextView mTitleTv;
    private LinearLayout baseRootLayout;
    /**
     * Comes from getViewModel during onCreate and may be null, so every use in this class checks
     * it first.
     */
    public VM mViewModel;
    private RelativeLayout navigationLayout;
    private static final String LOADING_TAG = "loading";
    /**
     * Stays null when READ_PHONE_STATE was not granted at creation time, so subclasses must check
     * it before use.
     */
    protected VMSSDKContext mTpContext;
    protected LoginNavCallbackImpl mLoginNavCallbackImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this,true);
        ActivityController.addActivity(this);
        // Must run before ARouter injection and initView, so the ButterKnife bindings and
        // title-bar fields already exist when subclasses configure them.
        initContentView();
        ARouter.getInstance().inject(this);
        this.mViewModel = getViewModel();
        if (mViewModel != null) {
            // The view model calls back through this delegate to show the shared loading dialog.
            mViewModel.setDelegate(this);
        }
        mLoginNavCallbackImpl = new LoginNavCallbackImpl();
        initTpContext();
        initView();
    }

    protected abstract int getContentView();

    protected abstract VM getViewModel();

    protected abstract void initView();

    public void initContentView() {
        setContentView(R.layout.base_activity);
        baseRootLayout = findViewById(R.id.base_root_layout);
        navigationLayout = baseRootLayout.findViewById(R.id.navigation_rl);
        mTitleTv = navigationLayout.findViewById(R.id.title_tv);
        mLeftTitleTv = navigationLayout.findViewById(R.id.left_title_tv);
        mLeftIb = navigationLayout.findViewById(R.id.left_ib);
        mRightBtn = navigationLayout.findViewById(R.id.right_btn);
        mRightIb = navigationLayout.findViewById(R.id.right_ib);
        mLeftIb.setOnClickListener(v -> {
            onBackPressed();
        });
        // Inflates the subclass layout as a child of the root layout, below the navigation bar,
        // and ButterKnife binds against the returned tree.
        View view = LayoutInflater.from(this).inflate(getContentView(), baseRootLayout);
        ButterKnife.bind(this, view);
        // 设置导航栏的高度和状态栏一致
        navigationLayout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        // Height is the status bar height plus the fixed bar height, so the top padding does not
        // squeeze the bar's own content; for example, a 24px status bar with a 48px bar gives
        // 72px.
        navigationLayout.getLayoutParams().height= BarUtils.getStatusBarHeight() + (int)getResources().getDimension(R.dimen.base_navigation_bar_height);
    }

    protected void initTpContext(){
        // Without the permission nothing is fetched, and mTpContext keeps its current value.
        if(PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE)){
            mTpContext = VMSCloudSDK.getInstance().getSdkContext(getApplicationContext());
            mTpContext.enableAsyncCall();
            mTpContext.genRequestID();
        }
    }

    protected void setNavigationVisibility(boolean isVisibility) {
        navigationLayout.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes a colour value, not a resource id, because the value goes straight to
     * setBackgroundColor.
     */
    protected void setNavigationBackgroundColor(int backgroundColorId) {
        navigationLayout.setBackgroundColor(backgroundColorId);
    }

    /**
     * Takes a drawable resource id, unlike setNavigationBackgroundColor.
     */
    protected void setNavigationBackground(int backgroundId) {
        navigationLayout.setBackgroundResource(backgroundId);
    }

    protected void setNavigationTitle(CharSequence title) {
        mTitleTv.setText(title);
    }

    protected void setLeftIbVisibility(boolean isVisibility) {
        mLeftIb.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    protected void setRightBtnVisibility(boolean isVisibility) {
        mRightBtn.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    public ImageButton getmRightIb() {
        return mRightIb;
    }

    protected void setRightIbVisibility(boolean isVisibility) {
        mRightIb.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    protected void setLeftTitleTvVisibility(boolean isVisibility) {
        mLeftTitleTv.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    protected void setTitleTvVisibility(boolean isVisibility) {
        mTitleTv.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    protected void setRightBtnText(String text) {
        mRightBtn.setText(text);
    }

    protected void setRightBtnColor(int textColor) {
        mRightBtn.setTextColor(textColor);
    }

    protected void setLeftTitleText(String title) {
        mLeftTitleTv.setText(title);
    }

    protected void setRightIbImageResource(int resourceId) {
        mRightIb.setImageResource(resourceId);
    }

    protected void setRightBtnOnClickListener(View.OnClickListener listener) {
        mRightBtn.setOnClickListener(listener);
    }

    protected void setRightIbOnClickListener(View.OnClickListener listener) {
        mRightIb.setOnClickListener(listener);
    }

    @Override
    public void showLoading() {
        // The isAdded check stops show from running while the instance from getInstance is already
        // added.
        if (!LoadingFragment.getInstance().isAdded()) {
            LoadingFragment.getInstance().show(getSupportFragmentManager(), LOADING_TAG);
        }
    }

    @Override
    public void dismissLoading() {
        // Dismissal waits 200 ms and rechecks isAdded at that point, so a dialog that has already
        // gone is not dismissed again.
        new Handler().postDelayed(() -> {
            if (LoadingFragment.getInstance().isAdded()) {
                LoadingFragment.getInstance().dismiss();
            }
        }, 200);
    }

    @Override
    protected void onStop() {
        // Clears the view model's pending requests before the activity stops, so their callbacks
        // no longer reach a hidden screen.
        if (mViewModel != null) {
            mViewModel.onStop();
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard before the default back handling finishes the activity.
        KeyboardUtils.closeKeyboard(this);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the addActivity call in onCreate.
        ActivityController.removeActivity(this);
        super.onDestroy();
    }
}
