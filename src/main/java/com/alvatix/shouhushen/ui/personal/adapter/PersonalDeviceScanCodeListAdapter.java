/*
 * Lists the view model's scanned code strings, one row each, with the text and a delete icon. A
 * tap on the icon calls the listener set through setOnDeleteItemEventListener with that row's
 * position. Row data and the row count both come from the view model's getList.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalDeviceScanCodeListViewModel;

public class PersonalDeviceScanCodeListAdapter extends BaseAdapter<PersonalDeviceScanCodeListAdapter.ViewHolder, PersonalDeviceScanCodeListViewModel> {

    /**
     * One listener shared by every row's delete icon.
     */
    private ItemEventListener deleteItemEventListener;

    public PersonalDeviceScanCodeListAdapter(PersonalDeviceScanCodeListViewModel mViewModel) {
        super(mViewModel);
    }

    @Override
    public PersonalDeviceScanCodeListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_recycle_item_device_scan_code_list, parent, false);
        return new PersonalDeviceScanCodeListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PersonalDeviceScanCodeListAdapter.ViewHolder holder, int position) {
        // Reads from the same list that getItemCount sizes, and each entry is shown as is.
        String numberStrModel = mViewModel.getList().get(position);

        holder.numbersTv.setText(numberStrModel);

        // The click lambda passes the position captured when this row was bound, and it does not
        // read the tag set here.
        holder.deleteIv.setTag(position);
        holder.deleteIv.setOnClickListener(v -> deleteItemEventListener.onItemEvent(v, position));
    }

    public void setOnDeleteItemEventListener(ItemEventListener deleteItemEventListener) {
        this.deleteItemEventListener = deleteItemEventListener;
    }

    @Override
    public int getItemCount() {
        return mViewModel.getList().size();
    }

    class ViewHolder extends BaseAdapter.ViewHolder{
        @BindView(R.id.number_tv)
        TextView numbersTv;
        @BindView(R.id.delete_iv)
        ImageView deleteIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
