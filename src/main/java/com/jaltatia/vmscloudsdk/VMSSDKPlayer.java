/*
 * Wraps a native player handle, mNativePointer, which is passed to every native call. init() uses
 * type 0 and initTalkPlayer() uses type 1; each initializes the native side and then builds a
 * RenderComponent wired to four native message queues. When the render component reports a new
 * video view, ProgramChangeImpl posts work to the holder that attaches the view at index 0. The
 * control methods only forward to native code and return its result. release() stops the player if
 * needed, frees the renderer and the native state, detaches the view and zeroes the handle.
 */
package com.jaltatia.vmscloudsdk;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.jaltatia.applibs.util.TPByteArrayJNI;
import com.jaltatia.applibs.util.TPMessageQueueJNI;
import com.jaltatia.media.common.TPTextureVideoView;
import com.jaltatia.media.rendercomponent.RenderComponent;

public class VMSSDKPlayer {

    private static String TAG = VMSSDKPlayer.class.getSimpleName();
    private ViewGroup mViewHolder;
    private View mBackgroundView;
    private TPTextureVideoView mView;
    private PlayerCallback mPlayerCallback;
    private Context mContext;
    private ProgramChangeImpl mProgramChangeCallback;
    private RenderComponent mRenderComponent;
    /**
     * Becomes 0 after release(); posted view work checks for 0 and skips attaching.
     */
    private long mNativePointer;
    private static final String URI_PREFIX_FILE = "file://";

    /**
     * The callback is handed to native code by setPlayerCallback or setTalkPlayerCallback; no Java
     * code here calls its methods.
     */
    public interface PlayerCallback {
        /**
         *
         * @param type 0-通信的状态, 1-预览的状态, 2-回放的状态, 3-充电视频回放的状态, 4-語音對講的状态
         * @param playstatus
         * @return
         */
        int onPlayStatusChange(int type, int playstatus);

        int onDataRecv(TPByteArrayJNI data);

        int onDataStatistics(long frameRate, double bitRate);

        int onRecordStatusChange(int type, int recordStatus, String fileName);

        int onRecordDurationUpdate(long duration);

        int onPlayTimeUpdate(long pts);

        int onSnapshot(int type, String filePath);

        int onChangeQuality(int quality);
    }

    /**
     * Takes an already created native handle; nothing in this class allocates one.
     */
    private VMSSDKPlayer(long pointer) {
        mNativePointer = pointer;
    }

    /**
     * initNative must run before initRC, because initRC asks the native context for its queues;
     * the listener must exist first because initRC passes it to the RenderComponent.
     */
    public void init(Context context) {
        this.mContext = context;
        mProgramChangeCallback = new ProgramChangeImpl();
        initNative(0, mNativePointer);
        initRC(0);
    }

    /**
     * Same sequence as init() with type 1; the matching registration is setTalkPlayerCallback,
     * which also passes 1.
     */
    public void initTalkPlayer(Context context) {
        this.mContext = context;
        mProgramChangeCallback = new ProgramChangeImpl();
        initNative(1, mNativePointer);
        initRC(1);
    }

    public void setPlayerCallback(PlayerCallback callback){
        mPlayerCallback = callback;
        registerPlayerCallbackNative(mNativePointer, mPlayerCallback, 0);
    }

    public void setTalkPlayerCallback(PlayerCallback callback){
        mPlayerCallback = callback;
        registerPlayerCallbackNative(mNativePointer, mPlayerCallback, 1);
    }

    /**
     * Moves any existing video view from the old holder to the new one, and returns this so calls
     * can be chained.
     */
    public VMSSDKPlayer setViewHolder(ViewGroup holder) {
        if (mViewHolder != null) {
            Log.w(TAG, "view holder is already exists, replace it!");
            if(mView !=null){
                mView.release(mViewHolder);
            }
        }
        mViewHolder = holder;
        if(mView !=null){
            // Index 0 is drawn first, so the video sits beneath the holder's other children.
            mViewHolder.addView(mView, 0);
        }
        return this;
    }

