/*
 * Shows a questionnaire as a list and submits the answers. After the views are bound, initView
 * wires a MainQuestionAdapter to the same view model that loadData fills through getQuestionnaire.
 * The load callbacks show either the no-data text or the submit button and redraw the list. The
 * submit button calls submitQuestionnaire, and its success callback closes the screen.
 */
package com.alvatix.shouhushen.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.ui.main.adapter.MainQuestionAdapter;
import com.alvatix.shouhushen.ui.main.viewmodel.MainQuestionViewModel;
import com.alvatix.shouhushen.ui.monitor.dialog.MonitorSelectMenuDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * ARouter path used to open this screen by route.
 */
@Route(path = "/main/MainQuestionActivity")
public class MainQuestionActivity extends BaseActivity<MainQuestionViewModel> {
    /**
     * SubAdapter compares a question's type with this value; a match limits that question to one
     * checked answer at a time.
     */
    public final static String QUESTION_TYPE_RADIO = "radio" ;
    public final static String QUESTION_TYPE_MORE = "more" ;
    private static final String TAG = "MainQuestionActivity";
    MonitorSelectMenuDialog monitorMenuDialog;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    private MainQuestionAdapter mAdapter;

    @Override
    protected MainQuestionViewModel getViewModel() {
        return new ViewModelProvider(this).get(MainQuestionViewModel.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.main_activity_question;
    }

    @Override
    protected void initView() {
        setNavigationTitle("问卷调查");
        noDataTv.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads rows straight from mViewModel.getmList(), so notifyDataSetChanged in
        // the load callback is enough to show new data.
        mAdapter = new MainQuestionAdapter(mViewModel);
        recyclerView.setAdapter(mAdapter);
        monitorMenuDialog = new MonitorSelectMenuDialog(this);

        // Pull-to-refresh and load-more are both turned off, so the only load is the call to
        // loadData just below.
        refreshLayout.setEnableLoadMore(false); // 不启用加载更多
        refreshLayout.setEnableRefresh(false);
        loadData();
    }

    public void loadData() {
        mViewModel.getQuestionnaire(this, () -> {
            // An empty list shows the no-data text and hides the submit button; a non-empty list
            // does the reverse.
            noDataTv.setVisibility(mViewModel.getmList().size() > 0 ? View.GONE : View.VISIBLE);
            submitBtn.setVisibility(mViewModel.getmList().size() > 0 ? View.VISIBLE : View.GONE);
            mAdapter.notifyDataSetChanged();
            if (mViewModel.page == 1) {
                refreshLayout.finishRefresh();
            } else {
                // For example, if PAGE_SIZE_I were 10 and page were 2, fewer than 20 loaded rows
                // would mean the last page has been reached.
                if (mViewModel.getmList().size() < (mViewModel.page * AppConstant.PAGE_SIZE_I)) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        }, () -> {
            // Passing false to the finish calls marks the refresh or load-more as failed.
            if (mViewModel.page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    @OnClick(R.id.submit_btn)
    public void onViewClicked(View view) {
        // The screen closes only from the success callback of submitQuestionnaire.
        mViewModel.submitQuestionnaire(this, () -> {
            finish();
        });
    }

}
