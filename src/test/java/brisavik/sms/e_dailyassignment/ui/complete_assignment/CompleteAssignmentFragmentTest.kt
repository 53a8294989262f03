/*
 * Works through a single assignment on CompleteAssignmentFragment after a shift has started:
 * starting it, completing it with a signature, HSE questions, SOP steps, photos with a comment,
 * and interruptions. Each test clicks real views, then polls with waitUntil until the server held
 * by the StandIn rule shows the expected status or record. Where the screen also has to be idle,
 * settle adds the condition that pb_loader is gone. Local state is checked in the ObjectBox boxes,
 * and screens are reached through the MainActivity helpers openTab, openAssignment and
 * backOnTheList.
 */
package brisavik.sms.e_dailyassignment.ui.complete_assignment

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.StandIn
import brisavik.sms.e_dailyassignment.TestSupport
import brisavik.sms.e_dailyassignment.TestSupport.waitUntil
import brisavik.sms.e_dailyassignment.backOnTheList
import brisavik.sms.e_dailyassignment.data.local.Assignment
import brisavik.sms.e_dailyassignment.data.local.Assignment_
import brisavik.sms.e_dailyassignment.data.local.Login
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.data.local.SOPSteps_
import brisavik.sms.e_dailyassignment.find
import brisavik.sms.e_dailyassignment.openAssignment
import brisavik.sms.e_dailyassignment.openTab
import brisavik.sms.e_dailyassignment.recreated
import brisavik.sms.e_dailyassignment.shown
import brisavik.sms.e_dailyassignment.sign
import brisavik.sms.e_dailyassignment.ui.assignment.AssignmentFragment
import brisavik.sms.e_dailyassignment.ui.imagepopup.ImagePopupActivity
import brisavik.sms.e_dailyassignment.ui.interruption.InterruptionDialogFragment
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import brisavik.sms.e_dailyassignment.ui.signature.SignatureDialogFragment
import brisavik.sms.e_dailyassignment.ui.sop_steps.SOPStepsDetailsFragment
import com.google.android.material.tabs.TabLayout
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 15 to 19: working through one assignment on CompleteAssignmentFragment. */
@RunWith(RobolectricTestRunner::class)
class CompleteAssignmentFragmentTest {
    @get:Rule
    val standIn = StandIn()
    private val server get() = standIn.server
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        main = TestSupport.startShift()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * findFirst()!! throws if no assignment has this _id, so callers pass only ids that are
     * stored.
     */
    private fun stored(id: String): Assignment =
        ObjectBox.assignmentsBox.query().equal(Assignment_._id, id).build().findFirst()!!

    private fun assignmentsTab(): AssignmentFragment {
        main.openTab(R.id.navigation_assignment)
        return main.shown as AssignmentFragment
    }

    private fun open(id: String) = main.openAssignment(id)

    private fun click(fragment: Fragment, id: Int) = fragment.requireView().find<View>(id).performClick()

    private fun enabled(fragment: Fragment, id: Int) = fragment.requireView().find<View>(id).isEnabled

    /** Waits until cond holds and the screen's loader is gone again, i.e. the app is done with its request. */
    private fun settle(fragment: Fragment, what: String, cond: () -> Boolean) =
        waitUntil(what) { cond() && fragment.requireView().find<View>(R.id.pb_loader).visibility == View.GONE }

    private fun backOnTheList() = main.backOnTheList()

    /** The HSE question checkboxes, in order. */
    private fun questions(fragment: Fragment): List<CheckBox> {
        val rows = fragment.requireView().find<LinearLayout>(R.id.ll_sop_questions)
        // Each question row holds its checkbox at child index 1.
        return (0 until rows.childCount).map { (rows.getChildAt(it) as LinearLayout).getChildAt(1) as CheckBox }
    }

    // Job 15: start and complete

