// Stand-in for MPAndroidChart's ValueFormatter, written for this app.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.BarEntry;

import java.text.DecimalFormat;

/**
 * Turns values into label text: getFormattedValue for axis labels and single-value bars,
 * getBarStackedLabel once for each segment of a stacked bar, in stack order.
 */
public class ValueFormatter {
    /** At most one decimal, so 2.0 gives "2" and 2.25 gives "2.2". */
    public String getFormattedValue(float value) {
        return new DecimalFormat("0.#").format(value);
    }

    public String getBarStackedLabel(float value, BarEntry stackedEntry) {
        return getFormattedValue(value);
    }
}
