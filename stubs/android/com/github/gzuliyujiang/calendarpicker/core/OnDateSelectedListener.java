// Stand-in for CalendarPicker's OnDateSelectedListener (com.github.gzu-liyujiang:CalendarPicker),
// which is not served: a small stand-in written from the app's calls.
package com.github.gzuliyujiang.calendarpicker.core;

import java.util.Date;

public interface OnDateSelectedListener {
    void onSingleSelected(Date date);

    void onRangeSelected(Date startDate, Date endDate);
}
