// Stand-in for the state and rules behind the app's REST API (served by ApiServer): accounts, the publishers'
// escort members, releases and orders, in memory, seeded from stubs/seed.json; every reply is computed
// from this state and the request, with the app's entity bean names.
package com.caltatro.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

/** Release status: "1" not started, "2" released, "0" ended. Order status: "1" taken, "2" shipped by the
 * consigner, "3" pickup confirmed by the driver, "4" received. */
final class ApiStore {

    /** A refused call: the reply carries code 500 and this message. */
    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** One endpoint: the request form, the caller's account (null on open calls) and the {path} argument give the reply's data. */
    interface Api {
        Object call(JSONObject body, JSONObject user, String arg);
    }

    /** An endpoint whose reply carries no data. */
    interface Act {
        void run(JSONObject body, JSONObject user, String arg);
    }

    private static final String[] DRIVER_FIELDS = {"name", "phone", "number", "license", "specification",
            "bondsName", "bondsPhone", "bondsNumber", "accountCode", "carFiles"};
    private static final String[] ORDER_FIELDS = {"orderTime", "deliveryTime", "confirmTime", "goodsTime",
            "consignerName", "consignerPhone", "consignerEmptyNumber", "consignerTotalNumber", "consignerNumber",
            "consignerImage", "recipientName", "recipientPhone", "recipientEmptyNumber", "recipientTotalNumber",
            "recipientNumber", "recipientImage"};

    private final Map<String, Api> routes = new HashMap<>();
    private final Map<String, String> roles = new HashMap<>();
    /** Calls the app makes without the token header. */
    private final Set<String> open = new HashSet<>(Arrays.asList("sys/login", "driverInfo/add",
            "driverInfo/selectById", "driverInfo/update"));
    private final Map<String, JSONObject> tokens = new HashMap<>();
    private final List<JSONObject> users = new ArrayList<>(), escorts = new ArrayList<>(),
            releases = new ArrayList<>(), orders = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final JSONArray goodsUnits, amountUnits;
    private final String specificationUnit;
    private int fileSeq;

