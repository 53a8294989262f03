/*
 * Drives the assignments tab of MainActivity under Robolectric, with each test starting a shift
 * against a MiddlewareServer and checking what the expandable list shows. Tests reach the list
 * through openList or TestSupport.startShift. They then change it with taps through click, which
 * idles the main looper so a tap's posted work runs before the next assertion. Several tests edit
 * the server's JsonObject records before or after the sync to shape what the app fetches. Some
 * read the server's request log or set its refuse predicate to check which calls are made and how
 * a failure is shown.
 */
package brisavik.sms.e_dailyassignment.ui.assignment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.TestSupport
import brisavik.sms.e_dailyassignment.TestSupport.waitUntil
import brisavik.sms.e_dailyassignment.data.local.Assignment
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.find
import brisavik.sms.e_dailyassignment.listedGroups
import brisavik.sms.e_dailyassignment.openTab
import brisavik.sms.e_dailyassignment.repository.AttachmentRepository
import brisavik.sms.e_dailyassignment.shown
import brisavik.sms.e_dailyassignment.ui.assignment.bottomsheet.AttachmentBottomSheetListDialogFragment
import brisavik.sms.e_dailyassignment.ui.assignment.filter.filtersheet.FilterBottomSheetListDialogFragment
import brisavik.sms.e_dailyassignment.ui.complete_assignment.CompleteAssignmentFragment
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.Rule
import brisavik.sms.e_dailyassignment.StandIn
import java.util.function.BiPredicate

/** Jobs 10, 12 and 14: the assignment list, additional assignments, request info and attachments. */
@RunWith(RobolectricTestRunner::class)
class AssignmentListTest {
    /**
     * Starts a MiddlewareServer before each test and stops it after; server reads the rule's
     * current instance on every access.
     */
    @get:Rule
    val standIn = StandIn()
    private val server get() = standIn.server
    /**
     * Assigned by openList or startShift; click, text and groups all read it, so each test sets it
     * first.
     */
    private lateinit var main: MainActivity

