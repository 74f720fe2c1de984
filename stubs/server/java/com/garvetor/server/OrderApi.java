/*
 * Stand-in for the shop's backend: orders and their states, payment by balance (WeChat and Alipay
 * only hand out parameters), recharge, team buys, pickup list and rider comments.
 */
package com.garvetor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static com.garvetor.server.Store.*;

/** 订单、支付、充值、拼团接口 */
final class OrderApi {

    private static final Random RANDOM = new Random();

    private OrderApi() {
    }

    static void register(ShopServer s) {
        Store db = s.db;

        s.route("orders/appOrdersAdd", true, r -> {
            JsonObject m = r.member();
            List<String> ids = strings(r.param, "goodsList");
            List<JsonObject> rows = db.where("cart", c -> owned(c, r) && ids.contains(s(c, "id")));
            if (rows.isEmpty()) {
                throw fail("4001", "请选择要购买的商品");
            }
            JsonObject o = newOrder(s, r, 0, "1".equals(r.p("sendType")) ? "1" : "0", r.p("addrId"));
            JsonArray lines = o.getAsJsonArray("ordersDetailList");
            long total = 0;
            for (JsonObject c : rows) {
                JsonObject v = ShopApi.row(db, c);
                if (is(v, "isFailure", "1")) {
                    throw fail("4002", "商品已失效：" + s(v, "name"));
                }
                if (l(v, "num") > l(v, "stock")) {
                    throw fail("3003", "库存不足：" + s(v, "name"));
                }
                long price = Math.round(d(v, "showPrice") * 100);
                lines.add(obj("goodsid", s(v, "goodsid"), "newinid", s(c, "newinid"), "imgurl", s(v, "imgurl"),
                        "name", s(v, "name"), "price", price, "oldPrice", l(db.goods(s(v, "goodsid")), "price"),
                        "mainUnit", s(v, "mainUnit"), "num", l(v, "num")));
                total += price * l(v, "num");
            }
            JsonObject coupon = null;
            if (!empty(r.p("couponId"))) {
                coupon = db.mine("myCoupons", r.p("couponId"), r);
                if (coupon == null || !db.usable(coupon)) {
                    throw fail("4005", "优惠券不可用");
                }
            }
            long integral = l(r.param, "integral");
            if (integral > l(m, "integral")) {
                throw fail("4006", "积分不足");
            }
            for (JsonElement e : lines) {
                stock(db, e.getAsJsonObject(), -1);
            }
            db.remove("cart", c -> owned(c, r) && ids.contains(s(c, "id")));
            if (coupon != null) {
                coupon.addProperty("isuse", "1");
                o.addProperty("mycouponid", s(coupon, "id"));
            }
            if (integral > 0) {
                m.addProperty("integral", l(m, "integral") - integral);
                db.money(r.memberId(), "1", "0", "订单抵扣", integral, l(m, "integral"));
            }
            o.addProperty("totalPrice", total);
            o.addProperty("manjian", l(r.param, "manjianMoney"));
            o.addProperty("couponprice", l(r.param, "couponMoney"));
            o.addProperty("integral", integral);
            o.addProperty("jiajifee", "1".equals(r.p("isJiaji")) ? l(r.param, "jiajiFee") : 0);
            o.addProperty("kdfee", l(r.param, "kdFee"));
            o.addProperty("money", Math.max(0, l(r.param, "money")));
            o.addProperty("info", s(r.param, "info", ""));
            o.addProperty("wishsendtime", s(r.param, "wishSendTime", ""));
            o.addProperty("takestarttime", s(r.param, "takestarttime", ""));
            submit(db, o);
            if (l(o, "money") == 0) {
                paid(db, o, "0");
            }
            return obj("orderid", s(o, "id"));
        });

        s.route("user/teamOrderAdd", true, r -> {
            JsonObject team;
            JsonObject tg;
            if ("1".equals(r.p("type"))) {
                tg = db.find("teamGoods", r.p("teamGoodsid"));
                if (tg == null || past(s(tg, "endtime"))) {
                    throw fail("4014", "拼团活动已结束");
                }
                team = null;
            } else {
                team = db.find("teams", r.p("teamOrderid"));
                tg = team == null ? null : db.find("teamGoods", s(team, "teamGoodsid"));
                if (tg == null || !open(team, tg)) {
                    throw fail("4010", "该拼团已结束");
                }
                if (is(team, "leaderid", r.memberId())) {
                    throw fail("4016", "不可参与自己的拼团哦~");
                }
                if (strings(team, "members").contains(r.memberId())) {
                    throw fail("4015", "您已参与该拼团");
                }
            }
            JsonObject o = newOrder(s, r, 1, "1", r.p("addrid"));
            if (team == null) {
                team = db.add("teams", obj("id", db.newId("t"), "teamGoodsid", s(tg, "id"), "leaderid", r.memberId(),
                        "members", new JsonArray(), "status", "0", "validTime", inHours(d(tg, "validHours"))));
            }
            JsonObject g = db.goods(s(tg, "goodsid"));
            o.getAsJsonArray("ordersDetailList").add(obj("goodsid", s(g, "id"), "newinid", "", "imgurl", s(g, "imgurl"),
                    "name", s(g, "name"), "price", l(tg, "price"), "oldPrice", l(tg, "salePrice"),
                    "mainUnit", s(g, "mainUnit"), "num", 1));
            o.addProperty("totalPrice", l(tg, "price"));
            o.addProperty("money", l(tg, "price"));
            o.addProperty("teamorderid", s(team, "id"));
            submit(db, o);
            return obj("orderid", s(o, "id"));
        });

        s.route("orders/list", true, r -> {
            String status = r.p("status");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : db.newest("orders", o -> owned(o, r)
                    && (empty(status) || String.valueOf(l(o, "status")).equals(status)))) {
                rows.add(view(o));
            }
            return page(rows, r, "data");
        });

