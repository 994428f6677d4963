/*
 * Checks the bill screens for one card: records chosen by year, the balance and points tabs, a
 * type filter, and a record's detail. The first test walks in through the home page and the bill
 * card bag. The others open BillActivity directly with a card number and type in extras. The year
 * dialog and the arrows reload the list after an await, and the list view is looked up once and
 * read again after each change.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.bill.BillActivity;
import com.privivel.obrao.pay.activity.bill.BillCardBagActivity;
import com.privivel.obrao.pay.activity.bill.BillDetailActivity;

import java.time.Year;

import org.junit.Test;

/** The bills of a chosen card. */
public class BillsTest extends JobBase {

    @Test
    public void showsTheChosenCardsRecordsOfAYearAndOneInDetail() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_bill);
        BillCardBagActivity bag = follow(main, BillCardBagActivity.class);
        ListView cards = bag.findViewById(R.id.card_bag_list);
        assertEquals(2, cards.getAdapter().getCount());
        // The first row is card ...0001, whose records the rest of the test reads.
        cards.performItemClick(null, 0, 0);

        BillActivity bill = follow(bag, BillActivity.class);
        // The data file's records are of 2026: pick that year.
        click(bill, R.id.nianfen);
        // The year is picked by its row text in the dialog's RecyclerView. The list reloads
        // asynchronously, hence the await.
        row(dialog().findViewById(R.id.mRecyclerView), "2026").performClick();
        await();
        ListView list = bill.findViewById(R.id.mListView);
        // The balance records of card ...0001, newest first.
        assertEquals(2, list.getAdapter().getCount());
        // Spending is signed with a minus and top-ups with a plus, each with one decimal.
        assertEquals("-50.0", row(list, 0, R.id.tv_money));
        assertEquals("+200.0", row(list, 1, R.id.tv_money));

        list.performItemClick(null, 0, 0);
        BillDetailActivity detail = follow(bill, BillDetailActivity.class);
        // The detail shows the amount without a sign, the record's type and the card number.
        assertEquals("50.0", text(detail, R.id.tv_amount));
        assertEquals("消费", text(detail, R.id.tv_typemc));
        assertEquals("6001000000000001", text(detail, R.id.tv_cnumber));

        // The points tab: the card's points records.
        click(bill, R.id.tv_integral_bill);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("+20.0", row(list, 0, R.id.tv_money));
    }

    @Test
    public void theLastYearArrowShowsThatYearsRecords() throws Exception {
        // deepCopy keeps the added record separate from the first one, which stays unchanged in
        // the table.
        JsonObject old = server.table("records").get(0).getAsJsonObject().deepCopy();
        // The copy is dated in the year before the current one, so it falls in the previous year
        // whenever the test runs.
        old.addProperty("CDATE", (Year.now().getValue() - 1) + "-05-01 10:00:00");
        old.addProperty("amount", 30.0);
        server.table("records").add(old);
        signIn();
        BillActivity bill = open(BillActivity.class,
                new Intent().putExtra("cnumber", "6001000000000001").putExtra("cardtype", "f"));
        // The arrow moves one year back, where the copy is the only record: one row, +30.0.
        click(bill, R.id.im1);
        ListView list = bill.findViewById(R.id.mListView);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("+30.0", row(list, 0, R.id.tv_money));
    }

    @Test
    public void aBalanceTypeFilterIsNotCarriedToThePointsTab() throws Exception {
        signIn();
        BillActivity bill = open(BillActivity.class,
                new Intent().putExtra("cnumber", "6001000000000001").putExtra("cardtype", "f"));
        click(bill, R.id.nianfen);
        row(dialog().findViewById(R.id.mRecyclerView), "2026").performClick();
        await();
        // The balance-type arrow opens a list popup, taken from the application's shadow as the
        // latest one. Choosing item 1 leaves only the -50.0 spending record.
        click(bill, R.id.iv_balance_arrow);
        shadowOf(bill.getApplication()).getLatestListPopupWindow().performItemClick(1); // 消费
        await();
        ListView list = bill.findViewById(R.id.mListView);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("-50.0", row(list, 0, R.id.tv_money));

        // The points tab, a year back and forth again: all the year's points records.
        click(bill, R.id.tv_integral_bill);
        // Moving back a year and forward again reloads the current year's points records. All of
        // them show, not only those of the type chosen on the balance tab.
        click(bill, R.id.im1);
        click(bill, R.id.im2);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("+20.0", row(list, 0, R.id.tv_money));
    }
}
