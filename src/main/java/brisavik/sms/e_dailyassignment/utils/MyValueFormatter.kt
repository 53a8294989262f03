/*
 * Labels a stacked bar once, at its top segment, with the entry's text from list plus "%". sum and
 * stackIndex persist between calls, so the calls for one entry's segments must come in order
 * before the next entry's.
 */
package brisavik.sms.e_dailyassignment.utils

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter

class MyValueFormatter(private val list: ArrayList<String>) :
    ValueFormatter() {
    private var sum = 0F
    private var stackIndex = 0
    override fun getBarStackedLabel(
        value: Float,
        barEntry: BarEntry?
    ): String {
        val barModel = barEntry?.let { list[it.x.toInt()] }
        val valueTxt = barModel + "%"
        val allValue = barEntry?.yVals
        return if (allValue != null) {
            // Skips zero-height segments: for yVals [0, 30, 70] with y 100 the count starts at 1;
            // the 30 call makes sum 30 and index 2 and returns ""; the 70 call makes sum 100 and
            // index 3 > 2, then resets and returns the label.
            if (stackIndex == 0) {
                val zeroCount = zeroCount(allValue)
                stackIndex = if (zeroCount == allValue.size) 0 else zeroCount
            }
            sum += value
            stackIndex++
            if (sum == barEntry?.y && stackIndex > allValue.size - 1) {
                stackIndex = 0
                sum = 0F
                // A label containing NaN shows as empty.
                if (valueTxt.contains("NaN")) "" else valueTxt
            } else {
                ""
            }
        } else {
            ""
        }
    }

    private fun zeroCount(value: FloatArray?): Int {
        var zeroCount = 0
        value?.forEach {
            if (it == 0F)
                zeroCount++
        }
        return zeroCount
    }
}
