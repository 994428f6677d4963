package com.privivel.obrao.server;

import static com.privivel.obrao.server.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

/** The stand-in's home page: system messages, banners and the rich-text pages. */
final class Home {
    private Home() {
    }

    static void register(StubServer s) {
        // HomeFragment and MessageCenterActivity: the messages, newest first as stored.
        s.route("app/sysMessage", req -> obj("message", s.table("messages")));
        // Banners of one TYPE, a page of showCount entries.
        s.route("app/sysappbanner", req -> obj("varList", page(s.table("banners"), "TYPE", req.get("TYPE"),
                Integer.parseInt(req.get("currentPage")), Integer.parseInt(req.get("showCount")))));
    }

    /** The rows whose field equals value (all rows for an empty value), page `page` (from 1) of size `size`. */
    static JsonArray page(JsonArray rows, String field, String value, int page, int size) {
        JsonArray out = new JsonArray();
        int skip = (Math.max(page, 1) - 1) * size;
        for (JsonElement e : rows) {
            if (!value.isEmpty() && !value.equals(e.getAsJsonObject().get(field).getAsString())) continue;
            if (skip-- > 0) continue;
            if (out.size() == size) break;
            out.add(e);
        }
        return out;
    }
}
