/*
 * Lists vouchers for one status string in a paged, pull-to-refresh list, and opens a voucher's
 * details screen when an item or its use control is tapped. The status travels from newInstance's
 * arguments into the view model in initView, before the adapter is built and the first load
 * starts. loadData is the single request path: refresh resets the view model's page to 1, and load
 * more raises it first. The callbacks then update the empty text, the adapter and the refresh
 * indicator from the view model's list.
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
import com.alvatix.shouhushen.ui.personal.adapter.PersonalVoucherAdapter;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalVoucherFragmentViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonalVoucherFragment extends BaseFragment<PersonalVoucherFragmentViewModel> {

    public static final String STATUS = "status";
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private PersonalVoucherAdapter mAdapter;
    private boolean refresh;

    @Override
    protected PersonalVoucherFragmentViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalVoucherFragmentViewModel.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.common_layout_recycler_view;
    }

    @Override
    protected void initView() {
        parseArguments();
        mAdapter = new PersonalVoucherAdapter(this.mViewModel);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // The listener gets the tapped position and looks up the voucher in the view model's list,
        // so that list must match what the adapter shows. The id goes to the details screen as
        // mId, with request code 25 and the base fragment's navigation callback.
        mAdapter.setOnClickListener(new BaseAdapter.ItemEventListener() {
            @Override
            public void onItemEvent(View view, Integer integer) {
                ARouter.getInstance()
                        .build("/personal/PersonalVoucherDetailsActivity")
                        .withString("mId", mViewModel.getmList().get(integer).getId())
                        .navigation(getActivity(), 25, mLoginNavCallbackImpl);
            }
        });
        // Both listeners lead to the same details screen with the same id, request code and
        // callback.
        mAdapter.setOnUseEventListener(new BaseAdapter.ItemEventListener() {
            @Override
            public void onItemEvent(View view, Integer integer) {
                ARouter.getInstance()
                        .build("/personal/PersonalVoucherDetailsActivity")
                        .withString("mId", mViewModel.getmList().get(integer).getId())
                        .navigation(getActivity(), 25, mLoginNavCallbackImpl);
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            this.mViewModel.page++;
            loadData(false);
        });
        loadData(true);
    }

    public static PersonalVoucherFragment newInstance(String status) {
        PersonalVoucherFragment fragment = new PersonalVoucherFragment();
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
            // Every successful load notifies the whole adapter, whether the request was for page 1
            // or a later page.
            noDataTv.setVisibility(mViewModel.getmList().size() > 0 ? View.GONE : View.VISIBLE);
            mAdapter.notifyDataSetChanged();
            if (mViewModel.page == 1) {
                refreshLayout.finishRefresh();
            } else {
                // Paging stops once the list is shorter than page times the page size. With a page
                // size of 20 and page 2, 35 items gives 35 < 40, so no further load more is
                // offered; 40 items leaves it open.
                if (mViewModel.getmList().size() < mViewModel.page * AppConstant.PAGE_SIZE_I) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        }, () -> {
            // A failure closes the indicator as failed and steps a load-more page back.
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
        // The refresh flag is cleared whenever the fragment stops; setRefresh and isRefresh are
        // the only other access to it in this class.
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
