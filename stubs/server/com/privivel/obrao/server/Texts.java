package com.privivel.obrao.server;

import static com.privivel.obrao.server.StubServer.obj;

import com.google.gson.JsonObject;

/** The stand-in's rich texts (app/queryRedisFuwenben): HTML kept under a numeric key. */
final class Texts {
    private Texts() {
    }

    static void register(StubServer s) {
        s.route("app/queryRedisFuwenben", req -> {
            JsonObject text = s.find("fuwenben", "key", req.get("key"));
            return obj("stringvalue", text == null ? "" : text.get("stringvalue").getAsString());
        });
    }
}
