/*
 * Keeps the locally stored sites in step with the server and records shift starts and ends for
 * them. Sites are fetched over Retrofit using the employee id and token from the application
 * companion, written into the ObjectBox site box, and later read and updated by site id through
 * the lookup and save helpers. Shift start and end send JSON bodies to the server and read the
 * replies through checkResult callbacks, which only assign a result that is emitted or returned
 * afterwards. A shift end is first stored as an Offline entry tagged ShiftEnd; the background
 * variant resends such an entry and removes it once the server accepts it.
 */
package brisavik.sms.e_dailyassignment.repository

import android.content.Context
import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import io.objectbox.exception.UniqueViolationException
import java.io.IOException
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication.Companion.emplId as EmplId
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication.Companion.mConstraints
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication.Companion.token
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.api.RetrofitBuilder.retrofit
import brisavik.sms.e_dailyassignment.data.local.ObjectBox.offlineBox
import brisavik.sms.e_dailyassignment.data.local.ObjectBox.resetBoxStoreBeforeSync
import brisavik.sms.e_dailyassignment.data.local.ObjectBox.siteBox
import brisavik.sms.e_dailyassignment.data.local.Offline
import brisavik.sms.e_dailyassignment.data.local.Offline_
import brisavik.sms.e_dailyassignment.data.local.Site
import brisavik.sms.e_dailyassignment.data.local.Site_
import brisavik.sms.e_dailyassignment.data.model.ApiResponse
import brisavik.sms.e_dailyassignment.data.model.SiteParser
import brisavik.sms.e_dailyassignment.utils.AppUtils
import brisavik.sms.e_dailyassignment.utils.CustomResponse.Companion.LOGOUTCODE
import brisavik.sms.e_dailyassignment.utils.CustomResponse.Companion.checkResult
import brisavik.sms.e_dailyassignment.utils.CustomResponse.ResponseCallback
import brisavik.sms.e_dailyassignment.utils.DateUtils
import brisavik.sms.e_dailyassignment.utils.NoInternetException

class SiteRepository {

    /**
     * Shared helper for the Offline box, used to store shift-end payloads and to remove them after
     * a background resend succeeds.
     */
    val offlineRepository = OfflineRepository()

    /**
     * Emits loading, then the stored sites as success or an error; the block runs on the IO
     * dispatcher while the LiveData is observed.
     */
    fun getSites(): LiveData<Resource<List<Site>>> = liveData(Dispatchers.IO) {

        val jsonObject = ArrayMap<String, String?>()
        jsonObject["empUniqueId"] = EmplId
        val requestBody = JSONObject(jsonObject).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        emit(Resource.loading(data = null))

        try {
            // Sites are fetched from the server only when none are stored locally
            if (siteBox.isEmpty) {
                val response = retrofit.getSites(token, requestBody)
                if (response.isSuccessful) {
                    // A successful reply with no body saves nothing, so the success below can
                    // carry an empty list.
                    response.body()?.let {
                        saveSites(it)
                    }
                } else {
                    emit(Resource.error(data = null, message = "Error Occurred!"))
                    return@liveData
                }
            }
            // After an HTTP error the error above is the last emission; otherwise this is a
            // success holding whatever is stored.
            emit(
                Resource.success(data = siteBox.all)
            )
        } catch (exception: Exception) {
            // Network failures and failures while saving in saveSites both end here, with the
            // exception message where one exists.
            emit(
                Resource.error(data = null, message = exception.message ?: "Error Occurred!")
            )
        }
    }

    /**
     * Expects a stored site with this id; with no match, sites[0] throws
     * IndexOutOfBoundsException, and the same holds for every sites[0] lookup below. A site
     * without an employee id yields a single space rather than null.
     */
    fun getEmployeeId(siteId: String): String {
        val sites = siteBox.query().equal(Site_.siteId, siteId).build().find()
        return sites[0].employeeId ?: " "
    }

    fun getSyncCompletionTime(siteId: String): String? {
        val sites = siteBox.query().equal(Site_.siteId, siteId).build().find()
        return sites[0].syncCompletionTime
    }

    fun getLastAdditionalCountFetchTime(siteId: String): String? {
        val sites = siteBox.query().equal(Site_.siteId, siteId).build().find()
        return sites[0].lastAdditionalCountFetchTime
    }

    fun getSite(siteId: String): Site {
        val sites = siteBox.query().equal(Site_.siteId, siteId).build().find()
        return sites[0]
    }

