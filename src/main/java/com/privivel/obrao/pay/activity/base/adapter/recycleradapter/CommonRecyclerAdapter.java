package com.privivel.obrao.pay.activity.base.adapter.recycleradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T: a subclass names each row's layout (setLayoutId) and
 * fills it (onBind). An optional header view goes first; an optional empty view stands in for the
 * rows while the list is empty. Both span the whole width in grids.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    /** The context of the list the rows are shown in; set when the first row is made. */
    protected Context mContext;


    private static final int TYPE_HEADER = 0x10000111;
    private static final int TYPE_EMPTY = 0x10000222;

    private List<T> mData;
    private View mHeaderView;
    private View mEmptyView;

    public CommonRecyclerAdapter() {
        this(null);
    }

    public CommonRecyclerAdapter(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    /**
     * Layout of a row of the given type (itemViewType).
     */
    public abstract int setLayoutId(int viewType);

    /**
     * Fills a row; position counts the data rows only (header left out).
     */
    protected abstract void onBind(RecyclerViewHolder holder, int position, T item);

    /**
     * Type of the data row at position; rows share one type unless a subclass says otherwise.
     */
    public int itemViewType(int position) {
        return 0;
    }

    /**
     * The adapter's own list (the one given to setNewData, not a copy).
     */
    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    private int getHeaderCount() {
        return mHeaderView == null ? 0 : 1;
    }

    private boolean isShowEmpty() {
        return mEmptyView != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + (isShowEmpty() ? 1 : mData.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        if (isShowEmpty()) {
            return TYPE_EMPTY;
        }
        return itemViewType(position - getHeaderCount());
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == TYPE_HEADER || viewType == TYPE_EMPTY) {
            View view = viewType == TYPE_HEADER ? mHeaderView : mEmptyView;
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new RecyclerViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(setLayoutId(viewType), parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_HEADER || type == TYPE_EMPTY) {
            return;
        }
        int dataPosition = position - getHeaderCount();
        onBind(holder, dataPosition, mData.get(dataPosition));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return type == TYPE_HEADER || type == TYPE_EMPTY ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if ((type == TYPE_HEADER || type == TYPE_EMPTY) && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }
}
