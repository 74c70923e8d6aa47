/*
 * Lists the view model's device records. Each row shows a labelled serial number, the record's
 * name and its machine type name. A lock button on every row reports its position to the listener
 * set through setOnLookDetailsListener. Row data and the row count both come straight from the
 * view model's list, so the adapter must be notified whenever that list changes.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.ui.personal.model.PersonalDeviceManageModel;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalDeviceManageViewModel;

public class PersonalDeviceManageAdapter extends BaseAdapter<PersonalDeviceManageAdapter.ViewHolder, PersonalDeviceManageViewModel> {

    /**
     * A single listener shared by every row's lock button.
     */
    private ItemEventListener onLookDetailsListener;

    public PersonalDeviceManageAdapter(PersonalDeviceManageViewModel mViewModel) {
        super(mViewModel);
    }

    @Override
    public PersonalDeviceManageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_recycle_item_device_manage, parent, false);
        return new PersonalDeviceManageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PersonalDeviceManageAdapter.ViewHolder holder, int position) {
        // Only the first row gets top padding (20 dp), and every row keeps 15 dp sides and a 10 dp
        // bottom. On a density-2.0 screen, the first row therefore starts 40 px down. The else
        // branch resets the top padding, because holders are reused.
        if (position == 0) {
            holder.itemView.setPadding(ConvertUtils.dp2px(15), ConvertUtils.dp2px(20), ConvertUtils.dp2px(15), ConvertUtils.dp2px(10));
        } else {
            holder.itemView.setPadding(ConvertUtils.dp2px(15), ConvertUtils.dp2px(0), ConvertUtils.dp2px(15), ConvertUtils.dp2px(10));
        }

        // Takes the record at this position from the same list that getItemCount sizes.
        PersonalDeviceManageModel.ResultBean.PageBean.RecordsBean recordsBean = mViewModel.getmList().get(position);
        // The label reads "Device serial number:" and is followed by the record's code.
        holder.numbersTv.setText("设备序列号：" + recordsBean.getDeviceCode());
        holder.nameTv.setText(recordsBean.getName());
        holder.deviceTypeTv.setText(recordsBean.getMachineTypeName());

        // The position is stored on the button and read back in the click handler, so a reused row
        // reports the position it was last bound to.
        holder.lockTv.setTag(position);
        holder.lockTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast unboxes the Integer tag before it is passed to the listener.
                onLookDetailsListener.onItemEvent(v, (int) v.getTag());
            }
        });

    }

    private void setOrderStatusColor(int orderStatus, PersonalDeviceManageAdapter.ViewHolder holder) {
        if (orderStatus == 1 || orderStatus == 2) {
            holder.orderStatusNameTv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.common_main_color));

        } else if (orderStatus == 3) {
            holder.orderStatusNameTv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.common_text_gray_color));

        } else if (orderStatus == 4) {
            holder.orderStatusNameTv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.common_main_color));

        } else if (orderStatus == 5) {
            holder.orderStatusNameTv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.common_text_gray_color));
        }
    }

    @Override
    public int getItemCount() {
        return mViewModel.getmList().size();
    }

    public void setOnLookDetailsListener(ItemEventListener onLookDetailsListener) {
        this.onLookDetailsListener = onLookDetailsListener;
    }

    class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.numbers_tv)
        TextView numbersTv;
        @BindView(R.id.order_status_name_tv)
        TextView orderStatusNameTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.device_type_tv)
        TextView deviceTypeTv;
        @BindView(R.id.lock_tv)
        TextView lockTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
