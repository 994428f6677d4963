package com.privivel.obrao.server;

import static com.privivel.obrao.server.StubServer.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

/**
 * The stand-in's accounts beyond sign-in: register (image captcha, SMS codes), the login and pay
 * passwords, the user's details. The SMS codes it "sends" are kept in table "smscodes" and printed.
 */
final class Users {
    private static final Random RANDOM = new Random();

    private Users() {
    }

    static void register(StubServer s) {
        // CaptchaDialog draws "code" itself and compares the typed text with it; "value" names the
        // image as a plain file name (nothing fetched).
        s.route("app/getImageCaptcha", req -> {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(RANDOM.nextInt(32)));
            String key = UUID.randomUUID().toString().replace("-", "");
            JsonObject captcha = obj("key", key, "code", code.toString(), "value", key + ".png");
            s.table("captchas").add(captcha);
            return captcha;
        });
        // msgtype 13 register, 14 forgotten password: a new code replaces the phone's last one.
        // The register code goes out only for the key and text of an image captcha, each used once.
        s.route("app/sendUserPhoneVercode", req -> {
            if ("13".equals(req.get("msgtype"))) {
                JsonObject captcha = s.find("captchas", "key", req.get("captchaKey"));
                if (captcha == null || !captcha.get("code").getAsString().equals(req.get("captchaCode"))) {
                    return obj("code", 500, "msg", "图形验证码错误");
                }
                s.table("captchas").remove(captcha);
            }
            sendCode(s, req.get("phone"), req.get("msgtype"));
            return obj("code", 200, "msg", "验证码已发送");
        });
        // VipRegisterActivity goes on to app/appRegister on code 2003.
        s.route("app/userPhoneVercode", req -> {
            JsonObject sms = checked(s, req);
            if (sms == null) return obj("code", 2004, "msg", "验证码错误");
            sms.addProperty("verified", true);
            return obj("code", 2003, "msg", "验证成功");
        });
        // Adds the user whose phone app/userPhoneVercode has just verified.
        s.route("app/appRegister", req -> {
            String phone = req.get("username");
            if (s.find("users", "username", phone) != null) return obj("code", 500, "msg", "该手机号已注册");
            JsonObject sms = sms(s, phone, "13");
            if (sms == null || !sms.get("verified").getAsBoolean()) return obj("code", 500, "msg", "请先验证手机号");
            s.table("smscodes").remove(sms);
            s.table("users").add(obj("username", phone, "password", req.get("upassword"), "nickname", phone,
                    "realname", "", "identity", "", "userphone", phone));
            return obj("code", 200, "msg", "注册成功");
        });
        s.route("app/forgetPassword", req -> {
            JsonObject user = s.find("users", "username", req.get("phone"));
            if (user == null) return obj("code", 500, "msg", "该手机号未注册");
            JsonObject sms = checked(s, req);
            if (sms == null) return obj("code", 500, "msg", "验证码错误");
            s.table("smscodes").remove(sms);
            user.addProperty("password", req.get("password"));
            return obj("code", 200, "msg", "密码修改成功");
        });
        // Nickname, phone or login password (the old one checked), whichever is sent.
        s.route("app/updateUserInfo", req -> {
            JsonObject user = req.user();
            if (user == null) return obj("code", 401, "msg", "登录失效");
            if (req.params.containsKey("password")) {
                if (!user.get("password").getAsString().equals(req.get("oldPassword"))) {
                    return obj("code", 500, "msg", "原密码错误");
                }
                user.addProperty("password", req.get("password"));
            }
            if (req.params.containsKey("nickname")) user.addProperty("nickname", req.get("nickname"));
            if (req.params.containsKey("userPhone")) user.addProperty("userphone", req.get("userPhone"));
            return obj("code", 200, "msg", "修改成功");
        });
        // ModifyPayPasswordActivity: the pay password of the user's cards that have the old one.
        s.route("app/resetPassword", req -> {
            JsonObject user = req.user();
            if (user == null) return obj("code", 401, "msg", "登录失效");
            boolean changed = false;
            for (JsonElement e : Cards.owned(s, user)) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("CARD_PASSWORD").getAsString().equals(req.get("oldPassword"))) {
                    c.addProperty("CARD_PASSWORD", req.get("newPassword"));
                    changed = true;
                }
            }
            return changed ? obj("code", 200, "msg", "支付密码修改成功") : obj("code", 500, "msg", "原支付密码错误");
        });
        // ForgetPayPasswordActivity: one card's new pay password, by the card's ID.
        s.route("app/editPassWord", req -> {
            JsonObject card = s.find("cards", "ID", req.get("ID"));
            if (card == null) return obj("result", "error");
            card.addProperty("CARD_PASSWORD", req.get("passWord"));
            return obj("result", "success");
        });
    }

    /** "Sends" a new code of this type to the phone: kept (replacing its last one) and printed. */
    static void sendCode(StubServer s, String phone, String msgtype) {
        JsonObject sms = sms(s, phone, msgtype);
        if (sms != null) s.table("smscodes").remove(sms);
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        s.table("smscodes").add(obj("phone", phone, "msgtype", msgtype, "code", code, "verified", false));
        System.out.println("[sms] to " + phone + ": " + code);
    }

    /** The phone's last code of this type, or null. */
    static JsonObject sms(StubServer s, String phone, String msgtype) {
        for (JsonElement e : s.table("smscodes")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("phone").getAsString().equals(phone) && row.get("msgtype").getAsString().equals(msgtype)) {
                return row;
            }
        }
        return null;
    }

    /** The request's phone's code when "vercode" matches it, else null. */
    private static JsonObject checked(StubServer s, StubServer.Req req) {
        JsonObject sms = sms(s, req.get("phone"), req.get("msgtype"));
        return sms != null && sms.get("code").getAsString().equals(req.get("vercode")) ? sms : null;
    }
}
