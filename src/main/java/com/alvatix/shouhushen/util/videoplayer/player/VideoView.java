/*
 * The video view of the short-video screen, in a JVM version without a player: a real player is a
 * decoder and a renderer, which this host doesn't have. This view holds the url and goes through
 * the play states a player reports (preparing, prepared, playing, paused, idle), after start() as
 * a player would once the stream is opened, but plays nothing and knows no duration (0). Its
 * controller and the controller's components get every state change.
 */
package com.alvatix.shouhushen.util.videoplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.alvatix.shouhushen.util.videoplayer.ShortVideoController;

public class VideoView extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnStateChangeListener mListener;
    private ShortVideoController mController;
    private String mUrl;
    private int mPlayState = STATE_IDLE;

    public VideoView(Context context) {
        super(context);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /** Nothing plays, so there is nothing to loop. */
    public void setLooping(boolean looping) {
    }

    /** Nothing is drawn, so there is nothing to scale. */
    public void setScreenScaleType(int screenScaleType) {
    }

    public void setVideoController(ShortVideoController controller) {
        removeView(mController);
        mController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mListener = listener;
    }

    /** Opens the url: preparing now, then prepared and playing as the stream "opens". */
    public void start() {
        if (mPlayState != STATE_IDLE) {
            return;
        }
        if (TextUtils.isEmpty(mUrl)) {
            setPlayState(STATE_ERROR);
            return;
        }
        setPlayState(STATE_PREPARING);
        mHandler.post(() -> {
            if (mPlayState == STATE_PREPARING) {
                setPlayState(STATE_PREPARED);
                setPlayState(STATE_PLAYING);
            }
        });
    }

    public void pause() {
        if (mPlayState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mPlayState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void togglePlay() {
        if (mPlayState == STATE_PLAYING) {
            pause();
        } else {
            resume();
        }
    }

    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        if (mPlayState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
    }

    /** Length of the video in ms; nothing is decoded here, so it is unknown: 0. */
    public long getDuration() {
        return 0;
    }

    /** Only a full-screen player takes the back press; this one never goes full screen. */
    public boolean onBackPressed() {
        return false;
    }

    private void setPlayState(int playState) {
        mPlayState = playState;
        if (mController != null) {
            mController.setPlayState(playState);
        }
        if (mListener != null) {
            mListener.onPlayStateChanged(playState);
        }
    }

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }
}
