/*
 * Shows exchange records, one row per entry, with serial number, amount, card number, time and a
 * status text decoded from the state code. States "0" to "3" map to waiting-for-confirmation,
 * confirmed, credited and cancelled labels, and a null state gives a single space.
 */
package com.privivel.obrao.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.DHJLUEnity;

import java.util.ArrayList;

public class ExchangeAdapter extends BaseAdapter {

    Context context;
    private ArrayList<DHJLUEnity.DataBean> dataBeans;

    public ExchangeAdapter(Context context, ArrayList<DHJLUEnity.DataBean> dataBeans) {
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
        View mView=LayoutInflater.from(context).inflate(R.layout.layout_exchange,null);
        TextView mTvLiushui=mView.findViewById(R.id.tv_liushui);
        TextView mTvJine=mView.findViewById(R.id.tv_jine);
        TextView mTvResult=mView.findViewById(R.id.tv_redult);
        TextView mTvTime=mView.findViewById(R.id.tv_time);
        TextView mTvnumber=mView.findViewById(R.id.cn_number);

        mTvLiushui.setText(dataBeans.get(i).getSerialnumber());
        // Concatenating with "" gives setText a String, whatever type getAmount returns.
        mTvJine.setText(dataBeans.get(i).getAmount()+"");
        String state = dataBeans.get(i).getState();
        mTvnumber.setText(dataBeans.get(i).getCnumber());
        // Any other non-null state, such as "4", matches none of the checks and leaves the status
        // text from the layout.
        if(state!=null){
            if(state.equals("0")){
                mTvResult.setText("等待确认");
            }else if(state.equals("1")){
                mTvResult.setText("已确认");
            }
            // These checks are separate ifs rather than part of the else-if chain. Because the
            // codes differ, at most one of them can match.
            if(state.equals("2")){
                mTvResult.setText("已到账");
            }
            if(state.equals("3")){
                mTvResult.setText("已撤单");
            }
        }else{
            mTvResult.setText(" ");
        }

        mTvTime.setText(dataBeans.get(i).getEntertime());
        return mView;
    }
}
