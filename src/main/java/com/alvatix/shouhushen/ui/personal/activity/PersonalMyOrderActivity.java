/*
 * Hosts the order tabs, whose fragments and titles come from the view model, and reacts to payment
 * results delivered over EventBus. A payment callback tagged for the order screen makes it confirm
 * the current tab's order with the server. A SUCCESS trade state posts an UpdatePageCallbackBean,
 * which this same activity receives to flag every fragment for refresh and optionally switch tabs.
 * onTabSelect then refreshes only flagged fragments, and registering in onStart and unregistering
 * in onDestroy limit when these events arrive.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.common.DialogUtil;
import com.alvatix.shouhushen.ui.monitor.model.WxPayCallbackBean;
import com.alvatix.shouhushen.ui.personal.fragment.PersonalMyOrderFragment;
import com.alvatix.shouhushen.ui.personal.model.UpdatePageCallbackBean;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalMyOrderFragmentViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/personal/PersonalMyOrderActivity")
public class PersonalMyOrderActivity extends BaseActivity<PersonalMyOrderFragmentViewModel> implements OnTabSelectListener {

    public static final String SUCCESS_RESULT_VALUE = "success_result_value";

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.content_vp)
    ViewPager contentVp;

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_my_order;
    }

    @Override
    protected PersonalMyOrderFragmentViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalMyOrderFragmentViewModel.class);
    }

    @Override
    protected void initView() {
        setNavigationTitle("我的订单");
        // Titles and fragments come from the view model in matching order, and this activity acts
        // both as the fragment host and as the tab listener.
        tabLayout.setViewPager(contentVp, mViewModel.getTabTitles(), this, mViewModel.getmFragmentList());
        tabLayout.setOnTabSelectListener(this);
    }

    //支付回调时当前标签页对应的订单 fragment
    PersonalMyOrderFragment myOrderFragment;

    /**
     * Runs on the main thread. Events with any other extData value belong to other screens and are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayCallbackEvent(WxPayCallbackBean bean) {
        //分隔开需要刷新的界面
        if (bean.getExtData().equals("ext_data_type_my_order_fragment")) {
            // The order to confirm comes from whichever tab is showing when the callback arrives,
            // so that fragment's create-order model must already be set.
            myOrderFragment =(PersonalMyOrderFragment) mViewModel.getmFragmentList().get(tabLayout.getCurrentTab());
            // Only code 0 goes on to server confirmation; other codes do nothing here.
            if (bean.getPayCallbackCode() == 0) {
                mViewModel.confirmPayStatus(this, myOrderFragment.getCreateOrderModel().getOrderSn(),new BaseViewModel.BaseSuccessListener() {
                    @Override
                    public void success() {
                        // Any trade state other than SUCCESS, like a failed request, ends in the
                        // same failure dialog.
                        if (mViewModel.getPayOrderModel().getTradeState().equals("SUCCESS")){
                            UpdatePageCallbackBean bean = new UpdatePageCallbackBean();
                            EventBus.getDefault().post(bean);
                        }else {
                            showPayFailureDialog();
                        }
                    }
                }, () -> {
                    showPayFailureDialog();
                });
            }
        }
    }

    /**
     * The click handler is empty, so closing the dialog has no further effect.
     */
    private void showPayFailureDialog(){
        DialogUtil.showMessageDialog(this,false, StringUtils.getString(R.string.monitor_abnormal_msg_tips)
                ,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCallbackEvent(UpdatePageCallbackBean bean) {
        // Every fragment is marked stale, not just the visible one, and each refreshes the next
        // time its tab is selected.
        for (Fragment fragment:mViewModel.getmFragmentList()){
            ((PersonalMyOrderFragment)fragment).setRefresh(true);
        }
        if (bean.isChangeTab()){
            tabLayout.setCurrentTab(bean.getCurrentTab());
            contentVp.setCurrentItem(bean.getCurrentTab());
            // Called directly so the newly shown fragment refreshes if it is flagged.
            onTabSelect(bean.getCurrentTab());
        }
    }

    @Override
    public void onTabSelect(int position) {
        PersonalMyOrderFragment fragment = (PersonalMyOrderFragment) mViewModel.getmFragmentList().get(position);
        if(fragment.isRefresh())fragment.refreshData();
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onStart() {
        super.onStart();
        //注册事件总线
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Clears every sticky event on the default bus, not only this screen's, then unregisters
     * before the base teardown.
     */
    @Override
    public void onDestroy() {
        //解注册
        EventBus.getDefault().removeAllStickyEvents();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
