// Stand-in for TransformersLayout's Holder (com.zaaach:transformerslayout), which is not served: a
// small stand-in written from the app's calls. A RecyclerView holder that looks up its views in
// initView(itemView) when it is made and is filled by onBind.
package com.zaaach.transformerslayout.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void onBind(Context context, List<T> data, T item, int position);
}
