/*
 * Shows the meal list of the scan-code view model as dialog rows, each with the meal name and a
 * bound-over-total machine count. The meal whose id equals the view model's public
 * mCurrSelectedMealId is highlighted. Selection lives only in that field: changing it and
 * notifying the adapter recolors the rows when they rebind. Row count and every bound item come
 * from getMealList.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.ui.personal.model.PersonalDeviceScanCodeMealModel;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalDeviceScanCodeListViewModel;

public class PersonalScanCodeSelectMealDialogAdapter extends BaseAdapter<PersonalScanCodeSelectMealDialogAdapter.ViewHolder,PersonalDeviceScanCodeListViewModel> {

    private String mDialogType;

    public PersonalScanCodeSelectMealDialogAdapter(PersonalDeviceScanCodeListViewModel viewModel,String dialogType) {
        super(viewModel);
        mDialogType = dialogType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_recview_item_scan_code_select_meal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // equals is called on the meal's id, so each meal must carry a non-null id. A null
        // mCurrSelectedMealId simply leaves every row unselected.
        boolean isSelected= mViewModel.getMealList().get(position).getId().equals(mViewModel.mCurrSelectedMealId);

        holder.nameTv.setText(mViewModel.getMealList().get(position).getName());
        // String concatenation joins the two amounts, so a meal with 3 of 10 machines bound shows
        // "3/10".
        holder.numTv.setText(mViewModel.getMealList().get(position).getBindMachineAmount()+"/"+mViewModel.getMealList().get(position).getMachineAmount());
        //设置选中状态
        int mColor=isSelected? ContextCompat.getColor(holder.itemView.getContext(),R.color.common_yellow_color) : ContextCompat.getColor(holder.itemView.getContext(),R.color.common_text_default_color);
        // Only the name's color changes with selection. Because every bind sets it, a recycled row
        // cannot keep a stale highlight.
        holder.nameTv.setTextColor(mColor);
    }

    @Override
    public int getItemCount() {
        return mViewModel.getMealList().size();
    }

    public class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.numTv)
        TextView numTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
