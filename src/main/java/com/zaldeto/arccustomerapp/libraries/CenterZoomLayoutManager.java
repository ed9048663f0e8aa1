/*
 * Horizontal LinearLayoutManager that shrinks items as they move away from the RecyclerView's
 * center. After each scroll it measures every laid-out child's distance from the center along the
 * scroll axis and sets one X and Y scale from it. Scaling therefore changes only when a scroll
 * call runs.
 */
package com.zaldeto.arccustomerapp.libraries;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CenterZoomLayoutManager extends LinearLayoutManager {

    protected CenterZoomLayoutManager() {
        super(null, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returns 0 without scrolling unless the orientation has been switched to vertical, since
        // the constructor sets horizontal.
        if (getOrientation() != RecyclerView.VERTICAL) {
            return 0;
        }
        int scrolled;
        if (getOrientation() == RecyclerView.HORIZONTAL) {
            scrolled = 0;
        } else {
            scrolled = super.scrollVerticallyBy(dy, recycler, state);
        }
        float midpoint = getHeight() / 2.f;
        float d00 = 0.9f * midpoint;

        for (int i = 0; i < getChildCount(); i++) {

            View child = getChildAt(i);
            float childMidpoint = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.f;
            float d = Math.min(d00, Math.abs(midpoint - childMidpoint));

            // scale falls linearly from 1 at the center to 0.85 at d00 and beyond
            float scale = (0.85f - 1) * (d - 0) / (d00 - 0) + 1;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        return scrolled;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() != RecyclerView.HORIZONTAL) {
            return 0;
        }
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        float midpoint = getWidth() / 2.f;
        float d00 = 0.9f * midpoint;

        for (int i = 0; i < getChildCount(); i++) {

            View child = getChildAt(i);
            float childMidpoint = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2.f;
            // Example: width 1000 gives midpoint 500 and d00 450; a child centered at 725 has d
            // 225 and scale 1 - 0.15 × 225/450 = 0.925, while one centered at 20 is capped at 450
            // and gets 0.85.
            float d = Math.min(d00, Math.abs(midpoint - childMidpoint));

            // scale falls linearly from 1 at the center to 0.85 at d00 and beyond
            float scale = (0.85f - 1) * (d - 0) / (d00 - 0) + 1;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        return scrolled;
    }
}
