/*
 * Stand-in for the shop's backend: dictionary, newest app version, areas and companies, config params,
 * banners, categories, home groups, goods, new-member offers, search, collections and pickup points.
 */
package com.garvetor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.garvetor.server.Store.*;

/** 目录类接口 */
final class CatalogApi {

    private CatalogApi() {
    }

    static void register(ShopServer s) {
        Store db = s.db;

        s.route("dicList", false, r -> {
            JsonObject dict = db.db.getAsJsonObject("dictionary");
            List<String> keys = strings(r.param, "requestType");
            if (keys.isEmpty()) {
                keys.addAll(dict.keySet());
            }
            List<JsonObject> out = new ArrayList<>();
            for (String k : keys) {
                if (dict.has(k)) {
                    out.add(obj("name", k, "content", dict.get(k).getAsString()));
                }
            }
            return obj("recordList", out);
        });

        s.route("version/check", false, r -> pick(db.db.getAsJsonObject("version"), "versionCode", "versionName"));

        s.route("area/getList", false, r -> {
            List<JsonObject> provinces = new ArrayList<>();
            for (JsonObject p : db.list("areas")) {
                List<JsonObject> cities = new ArrayList<>();
                for (JsonObject c : objects(p.getAsJsonArray("cityList"))) {
                    List<JsonObject> areas = new ArrayList<>();
                    for (JsonObject a : objects(c.getAsJsonArray("areaList"))) {
                        areas.add(pick(a, "id", "name"));
                    }
                    cities.add(obj("id", s(c, "id"), "name", s(c, "name"), "areaList", areas));
                }
                provinces.add(obj("id", s(p, "id"), "name", s(p, "name"), "cityList", cities));
            }
            return obj("data", provinces);
        });

        s.route("area/getDetail", false, r -> {
            JsonObject area = area(db, r.p("recordId"));
            if (area == null) {
                throw fail("2002", "该区域不存在");
            }
            if (empty(s(area, "companyid"))) {
                throw fail("2003", "该区域暂未开通~");
            }
            return obj("data", obj("companyid", s(area, "companyid")));
        });

        s.route("com/param", false, r -> {
            List<JsonObject> data = new ArrayList<>();
            for (JsonObject p : db.list("params")) {
                data.add(pick(p, "type", "val", "info"));
            }
            return obj("data", data, "company", pick(r.company, "starttime", "endtime", "fenceid", "list"));
        });

        s.route("ad/getList", false, r -> {
            String position = s(r.param, "type", "0");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : db.where("banners", b -> is(b, "position", position))) {
                out.add(pick(b, "imgurl", "backgroundcolor", "type", "content"));
            }
            return obj("data", out);
        });

