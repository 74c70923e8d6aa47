package com.alvatix.shouhushen.ui.featured;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvatix.shouhushen.AppTest;
import com.alvatix.shouhushen.util.PreferencesUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Fixtures of the featured tests, put in the stand-in through its Store: a merchant with a shop,
 * featured items, banners, a logged-in user; and the waiting the answers need.
 */
public abstract class FeaturedSupport extends AppTest {

    /** A merchant (table "users") with a shop (table "applications"); returns the merchant's id. */
    protected static Object merchant(String mobile, String companyName) {
        Map<String, Object> user = server.store().insert("users", row("mobile", mobile, "nickname", companyName));
        server.store().insert("applications", row("userId", user.get("id"), "type", "merchants", "companyName", companyName,
                "companyAddress", "星河路8号", "merchantsPhoto", "shop/a.jpg,shop/b.jpg", "shopPhoto", "shop/front.jpg",
                "businessTime", "09:00-18:00"));
        return user.get("id");
    }

    /** A featured item of the merchant; returns its id. */
    protected static String item(Object merchantId, String categoryId, String showType, String title) {
        return (String) server.store().insert("choiceness", row("userId", merchantId, "categoryId", categoryId,
                "showType", showType, "title", title, "contentText", "<p>" + title + "</p>", "coverPic", "cover.jpg",
                "coverWidth", 300, "coverHeight", 400, "houseType", "2", "pageView", 0, "goodsFlag", 1,
                "jumpLink", "http://127.0.0.1:1/3d/" + title, "jumpUrl", "http://127.0.0.1:1/page/" + title,
                "rtsp", "http://127.0.0.1:1/video/" + title + ".mp4")).get("id");
    }

    /** A logged-in user: the stand-in knows the token, the app keeps it. */
    protected static Object login(String mobile) {
        Map<String, Object> user = server.store().insert("users", row("mobile", mobile, "nickname", "用户" + mobile,
                "token", "token-" + mobile));
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "token", "token-" + mobile);
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "user_id", (String) user.get("id"));
        return user.get("id");
    }

    /** The user's like / collect / focus / ... records the stand-in keeps. */
    protected static long enshrines(Object userId, String type) {
        return server.store().select("choicenessEnshrine", e -> userId.equals(e.get("userId")) && type.equals(e.get("type"))).size();
    }

    protected static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (answers arrive on io threads). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    protected static void waitForToast(String text) {
        waitFor(() -> ShadowToast.getLatestToast() != null && text.equals(firstText(ShadowToast.getLatestToast().getView())));
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }
}
