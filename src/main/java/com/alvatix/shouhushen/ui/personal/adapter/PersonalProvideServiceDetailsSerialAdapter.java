/*
 * Fills a RecyclerView with one row per device serial held by the details view model, showing each
 * serial's platform number beside a numbered label. Row count and bound item both come from the
 * list returned by getDeviceSerialList. That list must not change size between a count and a bind
 * unless the adapter is notified. Each row's view references are set by ButterKnife binding in the
 * holder constructor.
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
import com.alvatix.shouhushen.ui.personal.model.PersonalProvideServiceDetailsModel;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalProvideServiceDetailsViewModel;

public class PersonalProvideServiceDetailsSerialAdapter extends BaseAdapter<PersonalProvideServiceDetailsSerialAdapter.ViewHolder,PersonalProvideServiceDetailsViewModel> {

    public PersonalProvideServiceDetailsSerialAdapter(PersonalProvideServiceDetailsViewModel viewModel) {
        super(viewModel);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_recycle_item_provide_service_details_serial, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The adapter position indexes the view model's list directly, which is valid because
        // getItemCount reports that same list's size.
        PersonalProvideServiceDetailsModel.ResultBean.MachinesBean item = mViewModel.getDeviceSerialList().get(position);
        holder.numbersTv.setText(item.getPlatformNumber());
        // The label counts from one, so position 0 reads "设备序列号1：" (device serial number 1) and
        // position 2 reads "设备序列号3：".
        holder.numberTitleTv.setText("设备序列号"+(position+1)+"：");
    }

    @Override
    public int getItemCount() {
        // An empty serial list yields no rows, and onBindViewHolder is then never called.
        return mViewModel.getDeviceSerialList().size();
    }

    /**
     * The fields are package-visible so that the binding class in this package can assign and
     * clear them.
     */
    class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.number_tv)
        TextView numbersTv;
        @BindView(R.id.number_title_tv)
        TextView numberTitleTv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
