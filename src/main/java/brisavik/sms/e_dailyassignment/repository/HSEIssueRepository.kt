/*
 * Keeps HSE issues in the local ObjectBox store and sends their creates and end-time updates to
 * the server, with an Offline row holding each pending request. createHSEInServer and
 * updateHSEInServer first write that row through hseOfflineStore, then call the server and hand
 * the response to a callback object that, on success, updates the issue and deletes the row. When
 * there is no network they queue OfflineHSEAutoSyncWorker under the unique name "HSEIssue" and
 * report success. saveUpdateOfflineHSEInServer replays a stored row by running the create and then
 * the update, and the id from the create is passed between the two callbacks.
 */
package brisavik.sms.e_dailyassignment.repository

import android.content.Context
import android.util.Log

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import java.io.IOException

import kotlin.jvm.internal.Ref

import org.json.JSONObject

import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.api.RetrofitBuilder
import brisavik.sms.e_dailyassignment.data.local.HSE_Issue
import brisavik.sms.e_dailyassignment.data.local.HSE_Issue_
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.data.local.Offline
import brisavik.sms.e_dailyassignment.data.local.Offline_
import brisavik.sms.e_dailyassignment.utils.CustomResponse
import brisavik.sms.e_dailyassignment.utils.DateUtils
import brisavik.sms.e_dailyassignment.utils.NoInternetException

class HSEIssueRepository {

    /**
     * Shared with the callbacks, which reach it through the repository reference to look up and
     * delete Offline rows.
     */
    val offlineRepository = OfflineRepository()

    /**
     * The empty sfdcId and isLocallyCreated flag mark the issue as not yet on the server. The server
     * id is filled in when the create succeeds.
     */
    fun saveHSEIssue(hseIssueVal: String, assignmentId: String): HSE_Issue {
        Log.d("HSE-hseIssueVal", hseIssueVal)
        Log.d("HSE-assignmentId", assignmentId)

        val currentTimeStamp = DateUtils.getCurrentTimeStamp();
        val hseIssue =
            HSE_Issue(
                sfdcId = "",
                value = hseIssueVal,
                startTime = currentTimeStamp,
                assignmentId = assignmentId,
                isLocallyCreated = true
            )
        // The issue is stored before any server call, since hseOfflineStore keys its Offline row
        // by this entity's id.
        ObjectBox.hseIssueBox.put(hseIssue)
        return hseIssue
    }

    /**
     * Finds the open issue (no end time yet) by assignment and value, then stamps its end time.
     * With no match it returns null and writes nothing.
     */
    fun updateHSEIssue(hseIssueVal: String, assignmentId: String): HSE_Issue? {
        val hseIssue = ObjectBox.hseIssueBox.query()
            .equal(HSE_Issue_.assignmentId, assignmentId)
            .and()
            .equal(HSE_Issue_.value, hseIssueVal).and().equal(HSE_Issue_.endTime, "").build().findFirst()

        // We update the HSE - End time here
        if (hseIssue != null) {
            // This flag, together with isLocallyCreated, tells hseOfflineStore whether to merge
            // the end time into a pending create body.
            hseIssue.isLocallyUpdated = true
            hseIssue.endTime = DateUtils.getCurrentTimeStamp()
            ObjectBox.hseIssueBox.put(hseIssue)
        }
        return hseIssue
    }

    /**
     * Sends a new issue to the server. The result starts as an error and only the callback or the
     * no-network branch replaces it, so a reply that fails without the logout code returns that
     * error.
     */
    suspend fun createHSEInServer(
        hseIssue: HSE_Issue,
        context: Context,
        shouldGoToServer: Boolean
    ): Resource<Boolean> {

        Log.d("createHSEInServer", "createHSEInServer")

        val resultResponse = Ref.ObjectRef<Resource<Boolean>>()
        resultResponse.element = Resource.error<Boolean>(null, context.getString(R.string.error_message))

        val map = HashMap<String, String?>()
        map["edaId"] = hseIssue.assignmentId
        map["startTime"] = DateUtils.getCurrentTimeStamp();
        map["hseIssue"] = hseIssue.value
        map["endTime"] = hseIssue.endTime

        // The Offline row is written before the call so the request survives a failure;
        // CreateHseInServerCallback deletes it once the server accepts the create.
        hseOfflineStore(hseIssue, map);

        try {
            //Make call to server and update the details
            val response =
                RetrofitBuilder.retrofit.createHSEIssue(EDailyAssignmentApplication.token, map)

            CustomResponse.checkResult(
                response,
                CreateHseInServerCallback(hseIssue, this, resultResponse)
            )

        } catch (e: IOException) {
            // Only a missing connection queues the sync worker and counts as success, because the
            // stored row can be replayed later; other IOExceptions are caught here and return the
            // default error.
            if (e is NoInternetException) {
                Log.d("createHSEInServer2", "createHSEInServer2")
                val mWorker =
                    OneTimeWorkRequest.Builder(OfflineHSEAutoSyncWorker::class.java)
                        .setConstraints(EDailyAssignmentApplication.mConstraints)
                        .addTag("HSEIssue").build()

                // With REPLACE, a pending job under the name "HSEIssue" is cancelled and replaced,
                // so repeated offline saves keep one queued sync.
                WorkManager.getInstance(context)
                    .enqueueUniqueWork(
                        "HSEIssue",
                        ExistingWorkPolicy.REPLACE,
                        mWorker
                    )
                resultResponse.element = Resource.success(true);
            }
        } catch (e: Exception) {
            // Non-IO failures return an error carrying false, unlike the default, which carries
            // null.
            e.printStackTrace()
            return Resource.error(false, "Error");
        }

        return resultResponse.element
    }

