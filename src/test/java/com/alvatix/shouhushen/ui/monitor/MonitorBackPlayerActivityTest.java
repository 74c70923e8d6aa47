/*
 * Tests a camera's SD-card playback screen. Recordings are put in the backend's camera_recordings
 * table as seconds from local midnight, and the screen is opened by route with the device and the
 * machine's ids. The time ruler's drawing, the date dialog, ruler drags and the player buttons are
 * then checked against the labels and toasts they change. The number of coloured rectangles the
 * ruler draws counts the clips in view.
 */
package com.alvatix.shouhushen.ui.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.monitor.activity.MonitorBackPlayerActivity;
import com.alvatix.shouhushen.util.timerulerbar.TimeRulerBar;
import com.jaltatia.vmscloudsdk.bean.VMSSDKDevice;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MonitorBackPlayerActivityTest extends CameraSupport {

    /**
     * Local midnight of the test day in epoch seconds, the base of every clip time.
     */
    private long today;
    private MonitorBackPlayerActivity activity;

    /**
     * The camera's SD card holds two clips today (08:00-08:30, 09:00-09:10) and one yesterday
     * (00:00-00:20). After a day is picked the ruler shows it with the cursor at its end and the
     * former day's clips until the answer comes: today's lie out of sight, yesterday's in sight.
     */
    private void givenRecordings() {
        givenCamera();
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        today = midnight.getTimeInMillis() / 1000;
        // Offsets in seconds: 28800 to 30600 is 08:00 to 08:30, 32400 to 33000 is 09:00 to 09:10,
        // and yesterday's clip runs 00:00 to 00:20.
        clip(today + 28800, today + 30600);
        clip(today + 32400, today + 33000);
        clip(today - 86400, today - 86400 + 1200);
    }

    private void clip(long start, long end) {
        row("camera_recordings", "deviceId", DEVICE_ID, "startTime", start, "endTime", end);
    }

    /** Opens playback as the device list does (MonitorHomeFragment.openMonitorBackPlay). */
    private void openPlayback() {
        VMSSDKDevice device = new VMSSDKDevice(DEVICE_ID, "", "", 0, new int[]{3, 1}, 0);
        // userComboId and machineId come from the machine row; givenCamera copied machineId from
        // that row's id.
        activity = open(ARouter.getInstance().build("/monitor/MonitorBackPlayerActivity")
                .withParcelable("tPDevice", device)
                .withString("userComboId", String.valueOf(machine.get("userComboId")))
                .withString("machineId", String.valueOf(machine.get("machineId"))));
    }

    private TimeRulerBar ruler() {
        return activity.findViewById(R.id.timeBar);
    }

    /** The recordings the ruler draws around its cursor (coloured spans on its white background). */
    private int clipsShown() {
        // A bare Canvas records each drawRect in its shadow, so the ruler can be drawn without a
        // window and its paints counted.
        Canvas canvas = new Canvas();
        ruler().draw(canvas);
        int clips = 0;
        for (int i = 0; i < shadowOf(canvas).getRectPaintHistoryCount(); i++) {
            clips += shadowOf(canvas).getDrawnRect(i).paint.getColor() != Color.WHITE ? 1 : 0;
        }
        return clips;
    }

    /** Picks the day that starts at this second in the date dialog. */
    private void pickDay(long day) {
        click(activity, R.id.player_date_pick_tv);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar picked = Calendar.getInstance();
        // The day arrives in seconds and is turned into milliseconds for Calendar and Date.
        picked.setTimeInMillis(day * 1000);
        dialog.updateDate(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The date label must show the picked day in the yyyy年M月d日 format, which shows the pick
        // reached the screen.
        assertEquals(new SimpleDateFormat("yyyy年M月d日", Locale.getDefault()).format(new Date(day * 1000)),
                text(activity, R.id.player_date_pick_tv));
    }

    private void drag(float dx) {
        TimeRulerBar ruler = ruler();
        long now = SystemClock.uptimeMillis();
        // A down, move and up at one timestamp and y=10 make a single horizontal drag of dx pixels
        // starting at x=200.
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 200 + dx, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 200 + dx, 10, 0));
        idle();
    }

    @Test
    public void todaysRecordingsPlaySpeedUpSeekAndSnapshot() throws Exception {
        givenRecordings();
        openPlayback();
        waitFor(() -> clipsShown() == 2);
        waitFor(() -> text(activity, R.id.player_time_pick_tv).startsWith("08:00:0"));
        // Playback starts at the first clip, 08:00; the flow label reads 64.00KB at normal speed
        // and doubles to 128.00KB at x2.
        assertTrue(text(activity, R.id.player_flow_tv).startsWith("64.00KB/"));

        click(activity, R.id.player_speed_btn);
        assertEquals("x2", text(activity, R.id.player_speed_btn));
        waitFor(() -> text(activity, R.id.player_flow_tv).startsWith("128.00KB/"));

        // Drag the ruler (its cursor on the first clip) left to 09:01: playback goes on from there.
        float millisPerPixel = 1800_000f / (60 * app().getResources().getDisplayMetrics().density);
        drag(-3660_000 / millisPerPixel);
        waitFor(() -> text(activity, R.id.player_time_pick_tv).startsWith("09:01"));

        click(activity, R.id.screenshot_btn);
        // The toast carries the saved file's path after its prefix, and the test waits for that
        // file to appear.
        File snapshot = new File(toast().substring("已保存截图到: ".length()));
        waitFor(snapshot::exists);
        assertEquals((byte) 0xFF, Files.readAllBytes(snapshot.toPath())[0]);
    }

    @Test
    public void anotherDayShowsAndPlaysThatDaysRecordings() {
        givenRecordings();
        openPlayback();
        waitFor(() -> clipsShown() == 2);
        // Yesterday has one clip, so one coloured span, and playing starts at its 00:00 start.
        pickDay(today - 86400);
        waitFor(() -> clipsShown() == 1);
        click(activity, R.id.player_play_btn);
        waitFor(() -> text(activity, R.id.player_time_pick_tv).startsWith("00:00:0"));

        // Two days ago has no clips: nothing coloured is drawn and play shows the no-recording
        // toast.
        pickDay(today - 2 * 86400);
        waitFor(() -> clipsShown() == 0);
        click(activity, R.id.player_play_btn);
        assertEquals("无录像", toast());
    }
}
