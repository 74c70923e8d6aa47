/*
 * Endpoints of the stand-in backend for the monitor area: devices, apply, plans and orders.
 * Tables (records keyed by the JSON keys the app's models read):
 * - "machines": one camera each. id (= machineId), machineId, userId (owner), userComboId,
 *   machineName, machineTypeId, deviceCode, manufacturerDeviceId (the camera cloud's id of the
 *   device, numeric), devicePassword, screenshots (thumbnail path), maintenanceFlag, shareButton,
 *   shareFlag, publicFlag.
 * - "combos": a user's plan (flow package). id (= userComboId), userId, comboId (the plan),
 *   name, comboName, comboStatus (0 not activated, 1 in use, 2 expired), machineAmount,
 *   bindMachineAmount, buyMonth, dataType (1 metered), amountCombo, usedCombo (GB, which
 *   flow/countFlow adds to, CameraEndpoints), comboMoney, orderSn, placeOrderTime, startTime,
 *   endTime.
 * - "plans": the plans on sale, as ComboListBean: comboId, name, dataQuantityText, dataType,
 *   pledgeType (1 deposit-free, at least 3 months), description, comboMoney (per device and
 *   month), amountCombo (GB per month), machinePriceList[{machineTypeId, name, cashPledge, pic}].
 * - "combo_rules": the first record holds the rule text: content, costDetails, bannerUrl.
 * - "coupon_codes": code (4 characters), amount, used.
 * - "orders": id (= orderId), orderSn, userId, orderType ("buy" | "change"), userComboId,
 *   effectiveType, comboId, comboName, title, comboNameAndTypeText, machineTypeId,
 *   machineTypeName, machineAmount, buyMonth, payAmount, couponCode, couponAmount,
 *   izUseComboMoney, comboMoney (plan fee of the order), cashPledge (deposit of the order),
 *   receiverName, receiverPhone, receiverDetailAddress, installDate, status (0 待支付, 1 进行中,
 *   2 已完成), statusText, izPayButton, izCancelButton, tradeState (NOTPAY until WeChat reports
 *   the payment, also when absent; SUCCESS; CLOSED once cancelled), createTime and the WeChat pay
 *   fields prepayid, noncestr, weChatTimestamp, sign. order/paidCallBack and order/checkPaidStatus
 *   answer for any order of the caller (renewals and fees too); a paid "buy" or "change" order
 *   gives or alters the plan.
 * Read from other areas: "users" (id, token, inviterId: devices shared by a user are seen by the
 * users related to them by invitation) and "coupons" (userId, awardMoney, status "0" unused: the
 * balance a purchase may use).
 */
package standin.server;

import static standin.server.Store.num;
import static standin.server.Store.same;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

final class MonitorEndpoints {

