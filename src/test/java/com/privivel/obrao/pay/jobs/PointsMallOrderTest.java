/*
 * Drives the points-mall purchase paths from a goods detail to a paid order, then reads the
 * resulting rows from `server`'s tables. `openGoods` signs in, taps a home-list row and checks its
 * name, and `openCup` also checks the default address. `newest` takes the last row of the "orders"
 * table as the order just placed. The tests cover a direct buy, a cart order, a voucher order with
 * quantity two, and an address picked from the address list. The last test drives the order form's
 * lifecycle by hand around the address list.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.activity.shoppingmall2.HarvestAddressActivity;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.shoppingmall3.IntegralFillTheOrderForm2Activity;
import com.privivel.obrao.pay.activity.shoppingmall3.IntegralFillTheOrderFormActivity;
import com.privivel.obrao.pay.activity.shoppingmall3.IntegralGoodDetailActivity;
import com.privivel.obrao.pay.activity.shoppingmall3.IntegralPaySuccessActivity;
import com.privivel.obrao.pay.activity.shoppingmall3.IntegralShopingPayActivity;
import com.privivel.obrao.pay.activity.shoppingmall3.IntegralShoppingActivity;
import com.privivel.obrao.pay.activity.shoppingmall3.YouHuiJuanActivity;
import com.privivel.obrao.pay.entity.ShopCarBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

/** Ordering goods of the points mall and paying them with the card's points. */
public class PointsMallOrderTest extends JobBase {

    /**
     * Every test calls this or `signIn()` once, and `position` indexes the home goods list in the
     * seeded order: 0 is the cup and 2 is the voucher.
     */
    private IntegralGoodDetailActivity openGoods(int position, String name) throws Exception {
        signIn();
        IntegralShoppingActivity mall = open(IntegralShoppingActivity.class);
        row(mall.findViewById(R.id.mRecyclerView), position).performClick();
        IntegralGoodDetailActivity detail = follow(mall, IntegralGoodDetailActivity.class);
        assertEquals(name, text(detail, R.id.iv_goods_name));
        return detail;
    }

    private IntegralGoodDetailActivity openCup() throws Exception {
        IntegralGoodDetailActivity detail = openGoods(0, "不锈钢保温杯");
        assertEquals("示例省示例市示例路 8号", text(detail, R.id.mTvAddress));
        return detail;
    }

    /**
     * Takes the last element of the "orders" table as the newest order. On an empty table `size()
     * - 1` is −1 and `get` throws.
     */
    private JsonObject newest() {
        return server.table("orders").get(server.table("orders").size() - 1).getAsJsonObject();
    }

    @Test
    public void buysWithThePointsOfTheCards() throws Exception {
        IntegralGoodDetailActivity detail = openCup();
        click(detail, R.id.mBtnBuy);
        // In the buy dialog, `mRlYx` is the choice that leads to the single-goods order form.
        dialog().findViewById(R.id.mRlYx).performClick();
        IntegralFillTheOrderFormActivity form = follow(detail, IntegralFillTheOrderFormActivity.class);
        assertEquals("示例省示例市示例路 8号", text(form, R.id.tv_address));
        assertEquals("300.0", text(form, R.id.tv_pay_price));

        click(form, R.id.mBtnPay);
        IntegralShopingPayActivity pay = follow(form, IntegralShopingPayActivity.class);
        // The 580.00 balance is card 0001's 500 plus card 0002's 80, as `PointsTest` shows.
        assertEquals("消费积分余额(580.00)", text(pay, R.id.text));
        click(pay, R.id.mBtnPay);
        IntegralPaySuccessActivity success = follow(pay, IntegralPaySuccessActivity.class);
        assertEquals("300.0", text(success, R.id.tv_consumption_amount_of_money));

        JsonObject order = newest();
        assertEquals("1", order.get("ORDER_STATE").getAsString());
        assertEquals("王小明", order.get("CONSIGNEE_NAME").getAsString());
        // The whole 300 comes off the first card: 500 − 300 = 200.00, and the second card is left
        // alone.
        assertEquals("200.00", server.find("cards", "CARD_NUMBER", "6001000000000001").get("INTEGRAL").getAsString());
    }

    @Test
    public void ordersWhatTheCartHolds() throws Exception {
        IntegralGoodDetailActivity detail = openCup();
        click(detail, R.id.mBtnCar);
        View choose = dialog();
        // `bt_add` raises the quantity from 1 to 2 before the confirmation, and `await()` lets the
        // cart call return before the toast and the stored line are read.
        choose.findViewById(R.id.bt_add).performClick();
        choose.findViewById(R.id.mBtnSure).performClick();
        await();
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(detail, R.id.shuliang));
        JsonObject line = server.table("carts").get(0).getAsJsonObject();
        assertEquals("2", line.get("SHOPPING_NUMBER").getAsString());

