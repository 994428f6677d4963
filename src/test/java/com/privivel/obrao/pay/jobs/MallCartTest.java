/*
 * Takes a mall goods item into the cart through its two detail sheets, then checks the cart's
 * grouping by store, its total, the deletion of a line, and settling into the order form. A second
 * case checks the local CartActivity's price sum as lines are raised and removed. The steps depend
 * on each other: the counts and totals asserted later follow from the specs and quantities chosen
 * earlier.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.CartActivity;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.FillTheOrderForm2Activity;
import com.privivel.obrao.pay.activity.shoppingmall2.GoodsDetailActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.ShoppingActivity;
import com.privivel.obrao.pay.entity.ShopCarBean;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** A goods item into the cart, the cart's total, a line deleted. */
public class MallCartTest extends JobBase {

    @Test
    @SuppressWarnings("unchecked")
    public void whatIsAddedShowsInTheCartWithItsTotalAndADeletedLineIsGone() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_shopping_mall);
        ShoppingActivity mall = follow(main, ShoppingActivity.class);
        row(mall.findViewById(R.id.mRecyclerView), "五常有机大米 5kg").performClick();
        GoodsDetailActivity detail = follow(mall, GoodsDetailActivity.class);
        assertEquals("59.00", text(detail, R.id.mTvAmt1));
        // The detail shows the signed-in user's delivery address.
        assertEquals("示例省示例市示例路 8号", text(detail, R.id.mTvAddress));

        // The cart sheet: the second spec, two of it (bt_sub raises the count in these sheets).
        click(detail, R.id.mBtnCar);
        // Choosing the 10kg spec sets the sheet's price line to that spec's price, 109.00.
        findText(dialog(), "10kg袋装").performClick();
        assertEquals(" 109.00", text(dialog(), R.id.string3));
        assertEquals(" 1090", text(dialog(), R.id.mTvAmt1));
        // The count goes from 1 to 2, which is the 2 on the 10kg line in the cart.
        dialog().findViewById(R.id.bt_sub).performClick();
        dialog().findViewById(R.id.mBtnSure).performClick();
        await();
        // shuliang shows the cart's item count: two of the 10kg spec so far.
        assertEquals("2", text(detail, R.id.shuliang));
        // The buy sheet adds one of the first spec.
        click(detail, R.id.mBtnBuy);
        dialog().findViewById(R.id.mBtnCar).performClick();
        await();
        // 2 + 1 = 3 items after the buy sheet's addition.
        assertEquals("3", text(detail, R.id.shuliang));

        click(detail, R.id.guowuche);
        ShoppingActivity again = follow(detail, ShoppingActivity.class);
        // In the relaunched mall the cart is the fragment tagged "1".
        View cart = again.getSupportFragmentManager().findFragmentByTag("1").getView();
        RecyclerView stores = cart.findViewById(R.id.mRecyclerView);
        assertEquals(Arrays.asList("示例生鲜店"), texts(stores, R.id.mTvGoodName));
        RecyclerView lines = rows(stores).get(0).findViewById(R.id.goods_list);
        // There is one store holding two lines, with the 10kg line listed first.
        assertEquals(Arrays.asList("10kg袋装", "5kg袋装"), texts(lines, R.id.tv_goods_specifications));
        assertEquals(Arrays.asList("2", "1"), texts(lines, R.id.mTvNum));
        cart.findViewById(R.id.rb_check).performClick();
        // With rb_check every line is chosen: 2 × 109.00 + 1 × 59.00 = 277.0.
        assertEquals("277.0", ((android.widget.TextView) cart.findViewById(R.id.tv_integral)).getText().toString());

        // Swiped open, the 5kg line's delete.
        ((View) findText(row(lines, "5kg袋装"), "删除").getParent()).performClick();
        await();
        assertEquals(Arrays.asList("10kg袋装"), texts(lines, R.id.tv_goods_specifications));
        // Without the 5kg line, only 2 × 109.00 = 218.0 remains.
        assertEquals("218.0", ((android.widget.TextView) cart.findViewById(R.id.tv_integral)).getText().toString());
        assertEquals(1, server.table("carts").size());
        // The server keeps just the 10kg line, spec g1-s2.
        assertEquals("g1-s2", server.table("carts").get(0).getAsJsonObject().get("SPECIF_ID").getAsString());

        // Settling hands the chosen lines on to the order form.
        cart.findViewById(R.id.bt_check).performClick();
        await();
        Intent order = shadowOf(again).getNextStartedActivity();
        assertEquals(FillTheOrderForm2Activity.class.getName(), order.getComponent().getClassName());
        // The chosen lines travel as a serialized list under "data", and the first store's first
        // goods carries the count 2.
        List<ShopCarBean.VarListBean> chosen = (List<ShopCarBean.VarListBean>) order.getSerializableExtra("data");
        assertEquals("2", chosen.get(0).getGoods().get(0).getSHOPPING_NUMBER());
    }

    @Test
    public void theLocalCartSumsItsLines() throws Exception {
        CartActivity cart = open(CartActivity.class);
        // Worked example: the total starts at 30.97. One more Item 2 makes it 39.96, so an Item 2
        // costs 8.99. Removing Item 1 leaves 17.98, which is two Item 2s, so the Item 1 line was
        // 21.98.
        assertEquals("Total Price: $30.97", text(cart, R.id.tv_total_price));
        RecyclerView lines = cart.findViewById(R.id.recycler_view);
        row(lines, "Item 2").findViewById(R.id.btn_plus).performClick();
        assertEquals("Total Price: $39.96", text(cart, R.id.tv_total_price));
        row(lines, "Item 1").findViewById(R.id.btn_remove).performClick();
        assertEquals("Total Price: $17.98", text(cart, R.id.tv_total_price));
        assertEquals(Arrays.asList("Item 2"), texts(lines, R.id.item_name));
        // findText gives null here, so Item 1's row is gone from the list and not just emptied.
        assertNull(findText(lines, "Item 1"));
    }
}
