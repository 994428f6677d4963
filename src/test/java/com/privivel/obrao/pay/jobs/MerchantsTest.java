/*
 * Checks three ways of reaching merchants against the stub server's data. The first is the home
 * page's merchants tab, with categories on the left and their merchants on the right. The second
 * is a home menu page with a merchant list and banner, and the third is the points mall's floor
 * guide. Each path ends on BusinessDetailsActivity showing the merchant picked. The listed helper
 * reads ListView rows through the adapter; the RecyclerView checks go through JobBase's texts and
 * row helpers.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.BusinessDetailsActivity;
import com.privivel.obrao.pay.activity.EntertainmentActivity;
import com.privivel.obrao.pay.activity.Fuwenben2Activity;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.shoppingmall3.IntegralShoppingActivity;
import com.privivel.obrao.pay.utils.view.cll.GangedRvActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The merchants, by category, by menu page and by floor. */
public class MerchantsTest extends JobBase {

    @Test
    public void theMerchantsTabShowsTheChosenCategorysMerchants() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        findText(main.findViewById(R.id.mJPTabBar), "商户").performClick();
        await();
        ListView left = main.findViewById(R.id.mListViewLeft);
        ListView right = main.findViewById(R.id.mListViewRight);
        // The left list holds the three categories, and the right list starts on the first of
        // them.
        assertEquals(Arrays.asList("生态农业", "房产物业", "商场商户"), listed(left, R.id.tv_content));
        // The first category's merchants, under the banner row.
        assertEquals(Arrays.asList("绿源生态农场", "金穗稻田合作社"), listed(right, R.id.tv_title));

        // Position 1 on the left is the second category, 房产物业; after await, the right list shows
        // its one merchant.
        left.performItemClick(null, 1, 1);
        await();
        assertEquals(Arrays.asList("欧宝物业服务中心"), listed(right, R.id.tv_title));
        assertEquals(Arrays.asList("地址：欧宝利亚广场 B座 1层"), listed(right, R.id.tv_address));
        // On the right, position 1 is the first merchant, because position 0 is the banner row.
        right.performItemClick(null, 1, 1);
        BusinessDetailsActivity detail = follow(main, BusinessDetailsActivity.class);
        assertEquals("欧宝物业服务中心", text(detail, R.id.tv_title));
        assertEquals("0451-80000003", text(detail, R.id.tv_phone));
        // The merchant's description is handed to the detail's web view as HTML, and its text is
        // searched there.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.mWebView)).getLastLoadDataWithBaseURL().data
                .contains("物业服务热线全天接听。"));
    }

    @Test
    public void aHomeMenuPageListsItsMerchantsAndBanners() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        // ll_ecological opens the menu page for 生态农业, which lists the same two merchants as the
        // tab's first category.
        click(main, R.id.ll_ecological);
        EntertainmentActivity page = follow(main, EntertainmentActivity.class);
        assertEquals("生态农业", text(page, R.id.name));
        RecyclerView list = page.findViewById(R.id.mRecyclerView);
        assertEquals(Arrays.asList("绿源生态农场", "金穗稻田合作社"), texts(list, R.id.tv_title));
        // A merchant without a phone shows "-", and no labels.
        assertEquals(Arrays.asList("0451-80000001", "-"), texts(list, R.id.tv_phone));
        assertEquals(View.GONE, row(list, "金穗稻田合作社").findViewById(R.id.labels).getVisibility());

        ViewGroup banner = page.findViewById(R.id.mbanner);
        // This category has two banner entries; the first opens its rich text.
        assertEquals(2, banner.getChildCount());
        banner.getChildAt(0).performClick();
        Fuwenben2Activity text = follow(page, Fuwenben2Activity.class);
        assertTrue(shadowOf((WebView) text.findViewById(R.id.mWebView)).getLastLoadDataWithBaseURL().data
                .contains("生态农场采摘节"));

        row(list, "绿源生态农场").performClick();
        BusinessDetailsActivity detail = follow(page, BusinessDetailsActivity.class);
        assertEquals("绿源生态农场", text(detail, R.id.tv_title));
        assertEquals("地址:东郊绿源路 1号", text(detail, R.id.tv_address));
    }

    @Test
    public void theFloorGuideScrollsToTheChosenFloor() throws Exception {
        signIn();
        IntegralShoppingActivity mall = open(IntegralShoppingActivity.class);
        // ll_louceng opens the floor guide, whose left list rv_sort holds the floors F1 to F7.
        click(mall, R.id.ll_louceng);
        GangedRvActivity guide = follow(mall, GangedRvActivity.class);
        RecyclerView floors = guide.findViewById(R.id.rv_sort);
        assertEquals(Arrays.asList("F1", "F2", "F3", "F4", "F5", "F6", "F7"), texts(floors, R.id.tv_sort));

        row(floors, "F5").performClick();
        // The next frame lays the lists out: F5's title is on top on the right, its merchants
        // below it, and F5 is the floor marked on the left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView right = guide.findViewById(R.id.rv);
        // In the right list, floor titles and merchants share one sequence, and F5's title row
        // sits at adapter position 6, with its two merchants in the rows after it.
        assertEquals(6, ((LinearLayoutManager) right.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("F5", ((TextView) right.getChildAt(0).findViewById(R.id.tv_title)).getText());
        assertEquals("星光影城", ((TextView) right.getChildAt(1).findViewById(R.id.tv_name)).getText());
        assertEquals("欢乐KTV", ((TextView) right.getChildAt(2).findViewById(R.id.tv_name)).getText());
        // The chosen floor's label is drawn in theme_color, which marks it on the left.
        assertEquals(ContextCompat.getColor(guide, R.color.theme_color),
                ((TextView) row(floors, "F5").findViewById(R.id.tv_sort)).getCurrentTextColor());

        // Child 1 is 星光影城, the first merchant under F5.
        right.getChildAt(1).performClick();
        BusinessDetailsActivity detail = follow(guide, BusinessDetailsActivity.class);
        assertEquals("星光影城", text(detail, R.id.tv_title));
        // Its two pictures.
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.mbanner)).getChildCount());
    }

    /** The texts that the views of this id show in a list view's rows, in order. */
    private static List<String> listed(ListView list, int id) {
        // Each row is built fresh by getView with no view to reuse, so rows need not be on screen.
        // Rows with no TextView of that id, such as the right list's banner row, are skipped, so
        // the first category gives two names.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list).findViewById(id);
            if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        }
        return out;
    }
}
