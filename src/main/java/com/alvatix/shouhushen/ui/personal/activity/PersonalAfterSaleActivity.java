/*
 * Shows the after-sale list as tabs, with titles and fragments both taken from the view model, and
 * keeps those fragments up to date from bus events. It registers on the default EventBus in
 * onStart and unregisters in onDestroy, so both subscribers run only in between and on the main
 * thread. A payment result tagged for this screen triggers a server confirmation for the visible
 * tab's service id. That confirmation either refreshes the fragment or shows a failure dialog. A
 * page-update event may switch tabs and flags every fragment for refresh, and an OK result for
 * request code 25 flags the visible one.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.common.DialogUtil;
import com.alvatix.shouhushen.ui.monitor.model.WxPayCallbackBean;
import com.alvatix.shouhushen.ui.personal.fragment.PersonalAfterSaleFragment;
import com.alvatix.shouhushen.ui.personal.model.UpdatePageCallbackBean;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalAfterSaleViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功    能：设备售后列表页面
 */
@Route(path = "/personal/PersonalAfterSaleActivity")
public class PersonalAfterSaleActivity extends BaseActivity<PersonalAfterSaleViewModel> {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.content_vp)
    ViewPager contentVp;

    /**
     * Set when a payment event arrives; the asynchronous confirmation callback refreshes whichever
     * fragment this holds when it completes.
     */
    PersonalAfterSaleFragment afterSaleFragment;

    @Override
    protected PersonalAfterSaleViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalAfterSaleViewModel.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.common_sliding_tab_layout;
    }

    @Override
    protected void initView() {
        setNavigationTitle("设备售后");

        // The tab at index i shows fragment i of the view model's list, and the handlers below
        // rely on that when they cast by current tab or page position.
        tabLayout.setViewPager(contentVp, mViewModel.getTabTitles(), this, mViewModel.getFragmentList());
    }

    /**
     * 微信支付回调
     *
     * @param mCallbackBean 微信支付结果实体类
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onPayCallbackEvent(WxPayCallbackBean mCallbackBean) {
        // Payment results carrying other extra data are ignored, and a nonzero callback code does
        // nothing here either.
        if (mCallbackBean.getExtData().equals("ext_data_after_sale_fragment")) {
            afterSaleFragment = (PersonalAfterSaleFragment) mViewModel.getFragmentList().get(tabLayout.getCurrentTab());
            if (mCallbackBean.getPayCallbackCode() == 0) {
                //微信支付成功
                mViewModel.confirmPayStatus(this, afterSaleFragment.getServiceId(), new BaseViewModel.BaseSuccessListener() {
                            @Override
                            public void success() {
                                // Only a trade state of exactly "SUCCESS" counts as paid; any
                                // other state, or the request's failure callback below, shows the
                                // same dialog.
                                if (mViewModel.getPayOrderModel().getTradeState().equals("SUCCESS")) {
                                    //支付成功
                                    afterSaleFragment.refreshData();
                                } else {
                                    showPayFailureDialog();
                                }
                            }
                        },
                        () -> showPayFailureDialog());
            }
        }
    }

    /**
     * 显示支付失败弹窗
     */
    private void showPayFailureDialog() {
        DialogUtil.showMessageDialog(this, false, StringUtils.getString(R.string.monitor_abnormal_msg_tips), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onServiceCallbackEvent(UpdatePageCallbackBean mCallbackBean) {
        // Both the tab indicator and the pager are moved so they stay in step; afterwards every
        // fragment is flagged, not only the visible one.
        if (mCallbackBean.isChangeTab()) {
            tabLayout.setCurrentTab(mCallbackBean.getCurrentTab());
            contentVp.setCurrentItem(mCallbackBean.getCurrentTab());
        }
        for (Fragment mFragment : mViewModel.getFragmentList()) {
            ((PersonalAfterSaleFragment) mFragment).setRefresh(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // This clears every sticky event on the default bus, including ones posted for other
        // screens.
        EventBus.getDefault().removeAllStickyEvents();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment is looked up by the pager's current item and flagged only if it is
        // currently added.
        if (resultCode == RESULT_OK && requestCode == 25) {
            PersonalAfterSaleFragment afterSaleFragment = (PersonalAfterSaleFragment) mViewModel.getFragmentList().get(contentVp.getCurrentItem());
            if (afterSaleFragment.isAdded()) {
                afterSaleFragment.setRefresh(true);
            }
        }
    }
}
