/*
 * Stand-in for the shop's backend: its in-memory state, seeded from seed.json, and the helpers the
 * handlers share (look-ups, paging, dates, the member view, money records, notices, team expiry).
 */
package com.garvetor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** 商城后台替身的内存数据 */
final class Store {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** 只在内部使用、不回给客户端的字段 */
    static final String[] INTERNAL = {"memberid", "companyid", "refund", "dealinfo", "addrid", "mycouponid"};

    final JsonObject db;
    private int seq = 1000;

    Store(String seed) {
        db = JsonParser.parseString(seed).getAsJsonObject();
        resolveDates(db);
    }

    // ---------- JSON helpers ----------

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String s(JsonObject o, String key, String dflt) {
        String v = s(o, key);
        return v == null ? dflt : v;
    }

    static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    static long l(JsonObject o, String key) {
        return Math.round(d(o, key));
    }

    static double d(JsonObject o, String key) {
        String v = s(o, key);
        if (empty(v)) {
            return 0;
        }
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** obj("a", 1, "b", "x", ...) */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) {
                a.add(json(x));
            }
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (src.has(k)) {
                o.add(k, src.get(k).deepCopy());
            }
        }
        return o;
    }

    /** 去掉内部字段后的副本 */
    static JsonObject view(JsonObject src) {
        JsonObject o = src.deepCopy();
        for (String k : INTERNAL) {
            o.remove(k);
        }
        return o;
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    /** 分页答复：{key: 本页, totalCount} */
    static JsonObject page(List<JsonObject> rows, ShopServer.Req r, String key) {
        int from = Math.min(rows.size(), (r.page - 1) * r.rows);
        int to = Math.min(rows.size(), from + r.rows);
        return obj(key, new ArrayList<>(rows.subList(from, to)), "totalCount", rows.size());
    }

    static ShopServer.ApiError fail(String code, String message) {
        return new ShopServer.ApiError(code, message);
    }

    /** 分 → 元的文字，如 3550 → "35.5" */
    static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).stripTrailingZeros().toPlainString();
    }

    // ---------- dates ----------

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String inHours(double hours) {
        return LocalDateTime.now().plusSeconds(Math.round(hours * 3600)).format(TIME);
    }

    static boolean past(String time) {
        return !empty(time) && LocalDateTime.parse(time, TIME).isBefore(LocalDateTime.now());
    }

    static boolean withinDays(String time, int days) {
        return !empty(time) && LocalDateTime.parse(time, TIME).isAfter(LocalDateTime.now().minusDays(days));
    }

    /** 种子里的 "字段@days" / "字段@hours" 换成相对现在的时间 */
    private static void resolveDates(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                resolveDates(x);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> en : new ArrayList<>(o.entrySet())) {
                String k = en.getKey();
                if (k.endsWith("@days") || k.endsWith("@hours")) {
                    double n = en.getValue().getAsDouble();
                    o.remove(k);
                    o.addProperty(k.substring(0, k.indexOf('@')), inHours(k.endsWith("@days") ? n * 24 : n));
                } else {
                    resolveDates(en.getValue());
                }
            }
        }
    }

    // ---------- collections ----------

    JsonArray arr(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    List<JsonObject> list(String name) {
        return objects(arr(name));
    }

    List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** 同上，按 createdate 从新到旧 */
    List<JsonObject> newest(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = where(name, test);
        Collections.reverse(out);
        out.sort((a, b) -> s(b, "createdate", "").compareTo(s(a, "createdate", "")));
        return out;
    }

    JsonObject find(String name, String id) {
        if (id == null) {
            return null;
        }
        for (JsonObject o : list(name)) {
            if (id.equals(s(o, "id"))) {
                return o;
            }
        }
        return null;
    }

    /** 该会员名下的一条记录 */
    JsonObject mine(String name, String id, ShopServer.Req r) {
        JsonObject o = find(name, id);
        return o != null && r.memberId().equals(s(o, "memberid")) ? o : null;
    }

    JsonObject add(String name, JsonObject o) {
        arr(name).add(o);
        return o;
    }

    void remove(String name, Predicate<JsonObject> test) {
        JsonArray a = arr(name);
        for (int i = a.size() - 1; i >= 0; i--) {
            if (test.test(a.get(i).getAsJsonObject())) {
                a.remove(i);
            }
        }
    }

    String newId(String prefix) {
        return prefix + (++seq);
    }

    static boolean is(JsonObject o, String key, String value) {
        return value.equals(s(o, key));
    }

    static boolean owned(JsonObject o, ShopServer.Req r) {
        return r.member != null && is(o, "memberid", s(r.member, "id"));
    }

    // ---------- shop look-ups ----------

    /** 请求所选公司；未选或不认识时用第一个 */
    JsonObject company(String id) {
        JsonObject c = find("companies", id);
        return c != null ? c : list("companies").get(0);
    }

    JsonObject goods(String id) {
        return find("goods", id);
    }

    JsonObject category(String id) {
        return find("categories", id);
    }

    /** 从未付过款的会员是新用户 */
    boolean isNewMember(String memberId) {
        return where("orders", o -> is(o, "memberid", memberId) && !empty(s(o, "paydate"))).isEmpty();
    }

    JsonObject coupon(JsonObject mine) {
        return find("coupons", s(mine, "couponid"));
    }

    static boolean expired(JsonObject coupon) {
        return past(s(coupon, "enddate"));
    }

    boolean usable(JsonObject mine) {
        JsonObject c = coupon(mine);
        return is(mine, "isuse", "0") && !expired(c) && (empty(s(c, "startdate")) || past(s(c, "startdate")));
    }

    /** 会员（登录答复与 user/info 的 data） */
    JsonObject user(JsonObject m, JsonObject company) {
        String id = s(m, "id");
        JsonObject u = pick(m, "phone", "username", "image", "isrec", "balance", "integral");
        u.addProperty("memberId", id);
        u.addProperty("paypass", empty(s(m, "paypass")) ? "" : "******");
        u.addProperty("recNum", where("members", x -> is(x, "recid", id)).size());
        u.addProperty("couponNum", where("myCoupons", x -> is(x, "memberid", id) && usable(x)).size());
        int[] byStatus = new int[8];
        for (JsonObject o : where("orders", x -> is(x, "memberid", id))) {
            byStatus[(int) l(o, "status")]++;
        }
        u.addProperty("dfkNum", byStatus[0]);
        u.addProperty("dqhNum", byStatus[2]);
        u.addProperty("pszNum", byStatus[3]);
        u.addProperty("ysdNum", byStatus[4]);
        long cart = 0;
        for (JsonObject c : cart(id, company)) {
            cart += l(c, "num");
        }
        u.addProperty("shopcartNum", cart);
        u.addProperty("noticeSysNum", unread(id, "0"));
        u.addProperty("noticeOrderNum", unread(id, "1"));
        return u;
    }

    private int unread(String memberId, String type) {
        return where("notices", n -> is(n, "memberid", memberId) && is(n, "type", type) && is(n, "status", "0")).size();
    }

    /** 会员在该公司的购物车行 */
    List<JsonObject> cart(String memberId, JsonObject company) {
        return where("cart", c -> is(c, "memberid", memberId)
                && is(goods(s(c, "goodsid")), "companyid", s(company, "id")));
    }

    // ---------- records ----------

    /** 余额(objtype 0)、积分(1)、推广收益(2)流水；type "0" 支出 "1" 收入 */
    void money(String memberId, String objtype, String type, String info, long num, long balance) {
        add("moneyRecords", obj("id", newId("mo"), "memberid", memberId, "objtype", objtype, "type", type,
                "info", info, "num", num, "balance", balance, "createdate", now()));
    }

    /** 通知：type "0" 系统 "1" 订单 */
    void notice(String memberId, String type, String title, String objid, String content) {
        add("notices", obj("id", newId("nt"), "memberid", memberId, "type", type, "status", "0", "title", title,
                "objid", objid, "content", content, "createdate", now()));
    }

    void deal(JsonObject order, String info) {
        order.getAsJsonArray("dealinfo").add(obj("createdate", now(), "info", info));
    }

    /** 到期未成团的拼团：失败，已付的订单退回余额 */
    void sweepTeams() {
        for (JsonObject t : where("teams", t -> is(t, "status", "0") && past(s(t, "validTime")))) {
            t.addProperty("status", "2");
            for (JsonObject o : where("orders", o -> is(o, "teamorderid", s(t, "id")) && l(o, "status") != 7)) {
                o.addProperty("teamStatus", "2");
                String memberId = s(o, "memberid");
                if (l(o, "status") != 0) {
                    JsonObject m = find("members", memberId);
                    long balance = l(m, "balance") + l(o, "money");
                    m.addProperty("balance", balance);
                    money(memberId, "0", "1", "拼团失败退款", l(o, "money"), balance);
                    notice(memberId, "1", "拼团失败", s(o, "id"), "拼团未成功，已退款到余额");
                }
                o.addProperty("status", 7);
                deal(o, "拼团失败");
            }
        }
    }
}