    /**
     * One timestamp is written to both the sync completion time and the additional-count fetch
     * time, so the two are equal after this call.
     */
    fun saveSiteSyncData(status: Boolean, siteId: String) {
        val sites = siteBox.query().equal(Site_.siteId, siteId).build().find()
        sites[0].isSyncCompleted = status
        val timeStamp = DateUtils.getCurrentTimeStamp()
        sites[0].syncCompletionTime = timeStamp
        sites[0].lastAdditionalCountFetchTime = timeStamp
        siteBox.put(sites[0])
    }

    /**
     * Reads through getSite, so a missing site throws just as it does there.
     */
    fun getState(siteId: String): String? = getSite(siteId).state

    fun saveState(state: String?, siteId: String) {
        // The entity was loaded from the box, so put updates that row rather than adding a new
        // one.
        siteBox.put(getSite(siteId).apply { this.state = state })
    }

    fun saveLastAdditionalAttachmentSyncTime(siteId: String) {
        val sites = siteBox.query().equal(Site_.siteId, siteId).build().find()
        // Stamps syncCompletionTime, the field that getSyncCompletionTime returns.
        sites[0].syncCompletionTime = DateUtils.getCurrentTimeStamp()
        siteBox.put(sites[0])
    }

    fun saveLastAdditionalAttachmentCountSyncTime(siteId: String) {
        val sites = siteBox.query().equal(Site_.siteId, siteId).build().find()
        sites[0].lastAdditionalCountFetchTime = DateUtils.getCurrentTimeStamp()
        siteBox.put(sites[0])
    }

    /**
     * The start time is set on the loaded site at once, but the site is only put into the box
     * after the server accepts the shift, so a rejected request leaves the stored site unchanged.
     */
    fun saveStartShiftData(siteId: String): LiveData<Resource<Boolean>> =
        liveData(Dispatchers.IO) {

            // Stays the outcome when the callback never assigns one, for example when the reply
            // reports success as false.
            var result: Resource<Boolean> = Resource.error(
                data = null,
                message = "Error Occurred!"
            )

            val sites = siteBox.query().equal(Site_.siteId, siteId).build().find()
            val timeStamp = DateUtils.getCurrentTimeStamp()
            sites[0].shiftStartTime = timeStamp

            val jsonObject = ArrayMap<String, String?>()
            // AppUtils.decrypt is applied to the site id before it goes into the body, and
            // getEmployeeId runs a second lookup of the same site.
            jsonObject["siteId"] = AppUtils.decrypt(siteId)
            jsonObject["siteEmployeeId"] = getEmployeeId(siteId)
            jsonObject["shiftStartTime"] = timeStamp
            val requestBody = JSONObject(jsonObject).toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            emit(Resource.loading(data = null))
            try {
                val response = retrofit.createSiteShift(token, requestBody)
                // checkResult calls onSuccess or onError; neither emits, they only assign result
                // for the emission after the try.
                checkResult(
                    response,
                    object : ResponseCallback {
                        override suspend fun <T> onSuccess(data: T) {
                            val responseApi = data as ApiResponse
                            if (responseApi.success) {
                                // The server-issued id is kept as shiftId so that endShiftData can
                                // name this shift in its update request.
                                sites[0].shiftId = responseApi.id
                                siteBox.put(sites[0])
                                result = Resource.success(data = true)
                            }
                        }

                        override suspend fun onError(error: Int) {
                            result = when (error) {
                                LOGOUTCODE -> Resource.logout()
                                else -> Resource.error(data = null, message = "Error Occurred!")
                            }
                        }
                    }
                )
            } catch (exception: Exception) {
                emit(
                    Resource.error(data = null, message = exception.message ?: "Error Occurred!")
                )
            }
            emit(
                result
            )
        }

