/*
 * Shows the view model's fragment list as pages in a ViewPager, with a sliding tab strip titled by
 * the view model's tab titles. An UpdatePageCallbackBean event marks every fragment for refresh
 * and may switch tabs. A fragment reloads only when its tab is selected and its flag is set, so
 * stale tabs refresh lazily. The activity listens on the default EventBus from onStart until
 * onDestroy.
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
import com.alvatix.shouhushen.ui.personal.fragment.PersonalUserAppointmentFragment;
import com.alvatix.shouhushen.ui.personal.model.UpdatePageCallbackBean;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalUserAppointmentViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/personal/PersonalUserAppointmentActivity")
public class PersonalUserAppointmentActivity extends BaseActivity<PersonalUserAppointmentViewModel> implements OnTabSelectListener {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.content_vp)
    ViewPager contentVp;

    @Override
    protected PersonalUserAppointmentViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalUserAppointmentViewModel.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.common_sliding_tab_layout;
    }

    @Override
    protected void initView() {
        setNavigationTitle("用户预购");

        tabLayout.setViewPager(contentVp, mViewModel.getTabTitles(), PersonalUserAppointmentActivity.this, mViewModel.getmFragmentList());
        tabLayout.setOnTabSelectListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceCallbackEvent(UpdatePageCallbackBean updatePageCallbackBean) {

        // Every fragment in the list is cast to PersonalUserAppointmentFragment, so the list must
        // hold only that type or this throws ClassCastException.
        for (Fragment fragment : mViewModel.getmFragmentList()) {
            PersonalUserAppointmentFragment personalUserPurchaseFragment = (PersonalUserAppointmentFragment) fragment;
            personalUserPurchaseFragment.setRefresh(true);
        }

        // Example: isChangeTab true with currentTab 1 selects tab and page 1 and calls
        // onTabSelect(1) directly, which refreshes that fragment now. The other fragments stay
        // flagged until they are chosen.
        if (updatePageCallbackBean.isChangeTab()) {
            tabLayout.setCurrentTab(updatePageCallbackBean.getCurrentTab());
            contentVp.setCurrentItem(updatePageCallbackBean.getCurrentTab());
            onTabSelect(updatePageCallbackBean.getCurrentTab());
        }

    }

    @Override
    public void onTabSelect(int position) {
        PersonalUserAppointmentFragment personalUserPurchaseFragment = (PersonalUserAppointmentFragment) mViewModel.getmFragmentList().get(position);
        if (personalUserPurchaseFragment.isRefresh()) {
            personalUserPurchaseFragment.refreshData();
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and EventBus throws when the same
        // subscriber registers twice, hence the isRegistered check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // removeAllStickyEvents clears the sticky events of the whole default bus, not just the
        // ones meant for this screen.
        EventBus.getDefault().removeAllStickyEvents();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
