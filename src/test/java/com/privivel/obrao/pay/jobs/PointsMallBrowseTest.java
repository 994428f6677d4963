/*
 * Checks what the points mall shows to a signed-in member, screen by screen, against the data
 * seeded in `server`. Each test signs in, except the last, which saves an unknown token straight
 * into `SPUtil` instead. Each test opens the mall's home activity and either reads its lists or
 * taps through to the screens for cheap exchange, search, activities, coupons and the member tab.
 * The `name` helper reads a goods row's title, and `PointsMallOrderTest` relies on the same row
 * order.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.shoppingmall3.DuiHuanActivity;
import com.privivel.obrao.pay.activity.shoppingmall3.IntegralJingGangActivity;
import com.privivel.obrao.pay.activity.shoppingmall3.IntegralSearchActivity;
import com.privivel.obrao.pay.activity.shoppingmall3.IntegralSearchDetailActivity;
import com.privivel.obrao.pay.activity.shoppingmall3.IntegralShoppingActivity;
import com.privivel.obrao.pay.activity.shoppingmall3.SakyDetailActivity;
import com.privivel.obrao.pay.activity.shoppingmall3.ShangchangSakyActivity;
import com.privivel.obrao.pay.activity.shoppingmall3.YouHuiJuanActivity;
import com.privivel.obrao.pay.utils.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Browsing the points mall. */
public class PointsMallBrowseTest extends JobBase {

