/*
 * Lists the user's appointments from the view model and draws each row in one of two modes chosen
 * by the view model's mStatus. "preorder" reveals the preorder section with title, company name,
 * time and cover image. Any other value reveals the appointment section with a success message
 * naming the company. Each bind first hides both sections and then shows exactly one.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.ui.personal.model.PersonalUserAppointmentModel;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalMyAppointmentViewModel;

public class PersonalMyAppointmentAdapter extends BaseAdapter<PersonalMyAppointmentAdapter.ViewHolder, PersonalMyAppointmentViewModel> {
    public PersonalMyAppointmentAdapter(PersonalMyAppointmentViewModel mViewModel) {
        super(mViewModel);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.personal_recycle_item_my_appointment,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        PersonalUserAppointmentModel.ResultBean bean = mViewModel.getmList().get(i);
        // The first row gets 15dp on top and every later row 0dp, with 15dp sides and 10dp bottom
        // throughout. Setting all four values in both branches keeps a recycled holder from
        // carrying old padding.
        if(i == 0){
            holder.itemView.setPadding(ConvertUtils.dp2px(15),ConvertUtils.dp2px(15),
                    ConvertUtils.dp2px(15),ConvertUtils.dp2px(10));
        }else{
            holder.itemView.setPadding(ConvertUtils.dp2px(15),ConvertUtils.dp2px(0),
                    ConvertUtils.dp2px(15),ConvertUtils.dp2px(10));
        }
        // Both sections are hidden first, so a holder recycled from the other mode does not leave
        // its section visible. The branch below then shows one.
        holder.appointmentCl.setVisibility(View.GONE);
        holder.preorderCl.setVisibility(View.GONE);
        // mStatus belongs to the view model, not the row, so every row in the list is drawn in the
        // same mode.
        if(mViewModel.mStatus.equals("preorder")){
            holder.preorderCl.setVisibility(View.VISIBLE);
            holder.nameTv.setText(bean.getVsChoicenessVo().getTitle());
            // Without a company the merchant text is cleared, so it cannot keep the value from a
            // previously bound row.
            if(bean.getVsApplicationForVo() != null){
                holder.merchantsNameTv.setText(bean.getVsApplicationForVo().getCompanyName());
            }else{
                holder.merchantsNameTv.setText("");
            }

            holder.userAppointmentTimeTv.setText(bean.getPreorderTime());
            // Glide loads the cover from a fixed host prefix joined with getCoverPic(). It shows
            // the small placeholder while loading and the same image if loading fails.
            Glide.with(holder.itemView.getContext())
                    .load("http://img.cdn.example/" + bean.getVsChoicenessVo().getCoverPic())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.ic_featured_load_picture_small)
                            .error(R.mipmap.ic_featured_load_picture_small))
                    .into(holder.imgLeft);
        }else{
            holder.appointmentCl.setVisibility(View.VISIBLE);
            // Without a company the success text is cleared, so a recycled holder cannot keep an
            // earlier message.
            if(bean.getVsApplicationForVo() != null){
                // The message puts the company name into a notice that the booking succeeded and
                // that the merchant will get in touch about the renovation details.
                holder.appointmentSuccessTv.setText(" 您已成功预约"+bean.getVsApplicationForVo().getCompanyName()+"，商户会尽快联系您沟通装修细节，请保持手机畅通。");
            }else{
                holder.appointmentSuccessTv.setText("");
            }
        }

    }

    @Override
    public int getItemCount() {
        return mViewModel.getmList().size();
    }

    //ViewHolder
    class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.merchants_name_tv)
        TextView merchantsNameTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.user_appointment_time_tv)
        TextView userAppointmentTimeTv;
        @BindView(R.id.img_left)
        ImageView imgLeft;
        @BindView(R.id.appointment_success_tv)
        TextView appointmentSuccessTv;
        @BindView(R.id.appointment_cl)
        ConstraintLayout appointmentCl;
        @BindView(R.id.preorder_cl)
        ConstraintLayout preorderCl;

        /**
         * The seven annotated fields are filled here from itemView before any bind uses them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
