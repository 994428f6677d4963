/*
 * Finds every RadioButton as views are added, gives id-less ones a generated id, and attaches one
 * shared listener, mChildListener. When a button turns on, that listener unchecks the button
 * recorded in mCheckedId and records the new one. mProtectFromCheckedChange keeps that
 * programmatic uncheck from re-entering the listener. Buttons added to a row after the row joined
 * this group are not hooked, since only addView on this group starts the walk.
 */
package com.privivel.obrao.pay.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A RadioGroup whose RadioButtons may sit in rows (nested layouts): checking one unchecks the
 * others, at any depth.
 */
public class MultiLineRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        /** checkedId is -1 after clearCheck(). */
        void onCheckedChanged(MultiLineRadioGroup group, int checkedId);
    }

    /**
     * Id of the checked button, or NO_ID when none is checked.
     */
    private int mCheckedId = View.NO_ID;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    // set while this group changes a button itself
    private boolean mProtectFromCheckedChange;

    private final CompoundButton.OnCheckedChangeListener mChildListener = (buttonView, isChecked) -> {
        // A button turning off never changes the record; only a button turning on does.
        if (mProtectFromCheckedChange || !isChecked) {
            return;
        }
        // The old button goes off first, then the new id is stored and reported; with A checked,
        // checking B unchecks A silently and reports B's id.
        setCheckedStateOf(mCheckedId, false);
        setCheckedId(buttonView.getId());
    };

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // the inflater adds a row with its buttons already in it
        super.addView(child, index, params);
        // Hooks the child and every descendant it holds at this moment.
        hookRadioButtons(child);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public void clearCheck() {
        setCheckedStateOf(mCheckedId, false);
        setCheckedId(View.NO_ID);
    }

    private void hookRadioButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            // Each button needs an id, because the group finds the previously checked one with
            // findViewById(mCheckedId).
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            // If several inflated buttons start checked, each later one unchecks the one before,
            // so the last one wins; no listener event is sent here because mCheckedId is set
            // directly.
            if (button.isChecked()) {
                setCheckedStateOf(mCheckedId, false);
                mCheckedId = button.getId();
            }
            button.setOnCheckedChangeListener(mChildListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hookRadioButtons(group.getChildAt(i));
            }
        }
    }

    private void setCheckedId(int id) {
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    private void setCheckedStateOf(int id, boolean checked) {
        // NO_ID means nothing is checked, so there is nothing to change.
        if (id == View.NO_ID) {
            return;
        }
        View view = findViewById(id);
        if (view instanceof RadioButton) {
            // The flag is set around the change so the child listener ignores it.
            mProtectFromCheckedChange = true;
            ((RadioButton) view).setChecked(checked);
            mProtectFromCheckedChange = false;
        }
    }
}
