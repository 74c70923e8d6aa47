/*
 * Hosts the service list as tabs over a ViewPager, with titles and fragments taken from the view
 * model. When an UpdatePageCallbackBean arrives, every fragment is marked for refresh. If the bean
 * asks for a tab change, the pager moves there and only that fragment reloads at once; the others
 * reload when their tab is next selected.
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
import com.alvatix.shouhushen.ui.personal.fragment.PersonalVoucherServiceListFragment;
import com.alvatix.shouhushen.ui.personal.model.UpdatePageCallbackBean;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalVoucherServiceListViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提供服务
 */
@Route(path = "/personal/PersonalVoucherServiceListActivity")
public class PersonalVoucherServiceListActivity extends BaseActivity<PersonalVoucherServiceListViewModel> implements OnTabSelectListener {


    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.content_vp)
    ViewPager contentVp;

    @Override
    protected PersonalVoucherServiceListViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalVoucherServiceListViewModel.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.common_sliding_tab_layout;
    }

    @Override
    protected void initView() {
        setNavigationTitle("提供服务");
        // The same fragment list backs the pager and the lookups in onTabSelect, so positions
        // match in both; this activity is the tab select listener.
        tabLayout.setViewPager(contentVp, mViewModel.getTabTitles(), this, mViewModel.getmFragmentList());
        tabLayout.setOnTabSelectListener(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceCallbackEvent(UpdatePageCallbackBean bean) {
        //更新所有的页面数据
        for (Fragment mFragment : mViewModel.getmFragmentList()) {
            ((PersonalVoucherServiceListFragment) mFragment).setRefresh(true);
        }
        //更新对应的页面数据
        if (bean.isChangeTab()) {
            // Tab strip and pager are moved separately. The index must be a valid position in the
            // fragment list, or the get in onTabSelect throws.
            tabLayout.setCurrentTab(bean.getCurrentTab());
            contentVp.setCurrentItem(bean.getCurrentTab());
            //刷新数据-只刷新选中的
            onTabSelect(bean.getCurrentTab());
        }
    }


    @Override
    public void onTabSelect(int position) {
        PersonalVoucherServiceListFragment fragment = (PersonalVoucherServiceListFragment) mViewModel.getmFragmentList().get(position);
        // Only fragments flagged by an event reload; switching tabs with no pending flag does
        // nothing.
        if (fragment.isRefresh()) {
            fragment.refreshData();
        }
    }

    @Override
    public void onTabReselect(int position) {

    }


    /**
     * 注册eventBus
     */
    @Override
    public void onStart() {
        super.onStart();
        // The check prevents EventBus from rejecting a second registration when onStart runs again
        // after the screen returns to the foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * 取消注册eventbus
     */
    @Override
    public void onDestroy() {
        // Clears sticky events of every type on the default bus, not only those this screen used.
        EventBus.getDefault().removeAllStickyEvents();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
