/*
 * Stand-in for the shop's backend: the shopping cart and the coupons.
 */
package com.garvetor.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static com.garvetor.server.Store.*;

/** 购物车与优惠券接口 */
final class ShopApi {

    private ShopApi() {
    }

    static void register(ShopServer s) {
        Store db = s.db;

        s.route("shopcart/list", true, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : db.cart(r.memberId(), r.company)) {
                rows.add(row(db, c));
            }
            return obj("data", rows);
        });

        s.route("shopcar/addShopCar", true, r -> {
            String memberId = r.memberId();
            if ("1".equals(r.p("type"))) {
                JsonObject offer = db.find("newin", r.p("goodsNewinid"));
                if (offer == null) {
                    throw fail("3002", "商品不存在");
                }
                if (!db.isNewMember(memberId)) {
                    throw fail("1001", "您不是新用户，无法购买首单特惠商品");
                }
                List<JsonObject> offers = db.where("cart", c -> is(c, "memberid", memberId) && !empty(s(c, "newinid")));
                for (JsonObject c : offers) {
                    if (is(c, "newinid", s(offer, "id"))) {
                        throw fail("1002", "特惠商品限购1份");
                    }
                }
                if (offers.size() >= l(db.db, "newinLimit")) {
                    throw fail("1003", "特惠商品数量超出限制");
                }
                if (Math.min(l(offer, "stock"), l(db.goods(s(offer, "goodsid")), "stock")) <= 0) {
                    throw fail("3003", "库存不足~");
                }
                db.add("cart", obj("id", db.newId("s"), "memberid", memberId, "goodsid", s(offer, "goodsid"),
                        "newinid", s(offer, "id"), "num", 1, "isselected", "1"));
                return null;
            }
            JsonObject g = db.goods(r.p("goodsid"));
            if (g == null || !is(g, "onsale", "1")) {
                throw fail("3002", "商品已下架");
            }
            List<JsonObject> same = db.where("cart", c -> is(c, "memberid", memberId)
                    && is(c, "goodsid", s(g, "id")) && empty(s(c, "newinid")));
            if (same.isEmpty()) {
                checkOneMore(g, 0);
                db.add("cart", obj("id", db.newId("s"), "memberid", memberId, "goodsid", s(g, "id"), "newinid", "",
                        "num", 1, "isselected", "1"));
            } else {
                checkOneMore(g, l(same.get(0), "num"));
                same.get(0).addProperty("num", l(same.get(0), "num") + 1);
            }
            return null;
        });

        s.route("shopcar/addOrReduceShopCar", true, r -> {
            JsonObject c = db.mine("cart", r.p("recordId"), r);
            if (c == null) {
                throw fail("3004", "购物车商品不存在");
            }
            long num = l(c, "num");
            if ("1".equals(r.p("type"))) {
                if (num <= 1) {
                    throw fail("3005", "不能再少了~");
                }
                c.addProperty("num", num - 1);
            } else {
                if (!empty(s(c, "newinid"))) {
                    throw fail("1002", "特惠商品限购1份");
                }
                checkOneMore(db.goods(s(c, "goodsid")), num);
                c.addProperty("num", num + 1);
            }
            return obj("data", Collections.singletonList(row(db, c)));
        });

        s.route("shopcar/removeShopCar", true, r -> {
            List<String> ids = strings(r.param, "shopcartIdList");
            db.remove("cart", c -> owned(c, r) && ids.contains(s(c, "id")));
            return null;
        });

        s.route("shopcar/updateSelectShopCar", true, r -> {
            List<String> ids = strings(r.param, "shopcartIdList");
            String selected = "1".equals(r.p("type")) ? "0" : "1";
            for (JsonObject c : db.where("cart", c -> owned(c, r) && ids.contains(s(c, "id")))) {
                c.addProperty("isselected", selected);
            }
            return null;
        });

        s.route("coupon/list", false, r -> {
            List<JsonObject> rows = new ArrayList<>();
            // 领券中心只有带有效期的券（长期有效的新人券不在其中）
            for (JsonObject c : db.where("coupons", c -> forCompany(c, r) && !expired(c) && !empty(s(c, "startdate")))) {
                int drawn = r.member == null ? 0
                        : db.where("myCoupons", m -> owned(m, r) && is(m, "couponid", s(c, "id"))).size();
                rows.add(obj("id", s(c, "id"), "showMoney", l(c, "money") / 100.0, "showFullmoney", l(c, "fullmoney") / 100.0,
                        "titile", s(c, "titile"), "type", s(c, "type"), "areaname", s(c, "areaname"),
                        "startdate", s(c, "startdate"), "enddate", s(c, "enddate"), "num", l(c, "num"),
                        "allDrawNum", l(c, "allDrawNum"), "drawNum", drawn));
            }
            return page(rows, r, "data");
        });

        s.route("coupon/getCoupon", true, r -> {
            JsonObject c = db.find("coupons", r.p("recordId"));
            if (c == null || expired(c)) {
                throw fail("3006", "优惠券不存在或已过期");
            }
            if (!db.where("myCoupons", m -> owned(m, r) && is(m, "couponid", s(c, "id"))).isEmpty()) {
                throw fail("3007", "您已经领取过该优惠券了");
            }
            if (l(c, "allDrawNum") >= l(c, "num")) {
                throw fail("3008", "优惠券已被领完");
            }
            c.addProperty("allDrawNum", l(c, "allDrawNum") + 1);
            db.add("myCoupons", obj("id", db.newId("mc"), "memberid", r.memberId(), "couponid", s(c, "id"),
                    "isuse", "0", "createdate", now()));
            return null;
        });

        s.route("coupon/usableList", true, r -> {
            boolean usable = !"1".equals(r.p("type"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : db.newest("myCoupons", m -> owned(m, r) && db.usable(m) == usable)) {
                rows.add(myCoupon(db, m));
            }
            return page(rows, r, "data");
        });

        s.route("coupon/chooseList", true, r -> {
            double newPrice = r.pd("newPrice");
            double price = r.pd("price");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : db.where("myCoupons", m -> owned(m, r) && db.usable(m) && forCompany(db.coupon(m), r))) {
                JsonObject c = db.coupon(m);
                double base = is(c, "type", "0") ? newPrice : price;
                if (base > 0 && base >= l(c, "fullmoney")) {
                    rows.add(myCoupon(db, m));
                }
            }
            rows.sort(Comparator.comparingLong((JsonObject c) -> l(c, "money")).reversed());
            return obj("data", rows);
        });
    }

    /** 再加一件是否超出库存或限购 */
    private static void checkOneMore(JsonObject g, long inCart) {
        if (inCart + 1 > l(g, "stock")) {
            throw fail("3003", "库存不足~");
        }
        if (is(g, "islimit", "1") && inCart + 1 > l(g, "limitnum")) {
            throw fail("1004", "该商品限购" + l(g, "limitnum") + s(g, "mainUnit"));
        }
    }

    /** 购物车行：showPrice 为元 */
    static JsonObject row(Store db, JsonObject c) {
        JsonObject g = db.goods(s(c, "goodsid"));
        JsonObject offer = db.find("newin", s(c, "newinid"));
        long price = offer != null ? l(offer, "saleprice") : l(g, "saleprice");
        long stock = offer != null ? Math.min(l(offer, "stock"), l(g, "stock")) : l(g, "stock");
        return obj("id", s(c, "id"), "goodsid", s(g, "id"), "imgurl", s(g, "imgurl"), "name", s(g, "name"),
                "showPrice", price / 100.0, "num", l(c, "num"), "stock", stock,
                "isFailure", !is(g, "onsale", "1") || stock <= 0 ? "1" : "0", "isselected", s(c, "isselected"),
                "isnew", offer != null ? "1" : "0", "mainUnit", s(g, "mainUnit"));
    }

    /** 会员的一张券 */
    static JsonObject myCoupon(Store db, JsonObject m) {
        JsonObject c = db.coupon(m);
        return obj("id", s(c, "id"), "mycouponId", s(m, "id"), "money", l(c, "money"), "fullmoney", l(c, "fullmoney"),
                "titile", s(c, "titile"), "type", s(c, "type"), "areaname", s(c, "areaname"),
                "startdate", s(c, "startdate"), "enddate", s(c, "enddate"), "isuse", s(m, "isuse"),
                "isdate", expired(c) ? "1" : "0");
    }

    private static boolean forCompany(JsonObject c, ShopServer.Req r) {
        return empty(s(c, "companyid")) || is(c, "companyid", s(r.company, "id"));
    }
}
