/*
 * Robolectric tests that drive MainActivity through the equipment tab and the shift-end tab after
 * a shift has been started, then check the screen shown, the ObjectBox contents and what the
 * StandIn server received. setUp starts every test from TestSupport.startShift. The helpers run in
 * a fixed order: cards waits for the three listed cards, choose clicks the named cards and select
 * and expects the signature screen, and signAndSave signs, saves and waits for the equipment
 * screen to return. The end-of-shift tests also check the order in which the update requests
 * reached the server.
 */
package brisavik.sms.e_dailyassignment.ui.equipment

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.StandIn
import brisavik.sms.e_dailyassignment.TestSupport
import brisavik.sms.e_dailyassignment.TestSupport.waitUntil
import brisavik.sms.e_dailyassignment.data.local.Equipments
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.data.local.Login
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.find
import brisavik.sms.e_dailyassignment.openTab
import brisavik.sms.e_dailyassignment.recreated
import brisavik.sms.e_dailyassignment.shown
import brisavik.sms.e_dailyassignment.sign
import brisavik.sms.e_dailyassignment.ui.home.HomeFragment
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import brisavik.sms.e_dailyassignment.ui.shiftstart.ShiftStartFragment
import brisavik.sms.e_dailyassignment.ui.signature.SignatureDialogFragment
import brisavik.sms.e_dailyassignment.ui.signature.SignatureFragment
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 20 and 22: equipment usage and end of shift. */
@RunWith(RobolectricTestRunner::class)
class EquipmentShiftEndTest {
    /**
     * Its server holds every request and record the app sent; the server property reads it again
     * on each access.
     */
    @get:Rule
    val standIn = StandIn()
    private val server get() = standIn.server
    /**
     * Set in setUp and reassigned after recreated(), so screen always reads the activity currently
     * in use.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        main = TestSupport.startShift()
    }

    private val screen: Fragment
        get() = main.shown!!

    /**
     * Runs the tasks queued on the main looper, so work posted by a click finishes before the next
     * assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun tab(id: Int): Fragment {
        main.openTab(id)
        return screen
    }

    /**
     * Clicks the view with that id inside the fragment's own view, which must already exist.
     */
    private fun click(fragment: Fragment, id: Int) = fragment.requireView().find<View>(id).performClick()

    /** The equipment screen's cards by the names they show, once listed. */
    private fun cards(): Map<String, CardView> {
        val list = screen.requireView().find<RecyclerView>(R.id.rv_equipments)
        // Blocks until exactly three cards are attached; associateBy keeps only the last card for
        // a repeated name.
        waitUntil("the equipment cards") { list.childCount == 3 }
        return (0 until list.childCount).map { list.getChildAt(it).find<CardView>(R.id.cv_equipment) }
            .associateBy { it.find<TextView>(R.id.tv_equipments_name).text.toString() }
    }

    /** Picks the named cards on the equipment tab and selects them; returns the signature screen. */
    private fun choose(vararg names: String): SignatureFragment {
        val cards = cards()
        // getValue throws NoSuchElementException for a name that no card shows.
        names.forEach { cards.getValue(it).performClick() }
        click(screen, R.id.select)
        idle()
        // The cast fails if select did not move to the signature screen.
        return screen as SignatureFragment
    }

    private fun signAndSave(signature: SignatureFragment) {
        signature.sign()
        click(signature, R.id.save)
        waitUntil("back on the equipment screen") { screen is EquipmentFragment }
    }

    // Job 20: equipment usage

    @Test
    fun signingForSelectedEquipmentRecordsItsUseAndMarksTheCards() {
        // the store also holds the other site's equipment
        val otherSite = ObjectBox.siteBox.all.single { it.siteId == "SITE0002" }
        // Puts EQ0004 under SITE0002 only, so the three cards and the later id check show that
        // another site's equipment stays out of this site's list.
        otherSite.equipements.add(Equipments(_id = "EQ0004", name = "Window cleaning kit"))
        ObjectBox.siteBox.put(otherSite)
        tab(R.id.navigation_equipment)
        val signature = choose("Floor scrubber T300", "Wet vacuum WV-370")
        click(signature, R.id.save)
        idle()
        assertTrue(screen === signature && server.records("Equipment_Usage__c").isEmpty())
        signAndSave(signature)
        val usage = server.records("Equipment_Usage__c")
        // One usage record per chosen card, in the order the cards were chosen.
        assertEquals(listOf("EQ0001", "EQ0002"), usage.map { it["Site_Equipment__c"].asString })
        assertTrue(usage.all { listOf("Site__c", "Site_Employee__c").map { f -> it[f].asString } == listOf("SITE0001", "SE0001") })
        assertTrue(usage.all { it["Start_Signature__c"].asString.isNotEmpty() && it["Start_Time__c"].asString.isNotEmpty() })
        // zip pairs each server record with the stored equipment of the same id, so each record Id
        // must appear as that equipment's uvcCreateId.
        for ((record, equipment) in usage.zip(listOf("EQ0001", "EQ0002").map { id -> ObjectBox.equipmentsBox.all.single { it._id == id } })) {
            assertEquals(record["Id"].asString, equipment.uvcCreateId)
            assertTrue(equipment.check && File(equipment.signature_path!!).length() > 0)
        }
        assertEquals(listOf("EQ0001", "EQ0002", "EQ0003"),
            ObjectBox.siteBox.all.single { it.siteId == "SITE0001" }.equipements.mapNotNull { it._id }.sorted())
        // the signatures read for sending are closed again
        val open = File("/proc/self/fd").listFiles()!!.mapNotNull { runCatching { Files.readSymbolicLink(it.toPath()).toString() }.getOrNull() }
        // None of the saved signature files of checked equipment may still be open.
        assertTrue(ObjectBox.equipmentsBox.all.filter { it.check }.none { File(it.signature_path!!).canonicalPath in open })
        // Back on the equipment screen the used cards are marked and can't be chosen again.
        val cards = cards()
        // The colour that marks a used card, read from the sky_blue resource string.
        val used = Color.parseColor(main.getString(R.color.sky_blue))
        assertEquals(listOf(used, used), listOf("Floor scrubber T300", "Wet vacuum WV-370").map { cards.getValue(it).cardBackgroundColor.defaultColor })
        assertFalse(cards.getValue("UV-C disinfection lamp").cardBackgroundColor.defaultColor == used)
        // Choosing a used card and pressing select must not open the signature screen again.
        cards.getValue("Floor scrubber T300").performClick()
        click(screen, R.id.select)
        idle()
        assertTrue(screen is EquipmentFragment)
    }

