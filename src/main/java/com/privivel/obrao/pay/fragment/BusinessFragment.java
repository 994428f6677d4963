/*
 * Shows two linked lists: the left one comes from the /wx/point request, and the right one from
 * /wx/pointrighe for a single left entry, chosen by tapping it or, on first load, the first entry.
 * Each request sends the token read from SPUtil, and each JSON reply is decoded with Gson into the
 * left or right field that the click handlers later index. Right-pane requests share a sequence
 * counter so that only the newest reply is shown. Tapping a right row opens
 * BusinessDetailsActivity with that row's ID.
 */
package com.privivel.obrao.pay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.BusinessDetailsActivity;
import com.privivel.obrao.pay.adapter.BusinessLeftAdapter;
import com.privivel.obrao.pay.adapter.BusinessRightAdapter;
import com.privivel.obrao.pay.entity.LeftBusinessEnity;
import com.privivel.obrao.pay.entity.RightBusinessEnity;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.StatusBarUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class BusinessFragment extends Fragment {
    private ListView mListViewLeft, mListViewRight;
    private BusinessLeftAdapter businessLeftAdapter;
    private BusinessRightAdapter businessRightAdapter;
    /**
     * Null until the /wx/point reply arrives; each reply puts a new list here rather than changing
     * the old one.
     */
    private ArrayList<LeftBusinessEnity.DataBean> left;
    private ArrayList<RightBusinessEnity.DataBean> right;
    /**
     * Sequence number of the newest right-pane request. Each callback captures its own number and
     * drops its reply when this has moved on.
     */
    private int rightRequest;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), true);
        View view = inflater.inflate(R.layout.fragment_business, container, false);

        mListViewLeft = (ListView) view.findViewById(R.id.mListViewLeft);
        mListViewRight = (ListView) view.findViewById(R.id.mListViewRight);


        // initdata only starts the request, and its reply arrives after onCreateView returns, so
        // both lists begin empty. initclick can run first because its listeners read left and
        // right only when a row is tapped.
        initdata();
        initclick();

        return view;
    }

    /**
     * Preloads the right pane for the first left entry. This is called only from initdata's
     * success callback, after left is filled. If the response list is empty, nothing is
     * preloaded.
     */
    private void initright() {
        if (left.isEmpty()) return;
        String id = left.get(0).getID();
        // Taking a number here means a left tap made before this reply arrives wins: the tap's
        // higher number makes this callback return early.
        final int req = ++rightRequest;
        String token = SPUtil.getString("SP_KEY_TOKEN");
        OkGo.<String>get(InfoUtils.getURL()+"/wx/pointrighe")
                .params("token", token)
                .params("PARENT_ID", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (req != rightRequest) return;
                        RightBusinessEnity rightBusinessEnity = new Gson().fromJson(s, RightBusinessEnity.class);
                        right = new ArrayList<>();
                        right.addAll(rightBusinessEnity.getData());
                        // Unlike the tap path, this adapter is held only by the list view and is
                        // not stored in businessRightAdapter.
                        BusinessRightAdapter adapter = new BusinessRightAdapter(getContext(), right);
                        mListViewRight.setAdapter(adapter);
                    }
                });
    }

    private void initclick() {
        mListViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap sends a fresh request. When it answers and is still the latest, it
                // replaces right and builds a new adapter on the new list.
                String I = left.get(position).getID();
                final int req = ++rightRequest;
                String token = SPUtil.getString("SP_KEY_TOKEN");
                OkGo.<String>get(InfoUtils.getURL()+"/wx/pointrighe")
                        .params("token", token)
                        .params("PARENT_ID", I)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (req != rightRequest) return;
                                RightBusinessEnity rightBusinessEnity = new Gson().fromJson(s, RightBusinessEnity.class);
                                right = new ArrayList<>();
                                right.addAll(rightBusinessEnity.getData());
                                businessRightAdapter = new BusinessRightAdapter(getContext(), right);
                                mListViewRight.setAdapter(businessRightAdapter);
                                businessRightAdapter.notifyDataSetChanged();
                            }
                        });
            }
        });
        mListViewRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 never opens anything, and later positions map one back into right:
                // tapping position 3 opens the entry at right index 2.
                if (position>0){
                    String id1 =  right.get(position-1).getID();
                    Intent intent = new Intent(getActivity(), BusinessDetailsActivity.class);
                    // The details screen receives the row's ID under the extra key id.
                    intent.putExtra("id",id1);
                    startActivity(intent);
                }
            }
        });
    }

    private void initdata() {
        String token = SPUtil.getString("SP_KEY_TOKEN");
        OkGo.<String>get(InfoUtils.getURL()+"/wx/point")
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LeftBusinessEnity leftBusinessEnity = new Gson().fromJson(s, LeftBusinessEnity.class);
                        left = new ArrayList<>();
                        left.addAll(leftBusinessEnity.getData());
                        // Calling initright before the left adapter is set does no harm, because
                        // initright reads only left, which the line above has already filled.
                        initright();
                        businessLeftAdapter = new BusinessLeftAdapter(getContext(), left);
                        mListViewLeft.setAdapter(businessLeftAdapter);
                    }
                });
    }

}
