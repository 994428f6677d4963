/*
 * Checks the points bill after points have been spent, reaching it through the mall's own screens
 * so that the bill reflects a payment made in the same test. The first test pays the unpaid points
 * order PO2 through the member tab. It then reads the bill's total and its first entry, whose name
 * must embed that order's `CODING` value from `server`. The second test pays mall order MO3 with
 * the card's points and the pay password. It then checks the item labels of two entries, found by
 * their text.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.shoppingmall2.OrderListActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.ShopingPayActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.ShoppingPayCardIntegralActivity;
import com.privivel.obrao.pay.activity.shoppingmall3.IntegralOrderListActivity;
import com.privivel.obrao.pay.activity.shoppingmall3.IntegralPaySuccessActivity;
import com.privivel.obrao.pay.activity.shoppingmall3.IntegralShopingPayActivity;
import com.privivel.obrao.pay.activity.shoppingmall3.IntegralShoppingActivity;
import com.privivel.obrao.pay.activity.shoppingmall3.JiFenActivity;

import org.junit.Test;

/** The points bill shows the points an order took. */
public class PointsBillTest extends JobBase {

    /**
     * Reads the text of the view with `id` inside one list row. A `ClassCastException` or a
     * `NullPointerException` follows if that view is not a `TextView` or is missing from the row.
     */
    private static String cell(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePointsSpentOnAnOrder() throws Exception {
        signIn();
        IntegralShoppingActivity mall = open(IntegralShoppingActivity.class);
        // The tab is found by its label, and `await()` lets the tab's fragment load before it is
        // reached by its tag "2".
        findText(mall.findViewById(R.id.mJPTabBar), "个人中心").performClick();
        await();
        // In that fragment's view, `re1` is the entry that opens the order list.
        mall.getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(R.id.re1).performClick();
        IntegralOrderListActivity orders = follow(mall, IntegralOrderListActivity.class);
        // The unpaid order's "去支付".
        row(orders.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.button2).performClick();
        IntegralShopingPayActivity pay = follow(orders, IntegralShopingPayActivity.class);
        click(pay, R.id.mBtnPay);
        IntegralPaySuccessActivity success = follow(pay, IntegralPaySuccessActivity.class);
        click(success, R.id.mBtnOk);

        IntegralShoppingActivity back = follow(success, IntegralShoppingActivity.class);
        click(back, R.id.zhangdan);
        JiFenActivity bill = follow(back, JiFenActivity.class);
        // The total is the 580.00 that the mall home shows in `PointsMallBrowseTest`, less the
        // order's 300: 580 − 300 = 280.00.
        assertEquals("280.00", text(bill, R.id.zongjifen));
        RecyclerView list = bill.findViewById(R.id.mRecyclerView);
        View spent = row(list, 0);
        assertEquals("-300.0", cell(spent, R.id.jifen));
        assertEquals("会员消费", cell(spent, R.id.xiangmu));
        // The entry's name is the fixed prefix followed by PO2's `CODING`, which ties this entry
        // to the order just paid.
        assertEquals("积分商城订单" + server.find("orders", "ID", "PO2").get("CODING").getAsString(), cell(spent, R.id.mingcheng));
    }

    @Test
    public void namesTheTransfersAndTheCardPointsPaidInTheMall() throws Exception {
        signIn();
        // The unpaid mall order MO3 paid with the card's points.
        OrderListActivity orders = open(OrderListActivity.class, new Intent().putExtra("type", 1));
        row(orders.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.button2).performClick();
        ShopingPayActivity pay = follow(orders, ShopingPayActivity.class);
        // Choosing card-points payment first makes `mBtnPay` lead to the card-points screen rather
        // than to another payment path.
        click(pay, R.id.pay_card_integral);
        click(pay, R.id.mBtnPay);
        ShoppingPayCardIntegralActivity byPoints = follow(pay, ShoppingPayCardIntegralActivity.class);
        click(byPoints, R.id.mBtnPay);
        // "123456" is the first card's pay password, the same old password that `PayPasswordTest`
        // starts from.
        enterPayPassword("123456");

        JiFenActivity bill = open(JiFenActivity.class);
        RecyclerView list = bill.findViewById(R.id.mRecyclerView);
        // Both entries are found by the text of their row, not by their position in the bill.
        assertEquals("会员消费", cell(row(list, "商城购物"), R.id.xiangmu));
        assertEquals("绑定转入", cell(row(list, "会员积分转入"), R.id.xiangmu));
    }
}
