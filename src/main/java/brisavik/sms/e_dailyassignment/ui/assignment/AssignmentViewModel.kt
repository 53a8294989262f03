/*
 * Backs the assignment screen. It loads today's assignments from AssignmentRepository into a map
 * keyed by priority or by status, derives the card counts and publishes them through LiveData, and
 * filters that map in memory by key or by room. getAssignmentListOfToday is the entry point: it
 * fills dataHashMap and the counters and then starts the overdue load. The filter methods and
 * getAdditionalAssignmentLocally read whatever map was last published. Each upload method returns
 * a liveData builder on the IO dispatcher that drains a local queue (assignments, interruptions,
 * HSE issues, work orders, self assignments), emitting loading first and then errors or a final
 * status.
 */
package brisavik.sms.e_dailyassignment.ui.assignment

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.Status
import brisavik.sms.e_dailyassignment.data.local.Assignment
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.data.local.WorkOrderLocal
import brisavik.sms.e_dailyassignment.repository.AssignmentRepository
import brisavik.sms.e_dailyassignment.repository.HSEIssueRepository
import brisavik.sms.e_dailyassignment.repository.InterruptionRepository
import brisavik.sms.e_dailyassignment.repository.OfflineRepository
import brisavik.sms.e_dailyassignment.repository.getEdailyCount
import brisavik.sms.e_dailyassignment.utils.DateUtils
import brisavik.sms.e_dailyassignment.repository.CreateTaskRepository

class AssignmentViewModel(application: Application) : AndroidViewModel(application)  {


    /**
     * The interruption and HSE repositories are internal, so code elsewhere in the module can
     * reach the same instances.
     */
    private val assignmentRepository = AssignmentRepository()
    internal val interruptionRepository = InterruptionRepository()
    internal val hseIssueRepository =  HSEIssueRepository()

    /**
     * The meaning of these three card counts depends on the mode. In priority mode they count High
     * Priority, Routine and Low. In status mode they count HSE Issue, Interrupted and In Progress.
     */
    private val highPriority: MutableLiveData<Int> = MutableLiveData()
    private val overDue: MutableLiveData<Int> = MutableLiveData()
    private val mediumPriority: MutableLiveData<Int> = MutableLiveData()
    private val lowPriority: MutableLiveData<Int> = MutableLiveData()
    private val totalAssignments: MutableLiveData<Int> = MutableLiveData()

    private val todayDate: MutableLiveData<String> = MutableLiveData()
    /**
     * Holds the last loaded map from group name (a priority or a status) to its assignments; it
     * stays null until the first load finishes.
     */
    val dataHashMap: MutableLiveData<HashMap<String, List<Assignment>>> = MutableLiveData()
    private val additionalCount: MutableLiveData<Int> = MutableLiveData()
    private val uploadCount: MutableLiveData<Int> = MutableLiveData()
    val dataOverDueHashMap: MutableLiveData<HashMap<String, List<Assignment>>> = MutableLiveData()

   internal var createTaskRepository =  CreateTaskRepository()
    internal var isFrom = "assignmentViewModel"

   private lateinit var filteredAssignments: LinkedHashMap<String, List<Assignment>>
    /**
     * The job of the latest updateOfflineAssignment, syncWorkOrder or syncSelfAssignment; each call
     * gets a new one, so cancelling or completing it leaves later uploads on the screen running.
     */
    var job: CompletableJob = Job()

    /**
     * calculateStatus picks both the repository grouping and which counting routine runs.
     * viewModelScope runs on the main dispatcher, so the direct value assignments below are
     * allowed.
     */
    fun getAssignmentListOfToday(siteId: String, calculateStatus: Boolean) {

        Log.d("ENTRY","getAssignmentListOfToday")
        viewModelScope.launch {
             val hashMap = assignmentRepository.getAssignmentList(siteId, calculateStatus)

            Log.d("hashmap","getAssignmentListOfToday---" + hashMap)
            Log.d("calculateStatus","getAssignmentListOfToday---" + calculateStatus)

            // The counters go out through postValue and reach observers on a later main-thread
            // pass. dataHashMap and totalAssignments are set at once, so observers may see the new
            // map before the new counts.
            if (calculateStatus)
                calculateDataSizeBasedOnStatus(hashMap)
            else
                calculateDataSizeBasedOnPriority(hashMap)

            dataHashMap.value = hashMap

            Log.d("dataHashMap","getAssignmentListOfToday---" + hashMap)

            // Counts every group, including keys that have no card. For example, {"High Priority":
            // 3 items, "Low": 2 items} gives 5.
            var totalCount = 0

            for (entry in hashMap.entries) {
                totalCount += entry.value.size
            }

            totalAssignments.value = totalCount
            Log.d("totalAssignments","getAssignmentListOfToday---" + totalAssignments.value)


            // Chained here, so the overdue list is requested only after the main list has arrived.
            // It runs in its own coroutine and finishes independently.
            getOverDueAssignmentListOfToday(siteId)

        }
    }

