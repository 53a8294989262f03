/*
 * Builds a stacked bar chart of completed versus open assignments for one site over the eight days
 * from getDaysAgo(7) to getDaysAgo(0). Both counts come from ObjectBox queries. For each day it
 * records a completion percentage label. MyValueFormatter receives these labels, and the finished
 * BarData is emitted once as a success Resource on the IO dispatcher.
 */
package brisavik.sms.e_dailyassignment.repository

import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import androidx.lifecycle.liveData
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.local.Assignment_
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.utils.DateUtils
import brisavik.sms.e_dailyassignment.utils.MyValueFormatter

/**
 * mColors is applied to the stack segments in entry order, so the first colour is for completed
 * and the second for open assignments.
 */
fun AssignmentRepository.getAssignmentsChart(
    siteId: String,
    mColors: List<Int>
) =
    liveData(Dispatchers.IO) {
        Log.d("siteIdAss--", siteId)
        val entries: MutableList<BarEntry> = ArrayList()
        var totalPercentage: Float
        // Bar index: 0 for seven days ago, rising to 7 for getDaysAgo(0).
        var x = 0.0f
        var totalAssignments: Float
        var totalCompletedAssignments: Float
        val percentageList = ArrayList<String>()

        for (i in 7 downTo 0) {
            val date = DateUtils.getDaysAgo(i)

            // contains matches the date string anywhere inside reassignDate, not only an exact
            // value.
            val assignments = ObjectBox.assignmentsBox.query()
                .contains(Assignment_.reassignDate, date).and()
                .notEqual(Assignment_.status, "Completed").and()
                .equal(Assignment_.site_Id, siteId)
                .build()
                .find()
            // Despite its name, this holds only the assignments that are not Completed.
            val totalAssignmentCount = assignments.size.toFloat()

            val completedAssignments = ObjectBox.assignmentsBox.query()
                .contains(Assignment_.reassignDate, date).and()
                .equal(Assignment_.status, "Completed").and()
                .equal(Assignment_.site_Id, siteId)
                .build()
                .find()
            val totalCompletedAssignmentCount =
                completedAssignments.size.toFloat()

            // Day total is open plus completed, e.g. 1 + 3 = 4.
            totalAssignments =
                totalAssignmentCount + totalCompletedAssignmentCount
            Log.d("totalAss--", totalAssignments.toString())

            totalCompletedAssignments = totalCompletedAssignmentCount
            // Example: 3 completed and 1 open gives 3 / 4 * 100 = 75. A day with no assignments
            // gives 0.
            totalPercentage = if (totalAssignments > 0) totalCompletedAssignments / totalAssignments * 100 else 0f

            // "0.#" keeps at most one decimal: 66.666 becomes "66.7", 75.0 becomes "75" and 0
            // becomes "0".
            val df = DecimalFormat("0.#")
            // One label per bar, added in the same order as entries, so label i belongs to bar x =
            // i.
            percentageList.add(df.format(totalPercentage))

            // Stack values go bottom-up, with the completed count first and the open count above
            // it.
            entries.add(
                BarEntry(
                    x,
                    floatArrayOf(totalCompletedAssignments, totalAssignmentCount)
                )
            )
            x++
        }
        Log.d("percentageList--", percentageList.toString())
        val barDataSet =
            BarDataSet(entries, "Cells")

        barDataSet.setColors(mColors)


        val data = BarData(barDataSet)
        data.setDrawValues(true)
        data.setValueFormatter(MyValueFormatter(percentageList))

        data.setValueTextColor(Color.BLACK)

        data.setValueTypeface(Typeface.DEFAULT_BOLD)

        // No error path exists here, so only a success Resource is ever emitted.
        emit(Resource.success(data))
    }
