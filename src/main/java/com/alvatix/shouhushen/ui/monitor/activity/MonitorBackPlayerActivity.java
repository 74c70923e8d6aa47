/*
 * Plays back one VMS cloud device's recordings for a single calendar day and draws that day's
 * clips on a time ruler. At startup it asks the cloud for the device's storage, then searches the
 * day's recordings. The result is kept in the view model; it colours the ruler and, when it first
 * arrives, starts playback from the first clip to the end of the last. Dragging the ruler or
 * picking a new date stops the current player and plays again, building a fresh VMSSDKPlayer each
 * time. Streaming traffic reported by the player is summed, saved in preferences, and sent to the
 * server on destroy or on the next launch.
 */
package com.alvatix.shouhushen.ui.monitor.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.common.Logger;
import com.alvatix.shouhushen.ui.monitor.viewmodel.MonitorBackPlayerViewModel;
import com.alvatix.shouhushen.util.PreferencesUtils;
import com.alvatix.shouhushen.util.TPViewUtils;
import com.alvatix.shouhushen.util.timerulerbar.BaseScaleBar;
import com.alvatix.shouhushen.util.timerulerbar.TimeBean;
import com.alvatix.shouhushen.util.timerulerbar.TimeRulerBar;
import com.alvatix.shouhushen.util.timerulerbar.VideoBean;
import com.jaltatia.applibs.util.TPByteArrayJNI;
import com.jaltatia.vmscloudsdk.VMSSDKPlayer;
import com.jaltatia.vmscloudsdk.bean.VMSSDKDevice;
import com.jaltatia.vmscloudsdk.bean.VMSSDKSearchVideoResult;
import com.jaltatia.vmscloudsdk.bean.VMSSDKStorage;
import com.jaltatia.vmscloudsdk.bean.VMSSDKStorageList;
import com.jaltatia.vmscloudsdk.cloudctx.VMSReqListener;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Route(path = "/monitor/MonitorBackPlayerActivity")
public class MonitorBackPlayerActivity extends BaseActivity<MonitorBackPlayerViewModel> {

    private static final String TAG = "MonitorBackPlayerActivity";

    /**
     * These values are filled from the launching Intent by the generated ARouter injector.
     * tPDevice's ID must parse as a long for reqStorages.
     */
    @Autowired
    String userComboId;
    @Autowired
    String machineId;
    @Autowired
    VMSSDKDevice tPDevice;
    VMSSDKPlayer mPlayer = null;
    /**
     * Snapshots are written into the "shs" folder under external storage, and initView tries to
     * create it.
     */
    File mRootDir = Environment.getExternalStorageDirectory();
    File mSdkDir = new File(mRootDir, "shs");
    protected ViewGroup mViewHolder;
    protected TextView mFlowTv;
    protected TextView mRecordDurationTv;
    protected ImageView mSoundBtn;
    private TextView mDateTv;
    protected TextView player_speed_btn;
    private TextView playerTimePickTv;

    protected Handler mMainHandler = new Handler();

    /**
     * The patterns come from string resources. The time format serves both the ruler label and
     * play-time updates.
     */
    SimpleDateFormat mTimeSimpleDateFormat;
    SimpleDateFormat mYMDSimpleDateFormat;
    protected boolean mIsSoundOn = true;
    /**
     * Filled from each search result and cleared by an empty one. While it is null,
     * isVideoSelected refuses to play.
     */
    private int[] mEventType = null;
    /**
     * The playback window is in seconds since the epoch, as the SDK takes it. The time bar works
     * in milliseconds, so values cross over by a factor of 1000.
     */
    private long mStartTime;
    private long mEndTime;
    private int mClientId = -1;
    /**
     * Playback speed multiplier. The speed button cycles it, and it is passed to every new
     * playback.
     */
    private int mSpeedRate = 1;
    /**
     * True until the first non-empty search result has been applied. It gates the automatic first
     * playback and silences the "无录像" toast for play calls made before that.
     */
    private boolean isFirst = true;

    /**
     * This class never assigns it, so it stays 0 and the first speed entry is the one highlighted.
     */
    private int currTab;
    private LinearLayout speedRateLl;
    private TimeRulerBar timeBar;
    private DatePickerDialog mDatePickerDialog;
    protected String mRecordUri;
    protected ImageView mPlayBtn;
    protected boolean mIsPlay; // 是否正在播放
    protected boolean mIsPause;
    protected boolean mIsClear;
    protected boolean mIsRecord; // 是否正在录像
    protected ImageView backPlayerPlayIv;