        // Nothing in the app opens the cart's order form: it gets the cart line as the cart list gives it.
        ShopCarBean.VarListBean.GoodsBean goods = new ShopCarBean.VarListBean.GoodsBean();
        goods.setID(line.get("ID").getAsString());
        goods.setSPECIF_ID(line.get("SPECIF_ID").getAsString());
        goods.setSHOPPING_NUMBER(line.get("SHOPPING_NUMBER").getAsString());
        goods.setGoodsName("不锈钢保温杯");
        goods.setSCORE_PRICE("300");
        ShopCarBean.VarListBean store = new ShopCarBean.VarListBean();
        store.setUSER_ID("s5");
        store.setNAME("积分商城");
        store.setGoods(new ArrayList<>(Collections.singletonList(goods)));
        IntegralFillTheOrderForm2Activity form = open(IntegralFillTheOrderForm2Activity.class,
                new Intent().putExtra("data", new ArrayList<>(Collections.singletonList(store))));
        assertEquals("王小明", text(form, R.id.tv_name));
        // The price is the quantity times the unit points: 2 × 300 = 600.0.
        assertEquals("600.0", text(form, R.id.tv_pay_price));

        click(form, R.id.mBtnPay);
        IntegralShopingPayActivity pay = follow(form, IntegralShopingPayActivity.class);
        assertEquals("600.0", text(pay, R.id.mTvAmt));
        // The order stores the total as an integer string, "600", while the screens show "600.0".
        assertEquals("600", newest().get("SCORE_HJPRICE").getAsString());
        // Placing the order removes the cart line it came from.
        assertEquals(0, server.table("carts").size());
    }

    @Test
    public void aVoucherBoughtGoesToTheCoupons() throws Exception {
        IntegralGoodDetailActivity detail = openGoods(2, "10元代金券");
        click(detail, R.id.mBtnBuy);
        dialog().findViewById(R.id.mRlYx).performClick();
        IntegralFillTheOrderFormActivity form = follow(detail, IntegralFillTheOrderFormActivity.class);
        click(form, R.id.bt_sub); // its "+": 2 vouchers
        assertEquals("x2", text(form, R.id.mTvNum));
        // The price is two vouchers at 50 points each: 2 × 50 = 100.0.
        assertEquals("100.0", text(form, R.id.tv_pay_price));
        click(form, R.id.mBtnPay);
        IntegralShopingPayActivity pay = follow(form, IntegralShopingPayActivity.class);
        click(pay, R.id.mBtnPay);
        follow(pay, IntegralPaySuccessActivity.class);
        assertEquals("100", newest().get("SCORE_HJPRICE").getAsString());
        // Nothing to ship: the order is done and the voucher waits among the member's coupons.
        assertEquals("4", newest().get("ORDER_STATE").getAsString());

        YouHuiJuanActivity coupons = open(YouHuiJuanActivity.class);
        RecyclerView list = coupons.findViewById(R.id.mRecyclerView1);
        // The coupon row is found by the voucher's name, and `qian` shows its face value as
        // "10.0".
        assertEquals("10.0", ((TextView) row(list, "10元代金券").findViewById(R.id.qian)).getText().toString());
    }

    @Test
    public void anAddressPickedFromTheListStaysOnTheCartsOrderForm() throws Exception {
        // `deepCopy()` keeps the seeded address row unchanged while the copy gets a new ID, name,
        // address and default flag.
        JsonObject other = server.table("addresses").get(0).getAsJsonObject().deepCopy();
        other.addProperty("ID", "addr3");
        other.addProperty("NAME", "张伟");
        other.addProperty("ADDRESS", "示例省示例市新路 9号");
        other.addProperty("DEFAULT_ADDRESS", "1");
        server.table("addresses").add(other);
        signIn();
        // An empty cart list is enough here, since the test checks only the address part of the
        // form.
        Intent intent = new Intent().putExtra("data", new ArrayList<ShopCarBean.VarListBean>())
                .setClassName("com.privivel.obrao.pay", IntegralFillTheOrderForm2Activity.class.getName());
        // The activity is built with `ActivityController` rather than `open` so the test can
        // pause, stop and restart it around the address list, as the system would.
        ActivityController<IntegralFillTheOrderForm2Activity> c =
                Robolectric.buildActivity(IntegralFillTheOrderForm2Activity.class, intent).setup();
        await();
        IntegralFillTheOrderForm2Activity form = c.get();
        assertEquals("示例省示例市示例路 8号", text(form, R.id.tv_address));

        click(form, R.id.rl_layout1);
        // The tap queues the intent for the address list, and the same intent is passed back with
        // the result so that the form can match it.
        Intent toList = shadowOf(form).getNextStartedActivity();
        // The form is paused and stopped while the list is in front.
        c.pause().stop();
        HarvestAddressActivity list = Robolectric.buildActivity(HarvestAddressActivity.class, toList).setup().get();
        await();
        row(list.findViewById(R.id.goods_list), "张伟").performClick();
        // `receiveResult` hands the list's result code and intent to the form, as if the list had
        // returned.
        shadowOf(form).receiveResult(toList, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The form is brought back to the foreground, and the address chosen from the list must
        // survive the resume instead of being replaced by the default.
        c.restart().start().resume();
        await();
        assertEquals("示例省示例市新路 9号", text(form, R.id.tv_address));
        assertEquals("张伟", text(form, R.id.tv_name));
    }
}