    /**
     * The background is only applied when onProgramAdd installs a new video view; a view already
     * shown keeps the old background.
     */
    public VMSSDKPlayer setBackground(View backgroundView) {
        mBackgroundView = backgroundView;
        return this;
    }

    public int startRealPlay(int type) {
        return startRealPlayNative(mNativePointer, type);
    }

    public int startPlayback(String uri, int[] utcDate, long startTime, long endTime) {
        // Passes 1 and 1 as speedUpNum and speedDownNum, the same values setSpeed(speed) would use
        // with speed 1.
        return startPlaybackNative(mNativePointer, uri, utcDate, startTime, endTime, 1, 1);
    }

    public int startPlaybackWithSpeedRate(String uri, int[] utcDate, long startTime, long endTime,int speed, int rate) {
        return startPlaybackNative(mNativePointer, uri, utcDate, startTime, endTime, speed, rate);
    }

    public void setSpeed(int speed, int rate) {
        // The native signature takes the handle last; speed and rate go first in the same order.
        setSpeedNative(speed, rate, mNativePointer);
    }

    public void setSpeed(int speed) {
        // For example, setSpeed(4) becomes setSpeedNative(4, 1, handle).
        setSpeed(speed,1);
    }

    public boolean isPlaybackCanSetSpeed() {
        int playStatus = getPlayStatus();
        // True only for native statuses 2 and 3; any other value, such as 1, gives false.
        return playStatus == 2 || playStatus == 3;
    }

    public int getPlayStatus() {
        return getPlayStatusNative(mNativePointer);
    }

    public int resume(){
        return  resumeNative(mNativePointer);
    }
    public int pause(){
        return  pauseNative(mNativePointer);
    }
    public int stop(){
        return  stopNative(mNativePointer);
    }

    public int changeQuality(int quality){
        return changeQualityNative(mNativePointer, quality);
    }

    public int seek(long pts){
        return seekNative(mNativePointer,pts);
    }

    public int snapshot(String filePath){
        return snapshotNative(mNativePointer,filePath);
    }
    public int startRecord(String filePath) {
        return startRecordNative(mNativePointer, filePath);
    }
    public int stopRecord() {
        return stopRecordNative(mNativePointer);
    }
    public int startSpeak(){
        return startSpeakNative(mNativePointer);
    }
    public int stopSpeak(){
        return stopSpeakNative(mNativePointer);
    }
    public int startVoiceTalk(int privacyEnable, int quality){
        return startVoiceTalkNative(mNativePointer, privacyEnable, quality);
    }
    public int stopVoiceTalk(int privacyEnable){
        // The argument order, privacyEnable then handle, matches the native declaration, unlike
        // the start call.
        return stopVoiceTalkNative(privacyEnable, mNativePointer);
    }
    public int getAudioSampleRate4Talk(){
        return getAudioSampleRate4TalkNative(mNativePointer);
    }
    public long getFrameQueue4Talk(){
        return getFrameQueue4TalkNative(mNativePointer);
    }

    public int turnOnSound() {
        return turnOnSoundNative(mNativePointer);
    }
    public int turnOffSound() {
        return turnOffSoundNative(mNativePointer);
    }

    public void setDecodeMode(int mode){
        setDecodeModeNative(mNativePointer, mode);
    }


    /**
     * After this, every forwarding method passes 0 as the handle, and nothing here restores it.
     */
    public void release(){

        // Stops first, but only when native reports that the player is not already stopped.
        if(!isInStoppedStatusNative(mNativePointer)){
            Log.d(TAG, "stop player");
            stopNative(mNativePointer);
        }
        // The render component is released before deinitNative, because its queues come from that
        // native context.
        if (mRenderComponent != null) {
            mRenderComponent.release();
            mRenderComponent = null;
        }
        deinitNative(mNativePointer);
        if(null != mView){
            mView.release(mViewHolder);
        }
        mView = null;
        // Zeroing last also cancels any onProgramAdd work that is still queued on the holder.
        mNativePointer = 0;
    }

