/*
 * Works through the mall's address and pick-up contact lists: adding, editing and deleting rows,
 * the default-address rules, choosing a pick-up store, and the checks on empty form fields. Both
 * lists read the server's single "addresses" table, which starts with one address (addr1) and one
 * contact (addr2), so the table's size shows whether a save or a delete reached the server. The
 * lists run under an ActivityController so that a return from a form can be replayed with back.
 * Rows are found by the text they show.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.HarvestAddressActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.HarvestLianXiRenActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.HarvestTiHuoActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.NewHarvestAddressActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.NewHarvestLianXiRenActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.ShoppingActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The mall's addresses and pick-up contacts, and the pick-up stores. */
public class MallAddressTest extends JobBase {

    /** The account tab of the mall, reached from the home page. */
    private View accountTab() throws Exception {
        // Signs in, then walks the home-to-mall path; each caller clicks an entry on the tab this
        // returns.
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_shopping_mall);
        ShoppingActivity mall = follow(main, ShoppingActivity.class);
        findText(mall.findViewById(R.id.mJPTabBar), "个人中心").performClick();
        await();
        return mall.getSupportFragmentManager().findFragmentByTag("2").getView();
    }

    /** Back from the form to the list, which loads again. */
    private static RecyclerView back(ActivityController<?> list) throws Exception {
        // Pausing and resuming the list's controller replays the return from the form, and await
        // lets the reload land before any rows are read.
        list.pause().resume();
        await();
        return list.get().findViewById(R.id.goods_list);
    }

    private JsonObject address(String id) {
        // Reads the row with this ID straight from the server table, so the assertions see what
        // was stored rather than what is on screen.
        return server.find("addresses", "ID", id);
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() throws Exception {
        View account = accountTab();
        account.findViewById(R.id.dizhi).performClick();
        // The account screen and the expected list class go to controller, and back drives the
        // controller it returns.
        ActivityController<HarvestAddressActivity> list = controller((Activity) account.getContext(), HarvestAddressActivity.class);
        RecyclerView rows = list.get().findViewById(R.id.goods_list);
        // The contact (no address) is not among the addresses.
        assertEquals(Arrays.asList("示例省示例市示例路 8号"), texts(rows, R.id.tv_address));

        click(list.get(), R.id.mBtnAddAddress);
        NewHarvestAddressActivity add = follow(list.get(), NewHarvestAddressActivity.class);
        type(add, R.id.mEtName, "赵六");
        type(add, R.id.mEtPhone, "13700000004");
        type(add, R.id.mEtAddress, "示例省示例市新街 2号");
        ((CheckBox) add.findViewById(R.id.mCheckBox)).setChecked(true);
        click(add, R.id.mBtnSave);
        // A successful save shows this toast and closes the form.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // The new default takes the mark; the list shows the default first.
        assertEquals("1", address("addr1").get("DEFAULT_ADDRESS").getAsString());
        rows = back(list);
        assertEquals(Arrays.asList("示例省示例市新街 2号", "示例省示例市示例路 8号"), texts(rows, R.id.tv_address));
        assertEquals(View.VISIBLE, row(rows, "示例省示例市新街 2号").findViewById(R.id.mTvTip).getVisibility());
        assertEquals(View.INVISIBLE, row(rows, "示例省示例市示例路 8号").findViewById(R.id.mTvTip).getVisibility());

        // Editing opens the same form class filled from the row; the name check confirms that the
        // form holds addr1.
        row(rows, "示例省示例市示例路 8号").findViewById(R.id.mBtnModify).performClick();
        NewHarvestAddressActivity edit = follow(list.get(), NewHarvestAddressActivity.class);
        assertEquals("王小明", text(edit, R.id.mEtName));
        type(edit, R.id.mEtPhone, "13800000009");
        ((CheckBox) edit.findViewById(R.id.mCheckBox)).setChecked(true);
        click(edit, R.id.mBtnSave);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The new phone is stored on addr1 itself and no new row is added.
        assertEquals("13800000009", address("addr1").get("PHONE").getAsString());
        assertEquals("0", address("addr1").get("DEFAULT_ADDRESS").getAsString());
        rows = back(list);
        // After this edit the order swaps back, and the 8号 address leads the list again.
        assertEquals(Arrays.asList("示例省示例市示例路 8号", "示例省示例市新街 2号"), texts(rows, R.id.tv_address));

        // The default one can't be deleted; the other one can.
        ((View) findText(row(rows, "示例省示例市示例路 8号"), "删除").getParent()).performClick();
        await();
        assertEquals("默认地址不可删除！", ShadowToast.getTextOfLatestToast());
        ((View) findText(row(rows, "示例省示例市新街 2号"), "删除").getParent()).performClick();
        await();
        // The same RecyclerView is read again without back, so the delete updates the list in
        // place.
        assertEquals(Arrays.asList("示例省示例市示例路 8号"), texts(rows, R.id.tv_address));
        // The table holds 2 rows at the start, 3 after the add and 2 after the delete, so exactly
        // one row was removed and the refused delete removed nothing.
        assertEquals(2, server.table("addresses").size());
    }

    @Test
    public void contactsAreAddedEditedAndDeletedAndAStoreIsPicked() throws Exception {
        View account = accountTab();
        account.findViewById(R.id.lianxiren).performClick();
        ActivityController<HarvestLianXiRenActivity> list = controller((Activity) account.getContext(), HarvestLianXiRenActivity.class);
        RecyclerView rows = list.get().findViewById(R.id.goods_list);
        // Only the contact addr2 is listed here; the address row does not appear among the
        // contacts.
        assertEquals(Arrays.asList("张伟"), texts(rows, R.id.tv_name));

        click(list.get(), R.id.mBtnAddAddress);
        NewHarvestLianXiRenActivity add = follow(list.get(), NewHarvestLianXiRenActivity.class);
        type(add, R.id.mEtName, "孙七");
        type(add, R.id.mEtPhone, "13600000005");
        click(add, R.id.mBtnSave);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        rows = back(list);
        // The new contact is appended after the one already there.
        assertEquals(Arrays.asList("张伟", "孙七"), texts(rows, R.id.tv_name));

        row(rows, "张伟").findViewById(R.id.mBtnModify).performClick();
        NewHarvestLianXiRenActivity edit = follow(list.get(), NewHarvestLianXiRenActivity.class);
        type(edit, R.id.mEtName, "张伟伟");
        click(edit, R.id.mBtnSave);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        rows = back(list);
        assertEquals(Arrays.asList("张伟伟", "孙七"), texts(rows, R.id.tv_name));
        ((View) findText(row(rows, "孙七"), "删除").getParent()).performClick();
        await();
        assertEquals(Arrays.asList("张伟伟"), texts(rows, R.id.tv_name));
        // The edit renamed addr2 on the server, and the contact that was deleted is the one just
        // added.
        assertEquals("张伟伟", address("addr2").get("NAME").getAsString());
        // The count goes from 2 to 3 when 孙七 is added and back to 2 when it is deleted.
        assertEquals(2, server.table("addresses").size());

        // The pick-up stores, as the order form opens them with the store it last had.
        HarvestTiHuoActivity stores = open(HarvestTiHuoActivity.class, new Intent().putExtra("flag", 2));
        RecyclerView storeRows = stores.findViewById(R.id.goods_list);
        assertTrue(((CheckBox) row(storeRows, "示例超市二号门店").findViewById(R.id.rb_check1)).isChecked());
        row(storeRows, "示例购物中心").performClick();
        // Picking a row ends the screen with result code 77, the store's name under "data" and
        // flag 0.
        assertEquals(77, shadowOf(stores).getResultCode());
        assertEquals("示例购物中心", shadowOf(stores).getResultIntent().getStringExtra("data"));
        assertEquals(0, shadowOf(stores).getResultIntent().getIntExtra("flag", -1));
    }

    @Test
    public void aFormWithAnEmptyFieldGetsTheMessageAndNoCall() throws Exception {
        signIn();
        NewHarvestAddressActivity add = open(NewHarvestAddressActivity.class);
        // Each save click shows the message for the first empty field, in the order name, phone,
        // address, so filling one field moves the message on to the next.
        click(add, R.id.mBtnSave);
        assertEquals("请输入收货人信息", ShadowToast.getTextOfLatestToast());
        type(add, R.id.mEtName, "赵六");
        click(add, R.id.mBtnSave);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.mEtPhone, "13700000004");
        click(add, R.id.mBtnSave);
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        NewHarvestLianXiRenActivity contact = open(NewHarvestLianXiRenActivity.class);
        type(contact, R.id.mEtName, "孙七");
        click(contact, R.id.mBtnSave);
        // The contact form also refuses to save without a phone.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(contact.isFinishing());
        // Still 2 rows, so none of the refused saves reached the server.
        assertEquals(2, server.table("addresses").size());
    }
}