    private fun click(id: Int) {
        main.find<View>(id).performClick()
        // Idling runs the work the tap posted, such as list refreshes and fragment transactions,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(id: Int) = main.find<TextView>(id).text.toString()

    private fun groups() = main.listedGroups()

    /**
     * Three groups is the priority grouping of the synced data, so the wait ends once the list has
     * loaded.
     */
    private fun openList(): AssignmentFragment {
        main = TestSupport.startShift()
        main.openTab(R.id.navigation_assignment)
        waitUntil("the list") { groups().size == 3 }
        return main.shown as AssignmentFragment
    }

    /** Expands the first group as a tap on it does and returns its first row. */
    private fun firstRow(): View {
        val list = main.find<ExpandableListView>(R.id.el_assignment)
        // Flat position 0 is the first group's header; clicking it expands the group, so its rows
        // follow and child 1 is the first row.
        list.performItemClick(list.getChildAt(0), 0, 0)
        waitUntil("the rows") { list.childCount > 1 }
        return list.getChildAt(1)
    }

    /**
     * Default grouping by priority, each group listing assignment ids in list order; these five
     * ids make up the count asserted below.
     */
    private val priorityGroups = mapOf("High Priority" to listOf("EDA0001", "EDA0002"),
        "Routine" to listOf("EDA0003", "EDA0004"), "Low" to listOf("EDA0006"))

    @Test
    fun listGroupsByPriorityOrStatusFiltersByCountButtonsAndOpensRow() {
        openList()
        assertEquals(priorityGroups, groups())
        assertEquals("5 Assignments", text(R.id.tv_count))
        // Each priority button shows its group's size: 2, 2 and 1, which sum to the five in
        // tv_count.
        assertEquals(listOf("2", "2", "1"), listOf(R.id.btn_highpriority, R.id.btn_mediumpriority, R.id.btn_lowpriority).map { text(it) })
        assertEquals(View.GONE, main.find<View>(R.id.btn_overDue).visibility)
        // A count button narrows the list to its group and reveals ib_clear, which restores all
        // three groups.
        click(R.id.btn_mediumpriority)
        assertEquals(mapOf("Routine" to listOf("EDA0003", "EDA0004")), groups())
        assertEquals(View.VISIBLE, main.find<View>(R.id.ib_clear).visibility)
        click(R.id.ib_clear)
        assertEquals(priorityGroups, groups())

        click(R.id.btn_switchStatus)
        // Regrouping by status reloads asynchronously, so the test waits for the new group titles
        // instead of idling once.
        waitUntil("the status groups") { groups().keys.toList() == listOf("Interrupted", "In Progress", "Not Started") }
        assertEquals(listOf("EDA0001", "EDA0003", "EDA0006"), groups()["Not Started"])
        // In status mode the same buttons count other subsets: 0, 1, 1 and 1 for high, medium, low
        // and overdue.
        assertEquals(listOf("0", "1", "1", "1"),
            listOf(R.id.btn_highpriority, R.id.btn_mediumpriority, R.id.btn_lowpriority, R.id.btn_overDue).map { text(it) })
        click(R.id.btn_lowpriority)
        assertEquals(mapOf("In Progress" to listOf("EDA0002")), groups())
        // Filters replace each other rather than combine: after the low button left only EDA0002,
        // the overdue button leaves only EDA0006, not an empty intersection.
        click(R.id.btn_overDue)
        assertEquals(mapOf("Not Started" to listOf("EDA0006")), groups())

        // With only EDA0006 listed, the first row opens it, and the list passes SelectedSwitch as
        // true.
        firstRow().performClick()
        waitUntil("the assignment") { main.shown is CompleteAssignmentFragment }
        val arguments = main.shown!!.requireArguments()
        assertEquals("EDA0006", (arguments.get("SelectedAssignment") as Assignment)._id)
        assertEquals(true, arguments.get("SelectedSwitch"))
        // opening a not-started assignment starts it: let that finish before the test ends
        waitUntil("the start") { standIn.record("E_Daily_Assignment__c", "EDA0006")["Status__c"].asString == "In Progress" }
        // Waiting for the loader to hide covers the local save as well as the server's status
        // change.
        waitUntil("the saved start") { main.shown!!.requireView().find<View>(R.id.pb_loader).visibility == View.GONE }
    }

    @Test
    fun filterSheetMatchesChosenSpinnersOnlyAndClearRestoresList() {
        val fragment = openList()
        click(R.id.iv_filter)
        val sheet = fragment.childFragmentManager.fragments.first { it is FilterBottomSheetListDialogFragment }
        val spinners = listOf(R.id.functionalArea, R.id.building, R.id.floorLevel, R.id.roomName, R.id.roomType, R.id.workType)
            .map { sheet.requireView().find<Spinner>(it) }
        assertEquals(listOf("Select Functional Area", "Select Building", "Floor", "Select Room Name", "Select Room Type", "Select Work Type"),
            spinners.map { it.selectedItem })
        assertEquals(setOf("Select Building", "Main Building", "Annex B"),
            (0 until spinners[1].count).map { spinners[1].getItemAtPosition(it) }.toSet())
        // Selects by visible text; unlike Fragment.choose it sets no system property and does not
        // idle the looper.
        fun choose(spinner: Spinner, value: String) =
            spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == value })
        choose(spinners[1], "Main Building")
        choose(spinners[2], "2")
        sheet.requireView().find<View>(R.id.filterBtn).performClick()
        // The sheet closes itself after applying the filter; waiting until it leaves the fragment
        // manager also lets the list refresh.
        waitUntil("the sheet to close") { fragment.childFragmentManager.fragments.none { it is FilterBottomSheetListDialogFragment } }
        // Main Building on floor 2 matches one assignment from each of two priority groups, and
        // Low drops out.
        assertEquals(mapOf("High Priority" to listOf("EDA0002"), "Routine" to listOf("EDA0003")), groups())
        assertEquals(View.VISIBLE, main.find<View>(R.id.ib_clear).visibility)
        click(R.id.ib_clear)
        assertEquals(priorityGroups, groups())
        assertEquals(View.GONE, main.find<View>(R.id.ib_clear).visibility)
        // every spinner but the floor's: each chosen value must match
        click(R.id.iv_filter)
        val again = fragment.childFragmentManager.fragments.first { it is FilterBottomSheetListDialogFragment }
        listOf(R.id.functionalArea to "Offices", R.id.building to "Main Building", R.id.roomName to "204 Meeting room Fjord",
            R.id.roomType to "Meeting Room", R.id.workType to "Daily Cleaning").forEach { (id, value) -> choose(again.requireView().find(id), value) }
        again.requireView().find<View>(R.id.filterBtn).performClick()
        waitUntil("the sheet to close") { fragment.childFragmentManager.fragments.none { it is FilterBottomSheetListDialogFragment } }
        // Only EDA0003 matches all five choices; EDA0002, which matched building and floor before,
        // fails at least one of them.
        assertEquals(mapOf("Routine" to listOf("EDA0003")), groups())
    }

    @Test
    fun filterSheetKeptOverARotationFiltersTheRecreatedList() {
        openList()
        click(R.id.iv_filter)
        // The controller is read before recreate, since main afterwards refers to the destroyed
        // instance and controller.get() returns the new one.
        val controller = ReflectionHelpers.getField<ActivityController<MainActivity>>(shadowOf(main), "controller")
        // The sheet is left open across recreate, so the recreated AssignmentFragment's child
        // fragment manager restores it.
        main.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        main = controller.get()
        waitUntil("the recreated list") { groups().size == 3 }
        val fragment = main.shown as AssignmentFragment
        val sheet = fragment.childFragmentManager.fragments.first { it is FilterBottomSheetListDialogFragment }
        listOf(R.id.building to "Main Building", R.id.floorLevel to "2").forEach { (id, value) ->
            val spinner = sheet.requireView().find<Spinner>(id)
            spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == value })
        }
        sheet.requireView().find<View>(R.id.filterBtn).performClick()
        // Asserted with no wait, so applying the restored sheet's filter updates the list within
        // the click itself.
        assertEquals(mapOf("High Priority" to listOf("EDA0002"), "Routine" to listOf("EDA0003")), groups())
    }

    @Test
    fun aRecycledRowShowsNoStatusForAnAssignmentWithoutOne() {
        // Removing the field on the server before the shift starts leaves the synced EDA0001 with
        // no status.
        standIn.record("E_Daily_Assignment__c", "EDA0001").remove("Status__c")
        openList()
        val list = main.find<ExpandableListView>(R.id.el_assignment)
        val adapter = list.expandableListAdapter
        val high = (0 until adapter.groupCount).first { adapter.getGroup(it) == "High Priority" }
        // With no convertView, this builds a fresh row for the high group's second child, EDA0002,
        // which shows its status.
        val row = adapter.getChildView(high, 1, true, null, list)
        assertEquals("IN PROGRESS", row.find<TextView>(R.id.tv_status).text.toString())
        // Rebinding that same row for EDA0001 must clear the status text rather than keep
        // EDA0002's.
        adapter.getChildView(high, 0, false, row, list)
        assertEquals("", row.find<TextView>(R.id.tv_status).text.toString())
    }

    @Test
    fun additionalAssignmentsAreCountedByServerFetchedWithSopsAndFilesAndListed() {
        main = TestSupport.startShift()
        // after the sync the server gets two more assignments for emp001: EDA0007 with an SOP and
        // no case, EDA0008 with the case that has files
        val now = OffsetDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
        val records = server.records("E_Daily_Assignment__c").associateBy { it["Id"].asString }
        records.getValue("EDA0007").apply { addProperty("Site_Employee__c", "SE0001"); addProperty("LastModifiedDate", now) }
        records.getValue("EDA0008").apply {
            addProperty("Site__c", "SITE0001"); addProperty("Site_Employee__c", "SE0001")
            addProperty("Case__c", "CASE0001"); addProperty("LastModifiedDate", now)
        }
        standIn.record("E_Daily_SOP__c", "ESOP0005").addProperty("E_Daily_Assignment__c", "EDA0007")
        // Baseline of stored file paths for the case, so the later check counts only the files
        // this fetch adds.
        val files = AttachmentRepository().getFilePaths("CASE0001").size

        main.openTab(R.id.navigation_assignment)
        waitUntil("the additional button") { main.find<View>(R.id.fl_additional_button).visibility == View.VISIBLE }
        assertEquals("2", text(R.id.fl_additional_button))
        // Requests made so far are skipped below, so the endpoint list covers only the additional
        // fetch, in first-call order.
        val before = server.requests().size
        click(R.id.fl_additional_button)
        waitUntil("the fetch") { main.find<View>(R.id.fl_additional_button).visibility == View.GONE }
        // Five synced plus two fetched gives 7; EDA0008 lands in the High Priority group between
        // EDA0001 and EDA0002.
        waitUntil("the reloaded list") { text(R.id.tv_count) == "7 Assignments" }
        assertEquals(listOf("EDA0001", "EDA0008", "EDA0002"), groups()["High Priority"])
        assertEquals(listOf("POST /api/getEdailyAssignmentsByDate", "POST /api/getEDailySOPs", "POST /api/getSOPSteps",
            "POST /api/getEmailAttachments", "POST /api/getContentDocumentId", "POST /api/getcvfiles"),
            server.requests().drop(before).distinct())
        assertTrue(ObjectBox.eDailySOPStepBox.all.any { it.StepsId == "STEP0009" })
        // The case's two attachments are downloaded and stored as two more paths.
        assertEquals(files + 2, AttachmentRepository().getFilePaths("CASE0001").size)
        // the fetched ones are marked additional: their badge and their own list
        assertEquals("2", text(R.id.bv_text))
        // This icon lists only the assignments marked additional, grouped the same way.
        click(R.id.iv_additionalAttachment)
        assertEquals(mapOf("Routine" to listOf("EDA0007"), "High Priority" to listOf("EDA0008")), groups())
    }

    @Test
    fun anAdditionalFetchWhoseStepsFailShowsTheErrorAndKeepsItsButton() {
        main = TestSupport.startShift()
        standIn.record("E_Daily_Assignment__c", "EDA0007").apply {
            addProperty("Site_Employee__c", "SE0001")
            addProperty("LastModifiedDate", OffsetDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")))
        }
        standIn.record("E_Daily_SOP__c", "ESOP0005").addProperty("E_Daily_Assignment__c", "EDA0007")
        // The server refuses only the SOP steps call, so the fetch fails part way through.
        server.refuse = BiPredicate { endpoint, _ -> endpoint == "getSOPSteps" }
        main.openTab(R.id.navigation_assignment)
        waitUntil("the additional button") { main.find<View>(R.id.fl_additional_button).visibility == View.VISIBLE }
        click(R.id.fl_additional_button)
        waitUntil("the error") { ShadowToast.getTextOfLatestToast() == "Error Occurred!" }
        // nothing follows the error
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        // The button stays and the count stays at 5, so a fetch that fails part way lists no new
        // assignments.
        assertEquals(View.VISIBLE, main.find<View>(R.id.fl_additional_button).visibility)
        assertEquals("5 Assignments", text(R.id.tv_count))
    }

    @Test
    fun requestInfoShowsCaseAndOpensItsFiles() {
        val fragment = openList()
        // tv_req on the first row opens the request-info dialog for that assignment's case.
        firstRow().find<View>(R.id.tv_req).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val texts = ArrayList<TextView>()
        // Walks the dialog's view tree depth first, so texts are collected in view-tree order for
        // the list assertion.
        fun collect(v: View) {
            if (v is TextView) texts.add(v)
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(dialog.window!!.decorView)
        assertEquals(listOf("Case ID: emp001", "Helpdesk ID: HD-1042", "Client service: Sanitary service", "Work type: Daily Cleaning",
            "Requestor: Ingrid Berg", "Contact: +47 400 00 001", "Email: ingrid.berg@example.com", "Attached documents - View files"),
            texts.map { it.text.toString() }.filter { it.isNotBlank() })
        texts.first { it.text.startsWith("Attached documents") }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = fragment.childFragmentManager.fragments.first { it is AttachmentBottomSheetListDialogFragment }
        val rows = sheet.requireView().find<RecyclerView>(R.id.bottomRecycle)
        // Attachments load in the background, and two rows match the case's files.
        waitUntil("the files") { rows.childCount == 2 }
        assertEquals("Attachment 1", rows.getChildAt(0).find<TextView>(R.id.tv_menu).text.toString())
        rows.getChildAt(0).performClick()
        val opened = shadowOf(main).nextStartedActivity
        // Tapping a file hands its stored content URI to an ACTION_VIEW intent for another app to
        // open.
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(AttachmentRepository().getFilePaths("CASE0001")[0], opened.data.toString())
        assertTrue(opened.data.toString().startsWith("content://"))
    }
}
