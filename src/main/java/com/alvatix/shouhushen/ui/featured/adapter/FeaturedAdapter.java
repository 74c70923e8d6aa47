/*
 * Adapts the records list held by FeaturedHomeViewModel into cards that are half the screen width
 * minus a margin. onBindViewHolder reads the record at the given position, fills the title, view
 * count, type badge and merchant name and logo, then sizes the cover image by the record's
 * height-to-width ratio and loads it through Glide. The item count comes straight from the view
 * model's list, so that list must not change without notifying the adapter.
 */
package com.alvatix.shouhushen.ui.featured.adapter;

import android.app.Activity;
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
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.ui.featured.model.FeaturedHomeModel;
import com.alvatix.shouhushen.ui.featured.viewmodel.FeaturedHomeViewModel;
import com.alvatix.shouhushen.util.CustomRoundAngleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeaturedAdapter extends BaseAdapter<FeaturedAdapter.ViewHolder, FeaturedHomeViewModel> {

    private Activity mActivity;
    public FeaturedAdapter(FeaturedHomeViewModel viewModel, Activity activity) {
        super(viewModel);
        mActivity = activity;
    }

    @Override
    public FeaturedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.featured_recycler_item_home, parent, false);
        return new FeaturedAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FeaturedAdapter.ViewHolder holder, int position) {
        FeaturedHomeModel.ResultBean.RecordsBean recordsBean = mViewModel.getmList().get(position);
        // The tag holds the position at bind time; it goes stale if rows move without being bound
        // again.
        holder.itemView.setTag(position);

        // 3D展播图   3Dimg
        // 3D展播视频
        holder.titleTv.setText(recordsBean.getTitle());
        // The empty-string prefix makes the argument a String, whatever type getPageView returns.
        holder.likeNumTv.setText("" + recordsBean.getPageView());

        // 设置资源类型
        holder.featuredTypeIv.setVisibility(View.VISIBLE);
        // 3Dimg is tested before video, so a showType containing both gets the 3D badge; a null
        // showType throws here.
        if (recordsBean.getShowType().contains("3Dimg")){
            holder.featuredTypeIv.setImageResource(R.mipmap.ic_featured_list_3d);
        }else if (recordsBean.getShowType().contains("video")){
            holder.featuredTypeIv.setImageResource(R.mipmap.ic_featured_list_video);
        }else {
            holder.featuredTypeIv.setVisibility(View.GONE);
        }

        // Without merchant info the name is blanked and any pending logo load is cleared before
        // the default logo is set, so a recycled row cannot show the previous merchant or an image
        // that arrives late.
        if (recordsBean.getApplicationForVo() != null) {
            holder.nameTv.setText(recordsBean.getApplicationForVo().getCompanyName());

            Glide.with(holder.itemView.getContext())
                    .load("http://img.example/" + recordsBean.getApplicationForVo().getMerchantsPhoto())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.ic_featured_business)
                            .error(R.mipmap.ic_featured_business))
                    .into(holder.featuredBusinessLogoIv);
        } else {
            holder.nameTv.setText("");
            Glide.with(holder.itemView.getContext()).clear(holder.featuredBusinessLogoIv);
            holder.featuredBusinessLogoIv.setImageResource(R.mipmap.ic_featured_business);
        }

        // Example: a 1080 px wide screen at density 3 gives 540 − 60 = 480 px, applied to both the
        // cover and the content block.
        int width = ScreenUtils.getScreenWidth() / 2 - ConvertUtils.dp2px(20);

        holder.featuredIv.setBottomraddius(0);
        holder.featuredIv.setRaddius(15);
        holder.featuredIv.getLayoutParams().width = width;
        holder.featuredContentCl.getLayoutParams().width = width;

        // Example: a 1600×800 cover gives 2.0, so a 480 px wide card gets a 960 px tall image; the
        // int cast drops any fraction.
        double ratioWH = (recordsBean.getCoverHeight() / recordsBean.getCoverWidth()); // 高/宽 的宽高比例

        holder.featuredIv.getLayoutParams().height = (int) (ratioWH * width);
        
        Glide.with(holder.itemView.getContext()).load("http://img.example/" + recordsBean.getCoverPic())
                .apply(new RequestOptions()
                        .error(R.mipmap.ic_featured_load_picture_big)
                        .placeholder(R.mipmap.ic_featured_load_picture_big))
                .into(holder.featuredIv);
    }

    @Override
    public int getItemCount() {
        return mViewModel.getmList().size();
    }

    /**
     * Its fields stay null until ButterKnife.bind in the constructor fills them from the row's
     * ids.
     */
    class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.featured_iv)
        CustomRoundAngleImageView featuredIv; // 展播图
        @BindView(R.id.name_tv)
        TextView nameTv;// 名称
        @BindView(R.id.title_tv)
        TextView titleTv;// 标题
        @BindView(R.id.like_num_tv)
        TextView likeNumTv;// 浏览量
        @BindView(R.id.more_iv)
        ImageView moreIv; // 更多
        @BindView(R.id.featured_type_iv)
        ImageView featuredTypeIv;

        @BindView(R.id.featured_content_cl)
        ConstraintLayout featuredContentCl;

        @BindView(R.id.featured_business_logo_iv)
        CircleImageView featuredBusinessLogoIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
