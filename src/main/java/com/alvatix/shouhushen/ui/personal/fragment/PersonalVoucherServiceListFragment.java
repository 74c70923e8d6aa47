/*
 * Lists voucher services for one status string in a paged, pull-to-refresh list, and opens a
 * service's details screen from an item tap or its use control. It can reload itself on return: a
 * caller sets the refresh flag, onResume then reloads page 1, and onStop clears the flag. The
 * status moves from newInstance's arguments into the view model in initView, before the first
 * load. loadData, through getVouchersListB, is the one request path, and it shares the view
 * model's page counter with the refresh and load more handlers.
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
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.base.BaseFragment;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.ui.personal.adapter.PersonalVoucherServiceAdapter;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalVoucherServiceListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonalVoucherServiceListFragment extends BaseFragment<PersonalVoucherServiceListViewModel> {

    public static final String STATUS = "status";
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private PersonalVoucherServiceAdapter mAdapter;
    /**
     * Acts only in onResume and is cleared in onStop, so it must be set after the fragment stops
     * and before it resumes, such as while another screen covers it. If it is set while the
     * fragment is resumed, it is cleared at the next stop without any reload.
     */
    private boolean refresh;

    @Override
    protected PersonalVoucherServiceListViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalVoucherServiceListViewModel.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.common_layout_recycler_view;
    }

    @Override
    protected void initView() {
        parseArguments();
        mAdapter = new PersonalVoucherServiceAdapter(this.mViewModel);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // The tapped position indexes the view model's list to get the id passed as mId, with
        // request code 25 and the base fragment's navigation callback.
        mAdapter.setOnClickListener(new BaseAdapter.ItemEventListener() {
            @Override
            public void onItemEvent(View view, Integer integer) {
                ARouter.getInstance()
                        .build("/personal/PersonalVoucherServiceDetailsActivity")
                        .withString("mId", mViewModel.getmList().get(integer).getId())
                        .navigation(getActivity(), 25, mLoginNavCallbackImpl);
            }
        });
        mAdapter.setOnUseEventListener(new BaseAdapter.ItemEventListener() {
            @Override
            public void onItemEvent(View view, Integer integer) {
                ARouter.getInstance()
                        .build("/personal/PersonalVoucherServiceDetailsActivity")
                        .withString("mId", mViewModel.getmList().get(integer).getId())
                        .navigation(getActivity(), 25, mLoginNavCallbackImpl);
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Raising page before loadData makes it request the next page; the failure callback
            // lowers it if that request fails.
            this.mViewModel.page++;
            loadData(false);
        });
        loadData(true);
    }

    public static PersonalVoucherServiceListFragment newInstance(String status) {
        PersonalVoucherServiceListFragment fragment = new PersonalVoucherServiceListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void parseArguments() {
        if (getArguments() != null) {
            mViewModel.mStatus = getArguments().getString(STATUS);
        }
    }

    public void loadData(boolean showLoading) {
        mViewModel.getVouchersListB(getActivity(), showLoading, () -> {
            noDataTv.setVisibility(mViewModel.getmList().size() > 0 ? View.GONE : View.VISIBLE);
            mAdapter.notifyDataSetChanged();
            if (mViewModel.page == 1) {
                refreshLayout.finishRefresh();
            } else {
                // Ends paging when fewer items are held than full pages through the current one.
                // Page 3 with a page size of 10 expects 30, so 27 items ends paging while 30 keeps
                // load more open.
                if (mViewModel.getmList().size() < mViewModel.page * AppConstant.PAGE_SIZE_I) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        }, () -> {
            // Failures close the matching indicator as failed, and a failed load more steps the
            // page back so the same page is requested again.
            if (mViewModel.page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                mViewModel.page--;
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 with showLoading false, the same path as pull-to-refresh.
        if (refresh) {
            refreshData();
        }
    }

    @Override
    public void onStop() {
        this.refresh = false;
        super.onStop();
    }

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
