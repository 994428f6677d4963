package com.privivel.obrao.server;

import static com.privivel.obrao.server.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * The stand-in's payments off and onto cards: COB top-up orders (paid by WeChat or Alipay, billing
 * services that never pay here), DOB withdrawal applications, paying a merchant by card, advance
 * (暂支) points orders with their returns, and the member's vouchers.
 */
final class Payments {
    private Payments() {
    }

    static void register(StubServer s) {
        // COBPayActivity: an order to top up the user's card by `amount` through Alipay (paytype 1)
        // or WeChat (2). It is kept unpaid; the answer is what each SDK is handed (AliPayEnity's
        // order string, WeChatEnity's data), and no payment service ever reports it paid.
        s.route("app/getpayOrder", req -> {
            JsonObject card = ownCard(s, req.user(), req.get("cnumber"));
            if (card == null) return obj("code", 500, "msg", "未查询到该卡号");
            BigDecimal amount = decimal(req.get("amount"));
            if (amount == null || amount.signum() <= 0) return obj("code", 500, "msg", "请输入正确的金额");
            String id = String.valueOf(System.nanoTime());
            String paytype = req.get("paytype");
            s.table("payorders").add(obj("ID", id, "cnumber", req.get("cnumber"), "amount", Cards.money(amount),
                    "paytype", paytype, "state", "0", "CDATE", Cards.now()));
            if ("1".equals(paytype)) {
                return obj("code", 200, "msg", "下单成功", "data", "out_trade_no=" + id + "&total_amount="
                        + Cards.money(amount) + "&subject=" + req.get("cnumber"));
            }
            return obj("code", 200, "msg", "下单成功", "data", obj("appid", "wx0000000000000000",
                    "partnerid", "0000000000", "prepayid", id, "package", "Sign=WXPay", "noncestr", id,
                    "timestamp", (int) (System.currentTimeMillis() / 1000), "sign", "unsigned"));
        });

        // DOBDetailActivity: a withdrawal application of `amount` off the card's balance, within
        // its WITHDRAWAL_LIMIT and its balance less the frozen margin, after the card password.
        // The amount leaves the balance at once; the record waits for confirmation (state "0").
        s.route("wx/withdrawApply", req -> {
            JsonObject card = ownCard(s, req.user(), req.get("cnumber"));
            if (card == null) return obj("flag", "1", "msg", "未查询到该卡号");
            if (!card.get("CARD_PASSWORD").getAsString().equals(req.get("cpassword"))) {
                return obj("flag", "1", "msg", "卡密码错误");
            }
            BigDecimal amount = decimal(req.get("amount"));
            if (amount == null || amount.signum() <= 0) return obj("flag", "1", "msg", "请输入兑换金额");
            if (amount.compareTo(Cards.amount(card, "WITHDRAWAL_LIMIT")) > 0) {
                return obj("flag", "1", "msg", "超出可兑额度");
            }
            if (amount.compareTo(Cards.amount(card, "BALANCE").subtract(Cards.margin(card))) > 0) return obj("flag", "1", "msg", "可用余额不足");
            Cards.post(s, card, "BALANCE", amount.negate(), Cards.EXCHANGE, "兑欧宝", "兑欧宝申请");
            card.addProperty("WITHDRAWAL_LIMIT", Cards.money(Cards.amount(card, "WITHDRAWAL_LIMIT").subtract(amount)));
            s.table("withdrawals").add(obj("serialnumber", String.valueOf(System.nanoTime()), "amount", amount,
                    "state", "0", "cnumber", req.get("cnumber"), "entertime", Cards.now()));
            return obj("flag", "0", "msg", "申请成功");
        });
        // DOBRecordActivity: the withdrawal applications of all the user's cards, newest first.
        s.route("wx/getwithdrawApply", req -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : Cards.owned(s, req.user())) {
                String number = e.getAsJsonObject().get("CARD_NUMBER").getAsString();
                for (JsonElement w : s.table("withdrawals")) {
                    if (number.equals(w.getAsJsonObject().get("cnumber").getAsString())) data.add(w);
                }
            }
            JsonArray newest = new JsonArray();
            for (int i = data.size() - 1; i >= 0; i--) newest.add(data.get(i));
            return obj("data", newest);
        });

        // CollectionActivity: pays the sum that the scanned store's code asks (its AMOUNT) with the
        // card CARD_ID, from its balance (PAY_TYPE 0) or points (1), after its pay password.
        s.route("app/sysSmCardPay", req -> {
            JsonObject card = s.find("cards", "ID", req.get("CARD_ID"));
            if (card == null) return obj("flag", "1", "msg", "未查询到该卡号");
            if (!card.get("CARD_PASSWORD").getAsString().equals(req.get("PASSWORD"))) {
                return obj("flag", "1", "msg", "支付密码错误");
            }
            return payStore(s, card, req.get("ID"), null, "1".equals(req.get("PAY_TYPE")) ? "INTEGRAL" : "BALANCE");
        });
        // PayPasswordActivity, once wx/checkCardPassWord has passed: `amount` to store storesId off
        // the card CARD_NUMBER, as PayPasswordActivity labels them: its points payment (cptype 1,
        // 积分支付) comes here, its balance payment (余额支付) to userPaySysIntegerObraoCode.
        s.route("app/userPaySysObraoCode", req -> obj("merchant", payStore(s,
                Cards.byNumber(s, req.get("CARD_NUMBER")), req.get("storesId"), req.get("amount"), "INTEGRAL")));
        s.route("app/userPaySysIntegerObraoCode", req -> obj("merchant", payStore(s,
                Cards.byNumber(s, req.get("CARD_NUMBER")), req.get("storesId"), req.get("amount"), "BALANCE")));

        // ListCardBagDetailsAdapter2/3 (暂支积分): `amount` whole points advanced onto card CARD_ID,
        // freezing ten times as much of its free balance as margin. No one reviews here, so the
        // order (ID as the app names it) is advanced at once (STATE "6").
        s.route("app/advorderCx", req -> {
            JsonObject order = s.find("advOrders", "ID", req.get("ID"));
            if (order == null) return obj("flag", "1", "msg", "未查询到该暂支记录");
            if (!"0".equals(state(order)) && !"2".equals(state(order)) && !"3".equals(state(order))) {
                return obj("flag", "1", "msg", "当前状态不可撤销");
            }
            order.addProperty("STATE", "1");
            return obj("flag", "0", "msg", "撤销成功");
        });
        // ZanZhiDetail's 归还: `amount` points of advanced order PARENT_ID go back off the card, and
        // their margin is released; the return (ID as the app names it) is
        // kept. STATE 7 while points remain, 8 once all are back.
        s.route("app/advReturnIntegral", req -> {
            JsonObject order = s.find("advOrders", "ID", req.get("PARENT_ID"));
            JsonObject user = req.user();
            if (order == null || !isUser(user, order.get("MEMBER_ID").getAsString())
                    || !("6".equals(state(order)) || "7".equals(state(order)))) {
                return obj("flag", "1", "msg", "该暂支记录不可归还");
            }
            if (req.get("ID").isEmpty() || s.find("advreturns", "ID", req.get("ID")) != null) {
                return obj("flag", "1", "msg", "请勿重复提交");
            }
            BigDecimal points = decimal(req.get("amount"));
            BigDecimal open = Cards.amount(order, "NOINTEGRAL");
            if (points == null || points.signum() <= 0) return obj("flag", "1", "msg", "归还积分数量不能为0");
            if (points.compareTo(open) > 0) return obj("flag", "1", "msg", "归还积分不能大于未归还积分");
            JsonObject card = s.find("cards", "ID", order.get("CARD_ID").getAsString());
            if (!Cards.post(s, card, "INTEGRAL", points.negate(), Cards.EXCHANGE,
                    "归还积分", "归还暂支积分")) {
                return obj("flag", "1", "msg", "卡内积分不足");
            }
            BigDecimal released = points.multiply(Cards.MARGIN_PER_POINT);
            Cards.hold(card, released.negate(), points.negate());
            order.addProperty("YESINTEGRAL", Cards.money(Cards.amount(order, "YESINTEGRAL").add(points)));
            order.addProperty("NOINTEGRAL", Cards.money(open.subtract(points)));
            order.addProperty("YESMARGIN", Cards.money(Cards.amount(order, "YESMARGIN").add(released)));
            order.addProperty("NOJFMARGIN", Cards.money(Cards.amount(order, "NOJFMARGIN").subtract(released)));
            order.addProperty("STATE", points.compareTo(open) == 0 ? "8" : "7");
            s.table("advreturns").add(obj("ID", req.get("ID"), "PARENT_ID", req.get("PARENT_ID"),
                    "YESINTEGRAL", Cards.money(points), "NOINTEGRAL", order.get("NOINTEGRAL").getAsString(),
                    "YESMARGIN", Cards.money(released), "NOJFMARGIN", order.get("NOJFMARGIN").getAsString(),
                    "DEL_FLAG", "0", "CREATE_DATE", Cards.now()));
            return obj("flag", "0", "msg", "归还成功");
        });
        // GuiHuanActivity: the returns of order PARENT_ID, a page of showCount (GuiHuanBean).
        s.route("app/advreturnRecordList", req -> {
            int page = Integer.parseInt(req.get("currentPage"));
            int size = Integer.parseInt(req.get("showCount"));
            JsonArray rows = Home.page(s.table("advreturns"), "PARENT_ID", req.get("PARENT_ID"), 1, Integer.MAX_VALUE);
            return obj("result", "success", "varList", Home.page(rows, "PARENT_ID", "", page, size),
                    "page", obj("currentPage", page, "showCount", size, "totalResult", rows.size(),
                            "totalPage", (rows.size() + size - 1) / size));
        });

        // YiKaTongFragment, ZhuanShuFragment (and the points mall's coupons): the user's vouchers
        // of STATE, those bound to card CARD_ID when it is sent, else those for any card.
        s.route("app/coupons/listcouponsPackage", req -> {
            JsonObject user = req.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (isUser(user, c.get("MEMBER_ID").getAsString())
                        && req.get("STATE").equals(c.get("STATE").getAsString())
                        && req.get("CARD_ID").equals(c.has("CARD_ID") ? c.get("CARD_ID").getAsString() : "")) {
                    out.add(c);
                }
            }
            return obj("result", "success", "varList", out);
        });
    }

    /**
     * Pays store storeId the sum its code asks (amount null) or `amount`, off the card's field
     * (BALANCE or INTEGRAL): the answer {flag, msg} that CollectionActivity and PayPasswordActivity
     * read ("0" paid).
     */
    private static JsonObject payStore(StubServer s, JsonObject card, String storeId, String amount, String field) {
        if (card == null) return obj("flag", "1", "msg", "未查询到该卡号");
        JsonObject store = s.find("stores", "ID", storeId);
        if (store == null) return obj("flag", "1", "msg", "未查询到该商户");
        BigDecimal sum = amount == null ? Cards.amount(store, "AMOUNT") : decimal(amount);
        if (sum == null || sum.signum() <= 0) return obj("flag", "1", "msg", "请输入正确的金额");
        String name = store.get("NAME").getAsString();
        if (!Cards.post(s, card, field, sum.negate(), Cards.SPEND, "扫码付款", name)) {
            return obj("flag", "1", "msg", "BALANCE".equals(field) ? "余额不足" : "积分不足");
        }
        store.addProperty("INCOME", Cards.money(Cards.amount(store, "INCOME").add(sum)));
        return obj("flag", "0", "msg", "支付成功");
    }

    /** The user's bound card of that number, or null. */
    private static JsonObject ownCard(StubServer s, JsonObject user, String number) {
        for (JsonElement e : Cards.owned(s, user)) {
            if (e.getAsJsonObject().get("CARD_NUMBER").getAsString().equals(number)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Whether the signed-in user is the one named. */
    private static boolean isUser(JsonObject user, String username) {
        return user != null && user.get("username").getAsString().equals(username);
    }

    private static String state(JsonObject order) {
        return order.get("STATE").getAsString();
    }

    private static BigDecimal decimal(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
