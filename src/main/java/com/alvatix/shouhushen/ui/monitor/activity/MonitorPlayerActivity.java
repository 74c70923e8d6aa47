/*
 * Plays a cloud camera's live stream through a VMSSDKPlayer and drives its controls: play and
 * pause, sound, quality, snapshots, recording, motor joystick, image flip, and two-way talk
 * through a second talk player fed by a TPAudioRecorder. initView prepares the screen and reports
 * stored traffic, then initViewHolder finds the widgets of the current orientation, and initData
 * asks the device for its module spec and audio capability to decide which talk buttons appear.
 * onResume starts playback through play and initPlayer, and onPause ends talk and stops video. The
 * toggle methods flip mIsPlay, mIsPause, mIsClear, mIsRecord and mIsSoundOn, and updateBtnStatus
 * reads them; doClick calls it last. mSecondPageType and mDuplexState track the open panel and the
 * talk mode, and onConfigurationChanged reloads the layout and reruns initView while keeping the
 * existing player.
 */
package com.alvatix.shouhushen.ui.monitor.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.common.Logger;
import com.alvatix.shouhushen.ui.monitor.viewmodel.MonitorPlayerViewModel;
import com.alvatix.shouhushen.util.PreferencesUtils;
import com.alvatix.shouhushen.util.TPViewUtils;
import com.alvatix.shouhushen.util.TouchButton;
import com.alvatix.shouhushen.util.TpCloudJoyStick;
import com.jaltatia.applibs.util.TPByteArrayJNI;
import com.jaltatia.media.TPAudioRecorder;
import com.jaltatia.media.jni.JNITPAVFrameQueue;
import com.jaltatia.vmscloudsdk.VMSSDKPlayer;
import com.jaltatia.vmscloudsdk.bean.VMSAudioCapability;
import com.jaltatia.vmscloudsdk.bean.VMSDeviceModuleSpec;
import com.jaltatia.vmscloudsdk.bean.VMSSDKDevice;
import com.jaltatia.vmscloudsdk.cloudctx.VMSReqListener;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * ARouter opens this screen by this path, and its inject helper fills userComboId, machineId,
 * notScreenshot and tPDevice from intent extras of the same names.
 */
@Route(path = "/monitor/monitorPlayerActivity")
public class MonitorPlayerActivity extends BaseActivity<MonitorPlayerViewModel> {
    private static final String TAG = "MonitorPlayerActivity";

    /**
     * Values for mSecondPageType. INVALID means no second-page panel is open, and only in that
     * state does onBackPressed leave the screen.
     */
    private static final int PAGE_TYPE_INVALID = 0;
    private static final int PAGE_TYPE_TALK = 1;
    private static final int PAGE_TYPE_SPEAK = 2;
    private static final int PAGE_TYPE_CLOUD = 3;
    private static final int PAGE_TYPE_FLIP = 4;

    /**
     * Sent with the traffic report in countFlow.
     */
    String userComboId;

    /**
     * Copied into the view model's mahcineId in initView.
     */
    String machineId;

    /**
     * 标识是跳过截图
     */
    boolean notScreenshot;


    /**
     * Must be present in the intent: initData, the flip requests, the motor requests and both
     * player factories read it without checking for null.
     */
    VMSSDKDevice tPDevice;

    /**
     * Which of these widgets get looked up depends on the orientation in initViewHolder. Fields
     * that belong only to the other layout stay null, or keep views from an earlier layout after a
     * rotation.
     */
    protected LinearLayout playerLiveLandBtnLl, playerSecondFlipLayout;
    protected ConstraintLayout playerSecondCloudLayout;
    protected TextView playerDefinitionTv, playerSecondSpeakingTv;
    protected ImageView playerVoiceIv, playerSecondSpeakingBtn;
    protected TouchButton playerSecondTalkingBtn;


    /**
     * mFlowTv exists in both layouts and shows the bit rate and total received data from
     * onDataStatistics.
     */
    protected TextView mSnapshotBtn, mFlowTv;
    private TextView mTalkBtn, mSpeakBtn;

    /**
     * mJoyStick is the portrait joystick and mPreviewJoystick the landscape one. Both report to
     * the same iDirectionEventListener.
     */
    private TpCloudJoyStick mJoyStick;
    private TpCloudJoyStick mPreviewJoystick;
    private TextView mFlipStateTv;
    private ProgressBar mFlipPrg;
    private Spinner mFlipSpinner;
    /**
     * Labels indexed by flip type. The SDK value and the spinner position are both used directly
     * as indexes, so they must fall inside the array.
     */
    private String[] mFlipTypes;


    protected TextView mTimeTv, mRecordDurationTv;
    protected ImageView mPlayBtn, mSoundBtn, mQualityBtn, mOrientationBtn;

    /**
     * Null whenever no stream is running. initPlayer creates it and releasePlayer releases it and
     * sets it back to null, so toggles check it before use.
     */
    VMSSDKPlayer mPlayer = null;
    private VMSSDKPlayer mPlayerForMicrophone; // 对讲播放器
    protected ViewGroup mViewHolder; // 播放视频的SurfaceView容器

    private VMSDeviceModuleSpec mModuleSpec; // 设备功能支持列表
    private VMSAudioCapability mAudioCapability; // 设备音频能力支持列表
    /**
     * Stays 0 until the audio capability reply arrives. It is passed as the rate to every
     * startVoiceTalk call.
     */
    private int mSpeakerSampleRate; // 设备支持的音频采样率

    /**
     * Pushes microphone frames into the talk player's frame queue. It exists only between a talk
     * status of 2 and any later status change, or a failed creation.
     */
    private TPAudioRecorder mAudioRecorder;

