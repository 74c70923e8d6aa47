/*
 * Shows the view model's vouchers as rows: the type name, the description, the amount rounded by
 * keep0decimal, the usage tips, the end time, a status stamp and a use button. Each voucher's use
 * status chooses its stamp in setStatusImg and decides whether the use button appears. Taps on the
 * button go to the listener given to setOnUseEventListener, which has to be set before any row is
 * tapped.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.ui.personal.model.PersonalVoucherModel;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalVoucherFragmentViewModel;
import com.alvatix.shouhushen.util.ShsCalculationUtils;

public class PersonalVoucherAdapter extends BaseAdapter<PersonalVoucherAdapter.ViewHolder, PersonalVoucherFragmentViewModel> {
    /**
     * Receives the tapped use view and the row position.
     */
    private ItemEventListener onUseEventListener;
    public PersonalVoucherAdapter(PersonalVoucherFragmentViewModel viewModel) {
        super(viewModel);
    }

    @NonNull
    @Override
    public PersonalVoucherAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.personal_recycle_item_voucher, parent, false);
        return new PersonalVoucherAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PersonalVoucherAdapter.ViewHolder holder, int position) {
        PersonalVoucherModel.ResultBean.RecordsBean recordsBean = mViewModel.getmList().get(position);
        // The first row gets 15dp of top padding and later rows 0dp. Left and right are 15dp and
        // the bottom is 10dp. Both branches run, so recycled holders are reset.
        if (position == 0){
            holder.itemView.setPadding(ConvertUtils.dp2px(15), ConvertUtils.dp2px(15), ConvertUtils.dp2px(15), ConvertUtils.dp2px(10));
        }else {
            holder.itemView.setPadding(ConvertUtils.dp2px(15), ConvertUtils.dp2px(0), ConvertUtils.dp2px(15), ConvertUtils.dp2px(10));
        }

        holder.numbersTv.setText(recordsBean.getTypeName());//体验券||消费券
        holder.nameTv.setText(recordsBean.getFullDescribe());
        // The money value passes through keep0decimal before it is turned into text.
        holder.amountTv.setText(ShsCalculationUtils.keep0decimal(recordsBean.getMoney()) + "");//卡券金额
        holder.skillsTv.setText(recordsBean.getUseSkills());//券的使用技巧
        holder.endTimeTv.setText(recordsBean.getEndTime());//过期时间
        setStatusImg(recordsBean.getUseStatus(), holder);

        holder.useTv.setTag(position);
        // The listener gets the position captured when this row was bound.
        holder.useTv.setOnClickListener(v -> {
            onUseEventListener.onItemEvent(v, position);
        });

        // Only the toBeUsed status shows the use button. Every other status hides it. The status
        // must not be null, because equals is called on it.
        if (recordsBean.getUseStatus().equals(PersonalVoucherAdapter.STATUS_TO_BE_USED)){
            holder.useTv.setVisibility(View.VISIBLE);
        }else {
            holder.useTv.setVisibility(View.GONE);
        }
    }

    private void setStatusImg(String useStatus, ViewHolder holder) {
        // Made visible first, so that a holder recycled from a toBeUsed row, where the stamp was
        // hidden, shows its stamp again.
        holder.statusIv.setVisibility(View.VISIBLE);
        switch (useStatus){
            case STATUS_OVERDUE:
                holder.statusIv.setImageResource(R.mipmap.ic_voucher_be_overdue);
                break;
            case STATUS_TO_BE_USED:
                // INVISIBLE rather than GONE keeps the stamp's space, so the row layout does not
                // shift.
                holder.statusIv.setVisibility(View.INVISIBLE);
                break;
            case STATUS_USED:
                holder.statusIv.setImageResource(R.mipmap.ic_voucher_used);
                break;
            // The plain and B audit statuses share the under-review stamp, and the two failure
            // statuses below share the failed stamp.
            case STATUS_AUDIT:
            case STATUS_AUDIT_B:
                holder.statusIv.setImageResource(R.mipmap.ic_voucher_under_review);
                break;
            case STATUS_AUDIT_FAILURE:
            case STATUS_AUDIT_FAILURE_B:
                holder.statusIv.setImageResource(R.mipmap.ic_voucher_failed);
                break;
        }
    }

    public void setOnUseEventListener(ItemEventListener onUseEventListener) {
        this.onUseEventListener = onUseEventListener;
    }

    @Override
    public int getItemCount() {
        return mViewModel.getmList().size();
    }


    class ViewHolder extends BaseAdapter.ViewHolder{
        @BindView(R.id.numbers_tv)
        TextView numbersTv;
        @BindView(R.id.status_name_tv)
        TextView statusNameTv;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.skills_tv)
        TextView skillsTv;
        @BindView(R.id.end_time_tv)
        TextView endTimeTv;
        @BindView(R.id.use_tv)
        TextView useTv;
        @BindView(R.id.status_iv)
        ImageView statusIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * These strings are matched against each record's use status. They also serve as switch case
     * labels in setStatusImg, so they must stay compile-time constants.
     */
    public final static String STATUS_AUDIT ="audit";//待使用[待审核]
    public final static String STATUS_AUDIT_FAILURE ="auditFailure";//待使用[待审核][审核失败]
    public final static String STATUS_TO_BE_USED ="toBeUsed";//待使用[已审核][审核成功]
    public final static String STATUS_USED ="used";//已使用
    public final static String STATUS_OVERDUE ="overdue";//已过期

    public final static String STATUS_AUDIT_B ="auditB";// 商家
    public final static String STATUS_AUDIT_FAILURE_B ="auditFailureB";// 商家
}
