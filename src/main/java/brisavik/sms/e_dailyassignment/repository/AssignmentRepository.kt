/*
 * Mirrors daily assignments between the server and a local ObjectBox store, and answers the
 * screens' queries from that store. Downloads, both the main list and additional ones, are turned
 * into Assignment entities that reuse the local id of a stored row with the same server id, so a
 * put replaces that row. Most reads keep one site's rows whose reassign date contains
 * DateUtils.today and group them into insertion-ordered maps or a bar chart. Edits travel as
 * string maps: updateAssignmentInServer first queues one as an Offline row, sends it, then uploads
 * the SOP steps, and queues a WorkManager job when there is no connection.
 */
package brisavik.sms.e_dailyassignment.repository

import android.content.Context
import android.util.ArrayMap
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.objectbox.exception.UniqueViolationException
import io.objectbox.query.QueryBuilder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone

import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.Status
import brisavik.sms.e_dailyassignment.data.api.RetrofitBuilder
import brisavik.sms.e_dailyassignment.data.local.Assignment
import brisavik.sms.e_dailyassignment.data.local.AssignmentQuestion
import brisavik.sms.e_dailyassignment.data.local.Assignment_
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.data.local.Offline
import brisavik.sms.e_dailyassignment.data.local.Offline_
import brisavik.sms.e_dailyassignment.data.model.AssignmentParser
import brisavik.sms.e_dailyassignment.data.model.AssignmentResponse
import brisavik.sms.e_dailyassignment.data.model.ContentDocument
import brisavik.sms.e_dailyassignment.data.model.EmailAttachmentParserItem
import brisavik.sms.e_dailyassignment.data.model.Response
import brisavik.sms.e_dailyassignment.utils.AppUtils
import brisavik.sms.e_dailyassignment.utils.Constant
import brisavik.sms.e_dailyassignment.utils.CustomResponse
import brisavik.sms.e_dailyassignment.utils.DateUtils
import brisavik.sms.e_dailyassignment.utils.ImageUtils
import brisavik.sms.e_dailyassignment.utils.NoInternetException

/**
 * Holds no assignment data of its own: every read and write goes to the ObjectBox boxes, so
 * separate instances of this class see the same rows. The four repositories below are made once
 * per instance and shared by all methods.
 */
class AssignmentRepository {
    /**
     * Supplies the employee id, last sync time and stored state used by the downloads, and records
     * the new state each download returns.
     */
    internal val siteRepository = SiteRepository()
    /**
     * Used after every successful assignment update to send that assignment's SOP steps, whose
     * result becomes the update's result.
     */
    internal val eDailySOPStepsRepository = EDailySOPStepsRepository()
    /**
     * Holds the Offline queue: state changes and pending assignment updates are written through
     * it, and a confirmed update's row is removed through it.
     */
    internal val offlineRepository = OfflineRepository()
    /**
     * Fetches attachment lists, content document links and the attachment files during the
     * additional-assignment sync.
     */
    internal val attachmentRepository = AttachmentRepository()

    /**
     * Converts one server batch into entities and writes them in one put. Errors raised while
     * converting, such as a date that does not parse, are not caught here and reach the caller; an
     * error from the put itself is only printed, so the method returns normally and the caller
     * gets no signal.
     */
    @Throws(FileNotFoundException::class)
    fun saveAssignments(
        assignmentObjectList: List<AssignmentParser>,
        siteId: String,
        isAdditional: Boolean,
        context: Context
    ) {
        // Each entity returned already carries the local id of any stored row with the same server
        // id, which makes the put below an update for known assignments and an insert for new
        // ones.
        val assignmentLocalList = parseAndSaveAssignments(
            assignmentObjectList,
            siteId,
            isAdditional,
            context
        )
        try {
            ObjectBox.assignmentsBox.put(assignmentLocalList)
        } catch (ex: java.lang.Exception) {

            ex.printStackTrace()
        }

    }

    /**
     * Feeds the status bar chart for one site's assignments of today. The LiveData emits loading,
     * then one BarData; there is no try here, unlike getAdditionalAssignmentsCount, so no error
     * resource is ever emitted.
     */
    fun getAssignments(siteId: String, colors: List<Int>): LiveData<Resource<BarData>> =
            liveData {
                emit(Resource.loading(null))
                // The reassign date is matched with contains, not equal, so a stored value that
                // holds today's text plus more still counts as today.
                val assignments = ObjectBox.assignmentsBox.query()
                        .equal(Assignment_.site_Id, siteId)
                        .contains(Assignment_.reassignDate, DateUtils.today)
                        .build().find()
                // Groups by status in the order each status first appears and makes one bar per
                // group: the x value is the group's position, the height its size. Example:
                // statuses Open, Completed, Open give bars (0, 2) and (1, 1). Bar positions
                // therefore follow query order, not a fixed list of statuses.
                val entries = assignments.groupBy { it.status }.values
                        .mapIndexed { index, group -> BarEntry(index.toFloat(), group.size.toFloat()) }
                val dataSet = BarDataSet(entries, "")
                // The colours line up with bars by index in the same first-seen order, so the
                // first colour goes to the first status found.
                dataSet.colors = colors
                emit(Resource.success(BarData(dataSet)))
            }

    /**
     * Reads the reassign date of the assignment linked to the given case id. A stored null is read
     * as an empty string; assignments saved without a case hold a single space in caseC, so they
     * match only a single-space argument.
     */
    fun getReassignDate(caseId: String): String = ObjectBox.assignmentsBox.query()
            .equal(Assignment_.caseC, caseId).build()
            .property(Assignment_.reassignDate).nullValue("").findString()

