package com.alvatix.shouhushen.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.personal.activity.PersonalMyAppointmentActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalMyDeviceActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalMyOrderActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalPlatformIntoActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalProvideServiceActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalSharePromotionActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalStatisticsTvActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalUserAppointmentActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalVoucherActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalVoucherServiceListActivity;

import java.util.Map;

import org.junit.Test;

/** The personal centre (main screen, tab "我的") opens each screen of part 2. */
public class Personal2EntryTest extends Personal2Support {

    @Test
    public void personalCentreEntriesOpenTheirScreens() {
        Map<String, Object> me = signIn("13900000001", "nickname", "小王");
        me.put("userType", 2);
        Activity main = PersonalHomeTest.mainOnPersonalTab();
        Object[][] entries = {
                {R.id.myAppointmentTv, PersonalMyAppointmentActivity.class}, {R.id.userAppointmentTv, PersonalUserAppointmentActivity.class},
                {R.id.voucherTv, PersonalVoucherActivity.class}, {R.id.provideServiceTv, PersonalProvideServiceActivity.class},
                {R.id.myOrderTv, PersonalMyOrderActivity.class}, {R.id.myDeviceTv, PersonalMyDeviceActivity.class},
                {R.id.into_apply_ll, PersonalPlatformIntoActivity.class}, {R.id.userBindTv, PersonalVoucherServiceListActivity.class},
                {R.id.share_extend_ll, PersonalSharePromotionActivity.class}, {R.id.statisticsTv, PersonalStatisticsTvActivity.class}};
        for (Object[] entry : entries) {
            click(main, (Integer) entry[0]);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            start(next);
        }
    }
}
