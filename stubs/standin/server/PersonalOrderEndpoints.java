/*
 * Endpoints of the stand-in backend for the personal area part 2: orders, appointments, platform,
 * service, promotion, vouchers (issue 8). Tables kept here (record keys = the JSON keys the app's
 * models read): "applications" (merchant / partner applications: userId, type, status, company*,
 * contact*), "vouchers" (userId, money, useStatus, merchantsUserId, buyRecord...). Tables read
 * from other areas: "users" (id, mobile, nickname), "choiceness" (id, title, coverPic, userId = the
 * merchant), "choicenessEnshrine" (userId = who, choicenessId, type, createTime), "orders"
 * (userId, status 0/1/2, the PersonalMyOrderModel keys), "combos" and "machines".
 */
package standin.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import standin.server.StandInServer.Envelope;
import standin.server.StandInServer.Request;

final class PersonalOrderEndpoints {

    private PersonalOrderEndpoints() {
    }

    static void register(StandInServer server) {
        Store store = server.store();

        // ---- appointments: the caller's pre-orders / appointments (C) and those made with the caller's items (B)
        server.route("choicenessEnshrine/listC", r -> enshrines(store, r, false));
        server.route("choicenessEnshrine/listB", r -> enshrines(store, r, true));

        // ---- platform entry: one application per user, reviewed by the platform ("audit" until "succeed")
        server.route("application/check", r -> {
            Map<String, Object> me = store.user(r.token);
            if (me == null) {
                return notLoggedIn();
            }
            List<Map<String, Object>> mine = store.select("applications", a -> same(a.get("userId"), me.get("id")));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("flag", !mine.isEmpty());
            result.put("status", mine.isEmpty() ? "" : mine.get(0).get("status"));
            result.put("type", mine.isEmpty() ? "" : mine.get(0).get("type"));
            return result;
        });
        server.route("application/merchantsAdd", r -> apply(store, r, "type", "merchantsType", "companyNickname",
                "companyName", "companyAddress", "contact", "contactMoble", "merchantsPhoto"));
        server.route("application/applicationPartnerAdd", r -> apply(store, r, "type", "nickname", "realName",
                "mobile", "idCard", "idPhoto"));

        // ---- vouchers: the owner redeems one at a merchant (proof images), the merchant accepts or rejects it
        server.route("vouchers/getVouchersList", r -> {
            Map<String, Object> me = store.user(r.token);
            if (me == null) {
                return notLoggedIn();
            }
            String tab = r.get("useStatus");
            List<Map<String, Object>> rows = store.select("vouchers", v -> same(v.get("userId"), me.get("id"))
                    && (tab.equals(v.get("useStatus")) || "used".equals(tab) && !"toBeUsed".equals(v.get("useStatus"))
                    && !"overdue".equals(v.get("useStatus"))));
            return Store.page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 10));
        });
        server.route("vouchers/vouchersListB", r -> {
            Map<String, Object> me = store.user(r.token);
            if (me == null) {
                return notLoggedIn();
            }
            boolean toReview = "auditB".equals(r.get("useStatus"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> v : store.select("vouchers", v -> same(v.get("merchantsUserId"), me.get("id"))
                    && toReview == "auditB".equals(v.get("useStatus")))) {
                Map<String, Object> row = fields(v, "id", "fullDescribe", "money", "buyTime");
                row.put("consumeName", nameOf(store, v.get("userId")));
                rows.add(row);
            }
            return Store.page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 10));
        });
        server.route("vouchers/vouchersUse", r -> {
            Map<String, Object> me = store.user(r.token);
            Map<String, Object> v = store.find("vouchers", r.get("id"));
            if (me == null) {
                return notLoggedIn();
            }
            if (v == null || !same(v.get("userId"), me.get("id")) && !same(v.get("merchantsUserId"), me.get("id"))) {
                return Envelope.fail(500, "代金券不存在");
            }
            Map<String, Object> result = new LinkedHashMap<>(v);
            Map<String, Object> merchant = merchantApplication(store, v.get("merchantsUserId"));
            Map<String, Object> owner = store.find("users", v.get("userId"));
            result.put("merchantName", merchant == null ? null : merchant.get("companyName"));
            result.put("locationName", merchant == null ? null : merchant.get("companyAddress"));
            result.put("consumeName", nameOf(store, v.get("userId")));
            result.put("mobile", owner == null ? null : owner.get("mobile"));
            result.put("confirmButton", same(v.get("merchantsUserId"), me.get("id")) && "auditB".equals(v.get("useStatus")));
            return result;
        });
        server.route("vouchers/getMerchantsList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : store.select("applications", a -> !"partner".equals(a.get("type")) && "succeed".equals(a.get("status")))) {
                rows.add(fields(a, "userId", "companyName", "companyAddress"));
            }
            return Store.page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 10));
        });
        server.route("vouchers/uploadCredentials", r -> {
            Map<String, Object> me = store.user(r.token);
            Map<String, Object> v = store.find("vouchers", r.get("id"));
            if (me == null) {
                return notLoggedIn();
            }
            if (v == null || !same(v.get("userId"), me.get("id")) || !"toBeUsed".equals(v.get("useStatus"))) {
                return Envelope.fail(500, "代金券不可使用");
            }
            Map<String, Object> merchant = merchantApplication(store, r.get("merchantsUserId"));
            if (merchant == null || !"succeed".equals(merchant.get("status")) || isEmpty(r.get("buyImg"))) {
                return Envelope.fail(500, "请选择商家并上传凭证");
            }
            v.put("merchantsUserId", r.get("merchantsUserId"));
            v.put("buyRecord", r.get("buyImg"));
            v.put("buyTime", now());
            v.put("useStatus", "auditB");
            return Envelope.noData("提交成功");
        });
        server.route("vouchers/bind", r -> {
            Map<String, Object> me = store.user(r.token);
            Map<String, Object> v = store.find("vouchers", r.get("id"));
            if (me == null) {
                return notLoggedIn();
            }
            String status = r.get("auditStatus");
            if (v == null || !same(v.get("merchantsUserId"), me.get("id")) || !"auditB".equals(v.get("useStatus"))
                    || !"used".equals(status) && !"auditFailureB".equals(status)) {
                return Envelope.fail(500, "该代金券无需审核");
            }
            v.put("useStatus", status);
            v.put("remark", r.get("remark"));
            return Envelope.noData("操作成功");
        });
    }

    private static String nameOf(Store store, Object userId) {
        Map<String, Object> user = store.find("users", userId);
        return user == null ? null : String.valueOf(user.get("nickname"));
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static Object apply(Store store, Request r, String... keys) {
        Map<String, Object> me = store.user(r.token);
        if (me == null) {
            return notLoggedIn();
        }
        if (!store.select("applications", a -> same(a.get("userId"), me.get("id"))).isEmpty()) {
            return Envelope.fail(500, "您已提交过入驻申请");
        }
        Map<String, Object> application = new LinkedHashMap<>();
        for (String key : keys) {
            if (r.get(key) == null || r.get(key).trim().isEmpty()) {
                return Envelope.fail(500, "缺少参数：" + key);
            }
            application.put(key, r.get(key));
        }
        application.put("userId", me.get("id"));
        application.put("status", "audit");
        application.put("createTime", now());
        store.insert("applications", application);
        return Envelope.noData("申请成功");
    }

    private static Object enshrines(Store store, Request r, boolean merchant) {
        Map<String, Object> me = store.user(r.token);
        if (me == null) {
            return notLoggedIn();
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> e : store.select("choicenessEnshrine", e -> Objects.equals(e.get("type"), r.get("type")))) {
            Map<String, Object> item = store.find("choiceness", e.get("choicenessId"));
            Object owner = item == null ? null : item.get("userId");
            if (item == null || !same(merchant ? owner : e.get("userId"), me.get("id"))) {
                continue;
            }
            Map<String, Object> user = store.find("users", e.get("userId"));
            Map<String, Object> company = merchantApplication(store, owner);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", e.get("id"));
            row.put("vsChoicenessVo", fields(item, "title", "coverPic"));
            row.put("vsApplicationForVo", company == null ? null : fields(company, "companyName"));
            row.put("userVo", user == null ? null : fields(user, "nickname", "mobile"));
            row.put("preorderTime", e.get("createTime"));
            rows.add(row);
        }
        return Store.page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 10)).get("records");
    }

    // ---- helpers

    /** The caller's merchant application (type merchants / decorateCompany), or null. */
    private static Map<String, Object> merchantApplication(Store store, Object userId) {
        for (Map<String, Object> a : store.select("applications", a -> same(a.get("userId"), userId))) {
            if (!"partner".equals(a.get("type"))) {
                return a;
            }
        }
        return null;
    }

    private static Map<String, Object> fields(Map<String, Object> from, String... keys) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String key : keys) {
            map.put(key, from.get(key));
        }
        return map;
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Envelope notLoggedIn() {
        return Envelope.fail(401, "请先登录");
    }
}
