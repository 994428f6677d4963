/*
 * Fills item_card_bag rows from card records with card type, number, state, total amount and total
 * integral truncated to two decimals, inflating a new row on each getView call. There is no popup,
 * voucher line or data replacement, so the list given to the constructor backs every read.
 */
package com.privivel.obrao.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ListCardBagDetailsAdapter1 extends BaseAdapter {
    private ArrayList<UserIntegralAndBalanceInfor.DataBean> dataBeans;
    Context context;
    public  static TextView card_type;
    public ListCardBagDetailsAdapter1(Context context, ArrayList<UserIntegralAndBalanceInfor.DataBean> dataBeans) {
        this.context=context;
        this.dataBeans=dataBeans;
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
        View view =LayoutInflater.from(context).inflate(R.layout.item_card_bag, null);
        TextView card_types= view.findViewById(R.id.item_card_bag_card_type);
        TextView card_number =view.findViewById(R.id.item_card_bag_card_card_number);
        TextView balance =view.findViewById(R.id.item_card_bag_card_balance);
        TextView card_integral =view.findViewById(R.id.item_card_bag_card_card_integral);
        TextView start= view.findViewById(R.id.item_card_bag_card_state);
        TextView jifen= view.findViewById(R.id.jifen);
        // Only Cardtype "1" gets its own label and any other value gets the default card label; a
        // null Cardtype throws.
        if(dataBeans.get(position).getCardtype().equals("1")){
            card_types.setText("员工卡");
        }else{
            card_types.setText("欧宝卡");
        }
        card_number.setText(dataBeans.get(position).getCnumber());
        // States 0 to 3 map to labels, with 2 clearing the text; any other state keeps the
        // layout's text.
        if (dataBeans.get(position).getState()==0){
            start.setText("未激活");
        }else if(dataBeans.get(position).getState()==1){
            start.setText("正常");
        } else if(dataBeans.get(position).getState()==2){
            start.setText("");
        } else if(dataBeans.get(position).getState()==3){
            start.setText("挂失");
        }

        balance.setText(dataBeans.get(position).getTotalamount()+"");

        // BigDecimal.valueOf goes through the double's decimal string, so 2.675 truncates to 2.67
        // without binary error, and 8.0 prints as "8.0".
        card_integral.setText(BigDecimal.valueOf(dataBeans.get(position).getTotalintegral()).setScale(2,BigDecimal.ROUND_DOWN).doubleValue()+"");

        return view;
    }



}
