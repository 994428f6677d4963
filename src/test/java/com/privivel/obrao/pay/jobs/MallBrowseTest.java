package com.privivel.obrao.pay.jobs;

import static com.privivel.obrao.pay.jobs.MallRows.row;
import static com.privivel.obrao.pay.jobs.MallRows.texts;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.JinGangActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.SearchActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.SearchDetailActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.ShoppingActivity;

import org.junit.Test;

import java.util.Arrays;

/** Job 19: browsing the mall from the home page. */
public class MallBrowseTest extends JobBase {

    @Test
    public void theMallListsItsGoodsAndMenuAndTheSearchFindsByName() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_shopping_mall);
        ShoppingActivity mall = follow(main, ShoppingActivity.class);
        RecyclerView goods = mall.findViewById(R.id.mRecyclerView);
        assertEquals(Arrays.asList("五常有机大米 5kg", "东北大米礼盒", "欧宝礼品卡 100元"), texts(goods, R.id.iv_goods_name));
        assertEquals(Arrays.asList("59.00", "88.00", "100.00"), texts(goods, R.id.mTvAmt1));

        RecyclerView menu = mall.findViewById(R.id.layout_transformer);
        assertEquals(Arrays.asList("粮油米面", "礼品卡"), texts(menu, R.id.tv_menu_text));
        row(menu, "礼品卡").performClick();
        JinGangActivity cards = follow(mall, JinGangActivity.class);
        assertEquals(Arrays.asList("欧宝礼品卡 100元"), texts(cards.findViewById(R.id.mRecyclerView), R.id.iv_goods_name));

        click(mall, R.id.sousuo);
        SearchActivity search = follow(mall, SearchActivity.class);
        type(search, R.id.autoSearch, "大米");
        click(search, R.id.button_search);
        SearchDetailActivity found = follow(search, SearchDetailActivity.class);
        assertEquals(Arrays.asList("五常有机大米 5kg", "东北大米礼盒"),
                texts(found.findViewById(R.id.mRecyclerView), R.id.iv_goods_name));
    }
}
