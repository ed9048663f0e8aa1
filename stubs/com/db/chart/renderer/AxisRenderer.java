// Stand-in for com.db.chart.renderer.AxisRenderer (WilliamChart 2.x): where axis labels are drawn.
package com.db.chart.renderer;

public abstract class AxisRenderer {

    public enum LabelPosition { NONE, OUTSIDE, INSIDE }
}
