/*
 * Walks the official-site screen, the paged news screen and the points mall's member benefits,
 * checking what each shows against the stub server's news, banners and recorded lives. A news item
 * opens FuwenbenActivity for rich text or UrlActivity for a link, according to the item. The page
 * helper reads the HTML that a screen's web view was given.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.Fuwenben2Activity;
import com.privivel.obrao.pay.activity.FuwenbenActivity;
import com.privivel.obrao.pay.activity.GuanWangActivity;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.NewsActivity;
import com.privivel.obrao.pay.activity.ShortvideoActivity;
import com.privivel.obrao.pay.activity.SimpleDetailActivityMode;
import com.privivel.obrao.pay.activity.UrlActivity;
import com.privivel.obrao.pay.activity.shoppingmall3.IntegralShoppingActivity;
import com.privivel.obrao.pay.activity.shoppingmall3.RedisFuwenbenActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Arrays;

/** The news and the official site. */
public class NewsTest extends JobBase {

    @Test
    public void theSiteListsTheNewsAndEachItemOpensItsPage() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_jifen);
        GuanWangActivity site = follow(main, GuanWangActivity.class);
        RecyclerView news = site.findViewById(R.id.mRecyclerView);
        // The news in use, newest first; the one taken down is not listed.
        assertEquals(Arrays.asList("欧宝利亚十周年庆典举行", "欧宝卡新版上线", "会员日活动预告", "生态农场采摘节开幕",
                "物业服务升级", "影城新厅开业"), texts(news, R.id.tv_title));
        // Dates show as the day alone.
        assertEquals("2026-12-10", texts(news, R.id.time).get(0));

        // A rich-text article opens with its title, author and date; a link opens its address.
        row(news, "欧宝利亚十周年庆典举行").performClick();
        FuwenbenActivity article = follow(site, FuwenbenActivity.class);
        assertEquals("欧宝利亚十周年庆典举行", text(article, R.id.tv_title));
        assertEquals("欧宝利亚集团", text(article, R.id.company));
        assertEquals("2026-12-10", text(article, R.id.time));
        assertTrue(page(article).contains("<p>十周年庆典于集团总部举行。</p>"));
        row(news, "欧宝卡新版上线").performClick();
        UrlActivity link = follow(site, UrlActivity.class);
        // A link item loads its address as a URL rather than as HTML.
        assertEquals("http://news.obrao.example/2.html",
                shadowOf((WebView) link.findViewById(R.id.mWebView)).getLastLoadedUrl());

        // The banner's first entry opens its text; the second ("0000") opens nothing.
        ViewGroup banner = site.findViewById(R.id.mbanner);
        assertEquals(2, banner.getChildCount());
        banner.getChildAt(0).performClick();
        assertTrue(page(follow(site, Fuwenben2Activity.class)).contains("欧宝利亚十周年，感谢有你。"));
        banner.getChildAt(1).performClick();
        // The second banner entry starts no screen.
        assertNull(shadowOf(site).getNextStartedActivity());

        // The videos: the recorded lives in use; one opens its detail.
        click(site, R.id.re2);
        // re2 leads from the site to the list of recorded lives.
        ShortvideoActivity videos = follow(site, ShortvideoActivity.class);
        RecyclerView lives = videos.findViewById(R.id.mRecyclerView);
        assertEquals(Arrays.asList("十周年庆典直播回放", "会员日好物推荐"), texts(lives, R.id.tv_title));
        row(lives, "会员日好物推荐").performClick();
        SimpleDetailActivityMode detail = follow(videos, SimpleDetailActivityMode.class);
        assertEquals("会员日好物推荐", text(detail, R.id.tv_title));
        assertEquals("2026-11-28", text(detail, R.id.time));
    }

    @Test
    public void theNewsScreenLoadsFiveAtATime() throws Exception {
        // Opened without signing in.
        NewsActivity screen = open(NewsActivity.class);
        RecyclerView news = screen.findViewById(R.id.mRecyclerView);
        // The first page holds five items, so the sixth news is not yet shown.
        assertEquals(Arrays.asList("欧宝利亚十周年庆典举行", "欧宝卡新版上线", "会员日活动预告", "生态农场采摘节开幕",
                "物业服务升级"), texts(news, R.id.tv_title));
        SmartRefreshLayout refresh = screen.findViewById(R.id.mSmartRefreshLayout);
        // autoLoadMore asks for the next page, and await waits for it; the sixth news lands at
        // index 5.
        refresh.autoLoadMore();
        await();
        assertEquals("影城新厅开业", texts(news, R.id.tv_title).get(5));
        // Past the last page nothing more is asked for.
        refresh.autoLoadMore();
        await();
        // The count stays at 6 after the second request.
        assertEquals(6, texts(news, R.id.tv_title).size());
    }

    @Test
    public void thePointsMallsMemberBenefitsShowTheirText() throws Exception {
        signIn();
        IntegralShoppingActivity mall = open(IntegralShoppingActivity.class);
        // ll_transfer_deposit opens the member benefits, titled 会员权益, with their text in the web
        // view.
        click(mall, R.id.ll_transfer_deposit);
        RedisFuwenbenActivity benefits = follow(mall, RedisFuwenbenActivity.class);
        assertEquals("会员权益", text(benefits, R.id.base_tv_title));
        assertTrue(page(benefits).contains("会员日全场九折"));
    }

    /** The HTML that the screen's web view was given. */
    private static String page(Activity a) {
        // Robolectric records the last loadDataWithBaseURL call on the web view, and its data
        // field is the HTML string passed.
        return shadowOf((WebView) a.findViewById(R.id.mWebView)).getLastLoadDataWithBaseURL().data;
    }
}
