package com.alvatix.shouhushen.ui.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.monitor.fragment.MonitorHomeFragment;
import com.alvatix.shouhushen.util.PreferencesUtils;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The monitor tab: device lists by tab, the checks before live view, activation and sharing. */
@Config(qualifiers = "w400dp-h2400dp")
public class MonitorHomeFragmentTest extends MonitorSupport {

    private MonitorHomeFragment home;
    private RecyclerView list;

    private void openHome(int rows) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home = new MonitorHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        list = home.getView().findViewById(R.id.recycler_view);
        // initView and onResume both load the list.
        served(rows == 0 ? "mahcine/getInvitationMahcineList" : "combo/getMahcineList", 2);
        assertEquals(rows + 2, list.getAdapter().getItemCount());
    }

    private View row(int device) {
        waitFor(() -> list.findViewHolderForAdapterPosition(device) != null);
        return list.findViewHolderForAdapterPosition(device).itemView;
    }

    private TextView label(int device) {
        return row(device).findViewById(R.id.activate_tv);
    }

    @Test
    public void listsMyDevicesAndDevicesSharedWithMe() {
        Map<String, Object> owner = user("13800000001", null, true);
        machine(combo(owner, 1, 1), "客厅", "shareFlag", true);
        machine(combo(owner, 0, 1), "门口");
        Map<String, Object> invitee = user("13800000002", owner.get("id"), false);

        openHome(2);
        assertEquals("客厅", ((TextView) row(1).findViewById(R.id.name_tv)).getText().toString());
        assertEquals(View.GONE, label(1).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.share_tv).getVisibility());
        assertEquals("安装完成后 激活使用", label(2).getText().toString());

        PreferencesUtils.putString(app(), "token", (String) invitee.get("token"));
        click(home.getView().findViewById(R.id.share_monitor_tv));
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("客厅", ((TextView) row(1).findViewById(R.id.name_tv)).getText().toString());
        assertEquals(View.INVISIBLE, row(1).findViewById(R.id.share_tv).getVisibility());

        PreferencesUtils.remove(app(), "token");
        click(home.getView().findViewById(R.id.share_monitor_tv));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.no_data_tv).getVisibility());
    }

    @Test
    public void openingADeviceChecksItsPlanFirstAndOffersActivation() {
        Map<String, Object> owner = user("13800000001", null, true);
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

        click(row(1));
        assertEquals("套餐已到期，请我的套餐续费后使用\n确认\n", dialogText());
        click(row(2));
        assertTrue(dialogText().startsWith("正在维修中"));
        click(row(3));
        assertTrue(dialogText().startsWith("套餐流量不足"));
        click(row(4).findViewById(R.id.live_tv));
        assertTrue(dialogText().startsWith("是否激活"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmBt));
        waitFor(() -> "设备已激活".equals(toast()));
        waitFor(() -> label(4).getVisibility() == View.GONE);
        assertEquals(1, pending.get("comboStatus"));
    }

    @Test
    public void shareTogglesTheDevicesExternalShare() {
        Map<String, Object> owner = user("13800000001", null, true);
        Map<String, Object> device = machine(combo(owner, 1, 1), "客厅");
        openHome(1);
        TextView share = row(1).findViewById(R.id.share_tv);
        assertEquals(R.mipmap.ic_monitor_home_close_button, shadowOf(share.getCompoundDrawables()[1]).getCreatedFromResId());

        click(share);
        waitFor(() -> Boolean.TRUE.equals(device.get("shareFlag")));
        waitFor(() -> shadowOf(((TextView) row(1).findViewById(R.id.share_tv)).getCompoundDrawables()[1]).getCreatedFromResId()
                == R.mipmap.ic_monitor_hom_close_button_checked);
    }
}
