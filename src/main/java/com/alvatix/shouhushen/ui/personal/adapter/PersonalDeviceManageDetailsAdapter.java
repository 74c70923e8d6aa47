/*
 * Draws the view model's usage records as a vertical timeline, one row per record. Each row shows
 * the service number, contact name, phone, address, start time and a time range. The first row has
 * no top connector and the last row's bottom connector is invisible, so the rows read as one
 * chain. Every bind rebuilds the row from the shared view model list, and the rows have no click
 * handling.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.text.TextUtils;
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
import com.alvatix.shouhushen.ui.personal.model.PersonalDeviceManageDetailsModel;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalDeviceManageDetailsViewModel;

public class PersonalDeviceManageDetailsAdapter extends BaseAdapter<PersonalDeviceManageDetailsAdapter.ViewHolder, PersonalDeviceManageDetailsViewModel> {

    public PersonalDeviceManageDetailsAdapter(PersonalDeviceManageDetailsViewModel mViewModel) {
        super(mViewModel);
    }

    @Override
    public PersonalDeviceManageDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_recycle_item_device_manage_details, parent, false);
        return new PersonalDeviceManageDetailsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PersonalDeviceManageDetailsAdapter.ViewHolder holder, int position) {
        PersonalDeviceManageDetailsModel.ResultBean.RecordsBean recordsBean = mViewModel.getmList().get(position);
        // The first row gets 25 dp top padding and no top line, and every other row gets no
        // padding and a visible top line. Both branches set both values, because holders are
        // recycled.
        if (position == 0) {
            holder.itemView.setPadding(ConvertUtils.dp2px(0), ConvertUtils.dp2px(25), ConvertUtils.dp2px(0), ConvertUtils.dp2px(0));
            holder.topLineView.setVisibility(View.GONE);
        } else {
            holder.itemView.setPadding(ConvertUtils.dp2px(0), ConvertUtils.dp2px(0), ConvertUtils.dp2px(0), ConvertUtils.dp2px(0));
            holder.topLineView.setVisibility(View.VISIBLE);
        }
        // The last row's bottom line is INVISIBLE rather than GONE, so it keeps its space and the
        // row keeps its height. With three records, position 2 hides it and positions 0 and 1 show
        // it. A single record hides both lines.
        if (getItemCount() - 1 == position) {
            holder.bottomLineView.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomLineView.setVisibility(View.VISIBLE);
        }

        holder.numbersTv.setText(recordsBean.getServiceSn());
        holder.usePersonTv.setText(recordsBean.getLinkmanName());
        holder.contactsTelephoneTv.setText(recordsBean.getCellPhone());
        // The range is the start time, a dash, and then the return time. TextUtils.isEmpty treats
        // both null and "" as missing, and then "至今" (to date) is shown instead, so a start "S"
        // with no return time gives "S-至今".
        holder.useTimeTv.setText(recordsBean.getStartTime() + "-" + (TextUtils.isEmpty(recordsBean.getGiveBackTime()) ? "至今" : recordsBean.getGiveBackTime()));
        holder.useAddressTv.setText(recordsBean.getLinkmanAddress());
        // The process text repeats the start time that also opens the range above.
        holder.processTv.setText(recordsBean.getStartTime());
    }

    @Override
    public int getItemCount() {
        return mViewModel.getmList().size();
    }

    class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.top_line_view)
        View topLineView;
        @BindView(R.id.processIv)
        ImageView processIv;
        @BindView(R.id.bottom_line_view)
        View bottomLineView;
        @BindView(R.id.process_tv)
        TextView processTv;
        @BindView(R.id.numbers_title_tv)
        TextView numbersTitleTv;
        @BindView(R.id.numbers_tv)
        TextView numbersTv;
        @BindView(R.id.numbers_view)
        View numbersView;
        @BindView(R.id.use_person_title_tv)
        TextView usePersonTitleTv;
        @BindView(R.id.use_person_tv)
        TextView usePersonTv;
        @BindView(R.id.contacts_telephone_title_tv)
        TextView contactsTelephoneTitleTv;
        @BindView(R.id.contacts_telephone_tv)
        TextView contactsTelephoneTv;
        @BindView(R.id.use_time_title_tv)
        TextView useTimeTitleTv;
        @BindView(R.id.use_time_tv)
        TextView useTimeTv;
        @BindView(R.id.use_address_title_tv)
        TextView useAddressTitleTv;
        @BindView(R.id.use_address_tv)
        TextView useAddressTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
