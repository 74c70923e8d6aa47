/*
 * Shows one tab of after-sale service records as a paged list and lets the user pay the service
 * fee for a record through WeChat. initView wires everything once: the status argument goes into
 * the view model, the adapter reads rows from that view model, and the refresh and load-more
 * gestures change mViewModel.page before calling loadData. A pay tap opens the shared pay-mode
 * dialog. Its confirm callback asks the view model to create an order, and the returned trade
 * state decides between a message dialog with a reload and a WeChat payment request. A host can
 * flag a reload for the next resume through setRefresh and read the last paid service id through
 * getServiceId.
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
import com.blankj.utilcode.util.StringUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.base.BaseFragment;
import com.alvatix.shouhushen.common.DialogUtil;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.ui.monitor.dialog.MonitorPurchasePayModeDialogFragment;
import com.alvatix.shouhushen.ui.personal.adapter.PersonalAfterSaleAdapter;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalAfterSaleViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PersonalAfterSaleFragment extends BaseFragment<PersonalAfterSaleViewModel> {
    public static final String STATUS = "status";
    private PersonalAfterSaleAdapter mAdapter;
    public static final String EXT_DATA_AFTER_SALE_FRAGMENT = "ext_data_after_sale_fragment";

    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set from outside through setRefresh. onResume reloads page one while it is true and onStop
     * clears it, so only a flag set while the fragment is stopped leads to a reload.
     */
    private boolean refresh;
    private IWXAPI iwxapi;
    private MonitorPurchasePayModeDialogFragment mDialog;

    @Override
    protected int getContentView() {
        return R.layout.common_layout_recycler_view;
    }

    @Override
    protected PersonalAfterSaleViewModel getViewModel() {
        // Scoped to this fragment, so each tab instance keeps its own status, page and list.
        return new ViewModelProvider(this).get(PersonalAfterSaleViewModel.class);
    }

    @Override
    protected void initView() {
        // Runs first so mStatus is set before the adapter and the click handlers read it.
        parseArguments();
        mDialog = new MonitorPurchasePayModeDialogFragment();
        iwxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        mAdapter = new PersonalAfterSaleAdapter(mViewModel);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickListener(new BaseAdapter.ItemEventListener() {
            @Override
            public void onItemEvent(View v, Integer position) {
                // The first tab title selects the guarantee detail screen, and every other status
                // opens the return detail screen; both are keyed by the row id.
                if (mViewModel.mStatus.equals(mViewModel.mTabTitleValue[0])) {
                    ARouter.getInstance().build("/personal/PersonalAfterSaleGuaranteeDetailsActivity")
                            .withString("mId", mViewModel.getmList().get(position).getId())
                            .navigation(getActivity(), 25, mLoginNavCallbackImpl);
                } else {
                    ARouter.getInstance().build("/personal/PersonalAfterSaleReturnDetailsActivity")
                            .withString("mId", mViewModel.getmList().get(position).getId())
                            .navigation(getActivity(), 25, mLoginNavCallbackImpl);
                }
            }
        });
        mAdapter.setPayOnClickEventListener(new BaseAdapter.ItemEventListener() {
            @Override
            public void onItemEvent(View v, Integer position) {
                // Showing a fragment that is already added throws, so a repeated tap while the
                // dialog is open is ignored.
                if (mDialog.isAdded()) {
                    return;
                }
                mDialog.initData(mViewModel.getmList().get(position).getId(), mViewModel.getmList().get(position).getDeductMoney() + "", 0);
                mDialog.show(getActivity().getSupportFragmentManager(), "tag");
            }
        });
        mDialog.setOnConfirmPayClickListener((mode, serviceId) -> {
            mDialog.dismiss();
            // Stored so getServiceId can report which service the pending payment belongs to.
            mViewModel.serviceId = serviceId;
            mViewModel.serviceFeePay(getActivity(), mode.getPaymentAmount(), serviceId, () -> {

                // Only CLOSED and SUCCESS reload the list, after the user closes the message.
                // NOTPAY and USERPAYING start the WeChat request, and any other state does
                // nothing.
                if (mViewModel.getCreateOrderModel().getTradeState().equals("CLOSED")) {
                    //订单关闭
                    DialogUtil.showMessageDialog(getActivity(), false, StringUtils.getString(R.string.monitor_order_closed_msg_tips), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshData();
                        }
                    });
                } else if (mViewModel.getCreateOrderModel().getTradeState().equals("SUCCESS")) {
                    //订单已支付
                    DialogUtil.showMessageDialog(getActivity(), false, StringUtils.getString(R.string.monitor_order_paided_msg_tips), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshData();
                        }
                    });
                } else if (mViewModel.getCreateOrderModel().getTradeState().equals("NOTPAY")
                        || mViewModel.getCreateOrderModel().getTradeState().equals("USERPAYING")) {
                    //微信支付
                    wxPay();
                }

            });
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.page = 1;
            loadData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mViewModel.page++;
            loadData();
        });
        loadData();
    }

    /**
     * Builds the payment request from the order the view model just created, so it must run only
     * after serviceFeePay has filled getCreateOrderModel.
     */
    private void wxPay() {
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = "YOUR_WECHAT_PARTNER_ID";
        request.prepayId = mViewModel.getCreateOrderModel().getPrepayid();
        request.nonceStr = mViewModel.getCreateOrderModel().getNoncestr();
        request.timeStamp = mViewModel.getCreateOrderModel().getWeChatTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = mViewModel.getCreateOrderModel().getSign();
        // The SDK returns extData with the payment response, which lets the result handler tell
        // payments started here from others.
        request.extData = EXT_DATA_AFTER_SALE_FRAGMENT;
        iwxapi.sendReq(request);
    }


    public static PersonalAfterSaleFragment newInstance(String status) {
        PersonalAfterSaleFragment fragment = new PersonalAfterSaleFragment();
        Bundle bundle = new Bundle();
        bundle.putString(STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void parseArguments() {
        if (getArguments() != null) {
            // A missing status falls back to an empty string rather than null.
            mViewModel.mStatus = getArguments().getString(STATUS, "");
        }
    }

    public void loadData() {
        mViewModel.getServiceListC(getActivity(), () -> {
            noDataTv.setVisibility(mViewModel.getmList().size() > 0 ? View.GONE : View.VISIBLE);
            mAdapter.notifyDataSetChanged();
            if (mViewModel.page == 1) {
                refreshLayout.finishRefresh();
            } else {
                // The list holds every page loaded so far. With a page size of 10, page 3 ending
                // at 30 items allows another load-more, while 25 items means there is no more
                // data.
                if (mViewModel.getmList().size() >= mViewModel.page * AppConstant.PAGE_SIZE_I) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }, () -> {
            if (mViewModel.page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                // Rolls back the increment from the load-more listener so the next pull retries
                // the same page.
                mViewModel.page--;
                refreshLayout.finishLoadMore(false);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        if (refresh) {
            refreshData();
        }
    }

    @Override
    public void onStop() {
        refresh = false;
        super.onStop();
    }

    public void refreshData() {
        mViewModel.page = 1;
        loadData();
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    /**
     * Returns the id stored at the last pay confirmation, or whatever the view model held before
     * any confirmation.
     */
    public String getServiceId() {
        return mViewModel.serviceId;
    }
}