    /**
     * Fetches four native queue handles, wraps each one in TPMessageQueueJNI, creates the
     * renderer, and hands its adapter to native for the same type. The thread is started only
     * after native has the adapter.
     */
    private void initRC(int type) {
        long toRC4RE = getMsgQueueToRC4RENative(type, mNativePointer);
        long fromRC4RE = getMsgQueueFromRC4RENative(type, mNativePointer);
        long toRC4PE = getMsgQueueToRC4PENative(type, mNativePointer);
        long fromRC4PE = getMsgQueueFromRC4PENative(type, mNativePointer);
        mRenderComponent = new RenderComponent(new TPMessageQueueJNI(toRC4RE), new TPMessageQueueJNI(fromRC4RE), new TPMessageQueueJNI(toRC4PE),
                new TPMessageQueueJNI(fromRC4PE), mProgramChangeCallback, mContext);
        setRenderAdapterNative(mNativePointer, mRenderComponent.getRenderAdapter(), type);
        mRenderComponent.startThread();
    }

    /**
     * Runs the view swap through View.post, so it executes on the UI thread whatever thread
     * reports the new program.
     */
    private class ProgramChangeImpl implements RenderComponent.OnProgramChangeListener {
        @Override
        public void onProgramAdd(final TPTextureVideoView textureVideoView, final int index, final RenderComponent provider) {
            // With no holder at this moment, the reported view is dropped; mView stays unchanged,
            // so a later setViewHolder has nothing new to add.
            if (mViewHolder == null) {
                Log.e(TAG, "view holder is null!");
                return;
            }
            mViewHolder.post(new Runnable() {
                @Override
                public void run() {
                    if (mNativePointer == 0) {
                        return;
                    }
                    // The previous view is detached from the holder before it is replaced.
                    if (mView != null){
                        mView.release(mViewHolder);
                    }
                    mView = textureVideoView;
                    mView.setBackgroundView(mBackgroundView);
                    mView.setScaleMode(0);
                    mView.start();
                    mViewHolder.addView(mView, 0);

                    Log.d(TAG, "onProgramAdd callback");
                }
            });
        }
    }



    /**
     * Each native method receives the handle stored in mNativePointer, in the position its
     * declaration gives.
     */
    private native boolean isInStoppedStatusNative(long playerContext);
    private native void initNative(int type, long playerContext);
    private native void deinitNative(long playerContext);
    private native void setUriNative(long playerContext, String uri, int type);
    private native void setDecodeModeNative(long playerContext, int type);
    private native void registerPlayerCallbackNative(long playerContext, PlayerCallback callback, int type);
    private native long getMsgQueueToRC4RENative(int type, long playerContext);
    private native long getMsgQueueFromRC4RENative(int type, long playerContext);
    private native long getMsgQueueToRC4PENative(int type, long playerContext);
    private native long getMsgQueueFromRC4PENative(int type, long playerContext);
    private native void setRenderAdapterNative(long playerContext, long renderAdapterContext, int type);
    private native int startRealPlayNative(long playerContext, int type);
    private native int startPlaybackNative(long playerContext, String uri, int[] utcDate, long startTime, long endTime, int speedUpNum, int speedDownNum);
    private native int getPlayStatusNative(long playerContext);
    private native int startRecordNative(long playerContext, String filePath);
    private native int stopRecordNative(long playerContext);
    private native int startSpeakNative(long playerContext);
    private native int stopSpeakNative(long playerContext);
    private native int startVoiceTalkNative(long playerContext, int privacyEnable, int quality);
    private native int stopVoiceTalkNative(int privacyEnable, long playerContext);
    private native int turnOnSoundNative(long playerContext);
    private native int turnOffSoundNative(long playerContext);
    private native int getAudioSampleRate4TalkNative(long playerContext);
    private native long getFrameQueue4TalkNative(long playerContext);
    private native int pauseNative(long playerContext);
    private native int resumeNative(long playerContext);
    private native void setSpeedNative(int speedUpNum, int speedDownNum, long playerContext);
    private native int changeQualityNative(long playerContext , int quality);
    private native int seekNative(long playerContext, long pts);
    private native int snapshotNative(long playerContext, String filePath);
    private native int stopNative(long playerContext);

}
