/*
 * Pays merchants in two ways, then checks the stub server's cards and store income. scan signs in,
 * grants the camera and goes through the capture screen with a typed store code. It hands the
 * capture result back to the home page, which opens CollectionActivity, where pick chooses a card.
 * payPassword opens PayPasswordActivity directly with store S0001, card 6001000000000002, an
 * amount and a cptype: 0 pays from the balance and 1 from the points. A refused payment must start
 * no screen and change no balance or points.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.PaySuccessActivity2;
import com.privivel.obrao.pay.activity.PaySuccessActivity3;
import com.privivel.obrao.pay.activity.pay.PayActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.PaySuccessActivity;
import com.privivel.obrao.pay.activity.shoppingmall3.CollectionActivity;
import com.privivel.obrao.pay.activity.shoppingmall3.PayPasswordActivity;
import com.privivel.obrao.pay.utils.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Paying a merchant, by the scanned store code or by the pay-password screen. */
public class PayMerchantTest extends JobBase {

    private String card(String number, String field) {
        return server.find("cards", "CARD_NUMBER", number).get(field).getAsString();
    }

    /** From the home page's scan to CollectionActivity for the typed store code. */
    private CollectionActivity scan(String store) throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        // Granting CAMERA before the tap lets the scan go on to start the capture screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(main, R.id.ll_sao);
        // Robolectric records a start for result in both its for-result queue and its plain
        // started-activity queue. Taking it from the plain queue as well means the follow at the
        // end sees CollectionActivity next.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).getNextStartedActivity();
        // The capture screen is opened with the very intent the home page sent.
        CaptureActivity capture = open(CaptureActivity.class, scan.intent);
        type(capture, R.id.et_code, store);
        click(capture, R.id.bt_sure);
        // Hands the capture screen's result intent back to the home page with RESULT_OK, so the
        // home page acts on the typed store code.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        return follow(main, CollectionActivity.class);
    }

    private static void pick(CollectionActivity pay, String cardNumber) throws Exception {
        // collection_cardNum opens the card drop-down in a dialog.
        click(pay, R.id.collection_cardNum);
        // A row of the drop-down: the number's line in it.
        ((View) findText(dialog(), cardNumber).getParent()).performClick();
        // Lets the answer for the chosen card come back before the password is typed.
        await();
    }

    @Test
    public void thePayCodeShowsTheChosenCard() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_pay);
        PayActivity pay = follow(main, PayActivity.class);
        // The first card is shown by default, with its code image drawn.
        assertEquals("6001000000000001", text(pay, R.id.tv_card_num));
        assertNotNull(((ImageView) pay.findViewById(R.id.iv_code)).getDrawable());

        click(pay, R.id.tv_card_num);
        // Drop-down rows read the number followed by the balance, so this row is found by its full
        // text.
        findText(dialog(), "6001000000000002 余额:300.00").performClick();
        assertEquals("6001000000000002", text(pay, R.id.tv_card_num));
    }

    @Test
    public void theScannedStoreIsPaidFromTheCardsBalance() throws Exception {
        CollectionActivity pay = scan("S0001");
        pick(pay, "6001000000000001");
        type(pay, R.id.collection_passward, "123456");
        click(pay, R.id.collection_sure);

        Intent done = shadowOf(pay).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), done.getComponent().getClassName());
        // 25.00 was paid: 1000.00 less 25.00 leaves 975.00, and store S0001's income reads 25.00.
        assertEquals("975.00", card("6001000000000001", "BALANCE"));
        assertEquals("25.00", server.find("stores", "ID", "S0001").get("INCOME").getAsString());
    }

    @Test
    public void aWrongPasswordOrTooFewPointsLeaveTheCardAsItWas() throws Exception {
        CollectionActivity pay = scan("S0002");
        pick(pay, "6001000000000002");
        type(pay, R.id.collection_passward, "000000");
        click(pay, R.id.collection_sure);
        // The wrong password 000000 is refused before any amount is checked.
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());

        // 120.00 in points off a card holding 80.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // ll2 switches the screen to paying in points, as the points-shortage toast after it
        // shows.
        click(pay, R.id.ll2);
        type(pay, R.id.collection_passward, "123456");
        click(pay, R.id.collection_sure);
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
        // Neither points nor balance changed after the two refusals.
        assertEquals("80.00", card("6001000000000002", "INTEGRAL"));
        assertEquals("300.00", card("6001000000000002", "BALANCE"));
    }

    /**
     * Each call signs in and opens a fresh screen, so one test can use two of them in turn.
     */
    private PayPasswordActivity payPassword(String money, int cptype) throws Exception {
        signIn();
        Intent intent = new Intent().putExtra("STORES_ID", "S0001").putExtra("money", money)
                .putExtra("cardNum", "6001000000000002").putExtra("cptype", cptype);
        return open(PayPasswordActivity.class, intent);
    }

    @Test
    public void thePayPasswordScreenTakesTheAmountFromTheBalanceOrThePoints() throws Exception {
        // 30 from the balance: 300.00 less 30 leaves 270.00.
        PayPasswordActivity balance = payPassword("30", 0);
        assertEquals("余额支付", text(balance, R.id.paypassword_zhifutext));
        type(balance, R.id.paypassword_password, "123456");
        click(balance, R.id.paypassword_sure);
        assertEquals(PaySuccessActivity.class.getName(),
                shadowOf(balance).getNextStartedActivity().getComponent().getClassName());
        assertEquals("270.00", card("6001000000000002", "BALANCE"));

        // 50 from the points: 80 less 50 leaves 30.00.
        PayPasswordActivity points = payPassword("50", 1);
        assertEquals("积分支付", text(points, R.id.paypassword_zhifutext));
        type(points, R.id.paypassword_password, "123456");
        click(points, R.id.paypassword_sure);
        assertEquals("30.00", card("6001000000000002", "INTEGRAL"));
    }

    @Test
    public void thePayPasswordScreenRefusesAWrongPasswordAndTooLittleBalance() throws Exception {
        // 500 is more than card 6001000000000002's 300.00 balance. The wrong password is refused
        // first, and the right one then meets the balance check.
        PayPasswordActivity pay = payPassword("500", 0);
        type(pay, R.id.paypassword_password, "111111");
        click(pay, R.id.paypassword_sure);
        assertEquals("卡号或密码错误，请重新输入", ShadowToast.getTextOfLatestToast());

        type(pay, R.id.paypassword_password, "123456");
        click(pay, R.id.paypassword_sure);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("300.00", card("6001000000000002", "BALANCE"));
    }

    @Test
    public void theResultScreensShowWhatTheyAreHanded() throws Exception {
        // cptype 2 gives the points-transfer title, and the amount is shown as handed in.
        PaySuccessActivity2 transfer = open(PaySuccessActivity2.class,
                new Intent().putExtra("amt", "50").putExtra("cptype", 2));
        assertEquals("积分转账成功", text(transfer, R.id.tv_consumption_name));
        assertEquals("50", text(transfer, R.id.tv_consumption_amount_of_money));

        // Opened with no extras, the screen shows a fixed success text; mBtnOk starts MainActivity
        // and finishes the screen.
        PaySuccessActivity3 paid = open(PaySuccessActivity3.class);
        assertEquals("支付成功", text(paid, R.id.tv_consumption_amount_of_money));
        click(paid, R.id.mBtnOk);
        assertEquals(MainActivity.class.getName(),
                shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
        assertTrue(paid.isFinishing());
    }
}
