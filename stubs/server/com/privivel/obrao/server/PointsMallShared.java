package com.privivel.obrao.server;

import static com.privivel.obrao.server.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * The mall paths that the points mall shares with the mall (goods, cart, addresses, orders, pay),
 * as the points-mall jobs need them: goods in table "goods" (each with its specs as listAll),
 * mall banners in "mallBanners", the cart in "carts", addresses in "addresses", orders in
 * "orders" (OrderBean's shape, the goods as shopMsg).
 */
final class PointsMallShared {
    /** wx/mall/page parameters that are not a field to match. */
    private static final List<String> NOT_FILTERS = Arrays.asList("showCount", "currentPage", "KEYWORDS", "priceFlag", "token");

    private PointsMallShared() {
    }

    static void register(StubServer s) {
        // Goods of the mall: every other parameter given must equal the goods' field; KEYWORDS is
        // part of the name; priceFlag a band of SCORE_PRICE: 0 under 100, 1 up to 500, 2 above.
        s.route("wx/mall/page", req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("goods")) {
                JsonObject g = e.getAsJsonObject();
                boolean match = g.get("GOODS_NAME").getAsString().contains(req.get("KEYWORDS"))
                        && (req.get("priceFlag").isEmpty() || req.get("priceFlag").equals(band(g)));
                for (String k : req.params.keySet()) {
                    String v = req.get(k);
                    if (!NOT_FILTERS.contains(k) && !v.isEmpty() && !(g.has(k) && v.equals(g.get(k).getAsString()))) match = false;
                }
                if (!match) continue;
                JsonObject row = g.deepCopy();
                row.remove("listAll");
                rows.add(row);
            }
            return Home.paged(rows, req);
        });
        // One goods: its fields as details, its specs as listAll.
        s.route("wx/mall/details", req -> {
            JsonObject g = s.find("goods", "ID", req.get("ID"));
            if (g == null) return obj("details", null, "listAll", new JsonArray());
            JsonObject details = g.deepCopy();
            details.remove("listAll");
            return obj("details", details, "listAll", g.get("listAll"));
        });
        s.route("app/sysbannberListAll", req -> obj("varList", Home.page(s.table("mallBanners"), "MALL_TYPE",
                req.get("MALL_TYPE"), Integer.parseInt(req.get("currentPage")), Integer.parseInt(req.get("showCount")))));

        // The cart: one row per member and spec; adding a spec again adds to its number.
        s.route("wx/add/shopCart", req -> {
            JsonObject user = req.user();
            if (user == null) return obj("flag", "1", "msg", "请先登录");
            if (spec(s, req.get("SPECIF_ID")) == null) return obj("flag", "1", "msg", "商品规格不存在");
            String name = user.get("username").getAsString();
            int number = Integer.parseInt(req.get("SHOPPING_NUMBER"));
            for (JsonElement e : s.table("carts")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("MEMBER_ID").getAsString().equals(name) && c.get("SPECIF_ID").getAsString().equals(req.get("SPECIF_ID"))) {
                    c.addProperty("SHOPPING_NUMBER", String.valueOf(Integer.parseInt(c.get("SHOPPING_NUMBER").getAsString()) + number));
                    return obj("flag", "0", "msg", "加入购物车成功");
                }
            }
            s.table("carts").add(obj("ID", "c" + System.nanoTime(), "MEMBER_ID", name, "GOODS_ID", req.get("GOODS_ID"),
                    "SPECIF_ID", req.get("SPECIF_ID"), "SHOPPING_NUMBER", String.valueOf(number),
                    "MALL_TYPE", req.get("MALL_TYPE"), "CREATE_DATE", Cards.now()));
            return obj("flag", "0", "msg", "加入购物车成功");
        });
        // The number of cart rows of the member (in one mall, when MALL_TYPE is given).
        s.route("app/shopCartNumber", req -> {
            JsonObject user = req.user();
            int n = 0;
            for (JsonElement e : s.table("carts")) {
                JsonObject c = e.getAsJsonObject();
                if (user != null && c.get("MEMBER_ID").getAsString().equals(user.get("username").getAsString())
                        && (req.get("MALL_TYPE").isEmpty() || req.get("MALL_TYPE").equals(c.get("MALL_TYPE").getAsString()))) n++;
            }
            return obj("cartNumber", n);
        });
        // The member's address with DEFAULT_ADDRESS as asked ("0" is the default one) as pd, or none.
        s.route("wx/queryAddress", req -> {
            JsonObject user = req.user();
            for (JsonElement e : s.table("addresses")) {
                JsonObject a = e.getAsJsonObject();
                if (user != null && a.get("MEMBER_ID").getAsString().equals(user.get("username").getAsString())
                        && a.get("DEFAULT_ADDRESS").getAsString().equals(req.get("DEFAULT_ADDRESS"))) {
                    return obj("result", "success", "pd", a);
                }
            }
            return obj("result", "success", "pd", null);
        });

        // An order of the goods lines of ORDER ([{USER_ID, NAME, goods: [{SPECIF_ID, SHOPPING_NUMBER}]}]),
        // priced from their specs; the ordered specs leave the member's cart.
        s.route("wx/cardMappCreateBooking", req -> {
            JsonObject user = req.user();
            if (user == null) return obj("flag", "1", "msg", "请先登录");
            String name = user.get("username").getAsString();
            JsonArray groups = JsonParser.parseString(req.get("ORDER")).getAsJsonArray();
            String id = "o" + (s.table("orders").size() + 1);
            JsonArray lines = new JsonArray();
            BigDecimal score = BigDecimal.ZERO, market = BigDecimal.ZERO;
            int count = 0;
            for (JsonElement group : groups) {
                for (JsonElement e : group.getAsJsonObject().getAsJsonArray("goods")) {
                    JsonObject line = e.getAsJsonObject();
                    JsonObject[] found = spec(s, line.get("SPECIF_ID").getAsString());
                    if (found == null) return obj("flag", "1", "msg", "商品规格不存在");
                    JsonObject goods = found[0], spec = found[1];
                    int number = Integer.parseInt(line.get("SHOPPING_NUMBER").getAsString());
                    BigDecimal n = new BigDecimal(number);
                    score = score.add(Cards.amount(spec, "SCORE_PRICE").multiply(n));
                    market = market.add(Cards.amount(spec, "MARKET_PRICE").multiply(n));
                    count += number;
                    lines.add(obj("ID", id + "-" + (lines.size() + 1), "PARENT_ID", id, "GOODS_ID", goods.get("ID").getAsString(),
                            "SPECIF_ID", spec.get("ID").getAsString(), "GOODS_NAME", goods.get("GOODS_NAME").getAsString(),
                            "SPECIF_NAME", spec.get("GOODS_NAME").getAsString(), "goodsImages", spec.get("GOODS_IMAGE").getAsString(),
                            "SHOP_NUMBER", String.valueOf(number), "SCORE_PRICE", spec.get("SCORE_PRICE").getAsString(),
                            "MARKET_PRICE", spec.get("MARKET_PRICE"), "IS_NOT_COUPONS", goods.get("IS_NOT_COUPONS").getAsString(),
                            "CODING", spec.get("CODING").getAsString()));
                    JsonArray carts = s.table("carts");
                    for (int i = carts.size() - 1; i >= 0; i--) {
                        JsonObject c = carts.get(i).getAsJsonObject();
                        if (c.get("MEMBER_ID").getAsString().equals(name) && c.get("SPECIF_ID").getAsString().equals(spec.get("ID").getAsString())) {
                            carts.remove(i);
                        }
                    }
                }
            }
            String now = Cards.now();
            s.table("orders").add(obj("ID", id, "CODING", now.replaceAll("\\D", "") + id.substring(1), "MEMBER_ID", name,
                    "MALL_TYPE", req.get("MALL_TYPE"), "ORDER_STATE", "0", "PLACE_ORDER_DATE", now,
                    "SCORE_HJPRICE", score, "MARKET_HJPRICE", market, "ACTUAL_PAYMENT", score,
                    "ADDRESS", req.get("ADDRESS"), "PHONE", req.get("PHONE"), "CONSIGNEE_NAME", req.get("CONSIGNEE_NAME"),
                    "stroresName", groups.get(0).getAsJsonObject().get("NAME").getAsString(),
                    "shopSize", count, "shopMsg", lines));
            return obj("flag", "0", "msg", "下单成功", "ID", id);
        });
        s.route("wx/andoroidmallpay", req -> pay(s, req));
        s.route("app/andoroidOrderpay", req -> pay(s, req));
        // The member's orders of one mall, newest first, of one ORDER_STATE when given.
        s.route("app/mallmerchantsOrderList", req -> {
            JsonObject user = req.user();
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (user != null && o.get("MEMBER_ID").getAsString().equals(user.get("username").getAsString())
                        && o.get("MALL_TYPE").getAsString().equals(req.get("MALL_TYPE"))
                        && (req.get("ORDER_STATE").isEmpty() || req.get("ORDER_STATE").equals(o.get("ORDER_STATE").getAsString()))) {
                    rows.add(o);
                }
            }
            return Home.paged(PointsMall.reverse(rows), req);
        });
        // Cancel ("3") an unpaid order or confirm receipt ("4") of a shipped one.
        s.route("wx/updateOrderState", req -> {
            JsonObject o = s.find("orders", "ID", req.get("ID"));
            String to = req.get("ORDER_STATE");
            if (o == null || !o.get("ORDER_STATE").getAsString().equals("3".equals(to) ? "0" : "4".equals(to) ? "2" : null)) {
                return obj("result", "error");
            }
            o.addProperty("ORDER_STATE", to);
            if ("4".equals(to)) o.addProperty("ENTER_DATE", Cards.now());
            return obj("result", "success");
        });
    }

    /**
     * Pays the member's unpaid order: payState "4" with their points (PointsMall.spend); the order
     * then waits for shipping ("1"). WeChat and Alipay, billing services, leave it unpaid.
     */
    private static Object pay(StubServer s, StubServer.Req req) {
        JsonObject user = req.user();
        JsonObject o = s.find("orders", "ID", req.get("ID"));
        if (user == null || o == null || !o.get("MEMBER_ID").getAsString().equals(user.get("username").getAsString())
                || !"0".equals(o.get("ORDER_STATE").getAsString())) {
            return obj("flag", "1", "msg", "订单不可支付");
        }
        if (!"4".equals(req.get("payState"))) return obj("flag", "1", "msg", "未支付");
        if (!PointsMall.spend(s, user, Cards.amount(o, "SCORE_HJPRICE"), "积分商城订单" + o.get("CODING").getAsString())) {
            return obj("flag", "1", "msg", "积分不足");
        }
        o.addProperty("ORDER_STATE", "1");
        o.addProperty("PAY_DATE", Cards.now());
        return obj("flag", "0", "msg", "支付成功", "ID", o.get("ID").getAsString());
    }

    /** The goods and the spec of this spec ID, or null. */
    static JsonObject[] spec(StubServer s, String id) {
        for (JsonElement e : s.table("goods")) {
            for (JsonElement sp : e.getAsJsonObject().getAsJsonArray("listAll")) {
                if (sp.getAsJsonObject().get("ID").getAsString().equals(id)) {
                    return new JsonObject[]{e.getAsJsonObject(), sp.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private static String band(JsonObject goods) {
        BigDecimal p = Cards.amount(goods, "SCORE_PRICE");
        return p.compareTo(new BigDecimal(100)) < 0 ? "0" : p.compareTo(new BigDecimal(500)) <= 0 ? "1" : "2";
    }
}
