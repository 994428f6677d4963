package com.privivel.obrao.server;

import static com.privivel.obrao.server.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.Iterator;

/**
 * The stand-in's mall orders, for the mall (MALL_TYPE "0") and the points mall ("1"): placing an
 * order priced from its goods, paying it (a card's balance or points, in the points mall the
 * member's points; WeChat and Alipay are billing services that leave it unpaid), the order list by
 * state, and the state changes (cancel, confirm receipt, refund). Orders are kept in the shape OrderBean.VarList reads.
 * ORDER_STATE: 0 unpaid, 1 paid (to ship), 2 shipped, 3 cancelled, 4 done, 6 refund asked.
 */
final class MallOrders {
    private static final String WRONG_PASSWORD = "卡号或密码错误，请重新输入";

    private MallOrders() {
    }

    static void register(StubServer s) {
        // The order forms: ORDER is the JSON list of merchants, each with its goods (SPECIF_ID and
        // SHOPPING_NUMBER). One order is made of all of them; a repeated HD gives the order made first.
        s.route("wx/cardMappCreateBooking", req -> {
            JsonObject user = member(s, req);
            if (user == null) return obj("flag", "1", "msg", "请先登录");
            JsonObject made = req.get("HD").isEmpty() ? null : s.find("orders", "HD", req.get("HD"));
            if (made != null) return obj("flag", "0", "msg", "下单成功", "ID", str(made, "ID"));
            return place(s, req, user);
        });
        // The pay screens of both malls: payState 0 WeChat, 1 Alipay, 2 card balance, 3 card
        // points, 4 the user's points (points mall).
        s.route("wx/andoroidmallpay", req -> pay(s, req));
        s.route("app/andoroidOrderpay", req -> pay(s, req));
        // The user's orders of one mall, newest first, of one ORDER_STATE (all for an empty one)
        // and, when given, of one IS_NOT_PACKAGE (the coupon bag).
        s.route("app/mallmerchantsOrderList", req -> {
            JsonArray mine = new JsonArray();
            JsonArray all = mine(s, "orders", req);
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject o = all.get(i).getAsJsonObject();
                if (!req.get("MALL_TYPE").equals(str(o, "MALL_TYPE"))) continue;
                if (!req.get("IS_NOT_PACKAGE").isEmpty() && !req.get("IS_NOT_PACKAGE").equals(str(o, "IS_NOT_PACKAGE"))) continue;
                mine.add(o);
            }
            int size = Integer.parseInt(req.get("showCount"));
            int page = Integer.parseInt(req.get("currentPage"));
            int total = Home.page(mine, "ORDER_STATE", req.get("ORDER_STATE"), 1, Integer.MAX_VALUE).size();
            return obj("result", "success",
                    "varList", Home.page(mine, "ORDER_STATE", req.get("ORDER_STATE"), page, size),
                    "page", obj("showCount", size, "currentPage", page, "totalResult", total,
                            "totalPage", (total + size - 1) / size));
        });
        // Cancel ("3") an unpaid order or confirm receipt ("4") of a shipped one.
        s.route("wx/updateOrderState", req -> {
            JsonObject order = s.find("orders", "ID", req.get("ID"));
            String to = req.get("ORDER_STATE");
            String from = "3".equals(to) ? "0" : "4".equals(to) ? "2" : null;
            if (order == null || from == null || !from.equals(str(order, "ORDER_STATE"))) return obj("result", "fail");
            order.addProperty("ORDER_STATE", to);
            if ("4".equals(to)) order.addProperty("ENTER_DATE", Cards.now());
            return obj("result", "success");
        });
        // A refund asked for a paid order not yet shipped; the merchant decides on it.
        s.route("app/mallrefundapplication", req -> {
            JsonObject user = member(s, req);
            JsonObject order = s.find("orders", "ID", req.get("ORDER_ID"));
            if (user == null || order == null || !str(user, "username").equals(str(order, "MEMBER_ID"))
                    || !"1".equals(str(order, "ORDER_STATE"))) {
                return obj("result", "fail");
            }
            order.addProperty("ORDER_STATE", "6");
            return obj("result", "success");
        });

    }

    /** Makes the order of ORDER, priced from each spec times its count; cart lines ordered leave the cart. */
    private static Object place(StubServer s, StubServer.Req req, JsonObject user) {
        String[] prices = {"MARKET_PRICE", "MEMBER_PRICE", "NTEGRAL_PRICE", "SCORE_PRICE"};
        BigDecimal[] totals = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        JsonArray lines = new JsonArray();
        StringBuilder stores = new StringBuilder();
        JsonObject first = null;
        int count = 0;
        String id = "MO" + (s.table("orders").size() + 1);
        for (JsonElement m : JsonParser.parseString(req.get("ORDER")).getAsJsonArray()) {
            JsonObject merchant = m.getAsJsonObject();
            stores.append(stores.length() == 0 ? "" : "、").append(str(merchant, "NAME"));
            for (JsonElement g : merchant.getAsJsonArray("goods")) {
                JsonObject line = g.getAsJsonObject();
                JsonObject spec = s.find("goodsSpecs", "ID", str(line, "SPECIF_ID"));
                if (spec == null) return obj("flag", "1", "msg", "商品已下架");
                JsonObject good = s.find("goods", "ID", str(spec, "GOODS_ID"));
                if (first == null) first = good;
                int n = Integer.parseInt(str(line, "SHOPPING_NUMBER"));
                count += n;
                JsonObject item = obj("ID", id + "-" + (lines.size() + 1), "GOODS_ID", str(good, "ID"),
                        "SPECIF_ID", str(spec, "ID"), "GOODS_NAME", str(good, "GOODS_NAME"),
                        "SPECIF_NAME", str(spec, "GOODS_NAME"), "goodsImages", str(spec, "GOODS_IMAGE"),
                        "CODING", str(spec, "CODING"), "SHOP_NUMBER", String.valueOf(n),
                        "IS_NOT_COUPONS", flag(good, "IS_NOT_COUPONS"));
                for (int i = 0; i < prices.length; i++) {
                    BigDecimal each = spec.has(prices[i]) ? Cards.amount(spec, prices[i]) : BigDecimal.ZERO;
                    item.addProperty(prices[i], each);
                    totals[i] = totals[i].add(each.multiply(BigDecimal.valueOf(n)));
                }
                lines.add(item);
                if (!str(line, "ID").isEmpty()) remove(s.table("carts"), str(line, "ID"));
            }
        }
        if (first == null) return obj("flag", "1", "msg", "请选择商品");
        JsonObject order = obj("ID", id,
                "CODING", "SC" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id.substring(2),
                "MEMBER_ID", str(user, "username"), "MALL_TYPE", req.get("MALL_TYPE"), "ORDER_STATE", "0",
                "stroresName", stores.toString(), "PLACE_ORDER_DATE", Cards.now(),
                "MARKET_HJPRICE", totals[0], "MEMBER_HJPRICE", totals[1], "NTEGRAL_HJPRICE", totals[2],
                "SCORE_HJPRICE", totals[3], "ACTUAL_PAYMENT", 0, "shopMsg", lines, "shopSize", count,
                "IS_NOT_PACKAGE", flag(first, "IS_NOT_PACKAGE"), "IS_NOT_CARD", flag(first, "IS_NOT_CARD"),
                "IS_NOT_TJ", flag(first, "IS_NOT_TJ"), "HD", req.get("HD"));
        // Delivered or picked up: the consignee the form sent (none for coupons).
        if (req.params.containsKey("ADDRESS")) {
            order.addProperty("ADDRESS", req.get("ADDRESS"));
            order.addProperty("CONSIGNEE_NAME", req.get("CONSIGNEE_NAME"));
            order.addProperty("PHONE", req.get("PHONE"));
        }
        s.table("orders").add(order);
        return obj("flag", "0", "msg", "下单成功", "ID", id);
    }

    /**
     * Pays an unpaid order the way payState names: card balance its MEMBER_HJPRICE, card points its
     * NTEGRAL_HJPRICE, the member's points (points mall) its SCORE_HJPRICE.
     */
    private static Object pay(StubServer s, StubServer.Req req) {
        JsonObject user = member(s, req);
        JsonObject order = s.find("orders", "ID", req.get("ID"));
        if (user == null || order == null || !str(user, "username").equals(str(order, "MEMBER_ID"))
                || !"0".equals(str(order, "ORDER_STATE"))) {
            return obj("code", 500, "flag", "1", "msg", "订单不存在或已支付");
        }
        String way = req.get("payState");
        String id = str(order, "ID");
        switch (way) {
            case "0":
                // WeChat's prepay order for the app's PayReq: WeChat pays it, so here it stays unpaid.
                return obj("code", 200, "msg", "", "data", obj("appid", "wx0000000000000000",
                        "partnerid", "1900000000", "prepayid", "wx" + id, "package", "Sign=WXPay",
                        "noncestr", id, "timestamp", (int) (System.currentTimeMillis() / 1000), "sign", "unsigned"));
            case "1":
                // Alipay's order string for PayTask: Alipay pays it, so here it stays unpaid.
                return obj("code", 200, "msg", "", "data", "out_trade_no=" + id
                        + "&total_amount=" + Cards.money(Cards.amount(order, "MARKET_HJPRICE")));
            case "2":
            case "3": {
                JsonObject card = Cards.byNumber(s, req.get("CARD_NUMBER"));
                if (!Cards.passwordOk(card, req.get("PASSWORD"))) return obj("flag", "1", "msg", WRONG_PASSWORD);
                boolean balance = "2".equals(way);
                BigDecimal due = Cards.amount(order, balance ? "MEMBER_HJPRICE" : "NTEGRAL_HJPRICE");
                if (!Cards.post(s, card, balance ? "BALANCE" : "INTEGRAL", due.negate(), Cards.SPEND, "消费", "商城购物")) {
                    return obj("flag", "1", "msg", balance ? "卡内余额不足" : "卡内积分不足");
                }
                order.addProperty("CARD_NUMBER", req.get("CARD_NUMBER"));
                return paid(s, order, way, due);
            }
            case "4": {
                // The member's points are those of their cards: taken card by card.
                BigDecimal due = Cards.amount(order, "SCORE_HJPRICE");
                if (!PointsMall.spend(s, user, due, "积分商城订单" + str(order, "CODING"))) {
                    return obj("flag", "1", "msg", "积分不足");
                }
                return paid(s, order, way, due);
            }
            default:
                return obj("code", 500, "flag", "1", "msg", "请选择支付方式");
        }
    }

    /**
     * Marks the order paid. Packages (IS_NOT_PACKAGE "0") and vouchers (a line's IS_NOT_COUPONS "0")
     * need no shipping and are done at once; each voucher bought goes to the member's coupons.
     */
    private static Object paid(StubServer s, JsonObject order, String way, BigDecimal due) {
        boolean vouchers = false;
        for (JsonElement e : order.getAsJsonArray("shopMsg")) {
            JsonObject line = e.getAsJsonObject();
            if (!"0".equals(str(line, "IS_NOT_COUPONS"))) continue;
            vouchers = true;
            for (int n = Integer.parseInt(str(line, "SHOP_NUMBER")); n > 0; n--) {
                String number = str(order, "CODING") + "-" + s.table("coupons").size();
                s.table("coupons").add(obj("ID", number, "COUPONS_NUMBER", number, "MEMBER_ID", str(order, "MEMBER_ID"),
                        "CARD_ID", "", "STATE", "0", "COUPONS_NAME", str(line, "GOODS_NAME"), "VALUEOF", line.get("MARKET_PRICE"),
                        "END_DATE", LocalDate.now().plusYears(1).toString(), "NOTE", "全场通用", "COUPONS_TYPE", 1));
            }
        }
        order.addProperty("ORDER_STATE", vouchers || "0".equals(str(order, "IS_NOT_PACKAGE")) ? "4" : "1");
        order.addProperty("SHOP_STATE", way);
        order.addProperty("ACTUAL_PAYMENT", due);
        order.addProperty("PAY_DATE", Cards.now());
        return obj("flag", "0", "msg", "支付成功", "code", 200);
    }

    /** The request's user: by its token, or by MEMBER_ID (the token, as the mall sends it). */
    private static JsonObject member(StubServer s, StubServer.Req req) {
        JsonObject user = req.user();
        return user != null ? user : s.userOf(req.get("MEMBER_ID"));
    }

    /** The rows of the table that belong to the request's user (none without one). */
    private static JsonArray mine(StubServer s, String table, StubServer.Req req) {
        JsonObject user = member(s, req);
        return user == null ? new JsonArray() : Home.page(s.table(table), "MEMBER_ID", str(user, "username"), 1, Integer.MAX_VALUE);
    }

    private static void remove(JsonArray rows, String id) {
        for (Iterator<JsonElement> it = rows.iterator(); it.hasNext(); ) {
            if (id.equals(str(it.next().getAsJsonObject(), "ID"))) it.remove();
        }
    }

    /** One of the goods' IS_NOT_ flags, "1" when it has none. */
    private static String flag(JsonObject good, String field) {
        return str(good, field).isEmpty() ? "1" : str(good, field);
    }

    /** The field as text, "" when absent or null. */
    private static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }
}
