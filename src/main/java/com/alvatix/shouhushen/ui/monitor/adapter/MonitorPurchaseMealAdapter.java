/*
 * Lists purchasable meals from the view model's meal list, one row per entry, with name, data
 * amount, a deposit icon and a selected or unselected background. Selection is read from the view
 * model's selectMealPosition on each bind. A moved selection therefore shows only after the old
 * and new rows are rebound.
 */
package com.alvatix.shouhushen.ui.monitor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.ui.monitor.model.MonitorPurchaseMealDetailsModel;
import com.alvatix.shouhushen.ui.monitor.viewmodel.MonitorPurchaseViewModel;

public class MonitorPurchaseMealAdapter extends BaseAdapter<MonitorPurchaseMealAdapter.ViewHolder, MonitorPurchaseViewModel> {

    public MonitorPurchaseMealAdapter(MonitorPurchaseViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.monitor_recycler_item_purchase_meal, parent, false);
        return new MonitorPurchaseMealAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        MonitorPurchaseMealDetailsModel.ResultBean.ComboListBean comboListBean=mViewModel.getMealList().get(i);
        viewHolder.nameTv.setText(comboListBean.getName());
        viewHolder.dataQuantityTv.setText(comboListBean.getDataQuantityText());
        // The icon is hidden first and shown only for pledge type 1, so a recycled row never keeps
        // the icon of a previous meal.
        viewHolder.depositIv.setVisibility(View.GONE);
        if(comboListBean.getPledgeType() == 1)
            viewHolder.depositIv.setVisibility(View.VISIBLE);

        // Only the row whose index equals selectMealPosition gets the checked background; a value
        // outside 0 to size minus 1 leaves every row unchecked.
        if(mViewModel.selectMealPosition == i)
            viewHolder.contentItem.setBackgroundResource(R.mipmap.ic_purchase_package_flow_checked);
        else
            viewHolder.contentItem.setBackgroundResource(R.mipmap.ic_purchase_package_flow_check);
    }

    @Override
    public int getItemCount() {
        return mViewModel.getMealList().size();
    }

    class ViewHolder extends BaseAdapter.ViewHolder{
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.data_quantity_tv)
        TextView dataQuantityTv;
        //保证押金标志
        @BindView(R.id.deposit_iv)
        ImageView depositIv;

        @BindView(R.id.content_item)
        ConstraintLayout contentItem;
        public ViewHolder(View itemView){
            super(itemView);
        }
    }
}
