package com.privivel.obrao.server;

import static com.privivel.obrao.server.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

/**
 * The stand-in's hotels: hotels, their room types (prices a night, rooms a day),
 * the members' travellers ("checkins") and hotel orders. A room type's rooms left on a day are its
 * ALLDAYSROOM_NUMBER less the orders that hold that day.
 */
final class Hotels {
    /** Order states as HotelOrderListActivity names them. */
    static final String PAID = "0", REFUND_ASKED = "1", REFUNDED = "2", UNPAID = "5",
            TIMED_OUT = "6", CONFIRMED = "7";
    private static final DateTimeFormatter DAYS = DateTimeFormatter.BASIC_ISO_DATE;
    private static final String[] PRICES = {"MARKET_PRICE", "AMOUNT_PRICE", "JF_PRICE", "ZYMERCHANTSCARD_PRICE"};

    private Hotels() {
    }

    static void register(StubServer s) {
        // HotelFragment: the hotels in use, a page of showCount (its banners: app/getMenuBannber).
        s.route("app/apihotelList", req -> Mall.paged(
                Home.page(s.table("hotels"), "IS_NOT_USE", req.get("IS_NOT_USE"), 1, Integer.MAX_VALUE), req));

        // HotelDetailsActivity: the hotel's room types, each with its conf of the check-in day (DAYS)
        // and the rooms taken that day.
        s.route("app/roomtypeListAll", req -> {
            LocalDate day = LocalDate.parse(req.get("DAYS"), DAYS);
            JsonArray out = new JsonArray();
            JsonArray rooms = Home.page(s.table("roomtypes"), "PARENT_ID", req.get("PARENT_ID"), 1, Integer.MAX_VALUE);
            for (JsonElement e : rooms) {
                JsonObject room = e.getAsJsonObject();
                if (!room.get("IS_NOT_USE").getAsString().equals(req.get("IS_NOT_USE"))) continue;
                JsonObject r = room.deepCopy();
                r.add("dataConf", conf(room, day));
                r.addProperty("orderNumber", taken(s, room, day));
                out.add(r);
            }
            return obj("result", "success", "varList", out);
        });
        // The room's confs of the nights DATE_CONF1 up to DATE_CONF2 that have a room left.
        s.route("app/roomDaysConfListAll", req -> obj("result", "success",
                "varList", free(s, s.find("roomtypes", "ID", req.get("PARENT_ID")),
                        req.get("DATE_CONF1"), req.get("DATE_CONF2"))));

        // Travellers of the member (MEMBER_ID carries the token); "0" in IS_NOT_DEFAULT marks the default.
        s.route("app/checkinListAll", req -> {
            JsonObject user = req.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("checkins")) {
                JsonObject c = e.getAsJsonObject();
                if (user != null && c.get("MEMBER_ID").getAsString().equals(user.get("username").getAsString())
                        && c.get("DEL_FLAG").getAsString().equals(req.get("DEL_FLAG"))) out.add(c);
            }
            return obj("result", "success", "varList", out);
        });
        s.route("app/checkinsave", req -> {
            JsonObject user = req.user();
            if (user == null) return obj("result", "error");
            JsonObject c = obj("ID", newId(), "MEMBER_ID", user.get("username").getAsString(), "DEL_FLAG", "0");
            s.table("checkins").add(c);
            return saveTraveller(s, c, req);
        });
        s.route("app/checkinEdit", req -> {
            JsonObject c = s.find("checkins", "ID", req.get("ID"));
            return c == null ? obj("result", "error") : saveTraveller(s, c, req);
        });
        s.route("app/checkinDelete", req -> {
            JsonObject c = s.find("checkins", "ID", req.get("ID"));
            if (c == null) return obj("result", "error");
            c.addProperty("DEL_FLAG", "1");
            return obj("result", "success");
        });

