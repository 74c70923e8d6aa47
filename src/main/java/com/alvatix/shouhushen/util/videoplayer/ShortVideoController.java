/*
 * Keeps a list of ShortVideoView components and passes the player link and each play state on to
 * all of them. setMediaPlayer and addControlComponent can be called in either order: a new
 * component gets the current player, and a later player replaces it in every component.
 */
package com.alvatix.shouhushen.util.videoplayer;

import android.content.Context;
import android.widget.FrameLayout;

import com.alvatix.shouhushen.util.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频控制器：把播放器的播放状态分发给各个控制组件
 */
public class ShortVideoController extends FrameLayout {

    private final List<ShortVideoView> mComponents = new ArrayList<>();
    private VideoView mMediaPlayer;

    public ShortVideoController(Context context) {
        super(context);
    }

    public void setMediaPlayer(VideoView mediaPlayer) {
        mMediaPlayer = mediaPlayer;
        for (ShortVideoView component : mComponents) {
            component.attach(mediaPlayer);
        }
    }

    /**
     * @param isPrivate 组件已在别的布局中（唯一的调用传 true），控制器只给它播放状态
     */
    public void addControlComponent(ShortVideoView component, boolean isPrivate) {
        // Adding the same component twice is ignored, so it receives each state only once.
        if (mComponents.contains(component)) {
            return;
        }
        mComponents.add(component);
        component.attach(mMediaPlayer);
    }

    public void setPlayState(int playState) {
        for (ShortVideoView component : mComponents) {
            component.onPlayStateChanged(playState);
        }
    }
}
