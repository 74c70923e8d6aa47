/*
 * Drives the QR scan screen with codes made by ZXing's QRCodeWriter, each carrying
 * "SHS,<serial>,2024" from which the app takes the serial. The camera test runs every surface
 * callback's surfaceCreated, keeps the one that is also a Camera.PreviewCallback, and feeds it a
 * hand-built preview frame; the serial goes to the list screen, whose bind ties the device to the
 * user's package, and the answers passed back up the chain let My Devices show the new count. The
 * album test returns a registered PNG as the picked picture, and the typed test covers a duplicate
 * serial and a bind with no package.
 */
package com.alvatix.shouhushen.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.personal.activity.PersonalDeviceScanCodeActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalDeviceScanCodeIdAddActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalDeviceScanCodeListActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Scanning a device's QR code (camera, album picture, by hand) and confirming the scanned devices. */
public class PersonalDeviceScanTest extends PersonalSupport {

    /**
     * startType tells the scan screen how it was opened; with 1, as in the album test, it returns
     * the serial as its result.
     */
    private static Intent scanIntent(int startType) {
        return new Intent(app(), PersonalDeviceScanCodeActivity.class).putExtra("startType", startType);
    }

    private static BitMatrix qr(String text, int width, int height) throws Exception {
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
    }

    /**
     * From My Devices, the camera's preview frames are decoded (the torch follows the
     * flash button); binding puts the device under the package, and My Devices shows it.
     */
    @Test
    public void cameraScanThenBind() throws Exception {
        Map<String, Object> user = signIn("13800000003");
        Map<String, Object> combo = row("combos", "userId", user.get("id"), "name", "家里", "comboName", "基础套餐",
                "machineAmount", 2, "comboStatus", 1);
        Map<String, Object> device = row("machines", "deviceCode", "SN0042", "name", "门口", "machineTypeName", "枪机");
        // The scan screen needs these permissions before it opens the camera or the album.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity devices = open("/personal/PersonalMyDeviceActivity");
        click(devices, R.id.right_ib);
        PersonalDeviceScanCodeActivity scan = start(nextScreen());
        SurfaceView surface = scan.findViewById(R.id.surfaceView);
        Camera.PreviewCallback scanner = null;
        // Iterates a copy, so callbacks added or removed during surfaceCreated don't disturb the
        // loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(surface).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(surface.getHolder());
            // Keeps the last callback that also decodes preview frames; scanner stays null if none
            // does.
            scanner = callback instanceof Camera.PreviewCallback ? (Camera.PreviewCallback) callback : scanner;
        }
        click(scan, R.id.flash_iv);
        assertTrue(scan.findViewById(R.id.flash_iv).isSelected());

        // The frame must match the camera's preview size for the decoder to read it.
        Camera camera = Camera.open();
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is drawn over the whole preview; the app takes "SN0042" from it as the serial.
        BitMatrix code = qr("SHS,SN0042,2024", size.width, size.height);
        // Android's default preview format, NV21, is width*height luminance bytes followed by half
        // as many chroma bytes, so a 640x480 preview would need 460800; 128 marks chroma as
        // colourless.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Luminance is 0 for dark modules and 255 for light ones, so the frame holds the
                // code in black and white.
                frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        scanner.onPreviewFrame(frame, camera);
        Intent next = nextScreen();
        assertEquals("SN0042", next.getStringExtra("serial_number"));
        // The scan screen stays open under the list, so its result can be passed back later.
        assertFalse(scan.isFinishing());
        PersonalDeviceScanCodeListActivity list = start(next);
        // Waits until the list's view model has selected the user's only package.
        waitFor(() -> combo.get("id").equals(list.mViewModel.mCurrSelectedMealId));
        type(list, R.id.address_et, "杭州市西湖区1号");
        click(list, R.id.confirm_btn);
        confirmDialog();
        waitForToast("绑定成功");
        assertEquals(combo.get("id"), device.get("userComboId"));
        // Passes each screen's result back to the one that started it, list to scan and then scan
        // to My Devices, after which My Devices shows the package with 1 of 2 devices.
        answer(scan, list);
        answer(devices, scan);
        waitForText(devices, "家里(设备数：1/2)");
    }

    /** A QR picture picked from the album gives the serial to the screen that asked for more devices. */
    @Test
    public void albumPicture() throws Exception {
        PersonalDeviceScanCodeActivity scan = start(scanIntent(1));
        click(scan, R.id.album_tv);
        // The album button starts a pick-for-result whose intent is answered below.
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        BitMatrix code = qr("SHS,SN0009,2024", 300, 300);
        // Draws the 300x300 code in black on white and encodes it as PNG; registering it under the
        // picked URI lets the app read it through the content resolver.
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(app().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // Answers the pick with that URI; opened with startType 1, the scan screen sets its own
        // RESULT_OK and serial instead of opening the list.
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("SN0009", shadowOf(scan).getResultIntent().getStringExtra("serial_number"));
    }

    /** A serial typed by hand; with no package the bind is refused by the app's own check. */
    @Test
    public void typedSerialWithoutPackage() {
        Map<String, Object> user = signIn("13800000004");
        // The user's machine row holds the address that the list screen fills into address_et.
        row("machines", "deviceCode", "SN0005", "userId", user.get("id"), "address", "杭州市滨江区2号");
        // deviceCodeList already has SN0001, so typing it again gives "该设备已添加".
        Intent intent = new Intent(app(), PersonalDeviceScanCodeIdAddActivity.class)
                .putExtra("startType", 2).putExtra("deviceCodeList", new ArrayList<>(Arrays.asList("SN0001")));
        PersonalDeviceScanCodeIdAddActivity add = start(intent);
        type(add, R.id.device_id_et, "SN0001");
        click(add, R.id.confirm_btn);
        waitForToast("该设备已添加");

        type(add, R.id.device_id_et, "SN0002");
        click(add, R.id.confirm_btn);
        Intent next = nextScreen();
        assertEquals("SN0002", next.getStringExtra("serial_number"));
        PersonalDeviceScanCodeListActivity list = start(next);
        EditText address = list.findViewById(R.id.address_et);
        waitFor(() -> "杭州市滨江区2号".equals(address.getText().toString()));
        click(list, R.id.confirm_btn);
        confirmDialog();
        // The user has no combos row, so the bind is refused with this toast.
        waitForToast("没有可用的套餐，您需购买后再绑定设备");
    }
}
