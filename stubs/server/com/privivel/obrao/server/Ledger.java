package com.privivel.obrao.server;

import static com.privivel.obrao.server.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in's bills, points, transfers between cards and moving a deposit off a card: the card
 * lists these screens pick from, the records Cards.post keeps, and the daily points table
 * "integrals" (per card and day: the AMOUNT held in a REGION of deposit age, its RATE, the
 * INTEGRAL it earned and the card's TOTALINTEGRAL).
 */
final class Ledger {
    private Ledger() {
    }

    static void register(StubServer s) {
        // The card holder (InforBean.userX).
        s.route("wx/findByUserNameAndMessage", req -> Cards.userMsg(s, req.user()));
        // A card type's settings (CardBean1), {} for a type without any.
        s.route("app/obraocardTypeConf", req -> {
            JsonObject conf = s.find("cardTypes", "CARD_TYPE", req.get("CARD_TYPE"));
            return conf == null ? new JsonObject() : conf;
        });
        // The card a transfer goes to must exist and be bound.
        s.route("app/selectUserByTransfernumber", req -> {
            JsonObject card = Cards.byNumber(s, req.get("transfernumber"));
            if (card == null) return obj("code", 500, "msg", "该卡号不存在");
            if (card.get("OWNER").getAsString().isEmpty()) return obj("code", 500, "msg", "该卡未绑定");
            return obj("code", 200, "msg", "验证成功");
        });
        // transfertype 1 moves BALANCE, 2 INTEGRAL, from the user's card cnumber to transfernumber.
        s.route("app/transfer", req -> move(s, req, req.get("transfernumber"), true,
                "2".equals(req.get("transfertype")) ? "INTEGRAL" : "BALANCE", "转账成功"));
        // Moves BALANCE off the card cnumber (its password given) onto the user's card transferusercard.
        s.route("app/cardUnloading", req -> move(s, req, req.get("transferusercard"), false, "BALANCE", "转存成功"));

        // The records of a card (all the user's cards without cnumber) of one year, newest first:
        // transactiontype 1 the balance's, 2 the points'; type filters by record type.
        s.route("wx/oldBillList", req -> {
            JsonObject user = req.user();
            String field = "2".equals(req.get("transactiontype")) ? "INTEGRAL" : "BALANCE";
            String cnumber = req.get("cnumber");
            String year = req.get("entertime").trim();
            JsonArray rows = new JsonArray();
            JsonArray records = s.table("records");
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject r = records.get(i).getAsJsonObject();
                String number = r.get("cnumber").getAsString();
                if (cnumber.isEmpty() ? !ownedBy(s, number, user) : !cnumber.equals(number)) continue;
                if (!field.equals(r.get("field").getAsString()) || !r.get("CDATE").getAsString().startsWith(year)) continue;
                if (!req.get("type").isEmpty() && !req.get("type").equals(r.get("type").getAsString())) continue;
                rows.add(r);
            }
            return obj("data", rows);
        });

        // Points: the user's format flag ("0" old, "1" new), then the card's points in that format.
        s.route("wx/isnotoldornew", req -> {
            JsonObject user = req.user();
            return obj("flag", user == null ? "1" : user.get("integralFlag").getAsString());
        });
        // Old format: the card's days, newest first, each a group of its entries.
        s.route("wx/userIntegral", req -> {
            JsonArray groups = new JsonArray();
            JsonArray day = null;
            String last = null;
            for (JsonObject r : points(s, req.get("cnumber"))) {
                if (!r.get("ENTERTIME").getAsString().equals(last)) {
                    last = r.get("ENTERTIME").getAsString();
                    day = new JsonArray();
                    JsonObject group = new JsonObject();
                    group.add("userIntegralDto", day);
                    groups.add(group);
                }
                day.add(obj("amount", r.get("AMOUNT"), "region", r.get("REGION"),
                        "cdate", r.get("CDATE"), "integral", r.get("INTEGRAL")));
            }
            return obj("data", groups);
        });
        // New format: the entries of the card's latest day.
        s.route("wx/usernewIntegral", req -> {
            List<JsonObject> rows = points(s, req.get("cnumber"));
            JsonArray out = new JsonArray();
            for (JsonObject r : rows) {
                if (r.get("ENTERTIME").equals(rows.get(0).get("ENTERTIME"))) out.add(r);
            }
            return obj("code", 200, "msg", "查询成功", "data", out);
        });
        // All the card's entries, newest first, a page at a time.
        s.route("wx/usernewIntegralList", req -> {
            JsonObject page = page(points(s, req.get("cnumber")), req);
            return obj("code", 200, "page", page.get("page"), "data", page.get("varList"));
        });
        // The history: entries more than a year before the card's latest day.
        s.route("wx/usernewIntegralBfOneList", req -> {
            List<JsonObject> rows = points(s, req.get("cnumber"));
            List<JsonObject> old = new ArrayList<>();
            for (JsonObject r : rows) {
                LocalDate yearBefore = LocalDate.parse(rows.get(0).get("ENTERTIME").getAsString()).minusYears(1);
                if (LocalDate.parse(r.get("ENTERTIME").getAsString()).isBefore(yearBefore)) old.add(r);
            }
            JsonObject page = page(old, req);
            page.addProperty("result", "success");
            return page;
        });
    }

    private static boolean ownedBy(StubServer s, String number, JsonObject user) {
        JsonObject card = Cards.byNumber(s, number);
        return user != null && card != null && card.get("OWNER").getAsString().equals(user.get("username").getAsString());
    }

    /**
     * Moves amtoritl of `field` from the card cnumber to the card `to`, checking the pay password
     * (CARD_PASSWORD of the card it leaves); `fromOwn`: the card it leaves must be the user's, else
     * the card it reaches must be. Each card keeps its record.
     */
    private static JsonObject move(StubServer s, StubServer.Req req, String to, boolean fromOwn, String field,
                                   String done) {
        JsonObject user = req.user();
        if (user == null) return obj("code", 500, "msg", "请重新登录");
        JsonObject from = Cards.byNumber(s, req.get("cnumber"));
        JsonObject into = Cards.byNumber(s, to);
        if (from == null || (fromOwn && !ownedBy(s, req.get("cnumber"), user))) {
            return obj("code", 500, "msg", "转出卡号不存在");
        }
        if (into == null || into.get("OWNER").getAsString().isEmpty() || (!fromOwn && !ownedBy(s, to, user))) {
            return obj("code", 500, "msg", "转入卡号不存在");
        }
        if (from == into) return obj("code", 500, "msg", "请选择不同卡号");
        if (!from.get("CARD_PASSWORD").getAsString().equals(req.get("cpassword"))) {
            return obj("code", 500, "msg", "卡密码错误");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.get("amtoritl"));
        } catch (NumberFormatException e) {
            return obj("code", 500, "msg", "数量不正确");
        }
        if (amount.signum() <= 0) return obj("code", 500, "msg", "数量不正确");
        String what = "BALANCE".equals(field) ? "卡余额" : "会员积分";
        if (!Cards.post(s, from, field, amount.negate(), Cards.TRANSFER, "转账", what + "转出")) {
            return obj("code", 500, "msg", "BALANCE".equals(field) ? "余额不足" : "积分不足");
        }
        Cards.post(s, into, field, amount, Cards.TRANSFER, "转账", what + "转入");
        return obj("code", 200, "msg", done);
    }

    /** The card's rows of "integrals", newest day first. */
    private static List<JsonObject> points(StubServer s, String cnumber) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table("integrals")) {
            if (cnumber.equals(e.getAsJsonObject().get("CNUMBER").getAsString())) rows.add(e.getAsJsonObject());
        }
        rows.sort((a, b) -> b.get("ENTERTIME").getAsString().compareTo(a.get("ENTERTIME").getAsString()));
        return rows;
    }

    /** Page currentPage (showCount a page) of rows, as HistoryBean reads it: page and varList. */
    private static JsonObject page(List<JsonObject> rows, StubServer.Req req) {
        int size = Integer.parseInt(req.get("showCount"));
        int current = Integer.parseInt(req.get("currentPage"));
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        return obj("page", obj("currentPage", current, "showCount", size, "totalResult", rows.size(),
                        "totalPage", Math.max(1, (rows.size() + size - 1) / size)),
                "varList", Home.page(all, "CNUMBER", "", current, size));
    }
}
