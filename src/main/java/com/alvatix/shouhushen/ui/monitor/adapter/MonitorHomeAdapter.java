/*
 * Feeds a RecyclerView list of monitoring devices: one banner row at the top, one device row per
 * entry of the view model's device list, and one footer row at the end. getItemViewType maps
 * positions to these three row kinds, onCreateViewHolder inflates the matching layout and
 * onBindViewHolder fills the row from the view model. The device list therefore must change only
 * together with a notify call. Device row buttons report through OnMoreMenuOnClickListener with an
 * action type constant and banner taps go to OnBannerOnClickListener. The bound head holder is
 * kept so the host can start and stop the banner's auto-turning.
 */
package com.alvatix.shouhushen.ui.monitor.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.ui.monitor.fragment.MonitorHomeFragment;
import com.alvatix.shouhushen.ui.monitor.model.MonitorDeviceListModel;
import com.alvatix.shouhushen.ui.monitor.model.MonitorHomeBannerViewModel;
import com.alvatix.shouhushen.ui.monitor.viewmodel.MonitorHomeViewModel;
import com.alvatix.shouhushen.util.CustomRoundAngleImageView;

public class MonitorHomeAdapter extends BaseAdapter<BaseAdapter.ViewHolder, MonitorHomeViewModel> {
    //当前列表类型 1：入口直播
    public static final int TYPE_MONITOR_LIVE = 1;
    //当前列表类型 2：入口回看
    public static final int TYPE_MONITOR_PLAY_BACK = 2;
    //当前列表类型 3：入口相册
    public static final int TYPE_MONITOR_ALBUM = 3;
    //当前列表类型 4：入口分享、取消分享
    public static final int TYPE_MONITOR_SHARE = 4;

    /**
     * Set only when the head row is bound; until then startTurning and stopTurning do nothing.
     */
    private HeadViewHolder headViewHolder;
    /**
     * Used as the Glide context for screenshots and banner images and for loading the share button
     * drawables.
     */
    private Activity mActivity;
    private OnMoreMenuOnClickListener mMoreMenuOnClickListener;
    private OnBannerOnClickListener onBannerOnClickListener;

    /**
     * Receives the tapped view, the adapter position stored in its tag (device list index plus
     * one) and one of the TYPE_MONITOR_ constants.
     */
    public interface OnMoreMenuOnClickListener {
        void onClick(View v, int pos, int type);
    }
    /**
     * Receives the position ConvenientBanner reports for the tapped page.
     */
    public interface OnBannerOnClickListener {
        void onClick(int pos);
    }

    public MonitorHomeAdapter(MonitorHomeViewModel viewModel, Activity activity) {
        super(viewModel);
        mActivity = activity;
    }

