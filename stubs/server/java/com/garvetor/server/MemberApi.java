/*
 * Stand-in for the shop's backend: SMS code (the gateway only prints it) and login, the member,
 * pay password, addresses, notices, money records, member recommendation and feedback.
 */
package com.garvetor.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static com.garvetor.server.Store.*;

/** 会员类接口 */
final class MemberApi {

    private static final Random RANDOM = new Random();

    private MemberApi() {
    }

    static void register(ShopServer s) {
        Store db = s.db;

        s.route("user/sendSMS", false, r -> {
            String phone = phone(r.p("phone"));
            JsonObject owner = byPhone(db, phone);
            String type = s(r.param, "type", "0");
            if ("1".equals(type) && owner != null && owner != r.member) {
                throw fail("2001", "该手机号已被其他账号绑定");
            }
            if ("2".equals(type) && (owner == null || r.member != null && owner != r.member)) {
                throw fail("2001", "手机号与当前账号不一致");
            }
            s.sendSms(phone, String.format("%06d", RANDOM.nextInt(1000000)));
            return null;
        });

        s.route("user/login", false, r -> {
            JsonObject m;
            if ("1".equals(r.p("loginType"))) {
                String openid = r.p("openid");
                if (empty(openid)) {
                    throw fail("2009", "微信授权失败");
                }
                List<JsonObject> found = db.where("members", x -> is(x, "openid", openid));
                m = found.isEmpty() ? create(db, "", openid, r.p("username"), r.p("image")) : found.get(0);
            } else {
                String phone = phone(r.p("phone"));
                checkCode(s, phone, r.p("captcha"));
                m = byPhone(db, phone);
                if (m == null) {
                    m = create(db, phone, "", null, "");
                }
            }
            return obj("data", db.user(m, r.company));
        });

        s.route("user/info", true, r -> obj("data", db.user(r.member(), r.company)));

        s.route("user/updateUser", true, r -> {
            JsonObject m = r.member();
            if (!empty(r.p("phone"))) {
                String phone = phone(r.p("phone"));
                JsonObject owner = byPhone(db, phone);
                if (owner != null && owner != m) {
                    throw fail("2001", "该手机号已被其他账号绑定");
                }
                checkCode(s, phone, r.p("captcha"));
                m.addProperty("phone", phone);
            }
            if (!empty(r.p("username"))) {
                m.addProperty("username", r.p("username"));
            }
            if (!empty(r.p("image"))) {
                m.addProperty("image", r.p("image"));
            }
            return null;
        });

        s.route("user/savePaypass", true, r -> {
            JsonObject m = r.member();
            if (!is(m, "phone", String.valueOf(r.p("phone")))) {
                throw fail("2001", "手机号与当前账号不一致");
            }
            checkCode(s, r.p("phone"), r.p("captcha"));
            String pass = r.p("newpass");
            if (pass == null || !pass.matches("\\d{6}")) {
                throw fail("2010", "请输入6位数字密码");
            }
            m.addProperty("paypass", pass);
            return null;
        });

        s.route("address/getAddressListByUserId", true, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : db.where("addresses", a -> owned(a, r))) {
                JsonObject v = pick(a, "id", "linkname", "linkphone", "addr", "areaname", "labelname", "isdefault", "lat", "lng");
                rows.add(is(a, "isdefault", "1") ? 0 : rows.size(), v);
            }
            return obj("data", rows);
        });

        s.route("address/saveAddr", true, r -> {
            JsonObject a;
            if (empty(r.p("recordId"))) {
                a = db.add("addresses", obj("id", db.newId("ad"), "memberid", r.memberId()));
            } else {
                a = db.mine("addresses", r.p("recordId"), r);
                if (a == null) {
                    throw fail("4017", "地址不存在");
                }
            }
            for (String k : new String[]{"linkname", "linkphone", "addr", "areaname", "labelname"}) {
                a.addProperty(k, s(r.param, k, ""));
            }
            a.addProperty("lat", r.pd("lat"));
            a.addProperty("lng", r.pd("lng"));
            a.addProperty("isdefault", "1".equals(r.p("isdefault")) ? "1" : "0");
            oneDefault(db, r, a);
            return null;
        });

        s.route("address/del", true, r -> {
            db.remove("addresses", a -> owned(a, r) && is(a, "id", String.valueOf(r.p("recordId"))));
            oneDefault(db, r, null);
            return null;
        });

        s.route("notice/list", true, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : db.newest("notices", n -> owned(n, r) && is(n, "type", s(r.param, "type", "0")))) {
                rows.add(pick(n, "id", "status", "title", "createdate", "objid", "content"));
            }
            return page(rows, r, "data");
        });

        s.route("notice/updateStatus", true, r -> {
            JsonObject n = db.mine("notices", r.p("recordId"), r);
            if (n != null) {
                n.addProperty("status", "1");
            }
            return null;
        });

        s.route("moneyrecord/list", true, r -> {
            String objtype = s(r.param, "objtype", "0");
            String type = r.p("type");
            boolean month = !"1".equals(r.p("queryType"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : db.newest("moneyRecords", x -> owned(x, r) && is(x, "objtype", objtype)
                    && (empty(type) || is(x, "type", type)) && (!month || withinDays(s(x, "createdate"), 30)))) {
                boolean points = "1".equals(objtype);
                rows.add(obj("info", s(x, "info"), "createdate", s(x, "createdate"), "type", s(x, "type"),
                        "num", points ? String.valueOf(l(x, "num")) : yuan(l(x, "num")),
                        "balance", points ? (double) l(x, "balance") : l(x, "balance") / 100.0));
            }
            return page(rows, r, "data");
        });

        s.route("memberRec/detail", true, r -> obj("data", pick(rec(db, r), "id", "bankno", "bankname", "bankusername",
                "totalmoney", "money")));

        s.route("memberRec/update", true, r -> {
            JsonObject rec = rec(db, r);
            if (!empty(r.p("recordId")) && !is(rec, "id", r.p("recordId"))) {
                throw fail("3011", "收款信息不存在");
            }
            String[][] fields = {{"bankNo", "bankno"}, {"bankAddr", "bankname"}, {"bankUsername", "bankusername"}};
            for (String[] f : fields) {
                if (r.p(f[0]) != null) {
                    rec.addProperty(f[1], r.p(f[0]));
                }
            }
            return null;
        });

        s.route("user/recUserList", true, r -> {
            boolean month = "1".equals(r.p("type"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : db.newest("members", m -> is(m, "recid", r.memberId())
                    && (!month || withinDays(s(m, "createdate"), 30)))) {
                rows.add(pick(m, "username", "phone", "createdate"));
            }
            return page(rows, r, "data");
        });

        s.route("feedback/saveInfo", true, r -> {
            db.add("feedback", obj("id", db.newId("fb"), "memberid", r.memberId(), "problem", r.p("problem"),
                    "reply", "", "createdate", now()));
            return null;
        });

        s.route("feedback/getproblemList", true, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : db.newest("feedback", f -> owned(f, r))) {
                rows.add(obj("content", s(f, "problem"), "reply", s(f, "reply")));
            }
            return page(rows, r, "data");
        });
    }

    private static String phone(String phone) {
        if (phone == null || !phone.trim().matches("1\\d{10}")) {
            throw fail("2000", "请输入正确的手机号");
        }
        return phone.trim();
    }

    private static JsonObject byPhone(Store db, String phone) {
        List<JsonObject> found = db.where("members", m -> is(m, "phone", phone));
        return found.isEmpty() ? null : found.get(0);
    }

    /** 验证码对上即作废 */
    private static void checkCode(ShopServer s, String phone, String captcha) {
        String code = s.smsCodes.get(String.valueOf(phone));
        if (code == null || !code.equals(captcha == null ? null : captcha.trim())) {
            throw fail("2002", "验证码错误");
        }
        s.smsCodes.remove(phone);
    }

    /** 首次登录建会员，并收到全员系统通知 */
    private static JsonObject create(Store db, String phone, String openid, String username, String image) {
        String id = db.newId("m");
        String name = !empty(username) ? username : "用户" + (phone.length() >= 4 ? phone.substring(phone.length() - 4) : id);
        JsonObject m = db.add("members", obj("id", id, "phone", phone, "username", name, "image", image == null ? "" : image,
                "isrec", "0", "recid", "", "balance", 0, "integral", 0, "paypass", "", "openid", openid, "createdate", now()));
        for (JsonObject n : db.where("notices", n -> empty(s(n, "memberid")))) {
            db.notice(id, s(n, "type"), s(n, "title"), s(n, "objid"), s(n, "content"));
        }
        return m;
    }

    /** 每个会员恰有一个默认地址 */
    private static void oneDefault(Store db, ShopServer.Req r, JsonObject chosen) {
        List<JsonObject> mine = db.where("addresses", a -> owned(a, r));
        if (chosen != null && is(chosen, "isdefault", "1")) {
            for (JsonObject a : mine) {
                a.addProperty("isdefault", a == chosen ? "1" : "0");
            }
        } else if (!mine.isEmpty() && mine.stream().noneMatch(a -> is(a, "isdefault", "1"))) {
            mine.get(mine.size() - 1).addProperty("isdefault", "1");
        }
    }

    /** 推广员的收款信息 */
    private static JsonObject rec(Store db, ShopServer.Req r) {
        if (!is(r.member(), "isrec", "1")) {
            throw fail("3010", "您还不是推广员");
        }
        List<JsonObject> found = db.where("memberRec", x -> owned(x, r));
        return found.isEmpty() ? db.add("memberRec", obj("id", db.newId("mr"), "memberid", r.memberId(), "bankno", "",
                "bankname", "", "bankusername", "", "totalmoney", 0, "money", 0)) : found.get(0);
    }
}
