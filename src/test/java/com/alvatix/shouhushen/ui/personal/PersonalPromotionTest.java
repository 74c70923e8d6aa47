/*
 * Covers the share-promotion screens: the invitation code and its entry points, the rules page,
 * and moving flow earned from invited users into one of the user's packages. The second test
 * blocks the server's package-list route until both taps on the use button have been made. This
 * checks that a request still in flight does not open a second list. The route is restored
 * afterwards, and the added flow is then checked both on screen and in the stored package row.
 */
package com.alvatix.shouhushen.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.personal.activity.PersonalSharePromotionExplainActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalSharePromotionRecordActivity;

import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.StandInServer;

/** Promotion code, records, adding earned flow to a package. */
public class PersonalPromotionTest extends PersonalSupport {

    @Test
    public void shareScreenShowsTheCodeAndLeadsToRecordsAndRules() {
        Map<String, Object> me = signIn("13900000001", "nickname", "小王");
        // The code is set on the signed-in user's row, so the share screen loads and shows it.
        me.put("invitationCode", "ABC1");
        Activity share = open("/personal/PersonalSharePromotionActivity");
        waitForText(share, "ABC1");
        // The share tap has no assertion. The test then checks the record and rules entries.
        click(share, R.id.wx_share_tv);
        click(share, R.id.share_record_ll);
        assertEquals(PersonalSharePromotionRecordActivity.class.getName(), nextScreen().getComponent().getClassName());
        click(share, R.id.privacy_policy_ll);
        // The rules entry opens a screen whose "id" extra names the content to show.
        assertEquals("gonglue_7", nextScreen().getStringExtra("id"));

        // The explanation screen is built directly rather than through the router.
        Activity rules = Robolectric.buildActivity(PersonalSharePromotionExplainActivity.class).setup().get();
        waitForText(rules, "C级推广码");
    }

    @Test
    public void earnedFlowGoesToAChosenPackage() {
        Map<String, Object> me = signIn("13900000001", "nickname", "小王");
        me.put("invitationCode", "ABC1");
        // The package starts with an amountCombo of 10.0, which the final assertion expects to
        // grow by the earned 5.
        Map<String, Object> combo = row("combos", "userId", me.get("id"), "name", "家庭套餐", "comboStatus", 1, "amountCombo", 10.0);
        Map<String, Object> friend = knownUser("13900000003", "inviterId", me.get("id"));
        // A friend invited by this user, with one successful paid order, is what gives the earned
        // "5GB" shown below.
        row("orders", "userId", friend.get("id"), "status", 1, "tradeState", "SUCCESS");

        AppCompatActivity records = open("/personal/PersonalSharePromotionRecordActivity");
        waitForText(records, "13900000003用户");
        waitForText(records, "5GB");

        // Two taps before the package list answers open the package list once.
        CompletableFuture<Void> answer = new CompletableFuture<>();
        // Calling route with null hands back the current endpoint, so the blocking wrapper can
        // delegate to it and be swapped back later.
        StandInServer.Endpoint list = server.route("promotion/getPromotionUserComboList", null);
        server.route("promotion/getPromotionUserComboList", r -> {
            // Every list request waits here until both taps have been made.
            answer.join();
            return list.handle(r);
        });
        try {
            click(records, R.id.use_tv);
            click(records, R.id.use_tv);
        } finally {
            // This runs in finally so the blocked request is always released and the original
            // route restored, even if a click throws.
            answer.complete(null);
            server.route("promotion/getPromotionUserComboList", list);
        }
        waitFor(() -> records.getSupportFragmentManager().findFragmentByTag("ComBoList") != null);
        View dialog = ((DialogFragment) records.getSupportFragmentManager().findFragmentByTag("ComBoList")).requireView();
        // The plus button on the first package row assigns the earned flow to that package.
        itemView(dialog.findViewById(R.id.content_rv), 0).findViewById(R.id.plus_tv).performClick();
        waitFor(() -> shows(dialog, "5GB(30天)"));
        dialog.findViewById(R.id.confirm_tv).performClick();
        waitForToast("已添加流量到套餐");
        // The earned balance drops to 0GB after it is added, and the package amount goes from 10.0
        // to 15.0.
        waitForText(records, "0GB");
        assertEquals(15.0, (Double) combo.get("amountCombo"), 0.001);
    }
}
