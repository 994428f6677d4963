/*
 * Renders each string as an item_sort_list row and highlights the row whose position equals
 * checkedPosition. The highlighted row gets the theme text colour on white, and every other row
 * gets the text colour on the common background. A click on a row hands the RvListener that row's
 * view id and its position. The caller keeps the highlight in step by calling setCheckedPosition,
 * which rebinds every row.
 */
package com.privivel.obrao.pay.utils.view.cll;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.RecyclerViewHolder;

import java.util.List;

/**
 * Left side of the floor guide: the floor names; the checked one is highlighted, and a click is
 * passed to the RvListener with the row's position.
 */
public class SortAdapter extends CommonRecyclerAdapter<String> {

    private final Context mContext;
    private final RvListener mListener;
    /**
     * Starts at 0, so the first row is highlighted before any call; a value outside the list
     * highlights no row.
     */
    private int checkedPosition;

    public SortAdapter(Context context, List<String> list, RvListener listener) {
        super(list);
        mContext = context;
        mListener = listener;
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        // A full rebind redraws both the previously and the newly checked rows, at the cost of
        // binding every visible row again.
        notifyDataSetChanged();
    }

    @Override
    public int setLayoutId(int viewType) {
        return R.layout.item_sort_list;
    }

    @Override
    protected void onBind(RecyclerViewHolder holder, final int position, String item) {
        holder.setText(R.id.tv_sort, item);
        boolean checked = position == checkedPosition;
        // Both colours are set in each branch because holders are recycled; otherwise a reused row
        // that was once checked would keep its highlight.
        holder.setTextColor(R.id.tv_sort, ContextCompat.getColor(mContext, checked ? R.color.theme_color : R.color.text_color));
        holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, checked ? R.color.white : R.color.common_bg));
        // The listener is set again at each bind, so it reports the position the holder was last
        // bound to, and v.getId() is the row root's id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v.getId(), position);
                }
            }
        });
    }
}
