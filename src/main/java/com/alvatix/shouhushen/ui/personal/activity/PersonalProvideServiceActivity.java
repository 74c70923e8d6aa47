/*
 * Service-order screen with a sliding tab strip over a ViewPager; the tab titles and fragments
 * come from the view model. It is registered on EventBus from onStart until onDestroy. An
 * UpdatePageCallbackBean can switch the visible tab, and it always marks every fragment for
 * refresh.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.ui.personal.fragment.PersonalProvideServiceFragment;
import com.alvatix.shouhushen.ui.personal.model.UpdatePageCallbackBean;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalProvideServiceViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提供服务：服务单列表（待服务、待维修、待归还、已完成）
 * The fragments reload in onResume once marked, so a change made on another screen (the scan
 * list posts an UpdatePageCallbackBean on success) shows when the user comes back here.
 */
@Route(path = "/personal/PersonalProvideServiceActivity")
public class PersonalProvideServiceActivity extends BaseActivity<PersonalProvideServiceViewModel> {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.content_vp)
    ViewPager contentVp;

    @Override
    protected PersonalProvideServiceViewModel getViewModel() {
        // Scoped to this activity, ViewModelProvider returns the same instance across
        // configuration changes, so the fragment list survives rotation.
        return new ViewModelProvider(this).get(PersonalProvideServiceViewModel.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.common_sliding_tab_layout;
    }

    @Override
    protected void initView() {
        setNavigationTitle("提供服务");
        // Tab i is paired with fragment i, so the titles and the fragments must be in the same
        // order and of equal length.
        tabLayout.setViewPager(contentVp, mViewModel.getTabTitles(), this, mViewModel.getFragmentList());
    }

    /**
     * MAIN thread mode runs this on the UI thread, so it can touch views even when the event is
     * posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceCallbackEvent(UpdatePageCallbackBean bean) {
        if (bean.isChangeTab()) {
            // Both the strip and the pager are set so that the indicator and the page agree;
            // currentTab 2, for example, selects the third tab and the third page.
            tabLayout.setCurrentTab(bean.getCurrentTab());
            contentVp.setCurrentItem(bean.getCurrentTab());
        }
        // Each fragment is cast to PersonalProvideServiceFragment, so the view model's list must
        // hold only that type, or a ClassCastException follows.
        for (Fragment fragment : mViewModel.getFragmentList()) {
            ((PersonalProvideServiceFragment) fragment).setRefresh(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the screen comes back to the foreground, and EventBus
        // throws if a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // This clears sticky events for the whole bus, not only those meant for this screen.
        EventBus.getDefault().removeAllStickyEvents();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
