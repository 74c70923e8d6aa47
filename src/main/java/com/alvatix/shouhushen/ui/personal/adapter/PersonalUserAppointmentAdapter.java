/*
 * Binds appointment records from the view model into rows, choosing one of two containers in the
 * same item from the view model's mStatus. With "preorder", a row shows the choice title, the
 * user's nickname and mobile, the preorder time and a cover image loaded with Glide. Any other
 * status shows the nickname, mobile and time in the other container. Only the first row gets extra
 * top padding.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.ui.personal.model.PersonalUserAppointmentModel;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalUserAppointmentViewModel;

public class PersonalUserAppointmentAdapter extends BaseAdapter<PersonalUserAppointmentAdapter.ViewHolder, PersonalUserAppointmentViewModel> {
    public PersonalUserAppointmentAdapter(PersonalUserAppointmentViewModel viewModel) {
        super(viewModel);
    }

    @NonNull
    @Override
    public PersonalUserAppointmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.personal_recycle_item_user_appointment, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PersonalUserAppointmentAdapter.ViewHolder holder, int position) {
        PersonalUserAppointmentModel.ResultBean bean = mViewModel.getmList().get(position);
        // The first row gets 15dp of top padding and every other row 0dp, with 15dp left and right
        // and 10dp at the bottom. Both branches set the padding, so a recycled holder does not
        // keep the first-row value.
        if (position == 0){
            holder.itemView.setPadding(ConvertUtils.dp2px(15), ConvertUtils.dp2px(15), ConvertUtils.dp2px(15), ConvertUtils.dp2px(10));
        }else {
            holder.itemView.setPadding(ConvertUtils.dp2px(15), ConvertUtils.dp2px(0), ConvertUtils.dp2px(15), ConvertUtils.dp2px(10));
        }

        // Both containers are hidden first and exactly one is then shown, so a recycled row never
        // shows both.
        holder.appointmentCl.setVisibility(View.GONE);
        holder.preorderCl.setVisibility(View.GONE);
        // mStatus must not be null, because equals is called on it. The same status applies to
        // every row in the list.
        if (mViewModel.mStatus.equals("preorder")){
            holder.preorderCl.setVisibility(View.VISIBLE);
            holder.nameTv.setText(bean.getVsChoicenessVo().getTitle());//预约
            holder.userNameTv.setText(bean.getUserVo().getNickname());
            holder.userPhoneTv.setText(bean.getUserVo().getMobile());
            holder.userAppointmentTimeTv.setText(bean.getPreorderTime());

            // The same small picture is used while the image loads and if loading fails.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_featured_load_picture_small).error(R.mipmap.ic_featured_load_picture_small);
            // The cover value is appended to a fixed base address, so the record must hold only a
            // path.
            Glide.with(holder.itemView.getContext()).load("http://img.media-cdn.example/" + bean.getVsChoicenessVo().getCoverPic()).apply(options).into(holder.imgLeft);//图片
        }else {
            holder.appointmentCl.setVisibility(View.VISIBLE);
            holder.appointmentUserTv.setText(bean.getUserVo().getNickname());
            holder.appointmentPhoneTv.setText(bean.getUserVo().getMobile());
            holder.appointmentTimeTv.setText(bean.getPreorderTime());
        }

    }

    @Override
    public int getItemCount() {
        return mViewModel.getmList().size();
    }

    /**
     * ButterKnife.bind fills these fields in the constructor from the annotated ids.
     */
    class ViewHolder extends BaseAdapter.ViewHolder{
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.user_name_tv)
        TextView userNameTv;
        @BindView(R.id.user_phone_tv)
        TextView userPhoneTv;
        @BindView(R.id.user_appointment_time_tv)
        TextView userAppointmentTimeTv;
        @BindView(R.id.img_left)
        ImageView imgLeft;
        @BindView(R.id.appointment_user_tv)
        TextView appointmentUserTv;
        @BindView(R.id.appointment_phone_tv)
        TextView appointmentPhoneTv;
        @BindView(R.id.appointment_time_tv)
        TextView appointmentTimeTv;
        @BindView(R.id.appointment_cl)
        ConstraintLayout appointmentCl;
        @BindView(R.id.preorder_cl)
        ConstraintLayout preorderCl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
