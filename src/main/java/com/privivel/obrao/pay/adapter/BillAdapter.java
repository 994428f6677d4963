/*
 * Fills one bill row per entry with a badge, a title taken from the card number, a date and a
 * signed amount. The entry's type picks the badge background and its one-character label. Types 1,
 * 2, 3 and 4 each set both, and any other type keeps the layout's own badge and money text. The
 * amount text is PAY_BALANCE_TYPE written in front of getAmount, so a "-" sign and amount 12.5
 * show as "-12.5".
 */
package com.privivel.obrao.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.BillEnity;

import java.util.ArrayList;

public class BillAdapter extends BaseAdapter {
    Context context;
    private ArrayList<BillEnity.DataBean> billTextBeans;
    public BillAdapter(ArrayList<BillEnity.DataBean> billTextBeans, Context context) {
        this.billTextBeans=billTextBeans;
        this.context=context;
    }
    @Override
    public int getCount() {
        return billTextBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return billTextBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        //获得布局
        View view1= LayoutInflater.from(context).inflate(R.layout.item_bill,null);
        TextView ivBill=view1.findViewById(R.id.iv_bill);
        TextView tvTitle=view1.findViewById(R.id.tv_title);
        TextView tvTime=view1.findViewById(R.id.tv_time);
        TextView tvMey= view1.findViewById(R.id.tv_money);
        int type = billTextBeans.get(i).getType();
        // For spending rows the sign picks the label: "+" marks money coming back and shows 退,
        // while anything else shows 消. The sign must be non-null or equals throws.
        if(type==2){//消费
            ivBill.setBackgroundResource(R.mipmap.bg_zahngdanhuang);
            if(billTextBeans.get(i).getPAY_BALANCE_TYPE().equals("+")){
                ivBill.setText("退");
            }else{
                ivBill.setText("消");
            }
            tvMey.setText(billTextBeans.get(i).getPAY_BALANCE_TYPE()+billTextBeans.get(i).getAmount());
        }else if(type==4){//转入
            ivBill.setBackgroundResource(R.mipmap.bg_zhangdan_hong);
            ivBill.setText("转");
            // getTypedetailmc must be non-null here, since equals is called on its result.
            if(billTextBeans.get(i).getTypedetailmc().equals("卡余额转入")||billTextBeans.get(i).getTypedetailmc().equals("会员积分转入")){
                tvMey.setText(billTextBeans.get(i).getPAY_BALANCE_TYPE()+billTextBeans.get(i).getAmount());
            }else{
                tvMey.setText(billTextBeans.get(i).getPAY_BALANCE_TYPE()+billTextBeans.get(i).getAmount());
            }
        }else if(type==1){//充值
            ivBill.setBackgroundResource(R.mipmap.bg_zhangdan_hong);
            ivBill.setText("充");
            tvMey.setText(billTextBeans.get(i).getPAY_BALANCE_TYPE()+billTextBeans.get(i).getAmount());
        }else if(type==3){//兑换
            ivBill.setBackgroundResource(R.mipmap.bg_zahngdanhuang);
            ivBill.setText("兑");
            tvMey.setText(billTextBeans.get(i).getPAY_BALANCE_TYPE()+billTextBeans.get(i).getAmount());
        }
        // Title and date are set for every type, including types that none of the branches above
        // handle.
        tvTitle.setText(billTextBeans.get(i).getCnumber());
        tvTime.setText(billTextBeans.get(i).getCDATE());

        return view1;
    }
}
