package com.privivel.obrao.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.privivel.obrao.pay.activity.LoginActivity;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.server.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.Dispatcher;

/** What the job tests share: a fresh stand-in server per test, and driving the real screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobBase {
    /** The user of the stand-in's data file. */
    protected static final String USER = "13800000001";
    protected static final String PASSWORD = "123456";

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0);
        System.setProperty("obrao.server", server.url());
        // utilcode keeps the first test's application otherwise, and with it the activities it tracks.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("obrao.server");
        // Passwords and bank card numbers go in a request's body, never in its URL.
        for (String query : server.queries) {
            assertFalse(query, query.matches("(?i)(.*&)?((c|nc|u)?password|bankcard)=.*"));
        }
    }

    /** Signs the data file's user in, as LoginActivity keeps it. */
    protected void signIn() {
        SPUtil.saveString("SP_KEY_TOKEN", server.signIn(USER));
        SPUtil.saveString("SP_KEY_PHONE", USER);
        InfoUtils.token = SPUtil.getString("SP_KEY_TOKEN");
    }

    /** The launcher, the user agreement already given. */
    protected static LoginActivity openLogin() throws InterruptedException {
        SPUtil.getSP().edit().putBoolean("agree", true).commit();
        return open(LoginActivity.class);
    }

    /** Signs in on the launcher as a user does; the token is kept when the password was right. */
    protected static void logIn(LoginActivity login, String user, String password) throws InterruptedException {
        type(login, R.id.et_username, user);
        type(login, R.id.et_psd, password);
        ((CheckBox) login.findViewById(R.id.rb_check1)).setChecked(true);
        click(login, R.id.bt_login);
    }

    /** The SMS code that the stand-in last "sent" to the phone. */
    protected String smsCode(String phone) {
        return server.find("smscodes", "phone", phone).get("code").getAsString();
    }

    /** Runs the main looper until no HTTP call is under way and what they posted has run. */
    protected static void await() throws InterruptedException {
        Dispatcher d = OkGo.getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10_000;
        do {
            while (d.runningCallsCount() + d.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(5);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (d.runningCallsCount() + d.queuedCallsCount() > 0 && System.currentTimeMillis() < end);
    }

    protected static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        return open(screen, new Intent());
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        intent.setClassName("com.privivel.obrao.pay", screen.getName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        await();
        return activity;
    }

    /** Opens the screen that `from` started last, which must be `screen`. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) throws InterruptedException {
        return controller(from, screen).get();
    }

    /** Like follow(), keeping the screen's controller to move it through its lifecycle. */
    protected static <T extends Activity> ActivityController<T> controller(Activity from, Class<T> screen)
            throws InterruptedException {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(screen, next).setup();
        await();
        return c;
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        await();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view under root that shows exactly this text, or null. */
    protected static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view measured and laid out on a phone-sized area, so that a RecyclerView binds its rows. */
    protected static View laidOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
        return v;
    }

    /** The number of rows a CommonRecyclerAdapter list holds. */
    protected static int count(RecyclerView list) {
        return ((CommonRecyclerAdapter<?>) list.getAdapter()).getData().size();
    }

    /** Types the pay password into the password dialog shown last and confirms it. */
    protected static void enterPayPassword(String password) throws InterruptedException {
        View prompt = dialog();
        ((EditText) prompt.findViewById(R.id.et_input)).setText(password);
        prompt.findViewById(R.id.bt_check).performClick();
        await();
    }

    /** The rows of a list, laid out tall enough that all of them are made. */
    protected static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** The texts that the views of this id show, one a row, in list order. */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            View v = row.findViewById(id);
            if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** The row that shows this text. */
    protected static View row(RecyclerView list, String text) {
        for (View row : rows(list)) {
            if (findText(row, text) != null) return row;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The text of view id in row i of a ListView. */
    protected static String row(ListView list, int i, int id) {
        shadowOf(list).populateItems();
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }

    /** The row at position of a RecyclerView, laid out. */
    protected static View row(RecyclerView list, int position) {
        rows(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The root view of the dialog or popup shown last. */
    protected static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", d);
        return d.getWindow().getDecorView();
    }
}
