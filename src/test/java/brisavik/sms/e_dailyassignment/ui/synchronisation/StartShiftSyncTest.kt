/*
 * Drives a signed-in user from the site list through shift start against the server of the StandIn
 * rule. setUp signs in before every test. All four tests go through selectFirstSite, which taps
 * the first site row and builds MainActivity from the intent that tap started. The tests then
 * check the shared preferences the screens write, the ObjectBox boxes the synchronisation fills
 * and the records the server received. They poll with waitUntil wherever the work finishes later.
 */
package brisavik.sms.e_dailyassignment.ui.synchronisation

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.TestSupport
import brisavik.sms.e_dailyassignment.find
import brisavik.sms.e_dailyassignment.TestSupport.prefs
import brisavik.sms.e_dailyassignment.TestSupport.waitUntil
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import brisavik.sms.e_dailyassignment.ui.shiftstart.ShiftStartFragment
import brisavik.sms.e_dailyassignment.ui.site.SiteActivity
import brisavik.sms.e_dailyassignment.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import brisavik.sms.e_dailyassignment.StandIn

/** Jobs 6 and 8: select a site, start the shift and synchronise. */
@RunWith(RobolectricTestRunner::class)
class StartShiftSyncTest {
    @get:Rule
    val standIn = StandIn()
    private val server get() = standIn.server

    @Before
    fun setUp() {
        TestSupport.signIn()
    }

    /** Site screen → first site → MainActivity on the shift-start screen. */
    private fun selectFirstSite(): MainActivity {
        val site = Robolectric.buildActivity(SiteActivity::class.java).setup().get()
        val list = site.find<RecyclerView>(R.id.rv_site)
        // Waits for two laid-out child rows as well as two adapter items, since getChildAt(0)
        // below needs a bound row, not just loaded data.
        waitUntil("the site list") { list.adapter!!.itemCount == 2 && list.childCount == 2 }
        assertEquals("Harbour Office Centre", list.getChildAt(0).find<TextView>(R.id.tv_site).text)
        list.getChildAt(0).performClick()
        val next = shadowOf(site).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Building MainActivity from the captured intent hands it whatever extras the site screen
        // put there.
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    private fun text(main: MainActivity, id: Int) = main.find<TextView>(id).text.toString()

    @Test
    fun selectingSiteStoresItAndOpensShiftStart() {
        val main = selectFirstSite()
        assertEquals("SE0001", prefs.getString("siteEmpId", null))
        // The id is stored encrypted, so this holds only while AppUtils.encrypt gives the same
        // output for the same input.
        assertEquals(AppUtils.encrypt("SITE0001"), prefs.getString("siteId", null))
        assertEquals("Harbour Office Centre", prefs.getString("siteName", null))
        val shown = main.supportFragmentManager.findFragmentById(R.id.fl_container)
        assertTrue(shown is ShiftStartFragment)
        assertEquals(View.GONE, main.find<View>(R.id.nav_view).visibility)
    }

    @Test
    fun startShiftSynchronisesEveryStageAndOpensMainNavigation() {
        val main = selectFirstSite()
        main.find<View>(R.id.iv_startShift).performClick()
        waitUntil("the shift to start") { prefs.getBoolean("isShiftStarted", false) }
        waitUntil("the main navigation") { main.find<View>(R.id.nav_view).visibility == View.VISIBLE }
        assertEquals(null, main.supportFragmentManager.findFragmentById(R.id.fl_container))
        // the store holds what the sync downloaded
        assertEquals(3, ObjectBox.equipmentsBox.count())
        assertEquals(6, ObjectBox.assignmentsBox.count())
        // Every stored assignment must carry three questions, so a sync that drops them fails here
        // even when the count of six is right.
        ObjectBox.assignmentsBox.all.forEach { assertEquals(3, it.assignedQuestions.size) }
        assertEquals(4, ObjectBox.eDailySOPBox.count())
        assertTrue(ObjectBox.eDailySOPStepBox.count() > 0)
        assertTrue(ObjectBox.contentVersion.count() > 0)
        // The five box counts are compared as one list, so a failure reports all of them at once.
        assertEquals(listOf(3L, 2L, 2L, 6L, 2L), listOf(ObjectBox.funcAreaBox.count(), ObjectBox.buildingBox.count(),
            ObjectBox.assetBox.count(), ObjectBox.roomDetails.count(), ObjectBox.recordTypeBox.count()))
        assertEquals(1, server.records("Site_Shift__c").size)
    }

    @Test
    fun failingStageShowsErrorAndCancelReturnsToShiftStart() {
        val main = selectFirstSite()
        // With the server stopped, every request of the sync fails, which drives the error path.
        server.stop()
        main.find<View>(R.id.iv_startShift).performClick()
        waitUntil("the sync error") { main.find<Button>(R.id.btn_cancel).isEnabled == true }
        assertEquals(main.getString(R.string.sync_error), text(main, R.id.tv_downloadComplete))
        main.find<Button>(R.id.btn_cancel).performClick()
        // Runs the fragment transaction queued by the cancel tap before the container is
        // inspected.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fl_container) is ShiftStartFragment)
        // The default is true, so this passes only if false is actually stored.
        assertEquals(false, prefs.getBoolean("isShiftStarted", true))
    }

    @Test
    fun aRoomThatCannotBeStoredFailsTheSync() {
        // Removing BuildingNew__c from one room record makes that room the one the app cannot
        // store.
        standIn.record("Room__c", "ROOM0005").remove("BuildingNew__c")
        val main = selectFirstSite()
        main.find<View>(R.id.iv_startShift).performClick()
        waitUntil("the end of the sync") {
            // Waits for either outcome, so a sync that wrongly succeeds ends the wait at once and
            // fails the assertions below instead of timing out. findViewById with ?. allows for
            // the button not being shown yet.
            prefs.getBoolean("isShiftStarted", false) || main.findViewById<Button>(R.id.btn_cancel)?.isEnabled == true
        }
        assertEquals(false, prefs.getBoolean("isShiftStarted", false))
        assertEquals(main.getString(R.string.sync_error), text(main, R.id.tv_downloadComplete))
    }
}
