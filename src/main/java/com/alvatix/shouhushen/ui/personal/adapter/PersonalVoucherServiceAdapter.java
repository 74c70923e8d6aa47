/*
 * Shows the service vouchers as a list, one row per record in the view model's list. Each row
 * shows the description, the amount with no decimals, the user name and a time. It also has a use
 * button that reports the row's position to a listener set from outside. The button is shown only
 * while the view model's status equals its first tab value.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.ui.personal.model.PersonalVoucherServiceListModel;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalVoucherServiceListViewModel;
import com.alvatix.shouhushen.util.ShsCalculationUtils;

/**
 * 服务代金券列表
 */

public class PersonalVoucherServiceAdapter extends BaseAdapter<PersonalVoucherServiceAdapter.ViewHolder, PersonalVoucherServiceListViewModel> {

    /**
     * The listener must be set through setOnUseEventListener before any use button is tapped,
     * because the click handler calls it without a null check.
     */
    private ItemEventListener onUseEventListener;

    public PersonalVoucherServiceAdapter(PersonalVoucherServiceListViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_recycle_item_voucher_service_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows and the item count both come from mViewModel.getmList(), so the position always
        // indexes that list.
        PersonalVoucherServiceListModel.ResultBean.RecordsBean bean = mViewModel.getmList().get(position);
        // The first row gets 15dp of top padding and the others get none. Both branches set
        // padding so a reused holder never keeps the first row's top gap.
        if (position == 0) {
            holder.itemView.setPadding(ConvertUtils.dp2px(15), ConvertUtils.dp2px(15), ConvertUtils.dp2px(15), ConvertUtils.dp2px(10));
        } else {
            holder.itemView.setPadding(ConvertUtils.dp2px(15), ConvertUtils.dp2px(0), ConvertUtils.dp2px(15), ConvertUtils.dp2px(10));
        }
        holder.nameTv.setText(bean.getFullDescribe());
        // The leading empty string turns the formatted amount into text for setText.
        holder.amountTv.setText("" + ShsCalculationUtils.keep0decimal(bean.getMoney()));
        // String concatenation turns a null consume name into the text "null" rather than
        // throwing.
        holder.useNameTv.setText("" + bean.getConsumeName());
        holder.endTimeTv.setText(bean.getBuyTime());
        // The tag stores the position, and the click lambda captures the same position for the
        // listener call.
        holder.useTv.setTag(position);
        holder.useTv.setOnClickListener(view -> onUseEventListener.onItemEvent(view, position));

        // mStatus must be non-null. The use button is shown only on the first tab's status, and
        // both branches set the visibility because holders are reused.
        if (mViewModel.mStatus.equals(mViewModel.mTabValue[0])) {
            holder.useTv.setVisibility(View.VISIBLE);
        } else {
            holder.useTv.setVisibility(View.GONE);
        }

    }

    public void setOnUseEventListener(ItemEventListener onUseEventListener) {
        this.onUseEventListener = onUseEventListener;
    }

    @Override
    public int getItemCount() {
        return mViewModel.getmList().size();
    }


    /**
     * The five view fields are filled by ButterKnife.bind in the constructor.
     */
    class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.use_name_tv)
        TextView useNameTv;
        @BindView(R.id.end_time_tv)
        TextView endTimeTv;
        @BindView(R.id.use_tv)
        TextView useTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