    /**
     * Sends the end time of an issue in the same steps as createHSEInServer: store the Offline
     * row, call the server, and with no network queue the same unique worker and report success.
     */
    suspend fun updateHSEInServer(hseIssue: HSE_Issue, context: Context): Resource<Boolean> {
        val resultResponse = Ref.ObjectRef<Resource<Boolean>>()
        resultResponse.element = Resource.error<Boolean>(null, context.getString(R.string.error_message))

        val map = HashMap<String, String?>()
        // For an issue created offline this is still empty; hseOfflineStore then folds the update
        // into the stored create body, and the replay fills the id in.
        map["hseIssueId"] = hseIssue.sfdcId
        map["EndTime"] = hseIssue.endTime

        hseOfflineStore(hseIssue, map);

        try {
            //Make call to server and update the details
            val response =
                RetrofitBuilder.retrofit.updateHSEIssue(EDailyAssignmentApplication.token, map)

            CustomResponse.checkResult(
                response,
                UpdateHseInServerCallback(hseIssue, this, resultResponse)
            )
        } catch (e: IOException) {
            if (e is NoInternetException) {
                val mWorker =
                    OneTimeWorkRequest.Builder(OfflineHSEAutoSyncWorker::class.java)
                        .setConstraints(EDailyAssignmentApplication.mConstraints)
                        .addTag("HSEIssue").build()

                WorkManager.getInstance(context)
                    .enqueueUniqueWork(
                        "HSEIssue",
                        ExistingWorkPolicy.REPLACE,
                        mWorker
                    )
                resultResponse.element = Resource.success(true)
            }
        } catch (e: Exception) {
            // Other failures return the default error without logging.
            return resultResponse.element;
        }

        return resultResponse.element
    }

    /**
     * There is one Offline row per issue, keyed by "HSEIssue" and the local id, so that it does not
     * meet the rows of interruptions and equipment with the same local id. If the issue was
     * created offline and is now also updated, the update fields are merged into the stored create
     * body so one replay can do both. Otherwise the row is replaced by the current request.
     */
    private fun hseOfflineStore(hseIssue: HSE_Issue, map: MutableMap<String, String?>) {
        val body: JSONObject = JSONObject(map);
        val bodyStr = body.toString()
        val offline =
            ObjectBox.offlineBox.query().equal(Offline_.objectId, "HSEIssue" + hseIssue.id).build()
                .findFirst()

        if (offline != null) {

            //Create and update the request
            if (hseIssue.isLocallyCreated && hseIssue.isLocallyUpdated) {
                // The stored body is parsed back into a string map so the update keys can be added
                // to it.
                val gson = EDailyAssignmentApplication.gson;
                val type = HseMapUpdateType().type
                val offlineMap: HashMap<String, String> =
                    gson.fromJson(offline.body, type)

                // Example: a stored create body with edaId, startTime, hseIssue and endTime gains
                // hseIssueId, usually empty here, and EndTime from the update, so one row now
                // carries both requests.
                offlineMap["hseIssueId"] = hseIssue.sfdcId ?: "";
                offlineMap["EndTime"] = map["EndTime"].toString();

                offline.body = JSONObject(offlineMap).toString();
            } else {
                offline.body = bodyStr;
            }

            // The flags copied here decide which calls saveUpdateOfflineHSEInServer makes when the
            // row is replayed.
            offline.isLocallyUpdated = hseIssue.isLocallyUpdated;
            offline.isLocallyCreated = hseIssue.isLocallyCreated;

            offlineRepository.saveOfflineData(offline)
        } else {
            // The key built here is the same one looked up above and stripped again in
            // saveUpdateOfflineHSEInServer.
            val newOffline = Offline(
                0,
                "HSEIssue",
                "HSEIssue" + hseIssue.id,
                bodyStr,
                hseIssue.isLocallyCreated,
                hseIssue.isLocallyUpdated
            )
            offlineRepository.saveOfflineData(newOffline);
        }
    }