    @Test
    fun tappingANotStartedAssignmentStartsIt() {
        // The list groups assignments. Every (group, child) pair is searched for EDA0001, then
        // that group is expanded and the adapter's child view is clicked as a real row would be.
        val list = assignmentsTab().requireView().find<ExpandableListView>(R.id.el_assignment)
        waitUntil("the list") { list.expandableListAdapter.groupCount > 0 }
        val adapter = list.expandableListAdapter
        val (group, child) = (0 until adapter.groupCount).flatMap { g -> (0 until adapter.getChildrenCount(g)).map { g to it } }
            .first { (adapter.getChild(it.first, it.second) as Assignment)._id == "EDA0001" }
        list.expandGroup(group)
        adapter.getChildView(group, child, false, null, list).performClick()
        idle()
        val fragment = main.shown as CompleteAssignmentFragment
        // Opening a Not Started assignment starts it: the server shows In Progress with a
        // Start_Time__c, and the local copy follows.
        settle(fragment, "In Progress on the server") { standIn.status("EDA0001") == "In Progress" }
        assertTrue(standIn.record("E_Daily_Assignment__c", "EDA0001")["Start_Time__c"].asString.isNotBlank())
        assertEquals("In Progress", stored("EDA0001").status)
        assertTrue(enabled(fragment, R.id.btn_completed))
    }

    @Test
    fun completingAsksForASignatureWhenAnSopNeedsOne() {
        val fragment = open("EDA0002")
        // Waiting for the single SOP row ensures completion is tapped with the SOP loaded, since
        // that SOP is what asks for the signature.
        waitUntil("the SOP rows") { fragment.requireView().find<LinearLayout>(R.id.ll_sop_steps).childCount == 1 }
        click(fragment, R.id.btn_completed)
        idle()
        val dialog = fragment.childFragmentManager.findFragmentByTag("SignatureDialogFragment") as SignatureDialogFragment
        // Saving an unsigned signature keeps the dialog open and sends no update request.
        click(dialog, R.id.save)
        idle()
        assertTrue(dialog.isAdded)
        assertFalse(server.requests().contains("POST /api/updateEDailyAssignment"))
        // Once signed, saving completes the assignment with Signature__c and End_Time__c set.
        dialog.sign()
        click(dialog, R.id.save)
        waitUntil("Completed on the server") { standIn.status("EDA0002") == "Completed" }
        val record = standIn.record("E_Daily_Assignment__c", "EDA0002")
        assertTrue(record["Signature__c"].asString.isNotEmpty() && record["End_Time__c"].asString.isNotEmpty())
        backOnTheList()
    }

    @Test
    fun afterAFailedUpdateTheNextActionStillReachesTheServer() {
        ObjectBox.loginBox.put(Login(1, "emp001", "pass001")) // as LoginViewModel keeps a credential sign-in
        assignmentsTab()
        // Waits for two getEdailyCount requests from the list, so the expired token below affects
        // only the requests that follow.
        waitUntil("the list's count") { server.requests().count { it == "POST /api/getEdailyCount" } == 2 }
        EDailyAssignmentApplication.token = "expired"
        val fragment = main.openAssignment("EDA0003", openList = false)
        // The start is refused with the expired token; a second generateAuthToken request shows
        // that a new token was asked for afterwards.
        settle(fragment, "the refused start") { server.requests().count { it == "POST /generateAuthToken" } == 2 }
        // The refused start left EDA0003 Not Started, yet the completion tapped next still reaches
        // the server.
        assertEquals("Not Started", standIn.status("EDA0003"))
        click(fragment, R.id.btn_completed)
        waitUntil("Completed on the server") { standIn.status("EDA0003") == "Completed" }
        backOnTheList()
    }

    // Job 16: HSE issue

