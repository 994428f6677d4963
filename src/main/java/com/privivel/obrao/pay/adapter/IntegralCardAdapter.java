/*
 * Binds cards to single-choice rows that show a type icon, the name plus card number, and the
 * card's integral. The selected index lives in checkPosition. Tapping the row or its radio button
 * stores the new index and calls notifyDataSetChanged, and the rebuilt rows check only the button
 * at that index. getCheckPosition hands the choice to callers.
 */
package com.privivel.obrao.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor1;
import com.privivel.obrao.pay.utils.MapUtil;

import java.util.List;

public class IntegralCardAdapter extends BaseAdapter {
	private List<UserIntegralAndBalanceInfor1.ListAll> list;
	Context context;
	/**
	 * Defaults to 0, so the first card counts as chosen until the user taps another. It is still 0
	 * when the list is empty.
	 */
	private int checkPosition = 0;

	public IntegralCardAdapter(List<UserIntegralAndBalanceInfor1.ListAll> list, Context context) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	/**
	 * Reports the last index stored by a tap, or 0 if there has been no tap.
	 */
	public int getCheckPosition() {
		return checkPosition;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		//获得布局
		View view = LayoutInflater.from(context).inflate(R.layout.item_shopping_pay_card_integral, null);
		final TextView tvName = (TextView) view.findViewById(R.id.tv_name);
		final TextView tvNumber = (TextView) view.findViewById(R.id.tv_number);
		ImageView ivIcon = (ImageView) view.findViewById(R.id.mIvIcon);
		LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll);
		final RadioButton rb_check = (RadioButton) view.findViewById(R.id.rb_check);
		rb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				// Without the position check, the setChecked(true) that getView makes on the
				// selected row would trigger notifyDataSetChanged again and again.
				if (b && checkPosition != position) {
					checkPosition = position;
					notifyDataSetChanged();
				}
			}
		});
		ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Checking the button may already run the listener for a new row. The two lines
				// below make sure the index is stored and the list refreshes even for the current
				// row.
				rb_check.setChecked(true);
				checkPosition = position;
				notifyDataSetChanged();
			}
		});

		if (checkPosition == position) {
			rb_check.setChecked(true);
		} else {
			rb_check.setChecked(false);
		}
		String zsname = list.get(position).getZsName();
		// A null CARD_TYPE makes the String switch throw NullPointerException. "f" shares the
		// type-"2" icon, and unknown codes get the default icon.
		switch (list.get(position).getCARD_TYPE()) {
			case "1"://员工卡
				ivIcon.setBackgroundResource(R.mipmap.icon_shopping_yuangongka);
				break;
			case "2"://尊卡
				ivIcon.setBackgroundResource(R.mipmap.icon_shopping_zunka);
				break;
            case "f": //欧宝卡
                ivIcon.setBackgroundResource(R.mipmap.icon_shopping_zunka);
				break;
			default:
				ivIcon.setBackgroundResource(R.mipmap.icon_shopping_oubaoka);
				break;

		}
		tvName.setText(zsname + list.get(position).getCARD_NUMBER());
		// The integral is converted to a Double before MapUtil.interception, and its result is the
		// text shown.
		tvNumber.setText(MapUtil.interception(Double.valueOf(list.get(position).getINTEGRAL())));
		return view;
	}
}
