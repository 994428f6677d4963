/*
 * Drives the mall's buying flow screen by screen against the stub server, then reads the server's
 * tables to check what each payment changed. Each test signs in and reaches the pay screen in one
 * of three ways: from a goods detail, from the cart, or from the order list. It then follows each
 * started screen in turn. The helpers card and newOrder read one field of a card or of the latest
 * order as text. A refused payment must leave balance, points and order state as they were; order
 * state "0" is unpaid and "1" is paid in these checks.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;


import com.google.gson.JsonArray;
import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.shoppingmall2.FillTheOrderForm2Activity;
import com.privivel.obrao.pay.activity.shoppingmall2.FillTheOrderFormActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.GoodsDetailActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.OrderListActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.PayCancelActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.PaySuccessActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.ShopingPayActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.ShoppingActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.ShoppingPayCard;
import com.privivel.obrao.pay.activity.shoppingmall2.ShoppingPayCardBalanceActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.ShoppingPayCardIntegralActivity;

import com.privivel.obrao.server.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Order goods in the mall and pay for them. */
public class MallOrderTest extends JobBase {

    /**
     * Numbers of the signed-in user's two cards in the stub server's cards table; failed payments
     * must leave them at 1000.00 and 300.00.
     */
    private static final String CARD1 = "6001000000000001", CARD2 = "6001000000000002";

    /**
     * Looks the card up by CARD_NUMBER and returns the field as the server's own two-decimal text,
     * such as "882.00", so amounts are compared as strings, not numbers.
     */
    private String card(String number, String field) {
        return server.find("cards", "CARD_NUMBER", number).get(field).getAsString();
    }

    /** A field of the order placed last. */
    private String newOrder(String field) {
        // Assumes the order just placed is the table's last entry; on an empty table get(-1)
        // throws and the test fails.
        JsonArray orders = server.table("orders");
        return orders.get(orders.size() - 1).getAsJsonObject().get(field).getAsString();
    }

    /** Picks the card at position on a card pay screen. */
    private static void pickCard(Activity screen, int position) {
        ListView cards = screen.findViewById(R.id.card_list);
        // populateItems makes the list build its row views so that getChildAt finds them; without
        // it the list has no children yet.
        shadowOf(cards).populateItems();
        // The click goes to the row's inner R.id.ll view rather than to the row itself.
        cards.getChildAt(position).findViewById(R.id.ll).performClick();
    }

    /**
     * Goods g3 bought once ends on a pay screen that preselects WeChat and shows g3's price as
     * 100.0.
     */
    @Test
    public void aGoodsNotPaidByCardOffersWeChatAtItsPrice() throws Exception {
        signIn();
        GoodsDetailActivity detail = open(GoodsDetailActivity.class,
                new Intent().putExtra("data", "g3").putExtra("type", 0));
        // mBtnBuy opens the spec dialog, and tapping its mRlYx view is what leads on to the order
        // form that follow expects.
        click(detail, R.id.mBtnBuy);
        dialog().findViewById(R.id.mRlYx).performClick();
        FillTheOrderFormActivity form = follow(detail, FillTheOrderFormActivity.class);
        click(form, R.id.mBtnPay);
        ShopingPayActivity pay = follow(form, ShopingPayActivity.class);
        assertTrue(((RadioButton) pay.findViewById(R.id.rb_wechat)).isChecked());
        assertEquals("100.0", text(pay, R.id.mTvAmt));
    }