    protected String mRecordUri; // 录像文件路径

    /**
     * play, pause and resume keep mIsPlay and mIsPause from both being true. initStatus resets all
     * five, with sound on.
     */
    protected boolean mIsPlay, mIsPause, mIsClear, mIsRecord, mIsSoundOn = true;
    private int mSecondPageType;
    /**
     * Becomes true once the talk player reports status 2 and the recorder starts, and false on any
     * other status. Push-to-talk only starts speaking while it is true.
     */
    private boolean mIsDuplexConnected;
    /**
     * Talk mode last passed to startVoiceTalk: 0 for half-duplex push-to-talk, 2 for full duplex.
     * stopMicrophonePlayer passes the same value to stopVoiceTalk.
     */
    private int mDuplexState;

    /**
     * Snapshots and recordings are written into the "shs" folder under the external storage root.
     * initView creates it if it is missing.
     */
    File mRootDir = Environment.getExternalStorageDirectory();
    File mSdkDir = new File(mRootDir, "shs");

    /**
     * Built while the activity is constructed on the main thread, so runnables posted from SDK
     * callbacks run on the UI thread.
     */
    protected Handler mMainHandler = new Handler();

    @Override
    protected int getContentView() {
        return R.layout.monitor_activity_player;
    }

    @Override
    protected MonitorPlayerViewModel getViewModel() {
        return new ViewModelProvider(this).get(MonitorPlayerViewModel.class);
    }

    /**
     * Runs at start-up and again after each configuration change. When notScreenshot is set, the
     * automatic first-frame snapshot and its upload are turned off.
     */
    @Override
    protected void initView() {
        //参数
        if (notScreenshot)
            mViewModel.firstScreenshot = false;

        // Landscape hides the navigation and goes full screen, and portrait leaves full screen.
        if (ScreenUtils.isLandscape()) {
            // 横屏
            setNavigationVisibility(false);
            ScreenUtils.setFullScreen(this);
        } else {
            ScreenUtils.setNonFullScreen(this);
        }
        mViewModel.mahcineId = machineId;
        // Traffic stored by an earlier session is reported first. countFlow's success callback
        // clears the stored value, so the same amount is not sent twice.
        long flowDataSize = PreferencesUtils.getLong(this, "FLOW_DATA_SIZE", 0L);
        if (PreferencesUtils.getLong(this, "FLOW_DATA_SIZE", 0L) > 0) {
            countFlow(flowDataSize);
        }

        // A failed mkdir is only logged, and snapshot and record paths still point into this
        // folder.
        if (!mSdkDir.exists()) {
            boolean isSuccess = mSdkDir.mkdir();
            if (!isSuccess) {
                Log.e("TAG", "sdk dir create fail!");
            }
        }

        // initViewHolder must run before initData, because the capability callback updates
        // mTalkBtn and mSpeakBtn, which it looks up.
        initViewHolder();
        initData();
    }

