/*
 * Follows the withdrawal application flow: the card bag, the chosen card's list of past
 * applications, then the detail screen where an amount and the card password are entered. A wrong
 * password must bring the error dialog. The right one closes the screen and takes the amount off
 * both the balance and the withdrawal limit in the server's cards table. Once the list screen
 * resumes, the new application must show first. The number screen is checked as a second way in,
 * both without a card and with one passed in its launch intent.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.dob.DOBCardBagActivity;
import com.privivel.obrao.pay.activity.dob.DOBDetailActivity;
import com.privivel.obrao.pay.activity.dob.DOBInputNumberActivity;
import com.privivel.obrao.pay.activity.dob.DOBRecordActivity;

import org.junit.Test;

/** Applying to withdraw (兑欧宝) off a card, and the list of applications. */
public class DobWithdrawalTest extends JobBase {

    @Test
    public void anApplicationLeavesTheBalanceAndShowsInTheList() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_duioubao);
        DOBCardBagActivity bag = follow(main, DOBCardBagActivity.class);
        ListView cards = bag.findViewById(R.id.card_bag_list);
        assertEquals(2, cards.getAdapter().getCount());
        // row reads a text view out of the list row at the given position; the first row must be
        // the user's first card.
        assertEquals("6001000000000001", row(cards, 0, R.id.item_card_bag_card_card_number));
        // The shadow's performItemClick goes through the list's item click listener, which opens
        // that card's records.
        shadowOf(cards).performItemClick(0);

        DOBRecordActivity records = follow(bag, DOBRecordActivity.class);
        ListView list = records.findViewById(R.id.mListView);
        assertEquals(1, list.getAdapter().getCount());
        // Before the new application the card has a single record, already paid out.
        assertEquals("已到账", row(list, 0, R.id.tv_redult));

        click(records, R.id.tv_jump);
        DOBDetailActivity detail = follow(records, DOBDetailActivity.class);
        // The limit shown is the card's withdrawal limit, 500.00 before this application.
        assertEquals("500.00", text(detail, R.id.tv_limit));
        type(detail, R.id.et_input_money, "100");
        type(detail, R.id.et_card_password, "654321");
        click(detail, R.id.bt_sure);
        // 654321 is not the card's password, so the dialog must carry the password error.
        assertNotNull(findText(dialog(), "卡密码错误"));

        type(detail, R.id.et_card_password, "123456");
        click(detail, R.id.bt_sure);
        // After the right password the detail screen finishes itself. Worked numbers: balance
        // 1000.00 - 100 = 900.00 and limit 500.00 - 100 = 400.00.
        assertTrue(detail.isFinishing());
        JsonObject card = server.find("cards", "CARD_NUMBER", "6001000000000001");
        assertEquals("900.00", card.get("BALANCE").getAsString());
        assertEquals("400.00", card.get("WITHDRAWAL_LIMIT").getAsString());

        // Back on the list, it reloads: the new application comes first, waiting for confirmation.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(records);
        await();
        list = records.findViewById(R.id.mListView);
        assertEquals(2, list.getAdapter().getCount());
        // The amount is listed as typed, 100, without decimals.
        assertEquals("100", row(list, 0, R.id.tv_jine));
        assertEquals("等待确认", row(list, 0, R.id.tv_redult));
    }

    @Test
    public void theNumberScreenNeedsACardAndOpensItsRecords() throws Exception {
        signIn();
        DOBInputNumberActivity none = open(DOBInputNumberActivity.class);
        // With no cnumber extra the screen has no card, so sure shows a prompt instead of going
        // on, and the choose button leads to the card bag.
        click(none, R.id.bt_sure);
        assertNotNull(findText(dialog(), "请选择卡号"));
        click(none, R.id.bt_choose_card);
        follow(none, DOBCardBagActivity.class);

        DOBInputNumberActivity input = open(DOBInputNumberActivity.class,
                new Intent().putExtra("cnumber", "6001000000000002"));
        // The cnumber extra fills the card field; the second card also has exactly one past
        // record.
        assertEquals("6001000000000002", text(input, R.id.et_card_number));
        click(input, R.id.bt_sure);
        DOBRecordActivity records = follow(input, DOBRecordActivity.class);
        assertEquals(1, ((ListView) records.findViewById(R.id.mListView)).getAdapter().getCount());
    }

    @Test
    public void aDecimalApplicationShowsInTheList() throws Exception {
        signIn();
        DOBInputNumberActivity input = open(DOBInputNumberActivity.class,
                new Intent().putExtra("cnumber", "6001000000000001"));
        click(input, R.id.bt_sure);
        DOBRecordActivity records = follow(input, DOBRecordActivity.class);
        click(records, R.id.tv_jump);
        DOBDetailActivity detail = follow(records, DOBDetailActivity.class);
        // A fractional amount, 135.5, must reach the list as typed, neither rounded nor padded.
        type(detail, R.id.et_input_money, "135.5");
        type(detail, R.id.et_card_password, "123456");
        click(detail, R.id.bt_sure);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(records);
        await();
        ListView list = records.findViewById(R.id.mListView);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("135.5", row(list, 0, R.id.tv_jine));
    }
}
