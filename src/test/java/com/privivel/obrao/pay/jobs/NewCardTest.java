/*
 * Covers getting a new card from the card bag, the gift cards on sale and the page of card sale
 * points. applyScreen signs in and reaches ApplyNewCardActivity through the card bag. Both
 * card-type tests confirm there and wait in awaitNewCard for the sixth card in the stub server's
 * cards table. They then check its fields and the screen that follows.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.BuyCardActivity;
import com.privivel.obrao.pay.activity.BuyCardRechargeAddressActivity;
import com.privivel.obrao.pay.activity.ForgetPayPasswordActivity;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.ServiceActivity;
import com.privivel.obrao.pay.activity.cardbag.ApplyNewCardActivity;
import com.privivel.obrao.pay.activity.cardbag.CardBagActivity;
import com.privivel.obrao.pay.activity.cardbag.GetNewCardActivity;
import com.privivel.obrao.pay.activity.cardbag.GetYueCardActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.GoodsDetailActivity;

import org.junit.Test;

/** Applying for a new card, the gift cards on sale and where cards are sold. */
public class NewCardTest extends JobBase {

    /**
     * Signs in, opens the card bag through CardBagTest's helper, and taps its apply button.
     */
    private ApplyNewCardActivity applyScreen() throws Exception {
        signIn();
        CardBagActivity bag = CardBagTest.cardBag();
        click(bag, R.id.bt_apply_new_card);
        return follow(bag, ApplyNewCardActivity.class);
    }

    /** These screens send from a thread of their own: waits until the card is there, then for the answer. */
    private JsonObject awaitNewCard() throws Exception {
        // Five cards exist beforehand, so a sixth means the new card arrived. The loop gives up
        // after 5 s, await then lets the screen handle the answer, and get(5) throws if the card
        // never came.
        long end = System.currentTimeMillis() + 5000;
        while (server.table("cards").size() < 6 && System.currentTimeMillis() < end) Thread.sleep(10);
        await();
        return server.table("cards").get(5).getAsJsonObject();
    }

    @Test
    public void aNewCardLeadsOnToSettingItsPayPassword() throws Exception {
        ApplyNewCardActivity apply = applyScreen();
        click(apply, R.id.ll_new_card);
        GetNewCardActivity get = follow(apply, GetNewCardActivity.class);
        click(get, R.id.bt_sure);
        JsonObject card = awaitNewCard();
        // The new card has CARD_TYPE 5 and belongs to the signed-in user.
        assertEquals("5", card.get("CARD_TYPE").getAsString());
        assertEquals(USER, card.get("OWNER").getAsString());

        // The dialog's button2 finishes this screen and starts the pay-password screen.
        dialog().findViewById(R.id.button2).performClick();
        assertTrue(get.isFinishing());
        follow(get, ForgetPayPasswordActivity.class);
    }

    @Test
    public void aBalanceCardShowsInTheCardBag() throws Exception {
        ApplyNewCardActivity apply = applyScreen();
        click(apply, R.id.ll_yue_card);
        GetYueCardActivity get = follow(apply, GetYueCardActivity.class);
        click(get, R.id.bt_sure);
        JsonObject card = awaitNewCard();
        // The balance card gets number 6001000000000006 and then shows in row 2 of the card bag.
        assertEquals("6001000000000006", card.get("CARD_NUMBER").getAsString());

        CardBagActivity bag = follow(get, CardBagActivity.class);
        View row = CardBagTest.rows(bag).getChildAt(2);
        assertNotNull(findText(row, "6001000000000006"));
    }

    @Test
    public void listsTheGiftCardsOnSale() throws Exception {
        signIn();
        BuyCardActivity buy = open(BuyCardActivity.class);
        View list = laidOut(buy.findViewById(R.id.mRecyclerView));
        // Exactly one gift card is listed; tapping its row, the parent of its title, starts
        // GoodsDetailActivity for goods g3.
        assertEquals(1, ((RecyclerView) list).getAdapter().getItemCount());
        View card = findText(list, "欧宝礼品卡 100元");
        assertNotNull(card);
        ((View) card.getParent()).performClick();
        android.content.Intent detail = shadowOf(buy).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g3", detail.getStringExtra("data"));
    }

    @Test
    public void theServiceScreenShowsWhereCardsAreSold() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_service);
        ServiceActivity service = follow(main, ServiceActivity.class);
        // From the service screen, ll_buy_card_recharge_address opens a web page whose HTML lists
        // the card and recharge points.
        click(service, R.id.ll_buy_card_recharge_address);
        BuyCardRechargeAddressActivity address = follow(service, BuyCardRechargeAddressActivity.class);
        assertTrue(shadowOf((WebView) address.findViewById(R.id.mWebView))
                .getLastLoadDataWithBaseURL().data.contains("购卡及充值网点"));
    }
}
