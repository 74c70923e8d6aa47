/*
 * Endpoints of the stand-in backend for the personal area's orders, appointments, platform,
 * service, promotion and vouchers. Records are maps whose keys are the JSON keys the app's
 * models read. Tables kept here:
 * - "applications": platform entry, one per user. userId, type (partner | merchants |
 *   decorateCompany), status ("audit" until the platform approves it: "succeed"), the form fields
 *   (companyNickname, companyName, companyAddress, contact, contactMoble, merchantsType,
 *   merchantsPhoto; or nickname, realName, mobile, idCard, idPhoto), createTime.
 * - "vouchers": userId, typeName, fullDescribe, money, useSkills, startTime, endTime, kimsVolumeCode,
 *   useRules, useStatus (toBeUsed, then auditB once redeemed at a merchant, then used or
 *   auditFailureB after the merchant's review; overdue), merchantsUserId, buyRecord, buyTime, remark.
 * - "orderRecords": a provider's install / return jobs. id, providerId, type, contacts, telephone,
 *   address, useAddress, comboContent, recordNumber, platformNumber, detailStatus (0 to do),
 *   detailStatusText, machines[{platformNumber}], izReturnButton, categoryText, description,
 *   createTime, startTime; returnReason, returnImages once a return is confirmed.
 * - "promotionFlowUses": flow added to packages from promotion rewards: userId, userComboId, flow.
 * Read (and changed) from other areas: "users" (id, mobile, nickname, invitationCode, inviterId),
 * "choiceness" and "choicenessEnshrine" (FeaturedEndpoints), "orders" (MonitorEndpoints: status
 * 0 待支付 / 1 进行中 / 2 已完成, tradeState), "combos", "machines", "services" (after-sale records,
 * PersonalServiceEndpoints) and "machineRecords".
 */
package standin.server;

import static standin.server.StandInServer.Envelope.notLoggedIn;
import static standin.server.Store.fields;
import static standin.server.Store.now;
import static standin.server.Store.num;
import static standin.server.Store.same;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import standin.server.StandInServer.Envelope;
import standin.server.StandInServer.Request;

final class PersonalOrderEndpoints {

    /** The promotion rules: a coupon for each user invited, flow (for a number of days) when they pay an order. */
    private static final int AWARD_MONEY = 10;
    private static final int AWARD_DATA = 5;
    private static final int AWARD_DAY = 30;
    private static final String FLOW_UNIT = "GB";

    private PersonalOrderEndpoints() {
    }

    static void register(StandInServer server) {
        Store store = server.store();

        // ---- appointments: the caller's pre-orders / appointments (C) and those made with the caller's items (B)
        server.route("choicenessEnshrine/listC", r -> enshrines(store, r, false));
        server.route("choicenessEnshrine/listB", r -> enshrines(store, r, true));

        // ---- my devices: the caller's packages ("combos") with the devices ("machines") bound to each
        server.route("combo/getUserComboMahcineList", r -> {
            Map<String, Object> me = store.user(r.token);
            if (me == null) {
                return notLoggedIn();
            }
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> combo : store.select("combos", c -> same(c.get("userId"), me.get("id")))) {
                int status = (int) num(combo.get("comboStatus"));
                List<Map<String, Object>> devices = new ArrayList<>();
                for (Map<String, Object> m : PersonalServiceEndpoints.comboMachines(store, combo)) {
                    Map<String, Object> device = fields(m, "pic", "manufacturerDeviceId", "devicePassword", "userComboId");
                    device.put("name", m.get("machineTypeName"));
                    device.put("machineId", m.get("id"));
                    device.put("machineName", m.get("machineName") != null ? m.get("machineName") : m.get("name"));
                    device.put("maintenanceFlag", Boolean.TRUE.equals(m.get("maintenanceFlag")));
                    device.put("flowFlag", num(combo.get("dataType")) != 1 || num(combo.get("usedCombo")) < num(combo.get("amountCombo")));
                    device.put("noPlayType", status == 2 ? "overdue" : null);
                    device.put("comboStatus", status);
                    devices.add(device);
                }
                Map<String, Object> group = fields(combo, "id", "userId", "name", "machineAmount");
                group.put("bindMachineAmount", devices.size());
                group.put("hasGiveBack", status != 0 && !PersonalServiceEndpoints.returning(store, combo));
                group.put("machineTypeVoList", devices);
                groups.add(group);
            }
            return Store.page(groups, r.getInt("pageNo", 1), r.getInt("pageSize", 10)).get("records");
        });
        server.route("mahcine/updateMachineName", r -> {
            Map<String, Object> me = store.user(r.token);
            Map<String, Object> machine = store.find("machines", r.get("machineId"));
            String name = r.get("userMachineName") == null ? "" : r.get("userMachineName").trim();
            if (me == null) {
                return notLoggedIn();
            }
            if (machine == null || !same(machine.get("userId"), me.get("id"))) {
                return Envelope.fail(500, "设备不存在");
            }
            if (name.isEmpty() || name.length() > 10) {
                return Envelope.fail(500, "名称最长10个字符");
            }
            machine.put("machineName", name);
            return null;
        });

