// Stand-in for MPAndroidChart's AxisBase, written for this app.
package com.github.mikephil.charting.components;

/** Settings shared by the chart's axes. This stand-in draws no grid lines. */
public class AxisBase {
    private boolean enabled = true;
    private boolean drawGridLines = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }
}
