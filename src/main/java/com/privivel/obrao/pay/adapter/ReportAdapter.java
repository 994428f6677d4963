/*
 * Binds a list of HealthReportBean to rows built from item_report. getView reuses the row view it
 * is given or inflates a new one, fills three labelled texts, and wires the row's button to pass
 * the position to the listener set by setOnClickItem. A text shows only its label when its field
 * is null. The listener is read at click time, so it may be set after rows are already shown.
 */
package com.privivel.obrao.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.HealthReportBean;

import java.util.List;

/**
 * Health reports list: one row per report (name, card number, date) with a button that hands the
 * row's position to OnClickItem.
 */
public class ReportAdapter extends BaseAdapter {
    /**
     * May be null; getCount then reports zero rows.
     */
    private List<HealthReportBean> list;
    private Context context;
    private OnClickItem onClickItem;

    public ReportAdapter(List<HealthReportBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public interface OnClickItem {
        void onClickItem(int pos);
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_report, viewGroup, false);
        }
        HealthReportBean bean = list.get(i);
        TextView name = view.findViewById(R.id.name);
        TextView card = view.findViewById(R.id.card);
        TextView time = view.findViewById(R.id.time);
        Button look = view.findViewById(R.id.bt_look);
        name.setText("姓名：" + (bean.getName() == null ? "" : bean.getName()));
        card.setText("卡号：" + (bean.getCARD_NUMBER() == null ? "" : bean.getCARD_NUMBER()));
        time.setText("日期：" + (bean.getCREATE_DATE() == null ? "" : bean.getCREATE_DATE()));
        // Each bind sets a new listener in place of the old one, so a recycled row reports its
        // current position i, not the one it was first built for.
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before setOnClickItem is called are ignored.
                if (onClickItem != null) {
                    onClickItem.onClickItem(i);
                }
            }
        });
        return view;
    }
}
