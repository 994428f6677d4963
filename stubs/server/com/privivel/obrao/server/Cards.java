package com.privivel.obrao.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The stand-in's cards (number, type, BALANCE, INTEGRAL, CARD_PASSWORD = the pay password, OWNER)
 * and their records (the bills): what every paying or moving path shares.
 */
final class Cards {
    /** Record types as the bill list shows them. */
    static final int RECHARGE = 1, SPEND = 2, EXCHANGE = 3, TRANSFER = 4;

    private Cards() {
    }

    /** The cards bound to the user, in the data file's order. */
    static JsonArray owned(StubServer s, JsonObject user) {
        JsonArray out = new JsonArray();
        if (user == null) return out;
        String name = user.get("username").getAsString();
        for (JsonElement e : s.table("cards")) {
            JsonObject c = e.getAsJsonObject();
            if (name.equals(c.get("OWNER").getAsString()) && "1".equals(c.get("IS_NOT_BINDING").getAsString())) out.add(c);
        }
        return out;
    }

    /** wx/obraoCardList: the user's cards as UserIntegralAndBalanceInfor1 (listAll) reads them. */
    static JsonObject listAll(StubServer s, JsonObject user) {
        return StubServer.obj("listAll", owned(s, user));
    }

    /**
     * app/appUserOldCardPackage: one UserIntegralAndBalanceInfor.DataBean per card (the user's
     * fields with the card's cnumber, cardtype, state 0 not activated / 1 normal / 3 lost, totals), code 200.
     */
    static JsonObject oldCardPackage(StubServer s, JsonObject user) {
        JsonArray data = new JsonArray();
        for (JsonElement e : owned(s, user)) {
            JsonObject c = e.getAsJsonObject();
            JsonObject d = new JsonObject();
            for (String f : new String[]{"username", "realname", "userphone", "identity", "nickname"}) {
                d.add(f, user.get(f));
            }
            d.addProperty("cnumber", c.get("CARD_NUMBER").getAsString());
            d.addProperty("cardtype", c.get("CARD_TYPE").getAsString());
            d.addProperty("cardtypename", c.get("CARD_NAME").getAsString());
            d.addProperty("state", "1".equals(c.get("START").getAsString()) ? 3
                    : "1".equals(c.get("IS_NOT_ACTIVATION").getAsString()) ? 1 : 0);
            d.addProperty("totalamount", amount(c, "BALANCE"));
            d.addProperty("totalintegral", amount(c, "INTEGRAL"));
            d.addProperty("ydayintegral", c.get("YDAYINTEGRAL").getAsDouble());
            d.addProperty("lockamount", amount(c, "OBRAO_MARGIN"));
            data.add(d);
        }
        return StubServer.obj("code", 200, "msg", "查询成功", "data", data);
    }

    /** wx/queryObjCardMsg: the card as BalanceAndIntegralQueryBean's cardData, its margin as lockAmount. */
    static JsonObject cardMsg(StubServer s, String number) {
        JsonObject c = byNumber(s, number);
        if (c == null) return StubServer.obj("result", "未查询到该卡号");
        JsonObject data = c.deepCopy();
        data.addProperty("lockAmount", c.get("OBRAO_MARGIN").getAsString());
        return StubServer.obj("result", "success", "cardData", data);
    }

    /** wx/checkCardPassWord: flag "0" when the card's pay password matches (CommonBean). */
    static JsonObject checkPassword(StubServer s, String number, String password) {
        JsonObject c = byNumber(s, number);
        if (c == null) return StubServer.obj("flag", "1", "msg", "未查询到该卡号");
        if (!c.get("CARD_PASSWORD").getAsString().equals(password)) {
            return StubServer.obj("flag", "1", "msg", "卡密码错误");
        }
        return StubServer.obj("flag", "0", "msg", "验证成功");
    }

    static JsonObject byNumber(StubServer s, String number) {
        return s.find("cards", "CARD_NUMBER", number);
    }

    static BigDecimal amount(JsonObject card, String field) {
        return new BigDecimal(card.get(field).getAsString());
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * Moves `delta` (negative to take) into the card's BALANCE or INTEGRAL and keeps the record;
     * returns false, changing nothing, when that would leave it below zero.
     */
    static boolean post(StubServer s, JsonObject card, String field, BigDecimal delta, int type,
                        String typemc, String detail) {
        BigDecimal after = amount(card, field).add(delta);
        if (after.signum() < 0) return false;
        card.addProperty(field, money(after));
        JsonObject r = new JsonObject();
        r.addProperty("cnumber", card.get("CARD_NUMBER").getAsString());
        r.addProperty("amount", delta.abs().setScale(2, RoundingMode.HALF_UP));
        r.addProperty("type", type);
        r.addProperty("typemc", typemc);
        r.addProperty("typedetailmc", detail);
        r.addProperty("transactionname", detail);
        r.addProperty("serialnumber", String.valueOf(System.nanoTime()));
        r.addProperty("CDATE", now());
        r.addProperty("PAY_BALANCE_TYPE", delta.signum() < 0 ? "-" : "+");
        r.addProperty("field", field);
        s.table("records").add(r);
        return true;
    }
}
