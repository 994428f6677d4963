/*
 * Shows system messages in a list, one bean per position, with its title, content and update date
 * in three text views.
 */
package com.privivel.obrao.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.SystemMsgBean;

import java.util.List;

public class SystemMsgAdapter extends BaseAdapter {
    List<SystemMsgBean.MessageBean> list;
    Context context;

    /**
     * The list is kept by reference and must not be null, since getCount calls size on it
     * directly.
     */
    public SystemMsgAdapter(List<SystemMsgBean.MessageBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so convertView is not reused and each bind repeats
        // the view lookups.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_system_msg, null);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.mTvTitle);
        TextView tvContent = (TextView) convertView.findViewById(R.id.mTvContent);
        TextView tvDate = (TextView) convertView.findViewById(R.id.mTvDate);
        tvTitle.setText(list.get(position).getNAME());
        tvContent.setText(list.get(position).getCONTENT());
        tvDate.setText(list.get(position).getUPDATE_DATE());
        return convertView;
    }
}
