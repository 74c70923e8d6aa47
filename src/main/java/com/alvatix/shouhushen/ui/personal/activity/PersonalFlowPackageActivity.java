/*
 * Hosts the flow-package tabs: the sliding tab strip drives a view pager whose titles and pages
 * come from the view model, and every page is a PersonalFlowPackageFragment. EventBus delivers two
 * events on the main thread, from registration in onStart until onDestroy. A pay callback confirms
 * the order of the current tab's page. A server callback marks every page stale. onTabSelect is
 * the single place that reloads a page, and it reloads only when that page's refresh flag is set.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.common.DialogUtil;
import com.alvatix.shouhushen.ui.monitor.model.WxPayCallbackBean;
import com.alvatix.shouhushen.ui.personal.fragment.PersonalFlowPackageFragment;
import com.alvatix.shouhushen.ui.personal.model.UpdatePageCallbackBean;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalFlowPackageViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 流量套餐
 */
@Route(path = "/personal/PersonalFlowPackageActivity")
public class PersonalFlowPackageActivity extends BaseActivity<PersonalFlowPackageViewModel> implements OnTabSelectListener {
    public static final int REQUEST_CODE = 24;

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.content_vp)
    ViewPager contentVp;

    private PersonalFlowPackageFragment flowPackageFragment;

    @Override
    protected int getContentView() {
        return R.layout.common_sliding_tab_layout;
    }

    @Override
    protected PersonalFlowPackageViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalFlowPackageViewModel.class);
    }

    @Override
    protected void initView() {
        setNavigationTitle("流量套餐");

        // 设置适配器
        tabLayout.setViewPager(contentVp,
                mViewModel.getTabTitles(), PersonalFlowPackageActivity.this,
                mViewModel.getFragmentList());
        // 设置点击事件
        tabLayout.setOnTabSelectListener(PersonalFlowPackageActivity.this);
    }

    // 支付回调监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayCallbackEvent(WxPayCallbackBean payCallbackBean) {
        // 支付成功、购买成功后需要调用刷新当前Fragment的列表接口刷新UI
        if (payCallbackBean.getExtData().equals("ext_data_flow_package_fragment")) {
            // The page is taken by the current tab index, so the fragment list must keep the same
            // order as the tabs. Its stored create-order model supplies the order number to
            // confirm.
            flowPackageFragment = (PersonalFlowPackageFragment) mViewModel.getFragmentList().get(tabLayout.getCurrentTab());
            // Only callback code 0 starts a status query; any other code is ignored here, and no
            // dialog is shown.
            if (payCallbackBean.getPayCallbackCode() == 0) {
                // 支付成功后进行订单状态查询
                mViewModel.confirmPayStatus(this, flowPackageFragment.getCreateOrderModel().getOrderSn(), new BaseViewModel.BaseSuccessListener() {
                    @Override
                    public void success() {
                        // Only the exact trade state SUCCESS reloads the page. Any other state
                        // shows the same dialog as the failure lambda passed to confirmPayStatus.
                        if (mViewModel.getPayOrderModel().getTradeState().equals("SUCCESS")) {
                            // 查询到状态为支付成功，刷新数据UI
                            flowPackageFragment.refreshData();
                        } else {
                            // 查询到状态为未支付，则弹窗提示
                            showPayFailureDialog();
                        }
                    }
                }, () -> showPayFailureDialog());
            }
        }
    }

    // 弹窗提示未支付
    private void showPayFailureDialog() {
        // The click listener is empty, so closing the dialog leads to no further action.
        DialogUtil.showMessageDialog(this, false, StringUtils.getString(R.string.monitor_abnormal_msg_tips), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    // 服务器回调监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceCallbackEvent(UpdatePageCallbackBean updatePageCallbackBean) {
        // 标记所有页面需要刷新数据
        for (Fragment fragment : mViewModel.getFragmentList()) {
            ((PersonalFlowPackageFragment) fragment).setRefresh(true);
        }
        // Every page is flagged first, so the page that becomes current reloads now through
        // onTabSelect, and every other page reloads later, when it is selected.
        if (updatePageCallbackBean.isChangeTab()) {
            // 需要切换到指定页面
            tabLayout.setCurrentTab(updatePageCallbackBean.getCurrentTab());
            // Both the tab strip and the pager are moved, and then onTabSelect is called directly,
            // so the target page reloads right away whether or not the tab strip reports the
            // change.
            contentVp.setCurrentItem(updatePageCallbackBean.getCurrentTab());
            onTabSelect(updatePageCallbackBean.getCurrentTab());
        } else {
            // Without a tab change, only the visible page reloads now. For example, with three
            // pages and tab 1 showing, page 1 reloads, and pages 0 and 2 keep their flag until
            // they are selected.
            onTabSelect(tabLayout.getCurrentTab());
        }
    }

    @Override
    public void onTabSelect(int position) {
        // The position indexes the view model's fragment list directly, so a position outside the
        // list throws.
        PersonalFlowPackageFragment fragment = (PersonalFlowPackageFragment) mViewModel.getFragmentList().get(position);
        if (fragment.isRefresh()) {
            fragment.refreshData();
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // This removes every sticky event on the default bus, not only the ones tied to this
        // screen.
        EventBus.getDefault().removeAllStickyEvents();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