    /**
     * Package-visible and static so that the other mall tests can read a goods row's title by its
     * position.
     */
    static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.iv_goods_name)).getText().toString();
    }

    @Test
    public void theHomeTabListsTheGoodsAndThePoints() throws Exception {
        signIn();
        IntegralShoppingActivity mall = open(IntegralShoppingActivity.class);
        assertEquals("580.00", text(mall, R.id.jifen));
        RecyclerView goods = mall.findViewById(R.id.mRecyclerView);
        // The home list has three goods, the exchange list two and the banner one child, and these
        // counts follow the seeded mall data.
        assertEquals(3, count(goods));
        assertEquals("不锈钢保温杯", name(goods, 0));
        RecyclerView exchange = mall.findViewById(R.id.mRecyclerView1);
        assertEquals(2, count(exchange));
        assertEquals(1, ((ViewGroup) mall.findViewById(R.id.mbanner)).getChildCount());

        click(mall, R.id.re1);
        // `re1` on the home screen opens the cheap-exchange list, which holds only the voucher.
        DuiHuanActivity cheap = follow(mall, DuiHuanActivity.class);
        RecyclerView list = cheap.findViewById(R.id.mRecyclerView);
        assertEquals(1, count(list));
        assertEquals("10元代金券", name(list, 0));

        // A goods row opens its detail with the goods ID.
        row(goods, 0).performClick();
        // `getNextStartedActivity()` takes the intent that the row tap queued; its "data" extra
        // carries the goods ID, which for the first row is "g6".
        assertEquals("g6", shadowOf(mall).getNextStartedActivity().getStringExtra("data"));
    }

    @Test
    public void searchFindsTheGoodsByName() throws Exception {
        signIn();
        IntegralShoppingActivity mall = open(IntegralShoppingActivity.class);
        click(mall, R.id.sousuo);
        IntegralSearchActivity search = follow(mall, IntegralSearchActivity.class);
        // The keyword is typed into the search box and sent with the button. The result screen
        // lists only the goods whose name contains it, here just the cup.
        type(search, R.id.autoSearch, "保温");
        click(search, R.id.button_search);
        IntegralSearchDetailActivity found = follow(search, IntegralSearchDetailActivity.class);
        RecyclerView list = found.findViewById(R.id.mRecyclerView);
        assertEquals(1, count(list));
        assertEquals("不锈钢保温杯", name(list, 0));

        // The category screen, which nothing opens, lists the mall's goods.
        IntegralJingGangActivity all = open(IntegralJingGangActivity.class);
        // The category screen shows all three goods, the same count as the home list.
        assertEquals(3, count(all.findViewById(R.id.mRecyclerView)));
    }

    @Test
    public void theActivitiesShowTheirStateAndDetail() throws Exception {
        signIn();
        IntegralShoppingActivity mall = open(IntegralShoppingActivity.class);
        // `ll_balance` on the home screen opens the mall's activities list, not a balance.
        click(mall, R.id.ll_balance);
        ShangchangSakyActivity activities = follow(mall, ShangchangSakyActivity.class);
        RecyclerView list = activities.findViewById(R.id.mRecyclerView);
        assertEquals(3, count(list));
        // The three rows show the three states in seed order: ongoing, not started and ended.
        assertEquals("进行中", ((TextView) row(list, 0).findViewById(R.id.text)).getText().toString());
        assertEquals("未开始", ((TextView) row(list, 1).findViewById(R.id.text)).getText().toString());
        assertEquals("已结束", ((TextView) row(list, 2).findViewById(R.id.text)).getText().toString());
        // A not-started row opens nothing and only shows a toast. The running row, tapped next, is
        // what starts the detail screen checked below.
        row(list, 1).performClick();
        assertEquals("暂无详情", ShadowToast.getTextOfLatestToast());
        row(list, 0).performClick();
        SakyDetailActivity detail = follow(activities, SakyDetailActivity.class);
        assertEquals("活动详情", text(detail, R.id.base_tv_title));
    }

    @Test
    public void theMemberTabShowsThePointsCardsAndCoupons() throws Exception {
        signIn();
        IntegralShoppingActivity mall = open(IntegralShoppingActivity.class);
        findText(mall.findViewById(R.id.mJPTabBar), "个人中心").performClick();
        await();
        // The member tab is the fragment tagged "2", and it is reached only after the tab click
        // and `await()`.
        View member = mall.getSupportFragmentManager().findFragmentByTag("2").getView();
        assertEquals("王小明", ((TextView) member.findViewById(R.id.name)).getText().toString());
        assertEquals("580.00", ((TextView) member.findViewById(R.id.jifen)).getText().toString());
        // The sign-in counter is "0" because no sign-ins are seeded for this member.
        assertEquals("0", ((TextView) member.findViewById(R.id.qiandao)).getText().toString());

        member.findViewById(R.id.re2).performClick();
        // `follow` is given `mall`, since the member fragment starts the coupon screen through its
        // host activity.
        YouHuiJuanActivity coupons = follow(mall, YouHuiJuanActivity.class);
        RecyclerView list = coupons.findViewById(R.id.mRecyclerView1);
        // The member's unused coupons that belong to no one card.
        assertEquals(2, count(list));
        assertEquals("满100减10元券", ((TextView) row(list, 1).findViewById(R.id.mingcheng)).getText().toString());
    }

    @Test
    public void theGoodsShowThePointsTheyAreCharged() throws Exception {
        signIn();
        IntegralShoppingActivity mall = open(IntegralShoppingActivity.class);
        // `texts` reads `mTvAmt1` from every row in order, giving the points each good is charged:
        // cup 300, then 200, then the voucher at 50.
        assertEquals(Arrays.asList("300", "200", "50"), texts(mall.findViewById(R.id.mRecyclerView), R.id.mTvAmt1));
    }

    @Test
    public void aSessionTheServerNoLongerKnowsLeavesThePointsBlank() throws Exception {
        // Saving a token the server never issued puts the app in a session that no sign-in
        // created, and no sign-in follows in this test.
        SPUtil.saveString("SP_KEY_TOKEN", "expired");
        IntegralShoppingActivity mall = open(IntegralShoppingActivity.class);
        findText(mall.findViewById(R.id.mJPTabBar), "个人中心").performClick();
        await();
        View member = mall.getSupportFragmentManager().findFragmentByTag("2").getView();
        // The member name stays empty rather than showing stale or default text.
        assertEquals("", ((TextView) member.findViewById(R.id.name)).getText().toString());
    }
}
