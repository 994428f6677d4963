package com.privivel.obrao.server;

import static com.privivel.obrao.server.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's mall, shared by the mall (MALL_TYPE 0) and the points mall (MALL_TYPE 1): its
 * banners and menu, the goods ("goods", one row a goods item) with their specs ("goodsSpecs"), the
 * members' carts ("carts", one row a spec and its count), the addresses and pick-up contacts
 * ("addresses": a contact has no ADDRESS; DEFAULT_ADDRESS "0" marks the default) and the members'
 * orders ("orders", shaped as the order lists read them). MEMBER_ID is the sign-in token.
 */
final class Mall {
    /** The wx/mall/page parameters that a goods row must equal when they are sent. */
    private static final String[] GOODS_FILTERS = {"MALL_TYPE", "MENUTYPE_ID", "IS_NOT_PACKAGE", "IS_NOT_TJ",
            "IS_NOT_EXCHANGE"};

    private Mall() {
    }

    static void register(StubServer s) {
        // ShoppingFragment1 / IntegralFragment1: the banners of one mall.
        s.route("app/sysbannberListAll", req -> obj("varList", Home.page(s.table("mallBanners"), "MALL_TYPE",
                req.get("MALL_TYPE"), Integer.parseInt(req.get("currentPage")), Integer.parseInt(req.get("showCount")))));
        // The mall's menu grid; an entry's ID is the MENUTYPE_ID of its goods.
        s.route("app/shangchengPageJgq", req -> obj("varList", Home.page(s.table("mallMenus"), "MALL_TYPE",
                req.get("MALL_TYPE"), 1, Integer.MAX_VALUE)));
        // A page of goods: the sent filters must match, KEYWORDS is a part of the name, priceFlag
        // a band of SCORE_PRICE (0 under 100, 1 up to 500, 2 above).
        s.route("wx/mall/page", req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (matches(g, req, GOODS_FILTERS)
                        && g.get("GOODS_NAME").getAsString().contains(req.get("KEYWORDS"))
                        && (req.get("priceFlag").isEmpty() || req.get("priceFlag").equals(band(g)))) rows.add(g);
            }
            return paged(rows, req);
        });
        // GoodsDetailActivity, JuanBaoDetailActivity, the points mall: a goods item and its specs.
        s.route("wx/mall/details", req -> obj("details", s.find("goods", "ID", req.get("ID")),
                "listAll", rows(s, "goodsSpecs", "GOODS_ID", req.get("ID"))));

        // The cart: the dialogs add a spec (again: more of it); flag "0" is added.
        s.route("wx/add/shopCart", req -> {
            JsonObject user = s.userOf(req.get("MEMBER_ID"));
            JsonObject spec = s.find("goodsSpecs", "ID", req.get("SPECIF_ID"));
            int number = Integer.parseInt(req.get("SHOPPING_NUMBER"));
            if (user == null || spec == null || !spec.get("GOODS_ID").getAsString().equals(req.get("GOODS_ID"))) {
                return obj("flag", "1", "msg", "商品不存在");
            }
            JsonObject line = cartLine(s, user, spec.get("ID").getAsString(), req.get("MALL_TYPE"));
            int count = number + (line == null ? 0 : line.get("SHOPPING_NUMBER").getAsInt());
            if (count > spec.get("INVENTORY_NUMBER").getAsInt()) return obj("flag", "1", "msg", "库存不足");
            if (line == null) {
                line = obj("ID", "cart" + System.nanoTime(), "MEMBER_ID", user.get("username").getAsString(),
                        "GOODS_ID", req.get("GOODS_ID"), "SPECIF_ID", spec.get("ID").getAsString(),
                        "MALL_TYPE", req.get("MALL_TYPE"), "CREATE_DATE", Cards.now());
                s.table("carts").add(line);
            }
            line.addProperty("SHOPPING_NUMBER", String.valueOf(count));
            return obj("flag", "0", "msg", "加入购物车成功");
        });
        // The badge: how many pieces the member's cart of that mall holds.
        s.route("app/shopCartNumber", req -> {
            int n = 0;
            for (JsonObject line : cart(s, s.userOf(req.get("MEMBER_ID")), req.get("MALL_TYPE"))) {
                n += line.get("SHOPPING_NUMBER").getAsInt();
            }
            return obj("cartNumber", n);
        });
        // ShoppingFragment2: the cart's lines grouped by the store that sells them.
        s.route("wx/shopcart/list", req -> {
            JsonObject user = s.userOf(req.get("MEMBER_ID"));
            if (user == null) return obj("result", "error");
            Map<String, JsonObject> stores = new LinkedHashMap<>();
            for (JsonObject line : cart(s, user, req.get("MALL_TYPE"))) {
                JsonObject g = s.find("goods", "ID", line.get("GOODS_ID").getAsString());
                JsonObject spec = s.find("goodsSpecs", "ID", line.get("SPECIF_ID").getAsString());
                JsonObject store = stores.computeIfAbsent(g.get("MERCHANTS_ID").getAsString(), id -> obj(
                        "GOODS_ID", g.get("ID").getAsString(), "MEMBER_ID", user.get("username").getAsString(),
                        "USER_ID", id, "NAME", g.get("merchantsName").getAsString(), "goods", new JsonArray()));
                store.getAsJsonArray("goods").add(obj("ID", line.get("ID").getAsString(),
                        "GOODS_ID", g.get("ID").getAsString(), "SPECIF_ID", spec.get("ID").getAsString(),
                        "SHOPPING_NUMBER", line.get("SHOPPING_NUMBER").getAsString(),
                        "MEMBER_ID", user.get("username").getAsString(), "DEL_FLAG", "0",
                        "CREATE_DATE", line.get("CREATE_DATE").getAsString(),
                        "goodsName", g.get("GOODS_NAME").getAsString(), "goodsName1", spec.get("GOODS_NAME").getAsString(),
                        "SPECIF_NAME", spec.get("GOODS_NAME").getAsString(), "cODING", spec.get("CODING").getAsString(),
                        "GOODS_IMAGE", spec.get("GOODS_IMAGE").getAsString(),
                        "MEMBER_PRICE", spec.get("MEMBER_PRICE").getAsDouble(),
                        "NTEGRAL_PRICE", spec.get("NTEGRAL_PRICE").getAsDouble(),
                        "MARKET_PRICE", spec.get("MARKET_PRICE").getAsDouble(),
                        "EMPLOYEES_PRICE", spec.get("EMPLOYEES_PRICE").getAsDouble(),
                        "SCORE_PRICE", spec.get("SCORE_PRICE").getAsString(),
                        "COMMODITY", g.get("COMMODITY").getAsString(), "IS_NOT_PACKAGE", g.get("IS_NOT_PACKAGE").getAsString(),
                        "IS_NOT_CARD", g.get("IS_NOT_CARD").getAsString(), "memberName", g.get("merchantsName").getAsString()));
            }
            return obj("result", "success", "varList", stores.values());
        });
        s.route("wx/del/shopDel", req -> obj("result", remove(s, "carts", req.get("ID")) ? "success" : "error"));

        // Addresses and contacts: the default one apart from the others.
        s.route("wx/addressList", req -> {
            JsonArray def = new JsonArray(), others = new JsonArray();
            for (JsonObject a : rows(s, "addresses", "MEMBER_ID", member(s, req))) {
                ("0".equals(a.get("DEFAULT_ADDRESS").getAsString()) ? def : others).add(a);
            }
            return obj("default", def, "notdefault", others);
        });
        s.route("wx/saveAddress1", req -> {
            if (member(s, req).isEmpty()) return obj("result", "error");
            JsonObject a = obj("ID", "addr" + System.nanoTime(), "MEMBER_ID", member(s, req), "DEL_FLAG", "0",
                    "CREATE_DATE", Cards.now());
            s.table("addresses").add(a);
            return obj("result", "success", "pd", writeAddress(s, a, req));
        });
        s.route("wx/addressUpdate", req -> {
            JsonObject a = s.find("addresses", "ID", req.get("ID"));
            if (a == null || !a.get("MEMBER_ID").getAsString().equals(member(s, req))) return obj("result", "error");
            return obj("result", "success", "pd", writeAddress(s, a, req));
        });
        // HarvestAddressActivity and HarvestLianXiRenActivity read the bare word.
        s.route("app/deladdress", req -> remove(s, "addresses", req.get("ID")) ? "success" : "error");
        // The member's address with that DEFAULT_ADDRESS ("0": the default), pd null for none.
        s.route("wx/queryAddress", req -> {
            JsonObject pd = null;
            for (JsonObject a : rows(s, "addresses", "MEMBER_ID", member(s, req))) {
                if (a.get("DEFAULT_ADDRESS").getAsString().equals(req.get("DEFAULT_ADDRESS"))) pd = a;
            }
            return obj("result", "success", "pd", pd);
        });

    }

    /** The username of the member that MEMBER_ID (the token) names, or "". */
    static String member(StubServer s, StubServer.Req req) {
        JsonObject user = s.userOf(req.get("MEMBER_ID"));
        return user == null ? "" : user.get("username").getAsString();
    }

    /** {result, page, varList}: page currentPage (from 1) of showCount rows, as the lists read it. */
    static JsonObject paged(JsonArray rows, StubServer.Req req) {
        int page = Integer.parseInt(req.get("currentPage")), size = Integer.parseInt(req.get("showCount"));
        int totalPage = (rows.size() + size - 1) / size;
        return obj("result", "success",
                "page", obj("showCount", size, "currentPage", page, "totalResult", rows.size(), "totalPage", totalPage,
                        "currentResult", (page - 1) * size),
                "varList", Home.page(rows, "", "", page, size));
    }

    private static String band(JsonObject goods) {
        BigDecimal p = Cards.amount(goods, "SCORE_PRICE");
        return p.compareTo(new BigDecimal(100)) < 0 ? "0" : p.compareTo(new BigDecimal(500)) <= 0 ? "1" : "2";
    }

    /** Whether each of these fields that the request sends equals the row's. */
    private static boolean matches(JsonObject row, StubServer.Req req, String... fields) {
        for (String f : fields) {
            if (!req.get(f).isEmpty() && !(row.has(f) && req.get(f).equals(row.get(f).getAsString()))) return false;
        }
        return true;
    }

    /** The table's rows whose field has the value. */
    private static List<JsonObject> rows(StubServer s, String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The lines of the user's cart of that mall. */
    private static List<JsonObject> cart(StubServer s, JsonObject user, String mallType) {
        List<JsonObject> out = new ArrayList<>();
        if (user == null) return out;
        for (JsonObject line : rows(s, "carts", "MEMBER_ID", user.get("username").getAsString())) {
            if (line.get("MALL_TYPE").getAsString().equals(mallType)) out.add(line);
        }
        return out;
    }

    private static JsonObject cartLine(StubServer s, JsonObject user, String specId, String mallType) {
        for (JsonObject line : cart(s, user, mallType)) {
            if (line.get("SPECIF_ID").getAsString().equals(specId)) return line;
        }
        return null;
    }

    private static boolean remove(StubServer s, String table, String id) {
        JsonObject row = s.find(table, "ID", id);
        return row != null && s.table(table).remove(row);
    }

    /** Writes the form into the address; a new default takes the mark from the member's others. */
    private static JsonObject writeAddress(StubServer s, JsonObject a, StubServer.Req req) {
        a.addProperty("NAME", req.get("NAME"));
        a.addProperty("PHONE", req.get("PHONE"));
        a.addProperty("ADDRESS", req.get("ADDRESS"));
        a.addProperty("DEFAULT_ADDRESS", req.get("DEFAULT_ADDRESS"));
        if ("0".equals(req.get("DEFAULT_ADDRESS"))) {
            for (JsonObject other : rows(s, "addresses", "MEMBER_ID", a.get("MEMBER_ID").getAsString())) {
                if (other != a) other.addProperty("DEFAULT_ADDRESS", "1");
            }
        }
        return a;
    }
}
