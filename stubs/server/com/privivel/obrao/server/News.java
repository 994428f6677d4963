package com.privivel.obrao.server;

import com.google.gson.JsonArray;

/**
 * The stand-in's official site: the group's news ("news": NEWS_TYPE "0" rich text in CENTENT, "1"
 * a link in NEWS_URL), the site's banner ("newsBanners"), the live studios ("studios") and the
 * recorded lives ("lives"). IS_NOT_USE "0" marks a row in use; the lists are paged.
 */
final class News {
    private News() {
    }

    static void register(StubServer s) {
        // GuanWangActivity and NewsActivity: a page of the news in use.
        s.route("app/newsList", req -> Mall.paged(inUse(s, "news", req), req));
        // GuanWangActivity's banner: a page of the site's banner entries in use.
        s.route("app/newsActionvity", req -> Mall.paged(inUse(s, "newsBanners", req), req));
        // LiveActivity's banner: a page of the live studios.
        s.route("app/newstudioList", req -> Mall.paged(s.table("studios"), req));
        // LiveActivity and ShortvideoActivity: a page of the recorded lives in use.
        s.route("app/liveLupinList", req -> Mall.paged(inUse(s, "lives", req), req));
    }

    /** The table's rows whose IS_NOT_USE is the one sent. */
    private static JsonArray inUse(StubServer s, String table, StubServer.Req req) {
        return Home.page(s.table(table), "IS_NOT_USE", req.get("IS_NOT_USE"), 1, Integer.MAX_VALUE);
    }
}
