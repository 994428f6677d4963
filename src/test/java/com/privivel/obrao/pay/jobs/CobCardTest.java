/*
 * Tops a card up through the payment screen and checks the order the server records. One test
 * starts from the home page with a preset amount. Another picks a card from the list, changes it
 * through the number screen and types an amount. The third types a card number. Neither payment
 * method completes here, so each order stays in state "0" and the balance does not change.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.cob.COBCardBagActivity;
import com.privivel.obrao.pay.activity.cob.COBChangeCardActivity;
import com.privivel.obrao.pay.activity.cob.COBDetailActivity;
import com.privivel.obrao.pay.activity.cob.COBDetailActivity1;
import com.privivel.obrao.pay.activity.cob.COBInputNumberActivity;
import com.privivel.obrao.pay.activity.cob.COBPayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Topping a card up with Obrao (COB), paid through Alipay or WeChat, which pay nothing here. */
public class CobCardTest extends JobBase {

    /** The one top-up order the stand-in holds. */
    private JsonObject order() {
        // It asserts on every call that exactly one order exists, so a flow that created a second
        // order would fail here.
        assertEquals(1, server.table("payorders").size());
        return server.table("payorders").get(0).getAsJsonObject();
    }

    private static void pickRow(android.app.Activity a, int position) {
        // The list rows are laid out before clicking, as CardBagTest.rows does.
        ListView list = a.findViewById(R.id.card_bag_list);
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(position);
    }

    @Test
    public void aPresetTopUpGoesToAlipayAndStaysUnpaid() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_chongoubao);
        COBDetailActivity1 detail = follow(main, COBDetailActivity1.class);
        // The detail opens on the first card and its balance.
        assertEquals("卡号:6001000000000001", text(detail, R.id.kahao));
        assertEquals("1000.00", text(detail, R.id.yue));

        // The preset button followed by the confirm button shows a dialog with the 1000 amount,
        // and its button2 leads on to the payment screen.
        click(detail, R.id.yiqian);
        click(detail, R.id.button);
        assertEquals("欧宝：1000", ((TextView) dialog().findViewById(R.id.jine)).getText().toString());
        dialog().findViewById(R.id.button2).performClick();
        COBPayActivity pay = follow(detail, COBPayActivity.class);

        click(pay, R.id.pay_alipay);
        // The failure toast arrives asynchronously. The loop waits up to ten seconds, sleeping 20
        // ms and running await on each pass, and stops at the first toast.
        long end = System.currentTimeMillis() + 10_000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            await();
        }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("6001000000000001", order().get("cnumber").getAsString());
        assertEquals("1000.00", order().get("amount").getAsString());
        // pay_alipay records paytype "1". The order keeps state "0", and the card balance stays at
        // 1000.00.
        assertEquals("1", order().get("paytype").getAsString());
        assertEquals("0", order().get("state").getAsString());
        assertEquals("1000.00", server.find("cards", "CARD_NUMBER", "6001000000000001").get("BALANCE").getAsString());
    }

    @Test
    public void aCardFromTheCardListIsToppedUpThroughWeChat() throws Exception {
        signIn();
        COBInputNumberActivity input = open(COBInputNumberActivity.class);
        click(input, R.id.bt_choose_card);
        COBCardBagActivity bag = follow(input, COBCardBagActivity.class);
        pickRow(bag, 1);
        COBDetailActivity detail = follow(bag, COBDetailActivity.class);
        assertEquals("6001000000000002", text(detail, R.id.tv_show_card_number));

        // Another card: the change list leads back through the number screen.
        click(detail, R.id.bt_change);
        COBChangeCardActivity change = follow(detail, COBChangeCardActivity.class);
        pickRow(change, 0);
        COBInputNumberActivity chosen = follow(change, COBInputNumberActivity.class);
        // The change list returns to the number screen with the chosen card's number filled in.
        assertEquals("6001000000000001", text(chosen, R.id.et_card_number));
        click(chosen, R.id.bt_sure);
        detail = follow(chosen, COBDetailActivity.class);

        type(detail, R.id.et_input_money, "200");
        // The actual amount follows the typed amount: 200 typed shows 200.
        assertEquals("200", text(detail, R.id.tv_actual_money));
        click(detail, R.id.bt_sure);
        COBPayActivity pay = follow(detail, COBPayActivity.class);
        click(pay, R.id.pay_wechat);
        assertEquals("6001000000000001", order().get("cnumber").getAsString());
        // The amount is stored with two decimals. pay_wechat records paytype "2".
        assertEquals("200.00", order().get("amount").getAsString());
        assertEquals("2", order().get("paytype").getAsString());
        assertEquals("0", order().get("state").getAsString());
    }

    @Test
    public void aTypedCardNumberIsTheCardToppedUp() throws Exception {
        signIn();
        COBInputNumberActivity input = open(COBInputNumberActivity.class);
        type(input, R.id.et_card_number, "6001000000000002");
        click(input, R.id.bt_sure);
        COBDetailActivity detail = follow(input, COBDetailActivity.class);
        // The detail shows the typed number, not the first card's.
        assertEquals("6001000000000002", text(detail, R.id.tv_show_card_number));
    }
}
