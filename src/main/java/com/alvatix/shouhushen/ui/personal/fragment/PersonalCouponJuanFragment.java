/*
 * Shows one status tab of the user's coupons as a paged list, using the same refresh and load-more
 * scheme as the after-sale list. A coupon's action button routes by its type to one of two
 * screens. List loading goes through the view model's getVouchersList, with callbacks for success
 * and failure. Only the very first load passes true as the isWindow flag; pull-to-refresh,
 * load-more and refreshData all pass false.
 */
package com.alvatix.shouhushen.ui.personal.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseFragment;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.ui.personal.activity.PersonalFlowPackageActivity;
import com.alvatix.shouhushen.ui.personal.adapter.PersonalCouponJuanAdapter;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalCouponJuanFragmentViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonalCouponJuanFragment extends BaseFragment<PersonalCouponJuanFragmentViewModel> {
    public static final String STATUS = "status";
    private PersonalCouponJuanAdapter mAdapter;

    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private boolean refresh;

    @Override
    protected int getContentView() {
        return R.layout.common_layout_recycler_view;
    }

    @Override
    protected PersonalCouponJuanFragmentViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalCouponJuanFragmentViewModel.class);
    }

    @Override
    protected void initView() {
        parseArguments();
        mAdapter = new PersonalCouponJuanAdapter(mViewModel);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);

        // Type 2 opens MonitorMyUseActivity with no request code. Any other type opens the flow
        // package screen with its REQUEST_CODE, so a result can come back here.
        mAdapter.setOnButtonOnClickListener((v, position, isType) -> {
            //前往使用
            if (isType == 2) {
                ARouter.getInstance().build("/monitor/MonitorMyUseActivity")
                        .navigation(getActivity(),  mLoginNavCallbackImpl);
            } else {
                ARouter.getInstance().build("/personal/PersonalFlowPackageActivity")
                        .navigation(getActivity(), PersonalFlowPackageActivity.REQUEST_CODE, mLoginNavCallbackImpl);
            }
        });
        // Pull-to-refresh resets to page one through refreshData, the same path a host uses.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mViewModel.page++;
            loadData(false);
        });
        loadData(true);
    }

    public static PersonalCouponJuanFragment newInstance(String status) {
        PersonalCouponJuanFragment fragment = new PersonalCouponJuanFragment();
        Bundle bundle = new Bundle();
        bundle.putString(STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void parseArguments() {
        if (getArguments() != null) {
            // Unlike the other tabs there is no default here, so a missing status leaves mStatus
            // null.
            mViewModel.mStatus = getArguments().getString(STATUS);
        }
    }

    /**
     * 查询优惠券卷列表
     */
    public void loadData(boolean isWindow) {
        mViewModel.getVouchersList(getActivity(), isWindow,
                () -> {
                    noDataTv.setVisibility(mViewModel.getmList().size() > 0 ? View.GONE : View.VISIBLE);
                    mAdapter.notifyDataSetChanged();
                    if (mViewModel.page == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        // This is the same cumulative check as the other lists: page 2 with a page
                        // size of 10 needs at least 20 items to keep load-more enabled.
                        if (mViewModel.getmList().size() >= mViewModel.page * AppConstant.PAGE_SIZE_I) {
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                },
                () -> {
                    if (mViewModel.page == 1) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        // Undoes the page increment so that a failed load-more asks for the same
                        // page next time.
                        mViewModel.page--;
                        refreshLayout.finishLoadMore(false);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page one once when a host set the flag while this fragment was stopped; onStop
        // clears the flag again.
        if(refresh){
            refreshData();
        }
    }

    @Override
    public void onStop() {
        refresh = false;
        super.onStop();
    }

    /**
     * Lets a host check whether a reload is still pending for the next resume.
     */
    public boolean isRefresh() {
        return refresh;
    }
    public void refreshData() {
        mViewModel.page = 1;
        loadData(false);
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
