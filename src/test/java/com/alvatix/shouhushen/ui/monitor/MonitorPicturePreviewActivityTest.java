/*
 * Tests the album page, which lists media from the shs folder of external storage in a grid only
 * once the storage and camera permissions are granted. One test writes three one-byte files, opens
 * the page, grants and delivers the permission result, then expects two grid items and a tap that
 * opens a preview screen. The other grants first and expects the empty-state text.
 */
package com.alvatix.shouhushen.ui.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.ui.monitor.activity.MonitorPicturePreviewActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class MonitorPicturePreviewActivityTest extends CameraSupport {

    private MonitorPicturePreviewActivity open() {
        signIn("13800000001");
        return open("/monitor/MonitorPicturePreviewActivity");
    }

    @Test
    public void albumListsSnapshotsOnceStorageIsGranted() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "shs");
        // mkdirs returns true only when it creates the folder, so the folder must not exist when
        // the test starts.
        assertTrue(dir.mkdirs());
        Files.write(new File(dir, "snapshot_1.jpg").toPath(), new byte[]{1});
        Files.write(new File(dir, "snapshot_2.PNG").toPath(), new byte[]{1});
        Files.write(new File(dir, "1700000000.mp4").toPath(), new byte[]{1});

        MonitorPicturePreviewActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // Before the permission result arrives the grid holds nothing.
        assertEquals(0, grid.getAdapter().getItemCount());
        shadowOf(app()).grantPermissions(AppConstant.STORAGE_AND_CAMERA);
        int[] granted = new int[AppConstant.STORAGE_AND_CAMERA.length];
        // 1233 is the request code the page answers to; the zero array reports every permission
        // granted.
        activity.onRequestPermissionsResult(1233, AppConstant.STORAGE_AND_CAMERA, granted);
        idle();
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.no_data_tv).getVisibility());

        // Position 1 is a media item, and tapping it opens a screen whose class name contains
        // Preview.
        assertTrue(itemView(grid, 1).performClick());
        assertTrue(nextScreen().getComponent().getClassName().contains("Preview"));
    }

    @Test
    public void emptyAlbumSaysSo() {
        shadowOf(app()).grantPermissions(AppConstant.STORAGE_AND_CAMERA);
        MonitorPicturePreviewActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data_tv).getVisibility());
    }
}