    // Job 22: end of shift

    @Test
    fun endingTheShiftSignsOffTheEquipmentClosesInterruptionsAndEndsTheShift() {
        tab(R.id.navigation_equipment)
        // Two items are used, so two updateEquipmentUsageByUser requests are expected when the
        // shift ends.
        signAndSave(choose("Wet vacuum WV-370", "UV-C disinfection lamp"))

        // btnMistake returns to home and leaves isShiftStarted set.
        click(tab(R.id.navigation_shift_end), R.id.btnMistake)
        idle()
        assertTrue(screen is HomeFragment && TestSupport.prefs.getBoolean("isShiftStarted", false))

        val shiftEnd = tab(R.id.navigation_shift_end)
        click(shiftEnd, R.id.btnOk)
        // The dialog lives in the shift-end fragment's child manager under this tag; its view
        // appears only after the transaction runs.
        waitUntil("the end signature") { shiftEnd.childFragmentManager.findFragmentByTag("SignatureDialogFragment")?.view != null }
        val dialog = shiftEnd.childFragmentManager.findFragmentByTag("SignatureDialogFragment") as SignatureDialogFragment
        dialog.sign()
        click(dialog, R.id.save)
        // Saving the end signature ends on the shift-start screen, with the flag cleared and the
        // bottom navigation hidden.
        waitUntil("the shift-start screen") { main.supportFragmentManager.findFragmentById(R.id.fl_container) is ShiftStartFragment }
        assertFalse(TestSupport.prefs.getBoolean("isShiftStarted", true))
        assertEquals(View.GONE, main.find<View>(R.id.nav_view).visibility)
        val ends = setOf("updateEDailyAssignment", "updateEquipmentUsageByUser", "updateSiteShift")
        // The assignment update comes first, then one usage update per used item, then the
        // site-shift update.
        assertEquals(listOf("updateEDailyAssignment", "updateEquipmentUsageByUser", "updateEquipmentUsageByUser", "updateSiteShift"),
            server.requests().map { it.substringAfterLast('/') }.filter { it in ends })
        assertTrue(server.records("E_Daily_Assignment__c").single { it["Id"].asString == "EDA0004" }["End_Time__c"].asString.isNotBlank())
        assertTrue(server.records("Equipment_Usage__c").all { it["End_Time__c"].asString.isNotEmpty() && it["End_Signature__c"].asString.isNotEmpty() })
        assertTrue(server.records("Site_Shift__c").single()["Shift_End_Time__c"].asString.isNotEmpty())
        // the shift's downloads are cleared, the assignments' questions with them
        assertEquals(listOf(0L, 0L), listOf(ObjectBox.assignmentsBox.count(), ObjectBox.assignmentQuestionBox.count()))
    }

    @Test
    fun theEndSignatureDialogIsBackAfterTheScreenIsRecreated() {
        tab(R.id.navigation_equipment)
        signAndSave(choose("Wet vacuum WV-370"))
        val shiftEnd = tab(R.id.navigation_shift_end)
        click(shiftEnd, R.id.btnOk)
        waitUntil("the end signature") { shiftEnd.childFragmentManager.findFragmentByTag("SignatureDialogFragment")?.view != null }
        // recreated() returns a new activity, so main is replaced and the dialog must be restored
        // by its fragment manager.
        main = main.recreated()
        assertTrue(screen.childFragmentManager.findFragmentByTag("SignatureDialogFragment")?.view != null)
    }

    @Test
    fun aRefusedUpdateOfAnInterruptedAssignmentStopsTheEndOfShiftThere() {
        ObjectBox.loginBox.put(Login(1, "emp001", "pass001")) // as LoginViewModel keeps a credential sign-in
        // Requests sent with this token are the ones the test expects the server to refuse.
        EDailyAssignmentApplication.token = "expired"
        click(tab(R.id.navigation_shift_end), R.id.btnOk)
        // The app still reaches the shift-start screen even after the refusal.
        waitUntil("the shift-start screen") { main.supportFragmentManager.findFragmentById(R.id.fl_container) is ShiftStartFragment }
        // Only the first update went out; the equipment and site-shift updates are never sent.
        assertEquals(listOf("updateEDailyAssignment"), server.requests().map { it.substringAfterLast('/') }
            .filter { it in setOf("updateEDailyAssignment", "updateEquipmentUsageByUser", "updateSiteShift") })
    }
}
