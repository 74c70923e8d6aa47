/*
 * Shows one tab's paged list of featured records in a two-column staggered grid, with
 * pull-to-refresh and load-more. The list, the page number and the tab status all live on
 * FeaturedHomeViewModel, and the fragment drives them. initView reads the status, builds the
 * adapter and refresh handlers, then starts a load. Each load reports back through success and
 * failure callbacks, which update the empty-state text, the adapter and the refresh layout.
 * Tapping an item increments its view count and opens a web, video or details screen, chosen by
 * the item's show type.
 */
package com.alvatix.shouhushen.ui.featured.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseFragment;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.ui.featured.adapter.FeaturedAdapter;
import com.alvatix.shouhushen.ui.featured.model.FeaturedHomeModel;
import com.alvatix.shouhushen.ui.featured.viewmodel.FeaturedHomeViewModel;
import com.alvatix.shouhushen.util.PreferencesUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FeaturedFragment extends BaseFragment<FeaturedHomeViewModel> {


    /**
     * Argument key under which newInstance stores the tab status and parseArguments reads it back.
     */
    public static final String STATUS = "status";
    /**
     * Status value for the collect tab; loadData skips the request for this tab when no token is
     * stored.
     */
    public static final String FEATURED_COLLECT = "featured_collect";


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.top_search_cl)
    ConstraintLayout topSearchCl;

    private FeaturedAdapter mAdapter;

    /**
     * Returned by isRefresh; refreshData clears it.
     */
    private boolean refresh;


    @Override
    protected int getContentView() {
        return R.layout.featured_fragment;
    }

    @Override
    protected FeaturedHomeViewModel getViewModel() {
        return new ViewModelProvider(this).get(FeaturedHomeViewModel.class);
    }

    @Override
    protected void initView() {
        // Must run before loadData, because loadData compares mViewModel.mStatus against
        // FEATURED_COLLECT.
        parseArguments();
        mViewModel.initBannerData();
        topSearchCl.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        // Top padding equal to the status bar height pushes the search bar below it, and the total
        // height is the status bar plus 55dp for the bar itself.
        topSearchCl.getLayoutParams().height = BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(55);
        initAdapter();
        // Pull-to-refresh resets to page 1, and the success callback then finishes the refresh
        // instead of a load-more.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.page = 1;
            loadData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request; a failed load-more lowers it again.
            mViewModel.page++;
            loadData();
        });
        loadData();
    }

    private void initAdapter() {
        noDataTv.setVisibility(View.GONE);
        mAdapter = new FeaturedAdapter(mViewModel, getActivity());
        // setHasStableIds throws once the adapter has observers, so it has to come before
        // setAdapter.
        mAdapter.setHasStableIds(true);
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps the layout manager from moving items between the two columns on
        // its own.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickListener((view, position) -> {
            // The adapter position indexes getmList() directly, so the adapter's item order must
            // match that list.
            FeaturedHomeModel.ResultBean.RecordsBean recordsBean = mViewModel.getmList().get(position);
            // The view count is raised only locally on the list item, and notifyItemChanged
            // redraws that one cell.
            int pageView = recordsBean.getPageView() + 1;
            mViewModel.getmList().get(position).setPageView(pageView);
            mAdapter.notifyItemChanged(position);
            // "3Dimg" also contains "img", so it has to be tested first. Types containing "img"
            // but not "3Dimg" only bump the count and open nothing.
            if (recordsBean.getShowType().contains("3Dimg")) {
                ARouter.getInstance().build("/featured/FeaturedWebViewActivity")
                        .withString("webUrl", recordsBean.getJumpLink())
                        .withString("id", recordsBean.getId())
                        .withString("navigationTitle", "详情")
                        .navigation(getActivity());

            } else if (!recordsBean.getShowType().contains("img")) {
                if (recordsBean.getShowType().contains("video")) {
                    ARouter.getInstance().build("/featured/PlayVideoActivity")
                            .withString("title", recordsBean.getTitle())
                            .withString("id", recordsBean.getId())
                            .withString("playUrl", recordsBean.getRtsp())
                            .navigation(getActivity());
                } else {
                    ARouter.getInstance().build("/featured/FeaturedDetailsActivity")
                            .withString("id", recordsBean.getId())
                            .navigation(getActivity());
                }
            }
        });

        // Both scroll listeners invalidate span assignments whenever the scroll state changes, so
        // the staggered columns are re-laid out.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                layoutManager.invalidateSpanAssignments();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Any status string is accepted; parseArguments turns a missing key into "".
     */
    public static FeaturedFragment newInstance(String status) {
        FeaturedFragment fragment = new FeaturedFragment();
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
        // For the collect tab with no stored token, no request is sent. The list is emptied, both
        // refresh animations are stopped, and the empty text is shown.
        if (FeaturedFragment.FEATURED_COLLECT.equals(mViewModel.mStatus) && TextUtils.isEmpty(PreferencesUtils.getString(getActivity(), "token"))) {
            mViewModel.getmList().clear();
            mAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            noDataTv.setVisibility(View.VISIBLE);
        } else {
            mViewModel.getChoicenessList(getActivity(), () -> {
                // The empty text shows only when the list ends up with no items.
                noDataTv.setVisibility(mViewModel.getmList().size() > 0 ? View.GONE : View.VISIBLE);
                mAdapter.notifyDataSetChanged();
                // Page 1 means an initial load, a pull-to-refresh or refreshData, so only the
                // refresh animation is finished.
                if (mViewModel.page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    // A short final page ends paging. With a page size of 10 on page 3, a list of
                    // 25 items is under 30, so no-more-data is set; 30 items allows further loads.
                    if (mViewModel.getmList().size() < AppConstant.PAGE_SIZE_I * mViewModel.page) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }, () -> {
                // On failure the page-1 refresh is marked unsuccessful; for later pages the
                // load-more is marked failed and the page number is rolled back.
                if (mViewModel.page == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                    mViewModel.page--;
                }
            });
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Opens the search screen when the search row is tapped.
     */
    @OnClick({R.id.search_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_ll:
                ARouter.getInstance().build("/featured/FeaturedSearchActivity").navigation(getActivity());
                break;
        }
    }

    /**
     * Used when the collect tab is selected: reloads from page 1 without touching the existing
     * no-more-data state.
     */
    public void refreshData() {
        mViewModel.page = 1;
        refresh = false;
        loadData();
    }

    public boolean isRefresh() {
        return refresh;
    }
}
