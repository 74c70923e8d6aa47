package com.alvatix.shouhushen.ui.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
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

    private long today;
    private MonitorBackPlayerActivity activity;

    /** The camera's SD card holds two clips today (01:00-01:30, 02:00-02:10) and one yesterday. */
    private void givenRecordings() {
        givenCamera();
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        today = midnight.getTimeInMillis() / 1000;
        clip(today + 3600, today + 5400);
        clip(today + 7200, today + 7800);
        clip(today - 86400 + 36000, today - 86400 + 37200);
    }

    private void clip(long start, long end) {
        row("camera_recordings", "deviceId", DEVICE_ID, "startTime", start, "endTime", end);
    }

    /** Opens playback as the device list does (MonitorHomeFragment.openMonitorBackPlay). */
    private void openPlayback() {
        VMSSDKDevice device = new VMSSDKDevice(DEVICE_ID, "", "", 0, new int[]{3, 1}, 0);
        activity = open(ARouter.getInstance().build("/monitor/MonitorBackPlayerActivity")
                .withParcelable("tPDevice", device)
                .withString("userComboId", String.valueOf(machine.get("userComboId")))
                .withString("machineId", String.valueOf(machine.get("machineId"))));
    }

    private TimeRulerBar ruler() {
        return activity.findViewById(R.id.timeBar);
    }

    private void drag(float dx) {
        TimeRulerBar ruler = ruler();
        long now = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 200 + dx, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 200 + dx, 10, 0));
        idle();
    }

    @Test
    public void todaysRecordingsPlaySpeedUpSeekAndSnapshot() throws Exception {
        givenRecordings();
        openPlayback();
        waitFor(() -> ruler().getColorScale() != null);
        assertEquals(2, ruler().getColorScale().getVideoBeans().size());
        assertEquals((today + 3600) * 1000, ruler().getCursorValue());
        waitFor(() -> text(activity, R.id.player_time_pick_tv).startsWith("01:00:0"));
        assertTrue(text(activity, R.id.player_flow_tv).startsWith("64.00KB/"));

        click(activity, R.id.player_speed_btn);
        assertEquals("x2", text(activity, R.id.player_speed_btn));
        waitFor(() -> text(activity, R.id.player_flow_tv).startsWith("128.00KB/"));

        // Drag the ruler left to 02:01: playback goes on from there.
        float millisPerPixel = 1800_000f / (60 * app().getResources().getDisplayMetrics().density);
        drag(-((today + 7260) * 1000 - ruler().getCursorValue()) / millisPerPixel);
        waitFor(() -> text(activity, R.id.player_time_pick_tv).startsWith("02:01"));

        click(activity, R.id.screenshot_btn);
        File snapshot = new File(toast().substring("已保存截图到: ".length()));
        waitFor(snapshot::exists);
        assertEquals((byte) 0xFF, Files.readAllBytes(snapshot.toPath())[0]);
    }

    @Test
    public void anotherDayShowsThatDaysRecordings() {
        givenRecordings();
        openPlayback();
        waitFor(() -> ruler().getColorScale() != null);
        click(activity, R.id.player_date_pick_tv);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar yesterday = Calendar.getInstance();
        yesterday.setTimeInMillis((today - 86400) * 1000);
        dialog.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(new SimpleDateFormat("yyyy年M月d日", Locale.getDefault()).format(new Date(yesterday.getTimeInMillis())),
                text(activity, R.id.player_date_pick_tv));
        waitFor(() -> ruler().getColorScale().getVideoBeans().size() == 1);
        assertEquals((today - 86400 + 36000) * 1000, ruler().getColorScale().getVideoBeans().get(0).getStartTime());
    }
}
