/*
 * Shows a user summary screen. When the view is set up, it fires three independent GET requests,
 * each keyed by the token stored under "SP_KEY_TOKEN". Each response fills its own text view: name
 * and jifen from the user lookup, kashuliang from a count of type "5" cards, and qiandao from the
 * sign-in endpoint. Because each callback writes to a different view, the responses may arrive in
 * any order. The same setup step wires the four re1..re4 rows to open other activities.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseFragment;
import com.privivel.obrao.pay.entity.CardInfoBean;
import com.privivel.obrao.pay.entity.InforBean;
import com.privivel.obrao.pay.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegralFragment3 extends BaseFragment {


    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.kashuliang)
    TextView kashuliang;
    @BindView(R.id.re1)
    RelativeLayout re1;
    @BindView(R.id.re2)
    RelativeLayout re2;
    @BindView(R.id.re3)
    RelativeLayout re3;
    @BindView(R.id.re4)
    RelativeLayout re4;
    @BindView(R.id.qiandao)
    TextView qiandao;
    /**
     * Holds the last card list parsed by mallListAll; it is replaced on every successful response.
     */
    private List<CardInfoBean> list;

    @Override
    protected void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);

        // The three requests are started back to back and nothing waits on another, so the layout
        // may briefly show its placeholder text until each reply lands.
        getData();
        mallListAll();
        getjiangli();

        re2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(YouHuiJuanActivity.class);
            }
        });

        re1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(IntegralOrderListActivity.class);
            }
        });

        re3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // re3 and re4 open the same activity and differ only in the "flag" extra, 6 here
                // and 7 below.
                Intent intent = new Intent(mContext, RedisFuwenbenActivity.class);
                intent.putExtra("flag", 6);
                startActivity(intent);
            }
        });

        re4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RedisFuwenbenActivity.class);
                intent.putExtra("flag", 7);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void getData() {
        // The same stored token is sent as "ID" here and as "MEMBER_ID" by the other two requests.
        String member_id = SPUtil.getString("SP_KEY_TOKEN");
        OkGo.<String>get(InfoUtils.getURL() + "wx/findByUserNameAndMessage")
                .params("ID", member_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        InforBean inforBean = new Gson().fromJson(s, InforBean.class);
                        // When the reply has no user part, the method returns early and the name
                        // and jifen views keep whatever they showed before.
                        if (inforBean.getUserX() == null) return;
                        String name1 = inforBean.getUserX().getNAME();
                        name.setText(name1);
                        jifen.setText(inforBean.getUserX().getlINTEGAR());
                    }
                });
    }


    /**
     * Asks for cards with MALLJE "1" and MALL_TYPE "0" and shows how many of them have CARD_TYPE
     * "5".
     */
    private void mallListAll() {
        OkGo.<String>get(InfoUtils.getURL() + "wx/mallListAll")
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("MALLJE", "1")
                .params("MALL_TYPE", "0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("json", s);
                        List<CardInfoBean> yuanshulist = new ArrayList<>();
                        Gson gson = new Gson();
                        // The body must be a JSON array of card objects for this TypeToken to
                        // parse it.
                        list = gson.fromJson(s, new TypeToken<List<CardInfoBean>>() {
                        }.getType());
                        // Only CARD_TYPE "5" entries are counted. If there are no cards, or none of
                        // type "5", "0" is written.
                        if (list.size() != 0) {
                            for (int i = 0; i < list.size(); i++) {
                                // The card type is compared as a string, so for types "5", "3",
                                // "5" two entries are collected and kashuliang shows "2".
                                if (list.get(i).getCARD_TYPE().equals("5")) {
                                    yuanshulist.add(list.get(i));
                                }
                            }
                            if (yuanshulist.size() != 0) {
                                // The count is turned into a String because TextView.setText(int)
                                // would treat the number as a resource id.
                                kashuliang.setText(yuanshulist.size() + "");
                            } else {
                                kashuliang.setText("0");
                            }

                        } else {
                            kashuliang.setText("0");
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Only delegates, so on a failed request kashuliang keeps its previous
                        // text.
                        super.onError(call, response, e);
                    }
                });
    }

    private void getjiangli() {
        OkGo.<String>get(InfoUtils.getURL() + "/app/client/signindays")
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("s", s);
                        try {
                            JSONObject obj = new JSONObject(s);
                            // optString returns an empty string when the key is absent, which
                            // clears qiandao. A body that is not a JSON object only prints a stack
                            // trace.
                            qiandao.setText(obj.optString("SIGN_IN_NUMBER_OF_DAYS"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    protected int setLayoutContent() {
        return R.layout.fragment_integral_3;
    }
}
