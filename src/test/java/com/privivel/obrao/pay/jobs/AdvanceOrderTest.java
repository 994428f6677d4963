/*
 * Drives the advance flow: the card bag from MainActivity, the advance dialogs, ZanZhiDetail, the
 * return dialog, the return list and a return's detail. It checks both the screens and the card's
 * stored record in StubServer. detail() rebuilds ZanZhiDetail from the order's stored JSON, the
 * way the card bag passes it.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.GuiHuanActivity;
import com.privivel.obrao.pay.activity.GuiHuanDetail;
import com.privivel.obrao.pay.activity.GuiHuanSuccesActivity;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.YuZhiSuccesActivity;
import com.privivel.obrao.pay.activity.ZanZhiDetail;
import com.privivel.obrao.pay.activity.diYongJinActivity;
import com.privivel.obrao.pay.activity.dob.DOBCardBagActivity;
import com.privivel.obrao.pay.entity.ZanZhiJiluBean;

import org.junit.Test;

/** Advance (暂支) points orders, returning them, and the vouchers screen. */
public class AdvanceOrderTest extends JobBase {

    /**
     * Looked up again on each call, so every read after a step sees the server's current values.
     */
    private JsonObject card() {
        return server.find("cards", "CARD_NUMBER", "6001000000000001");
    }

    /** ZanZhiDetail as the card bag's detail opens it: the order's row under "bean". */
    private ZanZhiDetail detail(JsonObject order) throws Exception {
        // Gson maps the stored row onto the bean, so the table's field names must match the
        // bean's.
        ZanZhiJiluBean.VarList bean = new Gson().fromJson(order, ZanZhiJiluBean.VarList.class);
        return open(ZanZhiDetail.class, new Intent().putExtra("bean", bean));
    }

    @Test
    public void anAdvanceIsTakenThenPartlyReturned() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_duioubao);
        DOBCardBagActivity bag = follow(main, DOBCardBagActivity.class);
        ListView cards = bag.findViewById(R.id.card_bag_list);
        shadowOf(cards).populateItems();
        // The first card's button opens a dialog, and its button2 opens the amount dialog;
        // dialog() always returns the one shown last.
        cards.getChildAt(0).findViewById(R.id.button).performClick();
        dialog().findViewById(R.id.button2).performClick();
        // 1000.00 free on the card, ten of it per point.
        assertNotNull(findText(dialog(), "提示：本次您最多可暂支100积分"));
        ((TextView) dialog().findViewById(R.id.jine)).setText("30");
        // 30 points at ten per point binds 300.00, which is the OBRAO_MARGIN the next lines
        // expect, and INTEGRAL becomes 530.00.
        dialog().findViewById(R.id.button2).performClick();
        await();
        follow(bag, YuZhiSuccesActivity.class);
        assertEquals("530.00", card().get("INTEGRAL").getAsString());
        assertEquals("300.00", card().get("OBRAO_MARGIN").getAsString());

        // The advance just made is the only row in advOrders.
        JsonObject order = server.table("advOrders").get(0).getAsJsonObject();
        ZanZhiDetail advance = detail(order);
        assertEquals("(已暂支)", text(advance, R.id.tv_zhuangtai));
        assertEquals("30.00", text(advance, R.id.weiguihuanjifen));
        // The return history is empty at first. laidOut makes the RecyclerView bind, so the
        // empty-state text can be found.
        click(advance, R.id.re);
        GuiHuanActivity none = follow(advance, GuiHuanActivity.class);
        assertNotNull(findText(laidOut(none.findViewById(R.id.mRecyclerView)), "暂无归还记录!"));
        // Opens the return dialog for this order, where 10 points are entered.
        click(advance, R.id.mBtnOk);
        ((TextView) dialog().findViewById(R.id.jine)).setText("10");
        dialog().findViewById(R.id.button2).performClick();
        await();
        follow(advance, GuiHuanSuccesActivity.class);
        // Returning 10 points takes INTEGRAL from 530.00 to 520.00 and the margin from 300.00 to
        // 200.00, which is 10 × 10 released.
        assertEquals("520.00", card().get("INTEGRAL").getAsString());
        assertEquals("200.00", card().get("OBRAO_MARGIN").getAsString());

        // The order as the list now gives it, and its returns.
        advance = detail(order);
        // Now partly returned, with 30 − 10 = 20.00 points still out.
        assertEquals("(已部分归还)", text(advance, R.id.tv_zhuangtai));
        assertEquals("20.00", text(advance, R.id.weiguihuanjifen));
        click(advance, R.id.re);
        GuiHuanActivity returns = follow(advance, GuiHuanActivity.class);
        RecyclerView list = (RecyclerView) laidOut(returns.findViewById(R.id.mRecyclerView));
        // Exactly one return record exists after a single return.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("归还积分： 10.00", ((TextView) row.findViewById(R.id.jifen)).getText().toString());
        row.performClick();
        GuiHuanDetail returned = follow(returns, GuiHuanDetail.class);
        assertEquals("10.00", text(returned, R.id.tv_price));
        // The detail shows the 10.00 returned and the 20.00 left, along with the card number.
        assertEquals("20.00", text(returned, R.id.tv_number));
        assertEquals("6001000000000001", text(returned, R.id.tv_kahao));
    }

    @Test
    public void theVouchersScreenShowsTheCardsOwnAndTheGeneralOnes() throws Exception {
        signIn();
        // The id extra selects the card whose own vouchers fill the first tab.
        diYongJinActivity vouchers = open(diYongJinActivity.class, new Intent().putExtra("id", "1"));
        // 专属抵用金 (card 1's own) first, then 通用抵用金.
        View own = laidOut(vouchers.getSupportFragmentManager().getFragments().get(0).getView());
        // Laid out so that the fragment's list binds its rows before findText searches them.
        View general = laidOut(vouchers.getSupportFragmentManager().getFragments().get(1).getView());
        assertNotNull(findText(own, "欧宝卡专属抵用金"));
        // The card's own tab leaves out used vouchers, and the general tab in turn leaves out
        // card-only ones.
        assertNull(findText(own, "已使用抵用金"));
        assertNotNull(findText(general, "全场通用抵用金"));
        assertNull(findText(general, "欧宝卡专属抵用金"));
    }
}