    @Test
    public void buysTwoOfAGoodAndPaysWithTheCardBalance() throws Exception {
        signIn();
        // The goods as the mall's home tab opens it.
        GoodsDetailActivity detail = open(GoodsDetailActivity.class,
                new Intent().putExtra("data", "g1").putExtra("type", 0));
        click(detail, R.id.mBtnBuy);
        dialog().findViewById(R.id.bt_sub).performClick(); // its "+": 2 bags
        dialog().findViewById(R.id.mRlYx).performClick();
        FillTheOrderFormActivity form = follow(detail, FillTheOrderFormActivity.class);
        // The form fills in the user's stored address and the total for two bags: 2 x 59.00 shown
        // as 118.0, while the server stores "118.00".
        assertEquals("示例省示例市示例路 8号", text(form, R.id.tv_address));
        assertEquals("118.0", text(form, R.id.tv_pay_price));

        click(form, R.id.mBtnPay);
        ShopingPayActivity pay = follow(form, ShopingPayActivity.class);
        // The server priced the order from its goods: 2 x 59.00.
        assertEquals("118.00", newOrder("MEMBER_HJPRICE"));
        assertEquals("118.0", text(pay, R.id.mTvAmt));
        click(pay, R.id.mBtnPay);
        ShoppingPayCardBalanceActivity byBalance = follow(pay, ShoppingPayCardBalanceActivity.class);
        click(byBalance, R.id.mBtnPay);
        // 123456 is the right pay password here; the next test shows 000000 refused.
        enterPayPassword("123456");

        PaySuccessActivity done = follow(byBalance, PaySuccessActivity.class);
        assertEquals("118.0", text(done, R.id.tv_consumption_amount_of_money));
        // 1000.00 less the 118.00 paid leaves 882.00.
        assertEquals("882.00", card(CARD1, "BALANCE"));
        click(done, R.id.mBtnOk);
        OrderListActivity orders = follow(done, OrderListActivity.class);
        View first = row(orders.findViewById(R.id.mRecyclerView), 0);
        // The paid order heads the list, awaiting shipment, with its count of 2 and its total of
        // 118.0.
        assertEquals("待发货", text(first, R.id.tv_state));
        assertEquals("共计2件商品，￥118.0", text(first, R.id.tv_total_content));
    }

    @Test
    public void tooLittleBalanceOrAWrongPasswordGetTheMessageThenACardGivenByNumberPays() throws Exception {
        signIn();
        // A cart line of 4 of goods g2, spec g2-s1, is put straight into the carts table for the
        // signed-in USER, so the cart tab has something to settle.
        server.table("carts").add(StubServer.obj("ID", "cart1", "MEMBER_ID", USER, "GOODS_ID", "g2",
                "SPECIF_ID", "g2-s1", "SHOPPING_NUMBER", "4", "MALL_TYPE", "0", "CREATE_DATE", "2026-11-26 09:00:00"));
        ShoppingActivity mall = open(ShoppingActivity.class, new Intent().putExtra("type", 0));
        findText(mall.findViewById(R.id.mJPTabBar), "购物车").performClick();
        // Lets the cart tab's request come back before rb_check selects its rows and bt_check
        // settles them.
        await();
        click(mall, R.id.rb_check);
        click(mall, R.id.bt_check);
        FillTheOrderForm2Activity form = follow(mall, FillTheOrderForm2Activity.class);
        assertEquals("王小明", text(form, R.id.tv_name));
        click(form, R.id.mBtnPay);
        ShopingPayActivity pay = follow(form, ShopingPayActivity.class);
        // The cart's 4 boxes of 88.00 are ordered and leave the cart.
        assertEquals("352.00", newOrder("MEMBER_HJPRICE"));
        assertEquals(0, server.table("carts").size());
        click(pay, R.id.mBtnPay);
        ShoppingPayCardBalanceActivity byBalance = follow(pay, ShoppingPayCardBalanceActivity.class);

        // The card in row 1 holds too little for the 352.00 due and is refused at once. The card
        // in row 0 has enough but is refused for the wrong password 000000.
        pickCard(byBalance, 1);
        click(byBalance, R.id.mBtnPay);
        assertEquals("卡内余额不足,请换卡支付", ShadowToast.getTextOfLatestToast());
        pickCard(byBalance, 0);
        click(byBalance, R.id.mBtnPay);
        enterPayPassword("000000");
        assertEquals("卡号或密码错误，请重新输入", ShadowToast.getTextOfLatestToast());

        // Neither failure starts a screen, spends any balance or marks the order paid.
        assertNull(shadowOf(byBalance).getNextStartedActivity());
        assertEquals("1000.00", card(CARD1, "BALANCE"));
        assertEquals("300.00", card(CARD2, "BALANCE"));
        assertEquals("0", newOrder("ORDER_STATE"));

        // Back on the pay screen, a stored-value card given by its number pays.
        Thread.sleep(3100); // the pay button takes one tap in 3 s
        // pay_card chooses paying by a card's number. The dialog takes the number in kahao,
        // button2 sends it, and await waits for the answer before the card screen opens.
        click(pay, R.id.pay_card);
        click(pay, R.id.mBtnPay);
        ((EditText) dialog().findViewById(R.id.kahao)).setText("6001000000000005");
        dialog().findViewById(R.id.button2).performClick();
        await();
        ShoppingPayCard byNumber = follow(pay, ShoppingPayCard.class);
        // The card screen is handed the order's 352.00 total, shown as 352.0.
        assertEquals("352.0", text(byNumber, R.id.tv_amount));
        type(byNumber, R.id.mima, "666666");
        click(byNumber, R.id.mBtnPay);
        follow(byNumber, PaySuccessActivity.class);
        // 352.00 off leaves 148.00, so this card held 500.00 before.
        assertEquals("148.00", card("6001000000000005", "BALANCE"));
        assertEquals("1", newOrder("ORDER_STATE"));
    }

