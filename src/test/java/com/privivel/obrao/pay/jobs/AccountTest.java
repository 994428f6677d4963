/*
 * Each test signs in, or stores a token the server never issued, then opens an account screen
 * directly. It drives the screen by typing and clicking, and picks up the screens it starts with
 * follow(). Results are checked both on screen and in the StubServer's stored records. The
 * expected values come from the server's data file.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.AccountsSetUpActivity;
import com.privivel.obrao.pay.activity.CancellationDetailsActivity;
import com.privivel.obrao.pay.activity.LoginActivity;
import com.privivel.obrao.pay.activity.ModifyNickNameActivity;
import com.privivel.obrao.pay.activity.ModifyPhoneNumberActivity;
import com.privivel.obrao.pay.activity.RealNameAuthenticationActivity;
import com.privivel.obrao.pay.activity.SafeCenterActivity;
import com.privivel.obrao.pay.utils.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The account settings and the safe centre. */
public class AccountTest extends JobBase {

    @Test
    public void changesTheNicknameAndShowsTheRealName() throws Exception {
        // Stores a server-issued token before any screen opens, so the screens' requests are
        // authorised.
        signIn();
        AccountsSetUpActivity setUp = open(AccountsSetUpActivity.class);
        click(setUp, R.id.rl_nick_name);
        ModifyNickNameActivity nickname = follow(setUp, ModifyNickNameActivity.class);
        // The field starts with the nickname from the server's user record.
        assertEquals("小王", text(nickname, R.id.et_nick_name));
        type(nickname, R.id.et_nick_name, "王二");
        click(nickname, R.id.bt_check);
        // After a save the edit screen closes itself.
        assertTrue(nickname.isFinishing());
        // A new edit screen is opened, so the new name shown must come back from the server and
        // not from the old view.
        click(setUp, R.id.rl_nick_name);
        assertEquals("王二", text(follow(setUp, ModifyNickNameActivity.class), R.id.et_nick_name));

        click(setUp, R.id.rl_real_name_authentication);
        RealNameAuthenticationActivity realName = follow(setUp, RealNameAuthenticationActivity.class);
        // The real-name screen shows the name and the ID number in views whose ids read tv_bank_*.
        assertEquals("王小明", text(realName, R.id.tv_bank_of_deposit));
        assertEquals("110101199001011234", text(realName, R.id.tv_bank_card_accounts));
    }

    @Test
    public void theSafeCentreShowsThePhoneAndChangesIt() throws Exception {
        signIn();
        SafeCenterActivity safe = open(SafeCenterActivity.class);
        assertEquals(USER, text(safe, R.id.tv_show_phone_number));
        click(safe, R.id.rl_phone_number);
        ModifyPhoneNumberActivity phone = follow(safe, ModifyPhoneNumberActivity.class);
        type(phone, R.id.et_phone_number, "13900000003");
        click(phone, R.id.bt_check);
        assertTrue(phone.isFinishing());
        // The record is still found by username after the change, so only userphone changed.
        assertEquals("13900000003", server.find("users", "username", USER).get("userphone").getAsString());
    }

    @Test
    public void cancellingTheAccountShowsTheRulesThenSignsOut() throws Exception {
        signIn();
        AccountsSetUpActivity setUp = open(AccountsSetUpActivity.class);
        click(setUp, R.id.bt_account_cancellation);
        // Opening the rules from the cancellation dialog starts CancellationDetailsActivity and
        // leaves the dialog open, as the next two lines check.
        dialog().findViewById(R.id.tv_cancellation_details).performClick();
        follow(setUp, CancellationDetailsActivity.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Confirming must start LoginActivity with FLAG_ACTIVITY_CLEAR_TASK, store an empty token
        // and close the dialog.
        dialog().findViewById(R.id.bt_sure).performClick();
        Intent next = shadowOf(setUp).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", SPUtil.getString("SP_KEY_TOKEN"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theSafeCentreOfASessionTheServerNoLongerKnowsShowsNoPhone() throws Exception {
        // A token the server never issued is rejected. The screen then shows an empty phone field
        // instead of failing.
        SPUtil.saveString("SP_KEY_TOKEN", "expired");
        SafeCenterActivity safe = open(SafeCenterActivity.class);
        assertEquals("", text(safe, R.id.tv_show_phone_number));
    }
}
