/*
 * Watches each global layout of the given root view, compares the screen height with the visible
 * window frame, and calls each registered listener only when the open or closed state flips. The
 * isSoftKeyboardOpened flag is what stops repeated layouts from firing the same event again. A
 * listener added later hears only later changes.
 */
package com.privivel.obrao.pay.utils;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells listeners when the soft keyboard opens or closes, from the height of the window part left
 * visible above it (more than a quarter of the root view hidden counts as open).
 */
public class SoftKeyboardStateHelper {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    private final View activityRootView;
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(View activityRootView) {
        this.activityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this::onLayout);
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    private void onLayout() {
        Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        int rootHeight = activityRootView.getRootView().getHeight();
        // heightDiff is the part of the screen outside the visible frame. For example, rootHeight
        // 2000 with a visible frame from 0 to 1200 gives 800, which is more than 2000/4 = 500, so
        // the keyboard counts as open.
        int heightDiff = rootHeight - (r.bottom - r.top);
        // rootHeight > 0 stops a view that has not been laid out yet from reading as open.
        boolean opened = rootHeight > 0 && heightDiff > rootHeight / 4;
        if (opened && !isSoftKeyboardOpened) {
            isSoftKeyboardOpened = true;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (!opened && isSoftKeyboardOpened) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardClosed();
            }
        }
    }
}