    @Override
    protected MonitorBackPlayerViewModel getViewModel() {
        return new ViewModelProvider(this).get(MonitorBackPlayerViewModel.class);
    }

    @Override
    protected void initView() {
        setNavigationTitle("录像回放");
        if (ScreenUtils.isLandscape()) {
            //设置横屏全屏显示
            ScreenUtils.setFullScreen(this);
        } else {
            //设置竖屏显示，不全屏，显示titlebar
            ScreenUtils.setNonFullScreen(this);
        }
        // A failure to create the folder is only logged, and setup continues.
        boolean sdkDirIsCreated = false;
        if (!mSdkDir.exists()) {
            sdkDirIsCreated = mSdkDir.mkdir();
            if (!sdkDirIsCreated) {
                Log.e("TAG", "sdk dir create fail!");
            }
        }
        mTimeSimpleDateFormat = new SimpleDateFormat(getResources().getString(R.string.time_format_sdf), Locale.getDefault());
        mYMDSimpleDateFormat = new SimpleDateFormat(getResources().getString(R.string.date_format), Locale.getDefault());
        // Traffic left over from an earlier session is reported now. countFlow's success callback
        // clears the stored value.
        long flowDataSize = PreferencesUtils.getLong(this, "FLOW_DATA_SIZE", 0);
        if (PreferencesUtils.getLong(this, "FLOW_DATA_SIZE", 0) > 0) {
            countFlow(flowDataSize);
        }
        // The order matters. Views must be bound before initSpeedRateTab and setData write to
        // them. setData also moves mViewModel.mCalendar to the end of the day before initData's
        // request chain reads it.
        initViewHolder();
        initSpeedRateTab();
        setData();
        initData();
    }

