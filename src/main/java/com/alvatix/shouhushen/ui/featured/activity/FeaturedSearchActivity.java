/*
 * Runs a search screen with two modes. The history mode shows past queries and a fixed set of
 * suggestion chips. The result mode shows a two-column staggered list inside a refresh layout
 * whose pull and load-more gestures are switched off. initView builds the adapter, fills both chip
 * groups and registers the keyboard search action. A search from the keyboard or the search button
 * adds the query to the pipe-separated history, which lives in the view model's buffer and in
 * preferences, then switches to the result panel and loads the matches. Tapping a chip only copies
 * its text into the input box.
 */
package com.alvatix.shouhushen.ui.featured.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.ui.featured.adapter.FeaturedAdapter;
import com.alvatix.shouhushen.ui.featured.viewmodel.FeaturedHomeViewModel;
import com.alvatix.shouhushen.util.FlowLayout;
import com.alvatix.shouhushen.util.PreferencesUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Other screens open this activity by this route string. The category detail screen's search entry
 * is one of them.
 */
@Route(path = "/featured/FeaturedSearchActivity")
public class FeaturedSearchActivity extends BaseActivity<FeaturedHomeViewModel> {

    @BindView(R.id.topBgLl)
    LinearLayout topBgLl;
    @BindView(R.id.historyRl)
    ConstraintLayout historyRl;
    @BindView(R.id.historyFlowLayout)
    FlowLayout historyFlowLayout;
    @BindView(R.id.search_find_flowLayout)
    FlowLayout searchFindFlowLayout;

    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initAdapter and shared with loadData and initData, which call
     * notifyDataSetChanged after the view model's list changes.
     */
    private FeaturedAdapter mAdapter;

    @Override
    protected FeaturedHomeViewModel getViewModel() {
        return new ViewModelProvider(this).get(FeaturedHomeViewModel.class);
    }


    @Override
    protected void initView() {
        setNavigationTitle("搜索");
        // The base class's navigation bar is hidden, so the layout's own top bar is padded down by
        // the status bar height plus 15dp to keep its content clear of the status bar.
        setNavigationVisibility(false);

        topBgLl.setPadding(0, BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(15), 0, 0);

        // Both initHistory and initSearchFind show the history panel and hide the result list, so
        // the screen opens in history mode.
        initAdapter();
        initHistory();
        initSearchFind();
        initSearchListener();
    }

