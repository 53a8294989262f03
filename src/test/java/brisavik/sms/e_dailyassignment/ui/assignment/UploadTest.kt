/*
 * Drives the main screen through changes made while ConnectivityManager reports no active network,
 * then checks how the queued work reaches the server held by the StandIn rule. The work is sent
 * either by tapping upload on the assignment list or by starting each unique WorkManager job by
 * hand. setUp installs a WorkManagerImpl delegate with no schedulers before the shift starts, so
 * enqueued work runs only when a test calls startWork. offline saves the active NetworkInfo before
 * clearing it, and online puts that saved value back, so offline has to run first. The pending
 * changes are read from ObjectBox.offlineBox, whose tags name the kinds of queued work.
 */
package brisavik.sms.e_dailyassignment.ui.assignment

import android.app.AlertDialog
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.liveData
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.impl.Processor
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.StandIn
import brisavik.sms.e_dailyassignment.Status
import brisavik.sms.e_dailyassignment.TestSupport
import brisavik.sms.e_dailyassignment.TestSupport.waitUntil
import brisavik.sms.e_dailyassignment.backOnTheList
import brisavik.sms.e_dailyassignment.choose
import brisavik.sms.e_dailyassignment.createTask
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.find
import brisavik.sms.e_dailyassignment.openAssignment
import brisavik.sms.e_dailyassignment.openTab
import brisavik.sms.e_dailyassignment.shown
import brisavik.sms.e_dailyassignment.ui.interruption.InterruptionDialogFragment
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** Jobs 13 and 23: changes made without network, uploaded by hand or replayed by their workers. */
@RunWith(RobolectricTestRunner::class)
class UploadTest {
    /**
     * The JUnit rule whose server, status and record helpers every assertion below reads.
     */
    @get:Rule
    val standIn = StandIn()
    private val server get() = standIn.server
    private lateinit var main: MainActivity
    /**
     * Looked up from the test application on each access; offline and online change only the
     * shadow of this manager.
     */
    private val connectivity get() = TestSupport.app.getSystemService(ConnectivityManager::class.java)!!
    /**
     * The NetworkInfo that was active before offline cleared it. It stays null until offline runs,
     * so calling online first would set the active network to null.
     */
    private var network: NetworkInfo? = null

    @Before
    fun setUp() {
        // WorkManager as its start-up initializer sets it up (Robolectric starts no content providers), without a
        // scheduler: the test starts queued work itself, as WorkManager does once the network constraint holds.
        val config = Configuration.Builder().build()
        // The executor and the database (created with true as its third argument) are shared by
        // the WorkManagerImpl and its Processor, so both see the same enqueued work.
        val executor = WorkManagerTaskExecutor(config.taskExecutor)
        val database = WorkDatabase.create(TestSupport.app, config.taskExecutor, true)
        // The empty scheduler lists mean that enqueuing never starts a worker. setDelegate makes
        // WorkManagerImpl.getInstance return this instance, which the replay test relies on.
        WorkManagerImpl.setDelegate(WorkManagerImpl(TestSupport.app, config, executor, database, emptyList(),
            Processor(TestSupport.app, config, executor, database, emptyList())))
        // The shift starts after the delegate is installed, so any work the app enqueues goes to
        // this instance.
        main = TestSupport.startShift()
    }

    /** The network goes down as NetworkConnectionInterceptor sees it. */
    private fun offline() {
        // This has to be read before the null is set, or online would have nothing to restore.
        network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
    }

    private fun online() = shadowOf(connectivity).setActiveNetworkInfo(network)

    /**
     * Runs what is posted to the main looper, such as dialogs and fragment transactions that
     * follow a click.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The cast throws if another screen is on top, so callers use this only while the assignment
     * list is shown.
     */
    private fun list() = main.shown as AssignmentFragment

    private fun backOnTheList() = main.backOnTheList()

    private fun open(id: String) = main.openAssignment(id)

