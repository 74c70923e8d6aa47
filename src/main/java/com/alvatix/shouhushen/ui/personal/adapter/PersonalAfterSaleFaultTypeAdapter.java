/*
 * Lists fault types as selectable chips whose data and selection both live in a
 * PersonalAfterSaleApplyViewModel. The item count and each row's text come from the view model's
 * fault-type list. mSelectPosition decides which single row is drawn orange, and the rest are
 * gray. The adapter keeps no state of its own, so changing the selection means updating
 * mSelectPosition and refreshing the adapter.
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
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalAfterSaleApplyViewModel;

public class PersonalAfterSaleFaultTypeAdapter
        extends BaseAdapter<PersonalAfterSaleFaultTypeAdapter.ViewHolder, PersonalAfterSaleApplyViewModel> {

    public PersonalAfterSaleFaultTypeAdapter(PersonalAfterSaleApplyViewModel model) {
        super(model);
    }

    @Override
    public PersonalAfterSaleFaultTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same item layout as PersonalApplyReturnAdapter; only the list it reads differs.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_recycler_item_apply_return, parent, false);
        return new PersonalAfterSaleFaultTypeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PersonalAfterSaleFaultTypeAdapter.ViewHolder holder, int position) {
        CommonCategoryModel.ResultBean resultBean = mViewModel.getFaultTypeList().get(position);
        // Both branches set text color and background, so a recycled chip drops its old highlight;
        // a selection index outside the list highlights nothing.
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
        // The view model's fault-type list must be non-null, since its size is read directly.
        return mViewModel.getFaultTypeList().size();
    }

    class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;

        public ViewHolder(View itemView) {
            // The row is handed to the base ViewHolder; nameTv must be bound before
            // onBindViewHolder reads it.
            super(itemView);
        }
    }
}
