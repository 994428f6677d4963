/*
 * Checks the card-points screens against the seeded cards and point entries. Three tests sign in
 * as the first user, and one signs in as another user by saving the token that `server.signIn`
 * returns. The first test walks from the main screen to a card's points, its latest day, all its
 * entries, its history and the explanation screen. The others check a card chosen in the card bag,
 * points with cents, and the old-format detail.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.HistoryIntegralActivity;
import com.privivel.obrao.pay.activity.IntegralShouMinMainActivity;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.integral.IntegralCardBagActivity;
import com.privivel.obrao.pay.activity.integral.IntegralDetailActivity;
import com.privivel.obrao.pay.activity.integral.IntegralInputNumberActivity;
import com.privivel.obrao.pay.activity.integral.IntegralShowActivity;
import com.privivel.obrao.pay.utils.SPUtil;

import org.junit.Test;

/** A card's points, their daily entries and their history. */
public class PointsTest extends JobBase {

    @Test
    public void showsTheFirstCardsPointsWithTheLatestDayAllEntriesAndTheHistory() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_integral);
        IntegralDetailActivity detail = follow(main, IntegralDetailActivity.class);
        assertEquals("卡号:6001000000000001", text(detail, R.id.number));
        // The first card holds 500 points, and its latest day has two entries.
        assertEquals("500", text(detail, R.id.tv_integral));
        // The new format (the user's flag "1"): the entries of the card's latest day.
        ListView day = detail.findViewById(R.id.mListView);
        assertEquals(2, day.getAdapter().getCount());
        assertEquals("0.09", row(day, 0, R.id.tv_money));

        click(detail, R.id.register_sure);
        // `register_sure` opens all five of the card's entries, unlike the latest day's two.
        IntegralShowActivity all = follow(detail, IntegralShowActivity.class);
        assertEquals(5, ((ListView) all.findViewById(R.id.mListView)).getAdapter().getCount());

        click(detail, R.id.register_sure1);
        // `register_sure1` opens the history, where only one entry is old enough to be marked as
        // past 180 days.
        HistoryIntegralActivity history = follow(detail, HistoryIntegralActivity.class);
        ListView old = history.findViewById(R.id.mListView);
        assertEquals(1, old.getAdapter().getCount());
        assertEquals("2025-06-01 00:10:00", row(old, 0, R.id.tv_data));
        assertEquals("(>180天)", row(old, 0, R.id.tv_time2));

        click(detail, R.id.integralshuo);
        // Only the screen's type is checked, not what it shows.
        follow(detail, IntegralShouMinMainActivity.class);
    }

    @Test
    public void theCardChosenInTheCardBagShowsItsPoints() throws Exception {
        signIn();
        IntegralInputNumberActivity input = open(IntegralInputNumberActivity.class);
        click(input, R.id.bt_choose_card);
        IntegralCardBagActivity bag = follow(input, IntegralCardBagActivity.class);
        ListView cards = bag.findViewById(R.id.card_bag_list);
        assertEquals(2, cards.getAdapter().getCount());
        // Position 1 picks the second card in the list, and the row view is passed as `null`.
        cards.performItemClick(null, 1, 1);

        IntegralDetailActivity detail = follow(bag, IntegralDetailActivity.class);
        assertEquals("卡号:6001000000000002", text(detail, R.id.number));
        // The second card holds 80 points, as against the first card's 500.
        assertEquals("80", text(detail, R.id.tv_integral));
    }

    @Test
    public void pointsWithCentsShowTheirExactAmount() throws Exception {
        // `INTEGRAL` is changed before signing in, so the screen loads the value with cents and
        // shows it without rounding.
        server.find("cards", "CARD_NUMBER", "6001000000000001").addProperty("INTEGRAL", "20.29");
        signIn();
        IntegralDetailActivity detail = open(IntegralDetailActivity.class);
        assertEquals("20.29", text(detail, R.id.tv_integral));
    }

    @Test
    public void anOldFormatUserGetsTheOldDetail() throws Exception {
        // The token saved straight into `SPUtil` signs in the other user, who owns card 0003 and
        // whose flag selects the old detail format with a single entry.
        SPUtil.saveString("SP_KEY_TOKEN", server.signIn("13800000002"));
        IntegralDetailActivity detail = open(IntegralDetailActivity.class);
        assertEquals("卡号:6001000000000003", text(detail, R.id.number));
        ListView day = detail.findViewById(R.id.mListView);
        assertEquals(1, day.getAdapter().getCount());
        assertEquals("0.08", row(day, 0, R.id.tv_money));
    }
}
