/*
 * Drives the monitor tab of the main screen under Robolectric, clicking real views and reading the
 * list's rows, dialogs, toasts and started intents against rows the tests seed in the server's
 * store. Each test signs in and seeds machines and plans, then calls openHome, which finds the
 * tab's fragment and its list and waits until the list has loaded. openHome sets main, home and
 * list, which row and label read, so it must run first in every test. Position 0 of the list is a
 * header and the last position a trailing row, so device n sits at position n.
 */
package com.alvatix.shouhushen.ui.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.ui.featured.activity.FeaturedDetailsActivity;
import com.alvatix.shouhushen.ui.main.activity.MainActivity;
import com.alvatix.shouhushen.ui.monitor.activity.MonitorMyUseActivity;
import com.alvatix.shouhushen.ui.monitor.activity.MonitorPlayerActivity;
import com.alvatix.shouhushen.ui.personal.activity.LoginActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalDeviceScanCodeActivity;
import com.alvatix.shouhushen.ui.monitor.fragment.MonitorHomeFragment;
import com.alvatix.shouhushen.util.PreferencesUtils;

import com.jaltatia.vmscloudsdk.bean.VMSSDKDevice;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The monitor tab: device lists by tab, the checks before live view, activation and sharing. */
@Config(qualifiers = "w400dp-h2400dp")
public class MonitorHomeFragmentTest extends MonitorSupport {

    private MainActivity main;
    private MonitorHomeFragment home;
    private RecyclerView list;

    /** The app's main screen as the start screen opens it; the monitor tab is its first. */
    private void openHome(int rows) {
        main = open("/main/mainActivity");
        // Takes the first MonitorHomeFragment among the activity's fragments; get throws if the
        // tab was not created.
        home = (MonitorHomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MonitorHomeFragment).findFirst().get();
        list = home.getView().findViewById(R.id.recycler_view);
        shadowOf(main).clearNextStartedActivities(); // the start's permission request
        // initView and onResume both load the list.
        served("combo/getMahcineList", 2);
        // The list holds two rows besides the devices, so with rows 2 the adapter reports 4 items.
        assertEquals(rows + 2, list.getAdapter().getItemCount());
    }

    private View row(int device) {
        return itemView(list, device);
    }

    private TextView label(int device) {
        // activate_tv reports the plan state on a device row and is hidden when there is nothing
        // to report.
        return row(device).findViewById(R.id.activate_tv);
    }

    @Test
    public void listsMyDevicesAndDevicesSharedWithMe() {
        Map<String, Object> owner = signIn("13800000001");
        // The owner's first device is shared outward through shareFlag; the second still waits for
        // activation.
        machine(combo(owner, 1, 1), "客厅", "shareFlag", true);
        machine(combo(owner, 0, 1), "门口");
        // The invitee is tied to the owner by inviterId, and only the shared device then appears
        // in the invitee's list, giving 1 device plus 2 fixed rows.
        Map<String, Object> invitee = knownUser("13800000002", "inviterId", owner.get("id"));

        openHome(2);
        assertEquals("客厅", text(row(1).findViewById(R.id.name_tv)));
        assertEquals(View.GONE, label(1).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.share_tv).getVisibility());
        assertEquals("安装完成后 激活使用", label(2).getText().toString());

        // With the invitee's token stored in preferences, the next load of the shared tab runs as
        // the invitee.
        PreferencesUtils.putString(app(), "token", (String) invitee.get("token"));
        click(home.getView().findViewById(R.id.share_monitor_tv));
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("客厅", text(row(1).findViewById(R.id.name_tv)));
        // On a device shared with me the share toggle is INVISIBLE, so it keeps its space rather
        // than collapsing as GONE would.
        assertEquals(View.INVISIBLE, row(1).findViewById(R.id.share_tv).getVisibility());

