/*
 * A full-size overlay that toggles playback on a tap and shows a centred pause label only while
 * the player is paused. The controller wires it up: attach sets the player, and onPlayStateChanged
 * updates the label.
 */
package com.alvatix.shouhushen.util.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvatix.shouhushen.util.videoplayer.player.VideoView;

/**
 * 短视频的控制组件：点击画面暂停/继续播放，暂停时显示“已暂停”
 */
public class ShortVideoView extends FrameLayout {

    private final TextView mPauseTv;
    private VideoView mMediaPlayer;

    public ShortVideoView(Context context) {
        this(context, null);
    }

    public ShortVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPauseTv = new TextView(context);
        mPauseTv.setText("已暂停");
        mPauseTv.setTextColor(0xFFFFFFFF);
        mPauseTv.setTextSize(16);
        mPauseTv.setVisibility(GONE);
        addView(mPauseTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            // Taps made before a player is attached do nothing.
            if (mMediaPlayer != null) {
                mMediaPlayer.togglePlay();
            }
        });
    }

    void attach(VideoView mediaPlayer) {
        mMediaPlayer = mediaPlayer;
    }

    void onPlayStateChanged(int playState) {
        // Every other state, including error and idle, hides the label.
        mPauseTv.setVisibility(playState == VideoView.STATE_PAUSED ? VISIBLE : GONE);
    }
}