    ApiStore(Path seedFile) throws IOException {
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8));
        goodsUnits = seed.getJSONArray("goodsUnits");
        amountUnits = seed.getJSONArray("amountUnits");
        specificationUnit = seed.getString("specificationUnit");
        for (Object u : seed.getJSONArray("users")) users.add((JSONObject) u);
        for (Object o : seed.getJSONArray("escorts")) {
            JSONObject e = (JSONObject) o;
            e.put("ownerId", find(users, "username", e.getString("owner")).getIntValue("id"));
            escorts.add(e);
        }
        JSONObject seedFiles = seed.getJSONObject("files");
        if (seedFiles != null) {
            for (String name : seedFiles.keySet()) files.put(name, seedFiles.getString(name).getBytes(StandardCharsets.UTF_8));
        }
        routes();
    }

    // ---------------------------------------------------------------- dispatch and files

    /** Answers one API call with the envelope {code, msg, data}. */
    synchronized JSONObject dispatch(String path, String token, JSONObject body) {
        Api api = routes.get(path);
        String arg = null;
        int slash = path.lastIndexOf('/');
        if (api == null && slash > 0) {
            arg = path.substring(slash + 1);
            path = path.substring(0, slash + 1) + "{}";
            api = routes.get(path);
        }
        if (api == null) return envelope(404, "接口不存在", null);
        JSONObject user = token == null ? null : tokens.get(token);
        if (!open.contains(path) && user == null) return envelope(401, "登录已失效，请重新登录", null);
        try {
            String allowed = roles.get(path);
            if (allowed != null && allowed.indexOf(user.getString("role")) < 0) throw new Fail("无权限");
            return envelope(0, "success", api.call(body, user, arg));
        } catch (Fail f) {
            return envelope(500, f.getMessage(), null);
        }
    }

    static JSONObject envelope(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    /** Keeps an uploaded file and gives the name it is served under (/file/files/name). */
    synchronized String putFile(String fileName, byte[] bytes) {
        String name = (++fileSeq) + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, bytes);
        return name;
    }

    synchronized byte[] file(String name) {
        return files.get(name);
    }

    // ---------------------------------------------------------------- endpoints

    private void on(String path, String allowedRoles, Api api) {
        routes.put(path, api);
        if (allowedRoles != null) roles.put(path, allowedRoles);
    }

    private void act(String path, String allowedRoles, Act act) {
        on(path, allowedRoles, (b, u, a) -> {
            act.run(b, u, a);
            return null;
        });
    }

    private void routes() {
        on("sys/login", null, (b, u, a) -> login(b));
        act("sys/user/password", null, (b, u, a) -> {
            if (!text(b, "password").equals(u.getString("password"))) throw new Fail("原密码错误");
            u.put("password", password(b, "newPassword"));
        });
        act("driverInfo/add", null, (b, u, a) -> {
            String userName = required(b, "userName", "请输入账号");
            if (find(users, "username", userName) != null) throw new Fail("账号已存在");
            int id = nextId(users);
            // 审核在后台完成：替身直接通过
            users.add(copy(obj("id", id, "carId", String.valueOf(1000 + id), "username", userName, "password", password(b, "password"),
                    "role", 5), b, DRIVER_FIELDS));
        });
        on("driverInfo/selectById", null, (b, u, a) -> driverView(driver(text(b, "userId"))));
        act("driverInfo/update", null, (b, u, a) -> {
            JSONObject d = driver(text(b, "id"));
            for (String k : DRIVER_FIELDS) if (b.getString(k) != null) d.put(k, text(b, k));
            if (!text(b, "password").isEmpty()) d.put("password", password(b, "password"));
            d.remove("rejected"); // 重新提交即通过审核
            d.remove("remark");
        });
        on("driverInfo/releaseList", "5", (b, u, a) -> page(releases, r -> "2".equals(r.getString("status")) && surNumber(r).signum() > 0,
                this::releaseView, b));
        act("driverInfo/takeOrders", "5", (b, u, a) -> {
            JSONObject r = find(releases, "releaseCode", text(b, "releaseCode"));
            if (r == null || !"2".equals(r.getString("status")) || surNumber(r).signum() <= 0) throw new Fail("该发布单不可接单");
            for (JSONObject o : orders) {
                if (o.getIntValue("releaseId") == r.getIntValue("id") && o.getIntValue("driverId") == u.getIntValue("id")
                        && "1".equals(o.getString("status"))) throw new Fail("您已接过该单");
            }
            int id = nextId(orders);
            orders.add(obj("id", id, "orderCode", code("DD", id), "releaseId", r.getIntValue("id"), "driverId", u.getIntValue("id"),
                    "status", "1", "orderTime", now()));
        });
        act("driverInfo/closeTheOrder/{}", "5", (b, u, a) -> orders.remove(driverOrder(u, a, "1")));
        act("driverInfo/uponConfirmed", "5", (b, u, a) -> driverOrder(u, text(b, "orderCode"), "2").putAll(obj("status", "3", "confirmTime", now())));
        on("driverInfo/driverOrders", "5", (b, u, a) -> page(orders, o -> o.getIntValue("driverId") == u.getIntValue("id")
                && status(o, b) && dates(o.getString("orderTime"), b) && like(release(o).getString("releaseCode"), b, "releaseCode")
                && like(o.getString("orderCode"), b, "orderCode"), this::orderView, b));

        on("releaseInfo/releaseUnits", "12", (b, u, a) -> obj("goodsUnitsList", labels(goodsUnits), "amountUnitsList", labels(amountUnits)));
        act("releaseInfo/add", "12", (b, u, a) -> {
            int id = nextId(releases);
            releases.add(fillRelease(obj("id", id, "ownerId", u.getIntValue("id"), "releaseCode", code("FB", id), "status", "1",
                    "createTime", now()), b, u));
        });
        act("releaseInfo/update", "12", (b, u, a) -> fillRelease(ownRelease(u, "id", text(b, "id"), "1"), b, u));
        act("releaseInfo/deleteByCode/{}", "12", (b, u, a) -> releases.remove(ownRelease(u, "releaseCode", a, "1")));
        act("releaseInfo/confirmTheRelease/{}", "12", (b, u, a) -> ownRelease(u, "id", a, "1").putAll(obj("status", "2", "releaseTime", now())));
        act("releaseInfo/numberAdd", "12", (b, u, a) -> {
            JSONObject r = ownRelease(u, "id", text(b, "id"), null);
            if ("0".equals(r.getString("status"))) throw new Fail("发布单已结束");
            r.put("number", fmt(r.getBigDecimal("number").add(num(b, "number", true))));
        });
        on("releaseInfo/list", "12", (b, u, a) -> page(releases, r -> r.getIntValue("ownerId") == u.getIntValue("id") && status(r, b),
                this::releaseView, b));
        on("releaseInfo/listCount", "12", (b, u, a) -> {
            int[] n = new int[3];
            for (JSONObject r : releases) {
                if (r.getIntValue("ownerId") == u.getIntValue("id")) n[r.getIntValue("status")]++;
            }
            return obj("releaseTotal", n[0] + n[1] + n[2], "notReleaseCount", n[1], "releaseCount", n[2], "overCount", n[0]);
        });

        on("escortData/list", "12", (b, u, a) -> {
            JSONArray list = new JSONArray();
            for (JSONObject e : escorts) {
                if (e.getIntValue("ownerId") == u.getIntValue("id") && text(b, "type").equals(e.getString("type"))) {
                    list.add(memberView(e));
                }
            }
            return obj("list", list);
        });
        act("escortData/add", "12", (b, u, a) -> escorts.add(fillEscort(obj("id", nextId(escorts), "ownerId", u.getIntValue("id"),
                "type", b.getIntValue("type")), b, u)));
        act("escortData/update", "12", (b, u, a) -> {
            JSONObject e = find(escorts, "id", text(b, "id"));
            if (e == null || e.getIntValue("ownerId") != u.getIntValue("id")) throw new Fail("人员不存在");
            fillEscort(e, b, u);
        });

        // type "0": the shipper's side (consignerIds), "1": the receiving clerk's (recipientIds)
        on("consignerData/releaseList", "34", (b, u, a) -> page(releases, r -> !"1".equals(r.getString("status"))
                && member(r, side(b) + "Ids", u) != null, this::releaseView, b));
        on("consignerData/consignerOrders", "34", (b, u, a) -> page(orders, o -> o.getString("status").equals(ship(b) ? "1" : "3")
                && member(release(o), side(b) + "Ids", u) != null && like(driverName(o), b, "driverName"), this::orderView, b));
        act("consignerData/confirmTheDelivery", "3", (b, u, a) -> {
            JSONObject o = sideOrder(u, b, "1", "consigner");
            if (surNumber(release(o)).signum() <= 0) throw new Fail("该发布单已无剩余数量");
            if (text(b, "files").isEmpty()) throw new Fail("请上传出库照片");
            weigh(o, b, u, "consigner").putAll(obj("status", "2", "deliveryTime", now()));
        });
        act("consignerData/recipientTheDelivery", "4", (b, u, a) -> {
            JSONObject o = sideOrder(u, b, "3", "recipient");
            weigh(o, b, u, "recipient").putAll(obj("status", "4", "goodsTime", now()));
            endIfReceived(release(o));
        });
        on("consignerData/outReleaseLists", "34", (b, u, a) -> page(orders, o -> o.getIntValue(side(b) + "UserId") == u.getIntValue("id")
                && o.getIntValue("status") >= (ship(b) ? 2 : 4) && dates(o.getString(ship(b) ? "deliveryTime" : "goodsTime"), b)
                && like(release(o).getString("releaseCode"), b, "releaseCode") && like(driverName(o), b, "driverName"), this::orderView, b));

        on("invertoryOrder/list", "12", (b, u, a) -> page(orders, o -> release(o).getIntValue("ownerId") == u.getIntValue("id")
                && status(o, b) && dates(o.getString("orderTime"), b) && like(release(o).getString("releaseCode"), b, "releaseCode")
                && like(driverName(o), b, "driverName") && like(o.getString("recipientName"), b, "recipientName"), this::orderView, b));
        on("invertoryOrder/selectByCode/{}", "12", (b, u, a) -> {
            JSONObject o = find(orders, "orderCode", a);
            if (o == null || release(o).getIntValue("ownerId") != u.getIntValue("id")) throw new Fail("订单不存在");
            return orderView(o);
        });

        on("accountInfo/amountOfAssets", "5", (b, u, a) -> obj("usAccountVO", assets(u, "3"), "loAccountVO", assets(u, "2")));
        // 结算在后台完成：收入一律未结算（overType 1），已结算（0）为空。type 0 美元(priceUnitId 3)，1 老挝币(2)
        on("accountInfo/accountDetails", "5", (b, u, a) -> page(earned(u, b.getIntValue("type") == 1 ? "2" : "3"),
                o -> !"0".equals(text(b, "overType")), o -> obj("releaseName", release(o).getString("releaseName"),
                        "releaseTime", o.getString("goodsTime"), "total", fmt(earning(o)), "countNum", o.getString("recipientNumber")), b));
    }

    private static boolean ship(JSONObject b) {
        return "0".equals(text(b, "type"));
    }

    private static String side(JSONObject b) {
        return ship(b) ? "consigner" : "recipient";
    }

    private String driverName(JSONObject order) {
        return user(order.getIntValue("driverId")).getString("name");
    }

    private static String code(String prefix, int id) {
        return prefix + now().substring(0, 10).replace("-", "") + String.format("%04d", id);
    }

    // ---------------------------------------------------------------- accounts

    private JSONObject login(JSONObject b) {
        JSONObject u = find(users, "username", text(b, "username"));
        if (u == null || !u.getString("password").equals(text(b, "password"))) throw new Fail("账号或密码错误");
        if (u.getBooleanValue("rejected")) { // 审核未通过的司机：返回 user_id 与驳回原因
            return obj("user_id", u.getString("id"), "remark", u.getString("remark"));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return obj("token", token, "roleId", u.getIntValue("role"), "userName", u.getString("name"),
                "phone", u.getString("phone"), "userId", u.getString("id"));
    }

    private static String password(JSONObject b, String key) {
        String p = text(b, key);
        if (p.length() < 6) throw new Fail("密码不能少于6位");
        return p;
    }

    private JSONObject driver(String id) {
        JSONObject d = find(users, "id", id);
        if (d == null || d.getIntValue("role") != 5) throw new Fail("司机不存在");
        return d;
    }

    private static JSONObject driverView(JSONObject d) {
        return copy(obj("id", d.getString("id"), "carId", d.getString("carId"), "userName", d.getString("username")), d, DRIVER_FIELDS);
    }

    private JSONObject user(int id) {
        return find(users, "id", String.valueOf(id));
    }

    // ---------------------------------------------------------------- escorts

    private JSONObject fillEscort(JSONObject e, JSONObject b, JSONObject u) {
        e.put("name", required(b, "name", "请输入姓名"));
        e.put("phone", required(b, "phone", "请输入电话"));
        e.put("userName", required(b, "userName", "请输入账号"));
        // 人员类型跟随所绑定账号的角色：发货人(3) 为 0，收货人(4) 为 1；无此账号时用表单的 type
        JSONObject account = find(users, "username", e.getString("userName"));
        if (account != null && (account.getIntValue("role") == 3 || account.getIntValue("role") == 4)) {
            e.put("type", account.getIntValue("role") - 3);
        }
        for (JSONObject other : escorts) {
            if (other != e && other.getIntValue("ownerId") == u.getIntValue("id") && other.getString("userName").equals(e.getString("userName"))
                    && other.getIntValue("type") == e.getIntValue("type")) throw new Fail("该账号已添加");
        }
        return e;
    }

    private static JSONObject memberView(JSONObject e) {
        return obj("id", e.getIntValue("id"), "type", e.getIntValue("type"), "name", e.getString("name"),
                "phone", e.getString("phone"), "userName", e.getString("userName"));
    }

    /** The escort on the release's side (consignerIds / recipientIds) bound to the user's account, or null. */
    private JSONObject member(JSONObject r, String side, JSONObject u) {
        for (Object id : r.getJSONArray(side)) {
            JSONObject e = find(escorts, "id", String.valueOf(id));
            if (e != null && u.getString("username").equals(e.getString("userName"))) return e;
        }
        return null;
    }

    // ---------------------------------------------------------------- releases

    private JSONObject fillRelease(JSONObject r, JSONObject b, JSONObject u) {
        r.put("releaseName", required(b, "releaseName", "请输入托运单名称"));
        for (String k : new String[]{"describe", "postAddress", "putAddress", "mileage"}) r.put(k, text(b, k));
        r.put("number", fmt(num(b, "number", true)));
        r.put("price", fmt(num(b, "price", true)));
        if (label(goodsUnits, text(b, "unitId")) == null) throw new Fail("货物单位不存在");
        if (label(amountUnits, text(b, "priceUnitId")) == null) throw new Fail("价格单位不存在");
        r.put("unitId", text(b, "unitId"));
        r.put("priceUnitId", b.getIntValue("priceUnitId"));
        for (String side : new String[]{"consignerIds", "recipientIds"}) {
            JSONArray ids = b.getJSONArray(side);
            if (ids == null || ids.isEmpty()) throw new Fail(side.startsWith("c") ? "请选择发货人" : "请选择收货人");
            for (Object id : ids) {
                JSONObject e = find(escorts, "id", String.valueOf(id));
                if (e == null || e.getIntValue("ownerId") != u.getIntValue("id")) throw new Fail("人员不存在: " + id);
            }
            r.put(side, ids);
        }
        return r;
    }

    /** The user's own release by key, optionally only in the given status. */
    private JSONObject ownRelease(JSONObject u, String key, String value, String status) {
        JSONObject r = find(releases, key, value);
        if (r == null || r.getIntValue("ownerId") != u.getIntValue("id")) throw new Fail("发布单不存在");
        if (status != null && !status.equals(r.getString("status"))) throw new Fail("只能操作未开始的发布单");
        return r;
    }

    private JSONObject release(JSONObject order) {
        return find(releases, "id", order.getString("releaseId"));
    }

    /** Quantity shipped out so far: the consigners' net weights of the release's orders from "2" on. */
    private BigDecimal outNumber(JSONObject r) {
        BigDecimal out = BigDecimal.ZERO;
        for (JSONObject o : orders) {
            if (o.getIntValue("releaseId") == r.getIntValue("id") && o.getIntValue("status") >= 2) out = out.add(o.getBigDecimal("consignerNumber"));
        }
        return out;
    }

    private BigDecimal surNumber(JSONObject r) {
        return r.getBigDecimal("number").subtract(outNumber(r)).max(BigDecimal.ZERO);
    }

    /** A release whose whole quantity was shipped and received ends ("0"); orders still waiting to load are closed. */
    private void endIfReceived(JSONObject r) {
        if (surNumber(r).signum() > 0) return;
        for (JSONObject o : orders) {
            if (o.getIntValue("releaseId") == r.getIntValue("id") && (o.getIntValue("status") == 2 || o.getIntValue("status") == 3)) return;
        }
        orders.removeIf(o -> o.getIntValue("releaseId") == r.getIntValue("id") && "1".equals(o.getString("status")));
        r.put("status", "0");
        r.put("overTime", now());
    }

    private JSONObject releaseView(JSONObject r) {
        JSONObject v = copy(obj("id", r.getString("id")), r, "releaseCode", "releaseName", "describe", "postAddress", "putAddress",
                "mileage", "unitId", "number", "price", "createTime", "releaseTime", "overTime");
        v.put("unitName", label(goodsUnits, r.getString("unitId")));
        v.put("priceUnitId", r.getIntValue("priceUnitId"));
        v.put("priceUnitName", label(amountUnits, r.getString("priceUnitId")));
        v.put("total", fmt(r.getBigDecimal("number").multiply(r.getBigDecimal("price"))));
        v.put("outNumber", dec(outNumber(r)));
        v.put("surNumber", dec(surNumber(r)));
        v.put("consignerList", members(r, "consignerIds"));
        v.put("recipientList", members(r, "recipientIds"));
        // 进行中：已接单、待提货（"1" "2"）；已完成：司机已提货（"3"）；已确认：收货方已签收（"4"）。
        // 已结束的发布单只显示一栏（标为已确认），即签收的订单。
        JSONArray ongoing = new JSONArray(), done = new JSONArray(), confirmed = new JSONArray();
        for (JSONObject o : orders) {
            if (o.getIntValue("releaseId") != r.getIntValue("id")) continue;
            int s = o.getIntValue("status");
            (s <= 2 ? ongoing : s == 3 ? done : confirmed).add(progressRow(o));
        }
        v.put("ongoingList", "0".equals(r.getString("status")) ? confirmed : ongoing);
        v.put("doneList", done);
        v.put("confirmedList", confirmed);
        return v;
    }

    private JSONArray members(JSONObject r, String side) {
        JSONArray list = new JSONArray();
        for (Object id : r.getJSONArray(side)) {
            JSONObject e = find(escorts, "id", String.valueOf(id));
            if (e != null) list.add(memberView(e));
        }
        return list;
    }

    private JSONObject progressRow(JSONObject o) {
        JSONObject d = user(o.getIntValue("driverId"));
        return obj("id", o.getString("id"), "userId", d.getString("id"), "name", d.getString("name"), "phone", d.getString("phone"),
                "license", d.getString("license"), "number", o.getString("consignerNumber") == null ? "0" : o.getString("consignerNumber"));
    }

    // ---------------------------------------------------------------- orders

    private JSONObject driverOrder(JSONObject u, String orderCode, String status) {
        JSONObject o = find(orders, "orderCode", orderCode);
        if (o == null || o.getIntValue("driverId") != u.getIntValue("id")) throw new Fail("订单不存在");
        if (!status.equals(o.getString("status"))) throw new Fail("订单状态已变更");
        return o;
    }

    /** The order named by the form, in the given status, whose release lists the user on the given side. */
    private JSONObject sideOrder(JSONObject u, JSONObject b, String status, String side) {
        JSONObject o = find(orders, "orderCode", text(b, "orderCode"));
        if (o == null || member(release(o), side + "Ids", u) == null) throw new Fail("订单不存在");
        if (!status.equals(o.getString("status"))) throw new Fail("订单状态已变更");
        return o;
    }

    /** Records one side's weights (empty vehicle, loaded, net), photos and person on the order. */
    private JSONObject weigh(JSONObject o, JSONObject b, JSONObject u, String side) {
        o.put(side + "EmptyNumber", fmt(num(b, "emptyNumber", false)));
        o.put(side + "TotalNumber", fmt(num(b, "totalNumber", false)));
        o.put(side + "Number", fmt(num(b, "number", true)));
        o.put(side + "Image", text(b, "files"));
        JSONObject e = member(release(o), side + "Ids", u);
        o.put(side + "UserId", u.getIntValue("id"));
        o.put(side + "Name", e.getString("name"));
        o.put(side + "Phone", e.getString("phone"));
        return o;
    }

    private JSONObject orderView(JSONObject o) {
        JSONObject r = release(o), d = user(o.getIntValue("driverId"));
        String unit = label(goodsUnits, r.getString("unitId")), currency = r.getString("priceUnitId"), mileage = r.getString("mileage");
        String total = fmt(r.getBigDecimal("number").multiply(r.getBigDecimal("price")));
        // 订单金额：签收后按收货净重，出库后按发货净重
        String carried = o.getString("4".equals(o.getString("status")) ? "recipientNumber" : "consignerNumber");
        JSONObject v = obj("orderCode", o.getString("orderCode"), "mileage", mileage, "mieage", mileage, "consignerUnitStr", unit,
                "recipientUnitStr", unit, "priceUnitId", r.getIntValue("priceUnitId"), "priceUnitStr", label(amountUnits, currency),
                "priceStr", find(amountUnits, "value", currency).getString("sign"), "total", total, "releaseTotal", total,
                "orderTotal", fmt(r.getBigDecimal("price").multiply(carried == null ? BigDecimal.ZERO : new BigDecimal(carried))),
                "driverName", d.getString("name"), "driverPhone", d.getString("phone"), "dname", d.getString("name"),
                "phone", d.getString("phone"), "license", d.getString("license"), "specification", d.getString("specification"),
                "specificationStr", specificationUnit, "consignerList", members(r, "consignerIds"), "recipientList", members(r, "recipientIds"));
        copy(v, o, ORDER_FIELDS);
        return copy(v, r, "releaseCode", "releaseName", "describe", "postAddress", "putAddress", "price", "number");
    }

    // ---------------------------------------------------------------- earnings

    /** The driver's received orders ("4") on releases priced in the given currency (priceUnitId). */
    private List<JSONObject> earned(JSONObject u, String currency) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : orders) {
            if (o.getIntValue("driverId") == u.getIntValue("id") && "4".equals(o.getString("status"))
                    && currency.equals(release(o).getString("priceUnitId"))) list.add(o);
        }
        return list;
    }

    private BigDecimal earning(JSONObject o) {
        return release(o).getBigDecimal("price").multiply(o.getBigDecimal("recipientNumber"));
    }

    private JSONObject assets(JSONObject u, String currency) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject o : earned(u, currency)) sum = sum.add(earning(o));
        return obj("total", fmt(sum), "overTotal", "0", "notOverTotal", fmt(sum));
    }

    // ---------------------------------------------------------------- helpers

    static JSONObject obj(Object... keysAndValues) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    /** Copies the keys from a record into a reply, an absent value as "". */
    private static JSONObject copy(JSONObject to, JSONObject from, String... keys) {
        for (String k : keys) to.put(k, from.getString(k) == null ? "" : from.getString(k));
        return to;
    }

    private static JSONObject find(List<?> list, String key, String value) {
        for (Object o : list) {
            JSONObject j = (JSONObject) o;
            if (value != null && value.equals(j.getString(key))) return j;
        }
        return null;
    }

    private static int nextId(List<JSONObject> list) {
        int max = 0;
        for (JSONObject o : list) max = Math.max(max, o.getIntValue("id"));
        return max + 1;
    }

    private static List<JSONObject> newest(List<JSONObject> list) {
        List<JSONObject> copy = new ArrayList<>(list);
        copy.sort((x, y) -> y.getIntValue("id") - x.getIntValue("id"));
        return copy;
    }

    private static String label(JSONArray units, String value) {
        JSONObject u = find(units, "value", value);
        return u == null ? null : u.getString("label");
    }

    private static JSONArray labels(JSONArray units) {
        JSONArray list = new JSONArray();
        for (Object o : units) list.add(copy(new JSONObject(), (JSONObject) o, "label", "value"));
        return list;
    }

    static String text(JSONObject b, String key) {
        String s = b.getString(key);
        return s == null ? "" : s.trim();
    }

    private static String required(JSONObject b, String key, String msg) {
        if (text(b, key).isEmpty()) throw new Fail(msg);
        return text(b, key);
    }

    private static BigDecimal num(JSONObject b, String key, boolean positive) {
        BigDecimal d;
        try {
            d = new BigDecimal(text(b, key));
        } catch (NumberFormatException e) {
            throw new Fail(key + " 不是数字");
        }
        if (d.signum() < 0 || positive && d.signum() == 0) throw new Fail(key + " 须大于0");
        return d;
    }

    private static String fmt(BigDecimal d) {
        return d.stripTrailingZeros().toPlainString();
    }

    /** A JSON number without exponent or trailing zeros (3, 2.5). */
    private static BigDecimal dec(BigDecimal d) {
        return new BigDecimal(fmt(d));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The form's status filter (empty: any). */
    private static boolean status(JSONObject row, JSONObject b) {
        return text(b, "status").isEmpty() || text(b, "status").equals(row.getString("status"));
    }

    /** The form's text filter on key: contained, ignoring case (empty: any). */
    private static boolean like(String value, JSONObject b, String key) {
        String f = text(b, key).toLowerCase();
        return f.isEmpty() || value != null && value.toLowerCase().contains(f);
    }

    /** The form's startTime/endTime (yyyy-MM-dd, both days included) against a time. */
    private static boolean dates(String time, JSONObject b) {
        String start = text(b, "startTime"), end = text(b, "endTime");
        if (start.isEmpty() && end.isEmpty()) return true;
        if (time == null || time.length() < 10) return false;
        String day = time.substring(0, 10);
        return (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0);
    }

    /** The rows of list that keep passes, newest first, as the app's page: current, size -> currPage, totalPage, list. */
    private static JSONObject page(List<JSONObject> list, Predicate<JSONObject> keep, Function<JSONObject, JSONObject> view, JSONObject b) {
        List<Object> rows = new ArrayList<>();
        for (JSONObject o : newest(list)) if (keep.test(o)) rows.add(view.apply(o));
        int size = Math.max(1, intOr(text(b, "size"), 10)), current = Math.max(1, intOr(text(b, "current"), 1));
        int from = Math.min(rows.size(), (current - 1) * size), to = Math.min(rows.size(), current * size);
        return obj("currPage", current, "totalPage", (rows.size() + size - 1) / size,
                "list", new JSONArray(new ArrayList<>(rows.subList(from, to))));
    }

    private static int intOr(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
