/*
 * Shows each left-column business entry as one text row holding its MENU_NAME. Positions map
 * directly onto the list, and the item id is the position.
 */
package com.privivel.obrao.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.LeftBusinessEnity;

import java.util.ArrayList;

public class BusinessLeftAdapter extends BaseAdapter {
    Context context;
    private ArrayList<LeftBusinessEnity.DataBean> dataBeans;
    public BusinessLeftAdapter(Context context, ArrayList<LeftBusinessEnity.DataBean>  dataBeans) {
        this.context=context;
        this.dataBeans=dataBeans;
    }

    @Override
    public int getCount() {
        return dataBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return dataBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The passed-in view is not reused: each call inflates a new item_business row, so nothing
        // from an earlier position carries over.
        View mView= LayoutInflater.from(context).inflate(R.layout.item_business,null);
        TextView mTvContent=mView.findViewById(R.id.tv_content);
        mTvContent.setText(dataBeans.get(i).getMENU_NAME());
        return  mView;
    }
}
