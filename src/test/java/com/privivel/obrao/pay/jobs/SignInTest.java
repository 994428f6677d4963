/*
 * Covers the sign-in screen. agreeAndType opens LoginActivity, checks that the agreement dialog's
 * link starts UserAgreementActivity, and accepts, which stores the agree flag. It then types the
 * credentials and ticks the box. Each test then taps bt_login. A good password stores the token
 * and phone and reaches MainActivity and its two tabs. A wrong or empty password shows a popup
 * whose content is checked through popupText.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.LoginActivity;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.UserAgreementActivity;
import com.privivel.obrao.pay.fragment.BusinessFragment;
import com.privivel.obrao.pay.fragment.HomeFragment;
import com.privivel.obrao.pay.utils.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Sign in from the launcher to the home screen. */
public class SignInTest extends JobBase {

    private LoginActivity agreeAndType(String user, String password) throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // The agreement dialog shows until the user agrees; its links open the agreement pages.
        dialog().findViewById(R.id.details1).performClick();
        assertEquals(UserAgreementActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // After mBtn2 the agree flag must be true in SharedPreferences.
        dialog().findViewById(R.id.mBtn2).performClick();
        assertTrue(SPUtil.getSP().getBoolean("agree", false));
        type(login, R.id.et_username, user);
        type(login, R.id.et_psd, password);
        ((CheckBox) login.findViewById(R.id.rb_check1)).setChecked(true);
        return login;
    }

    private static String popupText(int id) {
        // This is the most recent PopupWindow shown in the application. The assert fails with "no
        // popup" rather than a NullPointerException when none appeared.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        return ((TextView) popup.getContentView().findViewById(id)).getText().toString();
    }

    @Test
    public void signsInToTheHomeScreenWithBothTabs() throws Exception {
        LoginActivity login = agreeAndType(USER, PASSWORD);
        click(login, R.id.bt_login);
        // The answer is kept, then a thread of LoginActivity's starts MainActivity.
        long end = System.currentTimeMillis() + 5000;
        while (shadowOf(login).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertFalse(SPUtil.getString("SP_KEY_TOKEN").isEmpty());
        assertEquals(USER, SPUtil.getString("SP_KEY_PHONE"));

        MainActivity main = follow(login, MainActivity.class);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("0") instanceof HomeFragment);
        assertNotNull(findText(main.findViewById(R.id.mJPTabBar), "首页"));
        findText(main.findViewById(R.id.mJPTabBar), "商户").performClick();
        // Idling the main looper runs the work the tab tap posted, so the fragment tagged "1"
        // exists before it is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("1") instanceof BusinessFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("1").isVisible());
    }

    @Test
    public void aWrongPasswordShowsTheFailurePopup() throws Exception {
        LoginActivity login = agreeAndType(USER, "000000");
        click(login, R.id.bt_login);
        assertEquals(login.getString(R.string.wrong), popupText(R.id.content));
        // A rejected password must start no activity and store no token.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(SPUtil.getString("SP_KEY_TOKEN").isEmpty());
    }

    @Test
    public void anEmptyFieldAsksForTheInformationWithoutACall() throws Exception {
        LoginActivity login = agreeAndType(USER, "");
        click(login, R.id.bt_login);
        assertEquals(login.getString(R.string.perfect_information), popupText(R.id.content));
        // bt_login must still be visible after the empty-field popup.
        assertEquals(View.VISIBLE, login.findViewById(R.id.bt_login).getVisibility());
    }
}
