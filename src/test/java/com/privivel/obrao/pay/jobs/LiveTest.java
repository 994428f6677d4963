/*
 * Drives a signed-in user from the home page through the official-site screen into the live room,
 * then checks the studio banner and the recorded-lives list against the server's data. Each screen
 * is reached by clicking on the one before it and taking the activity it started with follow, so
 * the steps must run in this order.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.GuanWangActivity;
import com.privivel.obrao.pay.activity.LiveActivity;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.SimpleDetailActivityMode;
import com.privivel.obrao.pay.activity.UrlActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The group's live room, from the official site. */
public class LiveTest extends JobBase {

    @Test
    public void theLiveRoomShowsItsStudiosAndRecordedLives() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_jifen);
        GuanWangActivity site = follow(main, GuanWangActivity.class);
        click(site, R.id.re1);
        LiveActivity live = follow(site, LiveActivity.class);

        // The studios' banner: a running stream opens its address.
        ViewGroup studios = live.findViewById(R.id.banner);
        // Three studios are expected, one for each case below: a running stream, one not yet live,
        // and one whose app is missing.
        assertEquals(3, studios.getChildCount());
        assertEquals("直播间：欧宝利亚官方直播间", ((TextView) studios.getChildAt(0).findViewById(R.id.text)).getText());
        studios.getChildAt(0).performClick();
        UrlActivity stream = follow(live, UrlActivity.class);
        // The stream screen loads the studio's address into its WebView, and Robolectric's WebView
        // shadow keeps the last URL passed to it.
        assertEquals("http://live.obrao.example/room/1",
                shadowOf((WebView) stream.findViewById(R.id.mWebView)).getLastLoadedUrl());

        // A studio not yet live, and one on Douyin (whose app is not installed), open nothing.
        studios.getChildAt(1).performClick();
        assertEquals("直播暂未开启，请耐心等待", ShadowToast.getTextOfLatestToast());
        studios.getChildAt(2).performClick();
        assertEquals("请先安装抖音相关应用", ShadowToast.getTextOfLatestToast());
        // Neither of the two clicks above may start a screen; each one only shows its toast.
        assertNull(shadowOf(live).getNextStartedActivity());

        // The recorded lives in use; one opens its detail.
        RecyclerView lives = live.findViewById(R.id.mRecyclerView);
        // Titles and times are compared row by row, so both the set of recordings and their order
        // must match.
        assertEquals(Arrays.asList("十周年庆典直播回放", "会员日好物推荐"), texts(lives, R.id.tv_title));
        assertEquals(Arrays.asList("2026-12-10", "2026-11-28"), texts(lives, R.id.time));
        row(lives, "十周年庆典直播回放").performClick();
        SimpleDetailActivityMode detail = follow(live, SimpleDetailActivityMode.class);
        assertEquals("十周年庆典直播回放", text(detail, R.id.tv_title));
        assertEquals("2026-12-10", text(detail, R.id.time));
    }
}
