/*
 * Registers the card-bag routes on the StubServer; each handler reads request fields through
 * req.get and the signed-in user through req.user(), changes the JSON rows of the server's "cards"
 * and "advOrders" tables in place, and answers with an obj map. Every balance or points change
 * goes through Cards.post, which refuses to leave a field below zero and writes a record for each
 * move. An advance order puts points on a card at once and, through Cards.hold, holds ten times
 * that much of the balance as margin. returnAll takes back the points of all open orders (STATE 6
 * or 7) together, frees their margin and marks them 8. parentCard checks the card's pay password
 * before any action. Binding is the only action allowed on an unbound card; the others need the
 * card to be bound to the caller.
 */
package com.privivel.obrao.server;

import static com.privivel.obrao.server.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * The stand-in's card bag: the card lists, binding and the card actions (loss, undo, cancel,
 * change), new cards, advance-point orders, the frozen amount and the user's bank card.
 */
final class CardBag {
    private CardBag() {
    }

    static void register(StubServer s) {
        // The card lists (PARENT_ID = the token): every card bound to the user.
        s.route("wx/obraoCardList", req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement c : Cards.owned(s, req.user())) rows.add(Cards.listRow(c.getAsJsonObject()));
            return obj("listAll", rows);
        });
        // The user with each of their cards, one row a card.
        s.route("app/appUserOldCardPackage", req -> {
            JsonObject user = req.user();
            if (user == null) return obj("code", 401, "msg", "登录失效");
            JsonArray rows = new JsonArray();
            for (JsonElement c : Cards.owned(s, user)) rows.add(Cards.userCardRow(user, c.getAsJsonObject()));
            return obj("code", 200, "msg", "查询成功", "data", rows);
        });
        // One card by its number, bound or not.
        s.route("wx/queryObjCardMsg", req -> {
            JsonObject card = Cards.byNumber(s, req.get("CARD_NUMBER"));
            return card == null ? obj("result", "error") : obj("result", "success", "cardData", Cards.cardData(card));
        });
        // A card's pay password.
        s.route("wx/checkCardPassWord", req -> Cards.passwordOk(Cards.byNumber(s, req.get("CARD_NUMBER")), req.get("PASSWORD"))
                ? obj("flag", "0", "msg", "验证成功") : obj("flag", "1", "msg", "卡号或密码错误，请重新输入"));
        s.route("app/appParentCard", req -> parentCard(s, req));
        // A new card for the user; the VIP form also leaves the user's bank card.
        s.route("app/applyForNewCard", req -> {
            JsonObject user = req.user();
            if (user == null) return obj("code", 401, "msg", "登录失效");
            if (!req.get("bankcard").isEmpty()) {
                user.addProperty("bankcard", req.get("bankcard"));
                user.addProperty("bankcardadd", req.get("bankcardadd"));
                user.addProperty("NAME_OF_CARDHOLDER", req.get("NAME_OF_CARDHOLDER"));
            }
            JsonObject card = Cards.issue(s, user, req.get("cardtype"));
            return obj("code", 200, "msg", "申请成功，卡号" + card.get("CARD_NUMBER").getAsString());
        });
        s.route("app/getBankMessage", req -> {
            JsonObject user = req.user();
            if (user == null || !user.has("bankcard")) return obj("code", 500, "msg", "暂无银行卡信息");
            return obj("code", 200, "msg", "查询成功", "data", obj("MEMBER_ID", user.get("username"),
                    "BANK_CARD_NUMBER", user.get("bankcard"), "BANK_NAME", user.get("bankcardadd"),
                    "NAME_OF_CARDHOLDER", user.get("NAME_OF_CARDHOLDER")));
        });
        // The card's frozen amount: the margin its advance orders hold.
        s.route("app/totalAmount", req -> {
            JsonObject card = Cards.byNumber(s, req.get("CARD_NUMBER"));
            return obj("ZEMOUNT", card == null ? "0.00" : Cards.money(Cards.margin(card)));
        });
        s.route("app/createMarginOrder", req -> advance(s, req));
        s.route("app/advOrderList", req -> {
            int size = Integer.parseInt(req.get("showCount")), page = Integer.parseInt(req.get("currentPage"));
            JsonArray orders = s.table("advOrders");
            int total = 0;
            for (JsonElement e : orders) if (req.get("CARD_ID").equals(e.getAsJsonObject().get("CARD_ID").getAsString())) total++;
            return obj("result", "success", "varList", Home.page(orders, "CARD_ID", req.get("CARD_ID"), page, size),
                    "page", obj("showCount", size, "currentPage", page, "totalResult", total,
                            "totalPage", (total + size - 1) / size));
        });
        s.route("app/advAllReturnIntegral", req -> returnAll(s, req));
    }

    /** uptype 1 report loss, 2 undo it, 3 bind, 4 cancel, 5 move to the card ncnumber. */
    private static Object parentCard(StubServer s, StubServer.Req req) {
        JsonObject user = req.user();
        if (user == null) return obj("code", 401, "msg", "登录失效");
        String me = user.get("username").getAsString();
        JsonObject card = Cards.byNumber(s, req.get("cnumber"));
        if (!Cards.passwordOk(card, req.get("cpassword"))) return obj("code", 500, "msg", "卡号或密码错误");
        String uptype = req.get("uptype");
        if ("3".equals(uptype)) {
            if (Cards.bound(card)) return obj("code", 500, "msg", "该卡已被绑定");
            bind(card, me);
            return obj("code", 200, "msg", "绑卡成功");
        }
        if (!Cards.bound(card) || !me.equals(card.get("OWNER").getAsString())) {
            return obj("code", 500, "msg", "该卡未绑定到当前用户");
        }
        String start = card.get("START").getAsString();
        switch (uptype) {
            case "1":
                if (!"0".equals(start)) return obj("code", 500, "msg", "该卡当前不可挂失");
                card.addProperty("START", "1");
                return obj("code", 200, "msg", "挂失成功");
            case "2":
                if (!"1".equals(start)) return obj("code", 500, "msg", "该卡未挂失");
                card.addProperty("START", "0");
                return obj("code", 200, "msg", "解挂成功");
            case "4":
                card.addProperty("START", "2");
                return obj("code", 200, "msg", "注销成功");
            case "5":
                JsonObject next = Cards.byNumber(s, req.get("ncnumber"));
                if (!Cards.passwordOk(next, req.get("ncpassword"))) return obj("code", 500, "msg", "新卡卡号或密码错误");
                if (Cards.bound(next)) return obj("code", 500, "msg", "新卡已被绑定");
                if (Cards.margin(card).signum() > 0) return obj("code", 500, "msg", "该卡有未归还的暂支积分");
                // The new card takes the old one's balance and points; the old one is unbound.
                for (String field : new String[]{"BALANCE", "INTEGRAL"}) {
                    BigDecimal v = Cards.amount(card, field);
                    if (v.signum() == 0) continue;
                    Cards.post(s, card, field, v.negate(), Cards.TRANSFER, "换卡", "换卡转出");
                    Cards.post(s, next, field, v, Cards.TRANSFER, "换卡", "换卡转入");
                }
                bind(next, me);
                card.addProperty("OWNER", "");
                card.addProperty("IS_NOT_BINDING", "0");
                return obj("code", 200, "msg", "换卡成功");
            default:
                return obj("code", 500, "msg", "未知操作");
        }
    }

    /** Binding with the card's password activates it (IS_NOT_ACTIVATION "0"). */
    private static void bind(JsonObject card, String owner) {
        card.addProperty("OWNER", owner);
        card.addProperty("IS_NOT_BINDING", "1");
        if (!"0".equals(card.get("IS_NOT_ACTIVATION").getAsString())) {
            card.addProperty("IS_NOT_ACTIVATION", "0");
            card.addProperty("ACTIVATION_DATE", Cards.now());
        }
    }

    /** The user's card of the given ID, or null. */
    private static JsonObject ownCard(StubServer s, StubServer.Req req) {
        JsonObject card = s.find("cards", "ID", req.get("CARD_ID"));
        JsonObject user = req.user();
        return card != null && user != null && Cards.bound(card)
                && card.get("OWNER").getAsString().equals(user.get("username").getAsString()) ? card : null;
    }

    /**
     * An advance-point order (ID from the app, so a repeat is refused): `amount` whole points go onto
     * the card at once and ten times as much of its free balance is held as margin.
     */
    private static Object advance(StubServer s, StubServer.Req req) {
        JsonObject card = ownCard(s, req);
        if (card == null) return obj("flag", "1", "msg", "卡片不存在");
        if (s.find("advOrders", "ID", req.get("ID")) != null) return obj("flag", "1", "msg", "请勿重复提交");
        BigDecimal points = new BigDecimal(req.get("amount"));
        if (points.compareTo(Cards.advanceMax(card)) > 0) {
            return obj("flag", "1", "msg", "超出可暂支积分");
        }
        BigDecimal margin = points.multiply(Cards.MARGIN_PER_POINT);
        Cards.post(s, card, "INTEGRAL", points, Cards.RECHARGE, "暂支", "暂支积分");
        Cards.hold(card, margin, points);
        JsonObject user = req.user();
        JsonObject o = new JsonObject();
        o.addProperty("ID", req.get("ID"));
        o.addProperty("CARD_ID", card.get("ID").getAsString());
        o.addProperty("cardNumber", card.get("CARD_NUMBER").getAsString());
        o.addProperty("MEMBER_ID", user.get("username").getAsString());
        o.addProperty("memberUsername", user.get("username").getAsString());
        o.addProperty("memberName", user.get("realname").getAsString());
        o.addProperty("INTEGRAL", Cards.money(points));
        o.addProperty("MARGIN", Cards.money(margin));
        o.addProperty("STATE", "6");
        o.addProperty("YESINTEGRAL", "0.00");
        o.addProperty("NOINTEGRAL", Cards.money(points));
        o.addProperty("YESMARGIN", "0.00");
        o.addProperty("NOJFMARGIN", Cards.money(margin));
        o.addProperty("CARD_AMOUNT", card.get("BALANCE").getAsString());
        o.addProperty("CARD_USE_AMOUNT", Cards.money(Cards.amount(card, "BALANCE").subtract(Cards.margin(card))));
        o.addProperty("CREATE_DATE", Cards.now());
        o.addProperty("DEL_FLAG", "0");
        s.table("advOrders").add(o);
        return obj("flag", "0", "msg", "暂支成功");
    }

    /** Gives back every point still advanced on the card, which frees its margin. */
    private static Object returnAll(StubServer s, StubServer.Req req) {
        JsonObject card = ownCard(s, req);
        if (card == null) return obj("flag", "1", "msg", "卡片不存在");
        BigDecimal points = BigDecimal.ZERO, margin = BigDecimal.ZERO;
        JsonArray open = new JsonArray();
        for (JsonElement e : s.table("advOrders")) {
            JsonObject o = e.getAsJsonObject();
            String state = o.get("STATE").getAsString();
            if (!o.get("CARD_ID").getAsString().equals(req.get("CARD_ID")) || !("6".equals(state) || "7".equals(state))) continue;
            points = points.add(Cards.amount(o, "NOINTEGRAL"));
            margin = margin.add(Cards.amount(o, "NOJFMARGIN"));
            open.add(o);
        }
        if (open.size() == 0) return obj("flag", "1", "msg", "暂无可归还的暂支积分");
        if (!Cards.post(s, card, "INTEGRAL", points.negate(), Cards.SPEND, "归还", "归还暂支积分")) {
            return obj("flag", "1", "msg", "积分不足，无法归还");
        }
        Cards.hold(card, margin.negate(), points.negate());
        for (JsonElement e : open) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("STATE", "8");
            o.add("YESINTEGRAL", o.get("INTEGRAL"));
            o.addProperty("NOINTEGRAL", "0.00");
            o.add("YESMARGIN", o.get("MARGIN"));
            o.addProperty("NOJFMARGIN", "0.00");
        }
        return obj("flag", "0", "msg", "归还成功");
    }
}
