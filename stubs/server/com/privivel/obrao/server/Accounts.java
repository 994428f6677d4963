package com.privivel.obrao.server;

import static com.privivel.obrao.server.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** The stand-in's users: sign-in. */
final class Accounts {
    private Accounts() {
    }

    static void register(StubServer s) {
        // LoginActivity: code 200 with the token and the user; any other code is a failure.
        s.route("app/oldAppLogin", req -> {
            JsonObject user = s.find("users", "username", req.get("username"));
            if (user == null || !user.get("password").getAsString().equals(req.get("password"))) {
                return obj("code", 500, "msg", "用户名或密码错误");
            }
            JsonArray users = new JsonArray();
            users.add(obj("username", user.get("username").getAsString()));
            return obj("code", 200, "msg", "登录成功",
                    "data", obj("token", s.signIn(user.get("username").getAsString()), "user", users));
        });
    }
}