    /**
     * Counts today's additional assignments of one site, the ones saved by the additional download
     * with isAdditional true. Runs on the IO dispatcher.
     */
    fun getAdditionalAssignmentsCount(siteId: String): LiveData<Resource<Int>> =
            liveData(Dispatchers.IO) {
                emit(Resource.loading(null))
                try {
                    // count() asks the store for the number directly, without loading the
                    // entities.
                    val count = ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.isAdditional, true)
                            .contains(Assignment_.reassignDate, DateUtils.today)
                            .build().count().toInt()
                    emit(Resource.success(count))
                } catch (ex: Exception) {
                    // Any exception becomes this fixed English text, not a string resource.
                    emit(Resource.error(null, "Error Occurred!"))
                }
            }

    /**
     * Server ids of today's assignments for the site, in query order; a null id comes back as an
     * empty string. Declared suspend, but the body makes no suspending call, so it runs on the
     * caller's dispatcher.
     */
    suspend fun getAssignmentIds(siteId: String): Array<String> =
            ObjectBox.assignmentsBox.query()
                    .equal(Assignment_.site_Id, siteId)
                    .contains(
                            Assignment_.reassignDate, DateUtils.today
                    )
                    .build()
                    .property(Assignment_._id).nullValue("").findStrings()

    /**
     * Same selection as getAssignmentIds but returns case ids; assignments saved without a case
     * hold a single space here, not an empty string.
     */
    suspend fun getCaseIds(siteId: String): Array<String> =
            ObjectBox.assignmentsBox.query()
                    .equal(Assignment_.site_Id, siteId)
                    .contains(
                            Assignment_.reassignDate, DateUtils.today
                    )
                    .build()
                    .property(Assignment_.caseC).nullValue("").findStrings()

    /**
     * Counts today's unfinished assignments of the site by loading every matching entity and
     * taking the list size. Any status other than Completed counts, blank statuses included.
     */
    fun getNotCompletedAssignmentCount(siteId: String): Int =
            ObjectBox.assignmentsBox.query()
                    .contains(
                            Assignment_.reassignDate, DateUtils.today
                    )
                    .and()
                    .notEqual(Assignment_.status, "Completed")
                    .and()
                    .equal(Assignment_.site_Id, siteId)
                    .build()
                    .find()
                    .size

    /**
     * Writes the entity as given; with a non-zero local id the stored row is overwritten, with id
     * zero a new row is inserted.
     */
    suspend fun updateAssignment(assignment: Assignment) {
        ObjectBox.assignmentsBox.put(assignment)
    }

    /**
     * Looks up by server id and returns null when no row matches; if several rows shared a server
     * id, only the first found is returned.
     */
    suspend fun getAssignmentFromLocal(assignmentId: String): Assignment? =
            ObjectBox.assignmentsBox.query().equal(Assignment_._id, assignmentId).build()
                    .findFirst()

    /**
     * Builds today's unfinished assignments of one site as ordered groups: by priority when
     * isStatus is false, by status otherwise. Group order is the order in which each key is first
     * met in the sorted list, and each group is itself sorted by order, due date and start time.
     * The priority view also gets a trailing group of completed rows not yet synced.
     */
    fun getAssignmentList(siteId: String, isStatus: Boolean): LinkedHashMap<String, List<Assignment>> {
        val list = ObjectBox.assignmentsBox.query()
                .contains(Assignment_.reassignDate, DateUtils.today)
                .and()
                .equal(Assignment_.site_Id, siteId)
                .and()
                .apply {
                    // The query order decides group order: highest priority_val first for the
                    // priority view, status_val ascending for the status view, which is re-sorted
                    // below.
                    when (isStatus) {
                        false -> {
                            notEqual(Assignment_.status, "Completed")
                                    .orderDesc(Assignment_.priority_val)
                        }
                        else -> {
                            notEqual(Assignment_.status, "Completed")
                                    .order(Assignment_.status_val)
                        }
                    }
                }
                .build().find()
        
        // Re-sorts in place to status_val descending, so the status view lists groups from the
        // highest status_val down; Collections.sort is stable, so rows with equal status_val keep
        // the query order.
        if (isStatus) {
            Collections.sort(list) { o1, o2 -> o2.status_val.compareTo(o1.status_val) }
        }

        // Insertion-ordered, so callers see groups in the order they are first created below.
        val map = LinkedHashMap<String, List<Assignment>>()

        // key and statusList carry the current group across iterations. The map is empty for the
        // first item, so statusList is always assigned before its first use and the lateinit check
        // cannot fail there.
        var key = ""
        lateinit var statusList: ArrayList<Assignment>
        for (item in list) {
            // The key and its list only change when a group is seen for the first time
            when (isStatus) {
                false -> {
                    // The grouping relies on the sort keeping each group's rows together: an item
                    // whose key already exists is appended to the current list, whatever key that
                    // list belongs to. Priority keys are never null here, since a missing priority
                    // is saved as Low.
                    if (!map.containsKey(item.priority__c)) {
                        key = item.priority__c.toString()
                        statusList = ArrayList()
                    }
                }
                else -> {
                    // The status view keys by status; a row saved without a status holds a single
                    // space and forms its own group.
                    if (!map.containsKey(item.status)) {
                        key = item.status.toString()
                        statusList = ArrayList()
                    }
                }
            }
            // statusList keeps arrival order; only the copy stored in the map is sorted.
            statusList.add(item)
            Log.e("AssignmentRepo---", item.toString())
            // The map entry is replaced with a freshly sorted copy after every addition, so when
            // the loop ends each group holds its full list in sorted order.
            map[key] = statusList.sortedWith(
                    compareBy<Assignment> {
                        // A missing order sorts after every given one: orders 2, null, 1 come out
                        // as 1, 2, null.
                        if (it.order__c == null) Int.MAX_VALUE else it.order__c
                    }.thenBy<Assignment> {
                        // Due dates are compared as text, not as dates; a missing one is compared
                        // as the fixed text given here.
                        if (it.due_Date__c != null) it.due_Date__c else "01/01/3000 00:00"
                    }.thenBy {
                        // Last tie-breaker: the start due time as text, with a missing one
                        // compared as 00:00.
                        if (it.start_Due_Time__c != null) it.start_Due_Time__c
                        else "00:00"
                    }
            )

        }
        // Only the priority view shows completed work, and only rows still flagged
        // locally_Updated, a flag the success paths of the update methods set to false.
        if (!isStatus) {
            // Today's completed rows of the site still flagged locally_Updated, ordered by
            // priority_val descending; they are neither grouped by key nor re-sorted.
            val completedButNotSync = ObjectBox.assignmentsBox.query()
                    .contains(Assignment_.reassignDate, DateUtils.today)
                    .and()
                    .equal(Assignment_.site_Id, siteId)
                    .and()
                    .equal(Assignment_.status, "Completed")
                    .and()
                    .equal(Assignment_.locally_Updated, true)
                    .orderDesc(Assignment_.priority_val)
                    .build().find().toList()
            // The group is added only when non-empty, and always after the priority groups.
            if (completedButNotSync.isNotEmpty())
                map["Completed (Not Synced)"] = completedButNotSync
        }
        return map
    }


    /**
     * Today's overdue, unfinished assignments of a site, grouped by status with status_val
     * descending as in the status view of getAssignmentList, and with the same need for each
     * group's rows to be adjacent.
     */
    fun getOverDueAssignmentList(siteId: String): LinkedHashMap<String, List<Assignment>> {
        // Overdue is the stored isOverDue flag copied from the server's Is_overdue__c; nothing
        // here computes it from the due date.
        val list = ObjectBox.assignmentsBox
                .query()
                .contains(Assignment_.reassignDate, DateUtils.today)
                .equal(Assignment_.isOverDue, true)
                .and()
                .equal(Assignment_.site_Id, siteId).and()
                .notEqual(Assignment_.status, "Completed")
                .order(Assignment_.status_val)
                .build().find()

        Collections.sort(list) { o1, o2 -> o2.status_val.compareTo(o1.status_val) }

        val map = LinkedHashMap<String, List<Assignment>>()

        var key = ""
        lateinit var statusList: ArrayList<Assignment>
        for (item in list) {
            if (!map.containsKey(item.status)) {
                statusList = ArrayList()
                key = item.status.toString()
            }
            statusList.add(item)
            // Unlike getAssignmentList there is no fallback for a missing due date or start time:
            // Kotlin's compareBy puts null before any value, so such rows come first among rows
            // with the same order value.
            map[key] = statusList.sortedWith(
                    compareBy<Assignment> {
                        if (it.order__c == null) Int.MAX_VALUE else it.order__c
                    }.thenBy<Assignment> {
                        it.due_Date__c
                    }.thenBy { it.start_Due_Time__c }
            )
        }

        return map
    }

    /**
     * Asks the server for additional assignments of the site, stores them as additional, and
     * returns their server ids and case ids. An empty Data list is a success with two empty lists.
     */
    private suspend fun getAdditionalAssignmentList(
            siteId: String,
            context: Context
    ): Resource<Pair<List<String>, List<String>>> {

        // Stays the result if checkResult calls neither callback, because the value returned by
        // checkResult itself is not used.
        var finalResult: Resource<Pair<List<String>, List<String>>> =
                Resource.error(null, context.getString(R.string.error_message))

        // Filled inside onSuccess and returned through finalResult.
        val assignmentIdArray = ArrayList<String>()
        val caseIdArray = ArrayList<String>()

        try {
            // Request body: the site id, the employee id, the last sync completion time and the
            // device language, serialised to JSON text.
            val body = JSONObject(
                ArrayMap<String, Any?>().apply {
                    // The server receives AppUtils.decrypt of the site id, while rows are stored
                    // and looked up under the id as passed in.
                    put("siteId", AppUtils.decrypt(siteId))
                    put("empId", siteRepository.getEmployeeId(siteId))
                    put("lastModifiedDate", siteRepository.getSyncCompletionTime(siteId))
                    // Locale.getDefault().language is the ISO language code only, without a
                    // country.
                    put("locale", Locale.getDefault().language)
                }
            ).toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            CustomResponse.checkResult(
                    RetrofitBuilder.retrofit.getAdditionalAssignments(EDailyAssignmentApplication.token, body),
                    object : CustomResponse.ResultCallback<AssignmentResponse, Resource<Pair<List<String>, List<String>>>> {
                        override suspend fun onSuccess(body: AssignmentResponse?): Resource<Pair<List<String>, List<String>>> {
                            // A null body or an empty Data list takes the else branch and succeeds
                            // with empty lists.
                            if (!body?.Data.isNullOrEmpty()){

                                val assignmentSet: ArrayList<AssignmentParser> = body?.Data!! as ArrayList<AssignmentParser>
                                // When the server's state differs from the stored one, an Offline
                                // row tagged State is queued with updateState false and isDeleted
                                // true.
                                if (siteRepository.getState(siteId) != body.State) {
                                    offlineRepository.saveOfflineData(
                                            Offline(
                                                    tag = "State",
                                                    objectId = siteId,
                                                    body = JSONObject(
                                                            ArrayMap<String, Any>().apply {
                                                                put("updateState", false)
                                                            }
                                                    ).toString(),
                                                    isDeleted = true
                                            )
                                    )
                                }
                                // Saved only after the comparison above; saving first would make
                                // the comparison always see the new state and never queue the
                                // State row.
                                siteRepository.saveState(body.State, siteId)
                                // Stored with isAdditional true, which
                                // getAdditionalAssignmentsCount filters on.
                                saveAssignments(assignmentSet, siteId, true, context)

                                assignmentSet.forEach {
                                    // Id is dereferenced with !!, so a record lacking it throws
                                    // after the assignments were already saved. A record without a
                                    // case adds no case id.
                                    assignmentIdArray.add(it.Id!!)
                                    it.Case__c?.let { c -> caseIdArray.add(c) }
                                }
                                finalResult = Resource.success(
                                        Pair(
                                                assignmentIdArray,
                                                caseIdArray
                                        )
                                )
                            }
                            else
                                finalResult = Resource.success(Pair(ArrayList(), ArrayList()))
                            return finalResult
                        }

                        // The error carries the server's ErrorMsg, which may be null.
                        override suspend fun onFailure(body: AssignmentResponse?): Resource<Pair<List<String>, List<String>>> {
                            finalResult = Resource.error(null, body?.ErrorMsg)
                            return finalResult
                        }
                    }
            )
        } catch (ex: Exception) {
            // Any exception becomes the generic error string from resources, whatever its cause.
            return Resource.error(null, context.getString(R.string.error_message))
        }
        return finalResult
    }

    /**
     * Main download: sends the given body, stores the returned assignments as regular ones and
     * records their count in the caller's map under Constant.RECORDS_RECIEVED. The same map
     * instance is returned as the success data. This method has no catch of its own, unlike
     * getAdditionalAssignmentList.
     */
    @Throws(FileNotFoundException::class)
    suspend fun getAssignments(
            body: RequestBody,
            siteId: String,
            hashmapResult: HashMap<String, String>,
            context: Context
    ): Resource<HashMap<String, String>> {
        // Stays the result when checkResult calls no callback or when the input stream is flagged
        // closed.
        var finalResult: Resource<HashMap<String, String>> =
                Resource.error(null, context.getString(R.string.error_message))
        CustomResponse.checkResult(
                RetrofitBuilder.retrofit.getEdailyAssignments(EDailyAssignmentApplication.token, body),
                object : CustomResponse.ResultCallback<AssignmentResponse?, Resource<HashMap<String, String>>> {
                    override suspend fun onSuccess(body: AssignmentResponse?): Resource<HashMap<String, String>> {
                        // When AppUtils.isInputStreamClosed is set, the response is dropped:
                        // nothing is saved and the initial error resource is returned.
                        if (AppUtils.isInputStreamClosed)
                            return finalResult
                        // A null body or null Data throws here through !!; an empty Data list
                        // saves nothing and reports zero records.
                        val assignmentSet: ArrayList<AssignmentParser> =
                                body?.Data!! as ArrayList<AssignmentParser>
                        // Same state check and State row as in getAdditionalAssignmentList, and
                        // for the same reason it must run before saveState.
                        if (siteRepository.getState(siteId) != body.State) {
                            offlineRepository.saveOfflineData(
                                    Offline(
                                            tag = "State",
                                            objectId = siteId,
                                            body = JSONObject(
                                                    ArrayMap<String, Any>().apply {
                                                        put("updateState", false)
                                                    }
                                            ).toString(),
                                            isDeleted = true
                                    )
                            )
                        }
                        siteRepository.saveState(body.State, siteId)
                        // Stored with isAdditional false.
                        saveAssignments(assignmentSet, siteId, false, context)
                        // The count is the number of records received, stored as text; it is
                        // written even when the put failed, since saveAssignments only prints put
                        // errors.
                        hashmapResult[Constant.RECORDS_RECIEVED] = assignmentSet.size.toString()

                        finalResult = Resource.success(
                                hashmapResult
                        )
                        return finalResult
                    }

                    // The error carries the server's ErrorMsg; hashmapResult is not changed on
                    // this path.
                    override suspend fun onFailure(body: AssignmentResponse?): Resource<HashMap<String, String>> {
                        finalResult = Resource.error(null, body?.ErrorMsg)
                        return finalResult
                    }

                }
        )
        return finalResult
    }

    /**
     * Maps each server record to an Assignment entity without writing anything; saveAssignments
     * does the put. Missing text fields become a single space, except signature (empty) and
     * priority (Low); due dates and times, employee id, comments, description, health answers,
     * helpdesk id, order, overdue flag and contact visibility are copied as sent, possibly null.
     * Each picture is first written to a file and the entity stores that file's uri text.
     */
    @Throws(FileNotFoundException::class)
    private fun parseAndSaveAssignments(
            assignmentObjectList: List<AssignmentParser>,
            siteId: String,
            isAdditional: Boolean,
            context: Context
    ): ArrayList<Assignment> {
        val addDetailsToLocal: ArrayList<Assignment> = ArrayList()
        for (assignmentObject in assignmentObjectList) {
            // Finds the stored row with the same server id; only its local id is carried over at
            // the end, and none of its other fields are kept.
            val assignmentLocal = ObjectBox.assignmentsBox.query()
                    .equal(Assignment_._id, assignmentObject.Id).build().findFirst()
            val id = assignmentObject.Id ?: " "
            val id__c = assignmentObject.Id__c ?: " "
            val reassign_Date__c = assignmentObject.Reassign_Date__c ?: " "
            val createdDate = assignmentObject.CreatedDate ?: " "
            // Parses CreatedDate with the default pattern of toDate and formats it as a day in the
            // device time zone, so near midnight the local day can differ from the UTC day. A
            // CreatedDate that does not match the pattern throws ParseException, which aborts the
            // whole batch before anything is put.
            val createdDateLocal = assignmentObject.CreatedDate?.toDate()?.formatTo("yyyy-MM-dd")
            val asset_Name = assignmentObject.Name ?: " "
            val signature__c = assignmentObject.Signature__c ?: ""
            // storeImageFromBase64 is called for every picture slot, with an empty string when the
            // server sent none.
            val pictureUri =
                    ImageUtils.storeImageFromBase64(assignmentObject.Picture__c ?: "", context)
                            .toString()
            val picture1Uri =
                    ImageUtils.storeImageFromBase64(assignmentObject.Picture_1__c ?: "", context)
                            .toString()
            val picture2Uri =
                    ImageUtils.storeImageFromBase64(assignmentObject.Picture_2__c ?: "", context)
                            .toString()
            val start_Time__c = assignmentObject.Start_Time__c ?: " "
            val end_Time__c = assignmentObject.End_Time__c ?: " "
            // Priority defaults to Low, which then becomes a group key in the priority view of
            // getAssignmentList.
            val priority__c = assignmentObject.Priority__c ?: "Low"
            val site_Employee__c = assignmentObject.Site_Employee__c ?: " "
            val assignedEmployeeName = assignmentObject.Site_Employee__r?.Assigned_Employee__r?.FullName__c ?: " "
            val services_Provided__c = assignmentObject.Services_Provided__c ?: " "
            val room__c = assignmentObject.Room__c ?: " "
            val room_Name = assignmentObject.Room__r?.Name ?: " "
            val building_Name = assignmentObject.Building__r?.Name ?: " "
            val floor_Name = assignmentObject.Floor__c ?: " "
            val functional_Area_Name = assignmentObject.Functional_Area__r?.Name ?: " "
            val roomType = assignmentObject.Room_Type__c ?: " "
            val caseName = assignmentObject.Asset__r?.Name ?: " "
            val status__c = assignmentObject.Status__c ?: " "
            val due_Date__c = assignmentObject.Due_Date__c
            val start_Due_Time__c = assignmentObject.Start_Due_Time__c
            val end_Due_Time__c = assignmentObject.End_Due_Time__c
            val employee_Id__c = assignmentObject.Employee_Id__c
            val comments__c = assignmentObject.Comments__c
            val description__c = assignmentObject.Description__c
            val site_Equipment_Name = assignmentObject.Site_Equipment__r?.Name ?: " "
            val hse_en_Question_1__c = assignmentObject.HSE_en_Question_1__c ?: " "
            val hse_en_Question_2__c = assignmentObject.HSE_en_Question_2__c ?: " "
            val hse_en_Question_3__c = assignmentObject.HSE_en_Question_3__c ?: " "
            val healthSafetyQues1__c = assignmentObject.HealthSafetyQues1__c
            val healthSafetyQues2__c = assignmentObject.HealthSafetyQues2__c
            val healthSafetyQues3__c = assignmentObject.HealthSafetyQues3__c
            val helpdesk_Id__c = assignmentObject.Helpdesk_Id__c
            val order__c = assignmentObject.Order__c
            val is_overdue__c = assignmentObject.Is_overdue__c
            val contacts_Name__c = assignmentObject.Case__r?.Contact?.Contacts_Name__c ?: " "
            val email = assignmentObject.Case__r?.Contact?.Email ?: " "
            val phone = assignmentObject.Case__r?.Contact?.Phone ?: " "
            val client_Service_Name__c = assignmentObject.Client_Service_Name__c ?: " "
            val workTypeName = assignmentObject.Work_Type__c ?: " "
            val caseC = assignmentObject.Case__c ?: " "
            val contact_Visible__c = assignmentObject.Case__r?.Contact_Visible__c

            // site_Id is the caller's site id, not a field of the server record, and isAdditional
            // records which download produced the row.
            val parsedAssignment = Assignment(
                _id = id,
                id__c = id__c,
                createdDate = createdDate,
                createdDateLocal = createdDateLocal,
                reassignDate = reassign_Date__c,
                name = asset_Name,
                signature__c = signature__c,
                picture__c = pictureUri,
                Picture_1__c = picture1Uri,
                Picture_2__c = picture2Uri,
                start_Time__c = start_Time__c,
                end_Time__c = end_Time__c,
                priority__c = priority__c,
                site_Employee__c = site_Employee__c,
                assigned_Employee_Name = assignedEmployeeName,
                services_Provided__c = services_Provided__c,
                room__c = room__c,
                room_Name = room_Name,
                building_Name = building_Name,
                floor_Name = floor_Name,
                functional_Area_Name = functional_Area_Name,
                room_Type = roomType,
                asset = caseName,
                status = status__c,
                due_Date__c = due_Date__c,
                start_Due_Time__c = start_Due_Time__c,
                end_Due_Time__c = end_Due_Time__c,
                site_Id = siteId,
                isAdditional = isAdditional,
                employee_Id__c = employee_Id__c,
                comments__c = comments__c,
                description__c = description__c,
                site_Equipment = site_Equipment_Name,
                hSE_en_Question_1__c = hse_en_Question_1__c,
                healthSafetyQues1__c = healthSafetyQues1__c,
                hSE_en_Question_2__c = hse_en_Question_2__c,
                healthSafetyQues2__c = healthSafetyQues2__c,
                hSE_en_Question_3__c = hse_en_Question_3__c,
                healthSafetyQues3__c = healthSafetyQues3__c,
                helpdesk_Id__c = helpdesk_Id__c,
                order__c = order__c,
                isOverDue = is_overdue__c,
                contact_Name = contacts_Name__c,
                phone = phone,
                email = email,
                clientServiceName = client_Service_Name__c,
                workType = workTypeName,
                caseC = caseC,
                isContactVisible = contact_Visible__c,
            )
            Log.d("start_Time__c---", Assignment_.start_Time__c.toString())
            Log.d("createdDate---", Assignment_.createdDate.toString())
            Log.d("due_Date__c---", Assignment_.due_Date__c.toString())
            Log.d("start_Due_Time__c---", Assignment_.start_Due_Time__c.toString())

            // Each parsed entity gets the three safety questions, with fixed English names and
            // values from the context's string resources, whether the record is new or already
            // stored.
            parsedAssignment.assignedQuestions.add(
                    AssignmentQuestion(
                            name = "Do I know how to do the job?",
                            value = context.getString(R.string.question1)
                    )
            )
            parsedAssignment.assignedQuestions.add(
                    AssignmentQuestion(
                            name = "Do I have the right equipment?",
                            value = context.getString(R.string.question2)
                    )
            )
            parsedAssignment.assignedQuestions.add(
                    AssignmentQuestion(
                            name = "Is my environment safe?",
                            value = context.getString(R.string.question3)
                    )
            )
            // Copies the stored row's local id; without it the put would insert a second row for
            // the same server id.
            assignmentLocal?.let {
                parsedAssignment.id = assignmentLocal.id
            }
            addDetailsToLocal.add(parsedAssignment)
        }
        return addDetailsToLocal
    }

    /**
     * Parses text to a Date with a new SimpleDateFormat on every call. The default pattern expects
     * milliseconds and a numeric zone offset such as +0000; an offset in the text takes precedence
     * over the time zone set below. Text that does not match throws ParseException. As a member
     * extension it can only be called where an AssignmentRepository is the receiver in scope.
     */
    fun String.toDate(
            dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            timeZone: TimeZone = TimeZone.getTimeZone("UTC")
    ): Date {
        val parser = SimpleDateFormat(dateFormat, Locale.getDefault())
        parser.timeZone = timeZone
        return parser.parse(this)
    }

    /**
     * Formats in the device's default time zone unless another is given; parseAndSaveAssignments
     * uses it to turn the UTC created time into a local day.
     */
    fun Date.formatTo(dateFormat: String, timeZone: TimeZone = TimeZone.getDefault()): String {
        val formatter = SimpleDateFormat(dateFormat, Locale.getDefault())
        formatter.timeZone = timeZone
        return formatter.format(this)
    }

    /**
     * Sends an edited assignment's field map to the server. The map is first stored as an Offline
     * row, so the edit stays queued if the call does not succeed. On success the queued row is
     * removed, the image and signature fields are cleared and the SOP steps are sent; with no
     * connection a unique WorkManager job is queued and the SOP steps are still attempted.
     */
    suspend fun updateAssignmentInServer(
            assignment: Assignment?,
            updateMapObject: Map<String, String>,
            context: Context
    ): Resource<Boolean> {
        // Returned unchanged when the call throws an exception that is not an IOException, or when
        // onSuccess runs with a null assignment.
        var finalResult: Resource<Boolean> = Resource.error(data = null, context.getString(R.string.error_message))
        // Called outside the try, so an error while queuing, other than the unique-id conflict
        // handled inside, reaches the caller before any network call.
        assignmentOfflineStore(updateMapObject)
        try {
            // checkResult's own return value is ignored; only the callbacks set finalResult.
            CustomResponse.checkResult(
                    RetrofitBuilder.retrofit.updateEDailyAssignment(EDailyAssignmentApplication.token, updateMapObject),
                    object : CustomResponse.ResultCallback<Response, Resource<Boolean>> {
                        override suspend fun onSuccess(body: Response?): Resource<Boolean> {
                            // The server has the change, so its queued Offline row goes.
                            offlineRepository.removeOffline(offlineRepository.getOfflineDataBasedOnId(updateMapObject["id"] ?: "")?.id ?: -1)
                            // With a null assignment nothing local changes, though the queued row
                            // is still removed above.
                            assignment?.let {
                                assignment.apply {

                                    // The image and signature references are blanked once
                                    // uploaded, so the entity no longer points at those files.
                                    picture__c = ""
                                    Picture_1__c = ""
                                    Picture_2__c = ""
                                    signature__c = ""

                                    // locally_Updated is cleared, which takes the row out of the
                                    // Completed (Not Synced) group of getAssignmentList once the
                                    // entity is stored.
                                    read_Notes__c = true
                                    locally_Updated=false
                                }
                                // DeleteTaskFromUI equal to 1 stores the changed entity; any other
                                // value, a null body included, passes only the server id to
                                // deleteImageAndUpdateSOP, and this method does not store the
                                // changes made above.
                                if (body?.DeleteTaskFromUI == 1)
                                    updateAssignment(assignment)
                                else
                                    EDailySOPRepository().deleteImageAndUpdateSOP(assignment._id)
                                // The result is that of sending the ticked SOP steps. With a null
                                // assignment it stays the initial error resource.
                                finalResult = eDailySOPStepsRepository.updateSOPStepsServer(assignment._id, context)
                            }
                            return finalResult
                        }

                        // The server message becomes the error, and the Offline row written above
                        // is left in place.
                        override suspend fun onFailure(body: Response?): Resource<Boolean> {
                            finalResult = Resource.error(data = null, message = body?.ErrorMsg)
                            return finalResult
                        }
                    }
            )
        } catch (ex: IOException) {
            // Only NoInternetException queues the background sync; any other IOException just
            // falls through to the SOP upload.
            if (ex is NoInternetException) {
                // One-time request for OfflineAssignmentAutoSyncWorker, run under the app's shared
                // constraints and tagged Assignment.
                val mWorkRequest = OneTimeWorkRequest.Builder(
                        OfflineAssignmentAutoSyncWorker::class.java
                ).setConstraints(
                        EDailyAssignmentApplication.mConstraints
                ).addTag(
                        "Assignment"
                ).build()
                // Unique work named Assignment with REPLACE: each offline failure cancels any
                // pending request of that name and queues a fresh one, so at most one such job
                // waits at a time.
                WorkManager.getInstance(context).enqueueUniqueWork(
                        "Assignment",
                        ExistingWorkPolicy.REPLACE,
                        mWorkRequest
                )
            }
            ex.printStackTrace()
            // After any IOException the SOP steps are still sent, and their result becomes this
            // method's result.
            finalResult =
                    eDailySOPStepsRepository.updateSOPStepsServer(assignment?._id, context)

        } catch (exception: Exception) {
            // Other exceptions are printed only; the initial error resource is returned.
            exception.printStackTrace()
        }
        return finalResult
    }

    /**
     * Round-trips a value through JSON with the application's Gson instance to turn it into type
     * O. reified together with the TypeToken keeps O's full generic type, so O can be a
     * parameterised type such as Map<String, Any>. JSON fields with no counterpart in O are
     * dropped, and a type mismatch makes Gson throw.
     */
    inline fun <I, reified O> I.convert(): O {
        val json = EDailyAssignmentApplication.gson.toJson(this)
        return EDailyAssignmentApplication.gson.fromJson(json, object : TypeToken<O>() {}.type)
    }

    /**
     * Turns any object into a map of its JSON fields; O is fixed to Map<String, Any> at this call,
     * so this function need not be inline.
     */
    fun <T> T.serializeToMap(): Map<String, Any> {
        return convert()
    }

    /**
     * The reverse direction: rebuilds an object of type T from such a map.
     */
    inline fun <reified T> Map<String, Any>.toDataClass(): T {
        return convert()
    }

    /**
     * Writes one question row; a question with a non-zero id replaces its stored row.
     */
    fun updateAssignmentQuestion(assignmentQuestion: AssignmentQuestion) {
        ObjectBox.assignmentQuestionBox.put(assignmentQuestion)
    }

    /**
     * Builds the string map sent by both update methods and stored in the Offline queue. Picture
     * keys appear only when their encoding is non-empty, while signature is always present, empty
     * when missing.
     */
    fun createJsOnForAssignment(
            assignment: Assignment,
            context: Context
    ): Map<String, String> {
        val updateMapObject = HashMap<String, String>()
        updateMapObject["id"] = assignment._id

        // A null status is sent as an empty string.
        updateMapObject["status"] = assignment.status ?: ""

        // Each stored picture path is encoded as Base64; a null or empty result leaves that key
        // out.
        var picture =
                ImageUtils.encodeImageIntoBase64(assignment.picture__c ?: "", context) ?: ""

        if (picture.isNotEmpty())
            updateMapObject["picture"] = picture
        picture =
                ImageUtils.encodeImageIntoBase64(assignment.Picture_1__c ?: "", context) ?: ""

        if (picture.isNotEmpty())
            updateMapObject["picture1"] = picture
        picture =
                ImageUtils.encodeImageIntoBase64(assignment.Picture_2__c ?: "", context) ?: ""

        if (picture.isNotEmpty())
            updateMapObject["picture2"] = picture
        updateMapObject["comments"] = assignment.comments__c ?: ""
        // toString on a missing answer sends the four-letter text null rather than an empty value.
        updateMapObject["q1"] = assignment.healthSafetyQues1__c.toString()
        updateMapObject["q2"] = assignment.healthSafetyQues2__c.toString()
        updateMapObject["q3"] = assignment.healthSafetyQues3__c.toString()
        updateMapObject["startTime"] = assignment.start_Time__c ?: ""
        updateMapObject["endTime"] = assignment.end_Time__c ?: ""
        val signature = ImageUtils.encodeImageIntoBase64(assignment.signature__c ?: "", context)
        updateMapObject["signature"] = signature?:""
        // Fixed marker sent with every update built here.
        updateMapObject["lastUpdatedOn"]="Mobile"
        return updateMapObject
    }

    /**
     * Queues an update map as an Offline row tagged Assignment and keyed by the assignment id.
     * When the save hits a unique-constraint conflict, the existing row for that object id gets
     * the new body instead, so repeated edits of one assignment leave a single queued row holding
     * the latest map.
     */
    private fun assignmentOfflineStore(assignment: Map<String, String>) {
        Log.d("", "")
        // Serialised before the try so the insert and the overwrite store the same text.
        val mappedObjectString = JSONObject(assignment).toString()
        try {
            offlineRepository.saveOfflineData(
                    Offline(
                            tag = "Assignment",
                            objectId = assignment["id"],
                            body = mappedObjectString
                    )
            )
        } catch (ex: UniqueViolationException) {
            // A missing id is looked up as an empty string; if no row is found nothing is saved
            // and the conflict is not reported.
            val offline =
                    ObjectBox.offlineBox.query().equal(Offline_.objectId, assignment["id"] ?: "")
                            .build()
                            .findFirst()
            offline?.apply {
                body = mappedObjectString
                offlineRepository.saveOfflineData(this)
            }
        }
    }

    /**
     * Interrupted assignments of every site and every date whose end time is blank. A missing end
     * time from the server is stored as a single space, which isBlank counts; only a null end time
     * is left out.
     */
    fun getInterruptedAssignments(): List<Assignment> =
            ObjectBox.assignmentsBox.query()
                    .equal(Assignment_.status, "Interrupted")
                    .build().find().filter {
                        it.end_Time__c?.isBlank() ?: false
                    }

    /**
     * Runs the additional-assignment sync on the IO dispatcher and reports it through the returned
     * LiveData: fetch and store the assignments, then their SOPs and SOP steps, then the
     * attachments of their cases.
     */
    fun getAdditionalAssignments(siteId: String, context: Context): LiveData<Resource<Boolean>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                // A new SiteRepository used only to record the additional sync times; inside this
                // block it shadows the class field of the same name.
                val siteRepository = SiteRepository()
                // On an error result the data is null, so both arrays below are null.
                val resource = getAdditionalAssignmentList(siteId, context)
                val assignmentIdArray = resource.data?.first
                val caseIdArray = resource.data?.second
                val eDailyEyesAttachments = HashMap<String, String>()
                Log.e("assignmentIdArray", assignmentIdArray?.size.toString())
                Log.e("caseIdArray", caseIdArray?.size.toString())
                // A failed fetch is tested before the empty check, because an error result also
                // has no id list.
                when {
                    resource.status != Status.SUCCESS -> {
                        emit(Resource.error(null, "Error Occurred!"))
                        return@liveData
                    }
                    // No additional assignments means success is emitted and the block ends, so
                    // the case-attachment stage is skipped as well.
                    assignmentIdArray.isNullOrEmpty() -> {
                        emit(Resource.success(true))
                        return@liveData
                    }
                    else -> {
                        // joinToString uses its default separator, so ids a and b are sent as the
                        // single text a, b.
                        val eDailySOPBody = JSONObject().apply {
                            put("eDailyIds", assignmentIdArray.joinToString { it })
                        }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                        // A new EDailySOPRepository is made for this call; the EDailySOP entry of
                        // its result map is passed on below as sopIds.
                        val eDailySOPResult = EDailySOPRepository().getEDailySOP(
                                body = eDailySOPBody,
                                hashmapResult = HashMap(),
                                isAdditional = true
                        )
                        // A failed SOP fetch emits an error but does not return, so the attachment
                        // stage below still runs.
                        when (eDailySOPResult.status) {
                            Status.SUCCESS -> {
                                when {
                                    // No SOPs are linked, so the sync times are saved at once with
                                    // no steps to fetch.
                                    eDailySOPResult.data?.get("EDailySOP").isNullOrEmpty() -> {
                                        siteRepository.saveLastAdditionalAttachmentCountSyncTime(siteId)
                                        siteRepository.saveLastAdditionalAttachmentSyncTime(siteId)
                                    }
                                    else -> {
                                        val eDailySOPStepsBody = JSONObject().apply {
                                            put("sopIds", eDailySOPResult.data!!["EDailySOP"])
                                        }.toString().toRequestBody(
                                                "application/json; charset=utf-8".toMediaTypeOrNull()
                                        )
                                        // Steps for the listed SOPs; only their success records
                                        // the sync times.
                                        val eDailySOPStepsResult = EDailySOPStepsRepository().getSOPSteps(
                                                body = eDailySOPStepsBody,
                                                hashmapResult = HashMap(),
                                                context = context
                                        )
                                        when (eDailySOPStepsResult.status) {
                                            Status.SUCCESS -> {
                                                siteRepository.saveLastAdditionalAttachmentCountSyncTime(siteId)
                                                siteRepository.saveLastAdditionalAttachmentSyncTime(siteId)
                                            }
                                            else -> emit(Resource.error(null, "Error Occurred!"))
                                        }
                                    }
                                }
                            }
                            else -> emit(Resource.error(null, "Error Occurred!"))
                        }
                    }
                }
                // Attachment stage: runs after the SOP stage whatever its outcome, with its own
                // error handling.
                try {
                    when {
                        // No case ids: nothing is fetched and the map stays empty.
                        caseIdArray.isNullOrEmpty() -> eDailyEyesAttachments.clear()
                        else -> {
                            val eDailySOPStepsBody = JSONObject().apply {
                                put("caseId", caseIdArray.joinToString { it })
                            }.toString().toRequestBody(
                                    "application/json; charset=utf-8".toMediaTypeOrNull()
                            )
                            // Fills eDailyEyesAttachments, whose Data entry holds the attachment
                            // list as JSON text.
                            attachmentRepository.getAttachments(
                                    body = eDailySOPStepsBody,
                                    hashmapResult = eDailyEyesAttachments,
                                    context = context
                            )
                            // Maps every id used to ask for content links to the id a document
                            // will be filed under. Example: attachment A1 with parent C1 and cases
                            // C1 and C2 give EmailFiles A1, C1, C2 and mappings A1 to C1, C1 to
                            // C1, C2 to C2.
                            val eDailyEyesMappingAttachments = HashMap<String, String>()
                            val gson = Gson()
                            val EmailFiles = ArrayList<String>()
                            // Gson returns null for a null text, so if Data is missing this
                            // forEach throws and the Exception catch below turns it into an error
                            // resource.
                            gson.fromJson<List<EmailAttachmentParserItem>>(
                                    eDailyEyesAttachments["Data"],
                                    object : TypeToken<List<EmailAttachmentParserItem>>() {}.type
                            ).forEach {
                                EmailFiles.add(it.Id)
                                EmailFiles.add(it.ParentId)
                                eDailyEyesMappingAttachments[it.Id] = it.ParentId
                            }
                            // A case id not already in EmailFiles is added to it, and every case
                            // id maps to itself, so content linked straight to a case resolves to
                            // that case id.
                            caseIdArray.forEach {
                                if (!EmailFiles.contains(it)) {
                                    EmailFiles.add(it)
                                }
                                eDailyEyesMappingAttachments[it] = it
                            }
                            // Cleared so the content-link response can be read from the same map.
                            eDailyEyesAttachments.clear()
                            // Attachment ids and case ids are sent together as one comma-and-space
                            // separated text under linkentityId.
                            val contentIdBody = JSONObject().apply {
                                put("linkentityId", EmailFiles.joinToString { it })
                            }.toString().toRequestBody(
                                    "application/json; charset=utf-8".toMediaTypeOrNull()
                            )
                            attachmentRepository.getContentId(
                                    body = contentIdBody,
                                    hashmapResult = eDailyEyesAttachments,
                                    context = context
                            )
                            val eDailyEyesEntityAttachments = HashMap<String, String>()
                            // A missing Data entry or the exact text of an empty JSON array means
                            // nothing to download: the map is cleared and the stage ends without
                            // emitting.
                            when (eDailyEyesAttachments["Data"]) {
                                null -> eDailyEyesAttachments.clear()
                                else -> when {
                                    eDailyEyesAttachments["Data"].contentEquals("[]") -> eDailyEyesAttachments.clear()
                                    else -> {
                                        val entityIdsList =
                                                Gson().fromJson<List<ContentDocument>>(
                                                        eDailyEyesAttachments["Data"],
                                                        object : TypeToken<List<ContentDocument>>() {}.type
                                                )
                                        val contentDocumentIdList = ArrayList<String>()
                                        // Every document id is queued for download, but only
                                        // documents whose LinkedEntityId is a known id get an
                                        // entry in eDailyEyesEntityAttachments. Continuing the
                                        // example, D1 linked to A1 maps to C1 and D2 linked to C2
                                        // maps to C2.
                                        entityIdsList.forEach {
                                            contentDocumentIdList.add(it.ContentDocumentId)
                                            eDailyEyesMappingAttachments[it.LinkedEntityId]?.let { assignmentId ->
                                                eDailyEyesEntityAttachments[it.ContentDocumentId] = assignmentId
                                            }
                                        }
                                        // Cleared again so the download step can fill the map with
                                        // its own results.
                                        eDailyEyesAttachments.clear()
                                        try {
                                            // coroutineScope does not return until every child
                                            // started in this scope, passed on as parentScope, has
                                            // finished, so the count below is written only after
                                            // the downloads.
                                            coroutineScope {
                                                attachmentRepository.getAdditionalAssignmentsAttachments(
                                                        parentScope = this,
                                                        contentDocumentIdList = contentDocumentIdList,
                                                        eDailyEyesAttachments = eDailyEyesAttachments,
                                                        context = context,
                                                        eDailyEyesEntityId = eDailyEyesEntityAttachments
                                                )
                                            }
                                            // Records how many documents were requested, not how
                                            // many were downloaded.
                                            eDailyEyesAttachments["EmailFilesDownload"] =
                                                    contentDocumentIdList.size.toString()
                                            emit(Resource.success(true))
                                        } catch (ex: Exception) {
                                            // A failure inside the downloads is printed only, so
                                            // no error is emitted and the check after this stage
                                            // reports success.
                                            ex.printStackTrace()
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (ex: IOException) {
                    // No connection in the attachment stage reports the exception's own message;
                    // any other IOException gets the fixed text.
                    if (ex is NoInternetException)
                        emit(Resource.error(null, ex.message.toString()))
                    else
                        emit(Resource.error(null, "Error Occurred!"))
                } catch (ex: Exception) {
                    emit(Resource.error(null, "Error Occurred!"))
                }
                // This is reached on every path that does not return early; after an error emitted
                // above it emits nothing, so the error stays the observers' final state. Observers
                // can see success twice when the attachment downloads also finished.
                if (latestValue?.status != Status.ERROR) emit(Resource.success(true))
            } catch (ex: Exception) {
                // Errors outside the attachment stage, such as one thrown by the SOP calls, end
                // the sync with the fixed error text.
                emit(Resource.error(null, "Error Occurred!"))
            }
        }
    }

    /**
     * Distinct functional area names among today's assignments of the site, for the filter list;
     * names missing from the server appear as the single space stored at parse time, nulls as
     * empty text.
     */
    fun getFunctionalArea(siteId: String): List<String> {
        val list = ObjectBox.assignmentsBox.query()
                .equal(Assignment_.site_Id, siteId)
                .contains(
                        Assignment_.reassignDate, DateUtils.today
                )
                .build().property(Assignment_.functional_Area_Name).distinct()
                .nullValue("").findStrings()
        return list.toList()
    }

    /**
     * Distinct building names, with the same selection and null handling as getFunctionalArea.
     */
    fun getBuilding(siteId: String): List<String> {
        val list = ObjectBox.assignmentsBox.query().equal(Assignment_.site_Id, siteId)
                .contains(Assignment_.reassignDate, DateUtils.today).build()
                .property(Assignment_.building_Name).distinct().nullValue("").findStrings()
        return list.toList()
    }

    /**
     * Distinct floor names, with the same selection and null handling as getFunctionalArea.
     */
    fun getFloorLevel(siteId: String): List<String> {
        val list = ObjectBox.assignmentsBox.query()
                .equal(Assignment_.site_Id, siteId)
                .contains(
                        Assignment_.reassignDate, DateUtils.today
                )
                .build().property(Assignment_.floor_Name).distinct()
                .nullValue("").findStrings()
        return list.toList()
    }

    /**
     * Distinct room types, with the same selection and null handling as getFunctionalArea.
     */
    fun getRoomType(siteId: String): List<String> {
        val list = ObjectBox.assignmentsBox.query()
                .equal(Assignment_.site_Id, siteId)
                .contains(
                        Assignment_.reassignDate, DateUtils.today
                )
                .build().property(Assignment_.room_Type).distinct()
                .nullValue("").findStrings()
        return list.toList()
    }

    /**
     * Distinct room names, with the same selection and null handling as getFunctionalArea.
     */
    fun getRoomName(siteId: String): List<String> {
        val list = ObjectBox.assignmentsBox.query()
                .equal(Assignment_.site_Id, siteId)
                .contains(
                        Assignment_.reassignDate, DateUtils.today
                )
                .build().property(Assignment_.room_Name).distinct()
                .nullValue("").findStrings()
        return list.toList()
    }

    /**
     * Distinct work types, with the same selection and null handling as getFunctionalArea.
     */
    fun getWorkType(siteId: String): List<String> {
        val list = ObjectBox.assignmentsBox.query()
                .equal(Assignment_.site_Id, siteId)
                .contains(
                        Assignment_.reassignDate, DateUtils.today
                )
                .build().property(Assignment_.workType).distinct()
                .nullValue("").findStrings()
        return list.toList()
    }

    /**
     * Filters today's unfinished assignments of a site by the chosen values and groups them as
     * getAssignmentList does. A filter left on its placeholder (Select Functional Area, Select
     * Building, Floor, Select Room Type, Select Room Name, Select Work Type) is ignored. Here
     * today is matched with equal, unlike the contains match of the other list queries, and no
     * Completed (Not Synced) group is added.
     */
    fun applyFilter(
            siteId: String,
            functionalAreaName: String,
            buildingName: String,
            floorName: String,
            roomType: String,
            room: String,
            work_Type: String,
            isStatus: Boolean?
    ): LinkedHashMap<String, List<Assignment>> {

        // Assigned by exactly one branch below and built once after the chain.
        val assignments: QueryBuilder<Assignment>

        // Each combination of selected filters (not left on its placeholder) gets its own query
        if (!(functionalAreaName.contentEquals("Select Functional Area") || buildingName.contentEquals(
                        "Select Building"
                ) ||
                        floorName.contentEquals("Floor") || roomType.contentEquals("Select Room Type") ||
                        room.contentEquals("Select Room Name") || work_Type.contentEquals("Select Work Type"))
        ) {
            // All six filters chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(
                                    Assignment_.functional_Area_Name,
                                    functionalAreaName
                            ).and()
                            .equal(
                                    Assignment_.building_Name,
                                    buildingName
                            ).and()
                            .equal(
                                    Assignment_.floor_Name,
                                    floorName
                            ).and()
                            .equal(
                                    Assignment_.room_Type,
                                    roomType
                            ).and()
                            .equal(
                                    Assignment_.room_Name,
                                    room
                            ).and()
                            .equal(
                                    Assignment_.workType,
                                    work_Type
                            )
                            .equal(
                                    Assignment_.reassignDate,
                                    DateUtils.today
                            )
                            .notEqual(
                                    Assignment_.status,
                                    "Completed"
                            )
        } else if (!(functionalAreaName.contentEquals("Select Functional Area") || buildingName.contentEquals(
                        "Select Building"
                ) ||
                        floorName.contentEquals("Floor") || roomType.contentEquals("Select Room Type") ||
                        room.contentEquals("Select Room Name")) &&
                work_Type.contentEquals("Select Work Type")
        ) {
            // All chosen except work type.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(
                                    Assignment_.functional_Area_Name,
                                    functionalAreaName
                            ).and()
                            .equal(
                                    Assignment_.building_Name,
                                    buildingName
                            ).and()
                            .equal(
                                    Assignment_.floor_Name,
                                    floorName
                            ).and()
                            .equal(
                                    Assignment_.room_Type,
                                    roomType
                            ).and()
                            .equal(
                                    Assignment_.room_Name,
                                    room
                            )
                            .equal(
                                    Assignment_.reassignDate,
                                    DateUtils.today
                            )
                            .notEqual(
                                    Assignment_.status,
                                    "Completed"
                            )
        } else if (!(work_Type.contentEquals("Select Work Type") || buildingName.contentEquals(
                        "Select Building"
                ) ||
                        floorName.contentEquals("Floor") || roomType.contentEquals("Select Room Type") ||
                        room.contentEquals("Select Room Name")) &&
                functionalAreaName.contentEquals("Select Functional Area")
        ) {
            // All chosen except functional area.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(
                                    Assignment_.building_Name,
                                    buildingName
                            ).and()
                            .equal(
                                    Assignment_.floor_Name,
                                    floorName
                            ).and()
                            .equal(
                                    Assignment_.room_Type,
                                    roomType
                            ).and()
                            .equal(
                                    Assignment_.room_Name,
                                    room
                            ).and()
                            .equal(
                                    Assignment_.workType,
                                    work_Type
                            )
                            .equal(
                                    Assignment_.reassignDate,
                                    DateUtils.today
                            )
                            .notEqual(
                                    Assignment_.status,
                                    "Completed"
                            )
        } else if (!(functionalAreaName.contentEquals("Select Functional Area") || work_Type.contentEquals(
                        "Select Work Type"
                ) ||
                        floorName.contentEquals("Floor") || roomType.contentEquals("Select Room Type") || room.contentEquals(
                        "Select Room Name"
                ))
                && buildingName.contentEquals("Select Building")
        ) {
            // All chosen except building.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(
                                    Assignment_.functional_Area_Name,
                                    functionalAreaName
                            ).and()
                            .equal(
                                    Assignment_.workType,
                                    work_Type
                            ).and()
                            .equal(
                                    Assignment_.floor_Name,
                                    floorName
                            ).and()
                            .equal(
                                    Assignment_.room_Type,
                                    roomType
                            ).and()
                            .equal(
                                    Assignment_.room_Name,
                                    room
                            )
                            .equal(
                                    Assignment_.reassignDate,
                                    DateUtils.today
                            )
                            .notEqual(
                                    Assignment_.status,
                                    "Completed"
                            )
        } else if (!(functionalAreaName.contentEquals("Select Functional Area") || work_Type.contentEquals(
                        "Select Work Type"
                ) ||
                        floorName.contentEquals("Floor") || roomType.contentEquals("Select Room Type") || buildingName.contentEquals(
                        "Select Building"
                ))
                && room.contentEquals("Select Room Name")
        ) {
            // All chosen except room name.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(
                                    Assignment_.functional_Area_Name,
                                    functionalAreaName
                            ).and()
                            .equal(
                                    Assignment_.workType,
                                    work_Type
                            ).and()
                            .equal(
                                    Assignment_.floor_Name,
                                    floorName
                            ).and()
                            .equal(
                                    Assignment_.room_Type,
                                    roomType
                            ).and()
                            .equal(
                                    Assignment_.building_Name,
                                    buildingName
                            )
                            .equal(
                                    Assignment_.reassignDate,
                                    DateUtils.today
                            )
                            .notEqual(
                                    Assignment_.status,
                                    "Completed"
                            )
        } else if (!(functionalAreaName.contentEquals("Select Functional Area") || buildingName.contentEquals(
                        "Select Building"
                ) ||
                        floorName.contentEquals("Floor") || room.contentEquals("Select Room Name")) &&
                roomType.contentEquals("Select Room Type") && work_Type.contentEquals("Select Work Type")
        ) {
            // Functional area, building, floor and room name chosen; room type and work type not.
            assignments =
                    ObjectBox.assignmentsBox.query().equal(Assignment_.site_Id, siteId)
                            .equal(
                                    Assignment_.functional_Area_Name,
                                    functionalAreaName
                            ).and()
                            .equal(Assignment_.building_Name, buildingName).and()
                            .equal(
                                    Assignment_.floor_Name,
                                    floorName
                            ).and()
                            .equal(Assignment_.room_Name, room)
                            .equal(
                                    Assignment_.reassignDate,
                                    DateUtils.today
                            ).notEqual(
                                    Assignment_.status,
                                    "Completed"
                            )
        } else if (!(floorName.contentEquals("Floor") || buildingName.contentEquals(
                        "Select Building"
                ) ||
                        roomType.contentEquals("Select Room Type") || room.contentEquals("Select Room Name")) &&
                functionalAreaName.contentEquals("Select Functional Area") && work_Type.contentEquals(
                        "Select Work Type"
                )
        ) {
            // Building, floor, room type and room name chosen; functional area and work type not.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(
                                    Assignment_.building_Name,
                                    buildingName
                            ).and()
                            .equal(
                                    Assignment_.floor_Name,
                                    floorName
                            ).and()
                            .equal(
                                    Assignment_.room_Type,
                                    roomType
                            ).and()
                            .equal(
                                    Assignment_.room_Name,
                                    room
                            )
                            .equal(
                                    Assignment_.reassignDate,
                                    DateUtils.today
                            )
                            .notEqual(
                                    Assignment_.status,
                                    "Completed"
                            )
        } else if (!(floorName.contentEquals("Floor") || work_Type.contentEquals(
                        "Select Work Type"
                ) ||
                        roomType.contentEquals("Select Room Type") || room.contentEquals("Select Room Name")) &&
                functionalAreaName.contentEquals("Select Functional Area") && buildingName.contentEquals(
                        "Select Building"
                )
        ) {
            // Floor, room type, work type and room name chosen; functional area and building not.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(
                                    Assignment_.floor_Name,
                                    floorName
                            ).and()
                            .equal(
                                    Assignment_.room_Type,
                                    roomType
                            ).and()
                            .equal(
                                    Assignment_.workType,
                                    work_Type
                            ).and()
                            .equal(
                                    Assignment_.room_Name,
                                    room
                            )
                            .equal(
                                    Assignment_.reassignDate,
                                    DateUtils.today
                            )
                            .notEqual(
                                    Assignment_.status,
                                    "Completed"
                            )
        } else if (!(functionalAreaName.contentEquals("Select Functional Area") || buildingName.contentEquals(
                        "Select Building"
                ) ||
                        room.contentEquals("Select Room Name") || roomType.contentEquals("Select Room Type")) &&
                floorName.contentEquals("Floor") && work_Type.contentEquals(
                        "Select Work Type"
                )
        ) {
            // Functional area, building, room type and room name chosen; floor and work type not.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(
                                    Assignment_.functional_Area_Name,
                                    functionalAreaName
                            ).and()
                            .equal(
                                    Assignment_.building_Name,
                                    buildingName
                            ).and()
                            .equal(
                                    Assignment_.room_Type,
                                    roomType
                            ).and()
                            .equal(
                                    Assignment_.room_Name,
                                    room
                            )
                            .equal(
                                    Assignment_.reassignDate,
                                    DateUtils.today
                            )
                            .notEqual(
                                    Assignment_.status,
                                    "Completed"
                            )
        } else if (!(functionalAreaName.contentEquals("Select Functional Area") || buildingName.contentEquals("Select Building") ||
                        floorName.contentEquals("Floor") || roomType.contentEquals("Select Room Type")) &&
                room.contentEquals("Select Room Name") && work_Type.contentEquals("Select Work Type")
        ) {
            // Functional area, building, floor and room type chosen; room name and work type not.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.functional_Area_Name, functionalAreaName).and()
                            .equal(Assignment_.building_Name, buildingName).and()
                            .equal(Assignment_.floor_Name, floorName).and()
                            .equal(Assignment_.room_Type, roomType)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(floorName.contentEquals("Floor") || buildingName.contentEquals("Select Building") ||
                        roomType.contentEquals("Select Room Type") || work_Type.contentEquals("Select Work Type")) &&
                functionalAreaName.contentEquals("Select Functional Area") && room.contentEquals("Select Room Name")
        ) {
            // Building, floor, room type and work type chosen; functional area and room name not.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.building_Name, buildingName).and()
                            .equal(Assignment_.floor_Name, floorName).and()
                            .equal(Assignment_.room_Type, roomType).and()
                            .equal(Assignment_.workType, work_Type)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(floorName.contentEquals("Floor") || work_Type.contentEquals("Select Work Type") ||
                        roomType.contentEquals("Select Room Type") || functionalAreaName.contentEquals("Select Functional Area")) &&
                room.contentEquals("Select Room Name") && buildingName.contentEquals("Select Building")
        ) {
            // Floor, room type, work type and functional area chosen; building and room name not.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.floor_Name, floorName).and()
                            .equal(Assignment_.room_Type, roomType).and()
                            .equal(Assignment_.workType, work_Type).and()
                            .equal(Assignment_.functional_Area_Name, functionalAreaName)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(functionalAreaName.contentEquals("Select Functional Area") || buildingName.contentEquals("Select Building") ||
                        work_Type.contentEquals("Select Work Type") || roomType.contentEquals("Select Room Type")) &&
                floorName.contentEquals("Floor") && room.contentEquals("Select Room Name")
        ) {
            // Functional area, building, room type and work type chosen; floor and room name not.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.functional_Area_Name, functionalAreaName).and()
                            .equal(Assignment_.building_Name, buildingName).and()
                            .equal(Assignment_.room_Type, roomType).and()
                            .equal(Assignment_.workType, work_Type)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(functionalAreaName.contentEquals("Select Functional Area") || buildingName.contentEquals("Select Building") ||
                        work_Type.contentEquals("Select Work Type") || floorName.contentEquals("Floor")) &&
                roomType.contentEquals("Select Room Type") && room.contentEquals("Select Room Name")
        ) {
            // Functional area, building, floor and work type chosen; room type and room name not.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.functional_Area_Name, functionalAreaName).and()
                            .equal(Assignment_.building_Name, buildingName).and()
                            .equal(Assignment_.floor_Name, floorName).and()
                            .equal(Assignment_.workType, work_Type)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(functionalAreaName.contentEquals("Select Functional Area") || buildingName.contentEquals("Select Building") ||
                        room.contentEquals("Select Room Name")) &&
                roomType.contentEquals("Select Room Type") && work_Type.contentEquals("Select Work Type") &&
                floorName.contentEquals("Floor")
        ) {
            // Only functional area, building and room name chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.functional_Area_Name, functionalAreaName).and()
                            .equal(Assignment_.building_Name, buildingName).and()
                            .equal(Assignment_.room_Name, room)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(floorName.contentEquals("Floor") || buildingName.contentEquals("Select Building") ||
                        room.contentEquals("Select Room Name")) &&
                roomType.contentEquals("Select Room Type") && work_Type.contentEquals("Select Work Type") &&
                functionalAreaName.contentEquals("Select Functional Area")
        ) {
            // Only building, floor and room name chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.building_Name, buildingName).and()
                            .equal(Assignment_.floor_Name, floorName).and()
                            .equal(Assignment_.room_Name, room)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(floorName.contentEquals("Floor") || roomType.contentEquals("Select Room Type") ||
                        room.contentEquals("Select Room Name")) &&
                buildingName.contentEquals("Select Building") && work_Type.contentEquals("Select Work Type") &&
                functionalAreaName.contentEquals("Select Functional Area")
        ) {
            // Only floor, room type and room name chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.floor_Name, floorName).and()
                            .equal(Assignment_.room_Type, roomType).and()
                            .equal(Assignment_.room_Name, room)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(work_Type.contentEquals("Select Work Type") || roomType.contentEquals("Select Room Type") ||
                        room.contentEquals("Select Room Name")) &&
                buildingName.contentEquals("Select Building") && floorName.contentEquals("Floor") &&
                functionalAreaName.contentEquals("Select Functional Area")
        ) {
            // Only room type, work type and room name chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.room_Type, roomType).and()
                            .equal(Assignment_.workType, work_Type).and()
                            .equal(Assignment_.room_Name, room)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(work_Type.contentEquals("Select Work Type") || functionalAreaName.contentEquals("Select Functional Area") ||
                        room.contentEquals("Select Room Name")) &&
                floorName.contentEquals("Floor") && buildingName.contentEquals("Select Building") &&
                roomType.contentEquals("Select Room Type")
        ) {
            // Only functional area, work type and room name chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.functional_Area_Name, functionalAreaName).and()
                            .equal(Assignment_.workType, work_Type).and()
                            .equal(Assignment_.room_Name, room)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(work_Type.contentEquals("Select Work Type") || floorName.contentEquals("Floor") ||
                        room.contentEquals("Select Room Name")) &&
                functionalAreaName.contentEquals("Select Functional Area") && buildingName.contentEquals("Select Building") &&
                roomType.contentEquals("Select Room Type")
        ) {
            // Only floor, work type and room name chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.floor_Name, floorName).and()
                            .equal(Assignment_.workType, work_Type).and()
                            .equal(Assignment_.room_Name, room)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(roomType.contentEquals("Select Room Type") || buildingName.contentEquals("Select Building") ||
                        room.contentEquals("Select Room Name")) &&
                floorName.contentEquals("Floor") && functionalAreaName.contentEquals("Select Functional Area") &&
                work_Type.contentEquals("Select Work Type")
        ) {
            // Only building, room type and room name chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.building_Name, buildingName).and()
                            .equal(Assignment_.room_Type, roomType).and()
                            .equal(Assignment_.room_Name, room)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(roomType.contentEquals("Select Room Type") || functionalAreaName.contentEquals("Select Functional Area") ||
                        room.contentEquals("Select Room Name")) &&
                floorName.contentEquals("Floor") && buildingName.contentEquals("Select Building") &&
                work_Type.contentEquals("Select Work Type")
        ) {
            // Only functional area, room type and room name chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.functional_Area_Name, functionalAreaName).and()
                            .equal(Assignment_.room_Type, roomType).and()
                            .equal(Assignment_.room_Name, room)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(functionalAreaName.contentEquals("Select Functional Area") || buildingName.contentEquals("Select Building") ||
                        roomType.contentEquals("Select Room Type")) &&
                room.contentEquals("Select Room Name") && work_Type.contentEquals("Select Work Type") &&
                floorName.contentEquals("Floor")
        ) {
            // Only functional area, building and room type chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.functional_Area_Name, functionalAreaName).and()
                            .equal(Assignment_.building_Name, buildingName).and()
                            .equal(Assignment_.room_Type, roomType)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(floorName.contentEquals("Floor") || buildingName.contentEquals("Select Building") ||
                        work_Type.contentEquals("Select Work Type")) &&
                roomType.contentEquals("Select Room Type") && room.contentEquals("Select Room Name") &&
                functionalAreaName.contentEquals("Select Functional Area")
        ) {
            // Only building, floor and work type chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.building_Name, buildingName).and()
                            .equal(Assignment_.floor_Name, floorName).and()
                            .equal(Assignment_.workType, work_Type)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(floorName.contentEquals("Floor") || roomType.contentEquals("Select Room Type") ||
                        functionalAreaName.contentEquals("Select Functional Area")) &&
                buildingName.contentEquals("Select Building") && work_Type.contentEquals("Select Work Type") &&
                room.contentEquals("Select Room Name")
        ) {
            // Only floor, room type and functional area chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.floor_Name, floorName).and()
                            .equal(Assignment_.room_Type, roomType).and()
                            .equal(Assignment_.functional_Area_Name, functionalAreaName)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(work_Type.contentEquals("Select Work Type") || roomType.contentEquals("Select Room Type") ||
                        buildingName.contentEquals("Select Building")) &&
                room.contentEquals("Select Room Name") && floorName.contentEquals("Floor") &&
                functionalAreaName.contentEquals("Select Functional Area")
        ) {
            // Only room type, work type and building chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.room_Type, roomType).and()
                            .equal(Assignment_.workType, work_Type).and()
                            .equal(Assignment_.building_Name, buildingName)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(work_Type.contentEquals("Select Work Type") || functionalAreaName.contentEquals("Select Functional Area") ||
                        floorName.contentEquals("Floor")) &&
                room.contentEquals("Select Room Name") && buildingName.contentEquals("Select Building") &&
                roomType.contentEquals("Select Room Type")
        ) {
            // Only functional area, work type and floor chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.functional_Area_Name, functionalAreaName).and()
                            .equal(Assignment_.workType, work_Type).and()
                            .equal(Assignment_.floor_Name, floorName)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(work_Type.contentEquals("Select Work Type") || floorName.contentEquals("Floor") ||
                        roomType.contentEquals("Select Room Type")) &&
                functionalAreaName.contentEquals("Select Functional Area") && buildingName.contentEquals("Select Building") &&
                room.contentEquals("Select Room Name")
        ) {
            // Only floor, work type and room type chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.floor_Name, floorName).and()
                            .equal(Assignment_.workType, work_Type).and()
                            .equal(Assignment_.room_Type, roomType)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(roomType.contentEquals("Select Room Type") || buildingName.contentEquals("Select Building") ||
                        floorName.contentEquals("Floor")) &&
                room.contentEquals("Select Room Name") && functionalAreaName.contentEquals("Select Functional Area") &&
                work_Type.contentEquals("Select Work Type")
        ) {
            // Only building, room type and floor chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.building_Name, buildingName).and()
                            .equal(Assignment_.room_Type, roomType).and()
                            .equal(Assignment_.floor_Name, floorName)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(roomType.contentEquals("Select Room Type") || functionalAreaName.contentEquals("Select Functional Area") ||
                        work_Type.contentEquals("Select Work Type")) &&
                floorName.contentEquals("Floor") && buildingName.contentEquals("Select Building") &&
                room.contentEquals("Select Room Name")
        ) {
            // Only functional area, room type and work type chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.functional_Area_Name, functionalAreaName).and()
                            .equal(Assignment_.room_Type, roomType).and()
                            .equal(Assignment_.workType, work_Type)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(work_Type.contentEquals("Select Work Type") || functionalAreaName.contentEquals("Select Functional Area") ||
                        buildingName.contentEquals("Select Building")) &&
                floorName.contentEquals("Floor") && roomType.contentEquals("Select Room Type") &&
                room.contentEquals("Select Room Name")
        ) {
            // Only functional area, building and work type chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.functional_Area_Name, functionalAreaName).and()
                            .equal(Assignment_.building_Name, buildingName).and()
                            .equal(Assignment_.workType, work_Type)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(floorName.contentEquals("Floor") || functionalAreaName.contentEquals("Select Functional Area") ||
                        buildingName.contentEquals("Select Building")) &&
                work_Type.contentEquals("Select Work Type") && roomType.contentEquals("Select Room Type") &&
                room.contentEquals("Select Room Name")
        ) {
            // Only functional area, building and floor chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.functional_Area_Name, functionalAreaName).and()
                            .equal(Assignment_.building_Name, buildingName).and()
                            .equal(Assignment_.floor_Name, floorName)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(floorName.contentEquals("Floor") || functionalAreaName.contentEquals("Select Functional Area")) &&
                buildingName.contentEquals("Select Building") && work_Type.contentEquals("Select Work Type") &&
                roomType.contentEquals("Select Room Type") && room.contentEquals("Select Room Name")
        ) {
            // Only functional area and floor chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.functional_Area_Name, functionalAreaName).and()
                            .equal(Assignment_.floor_Name, floorName)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(floorName.contentEquals("Floor") || buildingName.contentEquals("Select Building")) &&
                functionalAreaName.contentEquals("Select Functional Area") && work_Type.contentEquals("Select Work Type") &&
                roomType.contentEquals("Select Room Type") && room.contentEquals("Select Room Name")
        ) {
            // Only building and floor chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.building_Name, buildingName).and()
                            .equal(Assignment_.floor_Name, floorName)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(floorName.contentEquals("Floor") || work_Type.contentEquals("Select Work Type")) &&
                buildingName.contentEquals("Select Building") && functionalAreaName.contentEquals("Select Functional Area") &&
                roomType.contentEquals("Select Room Type") && room.contentEquals("Select Room Name")
        ) {
            // Only work type and floor chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.workType, work_Type).and()
                            .equal(Assignment_.floor_Name, floorName)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(floorName.contentEquals("Floor") || roomType.contentEquals("Select Room Type")) &&
                buildingName.contentEquals("Select Building") && work_Type.contentEquals("Select Work Type") &&
                functionalAreaName.contentEquals("Select Functional Area") && room.contentEquals("Select Room Name")
        ) {
            // Only room type and floor chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.room_Type, roomType).and()
                            .equal(Assignment_.floor_Name, floorName)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(floorName.contentEquals("Floor") || room.contentEquals("Select Room Name")) &&
                buildingName.contentEquals("Select Building") && work_Type.contentEquals("Select Work Type") &&
                roomType.contentEquals("Select Room Type") && functionalAreaName.contentEquals("Select Functional Area")
        ) {
            // Only room name and floor chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.room_Name, room).and()
                            .equal(Assignment_.floor_Name, floorName)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(buildingName.contentEquals("Select Building") || functionalAreaName.contentEquals("Select Functional Area")) &&
                floorName.contentEquals("Floor") && work_Type.contentEquals("Select Work Type") &&
                roomType.contentEquals("Select Room Type") && room.contentEquals("Select Room Name")
        ) {
            // Only functional area and building chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.functional_Area_Name, functionalAreaName).and()
                            .equal(Assignment_.building_Name, buildingName)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(work_Type.contentEquals("Select Work Type") || functionalAreaName.contentEquals("Select Functional Area")) &&
                buildingName.contentEquals("Select Building") && floorName.contentEquals("Floor") &&
                roomType.contentEquals("Select Room Type") && room.contentEquals("Select Room Name")
        ) {
            // Only functional area and work type chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.functional_Area_Name, functionalAreaName).and()
                            .equal(Assignment_.workType, work_Type)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(roomType.contentEquals("Select Room Type") || functionalAreaName.contentEquals("Select Functional Area")) &&
                buildingName.contentEquals("Select Building") && work_Type.contentEquals("Select Work Type") &&
                floorName.contentEquals("Floor") && room.contentEquals("Select Room Name")
        ) {
            // Only functional area and room type chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.functional_Area_Name, functionalAreaName).and()
                            .equal(Assignment_.room_Type, roomType)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(room.contentEquals("Select Room Name") || functionalAreaName.contentEquals("Select Functional Area")) &&
                buildingName.contentEquals("Select Building") && work_Type.contentEquals("Select Work Type") &&
                roomType.contentEquals("Select Room Type") && floorName.contentEquals("Floor")
        ) {
            // Only functional area and room name chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.functional_Area_Name, functionalAreaName).and()
                            .equal(Assignment_.room_Name, room)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(buildingName.contentEquals("Select Building") || work_Type.contentEquals("Select Work Type")) &&
                functionalAreaName.contentEquals("Select Functional Area") && floorName.contentEquals("Floor") &&
                roomType.contentEquals("Select Room Type") && room.contentEquals("Select Room Name")
        ) {
            // Only work type and building chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.workType, work_Type).and()
                            .equal(Assignment_.building_Name, buildingName)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(buildingName.contentEquals("Select Building") || roomType.contentEquals("Select Room Type")) &&
                functionalAreaName.contentEquals("Select Functional Area") && work_Type.contentEquals("Select Work Type") &&
                floorName.contentEquals("Floor") && room.contentEquals("Select Room Name")
        ) {
            // Only room type and building chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.room_Type, roomType).and()
                            .equal(Assignment_.building_Name, buildingName)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(buildingName.contentEquals("Select Building") || room.contentEquals("Select Room Name")) &&
                floorName.contentEquals("Floor") && work_Type.contentEquals("Select Work Type") &&
                roomType.contentEquals("Select Room Type") && functionalAreaName.contentEquals("Select Functional Area")
        ) {
            // Only building and room name chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.building_Name, buildingName).and()
                            .equal(Assignment_.room_Name, room)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(work_Type.contentEquals("Select Work Type") || roomType.contentEquals("Select Room Type")) &&
                floorName.contentEquals("Floor") && room.contentEquals("Select Room Name") &&
                buildingName.contentEquals("Select Building") && functionalAreaName.contentEquals("Select Functional Area")
        ) {
            // Only work type and room type chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.workType, work_Type).and()
                            .equal(Assignment_.room_Type, roomType)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(work_Type.contentEquals("Select Work Type") || room.contentEquals("Select Room Name")) &&
                floorName.contentEquals("Floor") && roomType.contentEquals("Select Room Type") &&
                buildingName.contentEquals("Select Building") && functionalAreaName.contentEquals("Select Functional Area")
        ) {
            // Only work type and room name chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.workType, work_Type).and()
                            .equal(Assignment_.room_Name, room)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else if (!(roomType.contentEquals("Select Room Type") || room.contentEquals("Select Room Name")) &&
                floorName.contentEquals("Floor") && work_Type.contentEquals("Select Work Type") &&
                buildingName.contentEquals("Select Building") && functionalAreaName.contentEquals("Select Functional Area")
        ) {
            // Only room type and room name chosen.
            assignments =
                    ObjectBox.assignmentsBox.query()
                            .equal(Assignment_.site_Id, siteId)
                            .equal(Assignment_.room_Type, roomType).and()
                            .equal(Assignment_.room_Name, room)
                            .equal(Assignment_.reassignDate, DateUtils.today)
                            .notEqual(Assignment_.status, "Completed")
        } else {
            // Any combination of chosen filters that has no branch of its own ends here. That
            // includes choosing only one filter, or none. As in every branch above, each chosen
            // field must match.
            Log.e("Entry", "inside else")
            // Each apply adds an equality only for a filter not on its placeholder, so with no
            // filter chosen this returns all of today's unfinished assignments of the site.
            assignments =
                    ObjectBox.assignmentsBox.query().equal(Assignment_.site_Id, siteId)
                            .apply { if (!functionalAreaName.contentEquals("Select Functional Area")) equal(Assignment_.functional_Area_Name, functionalAreaName) }
                            .apply { if (!buildingName.contentEquals("Select Building")) equal(Assignment_.building_Name, buildingName) }
                            .apply { if (!floorName.contentEquals("Floor")) equal(Assignment_.floor_Name, floorName) }
                            .apply { if (!roomType.contentEquals("Select Room Type")) equal(Assignment_.room_Type, roomType) }
                            .apply { if (!room.contentEquals("Select Room Name")) equal(Assignment_.room_Name, room) }
                            .apply { if (!work_Type.contentEquals("Select Work Type")) equal(Assignment_.workType, work_Type) }
                            .notEqual(
                                    Assignment_.status,
                                    "Completed"
                            )
                            .equal(Assignment_.reassignDate, DateUtils.today)
        }

        // isStatus is nullable, but !! makes a null throw NullPointerException, so callers must
        // pass true or false. The priority view orders by priority_val descending, the status view
        // by status_val and is re-sorted below.
        val list = when (isStatus!!) {
            false -> {
                assignments
                        .orderDesc(Assignment_.priority_val)
                        .build().use {
                            // use closes the built Query after find; distinct drops entities equal
                            // to one already kept, keeping the first.
                            it.find().distinct()
                        }
            }
            else -> {
                assignments
                        .order(Assignment_.status_val)
                        .build().use {
                            it.find().distinct()
                        }
            }
        }
        

        // Same descending status_val re-sort as in getAssignmentList.
        if (isStatus == true) {
            Collections.sort(list) { o1, o2 -> o2.status_val.compareTo(o1.status_val) }
        }

        val map = LinkedHashMap<String, List<Assignment>>()

        var key = ""
        lateinit var statusList: ArrayList<Assignment>
        // Grouping and in-group sort work as in getAssignmentList, with the same reliance on each
        // group's rows being adjacent.
        for (item in list) {
            when (isStatus) {
                false -> {
                    if (!map.containsKey(item.priority__c)) {
                        key = item.priority__c.toString()
                        statusList = ArrayList()
                    }
                }
                else -> {
                    if (!map.containsKey(item.status)) {
                        key = item.status.toString()
                        statusList = ArrayList()
                    }
                }
            }
            statusList.add(item)
            map[key] = statusList.sortedWith(
                    compareBy<Assignment> {
                        if (it.order__c == null) Int.MAX_VALUE else it.order__c
                    }.thenBy<Assignment> {
                        if (it.due_Date__c != null) it.due_Date__c else "01/01/3000 00:00"
                    }.thenBy {
                        it.start_Due_Time__c ?: "00:00"
                    }
            )
        }

        return map
    }

    /**
     * Like updateAssignmentInServer but without the Offline queue and without the background job:
     * the map is sent directly, and on success only locally_Updated is cleared and the entity
     * saved before the SOP steps are sent. Picture and signature fields are left as they are.
     */
    suspend fun updateAssignmentInServerSelf(
            assignment: Assignment?,
            updateMapObject: Map<String, String>,
            context: Context
    ): Resource<Boolean> {
        // Returned when the call throws an exception that is not an IOException, or on success
        // with a null assignment.
        var finalResult: Resource<Boolean> = Resource.error(data = null, message = context.getString(R.string.error_message))
        try {
            CustomResponse.checkResult(
                    RetrofitBuilder.retrofit.updateEDailyAssignment(EDailyAssignmentApplication.token, updateMapObject),
                    object : CustomResponse.ResultCallback<Response, Resource<Boolean>> {
                        override suspend fun onSuccess(body: Response?): Resource<Boolean> {
                            // As UpdateAssignmentInServerSelfResponseCallback: the result is that of
                            // sending the ticked SOP steps.
                            assignment?.let {
                                // Cleared before saving so the row leaves the Completed (Not
                                // Synced) group of getAssignmentList.
                                it.locally_Updated = false
                                updateAssignment(it)
                                finalResult = eDailySOPStepsRepository.updateSOPStepsServer(it._id, context)
                            }
                            return finalResult
                        }

                        override suspend fun onFailure(body: Response?): Resource<Boolean> {
                            finalResult = Resource.error(data = null, message = body?.ErrorMsg)
                            return finalResult
                        }
                    }
            )
        } catch (ex: IOException) {
            ex.printStackTrace()
            // On any IOException, no connection included, the SOP steps are still sent and their
            // result is returned; no background job is queued here.
            finalResult =
                    eDailySOPStepsRepository.updateSOPStepsServer(assignment?._id, context)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return finalResult
    }
}