        // HotelOrderActivity: an unpaid order of one room for the nights DATE_CONF1 up to DATE_CONF2,
        // priced a night from the room type in each of its price kinds.
        s.route("app/createHotelOrder", req -> {
            JsonObject user = req.user();
            JsonObject room = s.find("roomtypes", "ID", req.get("ROOMTYPE_ID"));
            JsonObject hotel = s.find("hotels", "ID", req.get("HOTEL_ID"));
            if (user == null || room == null || hotel == null) return obj("flag", "1", "msg", "下单失败");
            int nights = nights(req.get("DATE_CONF1"), req.get("DATE_CONF2"));
            if (nights < 1 || nights != Integer.parseInt(req.get("EVEN_TOTAL"))
                    || free(s, room, req.get("DATE_CONF1"), req.get("DATE_CONF2")).size() != nights) {
                return obj("flag", "1", "msg", "所选日期已无房");
            }
            JsonObject amounts = new JsonObject();
            for (String p : PRICES) {
                amounts.addProperty(p, Cards.amount(room, p).multiply(BigDecimal.valueOf(nights)));
            }
            JsonObject order = obj("ID", newId(), "MEMBER_ID", user.get("username").getAsString(),
                    "HOTEL_ID", hotel.get("ID").getAsString(), "ROOMTYPE_ID", room.get("ID").getAsString(),
                    "hotelName", hotel.get("NAME").getAsString(), "roomTypeName", room.get("NAME").getAsString(),
                    "roomTypeUrl", room.get("URL").getAsString(),
                    "START_DATE", req.get("START_DATE"), "END_DATE", req.get("END_DATE"),
                    "DATE_CONF1", req.get("DATE_CONF1"), "DATE_CONF2", req.get("DATE_CONF2"), "EVEN_TOTAL", nights,
                    "CHEAK_IN_NAME", req.get("CHEAK_IN_NAME"), "CHEAK_IN_PHONE", req.get("CHEAK_IN_PHONE"),
                    "NOTE", req.get("NOTE"), "STATE", UNPAID, "AMOUNT", 0,
                    "WECHANT_ALI_AMOUNT", amounts.get("MARKET_PRICE"), "OBRAO_AMOUNT", amounts.get("AMOUNT_PRICE"),
                    "OBRAO_INGEGER", amounts.get("JF_PRICE"),
                    "ZYMERCHANTS_AMOUNT", amounts.get("ZYMERCHANTSCARD_PRICE"),
                    "CREATE_DATE", Cards.now(), "DEL_FLAG", "0");
            s.table("hotelorders").add(order);
            return obj("flag", "0", "msg", "下单成功", "ID", order.get("ID").getAsString(), "amountObj", amounts);
        });
        // WeChat and Alipay are a billing service: unpaid.
        s.route("app/hotelPayWechantAndZfb", req -> obj("code", 400, "msg", "订单未支付"));
        // Card payment of an unpaid order after the card's pay password: paytype "1" takes the
        // points price from INTEGRAL, otherwise the balance pays the member price (the direct-store
        // price for a "d" card).
        s.route("app/payObraoHotel", req -> {
            JsonObject order = s.find("hotelorders", "ID", req.get("ID"));
            JsonObject card = Cards.byNumber(s, req.get("CARD_NUMBER"));
            if (order == null || !UNPAID.equals(order.get("STATE").getAsString())) {
                return obj("flag", "1", "msg", "订单不可支付");
            }
            if (card == null || !card.get("CARD_PASSWORD").getAsString().equals(req.get("PASSWORD"))) {
                return obj("flag", "1", "msg", "卡号或密码错误");
            }
            boolean points = "1".equals(req.get("paytype"));
            BigDecimal amount = Cards.amount(order, points ? "OBRAO_INGEGER"
                    : "d".equals(card.get("CARD_TYPE").getAsString()) ? "ZYMERCHANTS_AMOUNT" : "OBRAO_AMOUNT");
            if (!Cards.post(s, card, points ? "INTEGRAL" : "BALANCE", amount.negate(), Cards.SPEND, "消费",
                    "酒店预订 " + order.get("hotelName").getAsString())) {
                return obj("flag", "1", "msg", points ? "卡内积分不足" : "卡内余额不足");
            }
            order.addProperty("STATE", PAID);
            order.addProperty("AMOUNT", amount);
            order.addProperty("PAY_TYPE", req.get("paytype"));
            order.addProperty("CARD_NUMBER", card.get("CARD_NUMBER").getAsString());
            order.addProperty("CARD_TYPE", card.get("CARD_TYPE").getAsString());
            order.addProperty("PAY_END_DATE", Cards.now());
            return obj("flag", "0", "msg", "支付成功", "ID", order.get("ID").getAsString());
        });

