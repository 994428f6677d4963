/*
 * Checks the two ways the app changes a card's pay password, by driving its screens and then
 * reading the stored password back from `server`'s "cards" table. The first test signs in, fills
 * the change form with the old and new passwords and checks that only the signed-in user's cards
 * change. The second reaches the reset form through the main and service screens, picks the second
 * card from a dialog and checks that only that card changes.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.ForgetPayPasswordActivity;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.ModifyPayPasswordActivity;
import com.privivel.obrao.pay.activity.ServiceActivity;

import org.junit.Test;

/** The cards' pay password, changed with the old one or set anew for a chosen card. */
public class PayPasswordTest extends JobBase {

    /**
     * Looks up the card's row in the "cards" table by `CARD_NUMBER` and reads its `CARD_PASSWORD`
     * field as a string.
     */
    private String payPassword(String card) {
        return server.find("cards", "CARD_NUMBER", card).get("CARD_PASSWORD").getAsString();
    }

    @Test
    public void changesThePayPasswordOfTheCardsThatHaveTheOldOne() throws Exception {
        signIn();
        ModifyPayPasswordActivity modify = open(ModifyPayPasswordActivity.class);
        type(modify, R.id.et_old_password, "123456");
        type(modify, R.id.et_new_password, "112233");
        // The new and repeated passwords are equal, so the form goes on to the server rather than
        // stopping at a mismatch.
        type(modify, R.id.et_repeat_password, "112233");
        click(modify, R.id.bt_check);
        // The change screen closing is how the test sees that the change went through.
        assertTrue(modify.isFinishing());
        // Both of the signed-in user's cards carry the old password, so both take the new one.
        assertEquals("112233", payPassword("6001000000000001"));
        assertEquals("112233", payPassword("6001000000000002"));
        // The other user's card keeps its own.
        assertEquals("654321", payPassword("6001000000000003"));
    }

    @Test
    public void setsANewPayPasswordForTheChosenCardFromTheServiceCentre() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_service);
        ServiceActivity service = follow(main, ServiceActivity.class);
        click(service, R.id.ll_pay_password_administration);
        ForgetPayPasswordActivity forget = follow(service, ForgetPayPasswordActivity.class);
        // The form arrives already filled with the signed-in user `USER` and with that user's
        // first card.
        assertEquals(USER, text(forget, R.id.et_phone_number));
        assertEquals("6001000000000001", text(forget, R.id.number));

        click(forget, R.id.number);
        // Tapping the card number opens a dialog of the user's cards, and the row is found by its
        // full label rather than by its position.
        findText(dialog(), "尊卡: 6001000000000002").performClick();
        assertEquals("6001000000000002", text(forget, R.id.number));
        type(forget, R.id.et_new_password, "246810");
        type(forget, R.id.et_repeat_password, "246810");
        click(forget, R.id.bt_sure);
        assertTrue(forget.isFinishing());
        assertEquals("246810", payPassword("6001000000000002"));
        // The first card keeps the same password that the first test starts from, so this reset
        // touches only the chosen card.
        assertEquals("123456", payPassword("6001000000000001"));
    }
}
