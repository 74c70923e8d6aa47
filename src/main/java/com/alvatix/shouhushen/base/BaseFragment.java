/*
 * Fragment counterpart of BaseActivity, without the title bar. onCreateView inflates the subclass
 * layout, binds it with ButterKnife and keeps the Unbinder, attaches the view model as the loading
 * delegate, then calls initView. The loading dialog is shown on the child fragment manager. onStop
 * cancels the view model's requests, and onDestroyView releases the bindings.
 */
package com.alvatix.shouhushen.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvatix.shouhushen.common.LoadingFragment;
import com.alvatix.shouhushen.common.LoginNavCallbackImpl;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseFragment<VM extends BaseViewModel> extends RxFragment implements BaseViewModel.BaseViewModelDelegate {

    protected VM mViewModel;
    /**
     * Set in onCreateView and used in onDestroyView, because the fragment can outlive its view.
     */
    private Unbinder mUnbinder;
    private static final String TAG = BaseFragment.class.getSimpleName();
    private static final String LOADING_TAG = "loading";
    protected LoginNavCallbackImpl mLoginNavCallbackImpl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), null);
        mUnbinder = ButterKnife.bind(this, view);
        this.mViewModel = getViewModel();
        if (mViewModel != null) {
            mViewModel.setDelegate(this);
        }
        mLoginNavCallbackImpl = new LoginNavCallbackImpl();
        // Runs after binding and view model setup, so subclasses can use both.
        initView();
        return view;
    }

    protected abstract int getContentView();

    protected abstract VM getViewModel();

    protected abstract void initView();

    @Override
    public void showLoading() {
        if (!LoadingFragment.getInstance().isAdded()) {
            // Uses the child fragment manager, so the dialog is attached to this fragment rather
            // than to the host activity.
            LoadingFragment.getInstance().show(getChildFragmentManager(), LOADING_TAG);
        }

    }

    @Override
    public void dismissLoading() {
        // Waits 300 ms, then dismisses only if the dialog is still added.
        new Handler().postDelayed(() -> {
            if (LoadingFragment.getInstance().isAdded()) {
                LoadingFragment.getInstance().dismiss();
            }
        }, 300);
    }

    @Override
    public void onStop() {
        if (mViewModel != null) {
            mViewModel.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Drops the view references bound in onCreateView before the view is destroyed.
        mUnbinder.unbind();
        super.onDestroyView();
    }
}
