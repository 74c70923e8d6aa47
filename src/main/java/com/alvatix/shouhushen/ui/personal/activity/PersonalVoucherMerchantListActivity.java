/*
 * A paged merchant chooser that returns the picked merchant to its caller as an activity result.
 * The caller's current `merchantId` is passed into the view model so the list can take it into
 * account. Pull-to-refresh resets to page 1, and load-more bumps the page. Both go through
 * `loadData`, which ends the matching refresh or load-more state on success or failure. Tapping a
 * row puts that merchant's id, name and address into the result intent and closes the screen.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.ui.personal.adapter.PersonalVoucherMerchantListAdapter;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalVoucherMerchantListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@Route(path = "/personal/PersonalVoucherMerchantListActivity")
public class PersonalVoucherMerchantListActivity extends BaseActivity<PersonalVoucherMerchantListViewModel> {
    /**
     * Request code the details screen uses to start this screen and to recognise its result.
     */
    public final static int REQUEST_CODE = 17;
    /**
     * These keys must match the literal strings the details screen reads in `onActivityResult`.
     */
    public static final String MERCHANT_ID = "merchant_id";
    public static  final String MERCHANT_NAME = "merchant_name";
    public static final String MERCHANT_ADDRESS = "merchant_address";

    @Autowired(name = "merchantId")
    String merchantId;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;

    private PersonalVoucherMerchantListAdapter mAdapter;


    @Override
    protected int getContentView() {
        return R.layout.common_layout_recycler_view;
    }

    @Override
    protected PersonalVoucherMerchantListViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalVoucherMerchantListViewModel.class);
    }

    @Override
    protected void initView() {
        setNavigationTitle("商家选择");

        // An empty or missing incoming id leaves the view model's own default `merchantId`
        // untouched.
        if (!TextUtils.isEmpty(merchantId)) mViewModel.merchantId  = merchantId;

        mAdapter = new PersonalVoucherMerchantListAdapter(mViewModel);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);


        mAdapter.setOnClickListener(new BaseAdapter.ItemEventListener() {
            @Override
            public void onItemEvent(View view, Integer position) {
                Intent intent = new Intent();
                // Fills the result from the clicked row's data. Its user id becomes the merchant
                // id that the caller sends on.
                intent.putExtra(MERCHANT_ID, mViewModel.getmList().get(position).getUserId());
                intent.putExtra(MERCHANT_NAME, mViewModel.getmList().get(position).getCompanyName());
                intent.putExtra(MERCHANT_ADDRESS, mViewModel.getmList().get(position).getCompanyAddress());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before fetching, so `loadData` tells load-more apart from refresh
            // by `page > 1`.
            mViewModel.page++;
            loadData();
        });
        loadData();
    }

    public void loadData() {
        mViewModel.getVouchersMerchantsList(this, () -> {

            // Recomputed after every fetch, so an empty first page shows the no-data text.
            noDataTv.setVisibility(mViewModel.getmList().size() > 0 ? View.GONE : View.VISIBLE);
            mAdapter.notifyDataSetChanged();
            if (mViewModel.page == 1) {
                refreshLayout.finishRefresh();
            } else {
                // The list is treated as exhausted when the total held is below a full set of
                // pages. For example, with a page size of 10, page 3 and 25 items, 25 < 30 means
                // no more data.
                if (mViewModel.getmList().size() <
                        mViewModel.page * AppConstant.PAGE_SIZE_I) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        }, () -> {
            // On failure, the same page test picks which spinner to stop, and marks it as failed.
            if (mViewModel.page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
                mViewModel.page--;
            }
        });
    }
    public void refreshData() {
        // Resetting to page 1 makes the success callback end the pull-to-refresh rather than
        // load-more.
        mViewModel.page = 1;
        loadData();
    }

}
