/*
 * Feeds a staggered-grid featured list that can start with one full-width header row. A header
 * flag, set through setHeadVisibility, decides both the item count and whether position 0 is the
 * header, and while it is on every card position is shifted back by one to find its record. The
 * header holds a banner, sized from the screen width and filled from the view model's banner list,
 * and four tab images whose taps go to the registered tab listener as type strings. The last bound
 * header is kept so the host can start or stop the banner's auto-paging. Each card row reads one
 * record from the view model's list and sizes its cover from half the screen width.
 */
package com.alvatix.shouhushen.ui.featured.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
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

public class FeaturedHomeAdapter extends BaseAdapter<BaseAdapter.ViewHolder, FeaturedHomeViewModel> {
    /**
     * Activity used as the Glide context when banner pages load their images.
     */
    private Activity mActivity;


    public FeaturedHomeAdapter(FeaturedHomeViewModel viewModel, Activity activity) {
        super(viewModel);
        this.mActivity = activity;
    }

    /**
     * When true, adapter position 0 is the header and records start at position 1;
     * setHeadVisibility does not notify the list, so counts and positions change only on the next
     * refresh.
     */
    private boolean isHeadShow = false;
    /**
     * These strings are the type argument passed to the tab listener when a header tab image is
     * tapped.
     */
    public static final String TAB_TYPE_LOCAL_ACTIVITIES = "tab_type_local_activities";//同城活动
    public static final String TAB_TYPE_BUILDING = "TAB_TYPE_BUILDING";//建材
    public static final String TAB_TYPE_CASE = "TAB_TYPE_CASE";//案例
    public static final String TAB_TYPE_STRATEGY = "TAB_TYPE_STRATEGY";//攻略
    /**
     * Header holder from the most recent header bind; it stays null until a header is bound, so
     * startTurning and stopTurning do nothing before then.
     */
    private HeadViewHolder headViewHolder;

