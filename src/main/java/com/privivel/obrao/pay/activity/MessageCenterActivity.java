/*
 * initView binds the list, then initData fetches app/sysMessage with the stored token and sets a
 * new SystemMsgAdapter over the parsed messages. Nothing pages or refreshes: the list is loaded
 * once, each time initData runs. There is no failure handler here, so a request that never
 * succeeds leaves the list without an adapter.
 */
package com.privivel.obrao.pay.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.adapter.SystemMsgAdapter;
import com.privivel.obrao.pay.entity.SystemMsgBean;
import com.privivel.obrao.pay.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Message centre: the system messages (app/sysMessage, the same list the home page shows two of),
 * each with its title, content and date.
 */
public class MessageCenterActivity extends BaseActivity {

    private ListView mListView;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setLeftIcon(R.mipmap.fanhui);
        setTitleText("消息中心");
        mListView = findViewById(R.id.mListView);
    }

    @Override
    protected void initData() {
        OkGo.<String>get(InfoUtils.getURL() + "app/sysMessage")
                .params("token", SPUtil.getString("SP_KEY_TOKEN"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        // Gson returns null for an empty body; the null check below covers that
                        // case as well as a missing message list.
                        SystemMsgBean systemMsgBean = new Gson().fromJson(data, SystemMsgBean.class);
                        // A reply without messages shows an empty list.
                        List<SystemMsgBean.MessageBean> list = new ArrayList<>();
                        if (systemMsgBean != null && systemMsgBean.getMessage() != null) {
                            list.addAll(systemMsgBean.getMessage());
                        }
                        // A new adapter is set on every reply. It gets its own copy of the
                        // messages, not the bean's list.
                        mListView.setAdapter(new SystemMsgAdapter(list, MessageCenterActivity.this));
                    }
                });
    }
}
