package com.alvatix.shouhushen.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;

import com.alvatix.shouhushen.AccountSupport;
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

/** P17-P19: scanning a device's QR code (camera, album picture, by hand) and confirming the scanned devices. */
public class PersonalDeviceScanTest extends AccountSupport {

    private static Intent scanIntent(int startType) {
        return new Intent(app(), PersonalDeviceScanCodeActivity.class).putExtra("startType", startType);
    }

    private static BitMatrix qr(String text, int width, int height) throws Exception {
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
    }

    /** P17: the camera's preview frames are decoded; the torch follows the flash button. */
    @Test
    public void cameraScanAndTorch() throws Exception {
        PersonalDeviceScanCodeActivity scan = start(scanIntent(1));
        SurfaceView surface = scan.findViewById(R.id.surfaceView);
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(surface).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(surface.getHolder());
        }
        Camera camera = cameraOf(scan);
        shadowOf(camera.getParameters()).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        click(scan, R.id.flash_iv);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());

        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = qr("SHS,SN0042,2024", size.width, size.height);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        ShadowActivity shadow = shadowOf(scan);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("SN0042", shadow.getResultIntent().getStringExtra("serial_number"));
    }

    private static Camera cameraOf(PersonalDeviceScanCodeActivity scan) throws Exception {
        java.lang.reflect.Field helper = PersonalDeviceScanCodeActivity.class.getDeclaredField("mCaptureHelper");
        helper.setAccessible(true);
        return ((com.king.zxing.CaptureHelper) helper.get(scan)).getCameraManager().getCamera();
    }

    /** P17 + P19: a QR picture picked from the album gives the serial; binding puts the device under the package. */
    @Test
    public void albumPictureThenBind() throws Exception {
        Map<String, Object> user = signIn("13800000003");
        Map<String, Object> combo = row("combos", "userId", user.get("id"), "name", "家里", "comboName", "基础套餐",
                "machineAmount", 2, "comboStatus", 1);
        Map<String, Object> device = row("machines", "deviceCode", "SN0009", "name", "门口", "machineTypeName", "枪机");
        PersonalDeviceScanCodeActivity scan = start(scanIntent(2));
        click(scan, R.id.album_tv);
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        BitMatrix code = qr("SHS,SN0009,2024", 300, 300);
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
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals("SN0009", next.getStringExtra("serial_number"));
        PersonalDeviceScanCodeListActivity list = start(next);
        waitFor(() -> combo.get("id").equals(list.mViewModel.mCurrSelectedMealId));
        type(list, R.id.address_et, "杭州市西湖区1号");
        click(list, R.id.confirm_btn);
        confirmDialog();
        waitForToast("绑定成功");
        assertEquals(combo.get("id"), device.get("userComboId"));
        assertTrue(list.isFinishing());
    }

    /** P18 + P19: a serial typed by hand; with no package the bind is refused by the app's own check. */
    @Test
    public void typedSerialWithoutPackage() {
        Map<String, Object> user = signIn("13800000004");
        row("machines", "deviceCode", "SN0005", "userId", user.get("id"), "address", "杭州市滨江区2号");
        Intent intent = new Intent(app(), PersonalDeviceScanCodeIdAddActivity.class)
                .putExtra("startType", 2).putExtra("deviceCodeList", new ArrayList<>(Arrays.asList("SN0001")));
        PersonalDeviceScanCodeIdAddActivity add = start(intent);
        type(add, R.id.device_id_et, "SN0001");
        click(add, R.id.confirm_btn);
        waitForToast("该设备已添加");

        type(add, R.id.device_id_et, "SN0002");
        click(add, R.id.confirm_btn);
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals("SN0002", next.getStringExtra("serial_number"));
        PersonalDeviceScanCodeListActivity list = start(next);
        EditText address = list.findViewById(R.id.address_et);
        waitFor(() -> "杭州市滨江区2号".equals(address.getText().toString()));
        click(list, R.id.confirm_btn);
        confirmDialog();
        waitForToast("没有可用的套餐，您需购买后再绑定设备");
    }
}
