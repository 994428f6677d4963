/*
 * Covers both ways of changing the sign-in password: by SMS code from the sign-in screen, and by
 * the old password on SafeCenterActivity's entry. Each case then checks the result by signing in
 * again through onlyTheNewPasswordSignsIn. The token stored under SP_KEY_TOKEN is the signal,
 * empty after a failed sign-in and filled after one that succeeds.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.ForgetPasswordActivity;
import com.privivel.obrao.pay.activity.LoginActivity;
import com.privivel.obrao.pay.activity.ModifyPasswordActivity;
import com.privivel.obrao.pay.activity.SafeCenterActivity;
import com.privivel.obrao.pay.utils.SPUtil;

import org.junit.Test;

/** Reset the login password with an SMS code, or change it in the safe centre. */
public class LoginPasswordTest extends JobBase {

    /** Afterwards the old password fails on the sign-in screen and the new one signs in. */
    private static void onlyTheNewPasswordSignsIn(LoginActivity login, String password) throws Exception {
        // The old password is tried first, because once the new one has stored a token, an empty
        // token could no longer show that the old one failed.
        logIn(login, USER, PASSWORD);
        assertEquals("", SPUtil.getString("SP_KEY_TOKEN"));
        logIn(login, USER, password);
        assertFalse(SPUtil.getString("SP_KEY_TOKEN").isEmpty());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.tv_forget_password);
        ForgetPasswordActivity forget = follow(login, ForgetPasswordActivity.class);
        type(forget, R.id.et_phone_number, USER);
        // The code is requested before smsCode reads it, so the value typed is the one sent for
        // this number.
        click(forget, R.id.tv_get_code);
        type(forget, R.id.et_verification_code, smsCode(USER));
        type(forget, R.id.et_new_password, "abc123");
        type(forget, R.id.et_repeat_password, "abc123");
        click(forget, R.id.bt_sure);
        // The form finishing shows that the reset was accepted; a refused form would stay open.
        assertTrue(forget.isFinishing());

        onlyTheNewPasswordSignsIn(login, "abc123");
    }

    @Test
    public void thePasswordIsChangedInTheSafeCentre() throws Exception {
        signIn();
        SafeCenterActivity safe = open(SafeCenterActivity.class);
        click(safe, R.id.rl_login_password);
        ModifyPasswordActivity modify = follow(safe, ModifyPasswordActivity.class);
        type(modify, R.id.et_old_password, PASSWORD);
        type(modify, R.id.et_new_password, "abc123");
        type(modify, R.id.et_repeat_password, "abc123");
        click(modify, R.id.bt_check);
        assertTrue(modify.isFinishing());

        // signIn stored a token at the start of this test, and clearing it lets the helper's
        // empty-token check see the old password fail.
        SPUtil.saveString("SP_KEY_TOKEN", "");
        onlyTheNewPasswordSignsIn(openLogin(), "abc123");
    }
}