        // HotelOrderListActivity: the member's orders, newest first, of one STATE (all for none).
        s.route("app/hotelorderPageList", req -> {
            JsonObject user = req.user();
            JsonArray mine = new JsonArray();
            JsonArray all = s.table("hotelorders");
            for (int i = all.size() - 1; i >= 0 && user != null; i--) {
                JsonObject o = all.get(i).getAsJsonObject();
                if (o.get("MEMBER_ID").getAsString().equals(user.get("username").getAsString())) mine.add(o);
            }
            return Mall.paged(Home.page(mine, "STATE", req.get("STATE"), 1, Integer.MAX_VALUE), req);
        });
        // OrderCheckActivity: one order under "pd".
        s.route("app/hotelorderObj", req -> {
            JsonObject order = s.find("hotelorders", "ID", req.get("ID"));
            return order == null ? obj("result", "error") : obj("result", "success", "pd", order);
        });
        // A refund request of a paid or confirmed order: it waits for the hotel's audit.
        s.route("app/hotelAuditReturnAmount", req -> {
            JsonObject order = s.find("hotelorders", "ID", req.get("ID"));
            if (order == null || !(PAID.equals(order.get("STATE").getAsString())
                    || CONFIRMED.equals(order.get("STATE").getAsString()))) {
                return obj("flag", "1", "msg", "该订单不能申请退款");
            }
            order.addProperty("STATE", REFUND_ASKED);
            order.addProperty("RETURN_SHUOMING", req.get("RETURN_SHUOMING"));
            return obj("flag", "0", "msg", "退款申请已提交");
        });
    }

    /** The room type's conf of one day: its prices and rooms. */
    private static JsonObject conf(JsonObject room, LocalDate day) {
        JsonObject c = obj("ID", room.get("ID").getAsString() + day.format(DAYS),
                "PARENT_ID", room.get("ID").getAsString(), "HOTEL_ID", room.get("PARENT_ID").getAsString(),
                "DATE_CONF", Integer.parseInt(day.format(DAYS)));
        for (String f : new String[]{"MARKET_PRICE", "AMOUNT_PRICE", "JF_PRICE", "ZYMERCHANTSCARD_PRICE",
                "ALLDAYSROOM_NUMBER", "IS_NOT_EAT", "EAT_NUMBER", "PROMPT"}) {
            c.add(f, room.get(f));
        }
        return c;
    }

    /** Rooms of the type held on the day by orders not refunded or timed out. */
    private static int taken(StubServer s, JsonObject room, LocalDate day) {
        String d = day.format(DAYS);
        int n = 0;
        for (JsonElement e : s.table("hotelorders")) {
            JsonObject o = e.getAsJsonObject();
            String state = o.get("STATE").getAsString();
            if (o.get("ROOMTYPE_ID").getAsString().equals(room.get("ID").getAsString())
                    && !REFUNDED.equals(state) && !TIMED_OUT.equals(state)
                    && o.get("DATE_CONF1").getAsString().compareTo(d) <= 0
                    && o.get("DATE_CONF2").getAsString().compareTo(d) > 0) {
                n++;
            }
        }
        return n;
    }

    /** The confs of the nights from up to to (yyyyMMdd) that have a room left. */
    private static JsonArray free(StubServer s, JsonObject room, String from, String to) {
        JsonArray out = new JsonArray();
        if (room == null) return out;
        for (LocalDate d = LocalDate.parse(from, DAYS); d.isBefore(LocalDate.parse(to, DAYS)); d = d.plusDays(1)) {
            if (room.get("ALLDAYSROOM_NUMBER").getAsInt() > taken(s, room, d)) out.add(conf(room, d));
        }
        return out;
    }

    private static int nights(String from, String to) {
        return (int) (LocalDate.parse(to, DAYS).toEpochDay() - LocalDate.parse(from, DAYS).toEpochDay());
    }

    /** Sets the traveller's name, phone and default flag; a new default clears the member's others. */
    private static JsonObject saveTraveller(StubServer s, JsonObject c, StubServer.Req req) {
        c.addProperty("NAME", req.get("NAME"));
        c.addProperty("PHONE", req.get("PHONE"));
        c.addProperty("IS_NOT_DEFAULT", req.get("IS_NOT_DEFAULT"));
        if ("0".equals(req.get("IS_NOT_DEFAULT"))) {
            for (JsonElement e : s.table("checkins")) {
                JsonObject other = e.getAsJsonObject();
                if (other != c && other.get("MEMBER_ID").equals(c.get("MEMBER_ID"))) {
                    other.addProperty("IS_NOT_DEFAULT", "1");
                }
            }
        }
        return obj("result", "success");
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
