/*
 * Robolectric shadow of the native side of the camera SDK's VMSSDKPlayer (libvmscloudsdk, which
 * can't be had here): each call goes to the stand-in camera cloud's player (CameraCloud.Player)
 * that createPlayerNative made. Registered in src/test/resources/robolectric.properties; sound on
 * and off, which plays nothing here, keep Robolectric's default (0, success).
 */
package standin.camera;

import com.jaltatia.vmscloudsdk.VMSSDKPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = VMSSDKPlayer.class, isInAndroidSdk = false)
public class ShadowVMSSDKPlayer {

    private static CameraCloud.Player player(long playerContext) {
        CameraCloud.Player player = CameraCloud.player(playerContext);
        if (player == null) {
            throw new IllegalStateException("no native player " + playerContext);
        }
        return player;
    }

    @Implementation
    protected void initNative(int type, long playerContext) {
        if (player(playerContext).type != type) {
            throw new IllegalStateException("player of type " + player(playerContext).type + " initialised as " + type);
        }
    }

    @Implementation
    protected void deinitNative(long playerContext) {
        CameraCloud.forget(playerContext);
    }

    @Implementation
    protected boolean isInStoppedStatusNative(long playerContext) {
        return player(playerContext).status == CameraCloud.STATUS_STOPPED;
    }

    @Implementation
    protected void registerPlayerCallbackNative(long playerContext, VMSSDKPlayer.PlayerCallback callback, int type) {
        // The type argument is ignored. A player holds one callback, so a later registration
        // replaces the earlier one.
        player(playerContext).callback = callback;
    }

    @Implementation
    protected int startRealPlayNative(long playerContext, int type) {
        // The live-play type argument is ignored.
        return player(playerContext).startLive();
    }

    @Implementation
    protected int startPlaybackNative(long playerContext, String uri, int[] utcDate, long startTime, long endTime, int speedUpNum, int speedDownNum) {
        // utcDate is dropped, and the speed becomes one integer factor. For example, 4 up over 2
        // down gives 2, 1 over 2 gives 0, and a down value of 0 counts as 1.
        return player(playerContext).startPlayback(uri, startTime, endTime, speedUpNum / Math.max(1, speedDownNum));
    }

    @Implementation
    protected int getPlayStatusNative(long playerContext) {
        return player(playerContext).status;
    }

    @Implementation
    protected int pauseNative(long playerContext) {
        return player(playerContext).pause();
    }

    @Implementation
    protected int resumeNative(long playerContext) {
        return player(playerContext).resume();
    }

    @Implementation
    protected int stopNative(long playerContext) {
        return player(playerContext).stop();
    }

    @Implementation
    protected void setSpeedNative(int speedUpNum, int speedDownNum, long playerContext) {
        player(playerContext).setSpeed(speedUpNum, speedDownNum);
    }

    @Implementation
    protected int changeQualityNative(long playerContext, int quality) {
        return player(playerContext).changeQuality(quality);
    }

    @Implementation
    protected int snapshotNative(long playerContext, String filePath) {
        return player(playerContext).snapshot(filePath);
    }

    @Implementation
    protected int startRecordNative(long playerContext, String filePath) {
        return player(playerContext).startRecord(filePath);
    }

    @Implementation
    protected int stopRecordNative(long playerContext) {
        return player(playerContext).stopRecord();
    }

    @Implementation
    protected int startVoiceTalkNative(long playerContext, int privacyEnable, int quality) {
        return player(playerContext).startVoiceTalk(privacyEnable, quality);
    }

    @Implementation
    protected int stopVoiceTalkNative(int privacyEnable, long playerContext) {
        // privacyEnable is ignored when talk stops.
        return player(playerContext).stopVoiceTalk();
    }

    @Implementation
    protected int startSpeakNative(long playerContext) {
        return player(playerContext).speak();
    }

    @Implementation
    protected int stopSpeakNative(long playerContext) {
        return player(playerContext).speak();
    }

    @Implementation
    protected long getFrameQueue4TalkNative(long playerContext) {
        CameraCloud.Player player = player(playerContext);
        return player.talking ? player.pointer + 1 : 0;
    }
}
