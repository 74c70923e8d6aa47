/*
 * Shows the view model's coupon list as rows, each with the award amount. Use and renew buttons
 * appear on a row only while the view model's status is "0". Taps on either button go to one
 * listener set by the caller, which gets the row position and TYPE_COUPON_USE or TYPE_COUPON_RENEW
 * to tell the two apart. The list and the status are read from the shared view model on every bind
 * and count.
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
import com.alvatix.shouhushen.ui.personal.model.PersonalCouponJuanModel;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalCouponJuanFragmentViewModel;

public class PersonalCouponJuanAdapter extends BaseAdapter<PersonalCouponJuanAdapter.ViewHolder, PersonalCouponJuanFragmentViewModel> {

    public static final int TYPE_COUPON_RENEW = 1;
    public static final int TYPE_COUPON_USE = 2;
    /**
     * One listener shared by every row's two buttons, set through setOnButtonOnClickListener.
     */
    private OnButtonOnClickListener onButtonOnClickListener;

    public PersonalCouponJuanAdapter(PersonalCouponJuanFragmentViewModel mViewModel) {
        super(mViewModel);
    }

    @Override
    public PersonalCouponJuanAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_recycle_item_coupon_juan, parent, false);
        return new PersonalCouponJuanAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PersonalCouponJuanAdapter.ViewHolder holder, int position) {
        PersonalCouponJuanModel.ResultBean resultBean = mViewModel.getmList().get(position);
        // Only the first row gets top padding, so the list starts with a 15 dp gap. Later rows are
        // spaced by each row's 10 dp bottom padding. On a density-2.0 screen, 15 dp becomes 30 px.
        if (position == 0) {
            holder.itemView.setPadding(ConvertUtils.dp2px(15), ConvertUtils.dp2px(15), ConvertUtils.dp2px(15), ConvertUtils.dp2px(10));
        } else {
            holder.itemView.setPadding(ConvertUtils.dp2px(15), ConvertUtils.dp2px(0), ConvertUtils.dp2px(15), ConvertUtils.dp2px(10));
        }

        // Both branches set visibility because rows are recycled. Setting it in only one branch
        // would leave a reused row showing buttons from an earlier bind.
        if (mViewModel.mStatus.equals("0")) {
            holder.useTv.setVisibility(View.VISIBLE);
            holder.renewTv.setVisibility(View.VISIBLE);
        } else {
            holder.useTv.setVisibility(View.GONE);
            holder.renewTv.setVisibility(View.GONE);
        }

        // Concatenating with "" makes the amount a String, so setText never receives a number that
        // it would treat as a resource id.
        holder.amountTv.setText(resultBean.getAwardMoney() + "");

        // The click handlers read the position back from the tag, which is rewritten on every
        // bind, so a recycled row reports the position it was last bound to. The cast unboxes the
        // stored Integer.
        holder.useTv.setTag(position);
        holder.useTv.setOnClickListener(v -> onButtonOnClickListener.onClick(v, (int) v.getTag(), TYPE_COUPON_USE));

        holder.renewTv.setTag(position);
        holder.renewTv.setOnClickListener(v -> onButtonOnClickListener.onClick(v, (int) v.getTag(), TYPE_COUPON_RENEW));
    }

    public void setOnButtonOnClickListener(OnButtonOnClickListener onButtonOnClickListener) {
        this.onButtonOnClickListener = onButtonOnClickListener;
    }

    @Override
    public int getItemCount() {
        return mViewModel.getmList().size();
    }

    class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.use_tv)
        TextView useTv;
        @BindView(R.id.renew_tv)
        TextView renewTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped view, its row position and one of the TYPE_ constants.
     */
    public interface OnButtonOnClickListener {
        void onClick(View view, int postion, int type);
    }
}