    /**
     * Replaces dataOverDueHashMap with the repository's overdue map, which is kept separate from
     * dataHashMap.
     */
    fun getOverDueAssignmentListOfToday(siteId: String) {
        viewModelScope.launch {
            val hashMap: LinkedHashMap<String, List<Assignment>> = assignmentRepository.getOverDueAssignmentList(siteId)
            dataOverDueHashMap.value = hashMap
            Log.d("dataOverDueHashMap","getAssignmentListOfToday---" + dataOverDueHashMap.value )
        }
    }

     /**
      * Returns the repository's LiveData unchanged; the count comes from the imported
      * getEdailyCount extension.
      */
     fun getAdditionalAssignmentCount(siteId: String): LiveData<Resource<Int?>>{
        return assignmentRepository.getEdailyCount(siteId)
    }

    /**
     * postValue lets this be called from any thread; the formatted date reaches observers of
     * getDateOfToday.
     */
    fun getTodayDate() {
        todayDate.postValue(DateUtils.getTodayInDD_MM_YYYY())
    }

    /**
     * An empty priority returns the whole loaded map. Otherwise only the entry whose key equals
     * priority is kept, so "Low" yields a map with at most that one key. The result is null while
     * nothing is loaded.
     */
    fun filterDataHashMap(priority: String): HashMap<String, List<Assignment>>? {
        if (priority.isNotEmpty()) {

            val filteredMap: Map<String, List<Assignment>>?

            filteredMap = dataHashMap.value?.filterKeys { it==priority }

            return filteredMap as HashMap<String, List<Assignment>>?

        } else {
            return dataHashMap.value
        }
    }

    /**
     * Merges all groups, keeps only assignments whose room__c matches, then regroups them by
     * status when priority is "Status" and by priority__c otherwise. For example, two matches with
     * priorities "Low" and "Routine" give two keys of one item each. Groups with no match in the
     * room do not appear.
     */
    fun filterDataHashMapBasedOnRoom(roomId: String, priority: String): HashMap<String, List<Assignment>>? {
        if (roomId.isNotEmpty()) {

            val allItems = dataHashMap.value?.values?.flatten()

            val filteredList = allItems?.filter { it.room__c == roomId }

            var filteredMap: Map<*, List<Assignment>>?

            if("Status" == priority) {
                filteredMap =  filteredList?.groupBy { it.status }?.mapValues { entry -> entry.value.map { it } }
            }
            else {
                filteredMap =  filteredList?.groupBy { it.priority__c }?.mapValues { entry -> entry.value.map { it } }
            }

            return filteredMap as HashMap<String, List<Assignment>>?

        } else {
            return dataHashMap.value
        }
    }

    /**
     * This method calculating data size which need to show on card
     * */

    private fun calculateDataSizeBasedOnPriority(hashMap: java.util.HashMap<String, List<Assignment>>) {
        Log.d("dataHashMap","getAssignmentListOfToday---Priority" )

        // Fixed keys feed the cards: "High Priority" goes to highPriority, "Low" to lowPriority
        // and "Routine" to mediumPriority. A missing key posts 0, so counts from an earlier load
        // do not linger. overDue is not touched in this mode.
        if (hashMap.containsKey("High Priority")) {
            highPriority.postValue(hashMap["High Priority"]?.size ?: 0)
        }
        else {
            highPriority.postValue(0)
        }
        if (hashMap.containsKey("Low")) {
            lowPriority.postValue(hashMap["Low"]?.size ?: 0)
        }
        else {
            lowPriority.postValue(0)
        }
        if (hashMap.containsKey("Routine")) {
            mediumPriority.postValue(hashMap["Routine"]?.size ?: 0)
        }
        else {
            mediumPriority.postValue(0)
        }

        Log.d("dataHashMap","getAssignmentListOfToday---ExitPriority" )

        // Counted across all groups; comparing with == true counts a null flag as false.
        additionalCount.postValue(hashMap.values.flatten().count { it.isAdditional == true })

        Log.d("dataHashMap","getAssignmentListOfToday---additionalCount" )

        uploadCount.postValue(hashMap.values.flatten().count { it.locally_Updated == true })

        Log.d("dataHashMap","getAssignmentListOfToday---locally_Updated" )

    }

