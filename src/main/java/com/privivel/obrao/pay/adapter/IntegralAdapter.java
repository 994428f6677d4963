/*
 * Shows one integral row per entry, taking every value from the first element of that entry's
 * getUserIntegralDto list: amount, date, a period label from its region code, and the integral
 * value. Regions 1, 2 and 3 give 90-day and 180-day bands, region 10 gives a frozen label, and
 * other codes leave the layout's text. An entry whose DTO list is empty makes get(0) throw.
 */
package com.privivel.obrao.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.IntegralEnity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class IntegralAdapter extends BaseAdapter {

    Context context;
    private ArrayList<IntegralEnity.DataBean> dataBeans;
    /**
     * "#.00" always prints two decimals but no digit before the point, so 0.8 comes out as ".80";
     * the check further down adds the leading zero.
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.00");
    public IntegralAdapter(Context context, ArrayList<IntegralEnity.DataBean> dataBeans) {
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
        View mView=LayoutInflater.from(context).inflate(R.layout.layout_integral_detail,null);
        TextView mTvTime=mView.findViewById(R.id.tv_time);
        TextView mTvData=mView.findViewById(R.id.tv_data);
        TextView mTvMoney=mView.findViewById(R.id.tv_money);
        TextView mTvTime2=mView.findViewById(R.id.tv_time2);

        // Concatenating with "" hands setText a String.
        mTvTime.setText(dataBeans.get(i).getUserIntegralDto().get(0).getAmount()+"");

        //区域（1：90天内，2：90-180天，3：180天以上，10：冻结）
        int region = dataBeans.get(i).getUserIntegralDto().get(0).getRegion();
        if(region ==1){
            mTvTime2.setText("(<=90天)");
        }else if(region ==2){
            mTvTime2.setText("(>90天<=180天)");
        }else if(region ==3){
            mTvTime2.setText("(>180天)");
        }else if(region ==10){
            mTvTime2.setText("冻结欧宝");
        }
        mTvData.setText(dataBeans.get(i).getUserIntegralDto().get(0).getCdate());
        String format = decimalFormat.format(dataBeans.get(i).getUserIntegralDto().get(0).getIntegral());

        if (format.startsWith(".")) {
            //0.8    ".8"  0.8
            format = "0" + format;

        }
        mTvMoney.setText(format);
        // The text shown is the plain string of the integral value, so 12.5 appears as "12.5",
        // replacing the text set on the line before.
        mTvMoney.setText(dataBeans.get(i).getUserIntegralDto().get(0).getIntegral()+"");
        return mView;
    }
}