    private void initViewHolder() {
        mViewHolder = findViewById(R.id.player_view_holder);
        // During a rotation re-init, an existing player is re-attached to the newly found view
        // holder.
        if (mPlayer != null) {
            mPlayer.setViewHolder(mViewHolder);
        }
        mFlowTv = findViewById(R.id.player_flow_tv);
        timeBar = findViewById(R.id.timeBar);

        playerTimePickTv = findViewById(R.id.player_time_pick_tv);
        mPlayBtn = findViewById(R.id.player_play_btn);
        player_speed_btn = findViewById(R.id.player_speed_btn);
        // These views are looked up only in portrait; in landscape the fields keep their earlier
        // values.
        if (!ScreenUtils.isLandscape()) {
            mSoundBtn = findViewById(R.id.player_sound_btn);
            backPlayerPlayIv = findViewById(R.id.back_player_play_iv);
            mDateTv = findViewById(R.id.player_date_pick_tv);
            speedRateLl = findViewById(R.id.speed_rate_ll);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.monitor_activity_back_player;
    }

    /**
     * Resets the play, pause, record and sound flags to their idle defaults. It runs on every stop
     * and at data init.
     */
    private void initStatus() {
        mIsPlay = false;
        mIsClear = false;
        mIsRecord = false;
        mIsSoundOn = true;
        mIsPause = false;
    }


    protected void initData() {
        initStatus();
        // Starts the async chain reqStorages → reqSearchVideo → addTimeData, which fills the ruler
        // and may auto-play.
        reqStorages();
        // The dialog constructor without a listener and date needs API 24. Below that,
        // mDatePickerDialog stays null and tapping the date does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mDatePickerDialog = new DatePickerDialog(this);
            mDatePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    Log.d("TAG", "onDateSet: year = " + year + "; month = " + month + "; day = " + dayOfMonth);
                    // The running player is stopped first because its window belongs to the old
                    // day. The picker's month is zero-based, hence month + 1 in the label.
                    stop();
                    mDateTv.setText(String.format("%1$d年%2$d月%3$d日", year, month + 1, dayOfMonth));
                    mViewModel.mCalendar.set(year, month, dayOfMonth);
                    // setData rewrites the calendar to 23:59:59 of the chosen day, and
                    // reqSearchVideo then sends that second as the search time.
                    setData();
                    reqSearchVideo();
                }
            });
        }
    }



    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.player_date_pick_tv:
                if (mDatePickerDialog != null && !mDatePickerDialog.isShowing()) {
                    mDatePickerDialog.show();
                }
                break;

            case R.id.back_player_play_iv:
            // While playing, this pauses and shows the overlay. Otherwise it resumes a paused
            // player or starts a fresh playback.
            case R.id.player_play_btn:
                if (mIsPlay) {
                    backPlayerPlayIv.setVisibility(View.VISIBLE);
                    pause();
                } else {
                    backPlayerPlayIv.setVisibility(View.INVISIBLE);
                    if (mIsPause) {
                        resume();
                    } else {
                        play();
                    }
                }
                break;

            case R.id.player_speed_btn:
                // Speed cycles 1 → 2 → 4 → 8 → 16 → 1. For example, pressing at x8 sets 16, and
                // the label then reads "x16".
                if (mSpeedRate == 1) {
                    mSpeedRate = 2;

                } else if (mSpeedRate == 2) {
                    mSpeedRate = 4;
                } else if (mSpeedRate == 4) {
                    mSpeedRate = 8;
                } else if (mSpeedRate == 8) {
                    mSpeedRate = 16;
                } else if (mSpeedRate == 16) {
                    mSpeedRate =  1;;
                }
                // With no player, the new rate is only stored; the next startPlaybackWithSpeedRate
                // uses it.
                if (mPlayer != null) {
                    mPlayer.setSpeed(mSpeedRate);
                }
                updateBtnStatus(view, true);
                break;

            case R.id.screenshot_btn:
                if (mPlayer == null) {
                    return;
                }
                // The file name is prefix + Unix seconds + suffix, so two shots within one second
                // share a path.
                String snapPath = mSdkDir.toString() + getString(R.string.prefix_snapshot) + System.currentTimeMillis() / 1000 + getString(R.string.suffix_jpg);
                mPlayer.snapshot(snapPath);
                // Asks the media scanner to index the new file so it appears in the gallery.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(snapPath)));
                sendBroadcast(intent);

                ToastUtils.showLong("已保存截图到: " + snapPath);
                break;

            case R.id.player_sound_btn:
                toggleSound();
                break;
            case R.id.player_back_iv:
                onBackPressed();
                break;
            case R.id.player_orientation_btn:
                reqOrientation();
                break;
            default:
                break;
        }

        // Redraws image buttons after the click has changed state, for example the sound on/off
        // icon.
        if (view instanceof ImageView) {
            updateBtnStatus(view, true);
        }
    }

    /**
     * Enables the view and redraws it from current state. The sound and play icons follow
     * mIsSoundOn and mIsPlay, and the speed label shows "x" plus mSpeedRate.
     */
    protected void updateBtnStatus(View view, boolean enable) {
        view.setEnabled(enable);
        switch (view.getId()) {
            case R.id.player_sound_btn:
                if (mIsSoundOn) {
                    ((ImageView) view).setImageResource(R.mipmap.ic_looking_back_sound_on);
                } else {
                    ((ImageView) view).setImageResource(R.mipmap.ic_looking_back_sound_off);
                }
                break;
            case R.id.player_play_btn:
                if (mIsPlay) {
                    ((ImageView) view).setImageResource(R.mipmap.ic_looking_back_start);
                } else {
                    ((ImageView) view).setImageResource(R.mipmap.ic_looking_back_suspend);
                }
                break;
            case R.id.player_speed_btn:
                if (mPlayer != null) {
                    mPlayer.isPlaybackCanSetSpeed();
                }
                player_speed_btn.setText("x"+mSpeedRate);
                break;
            default:
                break;
        }
    }


    /**
     * Shows the calendar's date and time, then sets the ruler to span 00:00:00.000 to 23:59:59.000
     * of that day in milliseconds, with 30-minute units. It leaves mViewModel.mCalendar at
     * 23:59:59 of the day.
     */
    private void setData() {
        Calendar calendar = mViewModel.mCalendar;
        mDateTv.setText(mYMDSimpleDateFormat.format(calendar.getTimeInMillis()));
        playerTimePickTv.setText(mTimeSimpleDateFormat.format(calendar.getTimeInMillis()));
        // The labels are written before the calendar changes, so they show the time it held on
        // entry.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startL = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 0);
        long endL = calendar.getTimeInMillis();
        timeBar.setRange(startL, endL);
        timeBar.setMode("unit 30 minute");

        // Without a stored cursor, the cursor starts at the current time. addTimeData moves it to
        // the first clip when results exist.
        if (mViewModel.cursorValue <= 0) {
            timeBar.setCursorValue(System.currentTimeMillis());
        }
        timeBar.setOnCursorListener(new BaseScaleBar.OnCursorListener() {
            @Override
            public void onProgressChanged(long l, boolean isUser) {


            }

            @Override
            public void onStartTrackingTouch(long l) {

            }

            @Override
            public void onStopTrackingTouch(long l) {
                // The ruler reports milliseconds, while playback and cursorValue use seconds. For
                // example, 1700000000000 becomes 1700000000.
                l = l / 1000;
                mViewModel.cursorValue = l;
                stop();
                // With no search results, the user is left with playback stopped.
                if(mViewModel.mSearchVideoList.size() == 0){
                    return;
                }
                // Plays from the dropped position to the end of the last clip, using the first
                // clip's video type.
                mEventType =mViewModel.mSearchVideoList.get(0).getVideoType();
                mStartTime = l;
                mEndTime = mViewModel.mSearchVideoList.get(mViewModel.mSearchVideoList.size() - 1).getEndTime();
                play();
            }
        });
        addTimeData();

    }


    /**
     * Converts each result's second-based start and end into millisecond VideoBeans for the
     * ruler's coloured ranges, moves the cursor to the first clip and sets the window from the
     * first clip's start to the last clip's end. Only the first non-empty result starts playing.
     * An empty result clears the ruler and the window.
     */
    private void addTimeData() {
        if (mViewModel.mSearchVideoList.size() == 0) {
            timeBar.setColorScale(null);
            mEventType = null;
            return;
        }

        timeBar.setCursorValue(mViewModel.mSearchVideoList.get(0).getStartTime() * 1000L);
        List<VideoBean> timeBeanList = new ArrayList<>();
        for (VMSSDKSearchVideoResult videoResult : mViewModel.mSearchVideoList) {
            timeBeanList.add(new VideoBean(videoResult.getStartTime() * 1000L, videoResult.getEndTime() * 1000L, true));
        }
        TimeBean colorScale = new TimeBean(timeBeanList);
        timeBar.setColorScale(colorScale);
        mEventType = mViewModel.mSearchVideoList.get(0).getVideoType();
        mStartTime = mViewModel.mSearchVideoList.get(0).getStartTime();
        mEndTime = mViewModel.mSearchVideoList.get(mViewModel.mSearchVideoList.size() - 1).getEndTime();
        if (isFirst) {
            isFirst = false;
            play();
        }
    }


    /**
     * Returning to the foreground restarts playback when not playing. Before any search result,
     * play() finds no selection and returns quietly because isFirst is still true.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!mIsPlay) {
            play();
        }
    }

    @Override
    protected void onPause() {
        // onPause stops only when playing. onStop always calls stop, which returns early when no
        // player exists.
        super.onPause();
        if (mIsPlay) {
            stop();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stop();
    }

    /**
     * Relies on an existing player. mIsPause decides whether the next play tap resumes or
     * restarts.
     */
    protected void pause() {
        mPlayer.pause();
        mIsPause = true;
        mIsPlay = false;
        updateBtnStatus(mPlayBtn, true);
    }

    protected void resume() {
        mPlayer.resume();
        mIsPause = false;
        mIsPlay = true;
        updateBtnStatus(mPlayBtn, true);
    }

    /**
     * Releases the native player and clears the field, so a later play builds a new one from
     * scratch.
     */
    protected void stop() {
        if (mPlayer == null) {
            return;
        }
        mPlayer.stop();
        releasePlayer();
        initStatus();
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * A player is created before the selection check, so mPlayer is set even when nothing starts.
     * Playback uses mViewModel.mStorageId, which reqStorages must have filled.
     */
    protected void play() {
        stop();
        initPlayer();
        if (!isVideoSelected()) {
            if (!isFirst) {
                ToastUtils.showLong("无录像");
            }
            return;
        }
        mIsPlay = true;
        updateBtnStatus(mPlayBtn, true);
        Log.i("TAG", "reqGetStorageById====Error! mEventType = " + mEventType + "; mClientId = " + mClientId + "; mStartTime = " + mStartTime + "; mEndTime = " + mEndTime);
        mPlayer.startPlaybackWithSpeedRate(mViewModel.mStorageId, mEventType, mStartTime, mEndTime, mSpeedRate, 1);
    }

    /**
     * For example, start 1000 and end 1000 give false, as does any call before mEventType is set.
     */
    private boolean isVideoSelected() {
        return mEventType != null && mStartTime < mEndTime;
    }


    /**
     * Builds a new cloud player for tPDevice through mTpContext, binds it to the current view
     * holder and installs callbacks. Most callbacks only log and return 0.
     */
    private void initPlayer() {
        tPDevice.setPassword("YOUR_DEVICE_PASSWORD");
        mPlayer = mTpContext.createCloudSDKPlayer(tPDevice);
        mPlayer.init(this);

        // 设置播放View
        mPlayer.setViewHolder(mViewHolder);

        // 设置播放器回调
        mPlayer.setPlayerCallback(new VMSSDKPlayer.PlayerCallback() {
            @Override
            public int onPlayStatusChange(int i, int errCode) {
                Logger.i(TAG, "onPlayStatusChange:: status = " + i + "; errorCode = " + errCode);
                return 0;
            }

            @Override
            public int onRecordStatusChange(int i, int errCode, String filepath) {
                Logger.i(TAG, "onRecordStatusChange:: status = " + i + "; errorCode = " + errCode + "; filePath = " + filepath);
                return 0;
            }

            @Override
            public int onSnapshot(int i, String s) {
                Logger.i(TAG, "onSnapshot:: errorCode = " + i + "; filePath = " + s);
                return 0;
            }

            @Override
            public int onPlayTimeUpdate(long timestamp) {
                // The timestamp is in seconds, so it is multiplied by 1000 to get Date
                // milliseconds. The label update is posted to the main handler so it runs on the
                // UI thread.
                Date date = new Date(timestamp * 1000);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        String playTime = mTimeSimpleDateFormat.format(date);
                        TPViewUtils.setText(playerTimePickTv, playTime);
                    }
                });
                return 0;
            }

            @Override
            public int onRecordDurationUpdate(long dur) {
                Log.i("TAG--", "onRecordDurationUpdate:: duration = " + dur);
                // Formats the duration in seconds as mm:ss; for example, 75 becomes "01:15". This
                // class never assigns mRecordDurationTv, so the null check skips the update.
                SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
                String time = format.format(dur * 1000);
                if (null != mRecordDurationTv) {
                    mRecordDurationTv.post(new Runnable() {
                        @Override
                        public void run() {
                            TPViewUtils.setText(mRecordDurationTv, time);
                        }
                    });
                }
                return 0;
            }

            @Override
            public int onDataStatistics(long dataSize, double dataSpeed) {
                Log.i("MonitorBackPlayerActivity", "onDataStatistics:: dataSize = " + dataSize + "; dataSpeed = " + dataSpeed);
                if (mFlowTv != null) {
                    mFlowTv.post(new Runnable() {
                        @Override
                        public void run() {
                            // Speed and size are divided by 1000 to give KB. For example, speed
                            // 2500 and size 123456 show "2.50KB/123KB", with the size using
                            // integer division.
                            TPViewUtils.setText(mFlowTv, String.format("%1$.2f", dataSpeed / 1000d) + "KB/" + dataSize / 1000 + "KB");
                            if (dataSpeed > 0) {
                                // Each positive report adds its speed/1000 to the running total
                                // and saves it, so the value survives until the next launch.
                                mViewModel.flowDataSize += dataSpeed / 1000d;
                                PreferencesUtils.putLong(MonitorBackPlayerActivity.this, "FLOW_DATA_SIZE", mViewModel.flowDataSize);
                            }
                        }
                    });
                }
                return 0;
            }

            @Override
            public int onChangeQuality(int i) {
                Log.i("TAG--", "onChangeQuality:: quality = " + i);
                return 0;
            }

            @Override
            public int onDataRecv(TPByteArrayJNI tpByteArrayJNI) {
                Log.i("TAG--", "onDataRecv:: pointer = " + tpByteArrayJNI.getBufferPointer() + "; size = " + tpByteArrayJNI.size());
                return 0;
            }
        });
    }

    /**
     * Requests the storage for this device and takes the first storage of the first returned list
     * as mStorageId. Only then does it search, since the search needs that id. A non-zero error
     * code ends the chain silently.
     */
    private void reqStorages() {
        ArrayList<Long> deviceIdList = new ArrayList<>();
        deviceIdList.add(Long.parseLong(tPDevice.getID()));
        mTpContext.reqGetStorageById(deviceIdList, new VMSReqListener<List<VMSSDKStorageList>>() {
            @Override
            public int callBack(VMSSDKResponse<List<VMSSDKStorageList>> resp) {
                Log.i("TAG", "reqGetStorageById" + resp.toString());
                if (resp.getErrCode() == 0 && resp.getData() != null && !resp.getData().isEmpty()
                        && resp.getData().get(0).getStorages() != null && !resp.getData().get(0).getStorages().isEmpty()) {
                    List<VMSSDKStorage> preStorageIds = resp.getData().get(0).getStorages();
                    mViewModel.mStorageId = String.valueOf(preStorageIds.get(0).getStorageDevId());
                    reqSearchVideo();
                }
                return 0;
            }
        });
    }

    /**
     * Queries recordings by device, storage and the calendar's current second, which is the end of
     * the selected day after setData. The arguments 0 and 99 are passed as given. On success the
     * list is replaced and addTimeData is posted to the main thread.
     */
    private void reqSearchVideo() {
        mTpContext.reqSearchVideo(tPDevice.getID(), mViewModel.mStorageId, mViewModel.mCalendar.getTimeInMillis() / 1000, 0, 99, new VMSReqListener<List<VMSSDKSearchVideoResult>>() {
            @Override
            public int callBack(VMSSDKResponse<List<VMSSDKSearchVideoResult>> resp) {
                Log.i("TAG", "reqSearchVideo" + resp.toString() + ":" + mViewModel.mStorageId);
                if (resp.getErrCode() == 0) {
                    Log.i("TAG", "reqSearchVideo" + resp.getData().size());
                    mViewModel.mSearchVideoList.clear();
                    mViewModel.mSearchVideoList.addAll(resp.getData());
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            addTimeData();
                        }
                    });
                }
                return 0;
            }
        });
    }


    /**
     * Does nothing without a player. The flag flips only after the SDK call.
     */
    protected void toggleSound() {
        if (mPlayer == null) {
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
     * Rebuilds the speed row from the view model's list. Entry currTab is shown bold in
     * colorPrimary and the others in gray, and each view is added at index i to keep list order.
     */
    private void initSpeedRateTab() {
        mViewModel.initSpeedRate();
        speedRateLl.removeAllViews();
        for (int i = 0; i < mViewModel.speedRateList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.monitor_item_player_speed, null);
            TextView textView = view.findViewById(R.id.selecttyoe_text);
            if (i == currTab) {
                textView.setTextColor(this.getResources().getColor(R.color.colorPrimary));
                textView.getPaint().setFakeBoldText(true);
            } else {
                textView.setTextColor(this.getResources().getColor(R.color.gray));
                textView.getPaint().setFakeBoldText(false);
            }
            String name = mViewModel.speedRateList.get(i).getSpeedRateStr();
            textView.setText(name);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        int childCount = speedRateLl.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            if (v == speedRateLl.getChildAt(i)) {

                                break;
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
            speedRateLl.addView(view, i);
        }


    }

    /**
     * In landscape, back returns to portrait instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        if (ScreenUtils.isLandscape()) {
            reqOrientation();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        // Reports the traffic accumulated this session before teardown.
        countFlow(mViewModel.flowDataSize);
        super.onDestroy();
    }

    /**
     * Sends the amount with machineId and userComboId. Only success resets both the in-memory
     * total and the saved preference to 0; until then the saved value remains for the next
     * initView.
     */
    private void countFlow(long flowDataSize) {
        mViewModel.countFlow(MonitorBackPlayerActivity.this, flowDataSize, machineId, userComboId, new BaseViewModel.BaseSuccessListener() {
            @Override
            public void success() {
                mViewModel.flowDataSize = 0;
                PreferencesUtils.putLong(MonitorBackPlayerActivity.this, "FLOW_DATA_SIZE", 0);
            }
        });
    }

    /**
     * Flips the requested orientation, after which the activity receives onConfigurationChanged.
     */
    private void reqOrientation() {
        if (ScreenUtils.isLandscape()) {
            //切换为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Re-inflates the content and reruns initView. That rebinds views, redraws the ruler, requests
     * storage and search again through initData, and creates a new date dialog.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //重新初始化内容
        super.initContentView();
        if (ScreenUtils.isLandscape()) {
            //隐藏状态栏和标题栏
            setNavigationVisibility(false);
        } else {
            //显示状态栏和标题栏
            setNavigationVisibility(true);
        }
        //重新初始化控件
        initView();
    }
}
