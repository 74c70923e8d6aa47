/*
 * Shows the entries of one category in a two-column staggered grid with pull-to-refresh and
 * load-more, backed by FeaturedHomeViewModel. The category id arrives as a route extra and
 * initView copies it into the view model. The view model's page counter, set by the refresh and
 * load-more listeners, decides how each load finishes. Tapping an entry raises its local view
 * count, redraws that cell and opens a web view screen with the entry's URL and id. The search
 * area opens FeaturedSearchActivity.
 */
package com.alvatix.shouhushen.ui.featured.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.ui.featured.adapter.FeaturedHomeAdapter;
import com.alvatix.shouhushen.ui.featured.model.FeaturedHomeModel;
import com.alvatix.shouhushen.ui.featured.viewmodel.FeaturedHomeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@Route(path = "/featured/FeaturedTypeDetailsActivity")
public class FeaturedTypeDetailsActivity extends BaseActivity<FeaturedHomeViewModel> {

    @BindView(R.id.top_search_cl)
    ConstraintLayout topSearchCl;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private FeaturedHomeAdapter mAdapter;

    /**
     * Filled from the intent's categoryId extra by the ARouter injector. initView copies whatever
     * value it holds at that moment into the view model.
     */
    @Autowired
    String categoryId;

    @Override
    protected FeaturedHomeViewModel getViewModel() {
        return new ViewModelProvider(this).get(FeaturedHomeViewModel.class);
    }


    @Override
    protected void initView() {
        setNavigationVisibility(false);

        // The top bar is padded down by the status bar height and sized to that height plus 55dp,
        // so its content sits just below the status bar.
        topSearchCl.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        topSearchCl.getLayoutParams().height = BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(55);

        // Hidden until a successful load decides whether the list is empty.
        noDataTv.setVisibility(View.GONE);
        mViewModel.categoryId = categoryId;
        mAdapter = new FeaturedHomeAdapter(mViewModel, this);
        mAdapter.setHeadVisibility(false);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //防止item换位
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickListener(new BaseAdapter.ItemEventListener() {
            @Override
            public void onItemEvent(View view, Integer position) {

                // The header is hidden, so adapter positions are list indices.
                FeaturedHomeModel.ResultBean.RecordsBean recordsBean = mViewModel.getmList().get(position);
                // The view count is raised locally and only that cell is redrawn, so the grid
                // shows the new count without a reload.
                int pageViewCurrent = recordsBean.getPageView() + 1;
                mViewModel.getmList().get(position).setPageView(pageViewCurrent);
                mAdapter.notifyItemChanged(position);

                ARouter.getInstance()
                        .build("/personal/AgreementWebViewActivity")
                        .withString("webUrl", mViewModel.getmList().get(position).getJumpUrl())
                        .withString("id", mViewModel.getmList().get(position).getId())
                        .withString("navigationTitle", "详情")
                        .navigation(FeaturedTypeDetailsActivity.this);
            }
        });
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                layoutManager.invalidateSpanAssignments();//防止第一行到顶部有空白区域


            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Refresh resets the page counter to 1, and load-more increments it before loading.
        // loadData's callbacks read page to decide which state to close.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.page = 1;
            loadData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mViewModel.page++;
            loadData();
        });

        // The first load uses whatever page value the view model holds when initView runs.
        loadData();
    }


    public void loadData() {
        mViewModel.getChoicenessList(FeaturedTypeDetailsActivity.this,
                () -> {
                    // The empty label is shown only when the list has no entries after a
                    // successful load.
                    noDataTv.setVisibility(mViewModel.getmList().size() > 0 ? View.GONE : View.VISIBLE);
                    mAdapter.notifyDataSetChanged();
                    // startTurning is called after every successful load, for the first page and
                    // for later ones.
                    mAdapter.startTurning();
                    if (mViewModel.page == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        // A list shorter than PAGE_SIZE_I times page means the latest page was not
                        // full, so load-more is ended with no more data.
                        if (mViewModel.getmList().size() < AppConstant.PAGE_SIZE_I * mViewModel.page) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                }, () -> {
                    // On failure, the state matching the current page is closed with false,
                    // marking it as failed.
                    if (mViewModel.page == 1) {
                        refreshLayout.finishRefresh(false);

                    } else {
                        refreshLayout.finishLoadMore(false);
                        mViewModel.page--;

                    }
                });

    }

    @Override
    protected int getContentView() {
        return R.layout.featured_activity_type_details;
    }


    @OnClick({R.id.search_ll, R.id.back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_ll:
                // Opens the search screen by its route path. This activity is not finished, so
                // back returns here.
                ARouter.getInstance().build("/featured/FeaturedSearchActivity").navigation(this);
                break;
            case R.id.back_iv:
                finish();
                break;
            default:
                break;
        }
    }
}
