/*
 * Checks that the balance screens show a card's balance, points and frozen margin as the server's
 * cards table holds them. The first test changes a server row before any screen opens, so the card
 * bag and detail both read the changed margin. It then goes from the card bag row to the detail.
 * The other two tests open the number-entry screen directly, once empty and once with a card
 * passed in extras. CardBagTest.rows lays out the list so row views can be read.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.balance.BalanceCardBagActivity;
import com.privivel.obrao.pay.activity.balance.BalanceDetailActivity;
import com.privivel.obrao.pay.activity.balance.BalanceInputNumberActivity;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/** A card's balance, points and frozen margin as the server holds them. */
public class BalanceTest extends JobBase {

    @Test
    public void showsTheServersBalanceOfTheChosenCard() throws Exception {
        signIn();
        // A margin held on the second card by an advance order.
        server.find("cards", "ID", "2").addProperty("OBRAO_MARGIN", "120.00");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_balance);
        BalanceCardBagActivity bag = follow(main, BalanceCardBagActivity.class);
        // Row 1 is the user's second card, which has a balance of 300.
        View row = CardBagTest.rows(bag).getChildAt(1);
        // Available is the balance minus the margin: 300 − 120 = 180.
        assertEquals("余额:300(可用180)",
                ((TextView) row.findViewById(R.id.item_card_bag_card_balance)).getText().toString());

        // The shadow's performItemClick acts on the laid-out list, and the detail that follows
        // gets the card at that position.
        shadowOf(CardBagTest.rows(bag)).performItemClick(1);
        BalanceDetailActivity detail = follow(bag, BalanceDetailActivity.class);
        assertEquals("6001000000000002", text(detail, R.id.tv_card_number));
        assertEquals("300", text(detail, R.id.tv_useful_balance));
        assertEquals("80", text(detail, R.id.tv_useful_integral));
        // The frozen value is shown as the server string, with its two decimals.
        assertEquals("120.00", text(detail, R.id.tv_frozen));
    }

    @Test
    public void theNumberScreenAsksForACardThenOffersTheList() throws Exception {
        signIn();
        BalanceInputNumberActivity input = open(BalanceInputNumberActivity.class);
        // Confirming with no card chosen shows a prompt dialog instead of moving on.
        click(input, R.id.bt_sure);
        assertEquals("请选择卡号", ((TextView) dialog().findViewById(R.id.mTvTip)).getText().toString());
        click(input, R.id.bt_choose_card);
        BalanceCardBagActivity bag = follow(input, BalanceCardBagActivity.class);
        // The choose button lists both of the signed-in user's cards.
        assertEquals(2, CardBagTest.rows(bag).getAdapter().getCount());
    }

    @Test
    public void theNumberScreenHandsTheCardItWasOpenedWithToTheDetail() throws Exception {
        signIn();
        // The extras carry the card number, type, total and points, so the screen confirms without
        // the user choosing a card.
        BalanceInputNumberActivity input = open(BalanceInputNumberActivity.class, new Intent()
                .putExtra("cnumber", "6001000000000002").putExtra("cardtype", "f")
                .putExtra("totalamount", "300").putExtra("totalintegral", "80"));
        click(input, R.id.bt_sure);
        BalanceDetailActivity detail = follow(input, BalanceDetailActivity.class);
        // The detail shows 300, the same balance the extras and the server hold for that card.
        assertEquals("300", text(detail, R.id.tv_useful_balance));
    }
}
