/*
 * Drives the hotel screens reached from the home page. It covers the hotel list found without a
 * device location, a hotel's dates and rooms, and travellers. It covers booking and paying by card
 * balance, points, WeChat or a member card, the order list with its refunds and paging, and the
 * account tab. Each test goes through enter(), which makes the AMap location service unbindable
 * and grants the location permissions; hotels() and account() then run the main looper's clock
 * until the pages built after the location failure exist. Results are checked on screen and
 * straight in the test server's cards, checkins and hotelorders tables.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.APSService;
import com.google.gson.JsonObject;
import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.ChuXingRenActivity;
import com.privivel.obrao.pay.activity.ChuXingRenSaveActivity;
import com.privivel.obrao.pay.activity.HotelDetailsActivity;
import com.privivel.obrao.pay.activity.HotelMainActivity;
import com.privivel.obrao.pay.activity.HotelOrderActivity;
import com.privivel.obrao.pay.activity.HotelOrderListActivity;
import com.privivel.obrao.pay.activity.HotelPayCard;
import com.privivel.obrao.pay.activity.HotelPayCardBalanceActivity;
import com.privivel.obrao.pay.activity.HotelPayCardIntegralActivity;
import com.privivel.obrao.pay.activity.HotelSuccessActivity;
import com.privivel.obrao.pay.activity.HotelpayActivity;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.OrderCheckActivity;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.entity.hotelbean;
import com.privivel.obrao.pay.entity.hotelorderbean;
import com.privivel.obrao.pay.utils.DateUtil;
import com.privivel.obrao.pay.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** Hotels, from the home page's hotel entry. */
public class HotelsTest extends JobBase {