        s.route("orders/detail", true, r -> {
            JsonObject o = order(db, r, r.p("recordId"));
            return obj("data", view(o), "ordersDealinfoList", o.getAsJsonArray("dealinfo").deepCopy());
        });

        s.route("orders/update", true, r -> {
            JsonObject o = order(db, r, r.p("recordId"));
            long status = l(o, "status");
            boolean arrived = status == 4 || status == 3 && is(o, "riderStatus", "2");
            switch (s(r.param, "status", "")) {
                case "0":
                    if (status != 0) {
                        throw changed();
                    }
                    cancel(db, o);
                    return null;
                case "1":
                    if (status != 1 || l(o, "type") != 0) {
                        throw changed();
                    }
                    o.addProperty("status", 2);
                    db.deal(o, "订单已确认");
                    return null;
                case "2":
                    if (!arrived) {
                        throw changed();
                    }
                    List<String> imgs = new ArrayList<>();
                    for (String img : s(r.param, "imgs", "").split(",")) {
                        if (!img.trim().isEmpty()) {
                            imgs.add(img.trim());
                        }
                    }
                    o.add("refund", obj("status", "0", "createdate", now(), "checkdate", "", "backinfo", r.p("backinfo"),
                            "info", r.p("info"), "imgList", imgs, "money", l(r.param, "money")));
                    o.addProperty("status", 5);
                    db.deal(o, "已申请退款");
                    return null;
                case "3":
                    if (!arrived) {
                        throw changed();
                    }
                    o.addProperty("status", 6);
                    o.addProperty("riderStatus", "2");
                    db.deal(o, "已确认收货");
                    return null;
                case "4":
                    JsonObject refund = o.getAsJsonObject("refund");
                    if (refund == null) {
                        throw fail("4011", "暂无退款记录");
                    }
                    JsonObject data = pick(refund, "status", "checkdate", "createdate", "backinfo", "info", "imgList");
                    data.add("ordersDetailDOS", o.getAsJsonArray("ordersDetailList").deepCopy());
                    data.addProperty("money", refund.has("money") ? l(refund, "money") : l(o, "money"));
                    data.addProperty("orderid", s(o, "id"));
                    return obj("data", data);
                default:
                    throw fail("4012", "不支持的操作");
            }
        });

        s.route("orders/ordersPay", true, r -> {
            JsonObject o = order(db, r, r.p("orderid"));
            JsonObject m = r.member();
            if (l(o, "status") != 0) {
                throw changed();
            }
            if (empty(s(m, "paypass"))) {
                throw fail("2005", "请先设置支付密码");
            }
            if (!s(m, "paypass").equals(r.p("paypass"))) {
                throw fail("2006", "支付密码错误");
            }
            if (l(m, "balance") < l(o, "money")) {
                throw fail("2007", "账户余额不足，请切换支付方式");
            }
            if (l(o, "type") == 1) {
                JsonObject team = db.find("teams", s(o, "teamorderid"));
                if (!open(team, db.find("teamGoods", s(team, "teamGoodsid")))) {
                    throw fail("4010", "该拼团已结束");
                }
            }
            m.addProperty("balance", l(m, "balance") - l(o, "money"));
            db.money(r.memberId(), "0", "0", "订单支付", l(o, "money"), l(m, "balance"));
            paid(db, o, "0");
            return null;
        });

