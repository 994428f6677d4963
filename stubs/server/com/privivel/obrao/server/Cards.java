package com.privivel.obrao.server;

import static com.privivel.obrao.server.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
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

    /** wx/obraoCardList: the user's cards, as UserIntegralAndBalanceInfor1 reads them. */
    static JsonObject cardList(StubServer s, JsonObject user) {
        return obj("listAll", owned(s, user));
    }

    /**
     * app/appUserOldCardPackage: one row per bound card, the user's fields with the card's
     * (UserIntegralAndBalanceInfor.DataBean); state 1 normal, 3 reported lost, 2 otherwise.
     */
    static JsonObject oldCardPackage(StubServer s, JsonObject user) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : owned(s, user)) {
            JsonObject c = e.getAsJsonObject();
            String start = c.get("START").getAsString();
            JsonObject r = new JsonObject();
            for (String f : new String[]{"username", "realname", "nickname", "userphone", "identity"}) {
                r.add(f, user.get(f));
            }
            r.addProperty("cnumber", c.get("CARD_NUMBER").getAsString());
            r.addProperty("cardtype", c.get("CARD_TYPE").getAsString());
            r.addProperty("cardtypename", c.get("CARD_NAME").getAsString());
            r.addProperty("state", "0".equals(start) ? 1 : "1".equals(start) ? 3 : 2);
            r.addProperty("totalamount", amount(c, "BALANCE"));
            r.addProperty("totalintegral", amount(c, "INTEGRAL"));
            r.addProperty("ydayintegral", c.get("YDAYINTEGRAL").getAsDouble());
            rows.add(r);
        }
        return obj("code", 200, "msg", "查询成功", "data", rows);
    }

    /**
     * wx/queryObjCardMsg: one card as BalanceAndIntegralQueryBean.cardData, its PARENT_ID the
     * owner's member ID (null while unbound); no cardData for an unknown number.
     */
    static JsonObject cardMsg(JsonObject card) {
        if (card == null) return obj("result", "fail");
        JsonObject c = card.deepCopy();
        String owner = c.get("OWNER").getAsString();
        c.add("PARENT_ID", owner.isEmpty() ? JsonNull.INSTANCE : c.get("OWNER"));
        return obj("result", "success", "cardData", c);
    }

    /** wx/findByUserNameAndMessage: the member as InforBean.userX reads it (NAME is the real name). */
    static JsonObject userMsg(JsonObject user) {
        if (user == null) return obj("result", "fail");
        String name = user.get("username").getAsString();
        return obj("result", "success", "userX", obj("ID", name, "USERNAME", name,
                "NAME", user.get("realname").getAsString(), "PHONE", user.get("userphone").getAsString(),
                "IDNUMBER", user.get("identity").getAsString()));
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