    @Override
    public void onViewAttachedToWindow(BaseAdapter.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        getItemViewType(position);
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // View types are ITEM_TYPE ordinals, so the head is 0, the footer is 1 and any other value
        // gets a device row.
        if (viewType == ITEM_TYPE.ITEM_TYPE_HEAD.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.monitor_recycler_item_home_head, parent, false);
            return new HeadViewHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_FOOT.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.monitor_recycler_item_home_foot, parent, false);
            return new FootViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.monitor_recycler_item_home, parent, false);
            return new MonitorViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == ITEM_TYPE.ITEM_TYPE_HEAD.ordinal()) {
            headViewHolder = (HeadViewHolder) holder;
            // The banner spans the screen width minus 30dp, with a height of 0.29 of that width.
            // On a 1080px-wide screen at density 3 it is 1080 - 90 = 990 px wide and (int)(990 *
            // 0.29) = 287 px high.
            headViewHolder.homeAdvertBanner.getLayoutParams().width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30);
            headViewHolder.homeAdvertBanner.getLayoutParams().height = (int) ((ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30)) * 0.29);
            // Each bind of the head row calls setPages again with the current banner list, so
            // rebinding that row picks up a changed list.
            headViewHolder.homeAdvertBanner.setPages(new CBViewHolderCreator() {
                @Override
                public LocalImageHolderView createHolder(View itemView) {
                    return new LocalImageHolderView(itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.featured_item_banner_view;
                }
            }, mViewModel.getBannerList()).setPageIndicator(
                    new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused}).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // setOnBannerOnClickListener has to be called before the banner can be tapped,
                    // since the listener is called directly here.
                    onBannerOnClickListener.onClick(position);
                }
            });
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_FOOT.ordinal()) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
        } else {
            MonitorViewHolder monitorViewHolder = (MonitorViewHolder) holder;
            // Position 1 is the first device, so the list index is position minus one: with three
            // devices, positions 1 to 3 read indices 0 to 2.
            MonitorDeviceListModel.ResultBean resultBean = mViewModel.getmDeviceList().get(position - 1);
            monitorViewHolder.nameTv.setText(resultBean.getMachineName());
            monitorViewHolder.monitorIv.setBottomraddius(0);
            monitorViewHolder.monitorIv.setRaddius(15);

            // A device without a screenshot shows a fixed local image. Otherwise the screenshot
            // path is appended to a fixed base address and loaded with a small placeholder that
            // also stands in on error.
            if(TextUtils.isEmpty(resultBean.getScreenshots())) {
                monitorViewHolder.monitorIv.setImageResource(R.mipmap.ic_temp_video);
            }else {
                Glide.with(mActivity).load("http://api.monitor.example/app/" + resultBean.getScreenshots())
                        .apply(new RequestOptions().error(R.mipmap.ic_featured_load_picture_small).placeholder(R.mipmap.ic_featured_load_picture_small))
                        .into(monitorViewHolder.monitorIv);
            }

            // The checks run in order and the first match wins: expired package, then maintenance,
            // then insufficient data. Only after those does combo status 1 hide the label, and any
            // other status shows the activate-after-install prompt. Every branch sets the
            // visibility, so a recycled row never keeps a label from its previous device. The
            // isEmpty test keeps a null type from reaching equals.
            if(!TextUtils.isEmpty(resultBean.getNoPlayType()) && resultBean.getNoPlayType().equals("overdue")){
                monitorViewHolder.activateTv.setVisibility(View.VISIBLE);
                monitorViewHolder.activateTv.setText("套餐已到期");
            }
            else if(resultBean.isMaintenanceFlag()) {
                monitorViewHolder.activateTv.setVisibility(View.VISIBLE);
                monitorViewHolder.activateTv.setText("设备维修中...");
            }else if(!resultBean.isFlowFlag()) {
                monitorViewHolder.activateTv.setVisibility(View.VISIBLE);
                monitorViewHolder.activateTv.setText("套餐流量不足...");
            }else if(resultBean.getComboStatus() == 1) {
                monitorViewHolder.activateTv.setVisibility(View.GONE);
            }else {
                monitorViewHolder.activateTv.setVisibility(View.VISIBLE);
                monitorViewHolder.activateTv.setText("安装完成后 激活使用");
            }

            // The share toggle is hidden in the shared-device list; INVISIBLE keeps its space so
            // row layout does not shift.
            if (resultBean.isShareButton() && mViewModel.monitorListType != MonitorHomeFragment.MONITOR_LIST_TYPE_SHARE) {
                monitorViewHolder.shareTv.setVisibility(View.VISIBLE);
                // The top drawable shows the checked icon when the device is currently shared and
                // the plain icon otherwise.
                if (resultBean.isShareFlag()) {
                    Drawable drawableTop = mActivity.getResources().getDrawable(R.mipmap.ic_monitor_hom_close_button_checked);
                    // setCompoundDrawables draws with the bounds as given, so each drawable first
                    // gets bounds of its own minimum size.
                    drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                    monitorViewHolder.shareTv.setCompoundDrawables(null, drawableTop, null, null);
                } else {
                    Drawable drawableTop = mActivity.getResources().getDrawable(R.mipmap.ic_monitor_home_close_button);
                    drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                    monitorViewHolder.shareTv.setCompoundDrawables(null, drawableTop, null, null);
                }
            } else {
                monitorViewHolder.shareTv.setVisibility(View.INVISIBLE);
            }

            // Each tag holds the adapter position, not the list index, and is reset on every bind
            // so a recycled row reports its new position. The listener must subtract one to reach
            // the device list and has to be set before any button is tapped.
            monitorViewHolder.liveTv.setTag(position);
            monitorViewHolder.liveTv.setOnClickListener(view -> {
                mMoreMenuOnClickListener.onClick(view, (Integer) view.getTag(), TYPE_MONITOR_LIVE);
            });

            monitorViewHolder.reviewTv.setTag(position);
            monitorViewHolder.reviewTv.setOnClickListener(view -> {
                mMoreMenuOnClickListener.onClick(view, (Integer) view.getTag(), TYPE_MONITOR_PLAY_BACK);
            });

            monitorViewHolder.albumTv.setTag(position);
            monitorViewHolder.albumTv.setOnClickListener(view -> {
                mMoreMenuOnClickListener.onClick(view, (Integer) view.getTag(), TYPE_MONITOR_ALBUM);
            });

            monitorViewHolder.shareTv.setTag(position);
            monitorViewHolder.shareTv.setOnClickListener(view -> {
                mMoreMenuOnClickListener.onClick(view, (Integer) view.getTag(), TYPE_MONITOR_SHARE);
            });
        }
    }

    @Override
    public int getItemCount() {
        // One head row, one row per device and one footer: three devices give 5 rows, and an empty
        // list gives 2.
        return 1 + mViewModel.getmDeviceList().size() + 1;
    }

    /**
     * Banner page holder for ConvenientBanner: the creator in onBindViewHolder builds one per page
     * from the banner item layout, and updateUI loads each record's cover picture into it.
     */
    public class LocalImageHolderView extends Holder<MonitorHomeBannerViewModel.ResultBean.RecordsBean> {
        private CustomRoundAngleImageView imageView;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            imageView = itemView.findViewById(R.id.iv_banner);
        }

        @Override
        public void updateUI(MonitorHomeBannerViewModel.ResultBean.RecordsBean data) {
            // The cover picture name is appended to a fixed base address, and the banner
            // placeholder also stands in when loading fails.
            Glide.with(mActivity).load("http://img.monitor.example/banner/" + data.getCoverPic())
                    .apply(new RequestOptions().error(R.mipmap.ic_featured_home_banner).placeholder(R.mipmap.ic_featured_home_banner))
                    .into(imageView);
        }
    }

    /**
     * Holds the banner row; ButterKnife.bind fills homeAdvertBanner through the matching binding
     * class.
     */
    class HeadViewHolder extends ViewHolder {
        @BindView(R.id.home_advert_banner)
        ConvenientBanner homeAdvertBanner;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class MonitorViewHolder extends ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.activate_tv)
        TextView activateTv;
        @BindView(R.id.live_tv)
        TextView liveTv;
        @BindView(R.id.review_tv)
        TextView reviewTv;
        @BindView(R.id.album_tv)
        TextView albumTv;
        @BindView(R.id.share_tv)
        TextView shareTv;
        @BindView(R.id.monitor_iv)
        CustomRoundAngleImageView monitorIv;
        public MonitorViewHolder(View itemView) {
            super(itemView);
        }
    }

    class FootViewHolder extends ViewHolder {
        public FootViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private enum ITEM_TYPE {
        ITEM_TYPE_HEAD,
        ITEM_TYPE_FOOT,
        ITEM_TYPE_VIDEO
    }

    @Override
    public int getItemViewType(int position) {
        // With n devices, position 0 is the head, n + 1 is the footer and 1 to n are device rows;
        // with an empty list, position 1 is the footer.
        if (position == 0) {
            return ITEM_TYPE.ITEM_TYPE_HEAD.ordinal();
        } else {
            if (position == mViewModel.getmDeviceList().size() + 1) {
                return ITEM_TYPE.ITEM_TYPE_FOOT.ordinal();
            } else {
                return ITEM_TYPE.ITEM_TYPE_VIDEO.ordinal();
            }
        }
    }

    /**
     * Starts auto-turning with an interval of 8000 milliseconds, but only once the head row has
     * been bound.
     */
    public void startTurning() {
        if (headViewHolder != null)
            headViewHolder.homeAdvertBanner.startTurning(8000);
    }

    public void stopTurning() {
        if (headViewHolder != null)
            headViewHolder.homeAdvertBanner.stopTurning();
    }

    /**
     * Must be set before any device row button is tapped, since the click handlers call it
     * directly.
     */
    public void setMoreMenuOnClickListener(OnMoreMenuOnClickListener moreMenuOnClickListener) {
        mMoreMenuOnClickListener = moreMenuOnClickListener;
    }

    public void setOnBannerOnClickListener(OnBannerOnClickListener onBannerOnClickListener) {
        this.onBannerOnClickListener = onBannerOnClickListener;
    }
}
