package com.privivel.obrao.pay.utils.view.cll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privivel.obrao.pay.R;

import java.util.List;

/**
 * Pins the title of the floor on top of SortDetailFragment's list. The floor shown is kept in a
 * tag (its index); when scrolling brings another floor up, the tag changes and the CheckListener
 * is told, so the left side follows. A click on the left sets the tag first (setCurrentTag), so
 * the scroll it causes is not reported back.
 */
public class ItemHeaderDecoration extends RecyclerView.ItemDecoration {

    private static String currentTag = "0";

    private final List<SortDetailFragment.Row> mRows;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mHeight;
    private final int mPadding;
    private CheckListener mCheckListener;

    public ItemHeaderDecoration(Context context, List<SortDetailFragment.Row> rows) {
        mRows = rows;
        mBgPaint.setColor(ContextCompat.getColor(context, R.color.common_bg));
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.text_color));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        mHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        mPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
    }

    public static void setCurrentTag(String tag) {
        currentTag = tag;
    }

    public void setCheckListener(CheckListener listener) {
        mCheckListener = listener;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (pos == RecyclerView.NO_POSITION || pos >= mRows.size()) {
            return;
        }
        SortDetailFragment.Row row = mRows.get(pos);
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(), parent.getPaddingTop() + mHeight, mBgPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = parent.getPaddingTop() + (mHeight - fm.bottom - fm.top) / 2;
        c.drawText(row.floor == null ? "" : row.floor, parent.getPaddingLeft() + mPadding, baseline, mTextPaint);
        if (!row.tag.equals(currentTag)) {
            currentTag = row.tag;
            if (mCheckListener != null) {
                mCheckListener.check(Integer.parseInt(row.tag), false);
            }
        }
    }
}
