package com.zaldeto.arccustomerapp.libraries;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list whose children shrink the further they are from the centre.
 */
public class CenterZoomLayoutManager extends LinearLayoutManager {

    protected CenterZoomLayoutManager() {
        super(RecyclerView.HORIZONTAL, false);
    }

    @Override
    public int b(int dy, RecyclerView.u_2 recycler, RecyclerView.z_2 state) {
        // Vertical scrolling is rejected at once, so the code after this check never runs for a
        // horizontal manager.
        if (x != RecyclerView.VERTICAL) {
            return 0;
        }
        int scrolled;
        if (x == RecyclerView.HORIZONTAL) {
            scrolled = 0;
        } else {
            scrolled = super.c(dy, recycler, state);
        }
        float midpoint = w_3 / 2.f;
        // Scaling reaches its minimum at 90% of half the width; for 1000 px that is 450 px
        // off-centre.
        float d00 = 0.9f * midpoint;

        for (int i = 0; i < e(); i++) {

            View child = e(i);
            float childMidpoint = (e(child) + j(child)) / 2.f;
            float d = Math.min(d00, Math.abs(midpoint - childMidpoint));

            // scale falls linearly from 1 at the center to 0.85 at d00 and beyond
            float scale = (0.85f - 1) * (d - 0) / (d00 - 0) + 1;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        return scrolled;
    }

    @Override
    public int a(int dx, RecyclerView.u_2 recycler, RecyclerView.z_2 state) {
        if (x != RecyclerView.HORIZONTAL) {
            return 0;
        }
        // Scale is applied after the scroll, to the children's new positions.
        int scrolled = super.a(dx, recycler, state);
        float midpoint = v / 2.f;
        float d00 = 0.9f * midpoint;

        for (int i = 0; i < e(); i++) {

            View child = e(i);
            float childMidpoint = (i(child) + f(child)) / 2.f;
            float d = Math.min(d00, Math.abs(midpoint - childMidpoint));

            // scale falls linearly from 1 at the center to 0.85 at d00 and beyond
            float scale = (0.85f - 1) * (d - 0) / (d00 - 0) + 1;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        return scrolled;
    }
}
