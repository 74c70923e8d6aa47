/*
 * Shows a paged, pull-to-refresh list of appointment entries filtered by a status string given at
 * creation. newInstance stores the status in the arguments, and initView copies it into the view
 * model before building the adapter and starting the first load. Every load goes through loadData,
 * whose callbacks update the empty text, the adapter and the refresh indicator. The view model's
 * page counter is the shared state: refresh sets it to 1, load more raises it first, and a failed
 * load more lowers it back.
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
import com.alvatix.shouhushen.ui.personal.adapter.PersonalUserAppointmentAdapter;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalUserAppointmentViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonalUserAppointmentFragment extends BaseFragment<PersonalUserAppointmentViewModel> {

    public static final String STATUS = "status";
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private PersonalUserAppointmentAdapter mAdapter;
    /**
     * Set through setRefresh and cleared in onStop; in this class it is only read back by
     * isRefresh.
     */
    private boolean refresh;

    @Override
    protected PersonalUserAppointmentViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalUserAppointmentViewModel.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.common_layout_recycler_view;
    }

    @Override
    protected void initView() {
        // Runs first so the status is on the view model before the first request at the end of
        // initView.
        parseArguments();
        mAdapter = new PersonalUserAppointmentAdapter(this.mViewModel);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the call so that loadData requests the next page; the
            // failure callback lowers it again.
            this.mViewModel.page++;
            loadData(false);
        });
        loadData(true);
    }

    public static PersonalUserAppointmentFragment newInstance(String status) {
        PersonalUserAppointmentFragment fragment = new PersonalUserAppointmentFragment();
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
        mViewModel.getVouchersList(getActivity(), showLoading, () -> {
            // The empty text is shown only when the view model's list holds no items after this
            // load.
            noDataTv.setVisibility(mViewModel.getmList().size() > 0 ? View.GONE : View.VISIBLE);
            mAdapter.notifyDataSetChanged();
            if (mViewModel.page == 1) {
                refreshLayout.finishRefresh();
            } else {
                // Ends paging when the list holds fewer items than full pages up to this one
                // would. For example, with a page size of 10, page 3 and 25 items, 25 < 30, so no
                // further load more is offered.
                if (mViewModel.getmList().size() < mViewModel.page * AppConstant.PAGE_SIZE_I) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        }, () -> {
            // On failure the indicator is closed with a failed state, and a load-more page counter
            // is rolled back so the same page is requested again.
            if (mViewModel.page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
                mViewModel.page--;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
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
