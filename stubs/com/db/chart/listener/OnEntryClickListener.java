// Stand-in for com.db.chart.listener.OnEntryClickListener (WilliamChart 2.x).
package com.db.chart.listener;

import android.graphics.Rect;

public interface OnEntryClickListener {

    void onClick(int setIndex, int entryIndex, Rect rect);
}
