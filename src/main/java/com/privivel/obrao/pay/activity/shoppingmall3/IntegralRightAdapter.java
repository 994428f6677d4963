/*
 * Adapts a list of LouCenBean.Data entries for an AdapterView, showing each entry's small company
 * image, loaded by Glide, beside its company name.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.utils.view.cll.LouCenBean;

import java.util.ArrayList;

public class IntegralRightAdapter extends BaseAdapter {
    /**
     * Held by reference, so later changes to the caller's list appear once the adapter is told its
     * data changed; a null list makes getCount throw.
     */
    private ArrayList<LouCenBean.Data> right;
    Context context;

    public IntegralRightAdapter(Context context, ArrayList<LouCenBean.Data> data) {
        this.context = context;
        this.right = data;
    }

    @Override
    public int getCount() {
        return right.size();
    }

    @Override
    public Object getItem(int i) {
        return right.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when entries are inserted or
        // removed.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A new row is inflated on every call and convertView is not reused.
        View view = LayoutInflater.from(context).inflate(R.layout.rightitem, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_right);
        TextView tv = (TextView) view.findViewById(R.id.tv_title);

        String url = right.get(i).getCOMPANY_SMALL_URL();
        Glide.with(context).load(url).into(imageView);
        tv.setText(right.get(i).getCOMPANY_NAME());


        return view;
    }
}
