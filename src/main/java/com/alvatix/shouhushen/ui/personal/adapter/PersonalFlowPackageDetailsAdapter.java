/*
 * Shows one row per machine in the view model's list, inflating the flow package details item
 * layout and filling in the machine name and platform number. Both getItemCount and
 * onBindViewHolder read mViewModel.getmList(), so the row count and the bound data always come
 * from the same list. The ViewHolder's views are filled by ButterKnife in its constructor.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.ui.personal.model.PersonalFlowPackageDetailsModel;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalFlowPackageDetailsViewModel;

public class PersonalFlowPackageDetailsAdapter extends BaseAdapter<PersonalFlowPackageDetailsAdapter.ViewHolder, PersonalFlowPackageDetailsViewModel> {

    public PersonalFlowPackageDetailsAdapter(PersonalFlowPackageDetailsViewModel mViewModel) {
        super(mViewModel);
    }

    @Override
    public PersonalFlowPackageDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.personal_recycle_item_flow_package_details, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PersonalFlowPackageDetailsAdapter.ViewHolder holder, int i) {
        PersonalFlowPackageDetailsModel.ResultBean.MachinesBean bean = mViewModel.getmList().get(i);
        // Both branches set all four paddings, so a recycled holder never keeps the top padding of
        // its earlier position. Position 0 gets dp2px(20) on top, and position 3 gets 0 on top.
        // Every row gets 15dp at the sides and 10dp at the bottom.
        if(i == 0){
            holder.itemView.setPadding(ConvertUtils.dp2px(15),ConvertUtils.dp2px(20),
                    ConvertUtils.dp2px(15),ConvertUtils.dp2px(10));
        }else{
            holder.itemView.setPadding(ConvertUtils.dp2px(15),ConvertUtils.dp2px(0),
                    ConvertUtils.dp2px(15),ConvertUtils.dp2px(10));
        }

        holder.nameTv.setText(bean.getMachineName());
        holder.serialNumberTv.setText(bean.getPlatformNumber());
    }

    @Override
    public int getItemCount() {
        return mViewModel.getmList().size();
    }

    class ViewHolder extends BaseAdapter.ViewHolder  {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.serial_number_tv)
        TextView serialNumberTv;
        @BindView(R.id.flow_progress)
        ProgressBar flowProgress;
        @BindView(R.id.use_details_title_tv)
        TextView useDetailsTitleTv;

        /**
         * ButterKnife.bind fills the annotated fields from itemView, so they are non-null once the
         * constructor returns.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
