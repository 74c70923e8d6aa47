/*
 * Shows the user's orders as RecyclerView cards backed by the list held in
 * PersonalMyOrderFragmentViewModel. onCreateViewHolder inflates one order card, and the ViewHolder
 * binds its widgets. onBindViewHolder fills them from the record at that position in the view
 * model's list, and getItemCount sizes the list from the same list. The pay and cancel buttons
 * appear according to each record's flags and forward clicks, with the row position, to listeners
 * the owner registers through the two setters.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.ui.personal.model.PersonalMyOrderModel;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalMyOrderFragmentViewModel;

public class PersonalMyOrderAdapter extends BaseAdapter<PersonalMyOrderAdapter.ViewHolder, PersonalMyOrderFragmentViewModel> {
    /**
     * Receives cancel-button clicks. The lambda reads this field when the click happens, so it
     * must be set before any cancel button can be tapped, though setting it after binding still
     * works.
     */
    private ItemEventListener onCancelEventListener;
    /**
     * Receives pay-button clicks, under the same timing rule as the cancel listener.
     */
    private ItemEventListener onPayEventListener;

    public PersonalMyOrderAdapter(PersonalMyOrderFragmentViewModel mViewModel) {
        super(mViewModel);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout's own layout params are applied.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.personal_recycle_item_order, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads straight from the view model's list, so that list must only change together with a
        // matching adapter notify, or position can fall outside it.
        PersonalMyOrderModel.ResultBean.RecordsBean model = mViewModel.getmList().get(position);

        // Only the first card gets top padding. For example, the first card has 15dp on top and
        // later cards have 0dp, and each has 10dp below, so cards sit 10dp apart with 15dp above
        // the first. Both branches set all four sides because holders are recycled across
        // positions.
        if (position == 0) {
            holder.itemView.setPadding(ConvertUtils.dp2px(15f), ConvertUtils.dp2px(15f), ConvertUtils.dp2px(15f), ConvertUtils.dp2px(10f));

        } else {
            holder.itemView.setPadding(ConvertUtils.dp2px(15f), ConvertUtils.dp2px(0f), ConvertUtils.dp2px(15f), ConvertUtils.dp2px(10f));

        }
        holder.numbersTv.setText(model.getComboNameAndTypeText());
        holder.nameTv.setText(model.getTitle());
        holder.numTv.setText(model.getMachineTypeName());
        // The machine type value and its title hide together when the name is null or empty, so
        // the row collapses instead of showing an empty label.
        holder.numTv.setVisibility(TextUtils.isEmpty(model.getMachineTypeName())?View.GONE:View.VISIBLE);
        holder.numTitleTv.setVisibility(TextUtils.isEmpty(model.getMachineTypeName())?View.GONE:View.VISIBLE);

        holder.mealTv.setText(model.getComboName());
        holder.orderStatusNameTv.setText(model.getStatusText());
        holder.actualAmountTv.setText("实际支付：" + model.getPayAmount() + "元");
        // The coupon part is appended only for a positive coupon amount. For example, a coupon of
        // 5 adds 优惠券减免5元 after the traffic and deposit amounts.
        if (model.getCouponAmount() > 0) {
            holder.amountDetailTv.setText("流量：" + model.getComboMoney() + "元，押金：" + model.getCashPledge()
                    + "元，优惠券减免" + model.getCouponAmount() + "元");
        } else {
            holder.amountDetailTv.setText("流量：" + model.getComboMoney() + "元，押金：" + model.getCashPledge() + "元");

        }
        holder.payTv.setVisibility(model.isIzPayButton() ? View.VISIBLE : View.GONE);
        holder.cancelTv.setVisibility(model.isIzCancelButton() ? View.VISIBLE : View.GONE);
        // The tag holds the position, but the click lambdas pass the captured position. Either
        // way, the value reported is the one from this holder's latest bind.
        holder.cancelTv.setTag(position);
        holder.cancelTv.setOnClickListener(v -> onCancelEventListener.onItemEvent(v, position));
        holder.payTv.setTag(position);
        holder.payTv.setOnClickListener(v -> onPayEventListener.onItemEvent(v, position));
    }

    /**
     * 订单状态字体颜色
     *
     * @param orderStatus 状态
     */
    private void setOrderStatusColor(int orderStatus, ViewHolder vh) {
        switch (orderStatus) {
            case 1:
            case 2:
            case 3:
                vh.orderStatusNameTv.
                        setTextColor(vh.itemView.getContext().getResources().getColor(R.color.common_main_color));
                break;
            case 4:
            case 5:
            case 6:
                vh.orderStatusNameTv.
                        setTextColor(vh.itemView.getContext().getResources().getColor(R.color.common_text_gray_color));
                break;
        }
    }

    public void setOnCancelEventListener(ItemEventListener onCancelEventListener) {
        this.onCancelEventListener = onCancelEventListener;
    }

    public void setOnPayEventListener(ItemEventListener onPayEventListener) {
        this.onPayEventListener = onPayEventListener;
    }

    @Override
    public int getItemCount() {
        // Sized from the same view model list that onBindViewHolder indexes into.
        return mViewModel.getmList().size();
    }

    /**
     * Row holder whose annotated fields are filled by ButterKnife.bind in the constructor. The
     * fields are package-visible because the binding class assigns them directly.
     */
    class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.numbers_tv)
        TextView numbersTv;
        @BindView(R.id.order_status_name_tv)
        TextView orderStatusNameTv;
        @BindView(R.id.numbers_view)
        View numbersView;
        @BindView(R.id.img_left)
        ImageView imgLeft;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.num_title_tv)
        TextView numTitleTv;
        @BindView(R.id.num_tv)
        TextView numTv;
        @BindView(R.id.meal_title_tv)
        TextView mealTitleTv;
        @BindView(R.id.meal_tv)
        TextView mealTv;
        @BindView(R.id.actual_amount_tv)
        TextView actualAmountTv;
        @BindView(R.id.amount_detail_tv)
        TextView amountDetailTv;
        @BindView(R.id.pay_tv)
        TextView payTv;
        @BindView(R.id.cancel_tv)
        TextView cancelTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
