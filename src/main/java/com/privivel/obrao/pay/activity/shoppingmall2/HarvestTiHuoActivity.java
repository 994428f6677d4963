/*
 * Shows a fixed list of four pickup stores and returns the one the user taps to the calling
 * screen. initView reads the "type" and "flag" extras, finds the views and builds the adapter.
 * Each onResume then rebuilds the store list with the store at index flag checked and hands it to
 * the adapter. When type is not 1, a tap on a row or on its radio button checks only that row,
 * sets result code 77 with the store's name, address and index, and finishes. A tap on a store
 * picture opens it in a full-screen viewer popup.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.RecyclerViewHolder;
import com.privivel.obrao.pay.entity.TiHuoBean;
import com.privivel.obrao.pay.utils.CustomImageViewerPopup;
import com.privivel.obrao.pay.utils.comm.IsNull;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;

import java.util.ArrayList;
import java.util.List;

public class HarvestTiHuoActivity extends BaseActivity {
    private Button mAddAddAddress;
    private SwipeRecyclerView mRecyclerView;
    private CommonRecyclerAdapter<TiHuoBean> mAdapter;
    LinearLayout ll;
    private ImageView mBack;
    //type为1时不可选择
    int type,flag;
    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_harvest_ti_huo;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
   // Both extras default to 0 when absent, so without extras the list is selectable and the first
   // store starts checked. A flag outside 0 to 3 leaves every store unchecked.
   type=getIntent().getIntExtra("type",0);
   //初始位置
   flag=getIntent().getIntExtra("flag",0);
        // initView has to run first because setAdapter configures mRecyclerView, which is only
        // assigned inside initView.
        initView();
        setAdapter();
    }

    private void setAdapter() {
        mAdapter = new CommonRecyclerAdapter<TiHuoBean>() {


            // Each row's handlers capture the final position and item, so every listener acts on
            // the row it was bound for, even after later rebinds.
            @Override
            protected void onBind(RecyclerViewHolder holder, final int position, final TiHuoBean item) {
                if (IsNull.isNullOrEmpty(item)) {
                    holder.setText(R.id.tv_title, item.getName());
                    holder.setText(R.id.tv_address, item.getDizhi());
                    holder.setText(R.id.tv_phone, item.getShijian());
                    holder.setChecked(R.id.rb_check1, item.isChecked());
                    holder.setImageByUrl(R.id.iv_right, item.getUrl(), 13);
                    final ImageView imageView = holder.getView(R.id.iv_right);
                    // The radio button handles its own clicks, so taps on it would not reach the
                    // row listener below; it therefore repeats the same selection logic.
                    holder.setOnClickListener(R.id.rb_check1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if(type!=1){
                                // The loop checks the tapped row and clears every other one, so
                                // exactly one store ends up checked. For example, tapping position
                                // 2 leaves only list.get(2) checked. It reads the list field at
                                // click time, so it works on the list built by the latest
                                // onResume.
                                for(int i=0;i<list.size();i++){
                                    if(i==position){
                                        list.get(i).setChecked(true);
                                    }else{
                                        list.get(i).setChecked(false);
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                                Intent intent=new Intent();
                                intent.putExtra("data",item.getName());
                                intent.putExtra("dizhi",item.getDizhi());
                                intent.putExtra("flag",position);
                                // Result code 77 carries "data" (name), "dizhi" (address) and
                                // "flag" (index). The index uses the same key this screen reads on
                                // start, so a caller that passes it back reopens the screen with
                                // that store checked.
                                setResult(77,intent);
                                finish();
                            }
                        }
                    });
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // This is the same selection and result as the radio button handler
                            // above. Only the order of the extras differs, which does not change
                            // the returned intent.
                            if(type!=1){
                                for(int i=0;i<list.size();i++){
                                    if(i==position){
                                        list.get(i).setChecked(true);
                                    }else{
                                        list.get(i).setChecked(false);
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                                Intent intent=new Intent();
                                intent.putExtra("data",item.getName());
                                intent.putExtra("flag",position);
                                intent.putExtra("dizhi",item.getDizhi());
                                setResult(77,intent);
                                finish();
                            }
                        }
                    });
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            // The tapped thumbnail is passed as the source view together with the
                            // same url, so the viewer opens from that image. The indicator,
                            // placeholder and save button are turned off because only one picture
                            // is shown.
                            CustomImageViewerPopup imageViewerPopup = new CustomImageViewerPopup(HarvestTiHuoActivity.this);
                            imageViewerPopup.setSingleSrcView(imageView, item.getUrl());
                            imageViewerPopup.setXPopupImageLoader(new SmartGlideImageLoader());

                            imageViewerPopup.isShowIndicator(false);
                            imageViewerPopup.isShowPlaceholder(false);
                            imageViewerPopup.isShowSaveButton(false);
                            new XPopup.Builder(HarvestTiHuoActivity.this)
                                    .isDestroyOnDismiss(true)  //对于只使用一次的弹窗，推荐设置这个
                                    .asCustom(imageViewerPopup)
                                    .show();
                        }
                    });
                }
            }

            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_harvest_tihuo;
            }
        };
        // The list is laid out vertically through the project's RecyclerManager helper.
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, LinearLayoutManager.VERTICAL);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);
    }

    private void initView() {
        mBack = findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll=(LinearLayout)findViewById(R.id.ll);
        mRecyclerView = (SwipeRecyclerView) findViewById(R.id.goods_list);
    }

    List<TiHuoBean> list;
    List<Integer> mlist;
    @Override
    protected void onResume() {
        super.onResume();
        // The list is rebuilt on every resume, so any checked state left from an earlier visit is
        // reset to the flag passed at launch.
        getAddress();
    }

    /**
     * Builds four stores that share the same address, hours and picture and differ only in name
     * and in which one matches flag. mAdapter must already exist here, since setAdapter creates
     * it.
     */
    private void getAddress() {
        list = new ArrayList<>();
        mlist=new ArrayList<>();
        final TiHuoBean bean1=new TiHuoBean();
        // Each store is checked only when flag equals its index (0 for this one). For example,
        // flag=2 checks just the third store.
        if(flag==0){
            bean1.setChecked(true);
        }else{
            bean1.setChecked(false);
        }
        bean1.setName("示例购物中心");
        bean1.setDizhi("示例省示例市示例路 1-1号");
        bean1.setShijian("8:00至19:00");
        bean1.setUrl(R.mipmap.hoteltop);
        list.add(bean1);
        final TiHuoBean bean2=new TiHuoBean();
        if(flag==1){
            bean2.setChecked(true);
        }else{
            bean2.setChecked(false);
        }
        bean2.setName("示例超市一号门店");
        bean2.setDizhi("示例省示例市示例路 1-1号");
        bean2.setShijian("8:00至19:00");
        bean2.setUrl(R.mipmap.hoteltop);
        list.add(bean2);
        final TiHuoBean bean3=new TiHuoBean();
        if(flag==2){
            bean3.setChecked(true);
        }else{
            bean3.setChecked(false);
        }
        bean3.setName("示例超市二号门店");
        bean3.setDizhi("示例省示例市示例路 1-1号");
        bean3.setShijian("8:00至19:00");
        bean3.setUrl(R.mipmap.hoteltop);
        list.add(bean3);
        final TiHuoBean bean4=new TiHuoBean();
        if(flag==3){
            bean4.setChecked(true);
        }else{
            bean4.setChecked(false);
        }
        bean4.setName("示例购物广场三号门店");
        bean4.setDizhi("示例省示例市示例路 1-1号");
        bean4.setShijian("8:00至19:00");
        bean4.setUrl(R.mipmap.hoteltop);
        list.add(bean4);
        // The adapter receives this list object, and the click handlers index into this same
        // object.
        mAdapter.setNewData(list);
        // mlist holds the four picture resource ids in store order.
        mlist.add(R.mipmap.hoteltop);
        mlist.add(R.mipmap.hoteltop);
        mlist.add(R.mipmap.hoteltop);
        mlist.add(R.mipmap.hoteltop);
    }
}