    /**
     * Replays one stored row, where map is its parsed body. The result starts as an error with
     * false and is set by the callbacks. Any exception, a lost connection included, returns an
     * error and leaves the row for the next sync.
     */
    suspend fun saveUpdateOfflineHSEInServer(
        offline: Offline,
        map: HashMap<String, String?>
    ): Resource<Boolean> {
        val result = Ref.ObjectRef<Resource<Boolean>>()
        result.element = Resource.error<Boolean>(false, "Error");
        try {

            // SaveUpdateOfflineCallback writes the new server id here so the update step below can
            // use it.
            val idFromServer = Ref.ObjectRef<String>()
            idFromServer.element = "";

            // The local id comes from the row key: for example, "HSEIssue42" gives 42. A null key
            // falls back to -1.
            val hseToUpdate: HSE_Issue? =
                ObjectBox.hseIssueBox.get(offline.objectId?.removePrefix("HSEIssue")?.toLong() ?: -1)

            //If the HSE issue is locally created then make call to server and update the server id
            if (offline.isLocallyCreated) {

                // Only the three create fields are sent, so update fields merged into the body are
                // left out of this call.
                val createMap = HashMap<String, String>()
                createMap["edaId"] = map["edaId"].toString()
                createMap["startTime"] = map["startTime"].toString();
                createMap["hseIssue"] = map["hseIssue"].toString();

                val response =
                    RetrofitBuilder.retrofit.createHSEIssue(
                        EDailyAssignmentApplication.token,
                        createMap
                    )

                CustomResponse.checkResult(
                    response,
                    SaveUpdateOfflineCallback(
                        hseToUpdate,
                        idFromServer,
                        offline,
                        this,
                        result
                    )
                )
            }
            // A create that is still pending (its call failed) leaves the update for the next sync.
            if (offline.isLocallyUpdated && (!offline.isLocallyCreated || idFromServer.element.isNotEmpty())) {

                // A missing key reads as the string "null" through toString, which is why
                // containsKey is checked as well as emptiness.
                if (map["hseIssueId"].toString()
                        .isEmpty() || !map.containsKey("hseIssueId")
                ) {
                    map["hseIssueId"] = idFromServer.element
                }

                // Only the id and end time are sent; SaveUpdateOfflineResultCallback deletes the
                // row when this call succeeds.
                val updateMap = HashMap<String, String>()
                updateMap["hseIssueId"] = map["hseIssueId"].toString()
                updateMap["EndTime"] = map["EndTime"].toString()

                val response =
                    RetrofitBuilder.retrofit.updateHSEIssue(
                        EDailyAssignmentApplication.token,
                        updateMap
                    )

                CustomResponse.checkResult(
                    response,
                    SaveUpdateOfflineResultCallback(
                        hseToUpdate,
                        this,
                        offline,
                        result
                    )
                )
            }
            // When the create succeeds with no pending update, its callback has already set
            // success. A failed create, other than logout, leaves the error and the row in place.
            return result.element;
        } catch (e: Exception) {
            e.printStackTrace()
            return Resource.error(false, "Error");
        }
    }

    /**
     * Creates an issue on the server using its stored start and end times. No Offline row is
     * written and no worker is queued, so this method does not retry a failure.
     */
    suspend fun createHSEInServerSelfAssignment(
        hseIssue: HSE_Issue,
        context: Context
    ): Resource<Boolean> {

        val resultResponse = Ref.ObjectRef<Resource<Boolean>>()
        resultResponse.element = Resource.error<Boolean>(null, context.getString(R.string.error_message))

        val map = HashMap<String, String?>()
        map["edaId"] = hseIssue.assignmentId
        map["startTime"] = hseIssue.startTime
        map["hseIssue"] = hseIssue.value
        map["EndTime"] = hseIssue.endTime

        Log.d("HSESelfAssignment","hseIssue.endTime " + hseIssue.endTime)
        Log.d("HSESelfAssignment","hseIssue.value "+ hseIssue.value)
        Log.d("HSESelfAssignment", "hseIssue.startTime "+hseIssue.startTime)
        Log.d("HSESelfAssignment", "hseIssue.assignmentId "+hseIssue.assignmentId)

        try {
            //Make call to server and update the details
            val response =
                RetrofitBuilder.retrofit.createHSEIssue(EDailyAssignmentApplication.token, map)

            CustomResponse.checkResult(
                response,
                CreateHseInServerSelfAssignmentCallback(hseIssue, resultResponse)
            )

        } catch (e: IOException) {
            // With no connection this only logs; the result stays the default error.
            if (e is NoInternetException) {
                Log.d("createHSEInServer2", "createHSEInServer2")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return Resource.error(false, "Error");
        }

        return resultResponse.element;
    }

}
