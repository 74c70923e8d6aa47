/*
 * Endpoints of the stand-in backend for the personal area's after-sale, coupons, devices and flow
 * packages. Records are maps whose keys are the JSON keys the app's models read.
 * Tables kept here:
 * - "services": after-sale records. id, userId, type ("1" repair, "2" return), serviceSn,
 *   description, categoryId, categoryName, linkmanName, cellPhone, linkmanAddress, applyTime,
 *   status ("applying", then "received" after the provider took the devices, "giveBack" when a
 *   return's money is due, "complete"), statusName, feeStatus ("" none, "fee" to pay, "pay" paid),
 *   deductMoney, payMoney (money to hand back on a return), userComboId, userComboName,
 *   machineAmount, mahcineTypeName, deviceCodeText, businessName, businessPhone, giveBackTime (when
 *   the provider took the devices).
 * - "dicts": dictCode, id, text, value (maintain_category, back_category, maintain_money).
 * - "coupons": the user's reward coupons: userId, awardMoney, status ("0" unused, "1" used).
 * - "machineRecords": who used a device: machineId, serviceSn, linkmanName, cellPhone, startTime,
 *   giveBackTime ("" while in use), linkmanAddress.
 * Shared with the monitor area (MonitorEndpoints tells their keys; it creates a package when a
 * purchase is paid, and combo/activationCombo is its endpoint):
 * - "combos": a user's flow packages: id, userId, name, comboName, comboId, machineAmount,
 *   dataType, amountCombo, usedCombo, comboMoney, cashPledge, buyMonth, comboStatus (1 active, 0
 *   waiting, 2 expired), startTime, endTime, orderSn, placeOrderTime, renewOf (the package a
 *   renewal continues); bindMachineAmount, remainingDay and the has* / showActivation flags are
 *   worked out on each read.
 * - "machines": devices. id, deviceCode (the serial on its QR code), name or machineName,
 *   machineTypeName, providerId (the provider that stocks it), shipped (sent out by the provider),
 *   userId and userComboId once bound to a package, address. The provider's list works out
 *   machineStatus ("toBeShipped", "toActivate", "activated") from these and the package's state.
 * Read from other areas: "users" (id, mobile, nickname), "orders" (a renewal adds an unpaid one:
 *   userId, orderSn, status 0, the PersonalMyOrderModel keys; order/paidCallBack answers for it),
 *   "orderRecords" (install records: id, machines[{platformNumber}]).
 */
package standin.server;

import static standin.server.StandInServer.Envelope.notLoggedIn;
import static standin.server.Store.fields;
import static standin.server.Store.now;
import static standin.server.Store.num;
import static standin.server.Store.same;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import standin.server.StandInServer.Envelope;
import standin.server.StandInServer.Request;

/**
 * Answers the personal area's requests by reading and changing rows of the shared in-memory Store
 * in place, with no real backend or payment service behind it; where a payment would happen, it
 * only makes up the answer.
 */
final class PersonalServiceEndpoints {

    private PersonalServiceEndpoints() {
    }