    @Override
    public void onViewAttachedToWindow(BaseAdapter.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // 头部在瀑布流中占满整行
        if (getItemViewType(holder.getLayoutPosition()) == ITEM_TYPE.ITEM_TYPE_HEAD.ordinal()) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // Only StaggeredGridLayoutManager params carry a full-span flag, so under any other
            // layout manager the header is left as it is.
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
        }
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseAdapter.ViewHolder viewHolder = null;
        // Any view type other than the header ordinal inflates a card row.
        if (viewType == ITEM_TYPE.ITEM_TYPE_HEAD.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.featured_recycler_item_home_head, parent, false);
            viewHolder = new HeadViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.featured_recycler_item_home, parent, false);
            viewHolder = new MonitorViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder holder, int position) {

        // The header holder is stored here so the banner timer can be driven later, and its click
        // listeners and banner pages are set again on every bind.
        if (getItemViewType(position) == ITEM_TYPE.ITEM_TYPE_HEAD.ordinal()) {
            //头部
            headViewHolder = (HeadViewHolder) holder;

            // Each lambda reads onTabEventListener when the tap happens, so a listener set after
            // binding still receives taps, but one must be registered before the first tap.
            headViewHolder.localActivitiesIv.setOnClickListener(v -> onTabEventListener.onItemEvent(v, TAB_TYPE_LOCAL_ACTIVITIES));
            headViewHolder.decorationStrategyIv.setOnClickListener(v -> onTabEventListener.onItemEvent(v, TAB_TYPE_BUILDING));
            headViewHolder.buildingMaterialsIv.setOnClickListener(v -> onTabEventListener.onItemEvent(v, TAB_TYPE_CASE));
            headViewHolder.wholeHouseCaseIv.setOnClickListener(v -> onTabEventListener.onItemEvent(v, TAB_TYPE_STRATEGY));

            //设置宽高比例
            int width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30);
            // Example: on a 1080 px screen at 3x density, 30 dp is 90 px, so the banner is 990 px
            // wide and (int)(990 * 0.29) = 287 px high.
            headViewHolder.imgBanner.getLayoutParams().width = width;
            headViewHolder.imgBanner.getLayoutParams().height = (int) (width * 0.29);
            //自定义你的Holder，实现更多复杂的界面，不一定是图片翻页，其他任何控件翻页亦可。
            headViewHolder.imgBanner.setPages(new CBViewHolderCreator() {
                @Override
                public LocalImageHolderView createHolder(View itemView) {
                    return new LocalImageHolderView(itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.featured_item_banner_view;
                }
            }, mViewModel.getBannerList())
            //设置两个点图片作为翻页指示器
                    .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
            // Auto-paging restarts on each header bind, using the holder stored just above.
            startTurning();

        } else {
            //瀑布流
            MonitorViewHolder monitorViewHolder = (MonitorViewHolder) holder;
            // The tag holds the adapter position, which still includes the header offset when the
            // header is shown.
            monitorViewHolder.itemView.setTag(position);
            // With the header shown, adapter position 3 reads record 2; without it, position 3
            // reads record 3.
            FeaturedHomeModel.ResultBean.RecordsBean data = mViewModel.getmList().get(isHeadShow ? position - 1 : position);
            monitorViewHolder.titleTv.setText(data.getTitle());
            // Appending an empty string makes the value text, so setText always gets a string.
            monitorViewHolder.likeNumTv.setText(data.getPageView() + "");
            // The badge is made visible first because a recycled holder may have hidden it for an
            // earlier record; when the show type contains both markers, the 3D icon wins because
            // it is checked first.
            monitorViewHolder.featuredTypeIv.setVisibility(View.VISIBLE);
            if (data.getShowType().contains("3Dimg")) {
                monitorViewHolder.featuredTypeIv.setImageResource(R.mipmap.ic_featured_list_3d);
            } else if (data.getShowType().contains("video")) {
                monitorViewHolder.featuredTypeIv.setImageResource(R.mipmap.ic_featured_list_video);
            } else {
                monitorViewHolder.featuredTypeIv.setVisibility(View.GONE);
            }
            // Without merchant info the name is cleared and the logo falls back to the default
            // image, so a recycled holder does not keep the previous item's values.
            if (data.getApplicationForVo() != null) {
                monitorViewHolder.nameTv.setText(data.getApplicationForVo().getCompanyName());
                Glide.with(monitorViewHolder.itemView.getContext()).load("http://img.cdn-host.example/" + data.getApplicationForVo().getMerchantsPhoto()).apply(new RequestOptions().placeholder(R.mipmap.ic_featured_business).error(R.mipmap.ic_featured_business)).into(monitorViewHolder.featuredBusinessLogoIv);
            } else {
                monitorViewHolder.nameTv.setText("");
                Glide.with(monitorViewHolder.itemView.getContext()).clear(monitorViewHolder.featuredBusinessLogoIv);
                monitorViewHolder.featuredBusinessLogoIv.setImageResource(R.mipmap.ic_featured_business);
            }

            //设置宽高
            int width = ScreenUtils.getScreenWidth() / 2 - ConvertUtils.dp2px(20);
            monitorViewHolder.featuredIv.setBottomraddius(0);
            monitorViewHolder.featuredIv.setRaddius(15);
            monitorViewHolder.featuredIv.getLayoutParams().width = width;
            monitorViewHolder.featuredContentCl.getLayoutParams().width = width;
            // Only house type "1" gets the shorter 1.07 ratio and the small placeholder; any other
            // value gets 1.43 and the big one. Example: on a 1080 px screen at 3x density, the
            // width is 540 - 60 = 480 px, giving a height of 513 px for type "1" and 686 px
            // otherwise.
            if (data.getHouseType().equals("1")) {
                monitorViewHolder.featuredIv.getLayoutParams().height = (int) (width * 1.07);
                Glide.with(monitorViewHolder.itemView.getContext()).load("http://img.cdn-host.example/" + data.getCoverPic()).apply(new RequestOptions().error(R.mipmap.ic_featured_load_picture_small).placeholder(R.mipmap.ic_featured_load_picture_small)).into(monitorViewHolder.featuredIv);
            } else {
                monitorViewHolder.featuredIv.getLayoutParams().height = (int) (width * 1.43);
                Glide.with(monitorViewHolder.itemView.getContext()).load("http://img.cdn-host.example/" + data.getCoverPic()).apply(new RequestOptions().error(R.mipmap.ic_featured_load_picture_big).placeholder(R.mipmap.ic_featured_load_picture_big)).into(monitorViewHolder.featuredIv);
            }
        }
    }

    /**
     * A banner page holder that finds its image view in initView and fills it in updateUI; Glide
     * treats an Integer model as a drawable resource ID, so each banner entry is loaded as a local
     * resource.
     */
    public class LocalImageHolderView extends Holder<Integer> {
        private CustomRoundAngleImageView imageView;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            imageView = itemView.findViewById(R.id.iv_banner);
        }

        @Override
        public void updateUI(Integer data) {
            Glide.with(mActivity).load(data)
                    .apply(new RequestOptions().error(R.mipmap.ic_featured_home_banner)
                            .placeholder(R.mipmap.ic_featured_home_banner)).into(imageView);
        }
    }

    /**
     * Starts auto-paging every 8000 ms on the last bound header; it does nothing until a header
     * has been bound.
     */
    public void startTurning() {
        if (headViewHolder != null) {
            headViewHolder.imgBanner.startTurning(8000);
        }
    }

    // 停止自动翻页
    public void stopTurning() {
        // Like startTurning, this acts only on the most recently bound header.
        if (headViewHolder != null) {
            headViewHolder.imgBanner.stopTurning();
        }

    }

    /**
     * This only stores the flag; item count, view types and record offsets read it on their next
     * call, so the list needs a refresh to show the change.
     */
    public void setHeadVisibility(boolean isShow) {
        isHeadShow = isShow;
    }

    /**
     * Receives header tab taps, with one of the TAB_TYPE_ strings as the type.
     */
    public interface onTabEventListener {
        void onItemEvent(View view, String type);
    }

    protected onTabEventListener onTabEventListener;

    public void setonTabEventListener(onTabEventListener listener) {
        onTabEventListener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra row is counted for the header, so an empty record list still gives one row
        // while the header is shown.
        return isHeadShow ? mViewModel.getmList().size() + 1 : mViewModel.getmList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header only while the flag is set; every other position is a card.
        return isHeadShow && position == 0 ? ITEM_TYPE.ITEM_TYPE_HEAD.ordinal() : ITEM_TYPE.ITEM_TYPE_FEATURED.ordinal();
    }

    @Override
    public long getItemId(int position) {
        // IDs are the positions themselves, so every ID shifts by one when the header is toggled.
        return position;
    }

    /**
     * Holder for the header row; ButterKnife.bind fills its annotated fields from the row view
     * through the matching binding class.
     */
    class HeadViewHolder extends BaseAdapter<BaseAdapter.ViewHolder, FeaturedHomeViewModel>.ViewHolder {

        @BindView(R.id.img_banner)
        ConvenientBanner imgBanner;
        @BindView(R.id.local_activities_iv)
        ImageView localActivitiesIv;
        @BindView(R.id.building_materials_iv)
        ImageView buildingMaterialsIv;
        @BindView(R.id.whole_house_case_iv)
        ImageView wholeHouseCaseIv;
        @BindView(R.id.decoration_strategy_iv)
        ImageView decorationStrategyIv;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


    }

    /**
     * Holder for one feed card, with one field for each card view that onBindViewHolder fills.
     */
    class MonitorViewHolder extends BaseAdapter<BaseAdapter.ViewHolder, FeaturedHomeViewModel>.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.like_num_tv)
        TextView likeNumTv;
        @BindView(R.id.more_iv)
        ImageView moreIv;
        @BindView(R.id.featured_iv)
        CustomRoundAngleImageView featuredIv;
        @BindView(R.id.featured_content_cl)
        ConstraintLayout featuredContentCl;
        @BindView(R.id.featured_type_iv)
        ImageView featuredTypeIv;
        @BindView(R.id.featured_business_logo_iv)
        CircleImageView featuredBusinessLogoIv;

        public MonitorViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Only the ordinals are used, as the view-type integers, so reordering the constants changes
     * which type counts as the header.
     */
    private enum ITEM_TYPE {
        ITEM_TYPE_HEAD,
        ITEM_TYPE_FEATURED
    }
}
