/*
 * Checks the daily sign-in screen, which is opened from the points-mall home. One sign-in row from
 * yesterday is seeded so that the streak starts at one day. The test signs in once through the
 * screen and checks the reward dialog, the streak and the first card's points in `server`. It then
 * checks that a second tap the same day adds no row and no points.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.shoppingmall3.BookActivity;
import com.privivel.obrao.pay.activity.shoppingmall3.IntegralShoppingActivity;
import com.privivel.obrao.server.StubServer;

import org.junit.Test;

import java.time.LocalDate;

/** The daily sign-in, from the points mall. */
public class PointsSignInTest extends JobBase {

    @Test
    public void signsInOnceADayForPointsAndCountsTheDays() throws Exception {
        // `LocalDate` prints as `yyyy-MM-dd`, so the concatenation gives a timestamp for yesterday
        // at 08:00 with a reward of 5.
        server.table("signins").add(StubServer.obj("MEMBER_ID", USER, "CREATE_DATE", LocalDate.now().minusDays(1) + " 08:00:00", "CURRENCY", 5));
        signIn();
        IntegralShoppingActivity mall = open(IntegralShoppingActivity.class);
        click(mall, R.id.qiandao);
        BookActivity book = follow(mall, BookActivity.class);
        assertEquals("您已连续签到1天", text(book, R.id.text));
        assertEquals("立即签到", text(book, R.id.textqian));

        click(book, R.id.qiandao);
        // The reward dialog shows the seeded `CURRENCY` of 5.
        assertEquals("恭喜您获得5个消费积分", ((TextView) dialog().findViewById(R.id.huode)).getText().toString());
        assertEquals("您已连续签到2天", text(book, R.id.text));
        assertEquals("5", text(book, R.id.jifen));
        // The first card's 500 points gain the 5: 500 + 5 = 505.00.
        assertEquals("505.00", server.find("cards", "CARD_NUMBER", "6001000000000001").get("INTEGRAL").getAsString());

        // A second sign-in the same day: the button says so and no longer takes taps; the
        // stand-in refuses the call all the same.
        assertEquals("已签到", text(book, R.id.textqian));
        assertFalse(book.findViewById(R.id.qiandao).isClickable());
        click(book, R.id.qiandao);
        // The table still holds only yesterday's row and today's, and the balance stays at 505.00.
        assertEquals(2, server.table("signins").size());
        assertEquals("505.00", server.find("cards", "CARD_NUMBER", "6001000000000001").get("INTEGRAL").getAsString());
    }
}
