/*
 * Lists the ChuXingBean.VarList entries fetched from the server in a swipe list, deletes one
 * through a right-swipe menu, and opens ChuXingRenSaveActivity to add or edit. initView wires the
 * back and add buttons, the swipe menu and its delete handler, then builds the adapter in
 * setAdapter. onResume calls getData on every return to the screen; getData replaces allData with
 * the server's list and passes it to the adapter. The delete handler reads IDs from allData by row
 * position and removes from that same list on success. Fields marked @BindView are filled by
 * ChuXingRenActivity_ViewBinding.
 */
package com.privivel.obrao.pay.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.RecyclerViewHolder;
import com.privivel.obrao.pay.entity.ChuXingBean;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.comm.Common;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 乘行人
 */
public class ChuXingRenActivity extends BaseActivity {

    private CommonRecyclerAdapter<ChuXingBean.VarList> mAdapter;
    @BindView(R.id.re1)
    RelativeLayout re1;
    int type;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        re1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChuXingRenActivity.this, ChuXingRenSaveActivity.class);
                // Type 1 makes the save screen hide its layout3 and view blocks. On return,
                // onResume reloads the list.
                intent.putExtra("type",1);
                startActivityForResult(intent, 99);
            }
        });
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {

                // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
                // 2. 指定具体的高，比如80;
                // 3. WRAP_CONTENT，自身高度，不推荐;
                // 创建添加右侧菜单。
                SwipeMenuItem addItem = new SwipeMenuItem(mContext).setBackground(R.drawable.selector_red)
                        .setImage(R.mipmap.ic_action_delete)
                        .setText("删除")
                        .setTextSize(10)
                        .setTextColor(Color.WHITE)
                        .setWidth(200)
                        .setHeight(140);
                // Every row gets this same single delete item on its right side; viewType is not
                // used.
                swipeRightMenu.addMenuItem(addItem);
            }
        };
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);

        OnItemMenuClickListener itemMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, final int adapterPosition) {
                // The menu closes first, so the row slides back whether or not the delete
                // succeeds.
                menuBridge.closeMenu();
                String url=InfoUtils.getURL()+"app/checkinDelete";

                // The row position is used as an index into allData to find the ID sent to the
                // server.
                PostRequest request = (PostRequest) OkGo.post(url).params("ID", allData.get(adapterPosition).getID(), new boolean[0]);
                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Only a result field equal to "success" removes the row locally. Any
                            // other reply, or a JSON parse error, leaves the list unchanged.
                            if (jsonObject.optString("result").equals("success")) {
                              allData.remove(adapterPosition);
                              // A full refresh is used because every row after the removed one
                              // moves up a position.
                              mAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });


            }
        };
        recyclerView.setOnItemMenuClickListener(itemMenuClickListener);
        setAdapter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in initData refreshes the list after returning from
        // ChuXingRenSaveActivity. This covers the edit path too, which is started with plain
        // startActivity.
        getData();
    }

    private void setAdapter() {
        mAdapter = new CommonRecyclerAdapter<ChuXingBean.VarList>() {

            @Override
            protected void onBind(RecyclerViewHolder holder, int position, ChuXingBean.VarList item) {
                RadioButton mIm = (RadioButton) holder.getView(R.id.im);
               // IS_NOT_DEFAULT "0" marks the default entry, and only that row shows a checked
               // radio button. Both branches set visibility and checked state because holders are
               // reused across rows.
               if (item.getIS_NOT_DEFAULT().equals("0")){
                   mIm.setVisibility(View.VISIBLE);
                   mIm.setChecked(true);
               } else {
                   mIm.setVisibility(View.GONE);
                   mIm.setChecked(false);
               }

                holder.setText(R.id.textTv, item.getNAME());
                // The image and the whole row open the same edit screen. Each passes the entry as
                // the Serializable "data" extra, which ChuXingRenSaveActivity reads to enter edit
                // mode.
                holder.setOnClickListener(R.id.image, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ChuXingRenActivity.this, ChuXingRenSaveActivity.class);
                        intent.putExtra("data", item);
                        startActivity(intent);
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ChuXingRenActivity.this, ChuXingRenSaveActivity.class);
                        intent.putExtra("data", item);
                        startActivity(intent);
                    }
                });

            }

            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_chuxingren;
            }
        };
        RecyclerManager.LinearLayoutManager(mContext, recyclerView, 1);
        RecyclerManager.addItemDecoration(recyclerView, 10, Common.getColor(R.color.common_bg));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setFocusableInTouchMode(false);

    }
    /**
     * Null until the first successful getData, and replaced rather than merged on each load.
     */
    List<ChuXingBean.VarList> allData;
    @Override
    protected void getData() {
        super.getData();
        String url=InfoUtils.getURL()+"app/checkinListAll";
        // MEMBER_ID carries the value stored under SP_KEY_TOKEN; DEL_FLAG "0" is sent along with
        // it.
        PostRequest request = (PostRequest) OkGo.post(url).params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"), new boolean[0]).params("DEL_FLAG", "0", new boolean[0]);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The whole reply is parsed with Gson before its result is checked. Any result
                // other than "success" is shown as toast text, and the current list is kept.
                ChuXingBean bean = new Gson().fromJson(s, ChuXingBean.class);
                if (bean.getResult().equals("success")) {
                    Log.e("JSON", s);
                    allData = bean.getVarList();

                    mAdapter.setNewData(allData);
                } else {
                    ToastUtils.showShort(bean.getResult());
                }


            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });


    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_chu_xing_ren;
    }

    @BindView(R.id.goods_list)
    SwipeRecyclerView recyclerView;
}
