/*
 * Lists return types as single-choice chips driven entirely by a PersonalApplyReturnViewModel. The
 * count and the text come from its return-type list. Its mSelectPosition marks the one chip drawn
 * orange, and all others are gray. Selection changes happen in the view model and appear after the
 * adapter is refreshed.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.common.CommonCategoryModel;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalApplyReturnViewModel;

public class PersonalApplyReturnAdapter extends BaseAdapter<PersonalApplyReturnAdapter.ViewHolder, PersonalApplyReturnViewModel> {

    public PersonalApplyReturnAdapter(PersonalApplyReturnViewModel model) {
        super(model);
    }

    @Override
    public PersonalApplyReturnAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Shares the item layout with the fault-type adapter, so both chip lists look alike.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_recycler_item_apply_return, parent, false);
        return new PersonalApplyReturnAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PersonalApplyReturnAdapter.ViewHolder holder, int position) {
        CommonCategoryModel.ResultBean resultBean = mViewModel.getReturnTypeList().get(position);
        // Both branches set color and background, which keeps recycled chips from showing a stale
        // highlight.
        if (mViewModel.mSelectPosition == position) {
            holder.nameTv.setTextColor(holder.itemView.getResources().getColor(R.color.common_auxiliary_orange_color));
            holder.nameTv.setBackground(holder.itemView.getResources().getDrawable(R.drawable.common_shape_orange_bg_four));
        } else {
            holder.nameTv.setTextColor(holder.itemView.getResources().getColor(R.color.common_text_gray_color));
            holder.nameTv.setBackground(holder.itemView.getResources().getDrawable(R.drawable.common_shape_gray_bg_four));
        }
        holder.nameTv.setText(resultBean.getText());
    }

    @Override
    public int getItemCount() {
        // The view model's list must be non-null, since its size is read directly.
        return mViewModel.getReturnTypeList().size();
    }

    class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;

        public ViewHolder(View itemView) {
            // This constructor only passes the row to the base ViewHolder; nameTv must be bound
            // before onBindViewHolder uses it.
            super(itemView);
        }
    }
}
