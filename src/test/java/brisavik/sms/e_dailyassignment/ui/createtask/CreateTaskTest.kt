/*
 * Creates tasks through main.createTask and checks both the local ObjectBox copies and the
 * E_Daily_Assignment__c records on the server held by the StandIn rule. A yes task is stored
 * locally In Progress with an _id starting with ID, and only the room step reached by tapping
 * btn_completed sends it. A no task goes straight to RoomDetailsFragment. On the room screen, the
 * place spinners narrow one another and are filled from a chosen or scanned room. submit taps
 * submitRoom, waits for the assignment list and returns the single server record with the given
 * description.
 */
package brisavik.sms.e_dailyassignment.ui.createtask

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Spinner
import androidx.fragment.app.Fragment
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.TestSupport
import brisavik.sms.e_dailyassignment.TestSupport.waitUntil
import brisavik.sms.e_dailyassignment.choose
import brisavik.sms.e_dailyassignment.createTask
import brisavik.sms.e_dailyassignment.data.local.Interruption
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.find
import brisavik.sms.e_dailyassignment.shown
import brisavik.sms.e_dailyassignment.ui.assignment.AssignmentFragment
import brisavik.sms.e_dailyassignment.ui.complete_assignment.CompleteAssignmentFragment
import brisavik.sms.e_dailyassignment.ui.createtask.room.RoomDetailsFragment
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import brisavik.sms.e_dailyassignment.utils.DateUtils
import com.google.gson.JsonObject
import java.time.LocalDate
import java.util.function.BiPredicate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import brisavik.sms.e_dailyassignment.StandIn