        PreferencesUtils.remove(app(), "token");
        click(home.getView().findViewById(R.id.share_monitor_tv));
        // With no token the shared tab holds only the two fixed rows and shows the empty-state
        // text.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.no_data_tv).getVisibility());
    }

    @Test
    public void openingADeviceChecksItsPlanFirstAndOffersActivation() {
        Map<String, Object> owner = signIn("13800000001");
        // Four devices cover the states the row label reports: plan expired, device under
        // maintenance, traffic used up through usedCombo 10.0, and waiting for activation.
        machine(combo(owner, 2, 1), "过期");
        machine(combo(owner, 1, 1), "维修", "maintenanceFlag", true);
        Map<String, Object> used = combo(owner, 1, 1);
        used.put("usedCombo", 10.0);
        machine(used, "超量");
        Map<String, Object> pending = combo(owner, 0, 1);
        machine(pending, "待激活");
        openHome(4);
        assertEquals("套餐已到期", label(1).getText().toString());
        assertEquals("设备维修中...", label(2).getText().toString());
        assertEquals("套餐流量不足...", label(3).getText().toString());

        // Each of the first three rows answers a tap with a dialog instead of the live view;
        // dialogText reads the latest dialog.
        click(row(1));
        assertEquals("套餐已到期，请我的套餐续费后使用\n确认\n", dialogText());
        click(row(2));
        assertTrue(dialogText().startsWith("正在维修中"));
        click(row(3));
        assertTrue(dialogText().startsWith("套餐流量不足"));
        // On an unactivated device the live button asks to activate first; confirming activates
        // it, after which the label hides and the plan's comboStatus reads 1.
        click(row(4).findViewById(R.id.live_tv));
        assertTrue(dialogText().startsWith("是否激活"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmBt));
        waitFor(() -> "设备已激活".equals(toast()));
        waitFor(() -> label(4).getVisibility() == View.GONE);
        assertEquals(1, pending.get("comboStatus"));

        // Index 3 is the fourth machine seeded, the one just activated.
        Map<String, Object> camera = server.store().table("machines").get(3);
        click(row(4));
        Intent live = nextScreen();
        assertEquals(MonitorPlayerActivity.class.getName(), live.getComponent().getClassName());
        // The player receives the machine id, the plan id and a VMSSDKDevice whose ID is the
        // manufacturer's device id.
        assertEquals(camera.get("id"), live.getStringExtra("machineId"));
        assertEquals(pending.get("id"), live.getStringExtra("userComboId"));
        assertEquals(camera.get("manufacturerDeviceId"), ((VMSSDKDevice) live.getParcelableExtra("tPDevice")).getID());

        PreferencesUtils.remove(app(), "token"); // logged out meanwhile
        click(row(4));
        // With the token gone the same tap goes to the login screen, so sign-in is checked on each
        // tap rather than once.
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void bannerAndApplyRowsOpenTheirPages() {
        signIn("13800000001");
        Map<String, Object> article = row("choiceness", "categoryId", "4", "title", "装修攻略", "showType", "article");
        // The advert points at the article through choicenessId, so its banner page must open that
        // article's details.
        row("choicenessAdvertising", "location", "home", "coverPic", "a.jpg", "choicenessId", article.get("id"));
        openHome(0);
        ViewGroup banner = (ViewGroup) ((ViewGroup) row(0).findViewById(R.id.home_advert_banner)).getChildAt(0);
        // The banner fills asynchronously, so the test waits for its single page before clicking
        // it.
        waitFor(() -> banner.getChildCount() == 1);
        click(banner.getChildAt(0));
        Intent details = nextScreen();
        assertEquals(FeaturedDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(article.get("id"), details.getStringExtra("id"));

        // Both the header row and the trailing row open the apply page.
        click(row(0));
        assertEquals(MonitorMyUseActivity.class.getName(), nextScreen().getComponent().getClassName());
        click(row(1));
        assertEquals(MonitorMyUseActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void addingADeviceAsksForCameraAndStorageThenOpensScanning() {
        signIn("13800000001");
        openHome(0);
        click(home.getView().findViewById(R.id.add_device_ib));
        // Tapping add first asks for the combined storage and camera permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(AppConstant.STORAGE_AND_CAMERA), Arrays.asList(request.requestedPermissions));
        // Clears what was started so far, so the next started activity read is the scan screen.
        shadowOf(main).clearNextStartedActivities();

        shadowOf(app()).grantPermissions(request.requestedPermissions);
        // A zero-filled array reports every permission as granted, since Android's
        // PERMISSION_GRANTED is 0.
        int[] granted = new int[request.requestedPermissions.length];
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        idle();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PersonalDeviceScanCodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scan screen gets startType 2 and is started for a result with request code 25.
        assertEquals(2, scan.intent.getIntExtra("startType", 0));
        assertEquals(25, scan.requestCode);
    }

    @Test
    public void shareTogglesTheDevicesExternalShare() {
        Map<String, Object> owner = signIn("13800000001");
        Map<String, Object> device = machine(combo(owner, 1, 1), "客厅");
        openHome(1);
        TextView share = row(1).findViewById(R.id.share_tv);
        // Index 1 of getCompoundDrawables is the top drawable; the unchecked icon shows the device
        // is not shared yet.
        assertEquals(R.mipmap.ic_monitor_home_close_button, shadowOf(share.getCompoundDrawables()[1]).getCreatedFromResId());

        click(share);
        // A tap sets shareFlag on the server's machine row, and the reloaded row then shows the
        // checked icon.
        waitFor(() -> Boolean.TRUE.equals(device.get("shareFlag")));
        waitFor(() -> shadowOf(((TextView) row(1).findViewById(R.id.share_tv)).getCompoundDrawables()[1]).getCreatedFromResId()
                == R.mipmap.ic_monitor_hom_close_button_checked);
    }
}