        // ---- orders (created unpaid by order/submitOrder, MonitorEndpoints): the caller's, by status tab
        server.route("order/list", r -> {
            Map<String, Object> me = store.user(r.token);
            if (me == null) {
                return notLoggedIn();
            }
            List<Map<String, Object>> rows = store.select("orders", o -> same(o.get("userId"), me.get("id"))
                    && (r.get("status") == null || (int) num(o.get("status")) == r.getInt("status", 0)));
            Collections.reverse(rows);
            return Store.page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 10));
        });
        server.route("order/cancel", r -> {
            Map<String, Object> order = myOrder(store, r, r.get("orderId"));
            if (order == null || num(order.get("status")) != 0) {
                return Envelope.fail(500, "订单不可取消");
            }
            order.put("status", 2);
            order.put("statusText", "已取消");
            order.put("tradeState", "CLOSED");
            order.put("izPayButton", false);
            order.put("izCancelButton", false);
            return null;
        });
        server.route("order/getDetailsById", r -> {
            Map<String, Object> order = myOrder(store, r, r.get("orderId") != null ? r.get("orderId") : r.get("id"));
            if (order == null) {
                return Envelope.fail(500, "订单不存在");
            }
            // the order's package (a change or renewal names it, a paid purchase made the one with its
            // orderSn): its id, start, the serials of its devices and its latest return record
            Map<String, Object> result = new LinkedHashMap<>(order);
            for (Map<String, Object> combo : store.select("combos", c -> same(c.get("id"), order.get("userComboId"))
                    || same(c.get("orderSn"), order.get("orderSn")))) {
                List<String> codes = new ArrayList<>();
                PersonalServiceEndpoints.comboMachines(store, combo).forEach(m -> codes.add(String.valueOf(m.get("deviceCode"))));
                List<Map<String, Object>> back = store.select("services", s -> "2".equals(s.get("type")) && same(s.get("userComboId"), combo.get("id")));
                Map<String, Object> giveBack = back.isEmpty() ? null : back.get(back.size() - 1);
                result.put("userComboId", combo.get("id"));
                result.put("startTime", combo.get("startTime"));
                result.put("deviceCodeText", codes.isEmpty() && giveBack != null ? giveBack.get("deviceCodeText") : String.join(",", codes));
                result.put("giveBack", giveBack);
            }
            return result;
        });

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

        // ---- provide service: the provider's view of the after-sale records ("services", PersonalServiceEndpoints)
        server.route("service/listB", r -> {
            Map<String, Object> me = store.user(r.token);
            if (me == null) {
                return notLoggedIn();
            }
            int tab = r.getInt("type", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> sv : store.select("services", sv -> same(providerOf(store, sv), me.get("id")))) {
                Map<String, Object> row = serviceRow(store, sv, tab);
                if (row != null) {
                    rows.add(row);
                }
            }
            Collections.reverse(rows);
            return Store.page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 10));
        });
        server.route("service/fee", r -> {
            Map<String, Object> sv = providedService(store, r);
            double money = r.get("deductMoney") == null ? 0 : num(r.get("deductMoney"));
            if (sv == null || "complete".equals(sv.get("status")) || !"".equals(sv.get("feeStatus"))) {
                return Envelope.fail(500, "该服务单不能定损");
            }
            if (money <= 0) {
                return Envelope.fail(500, "请选择定损价格");
            }
            sv.put("deductMoney", money);
            sv.put("feeStatus", "fee");
            return null;
        });
        server.route("service/giveBackMachine", r -> {
            Map<String, Object> sv = providedService(store, r);
            if (sv == null) {
                return Envelope.fail(500, "服务单不存在");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : store.select("machines", m -> same(m.get("userComboId"), sv.get("userComboId")))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", m.get("machineName") != null ? m.get("machineName") : m.get("name"));
                row.put("deviceCode", m.get("deviceCode"));
                rows.add(row);
            }
            return rows;
        });
        server.route("service/confirmGoods", r -> {
            Map<String, Object> sv = providedService(store, r);
            if (sv == null || !"2".equals(sv.get("type")) || !"applying".equals(sv.get("status"))) {
                return Envelope.fail(500, "该服务单不能确认归还");
            }
            List<Map<String, Object>> machines = store.select("machines", m -> same(m.get("userComboId"), sv.get("userComboId")));
            if ("1".equals(r.get("returnType"))) {
                List<String> codes = r.get("deviceCode") == null ? new ArrayList<>() : List.of(r.get("deviceCode").split(","));
                machines.removeIf(m -> !codes.contains(String.valueOf(m.get("deviceCode"))));
                if (machines.size() != codes.size()) {
                    return Envelope.fail(500, "设备不属于该套餐");
                }
            }
            for (Map<String, Object> m : machines) {
                PersonalServiceEndpoints.unbind(store, m, now());
            }
            PersonalServiceEndpoints.setStatus(sv, "giveBack");
            return null;
        });

        // ---- provider's job records ("orderRecords": install / return jobs, machines[{platformNumber}] matched to an install)
        server.route("orderRecord/queryById", r -> {
            Map<String, Object> job = myJob(store, r);
            if (job == null) {
                return Envelope.fail(500, "服务单不存在");
            }
            Map<String, Object> result = new LinkedHashMap<>(job);
            result.put("machineCount", job.get("machines") == null ? 0 : ((List<?>) job.get("machines")).size());
            return result;
        });
        server.route("orderRecord/updateById", r -> {
            Map<String, Object> job = myJob(store, r);
            if (job == null || num(job.get("detailStatus")) != 0) {
                return Envelope.fail(500, "服务单不能完成安装");
            }
            if (job.get("machines") == null || ((List<?>) job.get("machines")).isEmpty()) {
                return Envelope.fail(500, "请先匹配设备");
            }
            job.put("detailStatus", 1);
            job.put("detailStatusText", "已完成安装");
            return null;
        });
        server.route("orderRecord/updateStatusById", r -> {
            Map<String, Object> job = myJob(store, r);
            if (job == null || !Boolean.TRUE.equals(job.get("izReturnButton"))) {
                return Envelope.fail(500, "服务单不能确认归还");
            }
            if (isEmpty(r.get("reason"))) {
                return Envelope.fail(500, "请输入内容！");
            }
            job.put("izReturnButton", false);
            job.put("detailStatusText", "已确认归还");
            job.put("returnReason", r.get("reason"));
            job.put("returnImages", r.get("imagesPath"));
            return Envelope.tips("已确认归还");
        });

        // ---- promotion: invitation code, rewards for users invited (a coupon) and for their paid orders (flow too)
        server.route("promotion/getUserPromotion", r -> {
            Map<String, Object> me = store.user(r.token);
            return me == null ? notLoggedIn() : me.get("invitationCode");
        });
        server.route("promotion/getPromotionList", r -> {
            Map<String, Object> me = store.user(r.token);
            if (me == null) {
                return notLoggedIn();
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> invited : store.select("users", u -> same(u.get("inviterId"), me.get("id")))) {
                boolean ordered = !store.select("orders", o -> same(o.get("userId"), invited.get("id"))
                        && "SUCCESS".equals(o.get("tradeState"))).isEmpty();
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("createTime", invited.get("createTime"));
                row.put("type", ordered ? 2 : 1);
                row.put("toPhone", invited.get("mobile"));
                row.put("awardMoney", AWARD_MONEY);
                row.put("awardData", ordered ? AWARD_DATA : 0);
                row.put("flowUnit", FLOW_UNIT);
                rows.add(row);
            }
            return rows.isEmpty() ? Envelope.noData("暂无推广记录") : Store.page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 10));
        });
        server.route("promotion/getCanUseFlow", r -> {
            Map<String, Object> me = store.user(r.token);
            if (me == null) {
                return notLoggedIn();
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("useFlow", canUseFlow(store, me));
            result.put("flowUnit", FLOW_UNIT);
            result.put("awardData", AWARD_DATA);
            result.put("awardDay", AWARD_DAY);
            return result;
        });
        server.route("promotion/getPromotionUserComboList", r -> {
            Map<String, Object> me = store.user(r.token);
            if (me == null) {
                return notLoggedIn();
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> combo : store.select("combos", c -> same(c.get("userId"), me.get("id")) && !same(c.get("comboStatus"), 2))) {
                rows.add(fields(combo, "id", "name"));
            }
            return Store.page(rows, 1, Math.max(1, rows.size()));
        });
        server.route("promotion/useFlow", r -> {
            Map<String, Object> me = store.user(r.token);
            if (me == null) {
                return notLoggedIn();
            }
            List<Map<String, Object>> chosen = new Gson().fromJson(r.get("model"), new TypeToken<List<Map<String, Object>>>() {
            }.getType());
            int units = 0;
            for (Map<String, Object> c : chosen) {
                Map<String, Object> combo = store.find("combos", c.get("comboId"));
                int number = (int) num(c.get("number"));
                if (combo == null || !same(combo.get("userId"), me.get("id")) || number < 1) {
                    return Envelope.fail(500, "套餐不存在");
                }
                units += number;
            }
            if (units * AWARD_DATA > canUseFlow(store, me)) {
                return Envelope.fail(500, "可用流量不足");
            }
            for (Map<String, Object> c : chosen) {
                Map<String, Object> combo = store.find("combos", c.get("comboId"));
                int flow = (int) num(c.get("number")) * AWARD_DATA;
                combo.put("amountCombo", num(combo.get("amountCombo")) + flow);
                Map<String, Object> use = new LinkedHashMap<>();
                use.put("userId", me.get("id"));
                use.put("userComboId", combo.get("id"));
                use.put("flow", flow);
                use.put("createTime", now());
                store.insert("promotionFlowUses", use);
            }
            return null;
        });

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
            return null;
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
            return null;
        });
    }

    /** The provider who serves a record: the one named on it, else the one who stocked the applicant's devices. */
    private static Object providerOf(Store store, Map<String, Object> service) {
        if (service.get("providerId") != null) {
            return service.get("providerId");
        }
        for (Map<String, Object> m : store.select("machines", m -> same(m.get("userComboId"), service.get("userComboId"))
                || same(m.get("userId"), service.get("userId")))) {
            if (m.get("providerId") != null) {
                return m.get("providerId");
            }
        }
        return null;
    }

    private static Map<String, Object> providedService(Store store, Request r) {
        Map<String, Object> me = store.user(r.token);
        Map<String, Object> sv = store.find("services", r.get("serviceId"));
        return me == null || sv == null || !same(providerOf(store, sv), me.get("id")) ? null : sv;
    }

    private static Map<String, Object> myJob(Store store, Request r) {
        Map<String, Object> me = store.user(r.token);
        Map<String, Object> job = store.find("orderRecords", r.get("id"));
        return me == null || job == null || !same(job.get("providerId"), me.get("id")) ? null : job;
    }

    /**
     * A record as the provider's tab shows it, or null when it is not on that tab: 0 installs to do,
     * 1 repairs (collect, price, send back), 2 returns (take the devices back), 3 done.
     */
    private static Map<String, Object> serviceRow(Store store, Map<String, Object> sv, int tab) {
        String type = String.valueOf(sv.get("type"));
        String status = String.valueOf(sv.get("status"));
        String fee = String.valueOf(sv.get("feeStatus"));
        boolean shown = tab == 3 ? "complete".equals(status)
                : tab == 0 ? "0".equals(type) && "applying".equals(status)
                : tab == 1 ? "1".equals(type) && ("applying".equals(status) || "received".equals(status))
                : tab == 2 && "2".equals(type) && "applying".equals(status);
        if (!shown) {
            return null;
        }
        Map<String, Object> combo = store.find("combos", sv.get("userComboId"));
        boolean expired = combo != null && num(combo.get("comboStatus")) == 2;
        Map<String, Object> row = fields(sv, "id", "serviceSn", "linkmanName", "linkmanAddress", "cellPhone", "machineAmount",
                "deviceCodeText", "description");
        row.put("createTime", sv.get("applyTime"));
        row.put("machineTypeName", sv.get("mahcineTypeName"));
        row.put("statusText", sv.get("statusName"));
        row.put("typeText", "0".equals(type) ? "1" : "1".equals(type) ? "2" : "3");
        row.put("paymentDescription", num(sv.get("deductMoney")) > 0
                ? "定损金额：" + num(sv.get("deductMoney")) + "元（" + ("pay".equals(fee) ? "已支付" : "待支付") + "）" : "");
        row.put("izShowActivateStatus", false);
        row.put("izScanButton", tab == 0 || tab == 1 && ("applying".equals(status) || !"fee".equals(fee)));
        row.put("scanType", "applying".equals(status) ? 1 : 2);
        row.put("izPayButton", (tab == 1 && "received".equals(status) || tab == 2) && "".equals(fee));
        row.put("izChangeReturnButton", tab == 2 && !expired);
        row.put("izExpireReturnButton", tab == 2 && expired);
        return row;
    }

    /** Flow earned by invitations whose user has paid an order, less what was added to packages. */
    private static int canUseFlow(Store store, Map<String, Object> me) {
        int earned = 0;
        for (Map<String, Object> invited : store.select("users", u -> same(u.get("inviterId"), me.get("id")))) {
            if (!store.select("orders", o -> same(o.get("userId"), invited.get("id")) && "SUCCESS".equals(o.get("tradeState"))).isEmpty()) {
                earned += AWARD_DATA;
            }
        }
        for (Map<String, Object> use : store.select("promotionFlowUses", u -> same(u.get("userId"), me.get("id")))) {
            earned -= (int) num(use.get("flow"));
        }
        return earned;
    }

    private static Map<String, Object> myOrder(Store store, Request r, Object id) {
        Map<String, Object> me = store.user(r.token);
        Map<String, Object> order = store.find("orders", id);
        return me == null || order == null || !same(order.get("userId"), me.get("id")) ? null : order;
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
            if (isEmpty(r.get(key))) {
                return Envelope.fail(500, "缺少参数：" + key);
            }
            application.put(key, r.get(key));
        }
        application.put("userId", me.get("id"));
        application.put("status", "audit");
        application.put("createTime", now());
        store.insert("applications", application);
        return null;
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
}
