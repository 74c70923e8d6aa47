/*
 * Shows the view model's meal packages as rows, each with a count that the user lowers or raises
 * with the reduce and plus views. Counts live on the records inside the view model's list, so the
 * adapter keeps no row state of its own. Each tap changes the record, copies its id into its combo
 * id, then redraws every row, and the redraw recomputes the flow label from the new count.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.ui.personal.model.PersonalSharePromotionUseDialogModel;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalSharePromotionRecordViewModel;

public class PersonalSharePromotionUseDialogAdapter extends BaseAdapter<PersonalSharePromotionUseDialogAdapter.ViewHolder, PersonalSharePromotionRecordViewModel> {
    public PersonalSharePromotionUseDialogAdapter(PersonalSharePromotionRecordViewModel viewModel) {
        super(viewModel);
    }

    @NonNull
    @Override
    public PersonalSharePromotionUseDialogAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.personal_recview_item_share_promotion_use, parent, false);
        return new PersonalSharePromotionUseDialogAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PersonalSharePromotionUseDialogAdapter.ViewHolder holder, int position) {
        // Binding and getItemCount both read the same view model list, so that list must not
        // change size without the adapter being notified.
        PersonalSharePromotionUseDialogModel.ResultBean.RecordsBean recordsBean = mViewModel.getmMealList().get(position);
        holder.nameTv.setText(recordsBean.getName());
        // The row index is stored as a tag on both buttons, and the click handlers read it back,
        // so a tap acts on the row the view currently shows.
        holder.reduceTv.setTag(position);
        holder.plusTv.setTag(position);
        holder.mealNumTv.setText(recordsBean.getNumber()+"");
        // A count of zero hides the flow label. Otherwise, with integer award values, a count of
        // 3, award data 100 and award day 7 gives 300, then the unit, then "(21天)".
        if (recordsBean.getNumber() > 0){
            holder.flowTv.setVisibility(View.VISIBLE);
            holder.flowTv.setText(recordsBean.getNumber() * mViewModel.getMyUseFlowModel().getAwardData() + mViewModel.getMyUseFlowModel().getFlowUnit()
                    + "(" + recordsBean.getNumber() * mViewModel.getMyUseFlowModel().getAwardDay() + "天)");
        }else {
            holder.flowTv.setVisibility(View.GONE);
        }
        holder.reduceTv.setOnClickListener(v -> {
            int position1 = (int) v.getTag();
            int mealNumber = mViewModel.getmMealList().get(position1).getNumber();
            // Reduce stops at zero, so a count never goes negative. Plus has no upper bound.
            if (mealNumber > 0){
                mealNumber --;
            }
            mViewModel.getmMealList().get(position1).setNumber(mealNumber);
            // Every change, including a reduce at zero, copies the record's id into its combo id,
            // so any record the user has touched carries one.
            mViewModel.getmMealList().get(position1).setComboId(mViewModel.getmMealList().get(position1).getId());
            // Rebinds all rows, so the count text, flow label and button tags are all refreshed
            // from the updated records.
            notifyDataSetChanged();
        });
        holder.plusTv.setOnClickListener(v -> {
            int position12 = (int) v.getTag();
            int mealNumber = mViewModel.getmMealList().get(position12).getNumber();
            mealNumber ++;
            mViewModel.getmMealList().get(position12).setNumber(mealNumber);
            mViewModel.getmMealList().get(position12).setComboId(mViewModel.getmMealList().get(position12).getId());
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mViewModel.getmMealList().size();
    }

    private void upData(){

    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, using the ids given in the
     * annotations.
     */
    public class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.reduce_tv)
        TextView reduceTv;
        @BindView(R.id.meal_num_tv)
        TextView mealNumTv;
        @BindView(R.id.plus_tv)
        TextView plusTv;
        @BindView(R.id.flow_tv)
        TextView flowTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
