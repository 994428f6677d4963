/*
 * Walks the service, help, policy, about-us and crash screens. Each step clicks a view and then
 * checks which activity was started. clickLink fires a ClickableSpan inside a TextView's styled
 * text, because those links have no view of their own to click. Started activities are read from
 * Robolectric's shadow: the about-us test inspects the queued intent directly, and the crash test
 * opens CrashActivity with and without its data extra.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.AboutUsActivity;
import com.privivel.obrao.pay.activity.BeiAnActivity;
import com.privivel.obrao.pay.activity.CatalogSDKActivity;
import com.privivel.obrao.pay.activity.CrashActivity;
import com.privivel.obrao.pay.activity.HelpCenterActivity;
import com.privivel.obrao.pay.activity.HelpCenterDetailActivity;
import com.privivel.obrao.pay.activity.LoginActivity;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.OldPrivacyPolicyActivity;
import com.privivel.obrao.pay.activity.PrivacyPolicyActivity;
import com.privivel.obrao.pay.activity.ServiceActivity;
import com.privivel.obrao.pay.activity.VipRegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The service centre, help, about us, the privacy policy and the crash screen. */
public class ServiceHelpTest extends JobBase {

    /** Clicks the link that starts with `label` in the view's text. */
    private static void clickLink(Activity a, int id, String label) {
        TextView view = a.findViewById(id);
        // The cast holds only when the view's text was set as a Spanned; plain text would throw
        // ClassCastException here.
        Spanned text = (Spanned) view.getText();
        // indexOf gives -1 when the label is absent, so no span start matches and nothing is
        // clicked. Only a span that starts exactly at the label's first occurrence fires.
        int at = text.toString().indexOf(label);
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.getSpanStart(span) == at) span.onClick(view);
        }
    }

    @Test
    public void theServiceCentreOpensHelpAndCustomerService() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_service);
        ServiceActivity service = follow(main, ServiceActivity.class);
        click(service, R.id.ll_help);
        HelpCenterActivity help = follow(service, HelpCenterActivity.class);
        click(help, R.id.ll_message);
        follow(help, HelpCenterDetailActivity.class);

        // Back on the service screen, the customer service entry shows a dialog whose bt_check
        // button must close it.
        click(service, R.id.ll_customer_service);
        dialog().findViewById(R.id.bt_check).performClick();
        // getLatestDialog is the dialog just tapped, so this checks that the tap dismissed it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void thePrivacyPolicyLinksToTheOldOneAndTheSdkCatalogue() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.tv_register);
        VipRegisterActivity register = follow(login, VipRegisterActivity.class);
        clickLink(register, R.id.tv_agreement, "《隐私政策》");
        PrivacyPolicyActivity policy = follow(register, PrivacyPolicyActivity.class);
        // Both the old-policy button and the SDK catalogue link are on the same policy screen, so
        // both starts are followed from policy.
        click(policy, R.id.mBtnPrivacy);
        follow(policy, OldPrivacyPolicyActivity.class);
        clickLink(policy, R.id.text, "《已接入第三方SDK目录》");
        follow(policy, CatalogSDKActivity.class);
    }

    @Test
    public void aboutUsShowsTheVersionAndTheRecordFiling() throws Exception {
        AboutUsActivity about = open(AboutUsActivity.class);
        assertEquals("1.0", text(about, R.id.tv_edition_number));
        click(about, R.id.beian);
        // getNextStartedActivity takes the intent queued by the beian tap, so its target and data
        // extra can be checked without running BeiAnActivity.
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(BeiAnActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://beian.miit.gov.cn", next.getStringExtra("data"));
    }

    @Test
    public void theCrashScreenShowsTheCrashText() throws Exception {
        CrashActivity crash = open(CrashActivity.class,
                new Intent().putExtra("data", "java.lang.IllegalStateException: boom"));
        assertEquals("java.lang.IllegalStateException: boom", text(crash, R.id.mTextView));
        // Opened without the data extra, the screen shows the four letters null rather than an
        // empty text.
        assertEquals("null", text(open(CrashActivity.class), R.id.mTextView));
    }
}
