/*
 * Promotion record screen that lists promotion rows page by page, with pull-to-refresh and
 * load-more. It also shows how much flow the user can still use and lets the user spend flow
 * through a package dialog. The view model holds the page number, the row list, the flow model and
 * the package list. This activity adjusts the page and redraws from that state after each
 * callback. Choosing a package in the dialog calls useFlow; on success the dialog closes and only
 * the flow amount is reloaded.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.ui.personal.adapter.PersonalSharePromotionRecordAdapter;
import com.alvatix.shouhushen.ui.personal.dialog.PersonalSharePromotionUseDialog;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalSharePromotionRecordViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

//分享推广记录
@Route(path = "/personal/PersonalSharePromotionRecordActivity")
public class PersonalSharePromotionRecordActivity extends BaseActivity<PersonalSharePromotionRecordViewModel> {
    @BindView(R.id.total_flow_tv)
    TextView totalFlowTv;
    @BindView(R.id.total_flow_ll)
    LinearLayout totalFlowLl;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private PersonalSharePromotionRecordAdapter mAdapter;


    @Override
    protected PersonalSharePromotionRecordViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalSharePromotionRecordViewModel.class);
    }

    @Override
    protected void initView() {
        setNavigationTitle("推广明细");
        // The empty-state text starts hidden, so it appears only after the first list response
        // comes back empty.
        noDataTv.setVisibility(View.GONE);


        // The dialog must exist before its item listener is set below and before showDialog checks
        // isAdded.
        mDialog = new PersonalSharePromotionUseDialog();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PersonalSharePromotionRecordAdapter(mViewModel);
        recyclerView.setAdapter(mAdapter);
        // Refresh restarts from page 1. loadData then treats page 1 as a refresh when it finishes
        // the indicator.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            mViewModel.page = 1;
            loadData();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // page is bumped before the request. On failure it is rolled back, so the next
            // load-more asks for the same page again.
            mViewModel.page++;
            loadData();
        });

        // The listener ignores both arguments the dialog passes. It reloads the flow total only
        // from useFlow's success callback.
        mDialog.setmItemEventListener((view, integer) -> {
            mViewModel.useFlow(this, () -> {
                mDialog.dismiss();
                //刷新可用余量
                loadDataCanUseFlow();
            });

        });

        // Both requests start together when the screen opens: the list request fills the rows and
        // the flow request fills the total.
        loadData();
        loadDataCanUseFlow();
    }

    /**
     * Appends the flow unit after the usable flow amount, all in one label.
     */
    public void loadDataCanUseFlow() {
        mViewModel.getCanUseFlow(this, () ->
                totalFlowTv.setText(mViewModel.getMyUseFlowModel().getUseFlow() + mViewModel.getMyUseFlowModel().getFlowUnit()));
    }

    public void loadData() {
        mViewModel.getPromotionList(this, () -> {
            // The empty text and the total flow row are toggled in opposite directions, so exactly
            // one of them is visible for any list size.
            noDataTv.setVisibility(mViewModel.getmList().size() > 0 ? View.GONE : View.VISIBLE);
            totalFlowLl.setVisibility(mViewModel.getmList().size() > 0 ? View.VISIBLE : View.GONE);
            mAdapter.notifyDataSetChanged();
            // Page 1 counts as a refresh, so only the refresh indicator is finished. Later pages
            // finish the load-more indicator instead.
            if (mViewModel.page == 1) {
                refreshLayout.finishRefresh();
            } else {
                // This check treats getmList() as the count of every row loaded so far. With a
                // page size of 10, page 3 expects at least 30 rows; 25 rows switches load-more to
                // its no-more-data state.
                if (mViewModel.getmList().size() < mViewModel.page * AppConstant.PAGE_SIZE_I) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }


        }, () -> {
            // On failure, a refresh is only marked as failed. A failed load-more also rolls page
            // back.
            if (mViewModel.page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                mViewModel.page--;
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_share_promotion_record;
    }

    /**
     * Created in initView and reused by every showDialog call.
     */
    private PersonalSharePromotionUseDialog mDialog;

    @OnClick({R.id.use_tv, R.id.coupon_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.use_tv:
                //选择套餐使用流量
                showDialog();
                break;
            case R.id.coupon_tv:
                //我的代金券
                ARouter.getInstance().build("/personal/PersonalCouponJuanActivity").navigation(this, mLoginNavCallbackImpl);
                break;
        }
    }

    /**
     * Returns at once while the dialog is on screen, so a second tap does not start another
     * package request.
     */
    private void showDialog() {
        if (mDialog.isAdded()) {
            return;
        }
        // The package list is fetched again before each showing. An empty list shows a toast
        // instead of an empty dialog.
        mViewModel.getPromotionUserComboList(this, () -> {
            if (mViewModel.getmMealList().size() > 0) {
                // Checked again because the dialog may have been added while the request was
                // running. showNow adds it synchronously, so isAdded is true right after the call.
                if (!mDialog.isAdded()) {
                    mDialog.showNow(getSupportFragmentManager(), "ComBoList");
                }
            } else {
                ToastUtils.showLong("暂无套餐选择");
            }

        });

    }
}