    @Test
    fun untickingAnHseQuestionRaisesAnIssueAndTickingItAgainEndsIt() {
        // Two rounds: in the second, server.records at index round checks that a fresh issue
        // record is raised after the first one was ended.
        repeat(2) { round ->
            var fragment = open("EDA0002")
            questions(fragment)[0].performClick()
            val confirm = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(main.getString(R.string.hse_message), shadowOf(confirm).message)
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitUntil("HSE Issue on the server") { standIn.status("EDA0002") == "HSE Issue" }
            val issue = server.records("HSE_Issue__c")[round]
            assertEquals(listOf("EDA0002", "Do I know how to do the job?", ""),
                listOf("E_Daily_Assignment__c", "Issue__c", "End_Time__c").map { issue[it].asString })
            // HealthSafetyQues1__c is false on the server, matching the unticked first question.
            assertFalse(standIn.record("E_Daily_Assignment__c", "EDA0002")["HealthSafetyQues1__c"].asBoolean)
            backOnTheList()

            fragment = open("EDA0002")
            // While the issue is open, both buttons are disabled when the assignment is reopened.
            assertFalse(enabled(fragment, R.id.btn_completed) || enabled(fragment, R.id.btn_interruption))
            questions(fragment)[0].performClick()
            settle(fragment, "In Progress on the server") { standIn.status("EDA0002") == "In Progress" }
            // Ticking the question again gives the issue an End_Time__c and enables both buttons.
            assertTrue(issue["End_Time__c"].asString.isNotEmpty())
            assertTrue(enabled(fragment, R.id.btn_completed) && enabled(fragment, R.id.btn_interruption))
        }
    }

    @Test
    fun answeringQuestionsWithoutAnIssueBringsTheButtonsBackOnceAllAreTicked() {
        val fragment = open("EDA0003")
        settle(fragment, "In Progress on the server") { standIn.status("EDA0003") == "In Progress" }
        questions(fragment)[0].performClick()
        // After the first answer, completion stays disabled; none of the three answers raises an
        // HSE issue.
        settle(fragment, "the first answer") { !enabled(fragment, R.id.btn_completed) }
        questions(fragment)[1].performClick()
        questions(fragment)[2].performClick()
        settle(fragment, "the answers on the server") { standIn.record("E_Daily_Assignment__c", "EDA0003")["HealthSafetyQues3__c"].asBoolean }
        assertTrue(enabled(fragment, R.id.btn_completed) && enabled(fragment, R.id.btn_interruption))
        assertTrue(server.records("HSE_Issue__c").isEmpty())
    }

    // Job 17: SOP steps

    @Test
    fun tickingAStepStoresItAndTheNextUpdateSendsIt() {
        var fragment = open("EDA0003")
        settle(fragment, "In Progress on the server") { standIn.status("EDA0003") == "In Progress" }
        // Child 2 of the first SOP row is its step RecyclerView, which holds two steps.
        val sop = fragment.requireView().find<LinearLayout>(R.id.ll_sop_steps).getChildAt(0) as LinearLayout
        val steps = sop.getChildAt(2) as RecyclerView
        assertEquals(2, steps.adapter!!.itemCount)
        steps.getChildAt(0).find<CheckBox>(R.id.tvSteps_cbQuestion).performClick()
        // The tick is stored at once with IsLocallyUpdated set, before anything is sent.
        val step = ObjectBox.eDailySOPStepBox.query().equal(SOPSteps_.StepsId, "STEP0006").build().findFirst()!!
        assertTrue(step.SOP_Step_Completed__c && step.IsLocallyUpdated)

        // Clicking the row's first child opens the step details, where the last child of
        // ll_container_body is the step list.
        sop.getChildAt(0).performClick()
        idle()
        val details = main.shown as SOPStepsDetailsFragment
        val detailSteps = details.requireView().find<LinearLayout>(R.id.ll_container_body).let { it.getChildAt(it.childCount - 1) as RecyclerView }
        assertEquals("Wipe tables and chairs.", detailSteps.getChildAt(0).find<TextView>(R.id.tv_sop_steps_description).text)
        click(details, R.id.btn_back)
        idle()
        fragment = main.shown as CompleteAssignmentFragment
        // Completing sends the ticked step; STEP0007, which was not ticked, stays false on the
        // server.
        click(fragment, R.id.btn_completed)
        waitUntil("the step on the server") { standIn.record("SOP_Step__c", "STEP0006")["SOP_Step_Completed__c"].asBoolean }
        assertFalse(standIn.record("SOP_Step__c", "STEP0007")["SOP_Step_Completed__c"].asBoolean)
        backOnTheList()
    }

