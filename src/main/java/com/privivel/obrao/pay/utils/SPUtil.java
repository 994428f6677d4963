package com.privivel.obrao.pay.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.privivel.obrao.pay.activity.base.BaseApplication;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's SharedPreferences store: the login token ("SP_KEY_TOKEN"), the phone ("SP_KEY_PHONE"),
 * flags, and the two search histories (mall and points mall). mContext is the application, to be
 * set in BaseApplication.onCreate; while it is null the store takes BaseApplication.getContext().
 */
public class SPUtil {

    private static final String SP_NAME = "obrao_pay";
    private static final String KEY_HISTORY = "SP_KEY_SEARCH_HISTORY";
    private static final String KEY_HISTORY1 = "SP_KEY_INTEGRAL_SEARCH_HISTORY";
    /** 历史记录最多条数 */
    private static final int HISTORY_MAX = 10;

    public static Context mContext;

    private final SharedPreferences sp;

    private SPUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSP() {
        if (mContext == null) {
            mContext = BaseApplication.getContext();
        }
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as "".
     */
    public static String getString(String key) {
        return getSP().getString(key, "");
    }

    public static void saveString(String key, String value) {
        getSP().edit().putString(key, value).apply();
    }

    /** 商城搜索历史 */
    public static SPUtil getInstance(Context context) {
        return new SPUtil(context);
    }

    /** 积分商城搜索历史 */
    public static SPUtil getInstance1(Context context) {
        return new SPUtil(context);
    }

    public void save(String text) {
        saveHistory(KEY_HISTORY, text);
    }

    public void save1(String text) {
        saveHistory(KEY_HISTORY1, text);
    }

    /** Newest first. */
    public String[] getHistoryList() {
        return readHistory(KEY_HISTORY).toArray(new String[0]);
    }

    public String[] getHistoryList1() {
        return readHistory(KEY_HISTORY1).toArray(new String[0]);
    }

    // A repeated query moves to the front instead of being stored twice.
    private void saveHistory(String key, String text) {
        List<String> list = readHistory(key);
        list.remove(text);
        list.add(0, text);
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size() && i < HISTORY_MAX; i++) {
            array.put(list.get(i));
        }
        sp.edit().putString(key, array.toString()).apply();
    }

    private List<String> readHistory(String key) {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(sp.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
