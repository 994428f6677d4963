/*
 * Checks the signed-in home page: its banners, that the balance entry starts the balance card bag,
 * and that each of the 21 menu entries shows its label. Scanning shows a camera prompt while the
 * permission is missing. Once the permission is granted, scanning starts the scanner for a result,
 * and the code the scanner returns is handed to the payment screen as its store id. The hotel
 * entry must prompt for the location first.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.balance.BalanceCardBagActivity;
import com.privivel.obrao.pay.activity.shoppingmall3.CollectionActivity;
import com.privivel.obrao.pay.utils.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The home page after sign-in. */
public class HomePageTest extends JobBase {

    @Test
    public void showsTheBannersAndOpensTheMenuEntries() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        // Both TYPE 1 banners of the data file.
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.mbanner)).getChildCount());

        click(main, R.id.ll_balance);
        // getNextStartedActivity returns the intent the tap started, so its component names the
        // screen opened.
        assertEquals(BalanceCardBagActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachMenuEntryShowsItsWord() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        // entries and words are parallel arrays: the word at index i must sit inside the entry at
        // index i, so both need the same length and order.
        int[] entries = {R.id.ll_ecological, R.id.ll_hotel, R.id.ll_message_center, R.id.ll_entertainment,
                R.id.ll_house_property, R.id.ll_shopping_mall, R.id.ll_medical_health, R.id.ll_xiaofeijifen,
                R.id.ll_buy_card, R.id.ll_transfer_accounts, R.id.ll_transfer_deposit, R.id.ll_sao, R.id.ll_balance,
                R.id.ll_bill, R.id.ll_integral, R.id.ll_pay, R.id.ll_card_bag, R.id.ll_service, R.id.ll_jifen,
                R.id.ll_duioubao, R.id.ll_chongoubao};
        String[] words = {"生态", "酒店", "消息中心", "特价", "房产", "商城", "医疗健康", "优惠券", "购卡", "转账", "转存",
                "扫一扫", "余额", "账单", "积分", "付款", "卡包", "服务", "官网", "兑欧宝", "充欧宝"};
        for (int i = 0; i < entries.length; i++) {
            View word = findText(main.findViewById(entries[i]), words[i]);
            assertNotNull(words[i], word);
            // isShown also requires every ancestor to be visible, so a label hidden along with its
            // entry fails here; the word serves as the failure message.
            assertTrue(words[i], word.isShown());
        }
    }

    @Test
    public void scanningAskForTheCameraThenPassesTheCodeToThePayment() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_sao);
        // No camera permission yet: the prompt shows instead of the scanner.
        assertNotNull(dialog().findViewById(R.id.button2));
        // Nothing is started yet: the scanner waits behind the prompt.
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // With the permission granted on the application's shadow, the second tap skips the
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(main, R.id.ll_sao);
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        // The scanner is started for a result with request code 11002, the code the result must
        // come back under.
        assertEquals(11002, scan.requestCode);
        CaptureActivity capture = open(CaptureActivity.class, scan.intent);
        type(capture, R.id.et_code, "store-7");
        click(capture, R.id.bt_sure);
        // Typing a code and tapping sure makes the scanner finish with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());

        // receiveResult hands the scanner's result intent back to the home page for that request,
        // and the home page starts the collection screen with the code as STORES_ID.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("store-7", pay.getStringExtra("STORES_ID"));
    }

    @Test
    public void theHotelEntryAsksForTheLocationFirst() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_hotel);
        View prompt = dialog();
        // The prompt's button2 shows the location dialog came up rather than the hotel screen.
        assertNotNull(prompt.findViewById(R.id.button2));
    }
}