    @Test
    fun aStepTheServerRefusesKeepsTheCompletionFromShowingAsDone() {
        // Giving STEP0006's record another Id makes the server refuse that step's update.
        standIn.record("SOP_Step__c", "STEP0006").addProperty("Id", "STEP0006-deleted")
        val fragment = open("EDA0003")
        settle(fragment, "In Progress on the server") { standIn.status("EDA0003") == "In Progress" }
        val steps = (fragment.requireView().find<LinearLayout>(R.id.ll_sop_steps).getChildAt(0) as LinearLayout).getChildAt(2) as RecyclerView
        (0..1).forEach { steps.getChildAt(it).find<CheckBox>(R.id.tvSteps_cbQuestion).performClick() }
        click(fragment, R.id.btn_completed)
        // the first step is refused, the last one taken
        waitUntil("the completion's end") {
            standIn.record("SOP_Step__c", "STEP0007")["SOP_Step_Completed__c"].asBoolean &&
                (main.shown !== fragment || fragment.requireView().find<View>(R.id.pb_loader).visibility == View.GONE)
        }
        assertTrue(main.shown === fragment)
        // The refused step keeps IsLocallyUpdated, so a later update can send it again.
        assertTrue(ObjectBox.eDailySOPStepBox.query().equal(SOPSteps_.StepsId, "STEP0006").build().findFirst()!!.IsLocallyUpdated)
    }

    // Job 18: photos and comment

    @Test
    fun photoAndCommentFromThePopupAreStoredOnTheAssignment() {
        click(open("EDA0002"), R.id.iv_camera)
        // The popup is started for a result and built here from that intent, because the test has
        // to start it itself.
        val popupStart = shadowOf(main).nextStartedActivityForResult
        val popup = Robolectric.buildActivity(ImagePopupActivity::class.java, popupStart.intent).setup().get()
        // Three pages in the pager and three tabs.
        assertEquals(3, popup.find<ViewPager2>(R.id.tab_viewpager).adapter!!.itemCount)
        assertEquals(3, popup.find<TabLayout>(R.id.tl_pager).tabCount)
        shadowOf(TestSupport.app).grantPermissions(Manifest.permission.CAMERA)
        popup.find<View>(R.id.dialog_captureButton).performClick()
        idle()
        // The picker dialog appears under its class name as the tag once the capture button is
        // tapped with CAMERA granted.
        val picker = popup.supportFragmentManager.findFragmentByTag("ImagePickerDialogFragment") as DialogFragment
        picker.requireDialog().findViewById<View>(R.id.btn_camera)!!.performClick()
        // The camera app's part: it writes the picture where EXTRA_OUTPUT says and answers RESULT_OK.
        val capture = shadowOf(popup).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // Writes a 4×4 JPEG to the URI given in EXTRA_OUTPUT, which is what the popup later reads
        // as the taken picture.
        val camera = popup.contentResolver.openOutputStream(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, camera)
        // Robolectric's close of the file descriptor needs java.io opened to it, which the test JVM doesn't do; the bytes are written.
        runCatching { camera.close() }
        // RESULT_OK with null data: the popup relies on the output URI it chose, not on returned
        // extras.
        shadowOf(popup).receiveResult(capture.intent, Activity.RESULT_OK, null)
        popup.find<EditText>(R.id.text_comment).setText("Sink leaking")
        popup.find<View>(R.id.dialog_saveButton).performClick()
        assertTrue(popup.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(popup).resultCode)
        // Hands the popup's result intent back to the main activity, which then stores the comment
        // and picture on EDA0002.
        shadowOf(main).receiveResult(popupStart.intent, Activity.RESULT_OK, shadowOf(popup).resultIntent)
        waitUntil("the comment stored") { stored("EDA0002").comments__c == "Sink leaking" }
        // picture__c holds a file path, and that file must be non-empty.
        assertTrue(File(stored("EDA0002").picture__c!!).length() > 0)
    }

    @Test
    fun savingWithoutPicturesLeavesThePictureFieldsEmpty() {
        var saved = false
        // With null images and a comment, only the comment is written, and all three picture
        // fields stay null.
        CompleteAssignmentViewModel(TestSupport.app).updateAssignmentImages(stored("EDA0002"), null, "No photos")
            .observeForever { saved = it }
        waitUntil("the comment stored") { saved }
        assertEquals(listOf("No photos", null, null, null), stored("EDA0002").run { listOf(comments__c, picture__c, Picture_1__c, Picture_2__c) })
    }

