// Stand-in for MPAndroidChart's BarDataSet, written for this app.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.Collections;
import java.util.List;

/**
 * The bars and their colours: a stacked bar colours its segments by stack position, single-value
 * bars take the colours in bar order, both cycling through the list.
 */
public class BarDataSet {
    private final List<BarEntry> entries;
    private List<Integer> colors = Collections.singletonList(Color.DKGRAY);

    /** The label names the set in a legend, which this stand-in does not draw. */
    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }
}
