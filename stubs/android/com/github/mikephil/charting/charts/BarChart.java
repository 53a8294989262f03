// Stand-in for MPAndroidChart's BarChart, written for this app.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Draws the bars of its data from 0 up, stacked segments in order, one slot per whole x position
 * between the lowest and highest x. Each segment's value label sits above the segment's top; the
 * x-axis labels sit under the bars. Draws nothing without data.
 */
public class BarChart extends View {
    private static final float BAR_WIDTH = 0.85f;
    private static final float VALUE_TEXT_SIZE_DP = 10f;

    private final XAxis xAxis = new XAxis();
    private final AxisBase axisLeft = new AxisBase();
    private final AxisBase axisRight = new AxisBase();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint barPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /**
     * Returns a plain AxisBase that onDraw never reads, so no left axis is drawn. MPAndroidChart's
     * BarChart returns a YAxis here and draws it by default.
     */
    public AxisBase getAxisLeft() {
        return axisLeft;
    }

    /**
     * Likewise never drawn, unlike MPAndroidChart, where the right axis is enabled by default.
     */
    public AxisBase getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /** This stand-in draws no border. */
    public void setDrawBorders(boolean drawBorders) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null data draws nothing in this stub, whereas MPAndroidChart's charts draw their no-data
        // text.
        if (data == null || data.getDataSet().getEntries().isEmpty()) return;
        List<BarEntry> entries = data.getDataSet().getEntries();
        List<Integer> colors = data.getDataSet().getColors();
        ValueFormatter formatter = data.getValueFormatter();
        float density = getResources().getDisplayMetrics().density;

        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0f;
        for (BarEntry e : entries) {
            minX = Math.min(minX, e.getX());
            maxX = Math.max(maxX, e.getX());
            maxY = Math.max(maxY, e.getY());
        }
        textPaint.setTextSize(xAxis.getTextSize() * density);
        float labelsHeight = xAxis.isEnabled() ? textPaint.getFontSpacing() : 0f;
        textPaint.setTextSize(VALUE_TEXT_SIZE_DP * density);
        textPaint.setTypeface(data.getValueTypeface());
        textPaint.setColor(data.getValueTextColor());
        float top = getPaddingTop() + (data.isDrawValues() ? textPaint.getFontSpacing() : 0f);
        float bottom = getHeight() - getPaddingBottom() - labelsHeight;
        float scale = maxY > 0f ? (bottom - top) / maxY : 0f;
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (maxX - minX + 1f);

        for (int i = 0; i < entries.size(); i++) {
            BarEntry e = entries.get(i);
            boolean stacked = e.getYVals() != null;
            float[] values = stacked ? e.getYVals() : new float[] {e.getY()};
            float center = getPaddingLeft() + (e.getX() - minX + 0.5f) * slot;
            float base = bottom;
            for (int k = 0; k < values.length; k++) {
                float segmentTop = base - values[k] * scale;
                barPaint.setColor(colors.get((stacked ? k : i) % colors.size()));
                canvas.drawRect(center - slot * BAR_WIDTH / 2f, segmentTop,
                        center + slot * BAR_WIDTH / 2f, base, barPaint);
                if (data.isDrawValues()) {
                    // The formatter may count segments, so it sees every one, in stack order.
                    String label = stacked ? formatter.getBarStackedLabel(values[k], e)
                            : formatter.getFormattedValue(values[k]);
                    canvas.drawText(label, center, segmentTop - textPaint.descent(), textPaint);
                }
                base = segmentTop;
            }
        }

        if (xAxis.isEnabled()) {
            textPaint.setTextSize(xAxis.getTextSize() * density);
            textPaint.setTypeface(Typeface.DEFAULT);
            textPaint.setColor(xAxis.getTextColor());
            float baseline = getHeight() - getPaddingBottom() - textPaint.descent();
            for (int x = (int) Math.ceil(minX); x <= maxX; x++) {
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x),
                        getPaddingLeft() + (x - minX + 0.5f) * slot, baseline, textPaint);
            }
        }
    }
}
