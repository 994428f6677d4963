/*
 * Checks that the home page's two tip lines and the message centre's list both show the stub
 * server's two system messages.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.MessageCenterActivity;

import org.junit.Test;

/** The system messages on the home page and in the message centre. */
public class MessagesTest extends JobBase {

    @Test
    public void showsTheServersMessages() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        assertEquals("系统升级通知", text(main, R.id.mTvTip1));
        assertEquals("积分兑换上新", text(main, R.id.mTvTip2));

        click(main, R.id.ll_message_center);
        MessageCenterActivity center = follow(main, MessageCenterActivity.class);
        ListView list = center.findViewById(R.id.mListView);
        // The adapter holds both messages, and populateItems builds the rows so that child 0, the
        // upgrade notice, can be read.
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).populateItems();
        assertEquals("本周六凌晨系统升级，期间暂停服务。",
                ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.mTvContent)).getText().toString());
    }
}
