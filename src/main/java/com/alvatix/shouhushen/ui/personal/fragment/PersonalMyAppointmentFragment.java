/*
 * Shows one status-filtered page list of appointments with pull-to-refresh and load-more. initView
 * reads the status argument into the view model, wires the adapter, which shares that view model,
 * and requests the first page. The view model's page counter is shared state: refresh sets it to
 * 1, load-more increments it, and loadData's callbacks read it to choose which spinner to finish.
 */
package com.alvatix.shouhushen.ui.personal.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseFragment;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.ui.personal.adapter.PersonalMyAppointmentAdapter;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalMyAppointmentViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonalMyAppointmentFragment extends BaseFragment<PersonalMyAppointmentViewModel> {

    public static final String STATUS = "status";

    /**
     * Set by callers through setRefresh and reset to false whenever the fragment stops; nothing
     * else in this class reads it.
     */
    private boolean refresh;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.no_data_tv)
    TextView noDataTv;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private PersonalMyAppointmentAdapter mAdapter;

    @Override
    protected PersonalMyAppointmentViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalMyAppointmentViewModel.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.common_layout_recycler_view;
    }

    @Override
    protected void initView() {
        parseArguments();

        // The adapter receives the view model, so it shows the same list that loadData's callbacks
        // count.
        mAdapter = new PersonalMyAppointmentAdapter(mViewModel);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);

        // Pull-to-refresh does not keep its current page; refreshData restarts from page 1.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // The page is bumped before the request and is rolled back if the load fails.
            mViewModel.page++;
            loadData(false);
        });

        // Only this first request passes true; refresh and load-more pass false. The flag goes
        // unchanged to getVouchersList.
        loadData(true);
    }

    /**
     * Storing the status in arguments lets the framework restore it when the fragment is
     * recreated.
     */
    public static PersonalMyAppointmentFragment newInstance(String status) {
        PersonalMyAppointmentFragment mBaseMessageFragment = new PersonalMyAppointmentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(STATUS, status);
        mBaseMessageFragment.setArguments(bundle);
        return mBaseMessageFragment;
    }

    private void parseArguments() {
        // With no arguments, the view model's status is left as it was.
        if (getArguments() == null) {
            return;
        }
        mViewModel.mStatus = getArguments().getString(STATUS);
    }

    public void loadData(boolean loading) {
        mViewModel.getVouchersList(getActivity(), loading, () -> {

            // The empty-list label shows whenever the list holds no items after any load.
            noDataTv.setVisibility(mViewModel.getmList().size() > 0 ? View.GONE : View.VISIBLE);

            mAdapter.notifyDataSetChanged();
            // Page 1 is a refresh. For later pages, a list shorter than page times PAGE_SIZE_I
            // means the last page was short: with a page size of 10, page 3 with 27 items gives 27
            // < 30, so loading stops for good.
            if (mViewModel.page == 1) {
                refreshLayout.finishRefresh();
            } else if (mViewModel.getmList().size() < mViewModel.page * AppConstant.PAGE_SIZE_I) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        },() -> {
            // On failure the matching spinner stops and is marked unsuccessful. A failed load-more
            // rolls the page counter back so a retry asks for the same page.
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

    }

    @Override
    public void onStop() {
        // Clears the flag before the superclass runs its stop handling.
        refresh = false;
        super.onStop();
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void refreshData() {
        // Resetting the page first makes the success callback treat the load as a refresh rather
        // than a load-more.
        mViewModel.page = 1;
        loadData(false);
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

}