    @Test
    fun aPhotoTakenWhileThePopupIsRebuiltLandsOnItsPage() {
        click(open("EDA0002"), R.id.iv_camera)
        // Kept as a controller so the popup can be recreated twice: once while the picker is shown
        // and once while the camera request is out.
        val popup = Robolectric.buildActivity(ImagePopupActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup()
        shadowOf(TestSupport.app).grantPermissions(Manifest.permission.CAMERA)
        popup.get().find<View>(R.id.dialog_captureButton).performClick()
        idle()
        // the system rebuilds the popup with the picker shown, and again while the camera app is in front
        popup.recreate()
        (popup.get().supportFragmentManager.findFragmentByTag("ImagePickerDialogFragment") as DialogFragment)
            .requireDialog().findViewById<View>(R.id.btn_camera)!!.performClick()
        idle()
        val capture = shadowOf(popup.get()).nextStartedActivityForResult
        popup.recreate()
        // The result is delivered to the recreated instance by the capture's request code, so that
        // instance has to map it back to the right page.
        shadowOf(popup.get()).callOnActivityResult(capture.requestCode, Activity.RESULT_OK, null)
        popup.get().find<View>(R.id.dialog_saveButton).performClick()
        // The saved result's first SelectedImages entry must end with the file name the camera was
        // told to write.
        val taken = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!
        assertTrue(shadowOf(popup.get()).resultIntent.getStringArrayExtra("SelectedImages")!![0].endsWith(taken))
    }

    // Job 19 and job 15's resume: interruption

    @Test
    fun interruptingWithAReasonAndResumingEndsTheInterruption() {
        val fragment = open("EDA0003")
        settle(fragment, "In Progress on the server") { standIn.status("EDA0003") == "In Progress" }
        click(fragment, R.id.btn_interruption)
        idle()
        // The dialog is found under a one-space tag.
        val dialog = fragment.childFragmentManager.findFragmentByTag(" ") as InterruptionDialogFragment
        val reasons = dialog.requireView().find<RecyclerView>(R.id.rv_equipments)
        // The five reasons are listed in this order, read from each row's tv_interruption.
        assertEquals(listOf(R.string.called_away, R.string.equipment_fail, R.string.not_able_to_complete, R.string.occupant, R.string.other)
            .map { main.getString(it) }, (0 until reasons.childCount).map { reasons.getChildAt(it).find<TextView>(R.id.tv_interruption).text.toString() })
        reasons.getChildAt(0).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_submit)!!.performClick()
        waitUntil("Interrupted on the server") { standIn.status("EDA0003") == "Interrupted" }
        val interruption = server.records("E_Daily_Interruption__c").single()
        // The first reason is sent as Called Away with an empty comment.
        assertEquals(listOf("EDA0003", "Called Away", ""),
            listOf("E_Daily_Assignment__c", "Interruption_Code__c", "Comment__c").map { interruption[it].asString })
        backOnTheList()

        val resumed = open("EDA0003")
        settle(resumed, "In Progress on the server") { standIn.status("EDA0003") == "In Progress" }
        // Reopening the interrupted assignment puts it back In Progress and ends the single
        // interruption with an End_Time__c.
        assertTrue(server.records("E_Daily_Interruption__c").single()["End_Time__c"].asString.isNotEmpty())
    }

    @Test
    fun theInterruptionDialogStillInterruptsAfterTheScreenIsRecreated() {
        val fragment = open("EDA0003")
        settle(fragment, "In Progress on the server") { standIn.status("EDA0003") == "In Progress" }
        click(fragment, R.id.btn_interruption)
        idle()
        // After recreation, the dialog is looked up again in the newly shown fragment's
        // childFragmentManager, and its second reason is sent as Equipment Fail.
        main = main.recreated()
        val dialog = main.shown!!.childFragmentManager.findFragmentByTag(" ") as InterruptionDialogFragment
        dialog.requireView().find<RecyclerView>(R.id.rv_equipments).getChildAt(1).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_submit)!!.performClick()
        waitUntil("Interrupted on the server") { standIn.status("EDA0003") == "Interrupted" }
        assertEquals("Equipment Fail", server.records("E_Daily_Interruption__c").single()["Interruption_Code__c"].asString)
        backOnTheList()
    }
}
