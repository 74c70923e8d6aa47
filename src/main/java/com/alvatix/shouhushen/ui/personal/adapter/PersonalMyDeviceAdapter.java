/*
 * Shows device groups: each row is a group header over a nested list of that group's machines. The
 * outer adapter reads groups from the view model, and each outer ViewHolder owns one SubAdapter
 * that is handed the group's machine list on every bind. Clicks leave the adapter through four
 * listener fields set by the owner. A return-device click sends the group position to
 * ItemEventListener, while clicks on a machine row, its edit icon or its more icon send that
 * machine's bean to an OnSubItemClickListener. The click handlers call these fields directly.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.ui.personal.model.PersonalMyDeviceListModel;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalMyDeviceViewModel;

import java.util.List;

public class PersonalMyDeviceAdapter extends BaseAdapter<PersonalMyDeviceAdapter.ViewHolder, PersonalMyDeviceViewModel> {


    public PersonalMyDeviceAdapter(PersonalMyDeviceViewModel mViewModel) {
        super(mViewModel);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.personal_recycler_item_my_device_group,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        PersonalMyDeviceListModel.ResultBean bean = mViewModel.getmList().get(i);
        // The header is the group name followed by bound and total machine counts. For a group "A"
        // with 2 of 5 machines bound, the text is A(设备数：2/5).
        holder.deviceGroupNameTv.setText(bean.getName()+"(设备数："+bean.getBindMachineAmount()+"/"+bean.getMachineAmount()+")");
        // The return-device text is visible only when isHasGiveBack is true.
        holder.return_device_tv.setVisibility(bean.isHasGiveBack() ? View.VISIBLE:View.GONE);
        // The row position is stored as the tag and read back in onClick, so the listener receives
        // the position this holder had when it was last bound.
        holder.return_device_tv.setTag(i);
        holder.return_device_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onUseEventListener.onItemEvent(view, (int) view.getTag());
            }
        });
        // The same SubAdapter is reused when this holder is recycled for another group. Swapping
        // in the new list and calling notifyDataSetChanged redraws the nested rows for the current
        // group.
        holder.adapter.setmSubList(bean.getMachineTypeVoList());
        holder.adapter.notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return mViewModel.getmList().size();
    }

    //ViewHolder
    class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.device_group_name_tv)
        TextView deviceGroupNameTv;
        @BindView(R.id.sub_recyclerView)
        RecyclerView subRecyclerView;
        @BindView(R.id.return_device_tv)
        TextView return_device_tv;
        /**
         * Created once in the constructor and pointed at a new machine list on every outer bind.
         */
        SubAdapter adapter;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The nested list gets its own vertical LinearLayoutManager and its own SubAdapter,
            // one of each per outer holder.
            subRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            adapter = new SubAdapter();
            subRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * 子RecyclerView
     */
    class SubAdapter extends RecyclerView.Adapter<SubAdapter.SubViewHolder>{

        /**
         * Stays null until setmSubList is called. getItemCount counts null as zero rows, so the
         * nested list starts empty.
         */
        private List<PersonalMyDeviceListModel.ResultBean.MachineTypeVoListBean> mSubList;

        @Override
        public SubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_recycler_item_my_device,parent,false);
            return new SubViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SubViewHolder holder, int position) {
            PersonalMyDeviceListModel.ResultBean.MachineTypeVoListBean bean = mSubList.get(position);
            holder.nameTv.setText(bean.getMachineName());
            // Each clickable view carries the machine bean as its tag, so the click handler
            // recovers the bean of the last bind rather than a captured variable.
            holder.moreIv.setTag(bean);
            holder.moreIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onMoreMenuOnClickListener.onItemClick(view,(PersonalMyDeviceListModel.ResultBean.MachineTypeVoListBean)view.getTag());
                }
            });

            holder.editIv.setTag(bean);
            holder.editIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onEditNameClickListener.onItemClick(view,(PersonalMyDeviceListModel.ResultBean.MachineTypeVoListBean)view.getTag());
                }
            });

            holder.itemView.setTag(bean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSubItemClickListener.onItemClick(view,(PersonalMyDeviceListModel.ResultBean.MachineTypeVoListBean)view.getTag());
                }
            });

            // The status is picked in priority order: first "overdue" in noPlayType (package
            // expired), then maintenance, then insufficient flow, then comboStatus 1. Only
            // comboStatus 1 shows the more icon; anything else shows the
            // activate-after-installation text. A machine that is both under maintenance and out
            // of flow shows the maintenance text. Every branch sets the visibility of both moreIv
            // and activateTv, so recycled rows do not keep stale state.
            if(!TextUtils.isEmpty(bean.getNoPlayType()) && bean.getNoPlayType().equals("overdue")){
                holder.moreIv.setVisibility(View.GONE);
                holder.activateTv.setVisibility(View.VISIBLE);
                holder.activateTv.setText("套餐已到期");

            }
            else if(bean.isMaintenanceFlag()){
                holder.moreIv.setVisibility(View.GONE);
                holder.activateTv.setVisibility(View.VISIBLE);
                holder.activateTv.setText("设备维修中...");
            }else if(!bean.isFlowFlag()){
                holder.moreIv.setVisibility(View.GONE);
                holder.activateTv.setVisibility(View.VISIBLE);
                holder.activateTv.setText("套餐流量不足...");

            }else if(bean.getComboStatus() == 1){	// 1：已生效(激活使用)
                holder.moreIv.setVisibility(View.VISIBLE);
                holder.activateTv.setVisibility(View.GONE);
            }else{
                holder.moreIv.setVisibility(View.GONE);
                holder.activateTv.setVisibility(View.VISIBLE);
                holder.activateTv.setText("安装完成后 激活使用");
            }
        }

        @Override
        public int getItemCount() {
            // A null list gives 0 rows rather than throwing.
            return (mSubList == null?0:mSubList.size());
        }

        /**
         * This only stores the reference; nothing is redrawn until notifyDataSetChanged is called,
         * as the outer onBindViewHolder does right after.
         */
        public void setmSubList(List<PersonalMyDeviceListModel.ResultBean.MachineTypeVoListBean> subList) {
            mSubList = subList;
        }

        class SubViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.name_tv)
            TextView nameTv;
            @BindView(R.id.activate_tv)
            TextView activateTv;
            @BindView(R.id.more_iv)
            ImageView moreIv;
            @BindView(R.id.monitor_iv)
            ImageView monitorIv;
            @BindView(R.id.edit_iv)
            ImageView editIv;

            public SubViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Set by the owner through the setters below and called from the nested row handlers. These
     * three fields receive the machine bean, and onUseEventListener receives the group position.
     */
    private OnSubItemClickListener onEditNameClickListener; //设备名称编辑事件
    private OnSubItemClickListener onMoreMenuOnClickListener;   //设备操作管理事件
    private OnSubItemClickListener onSubItemClickListener;
    private ItemEventListener onUseEventListener;
    public void setOnUseEventListener(ItemEventListener onEventListener) {
        this.onUseEventListener = onEventListener;
    }

    public void setOnMoreMenuOnClickListener(OnSubItemClickListener onMoreMenuOnClickListener) {
        this.onMoreMenuOnClickListener = onMoreMenuOnClickListener;
    }

    public void setOnEditNameClickListener(OnSubItemClickListener onEditNameClickListener) {
        this.onEditNameClickListener = onEditNameClickListener;
    }

    public void setOnSubItemClickListener(OnSubItemClickListener onItemClickListener){
        this.onSubItemClickListener = onItemClickListener;
    }

    /**
     * Passes the clicked view and the machine bean taken from its tag, shared by the row, edit and
     * more-menu clicks.
     */
    public interface OnSubItemClickListener {
        void onItemClick(View v,PersonalMyDeviceListModel.ResultBean.MachineTypeVoListBean bean);
    }
}