    protected void initViewHolder() {
        mViewHolder = findViewById(R.id.player_view_holder);
        mFlowTv = findViewById(R.id.player_flow_tv);
        playerSecondSpeakingBtn = findViewById(R.id.player_second_speaking_btn);
        // After a rotation the running player is attached to the new layout's container, so video
        // keeps rendering without restarting.
        if (mPlayer != null) {
            mPlayer.setViewHolder(mViewHolder);
        }

        // 摇杆控制电机转动
        initMotorView();

        // In landscape, a tap on the video hides the overlay buttons and joystick, or shows them
        // again. They are not shown while the speaking label is visible during full-duplex talk.
        mViewHolder.setOnClickListener(view -> {
            if (ScreenUtils.isLandscape()) {
                // 横屏
                if (playerLiveLandBtnLl.isShown()) {
                    playerLiveLandBtnLl.setVisibility(View.GONE);
                    mPreviewJoystick.setVisibility(View.GONE);
                } else {
                    if (!playerSecondSpeakingTv.isShown()) {
                        playerLiveLandBtnLl.setVisibility(View.VISIBLE);
                        mPreviewJoystick.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Landscape only needs the overlay widgets. Portrait needs the button bar, the talk
        // buttons and the second-page panels.
        if (ScreenUtils.isLandscape()) {
            // 横屏
            playerDefinitionTv = findViewById(R.id.player_definition_tv);
            playerVoiceIv = findViewById(R.id.player_voice_iv);
            playerLiveLandBtnLl = findViewById(R.id.player_live_land_btn_ll);
            playerSecondSpeakingTv = findViewById(R.id.player_second_speaking_tv);
        } else {
            mPlayBtn = findViewById(R.id.player_play_btn);
            mSoundBtn = findViewById(R.id.player_sound_btn);
            mQualityBtn = findViewById(R.id.player_quality_btn);
            mOrientationBtn = findViewById(R.id.player_orientation_btn);
            mTimeTv = findViewById(R.id.player_time_tv);
            mRecordDurationTv = findViewById(R.id.player_record_duration_tv);
            mSnapshotBtn = findViewById(R.id.player_snapshot_btn);

            mTalkBtn = findViewById(R.id.player_talk_btn);
            mSpeakBtn = findViewById(R.id.player_speak_btn);

            playerSecondCloudLayout = findViewById(R.id.player_second_cloud_layout);
            playerSecondFlipLayout = findViewById(R.id.player_second_flip_layout);


            playerSecondTalkingBtn = findViewById(R.id.player_second_talking_btn);
            if (playerSecondTalkingBtn != null)
                playerSecondTalkingBtn.setCallback(new TouchButton.OnUpdateButtonStatus() {
                    @Override
                    public void onTouchButton(View view1) {
                        // Push-to-talk speaks only in half-duplex mode and only after the talk
                        // connection is up. Releasing the button stops speaking in half-duplex
                        // mode whether or not it connected.
                        if (mDuplexState == 0 && mIsDuplexConnected) {
                            mPlayerForMicrophone.startSpeak();
                            ToastUtils.showLong("\u5f00\u59cb\u5bf9\u8bb2");
                        }
                    }

                    @Override
                    public void onReleaseButton(View view1) {
                        if (mDuplexState == 0) {
                            mPlayerForMicrophone.stopSpeak();
                            ToastUtils.showLong("\u505c\u6b62\u5bf9\u8bb2");
                        }
                    }
                });
            // Reapplies the panel that was open before a layout reload, so an open panel survives
            // a rotation back to portrait.
            setSecondPageVisible(mSecondPageType, mSecondPageType != PAGE_TYPE_INVALID);

            // 翻转设置
            initFlipTypeView();
        }
    }

    protected void initData() {
        // initStatus runs only when there is no player, so a rotation keeps the flags of a running
        // stream.
        if (mPlayer == null) {
            initStatus();
        }

        // Two chained requests: the audio capability is asked for only when the module spec
        // succeeds and reports audio support. The button update is moved to the UI thread because
        // it touches views.
        mTpContext.reqGetDeviceModuleSpec(tPDevice.getID(), tPDevice.getParentID(), new VMSReqListener<VMSDeviceModuleSpec>() {
            @Override
            public int callBack(VMSSDKResponse<VMSDeviceModuleSpec> param) {
                if (param.getErrCode() == 0) {
                    mModuleSpec = param.getData();
                    if (param.getData().isSupportAudio()) {
                        // 设备支持音频功能
                        mTpContext.reqGetDeviceAudioCapability(tPDevice.getID(), tPDevice.getParentID(), true, true, new VMSReqListener<VMSAudioCapability>() {
                            @Override
                            public int callBack(VMSSDKResponse<VMSAudioCapability> param) {
                                if (param.getErrCode() == 0) {
                                    mAudioCapability = param.getData();
                                    // The first speaker sampling rate becomes the talk rate, so
                                    // the reply must list at least one rate.
                                    mSpeakerSampleRate = mAudioCapability.getSpeakerInfo().piSamplingRate[0];

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            updateSupportedBtn();
                                        }
                                    });
                                }

                                return 0;
                            }
                        });
                    }
                }
                return 0;
            }
        });
    }

    /**
     * Looks up the flip widgets, then reads the camera's current flip type to fill the label and
     * the spinner. Each later spinner choice sends reqSetFlipType.
     */
    private void initFlipTypeView() {
        mFlipStateTv = findViewById(R.id.flip_state_tv);
        mFlipPrg = findViewById(R.id.flip_loading_prg);
        mFlipSpinner = findViewById(R.id.flip_setting_spinner);
        mFlipTypes = getResources().getStringArray(R.array.flip_type_array);

        AdapterView.OnItemSelectedListener onFlipSelected = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner position maps directly to the flip type. Any position above 3 falls back
                // to type 0.
                int type = 0;
                switch (position) {
                    case 0:
                        type = 0;
                        break;
                    case 1:
                        type = 1;
                        break;
                    case 2:
                        type = 2;
                        break;
                    case 3:
                        type = 3;
                        break;
                    default:
                        break;
                }

                // The progress bar stays up until the SDK answers. The label changes only on
                // success, while the spinner keeps the new choice even if the request fails.
                mFlipPrg.setVisibility(View.VISIBLE);
                // Effectively final copy so the callback can index mFlipTypes with the type that
                // was sent.
                int finalType = type;
                mTpContext.reqSetFlipType(type, tPDevice.getID(), tPDevice.getParentID(), new VMSReqListener<Void>() {
                    @Override
                    public int callBack(VMSSDKResponse<Void> vmssdkResponse) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mFlipPrg.setVisibility(View.GONE);
                                if (vmssdkResponse.getErrCode() == 0) {
                                    mFlipStateTv.setText(mFlipTypes[finalType]);
                                }
                            }
                        });
                        return 0;
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
        // The selection listener is attached only in the success branch, so if this read fails the
        // spinner never sends changes. The progress bar is hidden either way.
        mTpContext.reqGetFlipType(tPDevice.getID(), tPDevice.getParentID(), new VMSReqListener<Integer>() {
            @Override
            public int callBack(VMSSDKResponse<Integer> vmssdkResponse) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mFlipPrg.setVisibility(View.GONE);
                        if (vmssdkResponse.getErrCode() == 0) {
                            Log.w("cloudSDK", "reqGetFlipType" + vmssdkResponse.getData());
                            // The camera's type is shown and selected before the listener is set,
                            // so selecting it sends nothing back.
                            mFlipStateTv.setText(mFlipTypes[vmssdkResponse.getData()]);
                            mFlipSpinner.setSelection(vmssdkResponse.getData(), false);
                            mFlipSpinner.setOnItemSelectedListener(onFlipSelected);
                        }
                    }
                });
                return 0;
            }
        });
    }

    /**
     * 设置电机转动事件
     */
    private void initMotorView() {
        // Each orientation has its own joystick view, and both share iDirectionEventListener.
        if (ScreenUtils.isLandscape()) {
            mPreviewJoystick = findViewById(R.id.preview_motor_tp_joystick);
            mPreviewJoystick.setIDirectionEventListener(iDirectionEventListener);
        } else {
            mJoyStick = findViewById(R.id.preview_motor_joystick);
            mJoyStick.setIDirectionEventListener(iDirectionEventListener);
        }
    }

    /**
     * Turns a joystick direction into a motor angle in degrees: RIGHT 0, UP 90, LEFT 180, DOWN
     * 270, and any other direction 0. The motor is stopped separately by pressUp when the press
     * ends.
     */
    private void onPressedJoyStick(TpCloudJoyStick.Direction dir) {
        int angle = 0;
        switch (dir) {
            case RIGHT:
                angle = 0;
                break;
            case UP:
                angle = 90;
                break;
            case LEFT:
                angle = 180;
                break;
            case DOWN:
                angle = 270;
                break;
            default:
                break;
        }
        // The motor move result is not acted on.
        mTpContext.reqMotorMove(angle, 0, 0, tPDevice.getID(), new VMSReqListener<Void>() {
            @Override
            public int callBack(VMSSDKResponse<Void> vmssdkResponse) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (vmssdkResponse.getErrCode() == 0) {
                        }
                    }
                });
                return 0;
            }
        });
    }

    /**
     * A long press starts motion. A short press sends nothing on press, but either release sends a
     * stop, so a quick tap produces only reqMotorStop.
     */
    private TpCloudJoyStick.IDirectionEventListener iDirectionEventListener = new TpCloudJoyStick.IDirectionEventListener() {
        @Override
        public void onLongPress(TpCloudJoyStick.Direction dir) {
            onPressedJoyStick(dir);
        }

        @Override
        public void onLongPressUp(TpCloudJoyStick.Direction dir) {
            pressUp();
        }

        @Override
        public void onShortPress(TpCloudJoyStick.Direction dir) {
        }

        @Override
        public void onShortPressUp(TpCloudJoyStick.Direction dir) {
            pressUp();
        }
    };

    /**
     * Does nothing in landscape, where mSecondPageType is not updated either. In portrait, showing
     * a panel hides the top button row, and hiding it restores the row and resets the type.
     * initSecondPage then hides all four panel parts before the one for pageType is made visible.
     */
    private void setSecondPageVisible(int pageType, boolean visible) {
        // Both views are looked up before the landscape check.
        View secondPageView = findViewById(R.id.player_controller_second_page);
        View topBtnView = findViewById(R.id.player_controller_btn_top);
        if (ScreenUtils.isLandscape()) {
            return;
        }
        if (visible) {
            secondPageView.setVisibility(View.VISIBLE);
            topBtnView.setVisibility(View.GONE);
            mSecondPageType = pageType;
        } else {
            secondPageView.setVisibility(View.GONE);
            topBtnView.setVisibility(View.VISIBLE);
            mSecondPageType = PAGE_TYPE_INVALID;
        }

        initSecondPage();
        switch (pageType) {
            case PAGE_TYPE_TALK:
                playerSecondTalkingBtn.setVisibility(View.VISIBLE);
                break;
            case PAGE_TYPE_SPEAK:
                playerSecondSpeakingBtn.setVisibility(View.VISIBLE);
                break;
            case PAGE_TYPE_CLOUD:
                playerSecondCloudLayout.setVisibility(View.VISIBLE);
                break;
            case PAGE_TYPE_FLIP:
                playerSecondFlipLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Touches only portrait-layout fields, so it must be called only in portrait.
     */
    private void initSecondPage() {
        playerSecondSpeakingBtn.setVisibility(View.GONE);
        playerSecondTalkingBtn.setVisibility(View.GONE);
        playerSecondCloudLayout.setVisibility(View.GONE);
        playerSecondFlipLayout.setVisibility(View.GONE);
    }

    /**
     * The talk button appears when the module spec supports audio. The full-duplex speak button
     * appears only when the microphone reports echo cancellation or voice activity detection, for
     * example bAEC 1 and bVad 0.
     */
    private void updateSupportedBtn() {
        boolean supportAudio = mModuleSpec == null ? false : mModuleSpec.isSupportAudio();
        boolean supportAudioDuplex = false;
        if (mAudioCapability != null) {
            if (mAudioCapability.getMicrophoneInfo().bAEC > 0 || mAudioCapability.getMicrophoneInfo().bVad > 0)
                supportAudioDuplex = true;
        }

        TPViewUtils.setVisible(mTalkBtn, supportAudio ? View.VISIBLE : View.GONE);
        TPViewUtils.setVisible(mSpeakBtn, supportAudioDuplex ? View.VISIBLE : View.GONE);
    }

    /**
     * Sound starts on because a newly created player is assumed to play audio.
     */
    private void initStatus() {
        mIsPlay = false;
        mIsClear = false;
        mIsRecord = false;
        mIsSoundOn = true;
        mIsPause = false;
    }


    /**
     * A new player is created on every call made while not playing. A paused instance is stopped
     * and released first.
     */
    protected void play() {
        // stop() releases any paused player before a new one is built. mIsPlay is set before
        // updateBtnStatus so the button shows the pause icon. mPlayBtn is null in landscape, hence
        // the check.
        if (!mIsPlay) {
            stop();
            initPlayer();
            mIsPlay = true;
            mIsPause = false;
            if (mPlayBtn != null)
                updateBtnStatus(mPlayBtn, true);
            mPlayer.startRealPlay(0);
        } else {
            Log.d("TAG", "Debug! not get video port");
        }
    }

    /**
     * Safe to call with no player. It also resets the quality, record and sound flags, so the next
     * player starts from the defaults.
     */
    protected void stop() {
        if (null == mPlayer) {
            return;
        }

        mPlayer.stop();
        releasePlayer();

        initStatus();
    }

    /**
     * mIsPause lets togglePlay resume this same player instead of building a new one. It needs a
     * live player and the portrait play button.
     */
    protected void pause() {
        mPlayer.pause();
        mIsPause = true;
        mIsPlay = false;
        updateBtnStatus(mPlayBtn, true);
    }

    /**
     * Continues the paused player and marks it as playing again, so togglePlay's next tap pauses
     * it.
     */
    protected void resume() {
        mPlayer.resume();
        mIsPause = false;
        mIsPlay = true;
        updateBtnStatus(mPlayBtn, true);
    }

    /**
     * Sent on every joystick release to halt movement started by reqMotorMove. The reply is read
     * but not acted on.
     */
    private void pressUp() {
        mTpContext.reqMotorStop(tPDevice.getID(), new VMSReqListener<Void>() {
            @Override
            public int callBack(VMSSDKResponse<Void> vmssdkResponse) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int errorCode = vmssdkResponse.getErrCode();
                    }
                });
                return 0;
            }
        });
    }

    /**
     * Drops the reference after release, so later null checks treat the stream as gone.
     */
    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }


    /**
     * Enables the view and picks its icon from the flags, which the caller must already have
     * flipped. doClick calls it for every handled click, and ids not listed here only get enabled.
     */
    protected void updateBtnStatus(View v, boolean enable) {
        v.setEnabled(enable);
        switch (v.getId()) {
            case R.id.player_play_btn:
                if (mIsPlay) {
                    ((ImageView) v).setImageResource(enable ? R.mipmap.ic_tp_tabbar_pause : R.mipmap.ic_tp_tabbar_pause_dis);
                } else {
                    ((ImageView) v).setImageResource(enable ? R.mipmap.ic_tp_tabbar_play : R.mipmap.ic_tp_tabbar_play_dis);
                }
                break;
            case R.id.player_sound_btn:
                if (mIsSoundOn) {
                    ((ImageView) v).setImageResource(enable ? R.mipmap.ic_tp_tabbar_sound : R.mipmap.ic_tp_tabbar_sound_dis);
                } else {
                    ((ImageView) v).setImageResource(enable ? R.mipmap.ic_tp_tabbar_mute : R.mipmap.ic_tp_tabbar_mute_dis);
                }
                break;
            case R.id.player_voice_iv:
                if (mIsSoundOn) {
                    ((ImageView) v).setImageResource(R.mipmap.ic_live_voice);
                } else {
                    ((ImageView) v).setImageResource(R.mipmap.ic_live_voice_mute);
                }
                break;
            case R.id.player_quality_btn:
                if (mIsClear) {
                    ((ImageView) v).setImageResource(enable ? R.mipmap.ic_tp_tabbar_quality_clear : R.mipmap.ic_tp_tabbar_quality_clear_dis);
                } else {
                    ((ImageView) v).setImageResource(enable ? R.mipmap.ic_tp_tabbar_quality_fluency : R.mipmap.ic_tp_tabbar_quality_fluency_dis);
                }
                break;
            case R.id.player_record_btn:
                Drawable drawable;
                if (mIsRecord) {
                    drawable = ContextCompat.getDrawable(this, enable ? R.mipmap.ic_tp_recording : R.mipmap.ic_tp_recording_dis);
                } else {
                    drawable = ContextCompat.getDrawable(this, enable ? R.mipmap.ic_tp_record : R.mipmap.ic_tp_record_dis);
                }
                // setCompoundDrawables needs bounds already set on the drawable, so they are taken
                // from its intrinsic size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ((TextView) v).setCompoundDrawables(null, drawable, null, null);
                break;
            case R.id.player_definition_tv:
                // Picks one of two labels from mIsClear.
                playerDefinitionTv.setText(mIsClear ? "\u6e05\u6670" : "\u6d41\u7545");
                break;
            default:
                break;
        }
    }


    /**
     * Creates the stream player for tPDevice and binds it to the video container. Its callbacks
     * update views through View.post, or through the view model.
     */
    private void initPlayer() {
        mPlayer = mTpContext.createCloudSDKPlayer(tPDevice);
        mPlayer.init(this);
        mPlayer.setViewHolder(mViewHolder);
        Log.i("TAG--", "onRecordDurationUpdate:: initPlayer = ");
        mPlayer.setPlayerCallback(new VMSSDKPlayer.PlayerCallback() {
            @Override
            public int onPlayStatusChange(int status, int status_code) {
                Log.i("TAG--", "onPlayStatusChange:: status = " + status + "; errorCode = " + status_code);
                // Status 2 is treated as the stream being up. The first such event takes the
                // automatic snapshot when firstScreenshot is still set.
                if (status == 2) {
                    if (mViewModel.firstScreenshot)
                        firstScreenshot();
                }
                return 0;
            }

            @Override
            public int onRecordStatusChange(int status, int status_code, String filePath) {
                Log.i("TAG--", "onRecordStatusChange:: status = " + status + "; errorCode = " + status_code + "; filePath = " + filePath);
                return 0;
            }

            @Override
            public int onSnapshot(int status_code, String filePath) {
                Log.i("TAG--", "onSnapshot:: errorCode = " + status_code + "; filePath = " + filePath);
                Logger.i("-TAG-----", "----" + new File(filePath).exists());
                // The flag is cleared before uploading, so only one snapshot is uploaded. The
                // chain is uploadImage, then uploadVideoImg, then the local file is deleted.
                if (mViewModel.firstScreenshot) {
                    mViewModel.firstScreenshot = false;
                    mViewModel.uploadImage(MonitorPlayerActivity.this, filePath, () -> {
                        mViewModel.uploadVideoImg(MonitorPlayerActivity.this, () -> {
                            // 删除本地图片文件
                            new File(filePath).delete();
                        });
                    });
                }
                return 0;
            }

            @Override
            public int onRecordDurationUpdate(long recordDuration) {
                Log.i("TAG--", "onRecordDurationUpdate:: duration = " + recordDuration);
                // The duration in seconds is turned into milliseconds and formatted as minutes and
                // seconds in UTC. For example, 75 gives "01:15", and 3675 also gives "01:15"
                // because hours are not shown.
                SimpleDateFormat durationFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
                durationFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                final String date = durationFormat.format(new Date(recordDuration * 1000));
                if (mRecordDurationTv != null)
                    mRecordDurationTv.post(new Runnable() {
                        @Override
                        public void run() {
                            TPViewUtils.setText(mRecordDurationTv, date);
                        }
                    });
                return 0;
            }

            @Override
            public int onPlayTimeUpdate(long playTimeStamp) {
                return 0;
            }

            // Shows bitRate/1000 with two decimals and flowSize/1000 as a whole number. For
            // example, bitRate 152340 and flowSize 2048000 show "152.34KB/2048KB". Each positive
            // sample adds bitRate/1000 to flowDataSize and stores it at once, so onDestroy or the
            // next initView can report it.
            @Override
            public int onDataStatistics(long flowSize, double bitRate) {
                Log.i("TAG--", "onDataStatistics:: dataSize = " + flowSize + "; dataSpeed = " + bitRate);
                if (mFlowTv != null)
                    mFlowTv.post(new Runnable() {
                        @Override
                        public void run() {
                            TPViewUtils.setText(mFlowTv,
                                    String.format("%1$.2f", bitRate / 1000d) + "KB/" + flowSize / 1000 + "KB");
                            if (bitRate > 0) {
                                mViewModel.flowDataSize += (bitRate / 1000);
                                PreferencesUtils.putLong(MonitorPlayerActivity.this, "FLOW_DATA_SIZE", mViewModel.flowDataSize);
                            }
                        }
                    });
                return 0;
            }

            @Override
            public int onChangeQuality(int quality) {
                Log.v("TAG--", "onChangeQuality:: quality = " + quality);
                return 0;
            }

            @Override
            public int onDataRecv(TPByteArrayJNI frameData) {
                Log.v("TAG--", "onDataRecv:: pointer = " + frameData.getBufferPointer() + "; size = " + frameData.size());
                return 0;
            }
        });
    }

    /**
     * Same path scheme as the manual snapshot: folder, prefix, epoch seconds, suffix. The upload
     * happens later in onSnapshot.
     */
    private void firstScreenshot() {
        String filePath = mSdkDir.toString() + getString(R.string.prefix_snapshot) + System.currentTimeMillis() / 1000 + getString(R.string.suffix_jpg);
        mPlayer.snapshot(filePath);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(filePath)));
        sendBroadcast(intent);
    }


    /**
     * Dispatches clicks by view id. Every branch that does not return early ends with
     * updateBtnStatus on the clicked view, so its icon follows the flag just toggled.
     */
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.player_play_btn:
                // 视频播放/停止
                togglePlay();
                break;
            case R.id.player_back_iv:
                // 返回
                onBackPressed();
                break;
            case R.id.player_orientation_btn:
                reqOrientation();
                break;
            case R.id.player_sound_btn:
            case R.id.player_voice_iv:
                // 音频开启/关闭
                toggleSound();
                break;
            case R.id.player_quality_btn:
            case R.id.player_definition_tv:
                // 视频质量 清晰/流畅
                toggleQuality();
                break;
            case R.id.player_snapshot_btn:
            case R.id.player_screenshot_iv:
                // 保存截图
                if (null == mPlayer) {
                    return;
                }
                // Names have one-second resolution, so two snapshots taken in the same second
                // share a path.
                String filePath = mSdkDir.toString() + getString(R.string.prefix_snapshot) + System.currentTimeMillis() / 1000 + getString(R.string.suffix_jpg);
                mPlayer.snapshot(filePath);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(filePath)));
                sendBroadcast(intent);
                ToastUtils.showLong("\u5df2\u4fdd\u5b58\u622a\u56fe\u5230: " + filePath);
                break;
            case R.id.player_record_btn:
                // 视频录像
                if (mPlayer == null) {
                    ToastUtils.showLong("\u89c6\u9891\u65e0\u6cd5\u64ad\u653e");
                    return;
                } else {
                    toggleRecord();
                }
                break;
            case R.id.player_talk_btn:
                // 半双工通话
                initMicrophonePlayer();
                setSecondPageVisible(PAGE_TYPE_TALK, true);
                mPlayerForMicrophone.startVoiceTalk(0, mSpeakerSampleRate);
                mDuplexState = 0;
                break;
            case R.id.player_speak_btn:
                // 全双工对讲
                initMicrophonePlayer();
                setSecondPageVisible(PAGE_TYPE_SPEAK, true);
                mPlayerForMicrophone.startVoiceTalk(2, mSpeakerSampleRate);
                mDuplexState = 2;
                break;

            case R.id.player_cloud_btn:
                // 显示云台控制视图
                setSecondPageVisible(PAGE_TYPE_CLOUD, true);
                break;

            case R.id.player_flip_btn:
                // 显示翻转设置视图
                setSecondPageVisible(PAGE_TYPE_FLIP, true);
                break;

            case R.id.player_second_pack_up_iv:
                // 收起第二页菜单面板
                if (mSecondPageType == PAGE_TYPE_TALK || mSecondPageType == PAGE_TYPE_SPEAK) {
                    stopMicrophonePlayer();
                } else {
                    setSecondPageVisible(mSecondPageType, false);
                }
                break;
            // The landscape speaking button hides itself and ends the talk.
            case R.id.player_second_speaking_btn:
                playerSecondSpeakingBtn.setVisibility(View.GONE);
                stopMicrophonePlayer();
                break;
            // Landscape starts full-duplex talk directly without a panel, hiding the overlay until
            // the talk ends.
            case R.id.player_speak_iv:
                playerLiveLandBtnLl.setVisibility(View.GONE);
                mPreviewJoystick.setVisibility(View.GONE);
                initMicrophonePlayer();
                mPlayerForMicrophone.startVoiceTalk(2, mSpeakerSampleRate);
                mDuplexState = 2;
                break;

            default:
                break;
        }
        updateBtnStatus(view, true);
    }

    // 切换至清晰或流畅
    protected void toggleQuality() {
        // The flag flips after the request. Starting from false, changeQuality(1) is sent and
        // mIsClear becomes true, and doClick's updateBtnStatus then redraws from the new value.
        if (null == mPlayer) {
            return;
        }
        if (mIsClear) {
            ToastUtils.showLong("\u6b63\u5728\u5207\u6362\u81f3\u6e05\u6670");
            mPlayer.changeQuality(0);
        } else {
            ToastUtils.showLong("\u6b63\u5728\u5207\u6362\u81f3\u6d41\u7545");
            mPlayer.changeQuality(1);
        }
        mIsClear = !mIsClear;
    }


    /**
     * Only one talk player exists at a time, so any earlier one is released before a new one is
     * created for tPDevice.
     */
    private void initMicrophonePlayer() {
        if (mPlayerForMicrophone != null) {
            mPlayerForMicrophone.release();
        }
        mPlayerForMicrophone = mTpContext.createTalkPlayer(tPDevice);
        mPlayerForMicrophone.initTalkPlayer(this);
        mPlayerForMicrophone.setTalkPlayerCallback(new VMSSDKPlayer.PlayerCallback() {
            @Override
            public int onPlayStatusChange(int status, int status_code) {
                // Any status other than 2 stops the microphone recorder and marks talk as
                // disconnected.
                if (status != 2) {
                    Log.i("cloudSDK", "playstatus stop");
                    setAudioRecorderEnable(false);
                    mIsDuplexConnected = false;
                } else {
                    // On connect the recorder is created. A creation failure shows an error toast
                    // on the main thread, and mIsDuplexConnected stays false.
                    boolean isCreateFail = setAudioRecorderEnable(true);
                    Log.i("cloudSDK", "isCreateFail" + isCreateFail);
                    if (isCreateFail) {
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(MonitorPlayerActivity.this, getString(R.string.talk_connection_error), Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        // The first connection in full-duplex mode enables the speak button and
                        // starts speaking right away. Half-duplex mode only enables the
                        // push-to-talk button. mIsDuplexConnected is set afterwards, so this
                        // restart happens once per connection.
                        if (mDuplexState == 2 && !mIsDuplexConnected) {
                            Log.i("cloudSDK", "isCreateFail  \u901a\u8bdd");
                            updateDuplexButtonStatus(true, true);
                            mPlayerForMicrophone.startVoiceTalk(2, mSpeakerSampleRate);
                            mPlayerForMicrophone.startSpeak();
                        } else {
                            Log.i("cloudSDK", "isCreateFail  \u5bf9\u8bb2");
                            updateDuplexButtonStatus(false, true);
                        }
                        mIsDuplexConnected = true;
                    }
                }
                return 0;
            }

            @Override
            public int onChangeQuality(int quality) {
                return 0;
            }

            @Override
            public int onDataRecv(TPByteArrayJNI frameData) {
                return 0;
            }

            @Override
            public int onRecordDurationUpdate(long recordDuration) {
                return 0;
            }

            @Override
            public int onPlayTimeUpdate(long playTimeStamp) {
                return 0;
            }

            @Override
            public int onDataStatistics(long flowSize, double bitRate) {
                return 0;
            }

            @Override
            public int onRecordStatusChange(int status, int status_code, String filePath) {
                return 0;
            }

            @Override
            public int onSnapshot(int state_code, String filePath) {
                return 0;
            }
        });
    }


    /**
     * Posted to the main thread because it is called from the talk player callback. Landscape also
     * shows the speaking button and label, and portrait enables the button of the active mode.
     */
    private void updateDuplexButtonStatus(boolean isFullDuplex, boolean enable) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ScreenUtils.isLandscape()) {
                    playerSecondSpeakingBtn.setEnabled(enable);
                    playerSecondSpeakingBtn.setVisibility(View.VISIBLE);
                    playerSecondSpeakingTv.setVisibility(View.VISIBLE);
                } else if (isFullDuplex) {
                    playerSecondSpeakingBtn.setEnabled(enable);
                } else {
                    playerSecondTalkingBtn.setEnabled(enable);
                }
                Log.d("cloudSDK", "setEnabled" + enable);
            }
        });
    }

    /**
     * 启动或停止麦克风采集
     *
     * @return true: 创建麦克风采集失败
     */
    private boolean setAudioRecorderEnable(boolean enable) {
        // Any earlier recorder is stopped first. The sample rate defaults to 16000 Hz unless the
        // capability supplies its first speaker rate, and any exception leaves the recorder null
        // and returns true.
        boolean isCreateFail = false;
        if (enable) {
            Log.d("TAG", "microphone playing");
            try {
                if (mAudioRecorder != null) {
                    mAudioRecorder.stop();
                    mAudioRecorder = null;
                }
                int sampleRate = 16000;
                if (mAudioCapability != null) {
                    sampleRate = mAudioCapability.getSpeakerInfo().piSamplingRate[0];
                }

                // The recorder writes into the talk player's frame queue, so mPlayerForMicrophone
                // must exist here.
                mAudioRecorder = TPAudioRecorder.newInstanse(new JNITPAVFrameQueue(mPlayerForMicrophone.getFrameQueue4Talk()), sampleRate);
                mAudioRecorder.start();
            } catch (Exception e) {
                Log.e("TAG", "Failed to create audio recorder");
                mAudioRecorder = null;
                isCreateFail = true;
            }
        } else {
            Log.d("TAG", "microphone stop ");
            if (mAudioRecorder != null) {
                mAudioRecorder.stop();
                mAudioRecorder = null;
            }
        }
        return isCreateFail;
    }

    // 切换至视频播放或停止
    protected void togglePlay() {
        if (mIsPlay) {
            pause();
        } else if (mIsPause) {
            resume();
        } else {
            play();
        }
    }

    // 视频录像与停止录像
    protected void toggleRecord() {
        // Starting a recording names the file from the folder and epoch seconds plus the suffix.
        // The duration text is shown while recording and hidden on stop, because visibility is
        // chosen before the flag flips.
        if (null == mPlayer) {
            return;
        }
        if (mIsRecord) {
            mPlayer.stopRecord();
            // Shows the path of the recording that was just stopped, kept in mRecordUri since the
            // start.
            ToastUtils.showLong("ic_tp_record uri: " + mRecordUri);
        } else {
            mRecordUri = mSdkDir.toString() + File.separator + System.currentTimeMillis() / 1000 + getString(R.string.suffix_mp4);
            mPlayer.startRecord(mRecordUri);
        }

        TPViewUtils.setVisible(mRecordDurationTv, mIsRecord ? View.GONE : View.VISIBLE);
        mIsRecord = !mIsRecord;
    }

    // 音频开启/关闭
    protected void toggleSound() {
        // No effect without a player. The flag flips after the call so updateBtnStatus shows the
        // new state.
        if (null == mPlayer) {
            return;
        }
        if (mIsSoundOn) {
            mPlayer.turnOffSound();
        } else {
            mPlayer.turnOnSound();
        }
        mIsSoundOn = !mIsSoundOn;
    }

    /**
     * Ends voice talk in the same mode it started with, but the talk player is not released until
     * the next initMicrophonePlayer. Landscape restores the overlay, and portrait closes the open
     * panel.
     */
    private void stopMicrophonePlayer() {
        if (null == mPlayerForMicrophone) {
            return;
        }
        // The same talk mode used to start the talk, 0 or 2, is passed to stop it.
        mPlayerForMicrophone.stopVoiceTalk(mDuplexState);

        if (ScreenUtils.isLandscape()) {
            playerSecondSpeakingTv.setVisibility(View.GONE);
            playerLiveLandBtnLl.setVisibility(View.VISIBLE);
            mPreviewJoystick.setVisibility(View.VISIBLE);
        } else {
            setSecondPageVisible(mSecondPageType, false);
        }
    }

    /**
     * A user-paused player is not stopped by onPause, but it is replaced here, because play()
     * stops and rebuilds whenever mIsPlay is false.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!mIsPlay) {
            play();
        }
    }

    /**
     * playerSecondSpeakingBtn is looked up in both layouts. Talk is ended before a playing stream
     * is stopped and released.
     */
    @Override
    protected void onPause() {
        super.onPause();
        playerSecondSpeakingBtn.setVisibility(View.GONE);
        stopMicrophonePlayer();
        if (mIsPlay) {
            stop();
        }
    }

    /**
     * Back closes a talk panel by ending the talk and closes other panels directly. It leaves the
     * screen only when no panel is open.
     */
    @Override
    public void onBackPressed() {
        switch (mSecondPageType) {
            case PAGE_TYPE_TALK:
            case PAGE_TYPE_SPEAK:
                stopMicrophonePlayer();
                break;
            case PAGE_TYPE_INVALID:
                super.onBackPressed();
                break;
            default:
                setSecondPageVisible(mSecondPageType, false);
                break;
        }
    }

    /**
     * Reports the traffic gathered in this session before teardown. The stored value also remains
     * for the next initView if the report does not succeed.
     */
    @Override
    protected void onDestroy() {
        countFlow(mViewModel.flowDataSize);
        super.onDestroy();
    }


    /**
     * On a successful report, both the in-memory counter and the stored value go back to 0, so the
     * same traffic is not counted twice.
     */
    private void countFlow(long flowDataSize) {
        mViewModel.countFlow(this, flowDataSize, userComboId, () -> {
            mViewModel.flowDataSize = 0;
            PreferencesUtils.putLong(this, "FLOW_DATA_SIZE", 0L);
        });
    }

    /**
     * Requests the opposite orientation, and the layout is rebuilt in onConfigurationChanged.
     */
    private void reqOrientation() {
        if (ScreenUtils.isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * The player survives the reload: initView finds the new widgets, initViewHolder attaches the
     * existing player to the new container, and initData keeps the flags because a player exists.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 横竖屏切换后重新加载布局
        super.initContentView();
        if (ScreenUtils.isLandscape()) {
            setNavigationVisibility(false);
        } else {
            setNavigationVisibility(true);
        }
        initView();
    }

}
