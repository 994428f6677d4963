/*
 * Checks the card bag, a card's detail, loss reporting and cancelling, and advancing points
 * against a margin. The static helpers are also used by BalanceTest and BindCardTest: cardBag goes
 * through the home page, rows lays out the list so row views exist, and detail opens the detail at
 * a position. confirm types a password into the detail's input dialog and returns the tip that
 * follows. nextStarted takes started activity intents one at a time.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.Service1Activity;
import com.privivel.obrao.pay.activity.YuZhiSuccesActivity;
import com.privivel.obrao.pay.activity.cardbag.CardBagActivity;
import com.privivel.obrao.pay.activity.cardbag.CardBagDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The card bag, a card's detail and its actions, advancing points. */
public class CardBagTest extends JobBase {

    /** The card bag as the home page's entry opens it. */
    static CardBagActivity cardBag() throws Exception {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_card_bag);
        return follow(main, CardBagActivity.class);
    }

    /** The list's row views, laid out. */
    static ListView rows(android.app.Activity a) {
        ListView list = a.findViewById(R.id.card_bag_list);
        // populateItems creates the row views, so getChildAt returns rows whose text can be read
        // or clicked.
        shadowOf(list).populateItems();
        return list;
    }

    static CardBagDetailActivity detail(CardBagActivity bag, int position) throws Exception {
        // The detail that follows is for the card at this position.
        shadowOf(rows(bag)).performItemClick(position);
        return follow(bag, CardBagDetailActivity.class);
    }

    /** Types the password into the detail's input dialog and confirms; returns the message shown. */
    static String confirm(int action, CardBagDetailActivity detail, String password) throws Exception {
        // The action is the view id of the detail menu item, for example report loss or cancel.
        // The same dialog flow serves all of them.
        click(detail, action);
        View input = dialog();
        ((EditText) input.findViewById(R.id.et_input)).setText(password);
        input.findViewById(R.id.bt_check).performClick();
        await();
        return ((TextView) dialog().findViewById(R.id.mTvTip)).getText().toString();
    }

    /** The activity that blankj's ActivityUtils started last. */
    static Intent nextStarted() {
        // The shadow's getNextStartedActivity removes the intent it returns, so each call moves to
        // the next started activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void listsTheUsersCardsAndOpensOnesDetail() throws Exception {
        signIn();
        CardBagActivity bag = cardBag();
        ListView list = rows(bag);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        assertEquals("6001000000000001", ((TextView) row.findViewById(R.id.card_number)).getText().toString());
        // The balance is masked as **** until xianshi is clicked. Then balance 1000 and points 500
        // show.
        assertEquals("****", ((TextView) row.findViewById(R.id.yue)).getText().toString());
        row.findViewById(R.id.xianshi).performClick();
        assertEquals("1000", ((TextView) row.findViewById(R.id.yue)).getText().toString());
        assertEquals("500", ((TextView) row.findViewById(R.id.jifen)).getText().toString());

        CardBagDetailActivity detail = detail(bag, 1);
        assertEquals("6001000000000002", text(detail, R.id.card_bag_detail_card_number));
        assertEquals("300", text(detail, R.id.card_bag_detail_balance));
        assertEquals("80", text(detail, R.id.card_bag_detail_integral));
        // A card with no advance records shows a placeholder in its list.
        assertNotNull(findText(laidOut(detail.findViewById(R.id.mRecyclerView)), "暂无暂支记录!"));
    }

    @Test
    public void reportsLossUndoesItAndCancelsTheCard() throws Exception {
        signIn();
        CardBagDetailActivity detail = detail(cardBag(), 1);
        String card = "6001000000000002";
        // A wrong password leaves the card's START at "0".
        assertEquals("卡号或密码错误", confirm(R.id.ll_card_bag_detail_report_the_loss, detail, "000000"));
        assertEquals("0", server.find("cards", "CARD_NUMBER", card).get("START").getAsString());

        assertEquals("挂失成功", confirm(R.id.ll_card_bag_detail_report_the_loss, detail, "123456"));
        // Reporting loss sets START to "1", and the card bag row shows 挂失.
        assertEquals("1", server.find("cards", "CARD_NUMBER", card).get("START").getAsString());
        assertEquals("挂失", ((TextView) rows(open(CardBagActivity.class)).getChildAt(1)
                .findViewById(R.id.zhuangtai)).getText().toString());

        // Undoing the loss sets START back to "0".
        assertEquals("解挂成功", confirm(R.id.ll_card_bag_detail_cancel_report_the_loss, detail, "123456"));
        assertEquals("0", server.find("cards", "CARD_NUMBER", card).get("START").getAsString());

        assertEquals("注销成功", confirm(R.id.ll_card_bag_detail_cancellation_card, detail, "123456"));
        // A cancelled card (START 2) leaves the card bag.
        assertEquals(1, rows(open(CardBagActivity.class)).getAdapter().getCount());
    }

    @Test
    public void advancesPointsAgainstAMarginThatTheDetailThenShows() throws Exception {
        signIn();
        CardBagActivity bag = cardBag();
        // The advance button on row 0, card ...0001, opens the help popup.
        rows(bag).getChildAt(0).findViewById(R.id.zanzhi).performClick();
        View help = dialog();
        // The margin rules are linked from the popup's text.
        Spanned rules = (Spanned) ((TextView) help.findViewById(R.id.baozhengjin)).getText();
        // Clicking the first clickable span starts the rules page. Its intent is taken from the
        // queue and then opened, to check the text the WebView was loaded with.
        rules.getSpans(0, rules.length(), ClickableSpan.class)[0].onClick(help);
        Intent service = nextStarted();
        assertEquals(Service1Activity.class.getName(), service.getComponent().getClassName());
        Service1Activity page = open(Service1Activity.class, service);
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.mWebView))
                .getLastLoadDataWithBaseURL().data.contains("保证金说明"));

        // Going on from the help popup opens the amount dialog.
        help.findViewById(R.id.button2).performClick();
        View amount = dialog();
        // 1000 of balance, no margin held yet: at most 100 points.
        assertEquals("提示：本次您最多可暂支100积分", ((TextView) amount.findViewById(R.id.text)).getText().toString());
        ((EditText) amount.findViewById(R.id.jine)).setText("30");
        // Advancing 30 points holds a margin of 300.00 and raises points from 500 to 530.00.
        amount.findViewById(R.id.button2).performClick();
        await();
        // Success starts YuZhiSuccesActivity. The rules page intent was already taken, so this is
        // the next one.
        assertEquals(YuZhiSuccesActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("530.00", server.find("cards", "ID", "1").get("INTEGRAL").getAsString());
        assertEquals("300.00", server.find("cards", "ID", "1").get("OBRAO_MARGIN").getAsString());

        CardBagDetailActivity detail = detail(open(CardBagActivity.class), 0);
        // On the detail, zanzhi shows the margin, 300.00, and jifen shows the points advanced,
        // 30.00.
        assertEquals("300.00", text(detail, R.id.zanzhi));
        assertEquals("30.00", text(detail, R.id.jifen));
        View orders = laidOut(detail.findViewById(R.id.mRecyclerView));
        // The records list now has the advance order with its points and its status.
        assertNotNull(findText(orders, "暂支积分: 30.00"));
        assertNotNull(findText(orders, "已暂支"));
    }
}
