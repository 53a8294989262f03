// Stand-in for MPAndroidChart's BarEntry, written for this app.
package com.github.mikephil.charting.data;

/** One bar at x: a single value, or a stack of values whose y is their sum. */
public class BarEntry {
    private final float x;
    private final float y;
    private final float[] yVals;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
        this.yVals = null;
    }

    public BarEntry(float x, float[] yVals) {
        this.x = x;
        this.yVals = yVals;
        float sum = 0f;
        for (float v : yVals) sum += v;
        this.y = sum;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /** Null for a single-value bar. */
    public float[] getYVals() {
        return yVals;
    }
}
