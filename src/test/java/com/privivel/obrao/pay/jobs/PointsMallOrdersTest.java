/*
 * Checks the points-mall order list that the member tab opens, and two actions on an order's
 * detail: confirming receipt and cancelling. `openOrders` signs in and taps through the member
 * fragment to the list. `detail` turns the list's started-for-result intent into a running detail
 * activity, so that its result can be handed back to the list. Each test reads the new
 * `ORDER_STATE` from `server` after the action.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.shoppingmall3.IntegralOrdDetailActivity;
import com.privivel.obrao.pay.activity.shoppingmall3.IntegralOrderListActivity;
import com.privivel.obrao.pay.activity.shoppingmall3.IntegralShoppingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The points-mall orders, from the member tab. */
public class PointsMallOrdersTest extends JobBase {

    /**
     * The member tab's fragment, tagged "2", exists only after the tab click and `await()`, and
     * `re1` in its view opens the list.
     */
    private IntegralOrderListActivity openOrders() throws Exception {
        signIn();
        IntegralShoppingActivity mall = open(IntegralShoppingActivity.class);
        findText(mall.findViewById(R.id.mJPTabBar), "个人中心").performClick();
        await();
        mall.getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(R.id.re1).performClick();
        return follow(mall, IntegralOrderListActivity.class);
    }

    /**
     * Reads the state label of the row at `position`.
     */
    private static String state(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_state)).getText().toString();
    }

    /** Opens the detail that a tap on the row starts, and hands its result back to the list. */
    private static IntegralOrdDetailActivity detail(IntegralOrderListActivity orders, int position) throws Exception {
        row(orders.findViewById(R.id.mRecyclerView), position).performClick();
        ShadowActivity.IntentForResult started = shadowOf(orders).getNextStartedActivityForResult();
        return open(IntegralOrdDetailActivity.class, started.intent);
    }

    @Test
    public void confirmsTheReceiptOfAShippedOrder() throws Exception {
        IntegralOrderListActivity orders = openOrders();
        RecyclerView list = orders.findViewById(R.id.mRecyclerView);
        // Newest first: the unpaid cup, then the shipped umbrella.
        assertEquals("待付款", state(list, 0));
        assertEquals("待收货", state(list, 1));
        // The row sums the umbrella order: one item for 200.0.
        assertEquals("共计1件商品，￥200.0", ((TextView) row(list, 1).findViewById(R.id.tv_total_content)).getText().toString());

        IntegralOrdDetailActivity detail = detail(orders, 1);
        assertEquals("待收货", text(detail, R.id.zhuangtai));
        assertEquals("顺丰速运SF1000000001", text(detail, R.id.kauidi));
        click(detail, R.id.mBtnPay);
        assertTrue(detail.isFinishing());
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        // Confirming receipt moves PO1 to state "4", the same value a finished voucher order gets
        // in `PointsMallOrderTest`.
        assertEquals("4", server.find("orders", "ID", "PO1").get("ORDER_STATE").getAsString());

        // Delivering `RESULT_OK` with the detail's result intent makes the list reload. `await()`
        // lets that reload finish before the row is read again.
        shadowOf(orders).receiveResult(detail.getIntent(), Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        await();
        assertEquals("已完成", state(list, 1));
    }

    @Test
    public void anUnpaidOrderCountsDownAndCanBeCancelled() throws Exception {
        // Placed ten minutes ago, less half a minute: about fifty minutes are left to pay.
        server.find("orders", "ID", "PO2").addProperty("PLACE_ORDER_DATE",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 570_000)));
        IntegralOrderListActivity orders = openOrders();
        IntegralOrdDetailActivity detail = detail(orders, 0);
        // The message argument shows the actual countdown text if the prefix does not match.
        assertTrue(text(detail, R.id.dd), text(detail, R.id.dd).startsWith("剩余时间:50分钟"));
        assertEquals("300.0", text(detail, R.id.mTvMoney));

        click(detail, R.id.quxiao);
        assertTrue(detail.isFinishing());
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        // Cancelling moves PO2 to state "3".
        assertEquals("3", server.find("orders", "ID", "PO2").get("ORDER_STATE").getAsString());
    }
}
