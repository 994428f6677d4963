// Stand-in for XPopup (com.lxj:xpopup), which is not served: a small stand-in written from the
// app's calls. The Builder collects options into a PopupInfo and hands it to the popup it returns.
// Keyboard and drag options are stored only.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View view) {
            info.atView = view;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            if (dismiss != null) {
                info.dismissOnTouchOutside = dismiss;
            }
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            if (dismiss != null) {
                info.dismissOnBackPressed = dismiss;
            }
            return this;
        }

        public Builder autoOpenSoftInput(Boolean open) {
            if (open != null) {
                info.autoOpenSoftInput = open;
            }
            return this;
        }

        public Builder autoFocusEditText(boolean focus) {
            info.autoFocusEditText = focus;
            return this;
        }

        public Builder enableDrag(boolean enable) {
            info.enableDrag = enable;
            return this;
        }

        public Builder moveUpToKeyboard(Boolean move) {
            if (move != null) {
                info.moveUpToKeyboard = move;
            }
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            info.isDestroyOnDismiss = destroy;
            return this;
        }

        public Builder maxHeight(int maxHeight) {
            info.maxHeight = maxHeight;
            return this;
        }

        public Builder offsetX(int offsetX) {
            info.offsetX = offsetX;
            return this;
        }

        public Builder offsetY(int offsetY) {
            info.offsetY = offsetY;
            return this;
        }

        public Builder popupWidth(int width) {
            info.popupWidth = width;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }

        /** A centred list of data under title; a tap calls listener.onSelect and dismisses. */
        public BasePopupView asCenterList(CharSequence title, String[] data, OnSelectListener listener) {
            // This stub builds the list from plain TextViews in a ScrollView, with fixed colours
            // and text sizes; the library's CenterListPopupView uses its own list layout.
            return asCustom(new CenterListPopup(context, title, data, null, listener));
        }

        /** A list of data under atView (iconIds[i], where given, beside item i). */
        public BasePopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            // Like the centred list, the items here are plain TextViews with fixed colours rather
            // than the library's AttachListPopupView layout.
            return asCustom(new AttachListPopup(context, data, iconIds, listener));
        }
    }

    /** Builds the list that both list popups show. */
    private static View listView(final BasePopupView popup, CharSequence title, final String[] data,
                                 int[] iconIds, final OnSelectListener listener) {
        Context context = popup.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        if (title != null && title.length() > 0) {
            TextView t = new TextView(context);
            t.setText(title);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            t.setTextColor(Color.BLACK);
            t.setPadding(pad, pad, pad, pad);
            list.addView(t);
        }
        for (int i = 0; data != null && i < data.length; i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(data[i]);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setTextColor(Color.DKGRAY);
            item.setPadding(pad, pad, pad, pad);
            if (iconIds != null && i < iconIds.length) {
                item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                item.setCompoundDrawablePadding(pad / 2);
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelect(position, data[position]);
                    }
                    // A tap always dismisses the popup here; the library's list popups dismiss
                    // after onSelect only while the popup's autoDismiss option is on, which is its
                    // default.
                    popup.dismiss();
                }
            });
            list.addView(item, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        return scroll;
    }

    private static class CenterListPopup extends CenterPopupView {
        private final CharSequence title;
        private final String[] data;
        private final int[] iconIds;
        private final OnSelectListener listener;

        CenterListPopup(Context context, CharSequence title, String[] data, int[] iconIds,
                        OnSelectListener listener) {
            super(context);
            this.title = title;
            this.data = data;
            this.iconIds = iconIds;
            this.listener = listener;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            addView(listView(this, title, data, iconIds, listener));
        }
    }

    private static class AttachListPopup extends AttachPopupView {
        private final String[] data;
        private final int[] iconIds;
        private final OnSelectListener listener;

        AttachListPopup(Context context, String[] data, int[] iconIds, OnSelectListener listener) {
            super(context);
            this.data = data;
            this.iconIds = iconIds;
            this.listener = listener;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            addView(listView(this, null, data, iconIds, listener));
        }
    }
}
