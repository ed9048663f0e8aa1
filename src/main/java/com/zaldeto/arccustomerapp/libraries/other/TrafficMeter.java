package com.zaldeto.arccustomerapp.libraries.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;
import java.util.Queue;

/**
 * The gym traffic line: the newest readings (at most maxSize, each between minValue and maxValue)
 * drawn left to right across the view. The caller adds a value, computes the old and new points
 * and animates "animationProgress" from 0 to 1, which moves the line from the old points to the new.
 */
public class TrafficMeter extends View {

    public float minValue = 0f;
    public float maxValue = 100f;
    public int maxSize = 10;
    public long animationDuration = 300;
    public Queue<Float> values = new LinkedList<>();
    public float[] previousPoints = new float[0];
    public float[] currentPoints = new float[0];
    public float animationProgress = 1f;
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TrafficMeter(Context context) {
        this(context, null);
    }

    public TrafficMeter(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(4f);
        strokePaint.setColor(Color.WHITE);
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setAnimationProgress(float animationProgress) {
        this.animationProgress = animationProgress;
        invalidate();
    }

    public float getAnimationProgress() {
        return animationProgress;
    }

    /**
     * x,y pairs of the current values: evenly spread over the width, the top edge standing for
     * maxValue and the bottom for minValue.
     */
    public float[] computePoints() {
        float[] points = new float[values.size() * 2];
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float step = maxSize > 1 ? width / (maxSize - 1) : 0f;
        float range = maxValue - minValue == 0 ? 1f : maxValue - minValue;
        int i = 0;
        for (Float value : values) {
            points[i * 2] = getPaddingLeft() + step * i;
            points[i * 2 + 1] = getPaddingTop() + height - (value - minValue) / range * height;
            i++;
        }
        return points;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentPoints.length < 4) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < currentPoints.length; i += 2) {
            float x = currentPoints[i];
            float y = currentPoints[i + 1];
            // A point that had a place in the old line slides from there to its new place.
            if (previousPoints.length == currentPoints.length) {
                x = previousPoints[i] + (currentPoints[i] - previousPoints[i]) * animationProgress;
                y = previousPoints[i + 1] + (currentPoints[i + 1] - previousPoints[i + 1]) * animationProgress;
            }
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, strokePaint);
    }
}