    /**
     * Status mode uses the same three counters under other keys. It also posts the overdue count,
     * which priority mode never does.
     */
    private fun calculateDataSizeBasedOnStatus(hashMap: java.util.HashMap<String, List<Assignment>>) {
        if (hashMap.containsKey("HSE Issue")) {
            highPriority.postValue(hashMap["HSE Issue"]?.size ?: 0)
        }
        else {
            highPriority.postValue(0)
        }
        if (hashMap.containsKey("In Progress")) {
            lowPriority.postValue(hashMap["In Progress"]?.size ?: 0)
        }
        else {
            lowPriority.postValue(0)
        }
        if (hashMap.containsKey("Interrupted")) {
            mediumPriority.postValue(hashMap["Interrupted"]?.size ?: 0)
        }
        else {
            mediumPriority.postValue(0)
        }

        additionalCount.postValue(hashMap.values.flatten().count { it.isAdditional == true })
        uploadCount.postValue(hashMap.values.flatten().count { it.locally_Updated == true })
        overDue.postValue(hashMap.values.flatten().count { it.isOverDue == true })
    }

    /**
     * Takes only assignments flagged isAdditional and regroups them by priority__c. An empty
     * loaded map yields an empty map.
     */
    fun getAdditionalAssignmentLocally(): HashMap<String, List<Assignment>> {
        var additionalData: HashMap<String, List<Assignment>>? = null

        val values = dataHashMap.value?.values
        values?.let { itValues ->
            val itemsOfAllEntries: List<Assignment> = itValues.flatten()
            val additionalItems = itemsOfAllEntries.filter { it.isAdditional == true }
            additionalData = additionalItems.groupBy { it.priority__c }.mapValues { entry -> entry.value.map { it } } as HashMap<String, List<Assignment>>?
        }

        return additionalData!!
    }

    /**
     * Update assignment
     */
    fun updateOfflineAssignment(): LiveData<Resource<Boolean>> {
        // Runs on the IO dispatcher under its own job, so cancelling job stops the upload.
        // Records go one at a time in stored order, and a failed record does not stop the later
        // ones.
        return liveData(Job().also { job = it } + Dispatchers.IO) {
            emit(Resource.loading(true))
            val offline = OfflineRepository().getOfflineData("Assignment")
            if (offline.isNotEmpty()){
                for ((index , element) in offline.withIndex()){
                    // Each queued body is JSON decoded into a string map. Its "id" picks the local
                    // assignment, and an absent id looks up the empty string.
                    val res: HashMap<String, String> = EDailyAssignmentApplication.gson.fromJson(element.body,  object: TypeToken<HashMap<String, String>>(){}.type)
                    val assignment = assignmentRepository.getAssignmentFromLocal(res["id"] ?: "")
                    val resource = assignmentRepository.updateAssignmentInServer(assignment,  res, getApplication())
                    // Errors and logouts are emitted as they happen, but success only when the
                    // last record succeeds. For example, with three records where the second
                    // fails, observers see loading, then the error, then the third record's
                    // success. If the last record fails, no success is emitted.
                    if (Status.ERROR == resource.status || Status.LOGOUT == resource.status) {
                        emit(resource)
                    } else if (index == offline.size - 1 && Status.SUCCESS == resource.status) {
                        emit(resource)
                    }
                }
            } else {
                // An empty queue has nothing to send and goes straight on to the next stage.
                emit(Resource.success(data = false))
            }
        }
    }


