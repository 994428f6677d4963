/*
 * Lists the member's address records whose ADDRESS is empty, showing only name and phone, and lets
 * the user pick, edit, delete or add one. initView wires the back button, the right-side delete
 * swipe menu and the add button, and setAdapter then attaches the row adapter. onResume calls
 * getAddress every time the screen returns, so the shared list field is rebuilt from the same
 * address endpoint the address screen uses. Row taps and the delete handler both index into that
 * list, and the empty layout ll is swapped with the RecyclerView as the list empties or fills.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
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
import com.privivel.obrao.pay.entity.AllAddressBean;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.comm.Common;
import com.privivel.obrao.pay.utils.comm.IsNull;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HarvestLianXiRenActivity extends BaseActivity {
    private SwipeRecyclerView mRecyclerView;
    private ImageView mBack;
    private Button mAddAddAddress;
    private CommonRecyclerAdapter<AllAddressBean.DefaultBean> mAdapter;
    LinearLayout ll;
    /**
     * Rows currently shown; null until the first getAddress response arrives, and replaced by a
     * new list on every reload.
     */
    List<AllAddressBean.DefaultBean> list;
    /**
     * Read from the launching intent's "type" extra, 0 when absent; when it is 1 a row tap does
     * nothing, and any other value makes a row tap return the record to the caller.
     */
    int type;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_harvest_lian_xi_ren;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        // initView must run first: it finds mRecyclerView and registers the swipe menu and delete
        // listener, and setAdapter then needs that view.
        initView();
        setAdapter();
    }


    private void setAdapter() {
        mAdapter = new CommonRecyclerAdapter<AllAddressBean.DefaultBean>() {
            @Override
            protected void onBind(final RecyclerViewHolder holder, final int position, final AllAddressBean.DefaultBean bean) {
                // Rows are only filled and wired when IsNull.isNullOrEmpty accepts the bean; only
                // name and phone are shown, because these records carry no address text.
                if (IsNull.isNullOrEmpty(bean)) {
                    holder.setText(R.id.tv_name, bean.getNAME());
                    holder.setText(R.id.tv_phone, bean.getPHONE());


                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (type == 1) {
                            } else {
                                // The tapped record goes back to the starting activity as the
                                // "data" extra with result code 88, and this screen closes.
                                Intent intent = new Intent();
                                intent.putExtra("data", list.get(position));
                                setResult(88, intent);
                                finish();
                            }
                        }
                    });

                    holder.setOnClickListener(R.id.mBtnModify, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the edit screen with the tapped record; the change appears
                            // when onResume reloads the list on return.
                            Intent intent = new Intent(HarvestLianXiRenActivity.this, NewHarvestLianXiRenActivity.class);
                            intent.putExtra("data", list.get(position));
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_harvest_lainxiren;
            }
        };

        // Sets the layout through RecyclerManager and adds a divider of size 10 in the common
        // background colour, before the adapter is attached.
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, 1);
        RecyclerManager.addItemDecoration(mRecyclerView, 10, Common.getColor(R.color.common_bg));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);
    }

    @Override
    protected void initData() {
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ll = (LinearLayout) findViewById(R.id.ll);
        mRecyclerView = (SwipeRecyclerView) findViewById(R.id.goods_list);
        // 设置个Adapter。
        mRecyclerView.setAdapter(null);


        // 菜单创建器。
        SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Each row gets a single right-side delete item, 200 wide and 160 high, revealed
                // by swiping the row.
                int width = 200;
                int height = 160;
                SwipeMenuItem menuOne = new SwipeMenuItem(mContext)
                        .setBackground(R.drawable.select_cn)
                        .setImage(R.mipmap.ic_action_delete)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(height);
                rightMenu.addMenuItem(menuOne);

            }
        };
        mRecyclerView.setSwipeMenuCreator(menuCreator);
        OnItemMenuClickListener itemMenuClickListener = new OnItemMenuClickListener() {

            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, final int position) {
                // getAddress on this screen never sets the default flag, so this check sees
                // whatever value the parsed bean holds; position is used directly as an index into
                // list.
                if (list.get(position).isDefault()) {
                    menuBridge.closeMenu();
                    ToastUtils.showShort("默认地址不可删除！");
                } else {
                    menuBridge.closeMenu();
                    // Deletion uses the same endpoint and ID parameter as addresses, and the local
                    // row is removed only after the server answers.
                    OkGo.<String>get(InfoUtils.getURL() + "app/deladdress")
                            .params("ID", list.get(position).getID())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    // Only a body exactly equal to "success" counts; any other
                                    // body leaves the list unchanged and shows a failure toast.
                                    // Removing the only row shows the empty layout ll.
                                    if (s.equals("success")) {
                                        list.remove(position);
                                        mAdapter.notifyDataSetChanged();
                                        if (list.size() == 0) {
                                            ll.setVisibility(View.VISIBLE);
                                            mRecyclerView.setVisibility(View.GONE);
                                        } else {
                                            ll.setVisibility(View.GONE);
                                            mRecyclerView.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        ToastUtils.showShort("删除失败");
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    // Network or HTTP failures go to the base callback only; the
                                    // row stays in the list.
                                    super.onError(call, response, e);
                                }
                            });
                }
            }
        };
        mRecyclerView.setOnItemMenuClickListener(itemMenuClickListener);

        mAddAddAddress = (Button) findViewById(R.id.mBtnAddAddress);
        mAddAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A newly added record shows up through the reload in onResume.
                startActivity(new Intent(getApplicationContext(), NewHarvestLianXiRenActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list in step with edits and additions made on other
        // screens.
        getAddress();
    }

    private void getAddress() {
        // Fetches every record for the member id stored under SP_KEY_TOKEN, grouped into default
        // and not-default lists.
        OkGo.<String>get(InfoUtils.getURL()+ "wx/addressList")
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        AllAddressBean allAddressBean = new Gson().fromJson(s, AllAddressBean.class);
                        // A fresh list is built for each response, so earlier rows are dropped
                        // rather than merged.
                        list = new ArrayList<>();

                        // 没有地址的记录作为联系人显示
                        if (allAddressBean.getNotdefault() != null) {
                            // The default group is ignored entirely. Example: a not-default group
                            // of three records, one with an empty ADDRESS, yields a single row.
                            for (AllAddressBean.DefaultBean data :
                                    allAddressBean.getNotdefault()) {
                                if (TextUtils.isEmpty(data.getADDRESS())) {
                                    list.add(data);
                                }
                            }
                        }
                        // When nothing matches, the empty layout is shown and setNewData is not
                        // called, so the adapter keeps its previous rows behind the hidden
                        // RecyclerView.
                        if (list.size() == 0) {
                            ll.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            ll.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mAdapter.setNewData(list);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }
}
