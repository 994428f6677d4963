/*
 * Drives two screen paths that move money off a card, found by its number and password, onto one
 * of the signed-in user's cards. It then checks the success screen or tip, and reads the resulting
 * balances straight from the test server's cards table. The first test starts at the home page's
 * transfer-deposit entry and passes a confirm dialog and then a password dialog. The second starts
 * at the card bag, picks the second card and types everything on the detail screen. Both tests
 * need the unbound card to hold 50.00 when they begin.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.PaySuccessActivity2;
import com.privivel.obrao.pay.activity.TransferDepositChangeCardActivity1;
import com.privivel.obrao.pay.activity.transferdeposit.TransferDepositCardBagActivity;
import com.privivel.obrao.pay.activity.transferdeposit.TransferDepositDetailActivity;
import com.privivel.obrao.pay.activity.transferdeposit.TransferDepositInputNumberActivity;

import org.junit.Test;

/** Moving the deposit off a card (its password given) onto one of the user's cards. */
public class DepositMoveTest extends JobBase {

    /** The unbound card of the data file, and its password. */
    private static final String LOOSE = "6001000000000004", LOOSE_PASSWORD = "888888";

    /**
     * Reads a card's stored balance from the server's cards table as a string, so the scale
     * matters: the assertions expect "29.50", not "29.5".
     */
    private String balance(String card) {
        return server.find("cards", "CARD_NUMBER", card).get("BALANCE").getAsString();
    }

    @Test
    public void movesTheTypedAmountOntoTheFirstCard() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_transfer_deposit);
        TransferDepositChangeCardActivity1 move = follow(main, TransferDepositChangeCardActivity1.class);
        // The screen fills in the user's first card as the receiving one, so the typed amount goes
        // there.
        assertEquals("6001000000000001", text(move, R.id.kahao));
        type(move, R.id.fukuan, LOOSE);
        type(move, R.id.jine, "20.5");
        click(move, R.id.button);
        // Two dialogs follow in order: the confirm dialog's button2, then the password dialog,
        // whose field and check button are looked up on the newest dialog.
        dialog().findViewById(R.id.button2).performClick();
        ((EditText) dialog().findViewById(R.id.et_input)).setText(LOOSE_PASSWORD);
        dialog().findViewById(R.id.bt_check).performClick();
        // The success screen is followed only after await, once the password check has been
        // handled.
        await();

        PaySuccessActivity2 done = follow(move, PaySuccessActivity2.class);
        assertEquals("20.5", text(done, R.id.tv_consumption_amount_of_money));
        // Worked numbers: 50.00 - 20.5 = 29.50 is left on the unbound card, and 1000.00 + 20.5 =
        // 1020.50 lands on the first card.
        assertEquals("29.50", balance(LOOSE));
        assertEquals("1020.50", balance("6001000000000001"));
    }

    @Test
    public void theDepositScreensMoveItOntoTheChosenCard() throws Exception {
        signIn();
        TransferDepositCardBagActivity bag = open(TransferDepositCardBagActivity.class);
        ListView cards = bag.findViewById(R.id.card_bag_list);
        assertEquals(2, cards.getAdapter().getCount());
        // Position 1 with id 1 chooses the second of the user's two cards; a null view is enough
        // for the list's click listener.
        cards.performItemClick(null, 1, 1);
        TransferDepositInputNumberActivity input = follow(bag, TransferDepositInputNumberActivity.class);
        // The number screen already carries the chosen card, so sure goes straight on to the
        // detail screen, which shows it.
        click(input, R.id.bt_sure);
        TransferDepositDetailActivity detail = follow(input, TransferDepositDetailActivity.class);
        assertEquals("6001000000000002", text(detail, R.id.tv_show_card_number));

        type(detail, R.id.et_transfer_card_number, LOOSE);
        type(detail, R.id.et_input_money, "50");
        type(detail, R.id.et_transfer_card_password, LOOSE_PASSWORD);
        click(detail, R.id.bt_sure);
        // Here success shows as a tip dialog, not a new screen. The whole 50 leaves 0.00 behind
        // and takes the second card from 300.00 to 350.00.
        assertEquals("转存成功", ((TextView) dialog().findViewById(R.id.mTvTip)).getText().toString());
        assertEquals("0.00", balance(LOOSE));
        assertEquals("350.00", balance("6001000000000002"));
    }
}