/** Job 21: creating a task from the home screen, done now (yes) or sent as a work order (no). */
@RunWith(RobolectricTestRunner::class)
class CreateTaskTest {
    @get:Rule
    val standIn = StandIn()
    private val server get() = standIn.server
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        main = TestSupport.startShift()
    }

    private fun Fragment.spinner(id: Int) = requireView().find<Spinner>(id)

    /**
     * The spinner's items as a set, with the placeholder entry included.
     */
    private fun Fragment.entries(id: Int) = spinner(id).let { s -> (0 until s.count).map { s.getItemAtPosition(it) }.toSet() }

    /** Submits the room screen and returns the new record the stand-in then holds. */
    private fun submit(room: Fragment, description: String): JsonObject {
        room.requireView().find<View>(R.id.submitRoom).performClick()
        waitUntil("the assignment list") { (main.shown as? AssignmentFragment)?.view != null }
        // single throws if zero or several records carry the description, so a task sent twice
        // fails here.
        return server.records("E_Daily_Assignment__c").single { it["Description__c"]?.asString == description }
    }

    /**
     * Yields null for an absent field, which is how the expected Site_Employee__c null is checked.
     */
    private fun JsonObject.fields(vararg names: String) = names.map { this[it]?.asString }

    @Test
    fun yesStartsALocalTaskWhoseCompletionAsksForTheRoomAndSendsIt() {
        val task = main.createTask("Tap dripping", yes = true, secondType = true) as CompleteAssignmentFragment
        // The local task is the only assignment whose _id starts with ID, and nothing with its
        // description is on the server yet.
        val local = ObjectBox.assignmentsBox.all.single { it._id.startsWith("ID") }
        assertEquals(listOf("In Progress", "Reactive", "Tap dripping"), listOf(local.status, local.workType, local.description__c))
        assertTrue(server.records("E_Daily_Assignment__c").none { it["Description__c"]?.asString == "Tap dripping" })

        task.requireView().find<View>(R.id.btn_completed).performClick()
        waitUntil("the room step") { main.shown is RoomDetailsFragment }
        val room = main.shown!!
        room.choose(R.id.roomName, "210 Canteen")
        // the room fills in its place; a floor set back to its placeholder goes as none
        assertEquals(listOf("Kitchen", "Main Building", "2", "Kitchen"),
            listOf(R.id.functionalArea, R.id.building, R.id.floorLevel, R.id.roomType).map { room.spinner(it).selectedItem })
        room.spinner(R.id.floorLevel).setSelection(0)
        val record = submit(room, "Tap dripping")
        // The yes path sends Site_Employee__c SE0001 and RecordTypeId RT0001; the work order below
        // carries RT0002 and no employee.
        assertEquals(listOf("Reactive", "ROOM0004", "BLD0001", "FA0003", "", "Kitchen", "SE0001", "RT0001", "Completed"),
            record.fields("Work_Type__c", "Room__c", "Building__c", "Functional_Area__c", "Floor__c", "Room_Type__c",
                "Site_Employee__c", "RecordTypeId", "Status__c"))
        assertTrue(record.fields("Start_Time__c", "End_Time__c").all { !it.isNullOrBlank() })
        // the local task now goes by the server's id
        assertEquals(record["Id"].asString, ObjectBox.assignmentsBox.get(local.id)._id)
    }

    @Test
    fun noNarrowsThePlaceSpinnerBySpinnerAndSendsAWorkOrder() {
        val room = main.createTask("Wet floor", yes = false) as RoomDetailsFragment
        room.choose(R.id.functionalArea, "Offices")
        // Offices narrows the buildings to two and the rooms to three, and each list keeps its
        // placeholder.
        assertEquals(setOf("Select Building", "Main Building", "Annex B"), room.entries(R.id.building))
        assertEquals(setOf("Select Room", "101 Reception", "204 Meeting room Fjord", "B12 Open office"), room.entries(R.id.roomName))
        room.choose(R.id.building, "Main Building")
        assertEquals(setOf("Select Floor", "1", "2"), room.entries(R.id.floorLevel))
        room.choose(R.id.floorLevel, "2")
        assertEquals(setOf("Select Room Type", "Meeting Room"), room.entries(R.id.roomType))
        room.choose(R.id.roomType, "Meeting Room")
        // Floor 2 together with Meeting Room leaves a single room.
        assertEquals(setOf("Select Room", "204 Meeting room Fjord"), room.entries(R.id.roomName))
        room.choose(R.id.roomName, "204 Meeting room Fjord")
        room.choose(R.id.asset, "Coffee machine 2F")
        val record = submit(room, "Wet floor")
        // Due_Date__c is three days from today, and no Site_Employee__c field is sent.
        assertEquals(listOf("Work Order", "Brisavik Self Discovery", "ROOM0003", "BLD0001", "FA0001", "2", "Meeting Room",
            "AST0001", "RT0002", "Completed", LocalDate.now().plusDays(3).toString(), null),
            record.fields("Type__c", "Work_Type__c", "Room__c", "Building__c", "Functional_Area__c", "Floor__c", "Room_Type__c",
                "Asset__c", "RecordTypeId", "Status__c", "Due_Date__c", "Site_Employee__c"))
    }

    @Test
    fun everyChosenPlaceNarrowsTheRoomsTogether() {
        val room = main.createTask("Mirror stained", yes = false) as RoomDetailsFragment
        room.choose(R.id.functionalArea, "Sanitary")
        room.choose(R.id.building, "Main Building")
        // B05 Toilets is a sanitary room on floor 1 too, but in Annex B
        room.choose(R.id.floorLevel, "1")
        // Area, building and floor apply together, so the Annex B toilets are left out.
        assertEquals(setOf("Select Room", "115 Toilets"), room.entries(R.id.roomName))
        room.choose(R.id.roomType, "Toilet")
        assertEquals(setOf("Select Room", "115 Toilets"), room.entries(R.id.roomName))
    }

    @Test
    fun scannedRoomFillsEveryPlaceSpinnerAndIsSent() {
        val room = main.createTask("Projector broken", yes = false) as RoomDetailsFragment
        // The scan button starts an activity whose RoomFromQR extra names the room.
        room.requireView().find<View>(R.id.ib_scan).performClick()
        // the scan's selections are told as Robolectric's own spinner selection tells them: with no view
        System.clearProperty("robolectric.useRealSpinnerSelection")
        // Answers the scan with ROOM0003, which has to set all five place spinners.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("RoomFromQR", "ROOM0003"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Offices", "Main Building", "2", "Meeting Room", "204 Meeting room Fjord"),
            listOf(R.id.functionalArea, R.id.building, R.id.floorLevel, R.id.roomType, R.id.roomName).map { room.spinner(it).selectedItem })
        assertEquals(listOf("ROOM0003", "BLD0001", "FA0001", "2", "Meeting Room"),
            submit(room, "Projector broken").fields("Room__c", "Building__c", "Functional_Area__c", "Floor__c", "Room_Type__c"))
    }

    @Test
    fun refusedInterruptionKeepsTheRoomStepAndSendingAgainLeavesIt() {
        val task = main.createTask("Tap dripping", yes = true) as CompleteAssignmentFragment
        val local = ObjectBox.assignmentsBox.all.single { it._id.startsWith("ID") }
        // Two local interruptions are queued for the task, each marked isLocallyCreated.
        listOf("Called Away", "Other").forEach {
            ObjectBox.interruptionBox.put(Interruption(sfdcId = "", value = it, assignmentId = local._id,
                startTime = DateUtils.getCurrentTimeStamp(), endTime = DateUtils.getCurrentTimeStamp(), isLocallyCreated = true, comment = ""))
        }
        // refuse is given each request with its JSON body; here only bodies whose interruptionCode
        // is Called Away are refused.
        server.refuse = BiPredicate { _, body -> body["interruptionCode"]?.asString == "Called Away" }
        task.requireView().find<View>(R.id.btn_completed).performClick()
        waitUntil("the room step") { main.shown is RoomDetailsFragment }
        val room = main.shown!!
        room.choose(R.id.roomName, "210 Canteen")
        room.requireView().find<View>(R.id.submitRoom).performClick()
        // Waits until one interruption has been accepted (no longer locally created) and the room
        // screen has either been left or gone idle.
        waitUntil("both interruptions answered") { ObjectBox.interruptionBox.all.any { !it.isLocallyCreated }
            && (main.shown !== room || room.requireView().find<View>(R.id.pb_loader).visibility == View.GONE) }
        // The refused interruption keeps the room screen in place, and only Other reaches the
        // server.
        assertTrue(main.shown === room)
        assertEquals(listOf("Other"), server.records("E_Daily_Interruption__c").map { it["Interruption_Code__c"].asString })
        // the task already went by the server's id, so the second submit's answer matches no local assignment
        room.requireView().find<View>(R.id.submitRoom).performClick()
        // Sending again still leaves the room screen for the assignment list.
        waitUntil("the assignment list") { (main.shown as? AssignmentFragment)?.view != null }
    }
}
