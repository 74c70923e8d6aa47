/*
 * Shows a paged, pull-to-refresh list of the user's orders for the status passed in the arguments,
 * with per-row open-details, cancel and pay actions. The view model holds the list, the page
 * counter and the latest order-check result, and the adapter and the load callbacks all read those
 * directly. Paying runs pay-mode dialog, then checkPaidStatus, then a branch on trade state, and
 * only NOTPAY or USERPAYING go on to the WeChat pay request. A host can set the refresh flag so
 * that the next onResume reloads page one.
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
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.common.DialogUtil;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.ui.monitor.dialog.MonitorPurchasePayModeDialogFragment;
import com.alvatix.shouhushen.ui.monitor.model.CommonCreateOrderModel;
import com.alvatix.shouhushen.ui.personal.adapter.PersonalMyOrderAdapter;
import com.alvatix.shouhushen.ui.personal.model.PayMode;
import com.alvatix.shouhushen.ui.personal.model.PersonalMyOrderModel;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalMyOrderFragmentViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PersonalMyOrderFragment extends BaseFragment<PersonalMyOrderFragmentViewModel> {

    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private PersonalMyOrderAdapter mAdapter;

    private MonitorPurchasePayModeDialogFragment mDialog;
    private IWXAPI iwxapi;
    /**
     * Set through setRefresh, read in onResume and cleared in onStop, so a flag set before the
     * fragment resumes triggers one reload.
     */
    private boolean refresh;
    public static final String EXT_DATA_TYPE_MY_ORDER_DETAILS = "ext_data_type_my_order_details";
    public static final String EXT_DATA_TYPE_MY_ORDER_FRAGMENT = "ext_data_type_my_order_fragment";
    public static final String STATUS = "status";

    /**
     * The status goes into the arguments under STATUS, and parseArguments reads it back with a
     * default of 0.
     */
    public static PersonalMyOrderFragment newInstance(int status) {
        PersonalMyOrderFragment personalMyOrderFragment = new PersonalMyOrderFragment();
        Bundle args = new Bundle();
        args.putInt(STATUS, status);
        personalMyOrderFragment.setArguments(args);
        return personalMyOrderFragment;
    }

    @Override
    protected PersonalMyOrderFragmentViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalMyOrderFragmentViewModel.class);
    }

    @Override
    protected void initView() {
        // This must run before loadData(true) at the end of initView, so that mStatus is set
        // before the first request.
        parseArguments();

        iwxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");

        mDialog = new MonitorPurchasePayModeDialogFragment();

        mAdapter = new PersonalMyOrderAdapter(mViewModel);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);

        // The clicked position indexes straight into the view model's list, so adapter positions
        // must stay in step with that list; 25 is the request code for the details screen.
        mAdapter.setOnClickListener((view, integer) -> {
            ARouter.getInstance().build("/personal/PersonalMyOrderDetailsActivity")
                    .withString("mId", mViewModel.getmList().get(integer).getId())
                    .navigation(getActivity(), 25, mLoginNavCallbackImpl);
        });

        mAdapter.setOnCancelEventListener(new BaseAdapter.ItemEventListener() {
            @Override
            public void onItemEvent(View view, Integer position) {
                DialogUtil.showMessageDialog(getActivity(), "是否取消订单",new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position captured when the dialog opened is reused on success, so
                        // the row removed is the one that was tapped.
                        mViewModel.cancelOrder(getActivity(),mViewModel.getmList().get(position).getId(),new BaseViewModel.BaseSuccessListener() {
                            @Override
                            public void success() {
                                mViewModel.getmList().remove(position.intValue());
                                mAdapter.notifyItemRemoved(position);
                                // Rows after the removed one are rebound so they see their new
                                // positions; for example, with 5 rows and index 1 removed, this
                                // notifies 4 rows starting at 1.
                                mAdapter.notifyItemRangeChanged(position,mViewModel.getmList().size());
                            }
                        });
                    }
                });
            }
        });

        mAdapter.setOnPayEventListener(new BaseAdapter.ItemEventListener() {
            @Override
            public void onItemEvent(View view, Integer integer) {
                PersonalMyOrderModel.ResultBean.RecordsBean bean = mViewModel.getmList().get(integer);
                // The amount is turned into a string by concatenation; the order number and amount
                // fill the dialog before it is shown.
                mDialog.initData(bean.getOrderSn(),bean.getPayAmount()+"",0);
                mDialog.show(getActivity().getSupportFragmentManager(), "tag");
            }
        });

        //支付
        mDialog.setOnConfirmPayClickListener(new MonitorPurchasePayModeDialogFragment.OnConfirmPayClickListener() {
            @Override
            public void onViewClick(PayMode payMode, String orderSn) {
                mDialog.dismiss();
                // The order is checked again before paying, and on success the branches below read
                // the check result from the view model's create-order model.
                mViewModel.checkPaidStatus(getActivity(), orderSn, new BaseViewModel.BaseSuccessListener() {
                    @Override
                    public void success() {

                        // The chosen pay mode's amount is stored on the model before the state is
                        // tested.
                        mViewModel.getCreateOrderModel().setCostTotal(payMode.getPaymentAmount());
                        // CLOSED and SUCCESS each show a message dialog whose confirm reloads page
                        // one, and any state other than the four tested does nothing.
                        if (mViewModel.getCreateOrderModel().getTradeState().equals("CLOSED")) {
                            DialogUtil.showMessageDialog(getActivity(), false, StringUtils.getString(R.string.monitor_order_closed_msg_tips), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    refreshData();
                                }
                            });
                        } else if (mViewModel.getCreateOrderModel().getTradeState().equals("SUCCESS")) {
                            DialogUtil.showMessageDialog(getActivity(), false, StringUtils.getString(R.string.monitor_order_paided_msg_tips), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    refreshData();
                                }
                            });
                        } else if (mViewModel.getCreateOrderModel().getTradeState().equals("NOTPAY")
                                || mViewModel.getCreateOrderModel().getTradeState().equals("USERPAYING")) {
                            //拉起wxpay
                            wxPay();
                        }
                    }
                });
            }
        });



        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before loading; the failure callback in loadData steps it back,
            // so a retry asks for the same page.
            mViewModel.page++;
            loadData(false);
        });

        // Only this first load passes true; refreshData and load-more pass false.
        loadData(true);
    }

    /**
     * Builds the pay request from the prepay id, nonce, timestamp and sign that checkPaidStatus
     * left on the model, so it is only called after that check succeeds.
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
        // Tags the request with this fragment's constant rather than the details one.
        request.extData = EXT_DATA_TYPE_MY_ORDER_FRAGMENT;
        iwxapi.sendReq(request);
    }

    private void parseArguments() {
        if (getArguments()!=null){
            mViewModel.mStatus = getArguments().getInt(STATUS,0);

        }
    }

    /**
     * On success, the empty-text view shows when the list is empty, and page 1 ends a refresh; for
     * a later page, a list shorter than page times PAGE_SIZE_I means the last page has been
     * reached, so with a page size of 10, 27 items on page 3 gives 27 < 30 and stops load-more.
     */
    public void loadData(boolean isFirst){
        mViewModel.getMyOrder(getActivity(),isFirst,() -> {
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
        },() -> {

            // On failure, page 1 marks the refresh as failed, while a later page is rolled back by
            // one so the counter still matches the data that is held.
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
        return R.layout.common_layout_recycler_view;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (refresh){
            refreshData();
        }
    }

    @Override
    public void onStop() {
        refresh = false;
        super.onStop();
    }

    public boolean isRefresh() {
        return refresh;
    }

    /**
     * Resetting to page 1 makes the success callback end the refresh rather than a load-more.
     */
    public void refreshData(){
        mViewModel.page = 1;
        loadData(false);
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }


    /**
     * Gives outside callers the result of the latest order check.
     */
    public CommonCreateOrderModel.ResultBean getCreateOrderModel(){
        return mViewModel.getCreateOrderModel();
    }
}
