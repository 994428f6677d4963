/*
 * Binds a list of cards to single-choice rows. Each row shows an icon picked by card type, the
 * name followed by the card number, and the balance. The index of the chosen row is kept in
 * checkPosition. A tap on the row or on its radio button updates it and calls
 * notifyDataSetChanged, and when the rows are rebuilt only the button whose position matches is
 * checked. Callers read the choice through getCheckPosition or jilu.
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

public class BalanceCardAdapter extends BaseAdapter {
	private List<UserIntegralAndBalanceInfor1.ListAll> list;
	Context context;
	/**
	 * Starts at 0, so the first row is selected before any tap. With an empty list it still
	 * returns 0, even though there is no row.
	 */
	private int checkPosition=0;
	public BalanceCardAdapter(List<UserIntegralAndBalanceInfor1.ListAll> list, Context context){
		this.list=list;
		this.context=context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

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
		View view = LayoutInflater.from(context).inflate(R.layout.item_shopping_pay_card_balance, null);
		TextView tvName = (TextView) view.findViewById(R.id.tv_name);
		TextView tvNumber = (TextView) view.findViewById(R.id.tv_number);
		ImageView ivIcon = (ImageView) view.findViewById(R.id.mIvIcon);
		LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll);
		final RadioButton rb_check = (RadioButton) view.findViewById(R.id.rb_check);
		rb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				// The position guard stops a refresh loop: getView later calls setChecked on this
				// same button, and when that checks the already selected row the listener returns
				// without notifying.
				if (b && checkPosition != position){
					checkPosition=position;
					notifyDataSetChanged();
				}
			}
		});
		ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// If the row was not selected yet, setChecked already fires the listener above.
				// The assignment and refresh below still run when the row was already chosen.
				rb_check.setChecked(true);
				checkPosition=position;
				notifyDataSetChanged();
			}
		});
		if (checkPosition == position) {
			rb_check.setChecked(true);
		} else {
			rb_check.setChecked(false);
		}
		String zsname = list.get(position).getZsName();
		// Switching on a String throws NullPointerException if CARD_TYPE is null. Code "f" reuses
		// the icon of type "2", and any other code falls to the default icon.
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
		// The balance is turned into a Double first, and the row shows whatever
		// MapUtil.interception returns for it.
		tvNumber.setText(MapUtil.interception(Double.valueOf(list.get(position).getBALANCE())));
		return view;
	}
	/**
	 * Returns the same value as getCheckPosition.
	 */
	public int jilu(){
		return checkPosition;
	}
}
