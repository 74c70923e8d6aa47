package com.alvatix.shouhushen.ui.featured;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alvatix.shouhushen.AccountSupport;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.Map;

/**
 * Fixtures of the featured tests, put in the stand-in through its Store: a merchant with a shop,
 * featured items, banners.
 */
public abstract class FeaturedSupport extends AccountSupport {

    /** A merchant (table "users") with a shop (table "applications"); returns the merchant's id. */
    protected static Object merchant(String mobile, String companyName) {
        Map<String, Object> user = knownUser(mobile, "nickname", companyName);
        row("applications", "userId", user.get("id"), "type", "merchants", "companyName", companyName,
                "companyAddress", "星河路8号", "merchantsPhoto", "shop/a.jpg,shop/b.jpg", "shopPhoto", "shop/front.jpg",
                "businessTime", "09:00-18:00");
        return user.get("id");
    }

    /** A featured item of the merchant; returns its id. */
    protected static String item(Object merchantId, String categoryId, String showType, String title) {
        return (String) row("choiceness", "userId", merchantId, "categoryId", categoryId,
                "showType", showType, "title", title, "contentText", "<p>" + title + "</p>", "coverPic", "cover.jpg",
                "coverWidth", 300, "coverHeight", 400, "houseType", "2", "pageView", 0, "goodsFlag", 1,
                "jumpLink", "http://127.0.0.1:1/3d/" + title, "jumpUrl", "http://127.0.0.1:1/page/" + title,
                "rtsp", "http://127.0.0.1:1/video/" + title + ".mp4").get("id");
    }

    /** A banner at this location ("feature", "home") that opens the item. */
    protected static void banner(String location, String itemId) {
        row("choicenessAdvertising", "location", location, "coverPic", "b.jpg", "choicenessId", itemId);
    }

    /** The user's like / collect / focus / ... records the stand-in keeps. */
    protected static long enshrines(Object userId, String type) {
        return server.store().select("choicenessEnshrine", e -> userId.equals(e.get("userId")) && type.equals(e.get("type"))).size();
    }

    /**
     * The user pulls a list of 23 items (10 a page) up and down: up pages to 20 and 23, then stops;
     * down starts again at the first page, as often as pulled.
     */
    protected static void pullUpAndDown(SmartRefreshLayout layout, RecyclerView list) {
        pull(layout, false, list, 20);
        pull(layout, false, list, 23);
        waitFor(() -> layout.getState() == RefreshState.None);
        assertFalse(layout.autoLoadMore());
        pull(layout, true, list, 10);
        pull(layout, false, list, 20);
        pull(layout, true, list, 10);
    }

    private static void pull(SmartRefreshLayout layout, boolean down, RecyclerView list, int items) {
        waitFor(() -> layout.getState() == RefreshState.None);
        assertTrue(down ? layout.autoRefresh() : layout.autoLoadMore());
        waitFor(() -> list.getAdapter().getItemCount() == items);
    }
}
