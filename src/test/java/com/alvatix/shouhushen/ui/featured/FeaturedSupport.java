package com.alvatix.shouhushen.ui.featured;

import com.alvatix.shouhushen.AccountSupport;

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
}
