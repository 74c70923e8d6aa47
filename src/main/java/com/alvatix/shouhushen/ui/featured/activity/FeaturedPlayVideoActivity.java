/*
 * Plays one featured video in a full-screen looping player and shows the merchant, like, collect
 * and follow state beside it. initView builds the player, then init records a page view, loads the
 * details through the view model and only then starts playback. Every bound click handler except
 * back reads the details bean that init loaded. A Handler posts a tick every 500 ms to move a
 * progress bar, estimated from the player's duration rather than read from the player. The
 * playUrl, title and id fields are filled from intent extras by the ARouter injector.
 */
package com.alvatix.shouhushen.ui.featured.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.ui.featured.model.FeaturedDetailsModel;
import com.alvatix.shouhushen.ui.featured.viewmodel.FeaturedDetailsViewModel;
import com.alvatix.shouhushen.util.PreferencesUtils;
import com.alvatix.shouhushen.util.message.ImUtil;
import com.alvatix.shouhushen.util.videoplayer.ShortVideoController;
import com.alvatix.shouhushen.util.videoplayer.ShortVideoLoadingView;
import com.alvatix.shouhushen.util.videoplayer.ShortVideoView;
import com.alvatix.shouhushen.util.videoplayer.VideoUtils;
import com.alvatix.shouhushen.util.videoplayer.player.VideoView;
import com.jaren.lib.view.LikeView;

import de.hdodenhof.circleimageview.CircleImageView;

