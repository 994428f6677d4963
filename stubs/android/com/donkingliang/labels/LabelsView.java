// Stand-in for LabelsView (com.donkingliang:labels), which is not served: a small stand-in written
// from the app's calls. A row of TextViews, one per label. One label is selected at a time: a tap
// on another label deselects the old one and selects the new one, telling the listener of each.
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends LinearLayout {

    private static final int NORMAL_COLOR = Color.DKGRAY;
    private static final int SELECTED_COLOR = Color.parseColor("#DF6010");

    private final List<TextView> labels = new ArrayList<>();
    private OnLabelSelectChangeListener listener;

    public LabelsView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /** Replaces the labels; none is selected. */
    public void setLabels(List<String> texts) {
        removeAllViews();
        labels.clear();
        if (texts == null) {
            return;
        }
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < texts.size(); i++) {
            final int position = i;
            TextView label = new TextView(getContext());
            label.setText(texts.get(i));
            label.setTag(texts.get(i));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setPadding(pad * 2, pad, pad * 2, pad);
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLabelClick(position);
                }
            });
            addView(label);
            labels.add(label);
            mark(label, false);
        }
    }

    /** Selects the labels at these positions (others are left as they are). */
    public void setSelects(int... positions) {
        if (positions == null) {
            return;
        }
        for (int p : positions) {
            if (p >= 0 && p < labels.size()) {
                mark(labels.get(p), true);
            }
        }
    }

    /** Positions of the selected labels, in order. */
    public List<Integer> getSelectLabels() {
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).isSelected()) {
                selected.add(i);
            }
        }
        return selected;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        this.listener = listener;
    }

    private void onLabelClick(int position) {
        TextView clicked = labels.get(position);
        if (clicked.isSelected()) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            TextView label = labels.get(i);
            if (label.isSelected()) {
                mark(label, false);
                if (listener != null) {
                    listener.onLabelSelectChange(label, label.getTag(), false, i);
                }
            }
        }
        mark(clicked, true);
        if (listener != null) {
            listener.onLabelSelectChange(clicked, clicked.getTag(), true, position);
        }
    }

    private static void mark(TextView label, boolean selected) {
        label.setSelected(selected);
        label.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
