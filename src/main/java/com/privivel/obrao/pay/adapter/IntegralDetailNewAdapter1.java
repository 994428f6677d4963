/*
 * Builds rows the same way as IntegralDetailNewAdapter over the same layout and record type,
 * except that REGION codes 1, 2 and 3 show day-range labels. Each getView call inflates a new row,
 * and addData swaps the backing list read by the count, item and id methods and triggers a redraw.
 */
package com.privivel.obrao.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.IntegralEnityNew;

import java.text.DecimalFormat;
import java.util.List;

public class IntegralDetailNewAdapter1 extends BaseAdapter {
    private List<IntegralEnityNew.DataBean> dataBeans;
    /**
     * With "#.00", values below one lose the integer digit, so -0.5 formats as "-.50", which
     * getView repairs.
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.00");
    Context context;

    public IntegralDetailNewAdapter1(Context context, List<IntegralEnityNew.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

// 通过下面这个方法来修改数据，

    public void addData(List<IntegralEnityNew.DataBean> dataBeansAll) {
        // The given list becomes the backing list outright, and nothing is appended to the old
        // one.
        this.dataBeans = dataBeansAll;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View i = LayoutInflater.from(context).inflate(R.layout.layout_integral_detail, null);
        TextView tv_time = i.findViewById(R.id.tv_time);
        TextView tv_data = i.findViewById(R.id.tv_data);
        TextView tv_money = i.findViewById(R.id.tv_money);
        TextView tv_time2 = i.findViewById(R.id.tv_time2);
        tv_time.setText("" + dataBeans.get(position).getAMOUNT());
        // Codes 1, 2 and 3 label the 0–90, 90–180 and over-180-day ranges, and 10 gets the locked
        // label; other codes keep the layout's text.
        if("1".equals(dataBeans.get(position).getREGION())){
            tv_time2.setText("(0-90天)");
        }else  if("2".equals(dataBeans.get(position).getREGION())){
            tv_time2.setText("(90-180天)");
        }else  if("3".equals(dataBeans.get(position).getREGION())){
            tv_time2.setText("(>180天)");
        }else  if("10".equals(dataBeans.get(position).getREGION())){
            tv_time2.setText("锁定欧宝");
        }
        tv_data.setText(dataBeans.get(position).getCDATE());
        // INTEGRAL is a string here, so null or non-numeric text makes parseDouble throw.
        String format = decimalFormat.format(Double.parseDouble(dataBeans.get(position).getINTEGRAL()));
        if (format.startsWith(".")) {
            format = "0" + decimalFormat.format(Double.parseDouble(dataBeans.get(position).getINTEGRAL()));
        } else if (format.startsWith("-.")) {
            format = "-0" + format.substring(1);
        }

        tv_money.setText(format);
        return i;
    }
}
