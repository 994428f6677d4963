// Stand-in for JPTabBar (com.jpeng:JPTabBar), which is not served: a small stand-in written from
// the app's calls. A row of tabs, one TextView per title, built from the host Activity's static
// fields marked @Titles, @SeleIcons and @NorIcons. Tab 0 starts selected. A tap asks
// onInterruptSelect and, unless it says true, selects the tab and calls onTabSelect.
package com.jpeng.jptabbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class JPTabBar extends LinearLayout {

    private static final int NORMAL_COLOR = Color.GRAY;
    private static final int SELECTED_COLOR = Color.parseColor("#DF6010");

    private final List<TextView> tabs = new ArrayList<>();
    private int[] selectedIcons;
    private int[] normalIcons;
    private OnTabSelectListener listener;

    public JPTabBar(Context context) {
        this(context, null);
    }

    public JPTabBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JPTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        buildTabs();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (tabs.isEmpty()) {
            buildTabs();
        }
    }

    public void setTabListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Selects the tab at index and tells the listener. */
    public void setSelectTab(int index) {
        if (tabs.isEmpty()) {
            buildTabs();
        }
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        select(index);
        if (listener != null) {
            listener.onTabSelect(index);
        }
    }

    private void buildTabs() {
        Activity host = findActivity(getContext());
        if (host == null) {
            return;
        }
        String[] titles = null;
        for (Class<?> c = host.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    if (f.isAnnotationPresent(Titles.class) && titles == null) {
                        titles = (String[]) f.get(null);
                    } else if (f.isAnnotationPresent(SeleIcons.class) && selectedIcons == null) {
                        selectedIcons = (int[]) f.get(null);
                    } else if (f.isAnnotationPresent(NorIcons.class) && normalIcons == null) {
                        normalIcons = (int[]) f.get(null);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        if (titles == null) {
            return;
        }
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            // Each tab here is a plain TextView, with its icon above the title and colour showing
            // the selection; the library's own tab items also carry badges and selection
            // animations, which this stub leaves out.
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && listener.onInterruptSelect(index)) {
                        return;
                    }
                    select(index);
                    if (listener != null) {
                        listener.onTabSelect(index);
                    }
                }
            });
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
        if (!tabs.isEmpty()) {
            select(0);
        }
    }

    private void select(int index) {
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            boolean on = i == index;
            tab.setSelected(on);
            tab.setTextColor(on ? SELECTED_COLOR : NORMAL_COLOR);
            int[] icons = on ? selectedIcons : normalIcons;
            int icon = icons != null && i < icons.length ? icons[i] : 0;
            try {
                tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            } catch (Resources.NotFoundException e) {
                // The icon is not among the app's resources: the tab shows its title only.
                tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
