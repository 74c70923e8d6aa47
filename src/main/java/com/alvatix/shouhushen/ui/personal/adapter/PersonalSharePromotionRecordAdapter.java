/*
 * Renders the share-promotion reward records of its view model as a vertical timeline. Each row
 * has a top and a bottom connector line, a creation time, and a reward message built as HTML from
 * the record's type. Rows at either end of the list hide the connector that would point past them,
 * and the first row also gets top padding. Item lookup and row count both use getmList.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.ui.personal.model.PersonalSharePromotionRecordMode;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalSharePromotionRecordViewModel;

public class PersonalSharePromotionRecordAdapter extends BaseAdapter<PersonalSharePromotionRecordAdapter.ViewHolder,PersonalSharePromotionRecordViewModel> {

    public PersonalSharePromotionRecordAdapter(PersonalSharePromotionRecordViewModel viewModel) {
        super(viewModel);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_recycle_item_share_promotion_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PersonalSharePromotionRecordMode.ResultBean.RecordsBean item = mViewModel.getmList().get(position);

        // The first row gets 20dp top padding and no top line. Every other row resets padding to
        // zero and shows the line, which must be done explicitly because holders are recycled
        // between positions.
        if(position==0){
            holder.itemView.setPadding(ConvertUtils.dp2px(0), ConvertUtils.dp2px(
                    20f), ConvertUtils.dp2px(0), ConvertUtils.dp2px(0));
            holder.topLineView.setVisibility(View.GONE);
        }else {
            holder.itemView.setPadding(ConvertUtils.dp2px(0), ConvertUtils.dp2px(
                    0), ConvertUtils.dp2px(0), ConvertUtils.dp2px(0));
            holder.topLineView.setVisibility(View.VISIBLE);
        }

        // The last row uses INVISIBLE rather than GONE, so the bottom line keeps its space. In a
        // one-item list the single row hides both lines.
        if(getItemCount()-1==position){
            holder.bottomLineView.setVisibility(View.INVISIBLE);
        }else {
            holder.bottomLineView.setVisibility(View.VISIBLE);
        }
        holder.processTv.setText(item.getCreateTime());


        String allContent="";
        // Type 1 is the invite reward, and type 2 is an invite plus a placed order, which adds a
        // data award with its unit. Any other type falls through to the install message.
        if(1==item.getType()){
            allContent="恭喜您成功邀请<font color=\"#FFB400\">"+item.getToPhone()+"用户</font>，免费获得"+item.getAwardMoney()+"元优惠券";
        }else if(2==item.getType()){
            allContent="恭喜您成功邀请<font color=\"#FFB400\">"+item.getToPhone()+"用户</font>，并且下单成功，免费获得"+item.getAwardMoney()+"元优惠券+"+item.getAwardData()+item.getFlowUnit()+"流量";
        }else {
            allContent="恭喜您成功<font color=\"#FFB400\">下载首护神app并安装使用</font>，免费获得"+item.getAwardMoney()+"元优惠券";
        }

        // Html.fromHtml parses the font tag into a colored span, so only the wrapped phone or
        // install text takes the highlight color while the rest keeps the view's default.
        holder.contentTv.setText(Html.fromHtml(allContent));
    }

    @Override
    public int getItemCount() {
        return mViewModel.getmList().size();
    }

    class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.top_line_view)
        View topLineView;
        @BindView(R.id.bottom_line_view)
        View bottomLineView;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.process_tv)
        TextView processTv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