    private void initAdapter() {
        mAdapter = new FeaturedAdapter(mViewModel, this);
        // Two columns laid out vertically; each cell takes the height its item needs.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //防止item换位
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // Both gestures are off, so the finishRefresh and finishLoadMore calls in loadData close
        // states the user cannot start by pulling on this screen.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        mAdapter.setOnClickListener(new BaseAdapter.ItemEventListener() {
            @Override
            public void onItemEvent(View view, Integer position) {
                ARouter.getInstance()
                        .build("/featured/FeaturedDetailsActivity")
                        .withString("id", mViewModel.getmList().get(position).getId())
                        .navigation(FeaturedSearchActivity.this);

            }
        });
        // Recomputing span assignments on every scroll state change forces the grid to re-place
        // items. This works together with the GAP_HANDLING_NONE strategy set above.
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
    }

    @Override
    protected int getContentView() {
        return R.layout.featured_activity_search;
    }

    private void initSearchListener() {
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key runs a search. Returning false leaves the action
                // unconsumed, so the editor's own default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchData();
                }
                return false;
            }
        });
    }

    private void searchData() {
        // An empty box only shows a toast. Nothing is stored and the panels stay as they are.
        if (TextUtils.isEmpty(searchEt.getText().toString())) {
            ToastUtils.showLong("请输入关键字搜索");
        } else {
            KeyboardUtils.hideSoftInput(searchEt);
            // Each query is prefixed with a pipe, so the buffer grows as "a|b|c". A query that
            // contains a pipe becomes two entries when the history is next split.
            mViewModel.mHistoryDataSb.append("|" + searchEt.getText().toString());
            // The whole buffer, not just the new term, is written under search_history_data so the
            // next initHistory can restore it.
            PreferencesUtils.putString(FeaturedSearchActivity.this, "search_history_data", mViewModel.mHistoryDataSb.toString());
            // Switches to the result panel, clears the shared list and loads the first page of
            // results for the keyword, from all categories.
            initData();
            mViewModel.keyword = searchEt.getText().toString();
            mViewModel.mStatus = "";
            loadData(true);
        }
    }

    private void initHistory() {

        refreshLayout.setVisibility(View.GONE);
        historyRl.setVisibility(View.VISIBLE);

        // Reads the stored history, falling back to a two-entry default when nothing has been
        // saved under the key.
        String[] clickHistoryTemps = PreferencesUtils.getString(FeaturedSearchActivity.this, "search_history_data", "装修|欧式").split("\\|");
        // Only the last 11 entries get chips. With 15 entries minShowSize is 4, so indices 4 to 14
        // are shown. With the two-entry default it is -9, so every entry is shown.
        int minShowSize = clickHistoryTemps.length - 11;
        mViewModel.mHistoryDataSb.delete(0, mViewModel.mHistoryDataSb.length());

        for (int i = 0; i < clickHistoryTemps.length; i++) {
            String historyText = clickHistoryTemps[i];
            // A leading or doubled pipe yields empty pieces, which are skipped. For example, "|a"
            // splits into "" and "a".
            if (i < minShowSize || TextUtils.isEmpty(historyText)) continue;

            TextView mDataTv = (TextView) View.inflate(FeaturedSearchActivity.this, R.layout.featured_item_seach_history, null);
            mViewModel.mHistoryDataSb.append("|" + historyText);
            mDataTv.setText(historyText);

            // historyText is a fresh variable in each iteration, so each chip fills the box with
            // its own term without starting a search.
            mDataTv.setOnClickListener(v -> searchEt.setText(historyText));
            historyFlowLayout.addView(mDataTv);

        }
        if (clickHistoryTemps.length < 1) {
            historyRl.setVisibility(View.GONE);
        }
    }

    private void initSearchFind() {

        refreshLayout.setVisibility(View.GONE);
        historyRl.setVisibility(View.VISIBLE);

        searchFindFlowLayout.setVisibility(View.VISIBLE);
        // A fixed list of five suggestion terms. A term that appears twice gets two chips.
        String[] suggestionTerms = new String[]{"现代简约", "地面材料", "小户型", "地面材料", "建材福利群"};
        // 5 - 6 = -1, so no index falls below it and all five terms are shown.
        int minShowSize = suggestionTerms.length - 6;

        for (int i = 0; i < suggestionTerms.length; i++) {
            String historyText = suggestionTerms[i];
            if (i < minShowSize || TextUtils.isEmpty(historyText)) continue;

            TextView mDataTv = (TextView) View.inflate(FeaturedSearchActivity.this, R.layout.featured_item_seach_history, null);
            mDataTv.setText(historyText);

            mDataTv.setOnClickListener(v -> searchEt.setText(historyText));
            searchFindFlowLayout.addView(mDataTv);

        }

    }

    /**
     * Shows the result panel and asks the view model for entries. The first callback updates the
     * list and closes the loading state; the second closes it as failed.
     */
    public void loadData(boolean isShowLoading) {

        refreshLayout.setVisibility(View.VISIBLE);
        historyRl.setVisibility(View.GONE);

        mViewModel.getChoicenessList(FeaturedSearchActivity.this,
                () -> {
                    mAdapter.notifyDataSetChanged();
                    // Page 1 is a fresh load, so only the refresh state is closed. Later pages
                    // close load-more instead. If the list holds fewer than PAGE_SIZE_I times page
                    // items, for example fewer than three full pages on page 3, the last page came
                    // back short and further load-more is turned off.
                    if (mViewModel.page == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        if (mViewModel.getmList().size() < AppConstant.PAGE_SIZE_I * mViewModel.page) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                }, () -> {
                    // Passing false tells the refresh layout that the attempt failed.
                    if (mViewModel.page == 1) {
                        refreshLayout.finishRefresh(false);

                    } else {
                        refreshLayout.finishLoadMore(false);

                    }
                });

    }

    private void initData() {

        // Switches to the result panel and empties the shared list, so the adapter shows no rows
        // until the list is filled again.
        refreshLayout.setVisibility(View.VISIBLE);
        historyRl.setVisibility(View.GONE);

        historyRl.setVisibility(View.GONE);
        mViewModel.getmList().clear();
        mAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.search_tv, R.id.back_iv, R.id.deleteDataIv})
    public void onViewClicked(View view) {
        // Clicks reach this method through the debounced listeners set by the binding class.
        switch (view.getId()) {
            case R.id.search_tv:
                searchData();
                break;
            case R.id.deleteDataIv:
                // The in-memory buffer, the chips and the stored value are cleared together. A
                // later search then stores "|term", whose empty first piece initHistory skips.
                mViewModel.mHistoryDataSb.delete(0, mViewModel.mHistoryDataSb.length());
                historyFlowLayout.removeAllViews();
                PreferencesUtils.putString(FeaturedSearchActivity.this, "search_history_data", "");
                break;
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
