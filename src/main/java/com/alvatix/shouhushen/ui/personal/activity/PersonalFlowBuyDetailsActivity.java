/*
 * Shows the package purchase detail records as a paged list. Refresh resets the page to 1 and
 * load-more increments it, and both call loadData, which fetches through getComboDetailPageList.
 * On success, it toggles the empty-state text, rebinds the adapter and ends the refresh or
 * load-more that the current page implies.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.ui.personal.adapter.PersonalFlowBuyDetailsAdapter;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalFlowBuyDetailsViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 购买明细页面
 */
public class PersonalFlowBuyDetailsActivity extends BaseActivity<PersonalFlowBuyDetailsViewModel> {

    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private PersonalFlowBuyDetailsAdapter mAdapter;
    @Override
    protected int getContentView() {
        return R.layout.personal_activity_flow_buy_details;
    }

    @Override
    protected PersonalFlowBuyDetailsViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalFlowBuyDetailsViewModel.class);
    }

    @Override
    protected void initView() {
        setNavigationTitle("明细详情");
        noDataTv.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PersonalFlowBuyDetailsAdapter(mViewModel);
        recyclerView.setAdapter(mAdapter);
        // Resetting to page 1 marks the next result as a refresh rather than an appended page.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.page = 1;
            loadData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request is made.
            mViewModel.page++;
            loadData();
        });
        loadData();
    }

    public void loadData() {
        mViewModel.getComboDetailPageList(this, () -> {
            noDataTv.setVisibility(mViewModel.getmList().size() > 0 ? View.GONE : View.VISIBLE);
            mAdapter.notifyDataSetChanged();
            if (mViewModel.page == 1) {
                refreshLayout.finishRefresh();
            } else {
                // A total below page times PAGE_SIZE_I means the last page came back short, so
                // load-more is closed; for example, page 2 with a page size of 10 and 14 rows
                // stops paging.
                if (mViewModel.getmList().size() < mViewModel.page * AppConstant.PAGE_SIZE_I) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        }, () -> {
            // Failure ends the refresh or load-more animation that the current page implies; a
            // failed load more also steps the page counter back.
            if (mViewModel.page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                mViewModel.page--;
                refreshLayout.finishLoadMore(false);
            }
        });
    }
}