    /**
     * Returns its outcome instead of emitting it, so it must be called from a coroutine; the body
     * holds the stored shiftId, or an empty string when there is no site or no shiftId.
     */
    suspend fun endShiftData(siteId: String?, time: String, context: Context): Resource<Boolean> {
        var result: Resource<Boolean> = Resource.error(
            data = null,
            message = "Error Occurred!"
        )

        // findFirst returns null when no site matches, unlike the sites[0] lookups above, so a
        // missing site does not throw here.
        val site = siteBox.query().equal(Site_.siteId, siteId).build().findFirst()
        val jsonObject = HashMap<String, String>()
        jsonObject["id"] = site?.shiftId ?: ""
        jsonObject["shiftEndTime"] = time
        // Kept offline so the shift end can be synced later if the request fails
        endShiftOfflineStore(jsonObject)
        try {
            val response = retrofit.updateSiteShift(token, jsonObject)
            checkResult(
                response,
                object : ResponseCallback {
                    override suspend fun <T> onSuccess(data: T) {
                        val responseApi = data as ApiResponse
                        if (responseApi.success) {
                            // Only an accepted reply clears the sync flag on the in-memory site
                            // and calls resetBoxStoreBeforeSync.
                            site?.isSyncCompleted = false
                            resetBoxStoreBeforeSync()
                            result = Resource.success(data = true)
                        }
                    }

                    override suspend fun onError(error: Int) {
                        result = when (error) {
                            LOGOUTCODE -> Resource.logout()
                            else -> Resource.error(data = null, message = "Error Occurred!")
                        }
                    }
                }
            )
        } catch (exception: IOException) {
            // Only NoInternetException schedules the worker; other IO errors return the error
            // without a retry, though the Offline entry written by endShiftOfflineStore remains.
            if (exception is NoInternetException) {

                // Retry the shift end in the background under the app's work constraints
                val uploadWorkRequest: OneTimeWorkRequest =
                    OneTimeWorkRequest.Builder(OfflineShiftEndAutoSyncWorker::class.java)
                        .setConstraints(mConstraints)
                        .addTag("ShiftEnd")
                        .build()

                // REPLACE under the unique name ShiftEnd means repeated offline attempts leave a
                // single pending worker, the latest one.
                WorkManager.getInstance(context)
                    .enqueueUniqueWork("ShiftEnd", ExistingWorkPolicy.REPLACE, uploadWorkRequest)
            }
            return (
                    Resource.error(
                        data = null,
                        message = exception.message ?: "Error Occurred!"
                    )
                    )
        } catch (exception: Exception) {
            return (
                    Resource.error(
                        data = null,
                        message = exception.message ?: "Error Occurred!"
                    )
                    )
        }
        return result
    }

    /**
     * Resend path for a stored Offline entry: an accepted reply removes the entry and returns
     * success, while onError leaves result at its error default so the entry stays for a later
     * attempt.
     */
    suspend fun endShiftDataBackground(
        jsonObject: HashMap<String, String>,
        offline: Offline
    ): Resource<Boolean> {
        var result: Resource<Boolean> = Resource.error(data = true, message = "Error")

        try {
            val response = retrofit.updateSiteShift(token, jsonObject)
            checkResult(
                response,
                object : ResponseCallback {
                    override suspend fun <T> onSuccess(data: T) {
                        // A null body skips the removal even when checkResult reports success.
                        response.body()?.let {
                            val responseApi = data as ApiResponse
                            if (responseApi.success) {
                                offlineRepository.removeOfflineObject(offline)
                                result = Resource.success(data = true)
                            }
                        }
                    }

                    override suspend fun onError(error: Int) {}
                }
            )
        } catch (exception: Exception) {
            result = Resource.success(data = true)
        }
        return result
    }

    /**
     * Each parsed site becomes a new Site entity whose assignedSite relation points to
     * assignedSiteR; each put is separate, so a failure partway through leaves the earlier sites
     * stored.
     */
    private fun saveSites(sites: List<SiteParser>) {
        for (site in sites) {
            val siteId = site.siteId
            val assignedEmployee = site.assignedEmployee
            val employeeId = site.employeeId
            val siteData = Site(
                employeeId = employeeId,
                siteId = siteId,
                assignedEmployee = assignedEmployee,
                Time_Tracking_Not_Required__c = site.timeTrackingNotRequired
            )
            siteData.assignedSite.target = site.assignedSiteR
            siteBox.put(siteData)
        }
    }

    /**
     * The map is serialised to JSON once, so the insert path and the update path store the same
     * body, keyed by the shift id as objectId.
     */
    private fun endShiftOfflineStore(shiftEnd: Map<String, String?>) {
        val json = JSONObject(shiftEnd).toString()
        try {
            val offline = Offline(
                tag = "ShiftEnd",
                objectId = shiftEnd["id"],
                body = json
            )
            offlineRepository.saveOfflineData(offline)
        } catch (exception: UniqueViolationException) {
            // An entry for this shift already exists, so only its body is updated
            val offline = offlineBox.query().equal(
                Offline_.objectId,
                shiftEnd["id"] ?: ""
            ).build().findFirst()

            // When no entry matches the id, the new payload is not stored.
            if (offline != null) {
                offline.body = json
                offlineRepository.saveOfflineData(offline)
            }
        }
    }
}