@Route(path = "/featured/PlayVideoActivity")
public class FeaturedPlayVideoActivity extends BaseActivity<FeaturedDetailsViewModel> {
    @BindView(R.id.container)
    FrameLayout mPlayerContainer;
    /**
     * Created in initVideoView and added to mPlayerContainer only in startPlay; the lifecycle
     * callbacks null-check it.
     */
    private VideoView mVideoView;
    private ShortVideoController mController;
    @BindView(R.id.short_video_view)
    ShortVideoView shortVideoView;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.shortVideoLoadingView)
    ShortVideoLoadingView shortVideoLoadingView;
    /**
     * Video length as reported by the player when play state 3 is seen; it stays 0 until then.
     */
    private long duration = 0;
    /**
     * Elapsed-time estimate in the same units as duration. It grows by 500 per tick instead of
     * being read from the player, and resets to 0 when a lap completes or playback restarts.
     */
    private double currentProgress = 0.00;
    /**
     * The only message type the handler uses; removeMessages with it cancels the ticker.
     */
    private static final int MSG_PROGRESS_UPDATE = 0x110;
    /**
     * playUrl, title and id come from intent extras with the same keys; id is passed to every
     * view-model call.
     */
    String playUrl;
    String title;
    String id;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.like_num_tv)
    TextView likeNumTv;
    @BindView(R.id.collection_tv)
    TextView collectionTv;
    @BindView(R.id.fouce_tv)
    TextView fouceTv;
    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.like_view)
    LikeView likeView;
    @BindView(R.id.featured_business_civ)
    CircleImageView featuredBusinessCiv;
    @BindView(R.id.collection_iv)
    ImageView collectionIv;

    @Override
    protected FeaturedDetailsViewModel getViewModel() {
        return new ViewModelProvider(this).get(FeaturedDetailsViewModel.class);
    }

    /**
     * Runs on the main thread. Each message adds 500 to currentProgress, turns that into a
     * percentage of duration and re-posts itself 500 ms later, so one message keeps the loop going
     * until it is removed.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            currentProgress = currentProgress + 500;
            int progress;
            // Past duration the bar is capped at 100. For example, with duration 12000 and
            // currentProgress 6000, (int)(0.5 * 100) gives 50; at 12500 it gives 100.
            if (currentProgress > duration) {
                progress = 100;
            } else {
                progress = (int) (currentProgress / (double) duration * 100);
            }
            progress_bar.setProgress(progress);
            // Reaching 100 wraps the estimate back to 0, so the bar restarts along with the
            // looping video.
            if (progress >= 100) {
                currentProgress = 0;
            }
            // The unconditional re-post keeps the loop alive; only removeMessages in startPlay, in
            // the state listener, or in onDestroy stops it.
            mHandler.sendEmptyMessageDelayed(MSG_PROGRESS_UPDATE, 500);
        }
    };

    @Override
    protected void initView() {
        setNavigationVisibility(false);
        initVideoView();
        init();
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Chains two view-model calls: the details request is sent only from the page-view callback,
     * and playback starts only from the details callback.
     */
    private void init() {
        titleTv.setText(title);
        shortVideoLoadingView.start();
        mViewModel.countPageView(this, id, () -> {
            mViewModel.getFeaturedDetails(this, id, () -> {
                // The merchant photo URL is a fixed image-host prefix plus the photo path; the
                // bundled business icon shows while loading and on error.
                Glide.with(this)
                        .load("http://img.example/" + mViewModel.getmBean().getApplicationForVo().getMerchantsPhoto())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.ic_featured_business)
                                .error(R.mipmap.ic_featured_business)).into(featuredBusinessCiv);
                nameTv.setText(mViewModel.getmBean().getApplicationForVo().getCompanyName());
                // checked is set to the opposite of giveLikeFlag before toggleWithoutAnimator is
                // called, the same pair the like click uses after it flips the flag.
                FeaturedDetailsModel.ResultBean.VsChoicenessEnshrineDetailVoBean vsChoicenessEnshrineDetailVo = mViewModel.getmBean().getVsChoicenessEnshrineDetailVo();
                likeNumTv.setText("" + vsChoicenessEnshrineDetailVo.getGiveLike());
                if (!vsChoicenessEnshrineDetailVo.isGiveLikeFlag()) {
                    likeView.setChecked(true);
                    likeView.toggleWithoutAnimator();
                } else {
                    likeView.setChecked(false);
                    likeView.toggleWithoutAnimator();
                }
                collectionIv.setImageResource(vsChoicenessEnshrineDetailVo.isCollectFlag() ? R.mipmap.ic_video_collectioned : R.mipmap.ic_video_collection);
                fouceTv.setText(vsChoicenessEnshrineDetailVo.isFocusFlag() ? "已关注" : "关注");
                startPlay();
            });
        });
    }

    /**
     * Builds a looping player whose controller is created once here; startPlay later adds
     * shortVideoView to that controller.
     */
    private void initVideoView() {
        mVideoView = new VideoView(this);
        mVideoView.setLooping(true);

        mVideoView.setScreenScaleType(0);

        mController = new ShortVideoController(this);
        mVideoView.setVideoController(mController);
    }

    /**
     * Releases any earlier session and detaches the view before setting the URL, so this can be
     * called again. The view goes in at index 0 so the container's other children draw above it.
     */
    private void startPlay() {
        mVideoView.release();
        VideoUtils.removeViewFormParent(mVideoView);
        mVideoView.setUrl(playUrl);
        VideoUtils.removeViewFormParent(mVideoView);
        mController.addControlComponent(shortVideoView, true);
        mPlayerContainer.addView(mVideoView, 0);
        mVideoView.start();
        mVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                // Play state 3 reads the duration and starts the ticker, and state 4 cancels it;
                // other states leave the ticker as it is.
                if (playState == 3) {
                    duration = mVideoView.getDuration();
                    Log.e("Video", "duration" + duration);
                    mHandler.sendEmptyMessage(MSG_PROGRESS_UPDATE);
                }
                if (playState == 4) {
                    mHandler.removeMessages(MSG_PROGRESS_UPDATE);
                }
            }
        });
        // Clears any ticker left from an earlier session and zeroes the estimate, so the bar
        // restarts at 0.
        mHandler.removeMessages(MSG_PROGRESS_UPDATE);
        currentProgress = 0.00;
        progress_bar.setProgress(0);
    }

    /**
     * Every click here first checks for a stored token and routes to the login screen when there
     * is none; the remaining cases read the details bean loaded in init.
     */
    @OnClick({R.id.collection_ll, R.id.fouce_tv, R.id.like_view, R.id.video_chat_iv, R.id.featured_business_ll})
    public void onClick(View view) {
        String token = PreferencesUtils.getString(this, "token");
        if (TextUtils.isEmpty(token)) {
            ARouter.getInstance()
                    .build("/personal/loginActivity")
                    .greenChannel()
                    .navigation();
            return;
        }
        switch (view.getId()) {
            // The collect flag is flipped locally only inside the addChoiceness callback, and the
            // icon follows the new value.
            case R.id.collection_ll://收藏
                FeaturedDetailsModel.ResultBean.VsChoicenessEnshrineDetailVoBean vsChoicenessEnshrineDetailVo = mViewModel.getmBean().getVsChoicenessEnshrineDetailVo();
                mViewModel.addChoiceness(this, id, mViewModel.getmBean().getCategoryId(), "collect", mViewModel.getmBean().getUserId(), () -> {
                    vsChoicenessEnshrineDetailVo.setCollectFlag(!vsChoicenessEnshrineDetailVo.isCollectFlag());
                    if (vsChoicenessEnshrineDetailVo.isCollectFlag()) {
                        collectionIv.setImageResource(R.mipmap.ic_video_collectioned);
                    } else {
                        collectionIv.setImageResource(R.mipmap.ic_video_collection);
                    }
                });
                break;
            case R.id.featured_business_ll://商家
                // Opens the merchant details page with this video's id, request code 18 and the
                // base class's navigation callback.
                ARouter.getInstance()
                        .build("/featured/FeaturedMerchantDetailsActivity")
                        .withString("id", id)
                        .navigation(this, FeaturedMerchantDetailsActivity.REQUEST_CODE, mLoginNavCallbackImpl);
                break;
            // Toggles on the current flag: true becomes false and restores the plain label,
            // otherwise the flag becomes true. The toast and label change only inside the
            // callback.
            case R.id.fouce_tv://关注
                FeaturedDetailsModel.ResultBean.VsChoicenessEnshrineDetailVoBean vsChoicenessEnshrineDetailVoFouce = mViewModel.getmBean().getVsChoicenessEnshrineDetailVo();
                mViewModel.addChoiceness(this, id, mViewModel.getmBean().getCategoryId(), "focus", mViewModel.getmBean().getUserId(), () -> {
                    if (vsChoicenessEnshrineDetailVoFouce.isFocusFlag()) {
                        ToastUtils.showLong("已取消关注");
                        vsChoicenessEnshrineDetailVoFouce.setFocusFlag(false);
                        fouceTv.setText("关注");
                    } else {
                        ToastUtils.showLong("已关注");
                        vsChoicenessEnshrineDetailVoFouce.setFocusFlag(true);
                        fouceTv.setText("已关注");
                    }
                });
                break;
            // The count is adjusted from the flag before the flag flips: liked at 10 gives 9,
            // unliked at 10 gives 11. The view is then set as in init.
            case R.id.like_view://点赞
                FeaturedDetailsModel.ResultBean.VsChoicenessEnshrineDetailVoBean vsChoicenessEnshrineDetailVoLike = mViewModel.getmBean().getVsChoicenessEnshrineDetailVo();
                mViewModel.addChoiceness(this, id, mViewModel.getmBean().getCategoryId(), "giveLike", mViewModel.getmBean().getUserId(), () -> {
                    if (vsChoicenessEnshrineDetailVoLike.isGiveLikeFlag()) {
                        vsChoicenessEnshrineDetailVoLike.setGiveLike(vsChoicenessEnshrineDetailVoLike.getGiveLike() - 1);
                    } else {
                        vsChoicenessEnshrineDetailVoLike.setGiveLike(vsChoicenessEnshrineDetailVoLike.getGiveLike() + 1);
                    }
                    likeNumTv.setText("" + vsChoicenessEnshrineDetailVoLike.getGiveLike());
                    vsChoicenessEnshrineDetailVoLike.setGiveLikeFlag(!vsChoicenessEnshrineDetailVoLike.isGiveLikeFlag());
                    if (!vsChoicenessEnshrineDetailVoLike.isGiveLikeFlag()) {
                        likeView.setChecked(true);
                        likeView.toggleWithoutAnimator();
                    } else {
                        likeView.setChecked(false);
                        likeView.toggleWithoutAnimator();
                    }
                });
                break;
            // Chat opens only when the details carry a non-empty mobile; ImUtil gets it together
            // with the company name.
            case R.id.video_chat_iv://在线聊天
                String mobile = mViewModel.getmBean().getMobile();
                String companyName = mViewModel.getmBean().getApplicationForVo().getCompanyName();
                if(!TextUtils.isEmpty(mobile)){
                    ImUtil.startChatActivity(this, mLoginNavCallbackImpl, mobile,companyName);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The merchant page (request 18) answers the follow state it left.
        if (requestCode == FeaturedMerchantDetailsActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            FeaturedDetailsModel.ResultBean.VsChoicenessEnshrineDetailVoBean voBean = mViewModel.getmBean().getVsChoicenessEnshrineDetailVo();
            voBean.setFocusFlag(data.getBooleanExtra(FeaturedMerchantDetailsActivity.IS_FOCUS_FLAG, false));
            fouceTv.setText(voBean.isFocusFlag() ? "已关注" : "关注");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id shadows the video id field inside this method.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_short_video;
    }

    @Override
    protected void onResume() {
        // Resume and pause follow the activity lifecycle; the null check covers callbacks that
        // arrive before initVideoView.
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all messages stops the self-reposting ticker, so it no longer touches
        // progress_bar after destroy.
        mHandler.removeCallbacksAndMessages(null);
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; the activity handles it only when there is no
        // player or the player returns false.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
