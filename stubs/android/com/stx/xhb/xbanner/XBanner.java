// Stand-in for XBanner (com.xhb:xbanner), which is not served: a small stand-in written from the
// app's calls. Inflates the item layout once per data item, lets the XBannerAdapter fill each and
// shows the first; a tap on the shown item calls the OnItemClickListener. Auto play and the
// page dots are stored only.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    private final List<BaseBannerInfo> data = new ArrayList<>();
    private int layoutRes;
    private XBannerAdapter adapter;
    private OnItemClickListener listener;
    private boolean autoPlay = true;
    private boolean pointsVisible = true;

    public XBanner(Context context) {
        super(context);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Each item is shown in its own copy of layoutRes. */
    public void setBannerData(int layoutRes, List<? extends BaseBannerInfo> models) {
        this.layoutRes = layoutRes;
        data.clear();
        if (models != null) {
            data.addAll(models);
        }
        showItems();
    }

    public void setAutoPlayAble(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setPointsIsVisible(boolean visible) {
        this.pointsVisible = visible;
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        showItems();
    }

    private void showItems() {
        removeAllViews();
        if (layoutRes == 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            final Object model = data.get(i);
            final View item = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
            if (adapter != null) {
                adapter.loadBanner(this, model, item, position);
            }
            item.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(XBanner.this, model, item, position);
                    }
                }
            });
            addView(item);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }
}
