/*
 * Lists flow package purchase records as a timeline of rows: each row shows a record's name, order
 * number, start time, end time and creation time. The connecting top and bottom lines are hidden
 * at the two ends of the list. Rows come from the view model's list, which getItemCount and
 * onBindViewHolder both read, so that list must not change size without notifying the adapter.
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
import com.alvatix.shouhushen.ui.personal.model.PersonalFlowBuyDetailsMode;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalFlowBuyDetailsViewModel;

/**
 * 个人管理：全部明细（流量套餐）
 */

public class PersonalFlowBuyDetailsAdapter extends BaseAdapter<PersonalFlowBuyDetailsAdapter.ViewHolder, PersonalFlowBuyDetailsViewModel> {

    public PersonalFlowBuyDetailsAdapter(PersonalFlowBuyDetailsViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public PersonalFlowBuyDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.personal_recycle_item_flow_buy_details, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PersonalFlowBuyDetailsAdapter.ViewHolder viewHolder, int i) {
        // Fetched by position i, which ranges over 0 to getItemCount() - 1 of the same list.
        PersonalFlowBuyDetailsMode.ResultBean.RecordsBean recordsBean=mViewModel.getmList().get(i);
        // First row: 20dp top padding and no top line, since nothing comes before it; every other
        // row resets both because holders are recycled.
        if (i == 0) {
            viewHolder.itemView.setPadding(ConvertUtils.dp2px(0), ConvertUtils.dp2px(20f), ConvertUtils.dp2px(0), ConvertUtils.dp2px(0));
            viewHolder.topLineView.setVisibility(View.GONE);
        } else {
            viewHolder.itemView.setPadding(ConvertUtils.dp2px(0), ConvertUtils.dp2px(0), ConvertUtils.dp2px(0), ConvertUtils.dp2px(0));
            viewHolder.topLineView.setVisibility(View.VISIBLE);
        }

        // The last row uses INVISIBLE rather than GONE, so the line's space stays and the row
        // height matches the others; with a single item both lines are hidden.
        if (getItemCount() - 1 == i) {
            viewHolder.bottomLineView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.bottomLineView.setVisibility(View.VISIBLE);
        }

        viewHolder.mealTv.setText(recordsBean.getName());
        viewHolder.numbersTv.setText(recordsBean.getOrderNumber());
        viewHolder.startTimeTv.setText(recordsBean.getStartTime());
        viewHolder.endTime_tv.setText(recordsBean.getEndTime());
        viewHolder.processTv.setText(recordsBean.getCreateTime());
    }

    @Override
    public int getItemCount() {
        return mViewModel.getmList().size();
    }

    class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.top_line_view)
        View topLineView;
        @BindView(R.id.bottom_line_view)
        View bottomLineView;
        @BindView(R.id.meal_tv)
        TextView mealTv;
        @BindView(R.id.numbers_tv)
        TextView numbersTv;
        @BindView(R.id.start_time_tv)
        TextView startTimeTv;
        @BindView(R.id.end_time_tv)
        TextView endTime_tv;
        @BindView(R.id.process_tv)
        TextView processTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
