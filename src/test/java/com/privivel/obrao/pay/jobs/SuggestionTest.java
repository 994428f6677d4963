/*
 * Opens the suggestion screen from the points mall after signing in. A typed suggestion must be
 * sent, clear the field and arrive as the first row of the server's advices table. An empty one
 * must only show a toast and store nothing.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.shoppingmall3.IntegralShoppingActivity;
import com.privivel.obrao.pay.activity.shoppingmall3.SuggesionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Suggestions, from the points mall. */
public class SuggestionTest extends JobBase {

    private SuggesionActivity openSuggestions() throws Exception {
        signIn();
        IntegralShoppingActivity mall = open(IntegralShoppingActivity.class);
        click(mall, R.id.ll_service);
        return follow(mall, SuggesionActivity.class);
    }

    @Test
    public void sendsTheSuggestion() throws Exception {
        SuggesionActivity suggest = openSuggestions();
        type(suggest, R.id.edit, "希望增加更多积分商品");
        click(suggest, R.id.button);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(suggest, R.id.edit));
        // get(0) relies on the advices table starting empty in each test, which the size check of
        // 0 in the other test also assumes.
        assertEquals("希望增加更多积分商品", server.table("advices").get(0).getAsJsonObject().get("ADVICE").getAsString());
    }

    @Test
    public void anEmptySuggestionIsNotSent() throws Exception {
        SuggesionActivity suggest = openSuggestions();
        click(suggest, R.id.button);
        assertEquals("请先输入内容再提交", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.table("advices").size());
    }
}
