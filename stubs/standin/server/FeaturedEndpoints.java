/*
 * Endpoints of the stand-in backend for the featured area. Tables kept here (record keys =
 * the JSON keys the app's models read):
 * - "choiceness": the featured items: id, categoryId ("1" 活动, "2" 建材, "3" 案例, "4" 攻略), title,
 *   showType (e.g. "article", "3Dimg", "video", "img"), jumpLink, jumpUrl, rtsp, coverPic, coverWidth,
 *   coverHeight, houseType, pageView, contentText, goodsFlag, userId = the merchant who published it;
 * - "choicenessAdvertising": banners: location ("feature", "home"), coverPic, choicenessId;
 * - "choicenessEnshrine": userId = who, choicenessId, type (giveLike, collect, focus,
 *   preorder, appointment), createTime. A second addChoiceness of the same kind takes it back;
 *   "focus" follows the item's merchant, so it holds for all of that merchant's items.
 * Read from other areas: "users" (id, mobile) and "applications" (the merchant's shop: userId, type,
 * companyName, companyAddress, merchantsPhoto, shopPhoto, businessTime).
 */
package standin.server;

import static standin.server.StandInServer.Envelope.notLoggedIn;
import static standin.server.Store.fields;
import static standin.server.Store.num;
import static standin.server.Store.same;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

import standin.server.StandInServer.Envelope;
import standin.server.StandInServer.Request;

final class FeaturedEndpoints {

    private static final List<String> TYPES = Arrays.asList("giveLike", "collect", "focus", "preorder", "appointment");

    private FeaturedEndpoints() {
    }

    static void register(StandInServer server) {
        Store store = server.store();

        server.route("choicenessAdvertising/list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> banner : store.select("choicenessAdvertising", b -> Objects.equals(b.get("location"), r.get("location")))) {
                Map<String, Object> item = store.find("choiceness", banner.get("choicenessId"));
                if (item != null) {
                    Map<String, Object> row = new LinkedHashMap<>(banner);
                    row.put("vsChoicenessVo", fields(item, "id", "title", "showType", "jumpLink", "rtsp"));
                    rows.add(row);
                }
            }
            return Store.page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 10));
        });

        server.route("choiceness/getChoicenessListByNotLogin", r -> list(store, r, item -> true));
        server.route("choiceness/getChoicenessList", r -> store.user(r.token) == null ? notLoggedIn() : list(store, r, item -> true));
        server.route("choiceness/getChoicenessCollectList", r -> {
            Map<String, Object> me = store.user(r.token);
            if (me == null) {
                return notLoggedIn();
            }
            return list(store, r, item -> find(store, me.get("id"), "collect", item) != null);
        });

        server.route("choiceness/countPageView", r -> {
            Map<String, Object> item = store.find("choiceness", r.get("id"));
            if (item == null) {
                return Envelope.fail(500, "该内容不存在");
            }
            item.put("pageView", (int) num(item.get("pageView")) + 1);
            return item.get("pageView");
        });

        server.route("choiceness/getChoicenessDetail", r -> {
            Map<String, Object> item = store.find("choiceness", r.get("id"));
            if (item == null) {
                return Envelope.fail(500, "该内容不存在");
            }
            Map<String, Object> me = store.user(r.token);
            Object viewer = me != null ? me.get("id") : r.get("userId");
            Map<String, Object> detail = view(store, item);
            Map<String, Object> merchant = store.find("users", item.get("userId"));
            detail.put("mobile", merchant == null ? null : merchant.get("mobile"));
            Map<String, Object> state = new LinkedHashMap<>();
            for (String type : TYPES) {
                state.put(type + "Flag", find(store, viewer, type, item) != null);
            }
            state.put("giveLike", count(store, "giveLike", item));
            state.put("collect", count(store, "collect", item));
            state.put("focus", count(store, "focus", item));
            detail.put("vsChoicenessEnshrineDetailVo", state);
            return detail;
        });

        server.route("choicenessEnshrine/addChoiceness", r -> {
            Map<String, Object> me = store.user(r.token);
            if (me == null) {
                return notLoggedIn();
            }
            Map<String, Object> item = store.find("choiceness", r.get("choicenessId"));
            String type = r.get("type");
            if (item == null || !TYPES.contains(type)) {
                return Envelope.fail(500, "参数错误");
            }
            Map<String, Object> done = find(store, me.get("id"), type, item);
            if (done != null) {
                store.table("choicenessEnshrine").remove(done);
                return null;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", me.get("id"));
            row.put("choicenessId", item.get("id"));
            row.put("type", type);
            row.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            store.insert("choicenessEnshrine", row);
            return null;
        });
    }

    /** One page of items of the asked category ("featured_collect" = all) whose title holds the keyword. */
    private static Object list(Store store, Request r, Predicate<Map<String, Object>> where) {
        String category = r.get("categoryId");
        String keyword = r.get("keyword");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> item : store.table("choiceness")) {
            if ((category == null || category.isEmpty() || "featured_collect".equals(category) || category.equals(item.get("categoryId")))
                    && (keyword == null || String.valueOf(item.get("title")).contains(keyword)) && where.test(item)) {
                rows.add(view(store, item));
            }
        }
        return Store.page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 10));
    }

    /** The item with its merchant's shop as applicationForVo. */
    private static Map<String, Object> view(Store store, Map<String, Object> item) {
        Map<String, Object> view = new LinkedHashMap<>(item);
        for (Map<String, Object> a : store.select("applications", a -> same(a.get("userId"), item.get("userId")))) {
            if (!"partner".equals(a.get("type"))) {
                view.put("applicationForVo", fields(a, "companyName", "companyAddress", "merchantsPhoto", "shopPhoto", "businessTime"));
            }
        }
        return view;
    }

    /** The user's record of this kind for the item (for "focus": for any item of the same merchant), or null. */
    private static Map<String, Object> find(Store store, Object userId, String type, Map<String, Object> item) {
        for (Map<String, Object> e : store.select("choicenessEnshrine", e -> same(e.get("userId"), userId) && type.equals(e.get("type")))) {
            if (matches(store, e, type, item)) {
                return e;
            }
        }
        return null;
    }

    private static int count(Store store, String type, Map<String, Object> item) {
        return store.select("choicenessEnshrine", e -> type.equals(e.get("type")) && matches(store, e, type, item)).size();
    }

    private static boolean matches(Store store, Map<String, Object> e, String type, Map<String, Object> item) {
        if (!"focus".equals(type)) {
            return same(e.get("choicenessId"), item.get("id"));
        }
        Map<String, Object> followed = store.find("choiceness", e.get("choicenessId"));
        return followed != null && same(followed.get("userId"), item.get("userId"));
    }
}
