package com.privivel.obrao.server;

import static com.privivel.obrao.server.StubServer.obj;

import com.google.gson.JsonElement;

/** The stand-in's mall goods: a page of one menu's goods (wx/mall/page). */
final class Goods {
    private Goods() {
    }

    static void register(StubServer s) {
        s.route("wx/mall/page", req -> {
            int size = Integer.parseInt(req.get("showCount")), page = Integer.parseInt(req.get("currentPage"));
            int total = 0;
            for (JsonElement e : s.table("goods")) {
                if (req.get("MENUTYPE_ID").isEmpty()
                        || req.get("MENUTYPE_ID").equals(e.getAsJsonObject().get("MENUTYPE_ID").getAsString())) total++;
            }
            return obj("result", "success",
                    "varList", Home.page(s.table("goods"), "MENUTYPE_ID", req.get("MENUTYPE_ID"), page, size),
                    "page", obj("showCount", size, "currentPage", page, "totalResult", total,
                            "totalPage", (total + size - 1) / size));
        });
    }
}