        s.route("category/cateList", false, r -> {
            String parent = empty(r.p("parentid")) ? "0" : r.p("parentid");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : db.where("categories", c -> is(c, "parentid", parent))) {
                out.add(pick(c, "id", "name", "imgurl"));
            }
            return obj("data", out);
        });

        s.route("indexGroup/list", false, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : db.where("indexGroups", g -> is(g, "type", s(r.param, "type", "0")))) {
                out.add(pick(g, "id", "name", "imgurl"));
            }
            return obj("data", out);
        });

        s.route("indexGroup/goodsList", false, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : db.where("indexGroups", g -> is(g, "type", s(r.param, "type", "1")))) {
                List<JsonObject> goods = new ArrayList<>();
                for (JsonObject x : onSale(db, r)) {
                    if (strings(g, "goods").contains(s(x, "id"))) {
                        goods.add(obj("goodsid", s(x, "id"), "imgurl", s(x, "imgurl"), "name", s(x, "name"),
                                "salePrice", l(x, "saleprice"), "price", l(x, "price"), "mainUnit", s(x, "mainUnit")));
                    }
                }
                if (!goods.isEmpty()) {
                    out.add(obj("recordId", s(g, "id"), "imgurl", s(g, "imgurl"), "goodsList", goods));
                }
            }
            return obj("data", out);
        });

        s.route("goods/allGoods", false, r -> {
            String menuId = r.p("menuId");
            String categoryId = r.p("categoryId");
            String name = r.p("name");
            JsonObject menu = db.find("indexGroups", menuId);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : onSale(db, r)) {
                if (!empty(menuId) && (menu == null || !strings(menu, "goods").contains(s(g, "id")))
                        || "1".equals(r.p("ishot")) && !is(g, "ishot", "1")
                        || !empty(name) && !searchText(db, g).contains(name.trim())
                        || !empty(categoryId) && !inCategory(db, g, categoryId)) {
                    continue;
                }
                rows.add(pick(g, "id", "imgurl", "name", "stock", "showLookNum", "saleprice", "price", "mainUnit", "activity"));
            }
            if ("1".equals(r.p("sortType"))) {
                rows.sort(Comparator.comparingLong((JsonObject g) -> l(g, "showLookNum")).reversed());
            } else if ("2".equals(r.p("sortType"))) {
                rows.sort(Comparator.comparingLong(g -> l(g, "saleprice")));
            }
            if (!empty(name) && r.member != null && r.page == 1) {
                String memberId = r.memberId();
                db.remove("searchHistory", h -> is(h, "memberid", memberId) && is(h, "name", name.trim()));
                db.add("searchHistory", obj("memberid", memberId, "name", name.trim(), "createdate", now()));
            }
            return page(rows, r, "data");
        });

        s.route("goods/goodsInfo", false, r -> {
            JsonObject g = db.goods(r.p("recordId"));
            if (g == null) {
                throw fail("3002", "商品不存在");
            }
            g.addProperty("showLookNum", l(g, "showLookNum") + 1);
            JsonObject data = pick(g, "id", "name", "saleprice", "price", "mainUnit", "islimit", "limitnum",
                    "showLookNum", "activity", "integral", "content", "stock");
            data.addProperty("isShoucang", r.member != null && !db.where("collections",
                    c -> owned(c, r) && is(c, "goodsid", s(g, "id"))).isEmpty() ? "1" : "0");
            List<JsonObject> offer = db.where("newin", n -> is(n, "goodsid", s(g, "id")));
            data.addProperty("goodsNewinid", offer.isEmpty() ? "" : s(offer.get(0), "id"));
            List<JsonObject> files = new ArrayList<>();
            for (String url : strings(g, "fileList")) {
                files.add(obj("fileurl", url));
            }
            return obj("data", data, "fileList", files);
        });

        s.route("goodsNewin/list", false, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : db.list("newin")) {
                JsonObject g = db.goods(s(n, "goodsid"));
                if (is(g, "companyid", s(r.company, "id")) && is(g, "onsale", "1")) {
                    rows.add(obj("id", s(n, "id"), "goodsid", s(g, "id"), "imgurl", s(g, "imgurl"), "name", s(g, "name"),
                            "goodsStock", Math.min(l(n, "stock"), l(g, "stock")), "saleprice", l(n, "saleprice"),
                            "price", l(g, "price"), "mainUnit", s(g, "mainUnit"), "islimit", "1"));
                }
            }
            return page(rows, r, "goodsList");
        });

        s.route("keywords/list", false, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement k : db.arr("keywords")) {
                out.add(obj("name", k.getAsString()));
            }
            return obj("data", out);
        });

        s.route("searchistory/dataList", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : db.newest("searchHistory", h -> owned(h, r))) {
                if (out.size() < 10) {
                    out.add(pick(h, "name"));
                }
            }
            return obj("data", out);
        });

        s.route("searchistory/clearSearch", true, r -> {
            db.remove("searchHistory", h -> owned(h, r));
            return null;
        });

        s.route("collections/save", true, r -> {
            JsonObject g = db.goods(r.p("recordId"));
            if (g == null) {
                throw fail("3002", "商品不存在");
            }
            if (db.where("collections", c -> owned(c, r) && is(c, "goodsid", s(g, "id"))).isEmpty()) {
                db.add("collections", obj("id", db.newId("cl"), "memberid", r.memberId(), "goodsid", s(g, "id"),
                        "createdate", now()));
            }
            return null;
        });

        s.route("collections/remove", true, r -> {
            db.remove("collections", c -> owned(c, r) && is(c, "goodsid", r.p("recordId")));
            return null;
        });

        s.route("collections/list", true, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : db.newest("collections", c -> owned(c, r))) {
                JsonObject g = db.goods(s(c, "goodsid"));
                rows.add(obj("objectid", s(g, "id"), "companyid", s(g, "companyid"), "imgurl", s(g, "imgurl"),
                        "name", s(g, "name"), "showLookNum", l(g, "showLookNum"), "salePrice", l(g, "saleprice"),
                        "price", l(g, "price"), "mainUnit", s(g, "mainUnit")));
            }
            return page(rows, r, "recordList");
        });

        s.route("warehouse/list", false, r -> {
            double lat = r.pd("lat");
            double lon = r.pd("lon");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : db.where("warehouses", w -> is(w, "companyid", s(r.company, "id")))) {
                JsonObject v = pick(w, "id", "username", "phone", "addr", "lat", "lon");
                v.addProperty("distance", (double) Math.round(metres(lat, lon, d(w, "lat"), d(w, "lon"))));
                out.add(v);
            }
            out.sort(Comparator.comparingDouble(v -> d(v, "distance")));
            return obj("data", out);
        });
    }

    /** 按 id 找区县 */
    static JsonObject area(Store db, String id) {
        for (JsonObject p : db.list("areas")) {
            for (JsonObject c : objects(p.getAsJsonArray("cityList"))) {
                for (JsonObject a : objects(c.getAsJsonArray("areaList"))) {
                    if (is(a, "id", String.valueOf(id))) {
                        return a;
                    }
                }
            }
        }
        return null;
    }

    /** 所选公司在售的商品 */
    static List<JsonObject> onSale(Store db, ShopServer.Req r) {
        return db.where("goods", g -> is(g, "companyid", s(r.company, "id")) && is(g, "onsale", "1"));
    }

    /** 搜索所匹配的文字：商品名及其各级分类名 */
    private static String searchText(Store db, JsonObject g) {
        StringBuilder text = new StringBuilder(s(g, "name"));
        for (JsonObject c = db.category(s(g, "categoryId")); c != null; c = db.category(s(c, "parentid"))) {
            text.append('|').append(s(c, "name"));
        }
        return text.toString();
    }

    /** 商品的分类或其任一上级分类 */
    private static boolean inCategory(Store db, JsonObject g, String categoryId) {
        for (String id = s(g, "categoryId"); id != null; id = s(db.category(id), "parentid")) {
            if (id.equals(categoryId)) {
                return true;
            }
        }
        return false;
    }

    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
