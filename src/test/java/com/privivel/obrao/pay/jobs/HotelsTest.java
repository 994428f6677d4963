package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.HotelDetailsActivity;
import com.privivel.obrao.pay.activity.HotelMainActivity;
import com.privivel.obrao.pay.activity.HotelOrderActivity;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.entity.hotelbean;
import com.privivel.obrao.pay.utils.DateUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.function.BooleanSupplier;

/** Jobs 31 to 35: hotels, from the home page's hotel entry. */
public class HotelsTest extends JobBase {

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
        assertEquals("近国贸地铁站", ((TextView) first.findViewById(R.id.juli)).getText().toString());
        assertEquals("260", ((TextView) first.findViewById(R.id.jiage)).getText().toString());
        assertEquals(2, ((android.view.ViewGroup) main.findViewById(R.id.mbanner)).getChildCount());
    }

    @Test
    public void choosesTheDatesAndARoom() throws Exception {
        HotelDetailsActivity details = hotel(hotels(), "欧宝大酒店");
        RecyclerView rooms = details.findViewById(R.id.mRecyclerView);
        assertEquals(2, rooms.getAdapter().getItemCount());
        assertEquals("1晚", text(details, R.id.jiwan));

        // Check in tomorrow, leave in three days.
        click(details, R.id.time);
        View pop = dialog();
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
        assertEquals("260.0", ((TextView) ((View) member.getParent()).findViewById(R.id.jiage)).getText().toString());
        prices.findViewById(R.id.button2).performClick();
        HotelOrderActivity order = follow(details, HotelOrderActivity.class);
        assertEquals("标准间", text(order, R.id.mEtName));
        assertEquals("2晚", text(order, R.id.jiwan));
    }

    /** From the home page through the location prompt to the hotel list. */
    private HotelMainActivity hotels() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(lastClock).plusMinutes(1));
        signIn();
        MainActivity home = open(MainActivity.class);
        click(home, R.id.ll_hotel);
        View prompt = dialog();
        // The user allows the location in the system's dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        prompt.findViewById(R.id.button2).performClick();
        HotelMainActivity main = follow(home, HotelMainActivity.class);
        // The AMap client finds no location here: its failure builds the pages without one.
        until(() -> main.findViewById(R.id.mRecyclerView) != null);
        await();
        return main;
    }

    private HotelDetailsActivity hotel(HotelMainActivity main, String name) throws Exception {
        row(main.findViewById(R.id.mRecyclerView), name).performClick();
        Activity host = main;
        return follow(host, HotelDetailsActivity.class);
    }

    /** The list's row that shows the text. */
    private static View row(RecyclerView list, String text) {
        View v = findText(list, text);
        assertNotNull(text, v);
        return list.findContainingItemView(v);
    }

    /** The calendar's text of the day `days` from today. */
    private static String day(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, days);
        return DateUtil.date2Str2(c.getTime());
    }

    /** Lets the main looper's clock run until the condition holds (at most 30 s). */
    private static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The AMap client keeps the time of its last request in a static, which outlives the test,
     * while Robolectric starts SystemClock anew in each test: a later test's first request looks
     * older than the last one and is dropped. So each test's clock starts a minute past the end of
     * the tests before (less than that was seen to be dropped too).
     */
    private static long lastClock;

    @After
    public void keepClock() {
        lastClock = Math.max(lastClock, SystemClock.uptimeMillis());
    }
}
