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
    /** The balance an advanced point holds as margin. */
    static final BigDecimal MARGIN_PER_POINT = BigDecimal.TEN;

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

    /**
     * wx/findByUserNameAndMessage: the member as InforBean.userX reads it (NAME is the real name,
     * lINTEGAR the points of the user's cards).
     */
    static JsonObject userMsg(StubServer s, JsonObject user) {
        if (user == null) return obj("result", "fail");
        String name = user.get("username").getAsString();
        BigDecimal points = BigDecimal.ZERO;
        for (JsonElement c : owned(s, user)) points = points.add(amount(c.getAsJsonObject(), "INTEGRAL"));
        return obj("result", "success", "userX", obj("ID", name, "USERNAME", name,
                "NAME", user.get("realname").getAsString(), "PHONE", user.get("userphone").getAsString(),
                "IDNUMBER", user.get("identity").getAsString(), "DEL_FLAG", "0", "lINTEGAR", money(points)));
    }

    static JsonObject byNumber(StubServer s, String number) {
        return s.find("cards", "CARD_NUMBER", number);
    }

    /** Whether `password` is the card's pay password (CARD_PASSWORD). */
    static boolean passwordOk(JsonObject card, String password) {
        return card != null && card.get("CARD_PASSWORD").getAsString().equals(password);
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

    static boolean bound(JsonObject card) {
        return "1".equals(card.get("IS_NOT_BINDING").getAsString());
    }

    /** The part of the balance held as margin by advance orders (OBRAO_MARGIN). */
    static BigDecimal margin(JsonObject card) {
        return card.has("OBRAO_MARGIN") ? amount(card, "OBRAO_MARGIN") : BigDecimal.ZERO;
    }

    /** Adds to the margin the card holds (OBRAO_MARGIN) and to its advanced points (OBRAO_TPT). */
    static void hold(JsonObject card, BigDecimal margin, BigDecimal points) {
        card.addProperty("OBRAO_MARGIN", money(margin(card).add(margin)));
        BigDecimal tpt = card.has("OBRAO_TPT") ? amount(card, "OBRAO_TPT") : BigDecimal.ZERO;
        card.addProperty("OBRAO_TPT", money(tpt.add(points)));
    }

    /** The points that may still be advanced on the card: one per 10 of the balance not held. */
    static BigDecimal advanceMax(JsonObject card) {
        return amount(card, "BALANCE").subtract(margin(card)).divide(MARGIN_PER_POINT, 0, RoundingMode.DOWN)
                .max(BigDecimal.ZERO);
    }

    /** The card as the app's card beans read it: no password, PARENT_ID = the owner (null unbound). */
    private static JsonObject shown(JsonObject card) {
        JsonObject c = card.deepCopy();
        c.remove("CARD_PASSWORD");
        c.remove("OWNER");
        c.add("PARENT_ID", bound(card) ? card.get("OWNER") : JsonNull.INSTANCE);
        return c;
    }

    /**
     * A listAll row of wx/obraoCardList (UserIntegralAndBalanceInfor1.ListAll). OBRAO_MARGIN and
     * OBRAO_TPT (the advanced points) are left out while no margin is held, as the card lists test
     * them for null; advJfMaxNumber is what may still be advanced.
     */
    static JsonObject listRow(JsonObject card) {
        JsonObject c = shown(card);
        BigDecimal margin = margin(card);
        if (margin.signum() == 0) {
            c.remove("OBRAO_MARGIN");
            c.remove("OBRAO_TPT");
        }
        if (!c.has("IS_NOT_ADV")) c.addProperty("IS_NOT_ADV", "0");
        c.addProperty("advJfMaxNumber", advanceMax(card));
        return c;
    }

    /** The card of wx/queryObjCardMsg (BalanceAndIntegralQueryBean.cardData). */
    static JsonObject cardData(JsonObject card) {
        JsonObject c = shown(card);
        c.addProperty("lockAmount", money(margin(card)));
        return c;
    }

    /**
     * A data row of app/appUserOldCardPackage (UserIntegralAndBalanceInfor.DataBean): the user's
     * fields with one card's, lower-case. state: 0 not activated, 1 normal, 2 cancelled, 3 lost.
     */
    static JsonObject userCardRow(JsonObject user, JsonObject card) {
        JsonObject r = new JsonObject();
        for (String f : new String[]{"username", "realname", "userphone", "identity", "nickname", "bankcard", "bankcardadd"}) {
            if (user.has(f)) r.add(f, user.get(f));
        }
        String start = card.get("START").getAsString();
        r.addProperty("state", "1".equals(card.get("IS_NOT_ACTIVATION").getAsString()) ? 0
                : "1".equals(start) ? 3 : "2".equals(start) ? 2 : 1);
        r.addProperty("cnumber", card.get("CARD_NUMBER").getAsString());
        r.addProperty("cardtype", card.get("CARD_TYPE").getAsString());
        r.addProperty("cardtypename", card.get("CARD_NAME").getAsString());
        r.addProperty("cardstate", start);
        r.addProperty("totalamount", amount(card, "BALANCE"));
        r.addProperty("totalintegral", amount(card, "INTEGRAL"));
        r.addProperty("ydayintegral", card.get("YDAYINTEGRAL").getAsDouble());
        r.addProperty("lockamount", margin(card));
        r.addProperty("cdate", card.get("CREATE_DATE").getAsString());
        return r;
    }

    /**
     * A new card of the given CARD_TYPE bound to the user and activated, numbered after the last
     * card, empty, its pay password the last six digits of the user's phone.
     */
    static JsonObject issue(StubServer s, JsonObject user, String type) {
        JsonArray cards = s.table("cards");
        long last = 0;
        int id = 0;
        for (JsonElement e : cards) {
            last = Math.max(last, Long.parseLong(e.getAsJsonObject().get("CARD_NUMBER").getAsString()));
            id = Math.max(id, Integer.parseInt(e.getAsJsonObject().get("ID").getAsString()));
        }
        String phone = user.get("username").getAsString();
        String today = now();
        JsonObject c = new JsonObject();
        c.addProperty("ID", String.valueOf(id + 1));
        c.addProperty("CARD_NUMBER", String.valueOf(last + 1));
        c.addProperty("CARD_PASSWORD", phone.substring(Math.max(0, phone.length() - 6)));
        c.addProperty("CARD_TYPE", type);
        c.addProperty("CARD_NAME", "欧宝卡");
        c.addProperty("zsName", "欧宝卡");
        c.addProperty("OWNER", phone);
        c.addProperty("BALANCE", "0.00");
        c.addProperty("INTEGRAL", "0.00");
        c.addProperty("SCORE_INTEGRAL", 0);
        c.addProperty("YDAYINTEGRAL", 0);
        c.addProperty("IS_NOT_BINDING", "1");
        c.addProperty("IS_NOT_ACTIVATION", "0");
        c.addProperty("START", "0");
        c.addProperty("PARENT_ID", "0");
        c.addProperty("CREATE_DATE", today);
        c.addProperty("ACTIVATION_DATE", today);
        c.addProperty("PERIOD_VALIDITY", (Integer.parseInt(today.substring(0, 4)) + 3) + today.substring(4, 10));
        c.addProperty("OBRAO_MARGIN", "0");
        c.addProperty("WITHDRAWAL_LIMIT", "0");
        c.addProperty("GIVING_AMOUNT", "0");
        c.addProperty("ORIGINAL_AMOUNT", "0.00");
        cards.add(c);
        return c;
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
