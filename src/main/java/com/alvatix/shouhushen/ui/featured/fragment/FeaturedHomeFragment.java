/*
 * Builds the featured section's header and pager: a search bar, an auto-rotating image carousel of
 * banner records, and a tab strip bound to a ViewPager of FeaturedFragment pages. Tab titles, page
 * fragments and banner records all come from this fragment's own view model. initView lays out the
 * header, links the tabs, sizes the carousel and starts the banner fetch. Rotation starts only
 * after that fetch succeeds. Banner taps route by show type, using the same rules as list item
 * taps, and selecting the collect tab makes that page reload.
 */
package com.alvatix.shouhushen.ui.featured.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseFragment;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.ui.featured.viewmodel.FeaturedHomeViewModel;
import com.alvatix.shouhushen.ui.monitor.model.MonitorHomeBannerViewModel;
import com.alvatix.shouhushen.util.CustomRoundAngleImageView;

public class FeaturedHomeFragment extends BaseFragment<FeaturedHomeViewModel> implements OnTabSelectListener {


    @BindView(R.id.convenient_banner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.top_search_cl)
    ConstraintLayout topSearchCl;
    @BindView(R.id.feature_vp)
    ViewPager featureVp;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;


    @Override
    protected int getContentView() {
        return R.layout.featured_fragment_home;
    }


    @Override
    protected FeaturedHomeViewModel getViewModel() {
        // Scoped to this fragment, so each FeaturedFragment page gets a separate view model
        // instance.
        return new ViewModelProvider(this).get(FeaturedHomeViewModel.class);
    }

    @Override
    protected void initView() {
        mViewModel.initBannerData();
        topSearchCl.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        topSearchCl.getLayoutParams().height = BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(55);
        // Tab titles and page fragments are read from the view model here, so they must already
        // exist when initView runs.
        slidingTabLayout.setViewPager(featureVp, mViewModel.getTabTitles(), getActivity(), mViewModel.getFragmentList());
        slidingTabLayout.setOnTabSelectListener(this);
        // The carousel is 30dp narrower than the screen and 0.29 times as tall as it is wide. For
        // example, 1080px minus 90px gives 990px wide, and 0.29 × 990 = 287.1, truncated to 287px
        // tall.
        int screenWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30);
        convenientBanner.getLayoutParams().width = screenWidth;
        convenientBanner.getLayoutParams().height = (int) (0.29 * screenWidth);
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public LocalImageHolderView createHolder(View itemView) {
                        return new LocalImageHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.featured_item_banner_view;
                    }
                }, mViewModel.getBannerList())
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The position indexes getBannerList(). Each record's nested item carries
                        // the show type, link and id used for routing.
                        MonitorHomeBannerViewModel.ResultBean.RecordsBean mRecordsBean = mViewModel.getBannerList().get(position);
                        MonitorHomeBannerViewModel.ResultBean.RecordsBean.VsChoicenessVoBean vsChoicenessVo = mRecordsBean.getVsChoicenessVo();
                        // "3Dimg" is tested before the plain "img" check because it also contains
                        // "img". Image-only banners open nothing.
                        if (vsChoicenessVo.getShowType().contains("3Dimg")) {
                            ARouter.getInstance().build("/featured/FeaturedWebViewActivity")
                                    .withString("webUrl", vsChoicenessVo.getJumpLink())
                                    .withString("id", vsChoicenessVo.getId())
                                    .withString("navigationTitle", "详情")
                                    .navigation(getActivity());

                        } else if (!vsChoicenessVo.getShowType().contains("img")) {
                            if (vsChoicenessVo.getShowType().contains("video")) {
                                ARouter.getInstance().build("/featured/PlayVideoActivity")
                                        .withString("title", vsChoicenessVo.getTitle())
                                        .withString("id", vsChoicenessVo.getId())
                                        .withString("playUrl", vsChoicenessVo.getRtsp())
                                        .navigation(getActivity());
                            } else {
                                ARouter.getInstance().build("/featured/FeaturedDetailsActivity")
                                        .withString("id", vsChoicenessVo.getId())
                                        .navigation(getActivity());
                            }
                        }
                    }
                });
        // The carousel is redrawn and set rotating only after the banner list has loaded
        // successfully.
        mViewModel.getBannerList(getActivity(), new BaseViewModel.BaseSuccessListener() {
            @Override
            public void success() {
                convenientBanner.notifyDataSetChanged();
                startTurning();
            }
        });
    }

    /**
     * 开始轮播
     */
    public void startTurning() {
        // Pages advance every 8000 ms.
        convenientBanner.startTurning(8000);
    }

    /**
     * 停止轮播
     */
    public void stopTurning() {
        convenientBanner.stopTurning();
    }

    @Override
    public void onTabSelect(int position) {
        // The cast requires every page in the fragment list to be a FeaturedFragment, and
        // mTabTitleValue must share the same index order as that list.
        FeaturedFragment fragment = (FeaturedFragment) mViewModel.getFragmentList().get(position);
        if (mViewModel.mTabTitleValue[position].equals(FeaturedFragment.FEATURED_COLLECT)) {
            // Only the collect tab reloads from page 1 on each selection; other tabs keep their
            // loaded data.
            fragment.refreshData();
        }
    }

    @Override
    public void onTabReselect(int position) {

    }


    @OnClick({R.id.search_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_ll:
                ARouter.getInstance().build("/featured/FeaturedSearchActivity").navigation(getActivity());
                break;
        }
    }

    /**
     * Holder for one carousel page, bound to a banner record.
     */
    public class LocalImageHolderView extends Holder<MonitorHomeBannerViewModel.ResultBean.RecordsBean> {

        private CustomRoundAngleImageView imageView;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            // Called with the inflated featured_item_banner_view layout, so iv_banner must exist
            // in it.
            imageView = itemView.findViewById(R.id.iv_banner);
        }

        @Override
        public void updateUI(MonitorHomeBannerViewModel.ResultBean.RecordsBean data) {
            // The image address is a fixed base path followed by the record's cover picture name.
            // The same drawable is used as the placeholder and the error image.
            Glide.with(FeaturedHomeFragment.this.getContext()).load("http://img.app.example/banner/" + data.getCoverPic()).apply(new RequestOptions().error(R.mipmap.ic_featured_home_banner).placeholder(R.mipmap.ic_featured_home_banner)).into(imageView);
        }
    }
}
