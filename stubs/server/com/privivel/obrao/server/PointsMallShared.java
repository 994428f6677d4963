package com.privivel.obrao.server;

import static com.privivel.obrao.server.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.Iterator;

/**
 * The mall paths that the points mall (MALL_TYPE "1") shares with the mall, as far as the points
 * jobs need them: goods ("goods") and their specs ("goodsSpecs"), the cart ("carts"), addresses
 * ("addresses", DEFAULT_ADDRESS "0" the default one), the member, and orders ("orders", in
 * OrderBean's shape) with their payment by points.
 */
final class PointsMallShared {
    /** The wx/mall/page parameters that a goods row must equal when they are sent. */
    private static final String[] GOODS_FILTERS = {"MALL_TYPE", "MENUTYPE_ID", "IS_NOT_PACKAGE", "IS_NOT_TJ",
            "IS_NOT_EXCHANGE"};

    private PointsMallShared() {
    }

    static void register(StubServer s) {
        s.route("app/sysbannberListAll", req -> obj("varList", Home.page(s.table("mallBanners"), "MALL_TYPE",
                req.get("MALL_TYPE"), Integer.parseInt(req.get("currentPage")), Integer.parseInt(req.get("showCount")))));
        // A page of goods: the sent filters must match, KEYWORDS is a part of the name, priceFlag
        // a band of SCORE_PRICE (0 under 100, 1 up to 500, 2 above).
        s.route("wx/mall/page", req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("goods")) {
                JsonObject g = e.getAsJsonObject();
                boolean match = g.get("GOODS_NAME").getAsString().contains(req.get("KEYWORDS"))
                        && (req.get("priceFlag").isEmpty() || req.get("priceFlag").equals(band(g)));
                for (String f : GOODS_FILTERS) {
                    if (!req.get(f).isEmpty() && !(g.has(f) && req.get(f).equals(g.get(f).getAsString()))) match = false;
                }
                if (match) rows.add(g);
            }
            return Home.paged(rows, req);
        });
        s.route("wx/mall/details", req -> obj("details", s.find("goods", "ID", req.get("ID")),
                "listAll", Home.page(s.table("goodsSpecs"), "GOODS_ID", req.get("ID"), 1, Integer.MAX_VALUE)));

        // The cart: one line a spec of the member's; adding it again adds to its number.
        s.route("wx/add/shopCart", req -> {
            JsonObject user = s.userOf(req.get("MEMBER_ID"));
            if (user == null || s.find("goodsSpecs", "ID", req.get("SPECIF_ID")) == null) {
                return obj("flag", "1", "msg", "商品不存在");
            }
            int number = Integer.parseInt(req.get("SHOPPING_NUMBER"));
            for (JsonElement e : s.table("carts")) {
                JsonObject line = e.getAsJsonObject();
                if (line.get("MEMBER_ID").getAsString().equals(user.get("username").getAsString())
                        && line.get("SPECIF_ID").getAsString().equals(req.get("SPECIF_ID"))) {
                    number += line.get("SHOPPING_NUMBER").getAsInt();
                    line.addProperty("SHOPPING_NUMBER", String.valueOf(number));
                    return obj("flag", "0", "msg", "加入购物车成功");
                }
            }
            s.table("carts").add(obj("ID", "cart" + System.nanoTime(), "MEMBER_ID", user.get("username").getAsString(),
                    "GOODS_ID", req.get("GOODS_ID"), "SPECIF_ID", req.get("SPECIF_ID"), "MALL_TYPE", req.get("MALL_TYPE"),
                    "CREATE_DATE", Cards.now(), "SHOPPING_NUMBER", String.valueOf(number)));
            return obj("flag", "0", "msg", "加入购物车成功");
        });
        // The badge: how many pieces the member's cart of that mall holds.
        s.route("app/shopCartNumber", req -> {
            JsonObject user = s.userOf(req.get("MEMBER_ID"));
            int n = 0;
            for (JsonElement e : s.table("carts")) {
                JsonObject line = e.getAsJsonObject();
                if (user != null && line.get("MEMBER_ID").getAsString().equals(user.get("username").getAsString())
                        && line.get("MALL_TYPE").getAsString().equals(req.get("MALL_TYPE"))) {
                    n += line.get("SHOPPING_NUMBER").getAsInt();
                }
            }
            return obj("cartNumber", n);
        });
        // The member's address with that DEFAULT_ADDRESS ("0": the default), pd null for none.
        s.route("wx/queryAddress", req -> {
            JsonObject user = req.user();
            JsonObject pd = null;
            for (JsonElement e : s.table("addresses")) {
                JsonObject a = e.getAsJsonObject();
                if (user != null && a.get("MEMBER_ID").getAsString().equals(user.get("username").getAsString())
                        && a.get("DEFAULT_ADDRESS").getAsString().equals(req.get("DEFAULT_ADDRESS"))) pd = a;
            }
            return obj("result", "success", "pd", pd);
        });
        // The member: ID is the token or a username; lINTEGAR is the points of their cards.
        s.route("wx/findByUserNameAndMessage", req -> {
            JsonObject user = s.userOf(req.get("ID"));
            if (user == null) return obj("userX", null);
            return obj("userX", obj("ID", user.get("username").getAsString(),
                    "USERNAME", user.get("username").getAsString(), "NAME", user.get("realname").getAsString(),
                    "PHONE", user.get("userphone").getAsString(), "IDNUMBER", user.get("identity").getAsString(),
                    "DEL_FLAG", "0", "lINTEGAR", Cards.money(PointsMall.points(s, user))));
        });

        // One order of all the goods lines of ORDER ([{USER_ID, NAME, goods: [{SPECIF_ID,
        // SHOPPING_NUMBER, ID of the cart line if any}]}]), priced from the specs; cart lines ordered
        // leave the cart.
        s.route("wx/cardMappCreateBooking", req -> {
            JsonObject user = req.user();
            if (user == null) return obj("flag", "1", "msg", "请先登录");
            String id = "MO" + (s.table("orders").size() + 1);
            JsonArray groups = JsonParser.parseString(req.get("ORDER")).getAsJsonArray();
            JsonArray lines = new JsonArray();
            BigDecimal score = BigDecimal.ZERO, market = BigDecimal.ZERO;
            int count = 0;
            for (JsonElement group : groups) {
                for (JsonElement e : group.getAsJsonObject().getAsJsonArray("goods")) {
                    JsonObject line = e.getAsJsonObject();
                    JsonObject spec = s.find("goodsSpecs", "ID", line.get("SPECIF_ID").getAsString());
                    if (spec == null) return obj("flag", "1", "msg", "商品已下架");
                    JsonObject goods = s.find("goods", "ID", spec.get("GOODS_ID").getAsString());
                    int n = Integer.parseInt(line.get("SHOPPING_NUMBER").getAsString());
                    count += n;
                    score = score.add(Cards.amount(spec, "SCORE_PRICE").multiply(BigDecimal.valueOf(n)));
                    market = market.add(Cards.amount(spec, "MARKET_PRICE").multiply(BigDecimal.valueOf(n)));
                    lines.add(obj("ID", id + "-" + (lines.size() + 1), "GOODS_ID", goods.get("ID").getAsString(),
                            "SPECIF_ID", spec.get("ID").getAsString(), "GOODS_NAME", goods.get("GOODS_NAME").getAsString(),
                            "SPECIF_NAME", spec.get("GOODS_NAME").getAsString(), "goodsImages", spec.get("GOODS_IMAGE").getAsString(),
                            "CODING", spec.get("CODING").getAsString(), "SHOP_NUMBER", String.valueOf(n),
                            "SCORE_PRICE", spec.get("SCORE_PRICE").getAsString(), "MARKET_PRICE", Cards.amount(spec, "MARKET_PRICE"),
                            "IS_NOT_COUPONS", goods.get("IS_NOT_COUPONS").getAsString()));
                    if (line.has("ID")) {
                        for (Iterator<JsonElement> it = s.table("carts").iterator(); it.hasNext(); ) {
                            if (it.next().getAsJsonObject().get("ID").getAsString().equals(line.get("ID").getAsString())) it.remove();
                        }
                    }
                }
            }
            String now = Cards.now();
            s.table("orders").add(obj("ID", id, "CODING", "SC" + now.replaceAll("\\D", "") + id.substring(2),
                    "MEMBER_ID", user.get("username").getAsString(), "MALL_TYPE", req.get("MALL_TYPE"), "ORDER_STATE", "0",
                    "stroresName", groups.get(0).getAsJsonObject().get("NAME").getAsString(), "PLACE_ORDER_DATE", now,
                    "MARKET_HJPRICE", market, "SCORE_HJPRICE", score, "ACTUAL_PAYMENT", 0, "shopMsg", lines, "shopSize", count,
                    "ADDRESS", req.get("ADDRESS"), "CONSIGNEE_NAME", req.get("CONSIGNEE_NAME"), "PHONE", req.get("PHONE")));
            return obj("flag", "0", "msg", "下单成功", "ID", id);
        });
        s.route("wx/andoroidmallpay", req -> pay(s, req));
        s.route("app/andoroidOrderpay", req -> pay(s, req));
        // The member's orders of one mall, newest first, of one ORDER_STATE (all for an empty one).
        s.route("app/mallmerchantsOrderList", req -> {
            JsonObject user = req.user();
            JsonArray mine = new JsonArray();
            JsonArray all = s.table("orders");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject o = all.get(i).getAsJsonObject();
                if (user != null && o.get("MEMBER_ID").getAsString().equals(user.get("username").getAsString())
                        && o.get("MALL_TYPE").getAsString().equals(req.get("MALL_TYPE"))
                        && (req.get("ORDER_STATE").isEmpty() || req.get("ORDER_STATE").equals(o.get("ORDER_STATE").getAsString()))) {
                    mine.add(o);
                }
            }
            return Home.paged(mine, req);
        });
        // Cancel ("3") an unpaid order or confirm receipt ("4") of a shipped one.
        s.route("wx/updateOrderState", req -> {
            JsonObject order = s.find("orders", "ID", req.get("ID"));
            String to = req.get("ORDER_STATE");
            String from = "3".equals(to) ? "0" : "4".equals(to) ? "2" : null;
            if (order == null || from == null || !from.equals(order.get("ORDER_STATE").getAsString())) return obj("result", "fail");
            order.addProperty("ORDER_STATE", to);
            if ("4".equals(to)) order.addProperty("ENTER_DATE", Cards.now());
            return obj("result", "success");
        });
    }

    /**
     * Pays the member's unpaid order: payState "4" takes its SCORE_HJPRICE from the points of their
     * cards (PointsMall.spend); the order then waits for shipping ("1").
     */
    private static Object pay(StubServer s, StubServer.Req req) {
        JsonObject user = req.user();
        JsonObject order = s.find("orders", "ID", req.get("ID"));
        if (user == null || order == null || !"0".equals(order.get("ORDER_STATE").getAsString())
                || !order.get("MEMBER_ID").getAsString().equals(user.get("username").getAsString())) {
            return obj("flag", "1", "msg", "订单不存在或已支付");
        }
        if (!"4".equals(req.get("payState"))) return obj("flag", "1", "msg", "请选择支付方式");
        BigDecimal due = Cards.amount(order, "SCORE_HJPRICE");
        if (!PointsMall.spend(s, user, due, "积分商城订单" + order.get("CODING").getAsString())) {
            return obj("flag", "1", "msg", "积分不足");
        }
        order.addProperty("ORDER_STATE", "1");
        order.addProperty("SHOP_STATE", "4");
        order.addProperty("ACTUAL_PAYMENT", due);
        order.addProperty("PAY_DATE", Cards.now());
        return obj("flag", "0", "msg", "支付成功");
    }

    private static String band(JsonObject goods) {
        BigDecimal p = Cards.amount(goods, "SCORE_PRICE");
        return p.compareTo(new BigDecimal(100)) < 0 ? "0" : p.compareTo(new BigDecimal(500)) <= 0 ? "1" : "2";
    }
}
