package com.privivel.obrao.server;

import static com.privivel.obrao.server.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The stand-in's points mall (MALL_TYPE "1"): the member's points, which are the INTEGRAL of their
 * bound cards, the points bill, daily sign-in, mall activities, coupons and suggestions.
 */
final class PointsMall {
    /** Points a daily sign-in gives. */
    static final BigDecimal SIGN_IN_POINTS = new BigDecimal(5);
    /** The bill's TYPE codes, in JiFenActivity's order; a record's typemc is one of them. */
    static final List<String> BILL_TYPES = Arrays.asList("消费赠送", "绑定转入", "系统清空", "会员消费", "消费退款", "签到赠送");

    private PointsMall() {
    }

    /** A record's TYPE: its typemc's; a spend (消费) is 会员消费, a transfer (转账) 绑定转入 in, 会员消费 out. */
    private static int billType(JsonObject r) {
        String type = r.get("typemc").getAsString();
        if ("转账".equals(type) && "+".equals(r.get("PAY_BALANCE_TYPE").getAsString())) type = "绑定转入";
        else if ("转账".equals(type) || "消费".equals(type)) type = "会员消费";
        return BILL_TYPES.indexOf(type);
    }

    static void register(StubServer s) {
        // IntegralFragment3: the member's cards, a bare array.
        s.route("wx/mallListAll", req -> Cards.owned(s, req.user()));
        // The points bill: the INTEGRAL records of the member's cards, newest first.
        s.route("app/mallScoreIntegralBill", req -> {
            JsonObject user = req.user();
            Set<String> cards = new HashSet<>();
            for (JsonElement c : Cards.owned(s, user)) cards.add(c.getAsJsonObject().get("CARD_NUMBER").getAsString());
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("records")) {
                JsonObject r = e.getAsJsonObject();
                if (!"INTEGRAL".equals(r.get("field").getAsString()) || !cards.contains(r.get("cnumber").getAsString())) continue;
                rows.add(obj("MEMBER_ID", user.get("username").getAsString(), "ID", r.get("serialnumber").getAsString(),
                        "INGEGRAL", r.get("amount"), "TYPE_FLAG", r.get("PAY_BALANCE_TYPE").getAsString(),
                        "TYPE", billType(r),
                        "TRANSACTION_NAME", r.get("transactionname").getAsString(), "CREATE_DATE", r.get("CDATE").getAsString()));
            }
            return Mall.paged(reverse(rows), req);
        });

        // Daily sign-in: once a day, SIGN_IN_POINTS onto the member's first card.
        s.route("app/client/signIn", req -> {
            JsonObject user = req.user();
            if (user == null) return obj("result", "error", "msg", "请先登录");
            if (signedOn(s, user).contains(LocalDate.now().toString())) return obj("result", "error", "msg", "今日已签到");
            JsonArray cards = Cards.owned(s, user);
            if (cards.size() > 0) {
                Cards.post(s, cards.get(0).getAsJsonObject(), "INTEGRAL", SIGN_IN_POINTS, Cards.RECHARGE, "签到赠送", "每日签到");
            }
            s.table("signins").add(obj("MEMBER_ID", user.get("username").getAsString(), "CREATE_DATE", Cards.now(),
                    "CURRENCY", cards.size() > 0 ? SIGN_IN_POINTS : BigDecimal.ZERO));
            return obj("result", "success");
        });
        // The streak of days signed up to today (or yesterday), today's points and whether today is signed.
        s.route("app/client/signindays", req -> {
            JsonObject user = req.user();
            Set<String> days = signedOn(s, user);
            LocalDate day = LocalDate.now();
            boolean today = days.contains(day.toString());
            if (!today) day = day.minusDays(1);
            int streak = 0;
            for (; days.contains(day.toString()); day = day.minusDays(1)) streak++;
            String currency = "0";
            for (JsonElement e : s.table("signins")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("MEMBER_ID").getAsString().equals(user.get("username").getAsString())
                        && r.get("CREATE_DATE").getAsString().startsWith(LocalDate.now().toString())) {
                    currency = r.get("CURRENCY").getAsString();
                }
            }
            return obj("SIGN", today ? "1" : "0", "SIGN_IN_NUMBER_OF_DAYS", String.valueOf(streak), "CURRENCY", currency);
        });
        // The member's sign-ins in one month (CREATE_DATE "yyyy-MM"), a bare array.
        s.route("app/client/appSignData", req -> {
            String name = req.user().get("username").getAsString();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("signins")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("MEMBER_ID").getAsString().equals(name) && r.get("CREATE_DATE").getAsString().startsWith(req.get("CREATE_DATE"))) {
                    out.add(obj("CREATE_DATE", r.get("CREATE_DATE").getAsString()));
                }
            }
            return out;
        });

        // Mall activities in use; STATE from today against their dates: 0 on, 1 ended, 2 not started.
        s.route("app/mallActivity", req -> {
            String today = LocalDate.now().toString();
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("mallActivities")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                if (!a.get("IS_NOT_USE").getAsString().equals(req.get("IS_NOT_USE"))) continue;
                a.addProperty("STATE", today.compareTo(a.get("STATE_DATE").getAsString()) < 0 ? "2"
                        : today.compareTo(a.get("END_DATE").getAsString()) > 0 ? "1" : "0");
                rows.add(a);
            }
            return Mall.paged(rows, req);
        });
        // A suggestion is kept as sent.
        s.route("wx/saveAdvice", req -> {
            s.table("advices").add(obj("ADVICE", req.get("ADVICE"), "CREATE_DATE", Cards.now()));
            return obj("result", "success");
        });
    }

    /** The member's points: the INTEGRAL of all their bound cards. */
    static BigDecimal points(StubServer s, JsonObject user) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement c : Cards.owned(s, user)) sum = sum.add(Cards.amount(c.getAsJsonObject(), "INTEGRAL"));
        return sum;
    }

    /**
     * Takes `amount` points from the member's cards in order, each take a "会员消费" record; false,
     * taking nothing, when all their cards hold fewer.
     */
    static boolean spend(StubServer s, JsonObject user, BigDecimal amount, String detail) {
        if (points(s, user).compareTo(amount) < 0) return false;
        for (JsonElement e : Cards.owned(s, user)) {
            JsonObject card = e.getAsJsonObject();
            BigDecimal take = amount.min(Cards.amount(card, "INTEGRAL"));
            if (take.signum() == 0) continue;
            Cards.post(s, card, "INTEGRAL", take.negate(), Cards.SPEND, "会员消费", detail);
            amount = amount.subtract(take);
        }
        return true;
    }

    /** The days (yyyy-MM-dd) the member signed in. */
    private static Set<String> signedOn(StubServer s, JsonObject user) {
        Set<String> days = new HashSet<>();
        for (JsonElement e : s.table("signins")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("MEMBER_ID").getAsString().equals(user.get("username").getAsString())) {
                days.add(r.get("CREATE_DATE").getAsString().substring(0, 10));
            }
        }
        return days;
    }

    static JsonArray reverse(JsonArray rows) {
        JsonArray out = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) out.add(rows.get(i));
        return out;
    }
}