        s.route("orders/orderParam", true, r -> {
            JsonObject o = payable(db, r);
            // This Alipay order string has a fixed app id and no sign or sign_type fields. The
            // Alipay SDK expects the order string from a real backend to be signed with the
            // merchant key.
            return obj("payparam", "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + s(o, "id")
                    + "&total_amount=" + yuan(l(o, "money")));
        });

        s.route("orders/appwxorderadd", true, r -> {
            JsonObject o = payable(db, r);
            String nonce = Long.toHexString(RANDOM.nextLong());
            // Every value here is made up locally. With WeChat Pay, the prepayid comes from
            // WeChat's order service, and sign is computed over these fields with the merchant
            // key, so here the WeChat SDK receives values WeChat never issued.
            return obj("param", obj("appid", "wx-standin-appid", "partnerid", "1900000109", "prepayid", "wx" + s(o, "id"),
                    "noncestr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "package", "Sign=WXPay", "packageStr", "Sign=WXPay", "sign", "STANDIN" + nonce.toUpperCase()));
        });

        s.route("user/recharge", true, r -> {
            long money = Math.round(r.pd("money") * 100);
            if (money <= 0) {
                throw fail("4009", "请输入正确的充值金额");
            }
            String id = "CZ" + stamp() + db.newId("");
            db.add("charges", obj("id", id, "memberid", r.memberId(), "money", money, "status", "0", "createdate", now()));
            return obj("chargeId", id);
        });

        s.route("team_goods_list", false, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject tg : db.where("teamGoods", t -> is(t, "companyid", s(r.company, "id")) && !past(s(t, "endtime")))) {
                JsonObject g = db.goods(s(tg, "goodsid"));
                int offered = 0;
                for (JsonObject t : openTeams(db, tg)) {
                    offered += strings(t, "members").size();
                }
                rows.add(obj("recordId", s(tg, "id"), "imgurl", s(g, "imgurl"), "name", s(g, "name"), "num", l(tg, "num"),
                        "price", l(tg, "price"), "salePrice", l(tg, "salePrice"), "mainUnit", s(g, "mainUnit"),
                        "offeredNum", offered, "endtime", s(tg, "endtime")));
            }
            return page(rows, r, "data");
        });

        s.route("team_goods_detail", false, r -> {
            JsonObject tg = db.find("teamGoods", r.p("recordId"));
            if (tg == null) {
                throw fail("4014", "拼团商品不存在");
            }
            JsonObject g = db.goods(s(tg, "goodsid"));
            List<JsonObject> teams = new ArrayList<>();
            for (JsonObject t : openTeams(db, tg)) {
                JsonObject leader = db.find("members", s(t, "leaderid"));
                teams.add(obj("id", s(t, "id"), "image", s(leader, "image"), "username", s(leader, "username"),
                        "num", strings(t, "members").size(), "endnum", l(tg, "num"), "validTime", s(t, "validTime"),
                        "isCantuan", joined(t, r) ? 1 : 0));
            }
            List<JsonObject> files = new ArrayList<>();
            for (String url : strings(g, "fileList")) {
                files.add(obj("fileurl", url));
            }
            return obj("data", obj("id", s(tg, "id"), "goodsid", s(g, "id"), "name", s(g, "name"), "imgurl", s(g, "imgurl"),
                    "num", l(tg, "num"), "price", l(tg, "price"), "salePrice", l(tg, "salePrice"),
                    "mainUnit", s(g, "mainUnit"), "goodsInfo", s(tg, "goodsInfo")),
                    "teamOrderList", teams, "fileList", files);
        });

        s.route("teamOrder_detail", false, r -> {
            JsonObject t = db.find("teams", r.p("recordId"));
            JsonObject byOrder = db.find("orders", r.p("recordId"));
            if (t == null && byOrder != null) {
                t = db.find("teams", s(byOrder, "teamorderid"));
            }
            if (t == null) {
                throw fail("4014", "拼团不存在");
            }
            JsonObject tg = db.find("teamGoods", s(t, "teamGoodsid"));
            JsonObject g = db.goods(s(tg, "goodsid"));
            List<JsonObject> users = new ArrayList<>();
            for (String id : strings(t, "members")) {
                users.add(obj("image", s(db.find("members", id), "image"), "isleader", is(t, "leaderid", id) ? "1" : "0"));
            }
            return obj("record", obj("id", s(t, "id"), "imgurl", s(g, "imgurl"), "name", s(g, "name"),
                    "price", l(tg, "price"), "salePrice", l(tg, "salePrice"), "mainUnit", s(g, "mainUnit"),
                    "leaderid", s(t, "leaderid"), "validTime", s(t, "validTime"), "endnum", l(tg, "num"),
                    "isCantuan", joined(t, r) ? 1 : 0), "userList", users);
        });