    /**
     * Without network: an HSE issue on EDA0002, and EDA0003 started, a step of it ticked and interrupted.
     * Each HSE issue and interruption is the first of its box, so both have local id 1.
     */
    private fun workOffline() {
        offline()
        // On EDA0002, the checkbox of the first HSE question row (child 1 of the row) is clicked,
        // and the dialog's positive button confirms the issue.
        var fragment = open("EDA0002")
        ((fragment.requireView().find<LinearLayout>(R.id.ll_sop_questions).getChildAt(0) as LinearLayout).getChildAt(1) as CheckBox)
            .performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        backOnTheList()
        fragment = open("EDA0003")
        // Waits until the start of EDA0003 is in offlineBox and the loader is gone, so the step
        // tick below comes after the failed start request.
        waitUntil("the start, queued") {
            ObjectBox.offlineBox.all.any { it.objectId == "EDA0003" } && fragment.requireView().find<View>(R.id.pb_loader).visibility == View.GONE
        }
        // The first SOP row. Its child 2 is the step list, and that list's first checkbox is
        // STEP0006, which assertOfflineWorkOnServer checks.
        val sop = fragment.requireView().find<LinearLayout>(R.id.ll_sop_steps).getChildAt(0) as LinearLayout
        (sop.getChildAt(2) as RecyclerView).getChildAt(0).find<CheckBox>(R.id.tvSteps_cbQuestion).performClick()
        fragment.requireView().find<View>(R.id.btn_interruption).performClick()
        idle()
        // The interruption dialog is added under a one-space tag. Picking the first reason and
        // submitting records the interruption.
        val dialog = fragment.childFragmentManager.findFragmentByTag(" ") as InterruptionDialogFragment
        dialog.requireView().find<RecyclerView>(R.id.rv_equipments).getChildAt(0).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_submit)!!.performClick()
        backOnTheList()
    }

    /** What workOffline did, as the stand-in holds it once sent: each change once. */
    private fun assertOfflineWorkOnServer() {
        // The single() calls also require exactly one HSE issue and one interruption record, so a
        // change sent twice fails here.
        assertEquals(listOf("HSE Issue", "Interrupted"), listOf(standIn.status("EDA0002"), standIn.status("EDA0003")))
        assertEquals("EDA0002", server.records("HSE_Issue__c").single()["E_Daily_Assignment__c"].asString)
        assertEquals("EDA0003", server.records("E_Daily_Interruption__c").single()["E_Daily_Assignment__c"].asString)
        assertTrue(standIn.record("SOP_Step__c", "STEP0006")["SOP_Step_Completed__c"].asBoolean)
    }

    /** Creates a task: with yes it is done at once and then placed, with no it is sent as a work order. */
    private fun createTask(description: String, yes: Boolean) {
        // With yes, the returned screen is the local task, and completing it leads to the room
        // screen. screen is then replaced by that room screen, so the room choice and submit below
        // serve both paths.
        var screen = main.createTask(description, yes)
        if (yes) {
            screen.requireView().find<View>(R.id.btn_completed).performClick()
            idle()
            screen = main.shown!!
        }
        screen.choose(R.id.roomName, "101 Reception")
        screen.requireView().find<View>(R.id.submitRoom).performClick()
        backOnTheList()
    }

    private fun upload() = list().requireView().find<View>(R.id.fl_upload).performClick()

    /** Taps upload while there is no network, and waits until the screen has given up (its upload job cancelled). */
    private fun failedUpload() {
        upload()
        // Reads the private assignmentViewModel field by reflection to watch its job. The wait
        // ends once that job is cancelled and the loader is hidden.
        val viewModel = ReflectionHelpers.getField<AssignmentViewModel>(list(), "assignmentViewModel")
        waitUntil("the failed upload") { viewModel.job.isCancelled && list().requireView().find<View>(R.id.pb_loader).visibility == View.GONE }
    }

    /** The tags of the queued Offline rows; the sync leaves one of its own, "State". */
    private fun queued() = ObjectBox.offlineBox.all.map { it.tag }

    /**
     * Records without Description__c yield null and count as no match.
     */
    private fun createdOnServer(description: String) =
        server.records("E_Daily_Assignment__c").count { it["Description__c"]?.asString == description }

    @Test
    fun changesMadeOfflineAreUploadedByHandOnceTheNetworkIsBack() {
        workOffline()
        createTask("Wet floor", yes = false)
        createTask("Tap dripping", yes = true)
        online()
        main.openTab(R.id.navigation_home)
        main.openTab(R.id.navigation_assignment)
        // Switching to home and back shows the list again, so the badge is read from a freshly
        // shown list.
        val badge = list().requireView().find<TextView>(R.id.bv_text_upload)
        // EDA0002 and EDA0003 changed, a work order and a task done
        waitUntil("the upload badge") { badge.visibility == View.VISIBLE && badge.text.toString() == "4" }
        // Nothing has reached the server yet: EDA0002 still shows its earlier status, and the
        // start of EDA0003 never arrived.
        assertEquals(listOf("In Progress", "Not Started"), listOf(standIn.status("EDA0002"), standIn.status("EDA0003")))

        upload()
        // the HSE issues go last
        waitUntil("the upload") { queued() == listOf("State") && list().requireView().find<View>(R.id.pb_loader).visibility == View.GONE }
        assertEquals(View.GONE, badge.visibility)
        assertOfflineWorkOnServer()
        // One record per description shows that each task was sent exactly once.
        assertEquals(listOf(1, 1), listOf(createdOnServer("Wet floor"), createdOnServer("Tap dripping")))
        // A successful upload empties both local queues of created tasks.
        assertEquals(listOf(0L, 0L), listOf(ObjectBox.workOrderBox.count(), ObjectBox.selfAssignmentBox.count()))
    }

    @Test
    fun queuedChangesAreReplayedByTheirWorkersWhenTheNetworkIsBack() {
        workOffline()
        // Each kind of offline change leaves its own tag in the queue, alongside the sync's State
        // row.
        assertEquals(setOf("State", "Assignment", "HSEIssue", "Interruption", "EDailySOPStep"), queued().toSet())
        online()
        val workManager = WorkManagerImpl.getInstance(TestSupport.app)
        // Each tag is also a unique work name. Exactly one ENQUEUED entry per name is expected; it
        // is started by hand and must succeed before the next name is started.
        for (name in listOf("Assignment", "HSEIssue", "Interruption", "EDailySOPStep")) {
            val work = workManager.getWorkInfosForUniqueWork(name).get().single { it.state == WorkInfo.State.ENQUEUED }
            workManager.startWork(work.id.toString())
            waitUntil("the $name worker") { workManager.getWorkInfoById(work.id).get().state == WorkInfo.State.SUCCEEDED }
        }
        assertOfflineWorkOnServer()
        // Once all four workers have run, only the sync's own State row remains.
        assertEquals(listOf("State"), queued())
    }

    @Test
    fun replayingEmptyInterruptionAndHseQueuesEndsInSuccess() {
        // With nothing queued, each of the three stages (two view-model LiveData and the
        // emitOfflineHseUpdates builder) must emit LOADING and then SUCCESS.
        val viewModel = AssignmentViewModel(TestSupport.app)
        val stages = listOf(viewModel.createUpdateOfflineInterruption(), viewModel.createUpdateOfflineHSE(),
            liveData { emitOfflineHseUpdates() })
        // observeForever activates each LiveData, and each list collects that stage's statuses in
        // arrival order.
        val statuses = stages.map { stage -> ArrayList<Status>().also { seen -> stage.observeForever { seen.add(it.status) } } }
        waitUntil("the replays") { statuses.all { it.size >= 2 } }
        // After two statuses have arrived, the pause and idle let any late third emission land, so
        // the exact equality below would catch it.
        Thread.sleep(300)
        idle()
        assertEquals(List(3) { listOf(Status.LOADING, Status.SUCCESS) }, statuses)
    }

    @Test
    fun anUploadThatFailsKeepsWhatItCouldNotSendForTheNextOne() {
        // The network is down from the start, so both tasks stay in their local boxes through each
        // failed upload.
        offline()
        createTask("Tap dripping", yes = true)
        failedUpload()
        createTask("Wet floor", yes = false)
        failedUpload()
        // One each: the first failed upload did not drop the task done with yes, and the second
        // did not drop either task.
        assertEquals(listOf(1L, 1L), listOf(ObjectBox.workOrderBox.count(), ObjectBox.selfAssignmentBox.count()))
        online()
        upload()
        waitUntil("the upload") { createdOnServer("Wet floor") == 1 && createdOnServer("Tap dripping") == 1 }
        // Checked separately after the server records exist, because the boxes empty only after
        // the upload's answers come back.
        waitUntil("the emptied queues") { ObjectBox.workOrderBox.count() + ObjectBox.selfAssignmentBox.count() == 0L }
    }
}
