/*
 * Browses the mall as a signed-in user: the home goods list, banner and category menu, the name
 * search, the special-offer and coupon lists, a bought coupon's detail, and paging in the coupon
 * list. Screens are reached by clicks and taken with follow, and the expected rows are the
 * server's data. The paging case first adds rows to the server's "goods" table, so it must do that
 * before signing in and opening the list.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.GoodsDetailActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.JinGangActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.JuanBaoActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.JuanBaoDetailActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.SearchActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.SearchDetailActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.ShoppingActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.TeJiaActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.YouHuiJuanActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Arrays;

/** Browsing the mall from the home page. */
public class MallBrowseTest extends JobBase {

    @Test
    public void theMallListsItsGoodsAndMenuAndTheSearchFindsByName() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_shopping_mall);
        ShoppingActivity mall = follow(main, ShoppingActivity.class);
        RecyclerView goods = mall.findViewById(R.id.mRecyclerView);
        // Names and prices are compared row by row, so the order of the goods matters as well as
        // the set.
        assertEquals(Arrays.asList("五常有机大米 5kg", "东北大米礼盒", "欧宝礼品卡 100元"), texts(goods, R.id.iv_goods_name));
        assertEquals(Arrays.asList("59.00", "88.00", "100.00"), texts(goods, R.id.mTvAmt1));
        assertEquals(2, ((ViewGroup) mall.findViewById(R.id.mbanner)).getChildCount());

        RecyclerView menu = mall.findViewById(R.id.layout_transformer);
        assertEquals(Arrays.asList("粮油米面", "礼品卡"), texts(menu, R.id.tv_menu_text));
        // The gift-card menu entry opens a list holding only the gift card, not the two rice
        // goods.
        row(menu, "礼品卡").performClick();
        JinGangActivity cards = follow(mall, JinGangActivity.class);
        assertEquals(Arrays.asList("欧宝礼品卡 100元"), texts(cards.findViewById(R.id.mRecyclerView), R.id.iv_goods_name));

        click(mall, R.id.sousuo);
        SearchActivity search = follow(mall, SearchActivity.class);
        // The term matches both rice goods by name and not the gift card, and they come back in
        // the same order as on the home list.
        type(search, R.id.autoSearch, "大米");
        click(search, R.id.button_search);
        SearchDetailActivity found = follow(search, SearchDetailActivity.class);
        assertEquals(Arrays.asList("五常有机大米 5kg", "东北大米礼盒"),
                texts(found.findViewById(R.id.mRecyclerView), R.id.iv_goods_name));
    }

    @Test
    public void theOffersAndCouponsListTheirGoodsAndTheCouponPackShowsTheBoughtCoupon() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_entertainment);
        TeJiaActivity offers = follow(main, TeJiaActivity.class);
        RecyclerView offered = offers.findViewById(R.id.mRecyclerView);
        // The special offers show their points price.
        assertEquals(Arrays.asList("特级初榨橄榄油"), texts(offered, R.id.iv_goods_name));
        // This price column shows 300 with no decimals, unlike the money prices on the home list.
        assertEquals(Arrays.asList("300"), texts(offered, R.id.mTvAmt1));
        row(offered, "特级初榨橄榄油").performClick();
        GoodsDetailActivity detail = follow(offers, GoodsDetailActivity.class);
        assertEquals("特级初榨橄榄油", text(detail, R.id.iv_goods_name));

        // main is still the screen that launched the offers, so the next entry is clicked on it
        // directly without going back first.
        click(main, R.id.ll_xiaofeijifen);
        YouHuiJuanActivity coupons = follow(main, YouHuiJuanActivity.class);
        assertEquals(Arrays.asList("精品洗车券"), texts(coupons.findViewById(R.id.mRecyclerView), R.id.iv_goods_name));

        // Buying from the coupon list leads to the coupon pack, where the bought coupon is listed
        // by its count and the amount paid.
        click(coupons, R.id.mBtnBuy);
        JuanBaoActivity pack = follow(coupons, JuanBaoActivity.class);
        RecyclerView bought = pack.findViewById(R.id.mRecyclerView);
        assertEquals(Arrays.asList("1张|实付30.0(欧宝)"), texts(bought, R.id.tv_goods_name));
        row(bought, "1张|实付30.0(欧宝)").performClick();
        JuanBaoDetailActivity coupon = follow(pack, JuanBaoDetailActivity.class);
        assertEquals("精品洗车券", text(coupon, R.id.tv_goods_name));
        // The detail's price, order number and expiry all come from that same purchase.
        assertEquals("30.0欧宝", text(coupon, R.id.tv_jiage));
        assertEquals("订单编号:M202611050001", text(coupon, R.id.bianhao));
        assertEquals("2027-11-05 10:00:00到期", text(coupon, R.id.daoqitime));
    }

    @Test
    public void theCouponListLoadsItsNextPage() throws Exception {
        // Twenty copies of coupon g5 join the seeded one, 21 in all, one more than a first page of
        // 20 holds.
        for (int i = 1; i <= 20; i++) {
            // Gson's deepCopy gives each copy its own object; without it, every pass would rewrite
            // g5 itself and add the same object twenty times.
            JsonObject coupon = server.find("goods", "ID", "g5").deepCopy();
            coupon.addProperty("ID", "c" + i);
            coupon.addProperty("GOODS_NAME", "洗车券" + i);
            server.table("goods").add(coupon);
        }
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_xiaofeijifen);
        YouHuiJuanActivity coupons = follow(main, YouHuiJuanActivity.class);
        RecyclerView list = coupons.findViewById(R.id.mRecyclerView);
        assertEquals(20, texts(list, R.id.iv_goods_name).size());
        ((SmartRefreshLayout) coupons.findViewById(R.id.mSmartRefreshLayout)).autoLoadMore();
        await();
        assertEquals(21, texts(list, R.id.iv_goods_name).size());
        // Index 20 is the 21st row and the last copy added, so the second page holds just that
        // one.
        assertEquals("洗车券20", texts(list, R.id.iv_goods_name).get(20));
    }
}
