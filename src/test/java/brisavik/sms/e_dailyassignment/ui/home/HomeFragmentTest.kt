/*
 * Robolectric tests of the home dashboard shown after TestSupport.startShift: the eight-day
 * stacked bar chart, its labels, the productivity and count texts, the assignment badge, the
 * shift-length popup and the create-task shortcut. reopenHomeAfter14Hours moves the stored shift
 * start back and then leaves and reopens home, which makes the fragment load again and recheck the
 * badge and the shift length. popupMessage then waits for the alert that this reload raises.
 */
package brisavik.sms.e_dailyassignment.ui.home

import android.view.View
import android.widget.TextView
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.TestSupport
import brisavik.sms.e_dailyassignment.TestSupport.waitUntil
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.find
import brisavik.sms.e_dailyassignment.openTab
import brisavik.sms.e_dailyassignment.shown
import brisavik.sms.e_dailyassignment.ui.createtask.taskdesc.CreateTaskFragment
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import brisavik.sms.e_dailyassignment.utils.DateUtils
import com.github.mikephil.charting.charts.BarChart
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Rule
import brisavik.sms.e_dailyassignment.StandIn

/** Job 9: the home dashboard after the start-of-shift sync. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @get:Rule
    val standIn = StandIn()
    private val server get() = standIn.server

    private fun text(main: MainActivity, id: Int) = main.find<TextView>(id).text.toString()

    /** Starts the shift 14 hours ago (as the site records it) and opens home again. */
    private fun reopenHomeAfter14Hours(main: MainActivity) {
        val site = ObjectBox.siteBox.all.first { it.siteId == "SITE0001" }
        // Formats a time 14 × 3 600 000 ms before now in the default time zone, with a numeric
        // offset from the Z pattern.
        site.shiftStartTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
            .format(System.currentTimeMillis() - 14 * 3600_000L)
        ObjectBox.siteBox.put(site)
        // Switching away and back makes home load again with the changed site.
        main.openTab(R.id.navigation_assignment)
        main.openTab(R.id.navigation_home)
    }

    private fun popupMessage(): String {
        waitUntil("the shift popup") { ShadowAlertDialog.getLatestAlertDialog() != null }
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
    }

    @Test
    fun homeShowsChartCountsBadgeShiftMessageAndCreatesTask() {
        val main = TestSupport.startShift()
        assertTrue(main.shown is HomeFragment)
        val chart = main.find<BarChart>(R.id.barChart)
        waitUntil("the chart") { chart.data != null }
        // eight days up to today; today holds 1 completed and 5 open assignments
        val entries = chart.data.dataSet.entries
        // One bar per day: x = 0 is seven days ago and x = 7 is today.
        assertEquals((0..7).map { it.toFloat() }, entries.map { it.x })
        // Today's stack holds its completed count, then its open count.
        assertEquals(listOf(1f, 5f), entries[7].yVals.toList())
        assertTrue(entries.take(7).all { it.y == 0f })
        val axis = chart.xAxis.valueFormatter
        // The first label is the date seven days ago without the year, and the last one is
        // "Today".
        assertEquals(DateUtils.getConvertedDateRemoveYear(DateUtils.getDaysAgo(7)), axis.getFormattedValue(0f))
        assertEquals("Today", axis.getFormattedValue(7f))
        // the chart asks for a label per segment in stack order; a bar's label is its completion %,
        // 0% on a day without assignments
        val labels = entries.flatMap { e -> e.yVals.map { chart.data.valueFormatter.getBarStackedLabel(it, e) } }
        // Empty labels are dropped; each empty day gives "0%", and today's 1 of 6 completed gives
        // 16.7%.
        assertEquals(List(7) { "0%" } + "16.7%", labels.filter { it.isNotEmpty() })
        // 16.7% is the last label, so it is drawn on today's last segment.
        assertEquals(labels.size - 1, labels.lastIndexOf("16.7%"))

        waitUntil("the counts") { text(main, R.id.tv_equipments_count).startsWith("3") }
        // The same 1 of 6 is shown here as 16%, not 16.7%.
        assertEquals("Productivity\n16%", text(main, R.id.tv_percent))
        // Both texts put the number and its word on separate lines.
        assertEquals("5\nAssignments", text(main, R.id.tv_assignments_count))
        assertEquals("3\nEquipment", text(main, R.id.tv_equipments_count))

        // the badge counts what the server has for this employee since the sync
        val badge = { main.find<BottomNavigationView>(R.id.nav_view).getBadge(R.id.navigation_assignment) }
        waitUntil("the badge") { badge() != null }
        // Zero right after the sync, because the server has nothing newer for this employee.
        assertEquals(0, badge()!!.number)
        // A record for SE0001 modified now; the UTC time is formatted with a +0000 offset.
        standIn.record("E_Daily_Assignment__c", "EDA0007").apply {
            addProperty("Site_Employee__c", "SE0001")
            addProperty("LastModifiedDate", OffsetDateTime.now(ZoneOffset.UTC)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")))
        }
        reopenHomeAfter14Hours(main)
        // After the reload the badge shows the one new server record.
        waitUntil("the server's count") { badge()!!.number == 1 }
        assertEquals(main.getString(R.string.track_msg), popupMessage())

        main.find<View>(R.id.ll_home_ct).performClick()
        waitUntil("the create-task screen") { main.shown is CreateTaskFragment }
    }

    @Test
    fun siteWithoutTimeTrackingShowsOtherMessageAfter13Hours() {
        // Seeded before startShift so that the sync reads the flag; the popup then uses the other
        // message.
        standIn.record("Site_Employee__c", "SE0001")
            .addProperty("Time_Tracking_Not_Required__c", true)
        val main = TestSupport.startShift()
        reopenHomeAfter14Hours(main)
        assertEquals(main.getString(R.string.track_msg_other), popupMessage())
    }
}
