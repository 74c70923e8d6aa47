/*
 * Shows a device list in which each row displays its title and a check image. The check is visible
 * only on the row whose position equals the view model's mCurrentSelectPosition. The list and the
 * selection both live in the view model, and getItemCount and onBindViewHolder read the same list,
 * so a selection change shows only after the affected rows are rebound.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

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
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalDeviceSelectViewModel;

/**
 * 个人管理：切换设备列表
 */

public class PersonalDeviceSelectAdapter extends BaseAdapter<PersonalDeviceSelectAdapter.ViewHolder, PersonalDeviceSelectViewModel> {

    public PersonalDeviceSelectAdapter(PersonalDeviceSelectViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public PersonalDeviceSelectAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.personal_recycle_item_device_select, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PersonalDeviceSelectAdapter.ViewHolder viewHolder, int i) {
        // Only the first row gets 10dp top padding; the else branch resets it to zero because a
        // recycled holder may still carry it.
        if (i == 0) {
            viewHolder.itemView.setPadding(0, ConvertUtils.dp2px(10f), 0, 0);
        } else {
            viewHolder.itemView.setPadding(0, 0, 0, 0);
        }
        viewHolder.nameTv.setText(mViewModel.getmList().get(i).getTitle());

        // Both branches set visibility so a recycled holder never keeps a stale check mark.
        if (mViewModel.mCurrentSelectPosition == i) {
            viewHolder.selectIv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectIv.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mViewModel.getmList().size();
    }

    class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.select_iv)
        ImageView selectIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