    static void register(StandInServer server) {
        Store store = server.store();

        // ---- after-sale ----
        server.route("service/listC", request -> {
            Map<String, Object> user = store.user(request.token);
            if (user == null) {
                return notLoggedIn();
            }
            List<Map<String, Object>> rows = store.select("services",
                    row -> same(row.get("userId"), user.get("id")) && same(row.get("type"), request.get("type")));
            return Store.page(newestFirst(rows), request.getInt("pageNo", 1), request.getInt("pageSize", 10));
        });

        server.route("service/getServiceDetail", request -> {
            Map<String, Object> service = ownService(store, request, "id");
            return service == null ? Envelope.fail(500, "售后记录不存在") : service;
        });

        server.route("service/maintain", request -> {
            Map<String, Object> user = store.user(request.token);
            if (user == null) {
                return notLoggedIn();
            }
            Map<String, Object> category = dict(store, "maintain_category", request.get("categoryId"));
            String problem = missing(request, "description", "linkmanName", "cellPhone", "linkmanAddress");
            if (category == null || problem != null) {
                return Envelope.fail(500, category == null ? "请选择故障类别" : problem);
            }
            Map<String, Object> service = newService(store, user, "1", request, category);
            service.put("userComboName", "");
            service.put("machineAmount", 0);
            service.put("mahcineTypeName", "");
            return null;
        });

        server.route("mahcine/giveBackMachine", request -> {
            Map<String, Object> user = store.user(request.token);
            if (user == null) {
                return notLoggedIn();
            }
            Map<String, Object> combo = store.find("combos", request.get("userComboId"));
            Map<String, Object> category = dict(store, "back_category", request.get("categoryId"));
            String problem = missing(request, "description", "linkmanName", "cellPhone", "linkmanAddress");
            if (combo == null || !same(combo.get("userId"), user.get("id"))) {
                return Envelope.fail(500, "套餐不存在");
            }
            if (category == null || problem != null) {
                return Envelope.fail(500, category == null ? "请选择归还类别" : problem);
            }
            if (!(Boolean) withFlags(store, combo).get("hasGiveBack")) {
                return Envelope.tips("该套餐已申请归还");
            }
            List<Map<String, Object>> machines = comboMachines(store, combo);
            Map<String, Object> service = newService(store, user, "2", request, category);
            service.put("userComboId", combo.get("id"));
            service.put("userComboName", combo.get("name"));
            service.put("machineAmount", machines.size());
            service.put("mahcineTypeName", machines.isEmpty() ? "" : machines.get(0).get("machineTypeName"));
            service.put("payMoney", num(combo.get("cashPledge")) * machines.size());
            return null;
        });

        server.route("service/submitFeePayOrder", request -> {
            Map<String, Object> service = ownService(store, request, "serviceId");
            if (service == null) {
                return Envelope.fail(500, "售后记录不存在");
            }
            if (!"fee".equals(service.get("feeStatus")) && !"pay".equals(service.get("feeStatus"))) {
                return Envelope.fail(500, "暂无需要支付的费用");
            }
            Map<String, Object> order = prepay("FEE");
            service.put("feeOrderSn", order.get("orderSn"));
            order.put("tradeState", feeTradeState(service));
            return order;
        });

        server.route("service/feePayCallback", request -> {
            Map<String, Object> service = ownService(store, request, "serviceId");
            if (service == null) {
                return Envelope.fail(500, "售后记录不存在");
            }
            // WeChat is absent: nothing ever pays it, so a fee stays unpaid until something sets "pay".
            return Map.of("tradeState", feeTradeState(service));
        });

        server.route("service/moneyOk", request -> {
            Map<String, Object> service = ownService(store, request, "serviceId");
            if (service == null || !"giveBack".equals(service.get("status"))) {
                return Envelope.fail(500, "当前状态不能确认收款");
            }
            setStatus(service, "complete");
            return null;
        });

        server.route("service/scanForService", request -> {
            Map<String, Object> user = store.user(request.token);
            if (user == null) {
                return notLoggedIn();
            }
            Map<String, Object> service = store.find("services", request.get("id"));
            if (service == null) {
                return Envelope.fail(500, "服务单不存在");
            }
            List<Map<String, Object>> machines = new ArrayList<>();
            for (String code : codes(request.get("deviceCodesText"))) {
                Map<String, Object> machine = byCode(store, code);
                if (machine == null) {
                    return Envelope.fail(500, "设备" + code + "不存在");
                }
                machines.add(machine);
            }
            if (machines.isEmpty()) {
                return Envelope.fail(500, "请扫码添加设备");
            }
            int scanType = request.getInt("scanType", -1);
            for (Map<String, Object> machine : machines) {
                if (scanType == 0) {
                    machine.put("shipped", true);
                } else if (scanType == 1 && "2".equals(service.get("type"))) {
                    unbind(store, machine, now());
                }
            }
            service.put("deviceCodeText", request.get("deviceCodesText"));
            if (scanType == 0 || scanType == 2) {
                setStatus(service, "complete");
            } else if (scanType == 1) {
                service.put("giveBackTime", now());
                setStatus(service, "2".equals(service.get("type")) ? "giveBack" : "received");
            } else {
                return Envelope.fail(500, "扫码类型错误");
            }
            return null;
        });

        server.route("dict/getDictList", request -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> row : store.select("dicts", row -> same(row.get("dictCode"), request.get("dictCode")))) {
                items.add(fields(row, "id", "text", "value"));
            }
            return items;
        });

        // ---- coupons ----
        server.route("promotion/getVouchersList", request -> {
            Map<String, Object> user = store.user(request.token);
            if (user == null) {
                return notLoggedIn();
            }
            List<Map<String, Object>> rows = store.select("coupons",
                    row -> same(row.get("userId"), user.get("id")) && same(row.get("status"), request.get("status")));
            return Store.page(newestFirst(rows), request.getInt("pageNo", 1), request.getInt("pageSize", 10)).get("records");
        });

        // ---- provider devices ----
        server.route("mahcine/getMahcineListB", request -> {
            Map<String, Object> user = store.user(request.token);
            if (user == null) {
                return notLoggedIn();
            }
            List<Map<String, Object>> stock = store.select("machines", row -> same(row.get("providerId"), user.get("id")));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> machine : stock) {
                if (machineStatus(store, machine).equals(request.get("machineStatus"))) {
                    Map<String, Object> row = fields(machine, "id", "deviceCode", "name", "machineTypeName");
                    row.putIfAbsent("name", machine.get("machineName"));
                    rows.add(row);
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("currentNumber", rows.size());
            result.put("machineTotal", stock.size());
            result.put("page", Store.page(rows, request.getInt("pageNo", 1), request.getInt("pageSize", 10)));
            return result;
        });

        server.route("mahcine/getMahcineRecord", request -> {
            Map<String, Object> user = store.user(request.token);
            if (user == null) {
                return notLoggedIn();
            }
            Map<String, Object> machine = store.find("machines", request.get("machineId"));
            if (machine == null || !same(machine.get("providerId"), user.get("id"))) {
                return Envelope.tips("设备不存在");
            }
            List<Map<String, Object>> rows = store.select("machineRecords", row -> same(row.get("machineId"), machine.get("id")));
            return Store.page(newestFirst(rows), request.getInt("pageNo", 1), request.getInt("pageSize", 10));
        });

        server.route("mahcine/getServerAddress", request -> {
            Map<String, Object> user = store.user(request.token);
            if (user == null) {
                return notLoggedIn();
            }
            String address = null;
            for (Map<String, Object> order : store.select("orders", row -> same(row.get("userId"), user.get("id")))) {
                address = (String) order.getOrDefault("receiverDetailAddress", address);
            }
            for (Map<String, Object> machine : store.select("machines", row -> same(row.get("userId"), user.get("id")))) {
                address = (String) machine.getOrDefault("address", address);
            }
            return address == null ? Envelope.noData("暂无地址") : Map.of("linkmanAddress", address);
        });

        server.route("installMachine/add", request -> {
            Map<String, Object> record = store.find("orderRecords", request.get("orderRecordId"));
            String number = request.get("platformNumber");
            if (store.user(request.token) == null) {
                return notLoggedIn();
            }
            if (record == null || number == null || number.isEmpty() || byCode(store, number) == null) {
                return Envelope.fail(500, record == null ? "安装单不存在" : "设备不存在");
            }
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> machines = (List<Map<String, Object>>) record.computeIfAbsent("machines", k -> new ArrayList<>());
            if (machines.stream().anyMatch(m -> number.equals(m.get("platformNumber")))) {
                return Envelope.fail(500, "该设备已添加");
            }
            machines.add(new LinkedHashMap<>(Map.of("platformNumber", number)));
            return null;
        });

        // ---- flow packages ----
        server.route("combo/getUserComBoList", request -> {
            List<Map<String, Object>> result = new ArrayList<>();
            for (Map<String, Object> combo : userCombos(store, request)) {
                if (same(combo.get("comboStatus"), request.get("comboStatus"))) {
                    result.add(withFlags(store, combo));
                }
            }
            return store.user(request.token) == null ? notLoggedIn() : result;
        });

        server.route("combo/getComBoList", request -> {
            List<Map<String, Object>> result = new ArrayList<>();
            for (Map<String, Object> combo : userCombos(store, request)) {
                if (!same(combo.get("comboStatus"), 2)) {
                    result.add(fields(withFlags(store, combo), "id", "name", "bindMachineAmount", "machineAmount"));
                }
            }
            return store.user(request.token) == null ? notLoggedIn() : result;
        });

        server.route("combo/add", request -> {
            Map<String, Object> user = store.user(request.token);
            Map<String, Object> combo = ownCombo(store, request, "comboId");
            if (user == null) {
                return notLoggedIn();
            }
            if (combo == null || same(combo.get("comboStatus"), 2)) {
                return Envelope.fail(500, "套餐不可用");
            }
            List<Map<String, Object>> machines = new ArrayList<>();
            for (String code : codes(request.get("deviceCode"))) {
                Map<String, Object> machine = byCode(store, code);
                if (machine == null) {
                    return Envelope.fail(500, "设备" + code + "不存在");
                }
                if (machine.get("userComboId") != null) {
                    return Envelope.fail(500, "设备" + code + "已被绑定");
                }
                machines.add(machine);
            }
            if (machines.isEmpty()) {
                return Envelope.fail(500, "请扫码添加设备");
            }
            if (comboMachines(store, combo).size() + machines.size() > (int) num(combo.get("machineAmount"))) {
                return Envelope.fail(500, "超出套餐可绑定的设备数量");
            }
            for (Map<String, Object> machine : machines) {
                machine.put("userId", user.get("id"));
                machine.put("userComboId", combo.get("id"));
                machine.put("machineName", request.get("machineName"));
                machine.put("address", request.get("machineName"));
                Map<String, Object> use = new LinkedHashMap<>();
                use.put("machineId", machine.get("id"));
                use.put("serviceSn", combo.get("orderSn"));
                use.put("linkmanName", user.get("nickname") == null || "".equals(user.get("nickname")) ? user.get("mobile") : user.get("nickname"));
                use.put("cellPhone", user.get("mobile"));
                use.put("startTime", now());
                use.put("giveBackTime", "");
                use.put("linkmanAddress", request.get("machineName"));
                store.insert("machineRecords", use);
            }
            return null;
        });

        server.route("combo/updateComboName", request -> {
            Map<String, Object> combo = ownCombo(store, request, "id");
            String name = request.get("userComboName");
            if (combo == null) {
                return Envelope.fail(500, "套餐不存在");
            }
            if (name == null || name.trim().isEmpty() || name.trim().length() > 10) {
                return Envelope.fail(500, "套餐名称为1-10个字符");
            }
            combo.put("name", name.trim());
            return null;
        });

        server.route("combo/renew", request -> {
            Map<String, Object> user = store.user(request.token);
            Map<String, Object> combo = ownCombo(store, request, "userComboId");
            if (user == null) {
                return notLoggedIn();
            }
            if (combo == null || !same(combo.get("comboStatus"), 1)) {
                return Envelope.fail(500, "该套餐不能续费");
            }
            double amount;
            try {
                amount = Double.parseDouble(request.get("payAmount"));
            } catch (RuntimeException e) {
                amount = -1;
            }
            if (amount <= 0) {
                return Envelope.fail(500, "支付金额有误");
            }
            Map<String, Object> prepay = prepay("XF");
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("userId", user.get("id"));
            order.put("orderSn", prepay.get("orderSn"));
            order.put("status", 0);
            order.put("statusText", "待支付");
            order.put("orderType", "renew");
            order.put("comboId", combo.get("comboId"));
            order.put("title", "套餐续费");
            order.put("comboName", combo.get("comboName"));
            order.put("comboNameAndTypeText", combo.get("comboName"));
            order.put("machineTypeName", "");
            order.put("comboMoney", combo.get("comboMoney"));
            order.put("payAmount", amount);
            order.put("couponAmount", 0);
            order.put("cashPledge", 0);
            order.put("couponCode", request.get("couponCode"));
            order.put("izUseComboMoney", Boolean.parseBoolean(request.get("izUseComboMoney")));
            order.put("userComboId", combo.get("id"));
            order.put("izPayButton", true);
            order.put("izCancelButton", true);
            order.put("createTime", now());
            store.insert("orders", order);
            return prepay;
        });

        server.route("combo/getMachineComboDetail", request -> {
            Map<String, Object> combo = ownCombo(store, request, "orderId");
            if (combo == null) {
                return Envelope.fail(500, "套餐不存在");
            }
            List<Map<String, Object>> machines = new ArrayList<>();
            for (Map<String, Object> machine : comboMachines(store, combo)) {
                Object name = machine.get("machineName") == null ? machine.get("name") : machine.get("machineName");
                machines.add(Map.of("machineName", String.valueOf(name), "platformNumber", String.valueOf(machine.get("deviceCode"))));
            }
            Map<String, Object> result = fields(combo, "name", "startTime", "endTime", "comboName", "dataType", "amountCombo", "machineAmount");
            result.put("machines", machines);
            return result;
        });

        server.route("combo/detailPageList", request -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> combo : userCombos(store, request)) {
                Map<String, Object> row = fields(combo, "startTime", "endTime");
                row.put("name", combo.get("comboName"));
                row.put("orderNumber", combo.get("orderSn"));
                row.put("createTime", combo.get("placeOrderTime"));
                rows.add(row);
            }
            return store.user(request.token) == null ? notLoggedIn()
                    : Store.page(newestFirst(rows), request.getInt("pageNo", 1), request.getInt("pageSize", 10));
        });
    }

    /** A package as the flow list reads it: the stored fields and what follows from the devices and records. */
    private static Map<String, Object> withFlags(Store store, Map<String, Object> combo) {
        Map<String, Object> view = new LinkedHashMap<>(combo);
        int status = (int) num(combo.get("comboStatus"));
        int bound = comboMachines(store, combo).size();
        view.put("bindMachineAmount", bound);
        view.put("remainingDay", remainingDays(combo.get("endTime")));
        view.put("hasActivation", status != 2 && bound < (int) num(combo.get("machineAmount")));
        view.put("hasNewCombo", status == 1);
        view.put("hasGiveBack", status != 0 && !returning(store, combo));
        view.put("showActivation", status == 0);
        view.put("hasRenewal", !store.select("combos", row -> same(row.get("renewOf"), combo.get("id"))
                && same(row.get("comboStatus"), 0)).isEmpty());
        return view;
    }

    /** Where a provider's device is: in stock, shipped or bound to a package not yet active, or in use. */
    private static String machineStatus(Store store, Map<String, Object> machine) {
        Map<String, Object> combo = store.find("combos", machine.get("userComboId"));
        if (combo != null) {
            return same(combo.get("comboStatus"), 1) ? "activated" : "toActivate";
        }
        return Boolean.TRUE.equals(machine.get("shipped")) ? "toActivate" : "toBeShipped";
    }

    private static List<Map<String, Object>> userCombos(Store store, Request request) {
        Map<String, Object> user = store.user(request.token);
        return user == null ? new ArrayList<>() : store.select("combos", row -> same(row.get("userId"), user.get("id")));
    }

    private static Map<String, Object> ownCombo(Store store, Request request, String key) {
        Map<String, Object> user = store.user(request.token);
        Map<String, Object> combo = store.find("combos", request.get(key));
        return user == null || combo == null || !same(combo.get("userId"), user.get("id")) ? null : combo;
    }

    static List<Map<String, Object>> comboMachines(Store store, Map<String, Object> combo) {
        return store.select("machines", row -> same(row.get("userComboId"), combo.get("id")));
    }

    /** Whether a return of the package is under way (a return record not yet complete). */
    static boolean returning(Store store, Map<String, Object> combo) {
        return !store.select("services", row -> "2".equals(row.get("type"))
                && same(row.get("userComboId"), combo.get("id")) && !"complete".equals(row.get("status"))).isEmpty();
    }

    private static Map<String, Object> ownService(Store store, Request request, String key) {
        Map<String, Object> user = store.user(request.token);
        Map<String, Object> service = store.find("services", request.get(key));
        return user == null || service == null || !same(service.get("userId"), user.get("id")) ? null : service;
    }

    private static Map<String, Object> newService(Store store, Map<String, Object> user, String type, Request request,
                                                  Map<String, Object> category) {
        Map<String, Object> service = new LinkedHashMap<>();
        service.put("userId", user.get("id"));
        service.put("type", type);
        service.put("serviceSn", "FW" + System.currentTimeMillis() + store.nextId());
        for (String key : new String[]{"description", "linkmanName", "cellPhone", "linkmanAddress"}) {
            service.put(key, request.get(key).trim());
        }
        service.put("categoryId", category.get("id"));
        service.put("categoryName", category.get("text"));
        service.put("applyTime", now());
        service.put("feeStatus", "");
        service.put("deductMoney", 0);
        service.put("payMoney", 0);
        service.put("businessName", "");
        service.put("businessPhone", "");
        setStatus(service, "applying");
        return store.insert("services", service);
    }

    static void setStatus(Map<String, Object> service, String status) {
        service.put("status", status);
        switch (status) {
            case "applying":
                service.put("statusName", "申请中");
                break;
            case "received":
                service.put("statusName", "维修中");
                break;
            case "giveBack":
                service.put("statusName", "待退款");
                break;
            default:
                service.put("statusName", "已完成");
                break;
        }
    }

    /** A returned device leaves its user and goes back to the provider's stock. */
    static void unbind(Store store, Map<String, Object> machine, String time) {
        for (Map<String, Object> use : store.select("machineRecords", row -> same(row.get("machineId"), machine.get("id")))) {
            if ("".equals(use.get("giveBackTime"))) {
                use.put("giveBackTime", time);
            }
        }
        machine.put("userId", null);
        machine.put("userComboId", null);
        machine.put("shipped", false);
    }

    private static Map<String, Object> dict(Store store, String dictCode, String id) {
        List<Map<String, Object>> rows = store.select("dicts", row -> dictCode.equals(row.get("dictCode")) && same(row.get("id"), id));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static Map<String, Object> byCode(Store store, String code) {
        List<Map<String, Object>> rows = store.select("machines", row -> code.equals(row.get("deviceCode")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static List<String> codes(String text) {
        List<String> codes = new ArrayList<>();
        for (String code : text == null ? new String[0] : text.split(",")) {
            if (!code.trim().isEmpty()) {
                codes.add(code.trim());
            }
        }
        return codes;
    }

    /** The name of the first empty field's message, or null when all are filled. */
    private static String missing(Request request, String... keys) {
        for (String key : keys) {
            String value = request.get(key);
            if (value == null || value.trim().isEmpty()) {
                return "请填写" + key;
            }
            if (key.equals("cellPhone") && !value.trim().matches("1[3-9]\\d{9}")) {
                return "手机号码格式不正确";
            }
        }
        return null;
    }

    /** A fee's payment state as WeChat reports it: paid once feeStatus is "pay". */
    private static String feeTradeState(Map<String, Object> service) {
        return "pay".equals(service.get("feeStatus")) ? "SUCCESS" : "NOTPAY";
    }

    /**
     * Builds the prepay answer locally, where WeChat Pay would create the order: prepayid,
     * noncestr and sign are random strings, and sign is not worked out from the other fields as a
     * WeChat Pay signature is, so the answer does not stand for a payment WeChat could carry out.
     */
    private static Map<String, Object> prepay(String prefix) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderSn", prefix + System.currentTimeMillis());
        order.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
        order.put("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        order.put("weChatTimestamp", String.valueOf(System.currentTimeMillis() / 1000));
        order.put("sign", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        return order;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> copy = new ArrayList<>(rows);
        java.util.Collections.reverse(copy);
        return copy;
    }

    private static int remainingDays(Object endTime) {
        try {
            long left = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(String.valueOf(endTime)).getTime() - System.currentTimeMillis();
            return (int) Math.max(0, TimeUnit.MILLISECONDS.toDays(left));
        } catch (ParseException e) {
            return 0;
        }
    }

}
