/*
 * Shows integral detail rows directly from a list of UserIntegralDtoBean, one per entry, with
 * amount, date, a region label and the integral truncated to two decimals. Regions 1, 2 and 3
 * clear the label, region 10 shows a locked label, and other codes keep the layout's text.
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

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class IntegralDetailAdapter extends BaseAdapter {

    Context context;
    private ArrayList<IntegralEnity.DataBean.UserIntegralDtoBean> dataBeans;
    DecimalFormat decimalFormat = new DecimalFormat("#.00");
    public IntegralDetailAdapter(Context context, ArrayList<IntegralEnity.DataBean.UserIntegralDtoBean> dataBeans) {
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
        View mView= LayoutInflater.from(context).inflate(R.layout.layout_integral_detail,null);
        TextView mTvTime=mView.findViewById(R.id.tv_time);
        TextView mTvData=mView.findViewById(R.id.tv_data);
        TextView mTvMoney=mView.findViewById(R.id.tv_money);
        TextView mTvTime2=mView.findViewById(R.id.tv_time2);

        mTvTime.setText(dataBeans.get(i).getAmount()+"");

        //区域（1、2、3 不显示文字，10：锁定）
        int region = dataBeans.get(i).getRegion();
        // The int region is compared as text, so 10 becomes "10"; this matches the same cases as
        // comparing the numbers directly.
        if(String.valueOf(region).equals("1")){
            mTvTime2.setText("");
        }else if(String.valueOf(region).equals("2")){
            mTvTime2.setText("");
        }else if(String.valueOf(region).equals("3")){
            mTvTime2.setText("");
        }else if(String.valueOf(region).equals("10")){
            mTvTime2.setText("锁定欧宝");
        }
        mTvData.setText(dataBeans.get(i).getCdate());
        // Parses the integral through its string form and formats it with "#.00", adding a leading
        // zero when the result starts with a point.
        String format = decimalFormat.format(Double.parseDouble(dataBeans.get(i).getIntegral() + ""));
        if (format.startsWith(".")) {
           format = "0" + format;

        }
        // The value shown is cut, not rounded, to two places and then turned back into a double.
        // So 3.456 becomes 3.45 and -1.239 becomes -1.23 (toward zero), while 3.4 shows as "3.4"
        // because doubleValue drops the trailing zero.
        mTvMoney.setText(BigDecimal.valueOf(dataBeans.get(i).getIntegral()).setScale(2, BigDecimal.ROUND_DOWN).doubleValue() + "");
        return mView;
    }
}