    /**
     * Create and update offline interruption
     */
    fun createUpdateOfflineInterruption(): LiveData<Resource<Boolean>> {
        // Built without the shared job, so cancelling job does not stop this upload.
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(true))
            val offline = OfflineRepository().getOfflineData("Interruption")
            // An empty queue reports success with data true.
            if (offline.isNullOrEmpty()) {
                emit(Resource.success(data = true))
            } else{
                for ((index, element) in offline.withIndex()) {
                    val map: HashMap<String, String> = EDailyAssignmentApplication.gson.fromJson(element.body, object : TypeToken<HashMap<String, String>>() {}.type)
                    val resource = interruptionRepository.saveUpdateOfflineInterruptionInServer(element, map)
                    // Uses the same emission rule as the assignment upload: every error or logout
                    // is emitted, and success only when the last record succeeds.
                    if (Status.ERROR == resource.status || Status.LOGOUT == resource.status) {
                        emit(resource)
                    } else if (index == offline.size - 1 && Status.SUCCESS == resource.status) {
                        emit(resource)
                    }
                }
            }
        }
    }

    /**
     * Create and update offline hse
     */
    fun createUpdateOfflineHSE(): LiveData<Resource<Boolean>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(true))
        val offline = OfflineRepository().getOfflineData("HSEIssue")
        if (offline.isNullOrEmpty()){
            emit(Resource.success(data = true))
        } else {
            for ((index, element) in offline.withIndex()) {
                // Unlike the other queues, values here are decoded as nullable strings, so a null
                // field in the stored body survives into the map.
                val map: HashMap<String, String?> = EDailyAssignmentApplication.gson.fromJson(
                    element.body, object : TypeToken<HashMap<String, String?>>() {}.type
                )
                val resource = hseIssueRepository.saveUpdateOfflineHSEInServer(element, map)
                if (Status.ERROR == resource.status || Status.LOGOUT == resource.status) {
                    emit(resource)
                } else if (index == offline.size - 1 && Status.SUCCESS == resource.status) {
                    emit(resource)
                }
            }
        }
    }

    //Get additional Assignment Live Data
    fun getAdditionalAssignments(siteId: String): LiveData<Resource<Boolean>>{
      // Passes the application context to the repository, which supplies the resulting LiveData.
      return  assignmentRepository.getAdditionalAssignments(siteId, getApplication())
    }

    /**
     * These getters hand out the mutable objects themselves, so callers can observe them and can
     * also write to them.
     */
    fun overDueData(): MutableLiveData<Int>{
        return overDue
    }

    fun highPriority(): MutableLiveData<Int>{
        return highPriority
    }

    fun mediumPriority(): MutableLiveData<Int> {
        return mediumPriority
    }

    fun lowPriority(): MutableLiveData<Int> {
        return lowPriority
    }

    fun getDateOfToday(): MutableLiveData<String> {
        return todayDate
    }

    fun getTotalAssignmentsCount(): MutableLiveData<Int> {
        return totalAssignments
    }

    fun getAdditionalAssignmentsCount(): MutableLiveData<Int> {
        return additionalCount
    }

    fun getUploadCount(): MutableLiveData<Int> {
        return uploadCount
    }

    fun getFilteredAssignmentList(
        siteId: String, functionalAreaName: String,
        buildingName: String, floorName: String,
        roomType: String, room: String,
        work_Type: String,
        isStatus: Boolean

    ): LinkedHashMap<String, List<Assignment>> {
        // The repository filter runs in a coroutine that stores its result in filteredAssignments.
        // The return statement reads that field.
        viewModelScope.launch {
            filteredAssignments =
                assignmentRepository.applyFilter(
                    siteId,
                    functionalAreaName,
                    buildingName,
                    floorName,
                    roomType,
                    room,
                    work_Type,
                    isStatus
                )
        }
        return filteredAssignments
    }

    fun syncWorkOrder(): LiveData<Resource<Boolean>> = liveData(Job().also { job = it } + Dispatchers.IO) {
        emit(Resource.loading(data = true))
        // All work orders are read up front. coroutineScope waits for every child started in
        // syncWorkOrderChunks and rethrows a child's failure. Each one the server took leaves the
        // box, and success is emitted only when all of them went.
        var workOrders: List<WorkOrderLocal> = ObjectBox.workOrderBox.all
        try {
            val results = coroutineScope {
                syncWorkOrderChunks(this, workOrders, this@AssignmentViewModel)
            }.flatten()
            // results[i] is taken to belong to workOrders[i], so the flattened chunk results must
            // keep the input order. For example, three orders with results [SUCCESS, ERROR,
            // SUCCESS] remove orders 0 and 2 and emit Resource(ERROR, false, the second result's
            // message).
            workOrders.filterIndexed { i, _ -> results[i].status == Status.SUCCESS }.forEach { ObjectBox.workOrderBox.remove(it) }
            val failed = results.firstOrNull { it.status != Status.SUCCESS }
            emit(failed?.let { Resource(it.status, false, it.message) } ?: Resource.success(data  = true))
        } catch (ex: Exception) {
            // Any exception, whether rethrown from a chunk coroutine or raised by ObjectBox,
            // becomes an error with data false. Removals already made stay done.
            ex.printStackTrace()
            emit(Resource.error(data = false, ex.message))
        }
    }

    /**
     * After loading, the status comes from the syncSelfAssignment extension (SelfAssignmentSync.kt)
     * through the liveData scope passed to it, or is an error when it throws.
     */
    fun syncSelfAssignment(): LiveData<Resource<Boolean>> = liveData(Job().also { job = it } + Dispatchers.IO) {
        emit(Resource.loading(data = true))
        // All stored self assignments are read before sending and handed to the extension as one
        // list.
        val selfAssignments = ObjectBox.selfAssignmentBox.all
        try {
            coroutineScope {
                syncSelfAssignment(selfAssignments, this@liveData)
            }
        } catch (ex: Exception) {
            // An exception is emitted as an error after whatever statuses the extension had
            // already emitted.
            ex.printStackTrace()
            emit(Resource.error(data = false, ex.message))
        }
    }
}
