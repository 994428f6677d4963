/*
 * Binds a free card to the signed-in user, refuses a wrong password, and moves a bound card's
 * binding and balance to another card. Each test reaches its screen from the card bag through
 * CardBagTest's helpers and checks the server's card rows afterwards. The card helper reads a row
 * on every call, so each assertion sees the server state after the actions before it.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.cardbag.BindingCardActivity;
import com.privivel.obrao.pay.activity.cardbag.CardBagActivity;
import com.privivel.obrao.pay.activity.cardbag.CardBagDetailActivity;
import com.privivel.obrao.pay.activity.cardbag.ChangeCardBindingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Binding a card to the user, and moving a bound card's binding to another card. */
public class BindCardTest extends JobBase {
    /**
     * A card not bound to the user, which the tests bind with the password 888888.
     */
    private static final String FREE_CARD = "6001000000000004";

    /**
     * The card bag's bind button opens the binding screen. The test signs in first, because the
     * card bag is opened through the home page.
     */
    private BindingCardActivity bindingScreen() throws Exception {
        signIn();
        CardBagActivity bag = CardBagTest.cardBag();
        click(bag, R.id.bt_binding_card);
        return follow(bag, BindingCardActivity.class);
    }

    private JsonObject card(String number) {
        return server.find("cards", "CARD_NUMBER", number);
    }

    @Test
    public void bindsTheCardThatThenShowsInTheCardBag() throws Exception {
        BindingCardActivity binding = bindingScreen();
        type(binding, R.id.et_card_number, FREE_CARD);
        type(binding, R.id.et_card_password, "888888");
        click(binding, R.id.bt_sure);
        // A successful binding closes the binding screen and shows a toast.
        assertTrue(binding.isFinishing());
        assertEquals("绑卡成功", ShadowToast.getTextOfLatestToast());
        // The card now belongs to USER, and its activation flag reads "0".
        assertEquals(USER, card(FREE_CARD).get("OWNER").getAsString());
        assertEquals("0", card(FREE_CARD).get("IS_NOT_ACTIVATION").getAsString());
        // A freshly opened card bag lists three cards: the user's two plus the one just bound.
        assertEquals(3, CardBagTest.rows(open(CardBagActivity.class)).getAdapter().getCount());
    }

    @Test
    public void aWrongPasswordGetsTheMessageAndBindsNothing() throws Exception {
        BindingCardActivity binding = bindingScreen();
        type(binding, R.id.et_card_number, FREE_CARD);
        type(binding, R.id.et_card_password, "000000");
        click(binding, R.id.bt_sure);
        assertEquals("卡号或密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        // A wrong password keeps the screen open, and the card's binding flag keeps its value.
        assertFalse(binding.isFinishing());
        assertEquals("0", card(FREE_CARD).get("IS_NOT_BINDING").getAsString());
    }

    @Test
    public void changesTheBindingToANewCardThatTakesTheBalance() throws Exception {
        signIn();
        // Row 0 is card ...0001, the card that gives up its binding.
        CardBagDetailActivity detail = CardBagTest.detail(CardBagTest.cardBag(), 0);
        click(detail, R.id.ll_card_bag_detail_change_card);
        // The change action first asks for the current card's password in an input dialog. The
        // change screen starts only after confirming and waiting.
        View input = dialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("123456");
        input.findViewById(R.id.bt_check).performClick();
        await();
        ChangeCardBindingActivity change = follow(detail, ChangeCardBindingActivity.class);
        type(change, R.id.et_card_number, FREE_CARD);
        type(change, R.id.et_card_password, "888888");
        click(change, R.id.bt_sure);
        // Both the change screen and the old card's detail finish.
        assertTrue(change.isFinishing());
        assertTrue(detail.isFinishing());

        assertEquals(USER, card(FREE_CARD).get("OWNER").getAsString());
        // The new card now holds 1050.00, and the old card's balance reads 0.00.
        assertEquals("1050.00", card(FREE_CARD).get("BALANCE").getAsString());
        assertEquals("0", card("6001000000000001").get("IS_NOT_BINDING").getAsString());
        assertEquals("0.00", card("6001000000000001").get("BALANCE").getAsString());
    }
}
