package com.privivel.obrao.server;

import static com.privivel.obrao.server.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The stand-in's merchants: their categories ("merchantMenus"; an entry's ID is the PARENT_ID of
 * its merchants), the merchants ("merchants"; FLOOR the floor of the mall building they are on, for
 * the floor guide), each merchant's pictures ("merchantImages", PARENT_ID the merchant's ID) and
 * the banners of a category's page ("menuBanners", PARENT_ID the category's ID).
 */
final class Merchants {
    private Merchants() {
    }

    static void register(StubServer s) {
        // BusinessFragment's left side: the categories in their SORT order as stored.
        s.route("wx/point", req -> obj("result", "success", "data", s.table("merchantMenus")));
        // BusinessFragment's right side and EntertainmentActivity: the category's merchants.
        s.route("wx/pointrighe", req -> obj("result", "success",
                "data", Home.page(s.table("merchants"), "PARENT_ID", req.get("PARENT_ID"), 1, Integer.MAX_VALUE)));
        // BusinessDetailsActivity: the merchant with its pictures.
        s.route("wx/pointdetails", req -> {
            JsonObject m = s.find("merchants", "ID", req.get("ID"));
            if (m == null) return obj("result", "商户不存在");
            JsonObject dataset = m.deepCopy();
            dataset.add("banner", Home.page(s.table("merchantImages"), "PARENT_ID", m.get("ID").getAsString(),
                    1, Integer.MAX_VALUE));
            return obj("result", "success", "dataset", dataset);
        });
        // EntertainmentActivity's banner: the category page's banners.
        s.route("app/getMenuBannber", req -> obj("varList",
                Home.page(s.table("menuBanners"), "PARENT_ID", req.get("PARENT_ID"), 1, Integer.MAX_VALUE)));
        // GangedRvActivity: the merchants of the mall building, each with its FLOOR.
        s.route("wx/floorpoint", req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("merchants")) {
                if (e.getAsJsonObject().has("FLOOR")) rows.add(e);
            }
            return obj("result", "success", "data", rows);
        });
    }
}
