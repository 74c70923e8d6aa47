/*
 * Shows the user's appointments as tabs, pairing a sliding tab strip with a ViewPager whose
 * fragments are held by the view model. It listens on EventBus for UpdatePageCallbackBean. Each
 * event marks every fragment for refresh and can switch to a given tab. A fragment reloads only
 * when its tab is selected while its refresh flag is set, so hidden tabs catch up when they are
 * next opened.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.ui.personal.fragment.PersonalMyAppointmentFragment;
import com.alvatix.shouhushen.ui.personal.model.UpdatePageCallbackBean;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalMyAppointmentViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 个人中心——我的预约
 */

@Route(path = "/personal/PersonalMyAppointmentActivity")
public class PersonalMyAppointmentActivity extends BaseActivity<PersonalMyAppointmentViewModel>
        implements OnTabSelectListener {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.content_vp)
    ViewPager contentVp;

    @Override
    protected void initView() {
        setNavigationTitle("用户预购");
        // The titles and the fragment list must match in length and order, because onTabSelect
        // indexes the fragment list by tab position.
        tabLayout.setViewPager(contentVp, mViewModel.getTabTitles(), this, mViewModel.getmFragmentList());
        tabLayout.setOnTabSelectListener(this);
    }

    @Override
    protected PersonalMyAppointmentViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalMyAppointmentViewModel.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.common_sliding_tab_layout;
    }

    //注册事件
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible again, but unregistering happens only
        // in onDestroy; EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    //注销事件
    @Override
    public void onDestroy() {
        // Removes every sticky event on the default bus, not only the ones this screen uses.
        EventBus.getDefault().removeAllStickyEvents();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because the handler moves the tab strip and pager views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatePageCallbackEvent(UpdatePageCallbackBean bean) {
        // Each fragment is cast, so the list must hold only PersonalMyAppointmentFragment
        // instances, or a ClassCastException follows.
        for (Fragment fragment : mViewModel.getmFragmentList()) {
            ((PersonalMyAppointmentFragment) fragment).setRefresh(true);
        }
        if (bean.isChangeTab()){
            // The strip and the pager are moved together, then onTabSelect is called directly. For
            // example, with currentTab 1, fragment 1 reloads at once using the flag just set.
            tabLayout.setCurrentTab(bean.getCurrentTab());
            contentVp.setCurrentItem(bean.getCurrentTab());
            onTabSelect(bean.getCurrentTab());
        }
    }

    @Override
    public void onTabSelect(int position) {
        // Looks up the fragment by the same position used for the tab strip; its data is fetched
        // again only while its refresh flag is set.
        PersonalMyAppointmentFragment fragment = (PersonalMyAppointmentFragment) mViewModel.getmFragmentList().get(position);
        if (fragment.isRefresh()){
            fragment.refreshData();
        }
    }

    @Override
    public void onTabReselect(int position) {

    }
}
