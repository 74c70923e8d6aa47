/*
 * Lists the usage records of one device, machineId, in a RecyclerView with pull-to-refresh and
 * load-more. The view model holds the list and the current page; the adapter reads that list from
 * the view model. Refresh sets page to 1 and load-more increments it before the same loadData
 * call; when loading finishes, the page number decides which gesture is ended and whether more
 * data remains.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.ui.personal.adapter.PersonalDeviceManageDetailsAdapter;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalDeviceManageDetailsViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@Route(path = "/personal/PersonalDeviceManageDetailsActivity")
public class PersonalDeviceManageDetailsActivity extends BaseActivity<PersonalDeviceManageDetailsViewModel> {

    /**
     * Filled from the "machineId" intent extra by the ARouter injector; it must be set before
     * initView, which loads data at once.
     */
    String machineId;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private PersonalDeviceManageDetailsAdapter mAdapter;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @Override
    protected PersonalDeviceManageDetailsViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalDeviceManageDetailsViewModel.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.common_layout_recycler_view;
    }

    @Override
    protected void initView() {
        setNavigationTitle("设备使用记录");
        noDataTv.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PersonalDeviceManageDetailsAdapter(mViewModel);
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            //下拉刷新
            mViewModel.page = 1;
            loadData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            //加载更多
            mViewModel.page++;
            loadData();
        });
        loadData();
    }

    public void loadData() {
        mViewModel.getMahcineRecord(this, machineId,() ->{
            // The empty-state text shows only when the list holds no records after loading.
            noDataTv.setVisibility(mViewModel.getmList().size() > 0? View.GONE:View.VISIBLE);
            mAdapter.notifyDataSetChanged();
            if (mViewModel.page == 1) {
                refreshLayout.finishRefresh();
            } else {
                // Treats a short list as the last page: with a page size of 10, page 3 and 25
                // records in all, 25 < 30, so load-more is turned off.
                if (mViewModel.getmList().size() < mViewModel.page *AppConstant.PAGE_SIZE_I) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

        }, ()-> {

            // On failure the same page test picks which gesture to end, passing false to mark it
            // as failed.
            if (mViewModel.page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                mViewModel.page--;
                refreshLayout.finishLoadMore(false);
            }
        });
    }
}
