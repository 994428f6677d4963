// Stand-in for XPopup's BasePopupView (com.lxj:xpopup), which is not served: a small stand-in
// written from the app's calls. show() inflates getImplLayoutId() into this view (first show only),
// calls onCreate(), puts the view in an android.app.Dialog with a transparent window and calls
// onShow(); dismiss() closes the dialog, takes the view out and calls onDismiss().
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;

public class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();

    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout shown in the popup; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** After the layout is inflated, before the first show. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Limits in pixels; 0 means none. */
    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    /** Size in pixels; 0 means as the popup's kind says (wrap, or full width). */
    protected int getPopupWidth() {
        return popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /** Popups here do not animate. */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    public BasePopupView show() {
        if (dialog != null) {
            return this;
        }
        if (!created) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, this, true);
            }
            created = true;
            onCreate();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }

        boolean full = this instanceof FullScreenPopupView || this instanceof ImageViewerPopupView;
        boolean fullWidth = full || this instanceof BottomPopupView || this instanceof PartShadowPopupView;
        int width = getPopupWidth() > 0 ? getPopupWidth()
                : fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = getPopupHeight() > 0 ? getPopupHeight()
                : full ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;

        final Dialog d = new Dialog(getContext());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(this, new ViewGroup.LayoutParams(width, height));
        d.setCancelable(popupInfo.dismissOnBackPressed);
        d.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(width, height);
            WindowManager.LayoutParams lp = window.getAttributes();
            View at = popupInfo.atView;
            if (this instanceof BottomPopupView) {
                lp.gravity = Gravity.BOTTOM;
            } else if (at != null && (this instanceof AttachPopupView || this instanceof PartShadowPopupView)) {
                // Just under the view it is attached to.
                int[] loc = new int[2];
                at.getLocationOnScreen(loc);
                lp.gravity = Gravity.TOP | Gravity.START;
                lp.x = (fullWidth ? 0 : loc[0]) + popupInfo.offsetX;
                lp.y = loc[1] + at.getHeight() + popupInfo.offsetY;
            } else {
                lp.gravity = Gravity.CENTER;
                lp.x = popupInfo.offsetX;
                lp.y = popupInfo.offsetY;
            }
            window.setAttributes(lp);
        }
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface di) {
                // Back or a touch outside closed the dialog.
                if (dialog == d) {
                    closed();
                }
            }
        });
        dialog = d;
        d.show();
        onShow();
        return this;
    }

    public void dismiss() {
        Dialog d = dialog;
        if (d == null) {
            return;
        }
        closed();
        d.dismiss();
    }

    private void closed() {
        dialog = null;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            created = false;
        }
        onDismiss();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
    }

    private static int limit(int spec, int max) {
        if (max <= 0) {
            return spec;
        }
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
    }
}
