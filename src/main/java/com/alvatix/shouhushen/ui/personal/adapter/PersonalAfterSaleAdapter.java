/*
 * Renders after-sale service orders, reading both the records and the current tab state from the
 * PersonalAfterSaleViewModel held by BaseAdapter. Each bind picks the title by tab and fills order
 * number, status and machine type. The fee status decides whether an amount line and a pay button
 * appear. Pay taps go to the listener registered with setPayOnClickEventListener, which must be
 * set before a visible pay button is tapped.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.ui.personal.model.PersonalAfterSaleModel;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalAfterSaleViewModel;

public class PersonalAfterSaleAdapter extends BaseAdapter<PersonalAfterSaleAdapter.ViewHolder, PersonalAfterSaleViewModel> {

    public PersonalAfterSaleAdapter(PersonalAfterSaleViewModel model) {
        super(model);
    }

    @Override
    public PersonalAfterSaleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_recycle_item_after_sale, parent, false);
        return new PersonalAfterSaleAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull PersonalAfterSaleAdapter.ViewHolder holder, int position) {
        //列表第一条item额外留出顶部间距
        if (position == 0) {
            // All rows get 15dp sides and 10dp bottom; only the first row adds a 10dp top, so
            // every gap, including the one above the list, stays 10dp.
            holder.itemView.setPadding(ConvertUtils.dp2px(15), ConvertUtils.dp2px(10), ConvertUtils.dp2px(15), ConvertUtils.dp2px(10));
        } else {
            holder.itemView.setPadding(ConvertUtils.dp2px(15), ConvertUtils.dp2px(0), ConvertUtils.dp2px(15), ConvertUtils.dp2px(10));
        }
        PersonalAfterSaleModel.ResultBean.RecordsBean bean = mViewModel.getmList().get(position);
        // When the view model's status equals the first tab value the title shows the record's
        // description, otherwise the user's combo name.
        if (mViewModel.mStatus.equals(mViewModel.mTabTitleValue[0])) {
            holder.deviceNameTitleTv.setText(bean.getDescription());
        } else {
            holder.deviceNameTitleTv.setText(bean.getUserComboName());
        }
        // Set here for every row and again below when the row has machines; with no machines the
        // view is hidden anyway.
        holder.serialNumberTv.setText(bean.getMahcineTypeName());
        holder.orderStatusNameTv.setText(bean.getStatusName());
        holder.numbersTv.setText("服务单号：" + bean.getServiceSn());
        //设置支付金额
        holder.paymentAmountTv.setVisibility(View.GONE);
        // Both payment views start hidden because holders are reused, and a null fee status leaves
        // them that way.
        holder.payTv.setVisibility(View.GONE);
        if (bean.getFeeStatus() != null) {
            // "fee" shows the amount due with the pay button, "pay" shows the amount already paid
            // without it, and any other value shows neither.
            if (bean.getFeeStatus().equals("fee")) {
                holder.paymentAmountTv.setVisibility(View.VISIBLE);
                holder.paymentAmountTv.setText("需支付：" + bean.getDeductMoney());
            } else if (bean.getFeeStatus().equals("pay")) {
                holder.paymentAmountTv.setVisibility(View.VISIBLE);
                holder.paymentAmountTv.setText("已支付：" + bean.getDeductMoney());
            }
            //待支付
            holder.payTv.setVisibility(bean.getFeeStatus().equals("fee") ? View.VISIBLE : View.GONE);
        }
        // serviceStatusTv is hidden on every bind and never shown by this adapter.
        holder.serviceStatusTv.setVisibility(View.GONE);
        holder.serialNumberTitleTv.setVisibility(View.GONE);
        holder.serialNumberTv.setVisibility(View.GONE);
        // The serial row appears only for a positive machine count, and an empty or null type name
        // then shows as an empty string rather than stale text.
        if (bean.getMachineAmount() > 0) {
            holder.serialNumberTitleTv.setVisibility(View.VISIBLE);
            holder.serialNumberTv.setVisibility(View.VISIBLE);
            String serialNumber = TextUtils.isEmpty(bean.getMahcineTypeName()) ? "" : bean.getMahcineTypeName();
            holder.serialNumberTv.setText(serialNumber);
        }
        // The tag carries the bound position into the lambda, which passes the tapped view and
        // that position to the listener.
        holder.payTv.setTag(position);
        holder.payTv.setOnClickListener(v -> {
            OnPayClickEventListener.onItemEvent(v, (int) v.getTag());
        });
    }

    /**
     * Stays null until setPayOnClickEventListener is called.
     */
    private ItemEventListener OnPayClickEventListener;

    public void setPayOnClickEventListener(ItemEventListener OnPayClickEventListener) {
        this.OnPayClickEventListener = OnPayClickEventListener;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the view model's list, so that list must be non-null and
        // updated before the adapter is notified.
        return mViewModel.getmList().size();
    }

    class ViewHolder extends com.alvatix.shouhushen.base.BaseAdapter.ViewHolder {
        @BindView(R.id.numbers_tv)
        TextView numbersTv;
        @BindView(R.id.order_status_name_tv)
        TextView orderStatusNameTv;
        @BindView(R.id.device_name_title_tv)
        TextView deviceNameTitleTv;
        @BindView(R.id.serial_number_title_tv)
        TextView serialNumberTitleTv;
        @BindView(R.id.serial_number_tv)
        TextView serialNumberTv;
        @BindView(R.id.service_status_tv)
        TextView serviceStatusTv;
        @BindView(R.id.payment_amount_tv)
        TextView paymentAmountTv;
        @BindView(R.id.pay_tv)
        TextView payTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the eight annotated fields after the base holder has received the row.
            ButterKnife.bind(this, itemView);
        }
    }
}
