/*
 * Lists businesses under a banner. Position 0 is always the business_banner layout, and every
 * later position i shows entry i-1 with its image, name, address and phone. The count is one more
 * than the list size, so three businesses give four rows, and an empty list still shows the banner
 * on its own.
 */
package com.privivel.obrao.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.RightBusinessEnity;

import java.util.ArrayList;

public class BusinessRightAdapter extends BaseAdapter {
    Context context;
    private ArrayList<RightBusinessEnity.DataBean> right;

    public BusinessRightAdapter(Context context, ArrayList<RightBusinessEnity.DataBean> right) {
        this.context=context;
        this.right=right;
    }

    @Override
    public int getCount() {
        return right.size()+1;
    }

    @Override
    public Object getItem(int i) {
        // The banner row has no data item, so getItem(0) returns null and callers must check for
        // it.
        return i==0 ? null : right.get(i-1);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(i==0){
            return LayoutInflater.from(context).inflate(R.layout.business_banner,null);
        }else{
            View mView= LayoutInflater.from(context).inflate(R.layout.item_right,null);
            ImageView mIvRight=mView.findViewById(R.id.iv_right);
            TextView mTvTitle=mView.findViewById(R.id.tv_title);
            TextView mTvAddress=mView.findViewById(R.id.tv_address);
            TextView mTvPhone=mView.findViewById(R.id.tv_phone);
            // The -1 offset skips the banner, so row 2 shows right.get(1). Glide then loads the
            // image from that URL into the row's ImageView.
            String company_small_url = right.get(i-1).getCOMPANY_SMALL_URL();
            Glide.with(context).load(company_small_url).into(mIvRight);
            mTvTitle.setText(right.get(i-1).getCOMPANY_NAME());
            mTvAddress.setText("地址："+right.get(i-1).getDETAILED_ADDRESS());
            mTvPhone.setText("电话："+right.get(i-1).getPHONE());
            return  mView;
        }
    }
}
