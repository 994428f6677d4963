/*
 * Opens the mall's account tab, the fragment tagged "2", and checks that it shows the signed-in
 * user's masked phone and name. It then clicks each entry in turn and reads the intent that entry
 * starts. A second case opens the mall holding a token the server does not know, and expects the
 * name to stay blank.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.HarvestAddressActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.HarvestLianXiRenActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.JuanBaoActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.OrderListActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.ShoppingActivity;
import com.privivel.obrao.pay.utils.SPUtil;

import org.junit.Test;

/** The mall's account tab. */
public class MallAccountTest extends JobBase {

    @Test
    public void showsTheSignedInUserAndOpensItsScreens() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_shopping_mall);
        ShoppingActivity mall = follow(main, ShoppingActivity.class);
        findText(mall.findViewById(R.id.mJPTabBar), "个人中心").performClick();
        await();
        // The tab's content is reached through its fragment tag, after await has let the tab
        // switch and its load finish.
        View account = mall.getSupportFragmentManager().findFragmentByTag("2").getView();
        assertEquals("138****0001", ((TextView) account.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("王小明", ((TextView) account.findViewById(R.id.tv_name)).getText().toString());

        // Each entry and the screen (and list type) it opens.
        Object[][] entries = {{R.id.daifukuan, OrderListActivity.class, 1}, {R.id.daifahuo, OrderListActivity.class, 2},
                {R.id.daishouho, OrderListActivity.class, 3}, {R.id.yiwancheng, OrderListActivity.class, 4},
                {R.id.quanbu, OrderListActivity.class, -1}, {R.id.juanbao, JuanBaoActivity.class, -1},
                {R.id.dizhi, HarvestAddressActivity.class, 1}, {R.id.lianxiren, HarvestLianXiRenActivity.class, 1}};
        // getNextStartedActivity takes each started intent off Robolectric's queue, so every pass
        // sees only the screen its own click opened.
        for (Object[] e : entries) {
            account.findViewById((Integer) e[0]).performClick();
            await();
            Intent next = shadowOf(mall).getNextStartedActivity();
            assertEquals(((Class<?>) e[1]).getName(), next.getComponent().getClassName());
            // -1 is also the fallback given to getIntExtra, so the entries expecting -1 pass
            // whether the type extra is -1 or missing.
            assertEquals(e[2], next.getIntExtra("type", -1));
        }
        // Opening all eight entries leaves the mall itself running.
        assertFalse(mall.isFinishing());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsLeavesTheAccountBlank() throws Exception {
        // There is no signIn here; this token is the only one stored before the mall opens.
        SPUtil.saveString("SP_KEY_TOKEN", "expired");
        ShoppingActivity mall = open(ShoppingActivity.class);
        findText(mall.findViewById(R.id.mJPTabBar), "个人中心").performClick();
        await();
        View account = mall.getSupportFragmentManager().findFragmentByTag("2").getView();
        assertEquals("", ((TextView) account.findViewById(R.id.tv_name)).getText().toString());
    }
}
