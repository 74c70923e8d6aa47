/*
 * Lists selectable devices from the provide-service view model, one row per entry of
 * getSelectDeviceList. Each row shows the device name and an icon that reflects the item's checked
 * flag. The adapter keeps no selection state of its own. Changing isChecked on an item in the view
 * model and notifying the adapter is what makes the next bind show the other icon.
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

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.ui.personal.model.PersonalProvideServiceSelectDeviceModel;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalProvideServiceViewModel;

public class PersonalProvideServiceSelectDeviceAdapter extends BaseAdapter<PersonalProvideServiceSelectDeviceAdapter.ViewHolder, PersonalProvideServiceViewModel> {

    private String mDialogType;

    public PersonalProvideServiceSelectDeviceAdapter(PersonalProvideServiceViewModel viewModel,String dialogType) {
        super(viewModel);
        mDialogType = dialogType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_recview_item_provide_service_select_device, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Count and bind read the same view model list, so the position RecyclerView passes
        // indexes it directly.
        PersonalProvideServiceSelectDeviceModel.ResultBean item = mViewModel.getSelectDeviceList().get(position);
        holder.nameTv.setText(item.getName());
        // Both branches set an image, so a recycled holder never keeps the icon of the row it
        // showed before.
        if(item.isChecked()){
            holder.selectIv.setImageResource(R.mipmap.ic_select_return_device);
        }else {
            holder.selectIv.setImageResource(R.mipmap.ic_return_equipment);
        }
    }

    @Override
    public int getItemCount() {
        // An empty device list produces an empty list view.
        return mViewModel.getSelectDeviceList().size();
    }

    public class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.select_iv)
        ImageView selectIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