    @Test
    public void weChatAndAlipayLeaveItUnpaidThenTheCardPointsPay() throws Exception {
        signIn();
        // The unpaid pick-up order MO3 (a bottle of oil, 300 points) paid from the order list.
        OrderListActivity orders = open(OrderListActivity.class, new Intent().putExtra("type", 1));
        // In the list opened with type 1, the first row is the unpaid order MO3, and its button2
        // leads to the pay screen.
        row(orders.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.button2).performClick();
        ShopingPayActivity pay = follow(orders, ShopingPayActivity.class);

        click(pay, R.id.pay_alipay);
        click(pay, R.id.mBtnPay);
        // Polls for up to 10 s and idles the main looper each pass, so a result posted back to it
        // can show its toast. The loop ends at the first toast or at the deadline, and the assert
        // after it fails if no toast came.
        long end = System.currentTimeMillis() + 10_000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20); // Alipay's PayTask answers on a thread of its own
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Thread.sleep(3100); // the pay button takes one tap in 3 s
        click(pay, R.id.pay_wechat);
        click(pay, R.id.mBtnPay);
        // Choosing WeChat starts no screen and MO3 stays unpaid.
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("0", server.find("orders", "ID", "MO3").get("ORDER_STATE").getAsString());

        // Waits out the same 3 s lock on the pay button before the next tap.
        Thread.sleep(3100);
        click(pay, R.id.pay_card_integral);
        // With card points chosen, the amount shown is the order's 300 points.
        assertEquals("300.0", text(pay, R.id.mTvAmt));
        click(pay, R.id.mBtnPay);
        ShoppingPayCardIntegralActivity byPoints = follow(pay, ShoppingPayCardIntegralActivity.class);
        click(byPoints, R.id.mBtnPay);
        enterPayPassword("123456");
        PaySuccessActivity done = follow(byPoints, PaySuccessActivity.class);
        assertEquals("300.0", text(done, R.id.tv_consumption_amount_of_money));
        // 300 points off leaves 200.00, so CARD1 held 500.00 points.
        assertEquals("200.00", card(CARD1, "INTEGRAL"));
        assertEquals("1", server.find("orders", "ID", "MO3").get("ORDER_STATE").getAsString());

        // The cancelled-payment screen, which nothing opens, leads back to the mall.
        PayCancelActivity cancelled = open(PayCancelActivity.class, new Intent().putExtra("amt", "78.0"));
        assertEquals("78.0", text(cancelled, R.id.tv_consumption_amount_of_money));
        click(cancelled, R.id.mBtnOk);
        assertEquals(ShoppingActivity.class.getName(),
                shadowOf(cancelled).getNextStartedActivity().getComponent().getClassName());
    }
}