        s.route("orders/pickGoodsList", true, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : db.newest("orders", o -> owned(o, r) && is(o, "sendtype", "0") && l(o, "status") == 2)) {
                JsonObject v = pick(o, "id", "takestarttime", "ordertime", "pickcode", "qrcode", "username", "phone",
                        "wareHouseAddr");
                long num = 0;
                for (JsonObject line : objects(o.getAsJsonArray("ordersDetailList"))) {
                    num += l(line, "num");
                }
                v.addProperty("yctNum", num);
                v.addProperty("endNum", 0);
                rows.add(v);
            }
            return obj("data", rows);
        });

        s.route("rider/saveComment", true, r -> {
            JsonObject o = order(db, r, r.p("ordersid"));
            boolean done = l(o, "status") == 6 || l(o, "type") == 1 && is(o, "teamStatus", "1");
            if (!done || !is(o, "riderCommentStatus", "0")) {
                throw fail("4013", "该订单不能评价");
            }
            JsonObject rider = o.has("ridersDO") && o.get("ridersDO").isJsonObject() ? o.getAsJsonObject("ridersDO") : null;
            db.add("comments", obj("id", db.newId("cm"), "memberid", r.memberId(), "ordersid", s(o, "id"),
                    "riderName", rider == null ? "配送员" : s(rider, "truename"), "sendscore", l(r.param, "sendscore"),
                    "serverscore", l(r.param, "serverscore"), "content", r.p("content"), "createdate", now()));
            o.addProperty("riderCommentStatus", "1");
            return null;
        });

        s.route("rider/commentList", true, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : db.newest("comments", c -> owned(c, r))) {
                rows.add(pick(c, "ordersid", "createdate", "riderName", "sendscore", "serverscore", "content"));
            }
            return page(rows, r, "data");
        });
    }

    private static String stamp() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
    }

    private static ShopServer.ApiError changed() {
        return fail("4007", "订单状态已变更，请刷新");
    }

    private static JsonObject order(Store db, ShopServer.Req r, String id) {
        JsonObject o = db.mine("orders", id, r);
        if (o == null) {
            throw fail("4008", "订单不存在");
        }
        return o;
    }

    /** 待付款的订单或充值单 */
    private static JsonObject payable(Store db, ShopServer.Req r) {
        JsonObject o = db.mine("orders", r.p("orderid"), r);
        if (o == null) {
            o = db.mine("charges", r.p("orderid"), r);
        }
        if (o == null) {
            throw fail("4008", "订单不存在");
        }
        if (l(o, "status") != 0) {
            throw changed();
        }
        return o;
    }

    /** 一张待付款的新订单：配送地址或自提点 */
    private static JsonObject newOrder(ShopServer s, ShopServer.Req r, int type, String sendtype, String addrId) {
        Store db = s.db;
        String now = now();
        JsonObject o = obj("id", stamp() + db.newId(""), "memberid", r.memberId(), "companyid", s(r.company, "id"),
                "type", type, "sendtype", sendtype, "status", 0, "riderStatus", "0", "riderCommentStatus", "0",
                "teamStatus", type == 1 ? "0" : null, "teamorderid", "", "ordersDetailList", new JsonArray(),
                "totalPrice", 0, "manjian", 0, "couponprice", 0, "integral", 0, "jiajifee", 0, "kdfee", 0, "money", 0,
                "createdate", now, "ordertime", now, "info", "", "paytype", "", "payorderid", "", "paydate", "",
                "wishsendtime", "", "takestarttime", "", "username", "", "phone", "", "wareHouseAddr", "",
                "linkname", "", "linkphone", "", "addr", "", "addrid", addrId, "pickcode", "", "qrcode", "",
                "dealinfo", new JsonArray());
        if ("0".equals(sendtype)) {
            JsonObject w = db.find("warehouses", addrId);
            if (w == null) {
                throw fail("4004", "请选择取货地址");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            o.addProperty("username", s(w, "username"));
            o.addProperty("phone", s(w, "phone"));
            o.addProperty("wareHouseAddr", s(w, "addr"));
            o.addProperty("pickcode", code);
            o.addProperty("qrcode", s.baseUrl() + "/oss/qr/" + code + ".png");
        } else {
            JsonObject a = db.mine("addresses", addrId, r);
            if (a == null) {
                throw fail("4003", "请选择收货地址");
            }
            o.addProperty("linkname", s(a, "linkname"));
            o.addProperty("linkphone", s(a, "linkphone"));
            o.addProperty("addr", s(a, "areaname", "") + s(a, "addr", ""));
        }
        return o;
    }

    private static void submit(Store db, JsonObject o) {
        db.add("orders", o);
        db.deal(o, "订单已提交");
        db.notice(s(o, "memberid"), "1", "订单已提交", s(o, "id"), "您的订单" + s(o, "id") + "已提交");
    }

    /** 付款完成：积分奖励；拼团订单入团，满员即成团 */
    static void paid(Store db, JsonObject o, String paytype) {
        String memberId = s(o, "memberid");
        o.addProperty("paytype", paytype);
        o.addProperty("payorderid", "P" + s(o, "id"));
        o.addProperty("paydate", now());
        o.addProperty("status", 1);
        db.deal(o, "订单已支付");
        JsonObject m = db.find("members", memberId);
        long points = 0;
        for (JsonObject line : objects(o.getAsJsonArray("ordersDetailList"))) {
            points += l(db.goods(s(line, "goodsid")), "integral") * l(line, "num");
        }
        if (points > 0) {
            m.addProperty("integral", l(m, "integral") + points);
            db.money(memberId, "1", "1", "购物奖励", points, l(m, "integral"));
        }
        db.notice(memberId, "1", "订单支付成功", s(o, "id"), "您的订单" + s(o, "id") + "已支付成功");
        if (l(o, "type") != 1) {
            return;
        }
        JsonObject team = db.find("teams", s(o, "teamorderid"));
        JsonObject tg = db.find("teamGoods", s(team, "teamGoodsid"));
        JsonArray members = team.getAsJsonArray("members");
        if (members.size() == 0) {
            team.addProperty("validTime", inHours(d(tg, "validHours")));
        }
        members.add(memberId);
        if (members.size() >= l(tg, "num")) {
            team.addProperty("status", "1");
            for (JsonObject x : db.where("orders", x -> is(x, "teamorderid", s(team, "id")) && l(x, "status") == 1)) {
                x.addProperty("teamStatus", "1");
                x.addProperty("status", 2);
                db.deal(x, "拼团成功");
                db.notice(s(x, "memberid"), "1", "拼团成功", s(x, "id"), "您参与的拼团已成功，我们将尽快为您配送");
            }
        }
    }

    /** 取消待付款订单：退回库存、优惠券与积分 */
    private static void cancel(Store db, JsonObject o) {
        o.addProperty("status", 7);
        if (l(o, "type") == 0) {
            for (JsonObject line : objects(o.getAsJsonArray("ordersDetailList"))) {
                stock(db, line, 1);
            }
        }
        JsonObject team = db.find("teams", s(o, "teamorderid"));
        if (team != null && strings(team, "members").isEmpty()) {
            team.addProperty("status", "2");
        }
        JsonObject coupon = db.find("myCoupons", s(o, "mycouponid"));
        if (coupon != null) {
            coupon.addProperty("isuse", "0");
        }
        if (l(o, "integral") > 0) {
            JsonObject m = db.find("members", s(o, "memberid"));
            m.addProperty("integral", l(m, "integral") + l(o, "integral"));
            db.money(s(m, "id"), "1", "1", "订单取消退回", l(o, "integral"), l(m, "integral"));
        }
        db.deal(o, "订单已取消");
    }

    private static void stock(Store db, JsonObject line, int sign) {
        long num = sign * l(line, "num");
        JsonObject g = db.goods(s(line, "goodsid"));
        g.addProperty("stock", l(g, "stock") + num);
        JsonObject offer = db.find("newin", s(line, "newinid"));
        if (offer != null) {
            offer.addProperty("stock", l(offer, "stock") + num);
        }
    }

    private static boolean open(JsonObject team, JsonObject tg) {
        return team != null && is(team, "status", "0") && !past(s(team, "validTime"))
                && strings(team, "members").size() < l(tg, "num");
    }

    private static boolean joined(JsonObject team, ShopServer.Req r) {
        return r.member != null && strings(team, "members").contains(s(r.member, "id"));
    }

    /** 已开团（团长已付款）且未满员、未过期的团 */
    private static List<JsonObject> openTeams(Store db, JsonObject tg) {
        return db.where("teams", t -> is(t, "teamGoodsid", s(tg, "id")) && open(t, tg) && strings(t, "members").size() > 0);
    }
}
