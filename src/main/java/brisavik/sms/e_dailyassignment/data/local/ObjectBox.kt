/*
 * Keeps one shared ObjectBox store and one typed Box per entity, which data code reads and writes
 * through these fields. Call init before using any field, because a lateinit property throws until
 * it is assigned. The two reset methods differ: resetBoxStore deletes the database files and
 * rebuilds every box, while resetBoxStoreBeforeSync empties only some boxes.
 */
package brisavik.sms.e_dailyassignment.data.local

import android.content.Context
import io.objectbox.Box
import io.objectbox.BoxStore

object ObjectBox {
    lateinit var boxStore: BoxStore
    lateinit var assignmentsBox: Box<Assignment>

    lateinit var idMapBox: Box<SelfAssignedAssignmentMap>
    lateinit var eDailySOPBox: Box<EDailySOP>
    lateinit var eDailySOPStepBox: Box<SOPSteps>
    lateinit var equipmentsBox: Box<Equipments>
    lateinit var assignmentQuestionBox: Box<AssignmentQuestion>
    lateinit var userBox: Box<User>
    lateinit var siteBox: Box<Site>
    lateinit var interruptionBox: Box<Interruption>
    lateinit var hseIssueBox: Box<HSE_Issue>
    lateinit var loginBox: Box<Login>
    lateinit var assetBox: Box<Assets>
    lateinit var serverBox: Box<Server>
    lateinit var roomDetails: Box<RoomDetails>
    /**
     * Holds records of operations performed offline, and resetBoxStoreBeforeSync does not clear
     * it.
     */
    lateinit var offlineBox: Box<Offline>
    lateinit var contentVersion: Box<ContentVersionFile>
    lateinit var funcAreaBox: Box<FunctionalArea>
    lateinit var buildingBox: Box<Building>
    lateinit var workOrderBox: Box<WorkOrderLocal>
    lateinit var recordTypeBox: Box<RecordType>
    lateinit var selfAssignmentBox: Box<SelfAssignedLocal>


    /**
     * Builds the store and assigns every box field here, so any field this method skipped would
     * throw UninitializedPropertyAccessException on first use.
     */
    fun init(context: Context) {
        // Uses the application context, so the store does not hold on to a shorter-lived context
        // such as an Activity.
        boxStore = MyObjectBox.builder().androidContext(context.applicationContext).build()
        assignmentsBox = boxStore.boxFor(Assignment::class.java)
        eDailySOPBox = boxStore.boxFor(EDailySOP::class.java)
        eDailySOPStepBox = boxStore.boxFor(SOPSteps::class.java)
        siteBox = boxStore.boxFor(Site::class.java)
        equipmentsBox = boxStore.boxFor(Equipments::class.java)
        userBox = boxStore.boxFor(User::class.java)
        assignmentQuestionBox = boxStore.boxFor(AssignmentQuestion::class.java)
        interruptionBox = boxStore.boxFor(Interruption::class.java)
        hseIssueBox = boxStore.boxFor(HSE_Issue::class.java)
        loginBox = boxStore.boxFor(Login::class.java)
        serverBox = boxStore.boxFor(Server::class.java)
        offlineBox = boxStore.boxFor(Offline::class.java)
        contentVersion = boxStore.boxFor(ContentVersionFile::class.java)
        funcAreaBox = boxStore.boxFor(FunctionalArea::class.java)
        assetBox = boxStore.boxFor(Assets::class.java)
        buildingBox = boxStore.boxFor(Building::class.java)
        roomDetails = boxStore.boxFor(RoomDetails::class.java)
        workOrderBox = boxStore.boxFor(WorkOrderLocal::class.java)
        recordTypeBox = boxStore.boxFor(RecordType::class.java)
        idMapBox = boxStore.boxFor(SelfAssignedAssignmentMap::class.java)
        selfAssignmentBox = boxStore.boxFor(SelfAssignedLocal::class.java)
    }

    fun resetBoxStore(context: Context) {
        // The store must be closed first, because its files can only be deleted once it is no
        // longer open.
        boxStore.close()
        boxStore.deleteAllFiles()
        // Rebuilds only after a successful close, after which every box field points to a new,
        // empty store.
        if (boxStore.isClosed) {
            init(context)
        }
    }

    /**
     * Clears the synced content before a new sync, but leaves userBox, siteBox, loginBox,
     * serverBox and offlineBox intact, so login data and queued offline operations are kept.
     */
    fun resetBoxStoreBeforeSync(){
        assignmentsBox.removeAll()
        assignmentQuestionBox.removeAll()
        equipmentsBox.removeAll()
        eDailySOPBox.removeAll()
        eDailySOPStepBox.removeAll()
        interruptionBox.removeAll()
        hseIssueBox.removeAll()
        contentVersion.removeAll()
        roomDetails.removeAll()
        assetBox.removeAll()
        buildingBox.removeAll()
        funcAreaBox.removeAll()
        workOrderBox.removeAll()
        recordTypeBox.removeAll()
        idMapBox.removeAll()
        selfAssignmentBox.removeAll()
    }
}