    static void register(StandInServer server) {
        Store store = server.store();

        server.route("combo/getMahcineList", r -> {
            Map<String, Object> me = store.user(r.token);
            List<Map<String, Object>> rows = me == null ? new ArrayList<>()
                    : store.select("machines", m -> same(m.get("userId"), me.get("id")));
            return deviceRows(store, rows, r);
        });

        server.route("mahcine/getInvitationMahcineList", r -> {
            Map<String, Object> me = store.user(r.token);
            if (me == null) {
                return StandInServer.Envelope.fail(401, "请先登录");
            }
            return deviceRows(store, store.select("machines", m -> {
                Map<String, Object> owner = store.find("users", m.get("userId"));
                return Boolean.TRUE.equals(m.get("shareFlag")) && owner != null && !same(owner.get("id"), me.get("id"))
                        && (same(me.get("inviterId"), owner.get("id")) || same(owner.get("inviterId"), me.get("id")));
            }), r);
        });

        server.route("combo/activationCombo", r -> {
            Map<String, Object> combo = store.find("combos", r.get("userComboId"));
            if (combo == null || !own(store, r, combo)) {
                return StandInServer.Envelope.fail(500, "套餐不存在");
            }
            if (num(combo.get("comboStatus")) != 0) {
                return StandInServer.Envelope.fail(500, "套餐已激活");
            }
            Calendar end = Calendar.getInstance();
            combo.put("startTime", time(end.getTime()));
            end.add(Calendar.MONTH, (int) Math.max(1, num(combo.get("buyMonth"))));
            combo.put("endTime", time(end.getTime()));
            combo.put("comboStatus", 1);
            return StandInServer.Envelope.noData("激活成功");
        });

        server.route("mahcine/share", r -> {
            Map<String, Object> machine = store.find("machines", r.get("mahcineId"));
            if (machine == null || !own(store, r, machine) || !Boolean.TRUE.equals(machine.get("shareButton"))) {
                return StandInServer.Envelope.fail(500, "设备不可分享");
            }
            machine.put("shareFlag", !Boolean.TRUE.equals(machine.get("shareFlag")));
            return StandInServer.Envelope.noData("操作成功");
        });

        server.route("combo/getComBoRuleDetails", r -> {
            if (store.table("combo_rules").isEmpty()) {
                return StandInServer.Envelope.fail(500, "暂无套餐");
            }
            Map<String, Object> result = new LinkedHashMap<>(store.table("combo_rules").get(0));
            result.put("couponsMoney", couponsMoney(store, store.user(r.token)));
            result.put("comboList", store.table("plans"));
            return result;
        });

        server.route("order/checkCoupon", r -> {
            Map<String, Object> coupon = couponCode(store, r.get("code"));
            return coupon == null ? StandInServer.Envelope.fail(500, "优惠码无效") : coupon.get("amount");
        });

        server.route("order/submitOrder", r -> {
            Map<String, Object> me = store.user(r.token);
            if (me == null) {
                return StandInServer.Envelope.fail(401, "请先登录");
            }
            for (String key : new String[]{"receiverName", "receiverPhone", "receiverDetailAddress", "installDate", "payType"}) {
                if (r.get(key) == null || r.get(key).isEmpty()) {
                    return StandInServer.Envelope.fail(500, "缺少参数" + key);
                }
            }
            Object order = order(store, r, me, null);
            if (order instanceof Map) {
                Map<String, Object> o = (Map<String, Object>) order;
                for (String key : new String[]{"receiverName", "receiverPhone", "receiverDetailAddress", "installDate"}) {
                    o.put(key, r.get(key));
                }
                return payFields(o);
            }
            return order;
        });

        server.route("combo/changeCombo", r -> {
            Map<String, Object> me = store.user(r.token);
            Map<String, Object> combo = store.find("combos", r.get("userComboId"));
            if (me == null || combo == null || !same(combo.get("userId"), me.get("id"))) {
                return StandInServer.Envelope.fail(500, "套餐不存在");
            }
            Object order = order(store, r, me, combo);
            return order instanceof Map ? payFields((Map<String, Object>) order) : order;
        });

        server.route("order/paidCallBack", r -> {
            Map<String, Object> order = myOrder(store, r);
            if (order == null) {
                return StandInServer.Envelope.fail(500, "订单不存在");
            }
            if ("SUCCESS".equals(order.get("tradeState")) && num(order.get("status")) == 0) {
                paid(store, order);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("tradeState", order.getOrDefault("tradeState", "NOTPAY"));
            return result;
        });

        server.route("order/checkPaidStatus", r -> {
            Map<String, Object> order = myOrder(store, r);
            return order == null ? StandInServer.Envelope.fail(500, "订单不存在") : payFields(order);
        });
    }

    /** One page of device rows as MonitorDeviceListModel reads them: the machine with its plan's state. */
    private static Object deviceRows(Store store, List<Map<String, Object>> machines, StandInServer.Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> machine : machines) {
            Map<String, Object> row = new LinkedHashMap<>(machine);
            Map<String, Object> combo = store.find("combos", machine.get("userComboId"));
            int status = combo == null ? 0 : (int) num(combo.get("comboStatus"));
            row.put("machineId", machine.get("id"));
            row.put("comboStatus", status);
            row.put("noPlayType", status == 2 ? "overdue" : null);
            // Metered plans run out when the GB used (usedCombo) reach the plan's amount.
            row.put("flowFlag", combo != null && (num(combo.get("dataType")) != 1 || num(combo.get("usedCombo")) < num(combo.get("amountCombo"))));
            rows.add(row);
        }
        return Store.page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 10)).get("records");
    }

    /**
     * Checks a purchase (combo null) or a change of the given plan and stores it as an unpaid
     * order; answers the order, or the refusal the app shows.
     */
    private static Object order(Store store, StandInServer.Request r, Map<String, Object> me, Map<String, Object> combo) {
        Map<String, Object> plan = null;
        for (Map<String, Object> p : store.table("plans")) {
            if (same(p.get("comboId"), r.get("comboId"))) {
                plan = p;
            }
        }
        Map<String, Object> machineType = null;
        if (plan != null) {
            for (Map<String, Object> price : (List<Map<String, Object>>) plan.get("machinePriceList")) {
                if (same(price.get("machineTypeId"), r.get("machineTypeId"))) {
                    machineType = price;
                }
            }
        }
        int devices = r.getInt("productQuantity", 0);
        int months = r.getInt("buyMonth", 0);
        if (machineType == null || devices < 1 || months < 1) {
            return StandInServer.Envelope.fail(500, "套餐信息有误");
        }
        if (num(plan.get("pledgeType")) == 1 && months < 3) {
            return StandInServer.Envelope.fail(500, "您购买的套餐需要最低3个月起订");
        }
        String code = r.get("couponCode") == null ? "" : r.get("couponCode").trim();
        Map<String, Object> coupon = couponCode(store, code);
        if (!code.isEmpty() && coupon == null) {
            return StandInServer.Envelope.fail(500, "优惠码无效");
        }
        int newDevices = combo == null ? devices : Math.max(0, devices - (int) num(combo.get("machineAmount")));
        double deposit = num(machineType.get("cashPledge")) * newDevices;
        double fee = num(plan.get("comboMoney")) * devices * months;
        double couponAmount = coupon == null ? 0 : num(coupon.get("amount"));
        boolean useBalance = Boolean.parseBoolean(r.get("izUseComboMoney"));
        double total = deposit + fee - couponAmount - (useBalance ? couponsMoney(store, me) : 0);
        total = total <= 0 ? 0.01 : total;
        if (Math.abs(total - Double.parseDouble(r.get("payAmount"))) > 0.005) {
            return StandInServer.Envelope.fail(500, "订单金额有误");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderSn", "SN" + System.currentTimeMillis() + store.nextId());
        order.put("userId", me.get("id"));
        order.put("orderType", combo == null ? "buy" : "change");
        order.put("userComboId", combo == null ? null : combo.get("id"));
        order.put("effectiveType", r.get("effectiveType"));
        order.put("comboId", plan.get("comboId"));
        order.put("comboName", plan.get("name"));
        order.put("title", plan.get("name"));
        order.put("comboNameAndTypeText", plan.get("name") + "/" + machineType.get("name"));
        order.put("machineTypeId", machineType.get("machineTypeId"));
        order.put("machineTypeName", machineType.get("name"));
        order.put("machineAmount", devices);
        order.put("buyMonth", months);
        order.put("payAmount", Math.round(total * 100) / 100.0);
        order.put("couponCode", code);
        order.put("couponAmount", couponAmount);
        order.put("izUseComboMoney", useBalance);
        order.put("comboMoney", fee);
        order.put("cashPledge", deposit);
        order.put("status", 0);
        order.put("statusText", "待支付");
        order.put("izPayButton", true);
        order.put("izCancelButton", true);
        order.put("tradeState", "NOTPAY");
        order.put("createTime", time(new Date()));
        order.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
        order.put("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        order.put("weChatTimestamp", String.valueOf(System.currentTimeMillis() / 1000));
        order.put("sign", Integer.toHexString(Objects.hash(order.get("prepayid"), order.get("noncestr"), order.get("weChatTimestamp"))).toUpperCase());
        return store.insert("orders", order);
    }

    /** What WeChat Pay needs to pay an order (CommonCreateOrderModel.ResultBean). */
    private static Map<String, Object> payFields(Map<String, Object> order) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("orderId", order.get("id"));
        for (String key : new String[]{"orderSn", "prepayid", "noncestr", "weChatTimestamp", "sign"}) {
            result.put(key, order.get(key));
        }
        result.put("tradeState", order.getOrDefault("tradeState", "NOTPAY"));
        return result;
    }

    /** A paid order takes effect: a purchase gives the buyer a plan to activate, a change alters the plan. */
    private static void paid(Store store, Map<String, Object> order) {
        order.put("status", 1);
        order.put("statusText", "进行中");
        order.put("izPayButton", false);
        order.put("izCancelButton", false);
        Map<String, Object> coupon = couponCode(store, (String) order.get("couponCode"));
        if (coupon != null) {
            coupon.put("used", true);
        }
        if (Boolean.TRUE.equals(order.get("izUseComboMoney"))) {
            store.select("coupons", c -> same(c.get("userId"), order.get("userId")) && "0".equals(String.valueOf(c.get("status"))))
                    .forEach(c -> c.put("status", "1"));
        }
        if (!"buy".equals(order.get("orderType")) && !"change".equals(order.get("orderType"))) {
            return;
        }
        Map<String, Object> plan = store.select("plans", p -> same(p.get("comboId"), order.get("comboId"))).get(0);
        Map<String, Object> combo = "change".equals(order.get("orderType")) ? store.find("combos", order.get("userComboId")) : new LinkedHashMap<>();
        combo.put("comboId", plan.get("comboId"));
        combo.put("comboName", plan.get("name"));
        combo.put("machineAmount", order.get("machineAmount"));
        combo.put("buyMonth", order.get("buyMonth"));
        combo.put("dataType", plan.get("dataType"));
        combo.put("amountCombo", plan.get("amountCombo"));
        combo.put("comboMoney", plan.get("comboMoney"));
        combo.put("orderSn", order.get("orderSn"));
        if ("buy".equals(order.get("orderType"))) {
            combo.put("userId", order.get("userId"));
            combo.put("name", plan.get("name"));
            combo.put("comboStatus", 0);
            combo.put("bindMachineAmount", 0);
            combo.put("usedCombo", 0.0);
            combo.put("placeOrderTime", order.get("createTime"));
            store.insert("combos", combo);
        }
    }

    private static Map<String, Object> myOrder(Store store, StandInServer.Request r) {
        Map<String, Object> me = store.user(r.token);
        List<Map<String, Object>> found = store.select("orders", o -> me != null && same(o.get("userId"), me.get("id"))
                && same(o.get("orderSn"), r.get("orderSn")));
        return found.isEmpty() ? null : found.get(0);
    }

    private static Map<String, Object> couponCode(Store store, String code) {
        List<Map<String, Object>> found = store.select("coupon_codes", c -> code != null && code.equalsIgnoreCase(String.valueOf(c.get("code")))
                && !Boolean.TRUE.equals(c.get("used")));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The caller's balance: the sum of their unused coupons. */
    private static double couponsMoney(Store store, Map<String, Object> me) {
        return me == null ? 0 : store.select("coupons", c -> same(c.get("userId"), me.get("id")) && "0".equals(String.valueOf(c.get("status"))))
                .stream().mapToDouble(c -> num(c.get("awardMoney"))).sum();
    }

    private static boolean own(Store store, StandInServer.Request r, Map<String, Object> record) {
        Map<String, Object> me = store.user(r.token);
        return me != null && same(record.get("userId"), me.get("id"));
    }

    private static String time(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}
