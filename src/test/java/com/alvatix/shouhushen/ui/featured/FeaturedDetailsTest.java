/*
 * Exercises FeaturedDetailsActivity and FeaturedMerchantDetailsActivity against StandInServer data
 * seeded with the FeaturedSupport helpers merchant, item and login. openArticle builds the article
 * screen and returns once its WebView has loaded a URL. page then plays the HTML page's part: it
 * either fires onPageFinished or calls a named method on the "client" JavaScript interface.
 * lastUrl reads back the javascript: URL the activity loaded in reply. Each check looks at the
 * screen and at what the server kept, through server.store() or enshrines.
 */
package com.alvatix.shouhushen.ui.featured;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.ui.featured.activity.FeaturedDetailsActivity;
import com.alvatix.shouhushen.ui.featured.activity.FeaturedMerchantDetailsActivity;
import com.alvatix.shouhushen.ui.personal.activity.LoginActivity;
import com.alvatix.shouhushen.util.FileUtils;

import java.io.File;
import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

/** The article page and its merchant's page, whose likes, collects and follows the stand-in keeps. */
public class FeaturedDetailsTest extends FeaturedSupport {

    /**
     * Each call builds a new activity instance, so one test can hold several article screens for
     * the same id at once.
     */
    private static FeaturedDetailsActivity openArticle(String id) {
        Intent intent = new Intent(app(), FeaturedDetailsActivity.class).putExtra("id", id);
        FeaturedDetailsActivity activity = Robolectric.buildActivity(FeaturedDetailsActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.featured_web));
        // The first loaded URL is the local HTML file, so this returns before any page script call
        // has been simulated.
        waitFor(() -> web.getLastLoadedUrl() != null);
        return activity;
    }

    /** What the page does once loaded, and its buttons calling the bridge. */
    private static void page(Activity activity, String bridgeMethod) throws Exception {
        WebView web = activity.findViewById(R.id.featured_web);
        if (bridgeMethod == null) {
            // A null bridgeMethod means the load has finished. onPageFinished is fired by hand
            // because Robolectric's WebView runs no page and never reports a finished load.
            shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        } else {
            Object client = shadowOf(web).getJavascriptInterface("client");
            // getMethod finds only a public method with no parameters, so bridgeMethod must name
            // one. setAccessible still lets invoke run when the interface object's class itself is
            // not public.
            Method method = client.getClass().getMethod(bridgeMethod);
            method.setAccessible(true);
            method.invoke(client);
        }
        // Runs the work queued by the client call, so the URL it loads is in place before lastUrl
        // reads it.
        idle();
    }

    private static String lastUrl(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.featured_web)).getLastLoadedUrl();
    }

    @Test
    public void articleLikeCollectFollowAndOrderAreKept() throws Exception {
        Object merchant = merchant("13900000001", "好家装饰");
        String id = item(merchant, "4", "article", "装修攻略");
        // The asset is copied into the files directory first, because the logged-in visit below
        // expects the WebView to load it from there.
        FileUtils.copyAssetsToData("featured_details.html", app());
        FeaturedDetailsActivity guest = openArticle(id);
        // As a guest, a tap on like must lead to LoginActivity.
        guest.findViewById(R.id.praise_tv).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
        Object me = login("13900000009").get("id");

        FeaturedDetailsActivity article = openArticle(id);
        File page = new File(app().getFilesDir(), "featured_details.html");
        assertEquals("file:///" + page.getAbsolutePath(), lastUrl(article));
        assertTrue(page.isFile());
        page(article, null);
        // After onPageFinished, the activity passes the article to the page in one createArticle
        // call. The two false flags are the ones that read true on the next visit, after the
        // follow and the order.
        assertEquals("javascript:createArticle(\"装修攻略\",\"<p>装修攻略</p>\",\"http://img.service.example/shop/a.jpg,shop/b.jpg\",\"好家装饰\",\"星河路8号\",false,false,1)", lastUrl(article));
        // pageView reads 2 after two openings of this id: the guest's and this one.
        assertEquals(2, server.store().find("choiceness", id).get("pageView"));

        article.findViewById(R.id.praise_tv).performClick();
        // Like and collect go through the server, so the test waits for the counter text to change
        // instead of asserting right away.
        waitFor(() -> "1".equals(text(article.findViewById(R.id.praise_tv))));
        article.findViewById(R.id.collection_tv).performClick();
        waitFor(() -> "1".equals(text(article.findViewById(R.id.collection_tv))));
        // Follow and order are buttons inside the HTML page, so they are reached through the
        // bridge. The activity answers by loading setArticleFocusFlag or setOrderFlag.
        page(article, "followClick");
        waitForToast("已关注");
        assertEquals("javascript:setArticleFocusFlag(true)", lastUrl(article));
        page(article, "orderClick");
        waitForToast("订购成功，等待商家联系");
        assertEquals("javascript:setOrderFlag(true)", lastUrl(article));

        // what the stand-in keeps shows on the next visit; a second like takes the first back
        FeaturedDetailsActivity again = openArticle(id);
        page(again, null);
        // The server keeps the follow and the order, so both flags arrive as true on a fresh
        // screen.
        assertTrue(lastUrl(again).endsWith(",true,true,1)"));
        assertEquals("1", text(again.findViewById(R.id.praise_tv)));
        // A second like on the fresh screen toggles it: the count returns to 0 and no giveLike row
        // is left, while the collect row stays.
        again.findViewById(R.id.praise_tv).performClick();
        waitFor(() -> "0".equals(text(again.findViewById(R.id.praise_tv))));
        assertEquals(0, enshrines(me, "giveLike"));
        assertEquals(1, enshrines(me, "collect"));
    }

    @Test
    public void merchantPageFollowReachesTheArticleAndAppointmentToggles() throws Exception {
        Object merchant = merchant("13900000001", "好家装饰");
        String id = item(merchant, "2", "article", "瓷砖");
        Object me = login("13900000009").get("id");
        FeaturedDetailsActivity article = openArticle(id);

        // companyDetailsClick makes the article start the merchant page for a result. start builds
        // that page from the queued intent.
        page(article, "companyDetailsClick");
        Intent forResult = shadowOf(article).getNextStartedActivityForResult().intent;
        FeaturedMerchantDetailsActivity shop = start(forResult);
        waitFor(() -> "好家装饰".equals(text(shop.findViewById(R.id.name_tv))));
        // A merchant with no follow rows yet shows a count of 0.
        assertEquals("0关注", text(shop.findViewById(R.id.focus_situation_tv)));
        assertEquals("13900000001", text(shop.findViewById(R.id.phone_tv)));

        shop.findViewById(R.id.follow_tv).performClick();
        waitFor(() -> "已关注".equals(text(shop.findViewById(R.id.follow_tv))));
        assertEquals(1, enshrines(me, "focus"));
        answer(article, shop);
        // Once answer has carried the merchant page's result back, the article tells its page
        // about the follow made there.
        assertEquals("javascript:setArticleFocusFlag(true)", lastUrl(article));

        // The appointment button toggles: the first tap books and the second cancels, leaving no
        // appointment row.
        shop.findViewById(R.id.free_contact_rl).performClick();
        waitForToast("预约成功，等待商家联系");
        assertEquals("取消预约", text(shop.findViewById(R.id.free_contact_tv)));
        shop.findViewById(R.id.free_contact_rl).performClick();
        waitForToast("已取消预约");
        assertEquals("免费预约", text(shop.findViewById(R.id.free_contact_tv)));
        assertEquals(0, enshrines(me, "appointment"));

        // Both permissions are granted up front and the started-activity queue is emptied, so the
        // call intent is the next one read.
        shadowOf(app()).grantPermissions(AppConstant.PHONE_PERMISSION);
        shadowOf(app()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        while (nextScreen() != null) ;
        shop.findViewById(R.id.phone_consulting_tv).performClick();
        Intent call = shadowOf(shop).getNextStartedActivity();
        // The call goes straight to the merchant's phone number as a tel: URI.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());

        shop.findViewById(R.id.online_tv).performClick();
        // Online chat starts its screen asynchronously, so the test waits for a queued intent. Its
        // userId extra is the merchant's phone number.
        waitFor(() -> shadowOf(shop).peekNextStartedActivity() != null);
        assertEquals("13900000001", nextScreen().getStringExtra("userId"));
    }
}
