// Stand-in for MPAndroidChart's XAxis, written for this app.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** The labels under the bars, one per whole x position, text from the value formatter. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    private int textColor = Color.BLACK;
    private float textSize = 10f;
    private XAxisPosition position = XAxisPosition.BOTTOM;
    private ValueFormatter valueFormatter = new ValueFormatter();

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** In dp. */
    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
