/*
 * Row holder for CommonRecyclerAdapter. All of its setters go through getView, which looks a view
 * up by id once and then serves it from a per-holder cache. Because a holder is reused for many
 * rows, each setter overwrites whatever a previous row set.
 */
package com.privivel.obrao.pay.activity.base.adapter.recycleradapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Row holder of CommonRecyclerAdapter: finds a row's views by id (cached) and sets them.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A miss, including an id that was not found earlier, falls back to findViewById; a null
        // result is cached but looked up again next time.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with a ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }

    public void setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
    }

    public void setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
    }

    /**
     * VISIBLE or INVISIBLE (keeps its space).
     */
    public void setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * VISIBLE or GONE: setGone(id, false) hides the view.
     */
    public void setGone(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setChecked(int viewId, boolean checked) {
        // The view with this id must implement Checkable.
        Checkable view = getView(viewId);
        view.setChecked(checked);
    }

    public RecyclerViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        // Returns the holder so calls can be chained.
        return this;
    }

    public void setImageByUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        Glide.with(view.getContext()).load(url).into(view);
    }

    /**
     * Center-cropped, with corners rounded by radius px.
     */
    public void setImageByUrl(int viewId, Object url, int radius) {
        ImageView view = getView(viewId);
        // Cropping runs before rounding, so the corners are cut on the final center-cropped image.
        Glide.with(view.getContext()).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(view);
    }
}
