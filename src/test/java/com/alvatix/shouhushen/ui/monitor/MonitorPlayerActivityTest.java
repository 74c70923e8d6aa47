/*
 * Drives the live-view screen against a camera that givenCamera sets up, checking the first-frame
 * thumbnail, traffic billing on close, snapshot, recording, sound, quality, both talk modes, the
 * joystick, flip and the landscape layout. openLiveView must run before the helpers, because it
 * sets activity and controller and waits until the traffic counter shows a KB reading, which means
 * video is arriving. Effects on the camera are read back from the camera_states row for DEVICE_ID
 * in the server's store, and traffic from the FLOW_DATA_SIZE preference and the plan's usedCombo.
 */
package com.alvatix.shouhushen.ui.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.monitor.activity.MonitorPlayerActivity;
import com.alvatix.shouhushen.util.PreferencesUtils;
import com.jaltatia.media.common.TPTextureVideoView;
import com.jaltatia.vmscloudsdk.bean.VMSSDKDevice;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MonitorPlayerActivityTest extends CameraSupport {

    /**
     * Lets tests drive the lifecycle: pause, stop and destroy to close the screen, or a
     * configuration change.
     */
    private ActivityController<MonitorPlayerActivity> controller;
    private MonitorPlayerActivity activity;

    /** Opens the live view as the device list does (MonitorHomeFragment.openMonitorPlay). */
    private void openLiveView(boolean notScreenshot) {
        VMSSDKDevice device = new VMSSDKDevice(DEVICE_ID, "0", "device.getName()", 0, null, 0);
        device.setPassword("dev-pass");
        activity = open(ARouter.getInstance().build("/monitor/monitorPlayerActivity")
                .withString("userComboId", String.valueOf(machine.get("userComboId")))
                .withString("machineId", String.valueOf(machine.get("machineId")))
                .withBoolean("notScreenshot", notScreenshot)
                .withParcelable("tPDevice", device));
        controller = controller(activity);
        waitFor(() -> text(activity, R.id.player_flow_tv).contains("KB/"));
    }

    private int icon(int id) {
        // Reads which mipmap an ImageView's drawable was created from, which tells the toggle
        // states apart.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private Map<String, Object> cameraState() {
        // May be null before any command reaches the camera, which is why the joystick test checks
        // for null first.
        return server.store().find("camera_states", DEVICE_ID);
    }

    private void touch(View view, int action, float x, float y) {
        // Down and event times are both now, giving a single event at (x, y); idle then runs
        // whatever the event posted.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
        idle();
    }

    @Test
    public void liveViewPlaysUploadsItsFirstFramePausesAndBillsItsTraffic() {
        givenCamera();
        openLiveView(false);
        // The first frame becomes the device's thumbnail (system/upload, then uploadVideoImg).
        waitFor(() -> machine.get("screenshots") != null);
        assertEquals(server.store().table("files").get(0).get("fileUrl"), machine.get("screenshots"));
        // The uploaded frame leaves no file behind in the shs folder.
        waitFor(() -> new File(Environment.getExternalStorageDirectory(), "shs").list().length == 0);
        // At the default quality one reading counts 64.00 KB.
        assertTrue(text(activity, R.id.player_flow_tv).startsWith("64.00KB/"));
        assertTrue(((ViewGroup) activity.findViewById(R.id.player_view_holder)).getChildAt(0) instanceof TPTextureVideoView);
        // The same traffic is held in FLOW_DATA_SIZE while the screen is open.
        assertTrue(PreferencesUtils.getLong(app(), "FLOW_DATA_SIZE", 0L) >= 64);

        click(activity, R.id.player_play_btn);
        // After one tap the button shows the play icon, meaning the stream is paused; a second tap
        // brings the pause icon back.
        assertEquals(R.mipmap.ic_tp_tabbar_play, icon(R.id.player_play_btn));
        click(activity, R.id.player_play_btn);
        assertEquals(R.mipmap.ic_tp_tabbar_pause, icon(R.id.player_play_btn));

        controller.pause().stop().destroy();
        // Closing settles the held traffic: the preference drops to 0 and the plan's usedCombo
        // grows by at least 64e-6, the 64 KB divided by a million.
        waitFor(() -> PreferencesUtils.getLong(app(), "FLOW_DATA_SIZE", 0L) == 0L);
        assertTrue(((Number) server.store().find("combos", machine.get("userComboId")).get("usedCombo")).doubleValue() >= 64e-6);
    }

    @Test
    public void snapshotRecordSoundAndQuality() throws Exception {
        givenCamera();
        openLiveView(true);
        click(activity, R.id.player_snapshot_btn);
        assertTrue(toast().startsWith("已保存截图到: "));
        // The toast carries the saved path after its prefix, so the file is located from it.
        File snapshot = new File(toast().substring("已保存截图到: ".length()));
        waitFor(snapshot::exists);
        byte[] jpeg = Files.readAllBytes(snapshot.toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the snapshot is written as a JPEG.
        assertTrue(jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);

        click(activity, R.id.player_record_btn);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.player_record_duration_tv).getVisibility());
        // The timer reads 00:01 after one second of recording.
        waitFor(() -> text(activity, R.id.player_record_duration_tv).equals("00:01"));
        click(activity, R.id.player_record_btn);
        // The stop toast carries the recording's path after its prefix; the file must be an mp4 of
        // more than 24 bytes.
        File recording = new File(toast().substring("ic_tp_record uri: ".length()));
        assertTrue(recording.getName().endsWith(".mp4") && recording.length() > 24);
        assertEquals(View.GONE, activity.findViewById(R.id.player_record_duration_tv).getVisibility());

        click(activity, R.id.player_sound_btn);
        assertEquals(R.mipmap.ic_tp_tabbar_mute, icon(R.id.player_sound_btn));

        click(activity, R.id.player_quality_btn);
        // Switching to the clear quality raises the reading from 64.00 KB to 256.00 KB.
        assertEquals(R.mipmap.ic_tp_tabbar_quality_clear, icon(R.id.player_quality_btn));
        waitFor(() -> text(activity, R.id.player_flow_tv).startsWith("256.00KB/"));
    }

    @Test
    public void talkHalfAndFullDuplex() {
        givenCamera();
        openLiveView(true);
        // Both talk buttons appear asynchronously after the stream starts.
        waitFor(() -> activity.findViewById(R.id.player_talk_btn).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.player_speak_btn).getVisibility() == View.VISIBLE);

        // talk_btn opens the hold-to-talk page: pressing the button starts talking and releasing
        // it stops.
        click(activity, R.id.player_talk_btn);
        View talking = activity.findViewById(R.id.player_second_talking_btn);
        assertEquals(View.VISIBLE, talking.getVisibility());
        // Waits for the button to become enabled before pressing it.
        waitFor(talking::isEnabled);
        touch(talking, MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals("开始对讲", toast());
        touch(talking, MotionEvent.ACTION_UP, 5, 5);
        assertEquals("停止对讲", toast());
        // Folding the page away brings back the top control bar.
        click(activity, R.id.player_second_pack_up_iv);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.player_controller_btn_top).getVisibility());

        // speak_btn starts the full-duplex call; the hang-up button ends it and hides the second
        // control page.
        click(activity, R.id.player_speak_btn);
        View hangUp = activity.findViewById(R.id.player_second_speaking_btn);
        waitFor(hangUp::isEnabled);
        click(activity, R.id.player_second_speaking_btn);
        assertEquals(View.GONE, activity.findViewById(R.id.player_controller_second_page).getVisibility());
    }

    @Test
    public void joystickMovesTheCameraWhileHeld() {
        givenCamera();
        openLiveView(true);
        click(activity, R.id.player_cloud_btn);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.player_second_cloud_layout).getVisibility());
        View joystick = activity.findViewById(R.id.preview_motor_joystick);
        // A press at the top centre of the joystick pans the camera, which then reports moving
        // with pan 90.
        touch(joystick, MotionEvent.ACTION_DOWN, joystick.getWidth() / 2f, 0);
        // Advances the main looper 600 ms so the held press has time to send its command.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> cameraState() != null && Boolean.TRUE.equals(cameraState().get("moving")));
        assertEquals(90, cameraState().get("pan"));
        touch(joystick, MotionEvent.ACTION_UP, joystick.getWidth() / 2f, 0);
        // Releasing the joystick stops the movement, and the state reports moving false.
        waitFor(() -> Boolean.FALSE.equals(cameraState().get("moving")));
    }

    @Test
    public void flipSetsTheCameraImage() {
        givenCamera();
        openLiveView(true);
        click(activity, R.id.player_flip_btn);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.player_second_flip_layout).getVisibility());
        // The flip page first reads the camera's current setting, shown as normal.
        waitFor(() -> text(activity, R.id.flip_state_tv).equals("正常"));
        ((Spinner) activity.findViewById(R.id.flip_setting_spinner)).setSelection(2);
        waitFor(() -> text(activity, R.id.flip_state_tv).equals("垂直翻转"));
        assertEquals(2, cameraState().get("flipType"));

        // Leave and open it again: the page shows the camera's flip and sends none back.
        controller.pause().stop().destroy();
        openLiveView(true);
        click(activity, R.id.player_flip_btn);
        waitFor(() -> text(activity, R.id.flip_state_tv).equals("垂直翻转"));
        // On reopening, the spinner is set from the camera's stored value, position 2.
        assertEquals(2, ((Spinner) activity.findViewById(R.id.flip_setting_spinner)).getSelectedItemPosition());
        assertEquals(2, cameraState().get("flipType"));
    }

    @Test
    public void orientationButtonAsksForLandscapeAndStays() {
        givenCamera();
        openLiveView(true);
        click(activity, R.id.player_orientation_btn);
        // Only the requested orientation changes; the activity stays open.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void landscapeOverlayTogglesOnTheVideo() {
        givenCamera();
        openLiveView(true);
        // Changing the qualifiers and delivering a configuration change lets the activity switch
        // to landscape in place, without being recreated.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(new Configuration(app().getResources().getConfiguration()));
        idle();
        ViewGroup holder = activity.findViewById(R.id.player_view_holder);
        View overlay = activity.findViewById(R.id.player_live_land_btn_ll);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        waitFor(() -> holder.getChildAt(0) instanceof TPTextureVideoView);
        // In landscape a tap on the video hides the button overlay and the joystick; a second tap
        // brings the overlay back.
        assertTrue(holder.performClick());
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.preview_motor_tp_joystick).getVisibility());
        assertTrue(holder.performClick());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // In landscape the back arrow finishes the activity.
        click(activity, R.id.player_back_iv);
        assertTrue(activity.isFinishing());
    }
}
