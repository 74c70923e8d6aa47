/*
 * Lists the user's devices for one status tab in pages and shows, above the list, how many are
 * counted against the total. Refresh resets mViewModel.page to one and load-more advances it
 * before loadData asks the view model for the list. The callbacks then finish the refresh layout
 * in the matching way. Tapping a row's details action opens the device detail screen with the row
 * id as machineId.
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
import com.alvatix.shouhushen.ui.personal.adapter.PersonalDeviceManageAdapter;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalDeviceManageViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonalDeviceManageFragment extends BaseFragment<PersonalDeviceManageViewModel> {
    public static final String STATUS = "status";
    private PersonalDeviceManageAdapter mAdapter;

    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private boolean refresh;

    @Override
    protected int getContentView() {
        // This fragment has its own layout, which must also hold total_tv besides the three views
        // the other lists bind.
        return R.layout.personal_fragment_device_manage;
    }

    @Override
    protected PersonalDeviceManageViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalDeviceManageViewModel.class);
    }

    @Override
    protected void initView() {
        // Sets mStatus, defaulting to an empty string, before the adapter and the first load use
        // it.
        parseArguments();
        mAdapter = new PersonalDeviceManageAdapter(mViewModel);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLookDetailsListener(new BaseAdapter.ItemEventListener() {
            @Override
            public void onItemEvent(View v, Integer position) {
                ARouter.getInstance().build("/personal/PersonalDeviceManageDetailsActivity")
                        .withString("machineId", mViewModel.getmList().get(position).getId())
                        .navigation(getActivity(), 25, mLoginNavCallbackImpl);
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.page = 1;
            loadData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mViewModel.page++;
            loadData();
        });
        loadData();
    }

    public static PersonalDeviceManageFragment newInstance(String status) {
        PersonalDeviceManageFragment fragment = new PersonalDeviceManageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void parseArguments() {
        if (getArguments() != null) {
            mViewModel.mStatus = getArguments().getString(STATUS, "");
        }
    }

    public void loadData() {
        mViewModel.getDeviceManageList(getActivity(), () -> {
            noDataTv.setVisibility(mViewModel.getmList().size() > 0 ? View.GONE : View.VISIBLE);
            if(mViewModel.getmList().size() > 0){
                totalTv.setVisibility(View.VISIBLE);
                // Shows the bean's current number against the machine total, for example 3/5. The
                // counter is hidden when the list is empty.
                totalTv.setText(mViewModel.getmBean().getResult().getCurrentNumber()+"/"+mViewModel.getmBean().getResult().getMachineTotal());
            }else {
                totalTv.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();
            if (mViewModel.page == 1) {
                refreshLayout.finishRefresh();
            } else {
                // The list holds all pages loaded so far, so with a page size of 10 the second
                // page keeps load-more enabled only when 20 or more rows are present.
                if (mViewModel.getmList().size() >= mViewModel.page * AppConstant.PAGE_SIZE_I) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }, () -> {
            if (mViewModel.page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                // Undoes the increment from the load-more listener so the next attempt requests
                // the same page.
                mViewModel.page--;
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A flag set while the fragment was stopped triggers one page-one reload here; onStop
        // clears it again.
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
     * This method is private here, so outside callers can only request a reload through
     * setRefresh.
     */
    private void refreshData() {
        mViewModel.page = 1;
        loadData();
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
