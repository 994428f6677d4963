package com.privivel.obrao.server;

import static com.privivel.obrao.server.StubServer.obj;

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

    static JsonObject byNumber(StubServer s, String number) {
        return s.find("cards", "CARD_NUMBER", number);
    }

    /** wx/obraoCardList: the user's cards, as UserIntegralAndBalanceInfor1 reads them. */
    static JsonObject cardList(StubServer s, JsonObject user) {
        return obj("listAll", owned(s, user));
    }

    /** wx/queryObjCardMsg: one card by number (BalanceAndIntegralQueryBean); no cardData when unknown. */
    static JsonObject cardMsg(StubServer s, String number) {
        JsonObject card = byNumber(s, number);
        return card == null ? obj("result", "error") : obj("cardData", card, "result", "success");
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
