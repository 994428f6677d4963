/*
 * Tests card-to-card transfers against the JobBase test server. The helper transfer fills the
 * target card and amount, passes the confirm dialog, types the pay password and waits for the
 * server. Results are checked in the server's cards table through balance and find. The first test
 * looks up the holder, picks the paying card and moves 100 of balance, then checks the target's
 * bill. The second expects the server's message for a wrong password and for an amount over the
 * balance. The third moves points through the card bag, input and detail screens, changing the
 * target card with a result round trip.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.PaySuccessActivity2;
import com.privivel.obrao.pay.activity.TransferAccountsCardBagActivity1;
import com.privivel.obrao.pay.activity.bill.BillActivity;
import com.privivel.obrao.pay.activity.transferaccounts.TransferAccountsCardBagActivity;
import com.privivel.obrao.pay.activity.transferaccounts.TransferAccountsDetailActivity;
import com.privivel.obrao.pay.activity.transferaccounts.TransferAccountsInputNumberActivity;
import com.privivel.obrao.pay.activity.transferaccounts.TransferAccountsInputOtherCardNumberActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A transfer between cards, with the card's pay password. */
public class TransferTest extends JobBase {

    private static final String OTHER = "6001000000000003";

    /** Types the card it goes to, the amount and the password, and confirms. */
    private static void transfer(TransferAccountsCardBagActivity1 t, String amount, String password) throws Exception {
        type(t, R.id.kahao, OTHER);
        type(t, R.id.jine, amount);
        click(t, R.id.button);
        // dialog() is read again after each tap, so the password field and bt_check are taken from
        // the dialog on screen at that point.
        dialog().findViewById(R.id.button2).performClick();
        ((EditText) dialog().findViewById(R.id.et_input)).setText(password);
        dialog().findViewById(R.id.bt_check).performClick();
        // Callers check toasts, started activities and balances only after await() lets the
        // request finish.
        await();
    }

    private String balance(String card) {
        // Reads BALANCE from the cards row whose CARD_NUMBER matches; the card must exist, or get
        // is called on a missing row.
        return server.find("cards", "CARD_NUMBER", card).get("BALANCE").getAsString();
    }

    @Test
    public void movesTheBalanceToAnotherMembersCardWhoseBillsShowIt() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_transfer_accounts);
        TransferAccountsCardBagActivity1 t = follow(main, TransferAccountsCardBagActivity1.class);
        // Leaving the card field looks the card up and shows its holder.
        type(t, R.id.kahao, OTHER);
        // Focus is given and then taken away so the field's focus-loss handling runs the card
        // lookup that fills xingming.
        t.findViewById(R.id.kahao).requestFocus();
        t.findViewById(R.id.kahao).clearFocus();
        await();
        assertEquals("李*红", text(t, R.id.xingming));
        // The card it leaves is picked from the user's cards.
        click(t, R.id.you);
        View card = findText(dialog(), "6001000000000001");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        card.performClick();
        await();
        assertEquals("6001000000000001", text(t, R.id.fukuan));

        transfer(t, "100", "123456");
        PaySuccessActivity2 done = follow(t, PaySuccessActivity2.class);
        assertEquals("余额转账成功", text(done, R.id.tv_consumption_name));
        assertEquals("100", text(done, R.id.tv_consumption_amount_of_money));
        // Worked numbers: 1000.00 − 100 = 900.00 on the paying card and 200.00 + 100 = 300.00 on
        // OTHER; the second test asserts these starting balances unchanged.
        assertEquals("900.00", balance("6001000000000001"));
        assertEquals("300.00", balance(OTHER));

        // The card it reached shows the transfer in its bills.
        BillActivity bill = open(BillActivity.class, new Intent().putExtra("cnumber", OTHER).putExtra("cardtype", "f"));
        ListView list = bill.findViewById(R.id.mListView);
        assertEquals(1, list.getAdapter().getCount());
        // The bill's only row shows the incoming amount as a signed decimal, 100 becoming +100.0.
        assertEquals("+100.0", row(list, 0, R.id.tv_money));
    }

    @Test
    public void aWrongPasswordOrTooLittleBalanceShowsTheServersMessage() throws Exception {
        signIn();
        // As the card bag's transfer button opens it, with the card it leaves.
        Intent fromCard = new Intent().putExtra("card", "6001000000000001").putExtra("cardtype", "f");
        // Each failing case opens a new screen from the same intent, so the second attempt does
        // not inherit the first one's fields or dialogs.
        TransferAccountsCardBagActivity1 t = open(TransferAccountsCardBagActivity1.class, fromCard);
        transfer(t, "10", "000000");
        assertEquals("卡密码错误", ShadowToast.getTextOfLatestToast());

        t = open(TransferAccountsCardBagActivity1.class, fromCard);
        // 1001 is one more than the 1000.00 balance, the smallest whole amount that must be
        // refused.
        transfer(t, "1001", "123456");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(t).getNextStartedActivity());
        // Neither failure may change either balance.
        assertEquals("1000.00", balance("6001000000000001"));
        assertEquals("200.00", balance(OTHER));
    }

    @Test
    public void theTransferScreensMovePointsToACheckedCard() throws Exception {
        signIn();
        TransferAccountsCardBagActivity bag = open(TransferAccountsCardBagActivity.class);
        ListView cards = bag.findViewById(R.id.card_bag_list);
        assertEquals(2, cards.getAdapter().getCount());
        // Position 0 picks the first of the two listed cards; the null view and the id 0 are only
        // placeholders.
        cards.performItemClick(null, 0, 0);
        TransferAccountsInputNumberActivity input = follow(bag, TransferAccountsInputNumberActivity.class);
        click(input, R.id.bt_sure);
        TransferAccountsDetailActivity detail = follow(input, TransferAccountsDetailActivity.class);

        click(detail, R.id.bt_change_card);
        ShadowActivity.IntentForResult ask = shadowOf(detail).getNextStartedActivityForResult();
        // The detail screen's start-for-result intent is replayed into a new activity, and its
        // result is handed back by hand through receiveResult.
        TransferAccountsInputOtherCardNumberActivity other = open(TransferAccountsInputOtherCardNumberActivity.class, ask.intent);
        type(other, R.id.et_number, OTHER);
        // The field the user typed into holds the focus (Robolectric keeps it apart).
        shadowOf(other).setCurrentFocus(other.findViewById(R.id.et_number));
        click(other, R.id.bt_sure);
        shadowOf(detail).receiveResult(ask.intent, shadowOf(other).getResultCode(), shadowOf(other).getResultIntent());
        assertEquals(OTHER, text(detail, R.id.tv_show_card_number));

        click(detail, R.id.bt_integral_transfer);
        type(detail, R.id.et_input_money, "30");
        type(detail, R.id.et_transfer_card_password, "123456");
        click(detail, R.id.bt_sure);
        assertEquals("转账成功", ((TextView) dialog().findViewById(R.id.mTvTip)).getText().toString());
        // The asserts imply starting points of 500.00 and 20.00: 500.00 − 30 = 470.00 and 20.00 +
        // 30 = 50.00.
        assertEquals("470.00", server.find("cards", "CARD_NUMBER", "6001000000000001").get("INTEGRAL").getAsString());
        assertEquals("50.00", server.find("cards", "CARD_NUMBER", OTHER).get("INTEGRAL").getAsString());
    }
}
