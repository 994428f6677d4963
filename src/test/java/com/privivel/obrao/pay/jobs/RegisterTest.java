/*
 * Tests the registration screen against the JobBase test server. askForCode fills the phone,
 * answers the image-captcha dialog with the code read back from the server, and waits for the SMS
 * send. submit then fills the SMS code, a matching password pair and the agreement box, and taps
 * bt_check. One test registers a new number and signs in with it. The other checks that a wrong
 * code and a taken number each keep the screen open and show the server's message.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.LoginActivity;
import com.privivel.obrao.pay.activity.VipRegisterActivity;
import com.privivel.obrao.pay.utils.SPUtil;

import org.junit.Test;

/** Register from the sign-in screen, with the image captcha and the SMS code. */
public class RegisterTest extends JobBase {
    private static final String PHONE = "13900000009";

    /** Types the phone and asks for the SMS code, passing the image captcha first. */
    private void askForCode(VipRegisterActivity register, String phone) throws Exception {
        type(register, R.id.et_phone, phone);
        click(register, R.id.tv_get_code);
        // The captcha answer is the code of the last row in the captchas table, so this must run
        // after the tv_get_code tap has made the server add one.
        JsonArray captchas = server.table("captchas");
        ((TextView) dialog().findViewById(R.id.et_captcha))
                .setText(captchas.get(captchas.size() - 1).getAsJsonObject().get("code").getAsString());
        dialog().findViewById(R.id.tv_confirm).performClick();
        // The tip dialog is read only after await(), once the code request has finished.
        await();
        assertEquals("验证码已发送", tip());
    }

    private void submit(VipRegisterActivity register, String code) throws Exception {
        type(register, R.id.et_verification_code, code);
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_repeat_password, "abc123");
        ((CheckBox) register.findViewById(R.id.cb)).setChecked(true);
        click(register, R.id.bt_check);
    }

    private static String tip() {
        return ((TextView) dialog().findViewById(R.id.mTvTip)).getText().toString();
    }

    @Test
    public void registersANewUserWhoCanThenSignIn() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.tv_register);
        VipRegisterActivity register = follow(login, VipRegisterActivity.class);
        askForCode(register, PHONE);
        submit(register, smsCode(PHONE));
        assertTrue(register.isFinishing());

        logIn(login, PHONE, "abc123");
        assertFalse(SPUtil.getString("SP_KEY_TOKEN").isEmpty());
    }

    @Test
    public void aWrongCodeOrARegisteredPhoneGetsTheServersMessage() throws Exception {
        VipRegisterActivity register = open(VipRegisterActivity.class);
        askForCode(register, PHONE);
        // Appending "0" makes the code one digit longer, so it can never equal the issued code.
        submit(register, smsCode(PHONE) + "0");
        assertEquals("验证码错误", tip());
        // A rejected code must leave no users row for PHONE.
        assertNull(server.find("users", "username", PHONE));

        // USER is the account JobBase signs in with, so it already exists; the same open screen is
        // reused for a second code request.
        askForCode(register, USER);
        submit(register, smsCode(USER));
        assertEquals("该手机号已注册", tip());
        assertFalse(register.isFinishing());
    }
}
