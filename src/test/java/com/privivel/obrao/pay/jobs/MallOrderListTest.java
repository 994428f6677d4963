/*
 * Checks the mall's order list and order detail against the server's "orders" table, read back
 * through state, as orders move between states: receipt confirmed, an unpaid order cancelled, and
 * a refund asked for a paid one. The detail is started for a result, so the first case opens it by
 * hand and then feeds its result back to the list, which reloads. A last case only opens each
 * older order screen and checks that none of them finishes at once.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.shoppingmall.CancelOrderActivity;
import com.privivel.obrao.pay.activity.shoppingmall.CompletedOrderActivity;
import com.privivel.obrao.pay.activity.shoppingmall.DeliverGoodsOrderActivity;
import com.privivel.obrao.pay.activity.shoppingmall.ModifyHarvestAddressActivity;
import com.privivel.obrao.pay.activity.shoppingmall.ReceivingGoodsOrderActivity;
import com.privivel.obrao.pay.activity.shoppingmall.SelfSupportFillTheOrderFormActivity;
import com.privivel.obrao.pay.activity.shoppingmall.ToBePaidOrderActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.OrdDetailActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.OrderListActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.ShoppingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The mall's orders by state, their detail, and the state changes. */
public class MallOrderListTest extends JobBase {

    private String state(String order) {
        // Reads one order's ORDER_STATE from the server table, so a change is checked where it is
        // stored and not only on screen.
        return server.find("orders", "ID", order).get("ORDER_STATE").getAsString();
    }

    @Test
    public void confirmsReceiptOfTheShippedOrderInItsDetail() throws Exception {
        signIn();
        ShoppingActivity mall = open(ShoppingActivity.class, new Intent().putExtra("type", 0));
        findText(mall.findViewById(R.id.mJPTabBar), "个人中心").performClick();
        await();
        click(mall, R.id.daishouho);
        OrderListActivity orders = follow(mall, OrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.mRecyclerView);
        // Only MO1 is in the state this entry lists.
        assertEquals(1, count(list));
        View shipped = row(list, 0);
        assertEquals("待收货", text(shipped, R.id.tv_state));
        assertEquals("五常有机大米 5kg", text(shipped, R.id.tv_goods_name));

        shipped.performClick();
        // The row starts the detail for a result; the intent is taken here and opened directly, so
        // that the result can be handed back by hand below.
        ShadowActivity.IntentForResult toDetail = shadowOf(orders).getNextStartedActivityForResult();
        OrdDetailActivity detail = open(OrdDetailActivity.class, toDetail.intent);
        assertEquals("顺丰速运SF1234567890", text(detail, R.id.kauidi));
        assertEquals("59.0", text(detail, R.id.mTvMoney));
        click(detail, R.id.mBtnPay);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        // Confirming sets MO1's stored state to "4" and closes the detail.
        assertEquals("4", state("MO1"));
        assertTrue(detail.isFinishing());

        // Handing the detail's result to the list makes it reload, and since MO1 no longer belongs
        // in this list, the list becomes empty.
        shadowOf(orders).receiveResult(toDetail.intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        await();
        assertEquals(0, count(list));
    }

    @Test
    public void cancelsTheUnpaidOrderAndAsksARefundForThePaidOne() throws Exception {
        signIn();
        // All orders, newest first: MO3 unpaid, MO2 paid, MO1 shipped, a coupon used.
        OrderListActivity orders = open(OrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.mRecyclerView);
        assertEquals(4, count(list));
        View unpaid = row(list, 0);
        assertEquals("待付款", text(unpaid, R.id.tv_state));
        assertEquals("共计1件商品，￥78.0", text(unpaid, R.id.tv_total_content));
        // On an unpaid row, button1 asks for cancellation, and button2 in the dialog confirms it.
        unpaid.findViewById(R.id.button1).performClick();
        dialog().findViewById(R.id.button2).performClick();
        await();
        assertEquals("3", state("MO3"));
        // The row keeps its place with its new state, so this list is updated and not filtered.
        assertEquals("已取消", text(row(list, 0), R.id.tv_state));

        View paid = row(list, 1);
        assertEquals("待发货", text(paid, R.id.tv_state));
        // On a paid row the same button asks for a refund, confirmed through the same dialog
        // button.
        paid.findViewById(R.id.button1).performClick();
        dialog().findViewById(R.id.button2).performClick();
        await();
        assertEquals("退款申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6", state("MO2"));
        // MO2 is stored as state "6" and keeps its place at index 1.
        assertEquals("已申请退款", text(row(list, 1), R.id.tv_state));
    }

    @Test
    public void theOldOrderScreensAreDeclaredAndOpen() throws Exception {
        for (Class<? extends Activity> screen : java.util.List.of(CancelOrderActivity.class,
                CompletedOrderActivity.class, DeliverGoodsOrderActivity.class, ModifyHarvestAddressActivity.class,
                ReceivingGoodsOrderActivity.class, SelfSupportFillTheOrderFormActivity.class,
                ToBePaidOrderActivity.class)) {
            // Each screen is opened with no intent extras and must still be running afterwards.
            assertFalse(open(screen).isFinishing());
        }
    }
}