    @Test
    public void declaresTheLocationServiceTheAMapClientNeeds() throws Exception {
        // The manifest must declare APSService, the component the location client binds and that
        // enter() makes unbindable.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().getServiceInfo(
                new ComponentName(RuntimeEnvironment.getApplication(), APSService.class), 0));
    }

    @Test
    public void findsTheHotelsWithoutALocation() throws Exception {
        HotelMainActivity main = hotels();
        // The hotels in use, in the data file's order, each with its nearby address only (no
        // distance without a location), under the hotel page's two banners.
        RecyclerView list = main.findViewById(R.id.mRecyclerView);
        @SuppressWarnings("unchecked")
        List<hotelbean.VarList> hotels = ((CommonRecyclerAdapter<hotelbean.VarList>) list.getAdapter()).getData();
        assertEquals(Arrays.asList("欧宝大酒店", "欧宝商务酒店"),
                hotels.stream().map(hotelbean.VarList::getNAME).collect(Collectors.toList()));
        View first = row(list, "欧宝大酒店");
        // juli shows the nearby address where a distance would go, since there is no location.
        assertEquals("近国贸地铁站", ((TextView) first.findViewById(R.id.juli)).getText().toString());
        assertEquals("260", ((TextView) first.findViewById(R.id.jiage)).getText().toString());
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.mbanner)).getChildCount());
    }

    @Test
    public void choosesTheDatesAndARoom() throws Exception {
        HotelDetailsActivity details = hotel(hotels(), "欧宝大酒店");
        RecyclerView rooms = details.findViewById(R.id.mRecyclerView);
        assertEquals(2, rooms.getAdapter().getItemCount());
        // Before any dates are chosen the stay is one night.
        assertEquals("1晚", text(details, R.id.jiwan));

        // Check in tomorrow, leave in three days.
        click(details, R.id.time);
        View pop = dialog();
        // Tapping tomorrow, then the day three days from now, picks check-in and check-out: 3 - 1
        // = 2 nights, which the button shows as 确认2晚.
        findText(pop, day(1)).performClick();
        findText(pop, day(3)).performClick();
        assertEquals("确认2晚", ((TextView) pop.findViewById(R.id.button)).getText().toString());
        pop.findViewById(R.id.button).performClick();
        await();
        assertEquals("2晚", text(details, R.id.jiwan));

        row(rooms, "标准间").findViewById(R.id.button).performClick();
        await();
        View prices = dialog();
        View member = findText(prices, "一卡通会员价");
        // The member price's label is found by its text, and its price in the same parent row;
        // 260.0 is the nightly price, printed as a float.
        assertEquals("260.0", ((TextView) ((View) member.getParent()).findViewById(R.id.jiage)).getText().toString());
        // button2 takes that price on to the order screen with the room and nights.
        prices.findViewById(R.id.button2).performClick();
        HotelOrderActivity order = follow(details, HotelOrderActivity.class);
        assertEquals("标准间", text(order, R.id.mEtName));
        assertEquals("2晚", text(order, R.id.jiwan));
    }

    @Test
    public void addsEditsAndDeletesTravellers() throws Exception {
        HotelMainActivity main = account();
        click(main, R.id.dizhi);
        // The controller is kept, not just the activity, so the list can be paused and resumed
        // below.
        ActivityController<ChuXingRenActivity> screen = controller(main, ChuXingRenActivity.class);
        ChuXingRenActivity list = screen.get();
        RecyclerView rows = list.findViewById(R.id.goods_list);
        assertEquals(2, rows.getAdapter().getItemCount());

        click(list, R.id.re1);
        ChuXingRenSaveActivity add = follow(list, ChuXingRenSaveActivity.class);
        type(add, R.id.mEtName, "张三");
        type(add, R.id.mEtPhone, "13700000000");
        click(add, R.id.mBtnSave);
        // The save screen ends with result code 99.
        assertEquals(99, shadowOf(add).getResultCode());
        // Pausing and resuming makes the list reload: the two travellers plus the new one make
        // three.
        screen.pause().resume();
        await();
        assertEquals(3, rows.getAdapter().getItemCount());

        // Edit: the new traveller, the default one now, gets another phone.
        row(rows, "张三").performClick();
        ChuXingRenSaveActivity edit = follow(list, ChuXingRenSaveActivity.class);
        // The checked box shows the new traveller is now the default.
        assertTrue(((CheckBox) edit.findViewById(R.id.mCheckBox)).isChecked());
        type(edit, R.id.mEtPhone, "13700000001");
        click(edit, R.id.mBtnSave);
        JsonObject zhang = server.find("checkins", "NAME", "张三");
        assertEquals("13700000001", zhang.get("PHONE").getAsString());
        assertEquals("0", zhang.get("IS_NOT_DEFAULT").getAsString());
        // IS_NOT_DEFAULT 0 marks the default: 张三 now holds 0 and 王小明, the default when booking,
        // holds 1.
        assertEquals("1", server.find("checkins", "NAME", "王小明").get("IS_NOT_DEFAULT").getAsString());

        // Delete from the row's swipe menu.
        ((View) findText(row(rows, "王大明"), "删除").getParent()).performClick();
        await();
        assertEquals(2, rows.getAdapter().getItemCount());
        // The row stays in the table with DEL_FLAG 1 yet drops out of the list, three to two.
        assertEquals("1", server.find("checkins", "NAME", "王大明").get("DEL_FLAG").getAsString());
    }

    @Test
    public void booksARoomAndPaysFromTheCardBalance() throws Exception {
        HotelOrderActivity order = book();
        // The default traveller is the contact.
        assertEquals("王小明", text(order, R.id.lainxiren));
        click(order, R.id.button);
        HotelpayActivity pay = follow(order, HotelpayActivity.class);
        click(pay, R.id.pay_card_balance);
        assertEquals("260.0", text(pay, R.id.mTvAmt));
        click(pay, R.id.button);
        HotelPayCardBalanceActivity balance = follow(pay, HotelPayCardBalanceActivity.class);
        click(balance, R.id.mBtnPay2);
        enterPayPassword("123456");
        HotelSuccessActivity success = follow(balance, HotelSuccessActivity.class);
        assertEquals("260.0", text(success, R.id.tv_consumption_amount_of_money));
        click(success, R.id.mBtnOk);
        OrderCheckActivity check = follow(success, OrderCheckActivity.class);
        assertEquals("260.0", text(check, R.id.jiage));

        // Worked numbers: 1000.00 - 260.0 = 740.00 is left on the first card.
        assertEquals("740.00", card("6001000000000001", "BALANCE"));
        // The order is found by the id the check screen was given; after payment its STATE must be
        // 0.
        JsonObject booked = server.find("hotelorders", "ID", check.getIntent().getStringExtra("id"));
        assertEquals("0", booked.get("STATE").getAsString());
        assertEquals("王小明", booked.get("CHEAK_IN_NAME").getAsString());
    }

    @Test
    public void weChatLeavesItUnpaidAndACardNeedsItsPassword() throws Exception {
        HotelOrderActivity order = book();
        click(order, R.id.button);
        HotelpayActivity pay = follow(order, HotelpayActivity.class);
        // The order's id, kept to look the order up after the failed attempts.
        String id = pay.getIntent().getStringExtra("id");
        click(pay, R.id.pay_wechat);
        click(pay, R.id.button);
        // WeChat cannot complete here, so the pay screen reports the order unpaid.
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());

        // By card number at the member price: a card bag card is not of that kind, a member card is.
        later();
        click(pay, R.id.pay_card);
        click(pay, R.id.button);
        View pop = dialog();
        ((EditText) pop.findViewById(R.id.kahao)).setText("6001000000000001");
        pop.findViewById(R.id.button2).performClick();
        await();
        // A card bag card is refused for this way of paying.
        assertEquals("该支付方式不支持该卡支付", ShadowToast.getTextOfLatestToast());
        ((EditText) pop.findViewById(R.id.kahao)).setText("6001000000000005");
        pop.findViewById(R.id.button2).performClick();
        await();
        // The member card is accepted and opens its password screen.
        HotelPayCard card = follow(pay, HotelPayCard.class);
        type(card, R.id.mima, "111111");
        click(card, R.id.mBtnPay);
        // 111111 is not the member card's password, so the toast reports a wrong number or
        // password.
        assertEquals("卡号或密码错误", ShadowToast.getTextOfLatestToast());

        // After both failures the order must still hold STATE 5 and the member card 500.00.
        assertEquals("5", server.find("hotelorders", "ID", id).get("STATE").getAsString());
        assertEquals("500.00", card("6001000000000005", "BALANCE"));
    }

    @Test
    public void listsTheOrdersAndAsksForARefund() throws Exception {
        HotelMainActivity main = account();
        // The account tab's fragment carries tag 1; its view holds the user's details.
        View account = main.getSupportFragmentManager().findFragmentByTag("1").getView();
        // The phone is shown masked, its middle four digits as stars.
        assertEquals("138****0001", ((TextView) account.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("王小明", ((TextView) account.findViewById(R.id.tv_name)).getText().toString());
        click(main, R.id.quanbu);
        HotelOrderListActivity list = follow(main, HotelOrderListActivity.class);
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        // The user's orders, newest first.
        assertEquals(Arrays.asList("o3", "o2", "o1"), ids(rows));

        // row finds an order row by its stay dates; this one is the paid order o2.
        View paid = row(rows, "2026-11-20至2026-11-21");
        assertEquals("已支付", ((TextView) paid.findViewById(R.id.tv_state)).getText().toString());
        paid.findViewById(R.id.button1).performClick();
        View pop = dialog();
        ((EditText) pop.findViewById(R.id.kahao)).setText("行程取消");
        // The refund reason is typed into the pop's kahao field; button2 sends it, which must set
        // o2's STATE to 1 and its row to 已申请退款.
        pop.findViewById(R.id.button2).performClick();
        await();
        assertEquals("1", server.find("hotelorders", "ID", "o2").get("STATE").getAsString());
        paid = row(rows, "2026-11-20至2026-11-21");
        assertEquals("已申请退款", ((TextView) paid.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void paysAnUnpaidOrderFromTheListWithPoints() throws Exception {
        HotelMainActivity main = account();
        click(main, R.id.quanbu);
        HotelOrderListActivity list = follow(main, HotelOrderListActivity.class);
        // The unpaid order's button2 leads to the pay screen.
        row(list.findViewById(R.id.mRecyclerView), "2026-12-01至2026-12-02").findViewById(R.id.button2).performClick();
        HotelpayActivity pay = follow(list, HotelpayActivity.class);
        click(pay, R.id.pay_card_integral);
        assertEquals("400.0", text(pay, R.id.mTvAmt));
        click(pay, R.id.button);
        HotelPayCardIntegralActivity points = follow(pay, HotelPayCardIntegralActivity.class);
        click(points, R.id.mBtnPay);
        enterPayPassword("123456");
        HotelSuccessActivity success = follow(points, HotelSuccessActivity.class);
        click(success, R.id.mBtnOk);
        OrderCheckActivity check = follow(success, OrderCheckActivity.class);
        assertEquals("400.0", text(check, R.id.jiage));
        // Worked numbers: 500.00 - 400.0 = 100.00 points are left on the first card, and o3's
        // STATE becomes 0.
        assertEquals("100.00", card("6001000000000001", "INTEGRAL"));
        assertEquals("0", server.find("hotelorders", "ID", "o3").get("STATE").getAsString());
    }

    @Test
    public void aTabTappedWhileTheLocationIsSoughtShowsOnceThePagesAreBuilt() throws Exception {
        // No waiting for the pages here: the tab is tapped while the location is still sought.
        HotelMainActivity main = enter();
        findText(main.findViewById(R.id.mJPTabBar), "个人中心").performClick();
        // The account tab's phone view must appear once the pages exist.
        until(() -> main.findViewById(R.id.tv_phone) != null);
    }

    /** From the home page through the location prompt to the hotel screen, its location sought. */
    private HotelMainActivity enter() throws Exception {
        // The AMap client binds its APSService, which the manifest declares. No location can be
        // had here: Robolectric answers the bind with a null binder, on which the client would wait
        // for ever (in all tests of a run but the first). The bind refused stands in for the
        // device's location: the client reports its failure after its 5 s wait for the service.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), APSService.class));
        signIn();
        MainActivity home = open(MainActivity.class);
        click(home, R.id.ll_hotel);
        View prompt = dialog();
        // The user allows the location in the system's dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // With the permissions held, the prompt's button2 goes on to the hotel screen.
        prompt.findViewById(R.id.button2).performClick();
        return follow(home, HotelMainActivity.class);
    }

    /** On to the hotel list. */
    private HotelMainActivity hotels() throws Exception {
        HotelMainActivity main = enter();
        // The AMap client finds no location here: its failure builds the pages without one.
        until(() -> main.findViewById(R.id.mRecyclerView) != null);
        // await after until lets the pages' own loading finish as well.
        await();
        return main;
    }

    private HotelDetailsActivity hotel(HotelMainActivity main, String name) throws Exception {
        // Taps the hotel's row, found by name, to open its details screen.
        row(main.findViewById(R.id.mRecyclerView), name).performClick();
        return follow(main, HotelDetailsActivity.class);
    }

    /** The hotel pages' personal centre tab. */
    private HotelMainActivity account() throws Exception {
        HotelMainActivity main = hotels();
        // The personal centre tab is found by its label in the tab bar.
        findText(main.findViewById(R.id.mJPTabBar), "个人中心").performClick();
        await();
        return main;
    }

    /** The first hotel's standard room for tonight, on to the order screen. */
    private HotelOrderActivity book() throws Exception {
        HotelDetailsActivity details = hotel(hotels(), "欧宝大酒店");
        row(details.findViewById(R.id.mRecyclerView), "标准间").findViewById(R.id.button).performClick();
        await();
        // The price pop's button2 books the member price, 260.0, as in choosesTheDatesAndARoom.
        dialog().findViewById(R.id.button2).performClick();
        return follow(details, HotelOrderActivity.class);
    }

    private String card(String number, String field) {
        // Reads one field of a card from the server's cards table, by card number.
        return server.find("cards", "CARD_NUMBER", number).get(field).getAsString();
    }

    /** Three seconds later: the pay screen ignores a second tap within three (of the wall clock). */
    private static void later() throws InterruptedException {
        // Sleeps 3 100 ms, 100 ms past the bound; idling the looper would not move the wall clock
        // the pay screen reads.
        Thread.sleep(3_100);
    }

    private static List<String> ids(RecyclerView rows) {
        @SuppressWarnings("unchecked")
        List<hotelorderbean.VarList> orders =
                ((CommonRecyclerAdapter<hotelorderbean.VarList>) rows.getAdapter()).getData();
        // Maps the adapter's orders to their ids, in list order.
        return orders.stream().map(hotelorderbean.VarList::getID).collect(Collectors.toList());
    }

    /** The calendar's text of the day `days` from today. */
    private static String day(int days) {
        Calendar c = Calendar.getInstance();
        // add on DAY_OF_YEAR carries into the month and year, so day(3) late in December gives a
        // January date.
        c.add(Calendar.DAY_OF_YEAR, days);
        return DateUtil.date2Str2(c.getTime());
    }

    /** Lets the main looper's clock run until the condition holds (at most 30 s). */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // The 30 s bound is real time; the looper's clock can move much further meanwhile.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            // The short real sleep lets other threads progress, and each idleFor moves the main
            // looper 5 s, so the location client's 5 s wait can end within a single pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        // Fails if the condition still does not hold when the bound runs out.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theOrderListLoadsItsNextPage() throws Exception {
        JsonObject first = server.find("hotelorders", "ID", "o1");
        // Eleven copies of o1, with ids p1 to p11, join the user's orders: 3 + 11 = 14.
        for (int i = 1; i <= 11; i++) {
            JsonObject order = first.deepCopy();
            order.addProperty("ID", "p" + i);
            server.table("hotelorders").add(order);
        }
        HotelMainActivity main = account();
        click(main, R.id.quanbu);
        HotelOrderListActivity list = follow(main, HotelOrderListActivity.class);
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        // The first page holds 10 orders.
        assertEquals(10, ids(rows).size());
        ((SmartRefreshLayout) list.findViewById(R.id.mSmartRefreshLayout)).autoLoadMore();
        await();
        // Loading more brings the remaining 4, 14 in all, with o1 expected last at index 13.
        assertEquals(14, ids(rows).size());
        assertEquals("o1", ids(rows).get(13));
    }

    @Test
    public void theAccountTabOfASessionTheServerNoLongerKnowsShowsNoName() throws Exception {
        HotelMainActivity main = hotels();
        // The saved token is replaced by one the server does not know, before the account tab
        // loads.
        SPUtil.saveString("SP_KEY_TOKEN", "expired");
        findText(main.findViewById(R.id.mJPTabBar), "个人中心").performClick();
        await();
        View account = main.getSupportFragmentManager().findFragmentByTag("1").getView();
        // The server no longer knows the session, so no name reaches the tab and it stays empty.
        assertEquals("", ((TextView) account.findViewById(R.id.tv_name)).getText().toString());
    }
}
