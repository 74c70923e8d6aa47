/*
 * A paged list in which the user taps one row to select it; confirm returns that row's id and
 * title. Pull-to-refresh resets to page 1 and load-more moves to the next page, both through
 * loadData, which fetches via getMyOrder. Its success and failure callbacks end the refresh or
 * load-more state that matches the current page.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.ui.personal.adapter.PersonalDeviceSelectAdapter;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalDeviceSelectViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 设备选择页面
 */
public class PersonalDeviceSelectActivity extends BaseActivity<PersonalDeviceSelectViewModel> {

    @BindView(R.id.no_data_tv)
    TextView noDataTv;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private PersonalDeviceSelectAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_device_select;
    }

    @Override
    protected PersonalDeviceSelectViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalDeviceSelectViewModel.class);
    }

    @Override
    protected void initView() {
        setNavigationTitle("设备选择");
        noDataTv.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PersonalDeviceSelectAdapter(mViewModel);
        recyclerView.setAdapter(mAdapter);
        // Stores the tapped position and rebinds every row, so both the old and new selection
        // redraw.
        mAdapter.setOnClickListener((v, position) -> {
            mViewModel.mCurrentSelectPosition = position;
            mAdapter.notifyDataSetChanged();
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.page = 1;
            loadData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is increased before loading; on failure it is rolled back.
            mViewModel.page++;
            loadData();
        });
        loadData();
    }
    /**
     * On success, the empty-state text shows only when there are no rows. Past page 1, it treats a
     * short total as the end of the data: with a page size of 10, page 3 holding 25 rows (fewer
     * than 30) finishes with no more data, while 30 rows allows another load.
     */
    public void loadData() {
        mViewModel.getMyOrder(this, () -> {
            noDataTv.setVisibility(mViewModel.getmList().size() > 0 ? View.GONE : View.VISIBLE);
            mAdapter.notifyDataSetChanged();
            if (mViewModel.page == 1) {
                refreshLayout.finishRefresh();
            } else {
                if (mViewModel.getmList().size() < mViewModel.page * AppConstant.PAGE_SIZE_I) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        }, () -> {
            if (mViewModel.page == 1) {
                // Passing false ends the refresh animation in its failed state.
                refreshLayout.finishRefresh(false);
            } else {
                mViewModel.page--;
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    @OnClick({R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                // The result carries the picked row's id and title; -1 equals RESULT_OK. With no row
                // to pick it closes without a result.
                if (mViewModel.mCurrentSelectPosition < mViewModel.getmList().size()) {
                    Intent intent = new Intent();
                    intent.putExtra("deviceId", mViewModel.getmList().get(mViewModel.mCurrentSelectPosition).getId());
                    intent.putExtra("deviceName", mViewModel.getmList().get(mViewModel.mCurrentSelectPosition).getTitle());
                    setResult(-1, intent);
                }
                finish();
                break;
        }
    }
}
