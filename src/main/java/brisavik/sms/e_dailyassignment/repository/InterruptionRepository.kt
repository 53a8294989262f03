/*
 * Keeps the interruptions of a daily assignment in the local ObjectBox store and sends their
 * creation and end time to the server through Retrofit. A new interruption is first saved locally
 * with an empty sfdcId and isLocallyCreated set, and ending it stamps endTime and sets
 * isLocallyUpdated. Before each server call the request body is mirrored into an Offline row keyed
 * "Interruption" plus the local id; a successful call clears the matching flag, saves the entity
 * and deletes that row. Rows left behind are replayed by saveUpdateOfflineInterruptionInServer,
 * which must create before it updates, and a missing connection queues a WorkManager job.
 */
package brisavik.sms.e_dailyassignment.repository

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.api.RetrofitBuilder
import brisavik.sms.e_dailyassignment.data.local.Interruption
import brisavik.sms.e_dailyassignment.data.local.Interruption_
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.data.local.Offline
import brisavik.sms.e_dailyassignment.data.local.Offline_
import brisavik.sms.e_dailyassignment.data.model.ApiResponse
import brisavik.sms.e_dailyassignment.data.model.InterruptionTemp
import brisavik.sms.e_dailyassignment.utils.CustomResponse
import brisavik.sms.e_dailyassignment.utils.DateUtils
import brisavik.sms.e_dailyassignment.utils.NoInternetException

/**
 * Holds no state besides an OfflineRepository; every read and write goes through the shared
 * ObjectBox boxes.
 */
class InterruptionRepository {

    /**
     * Saves and deletes the Offline rows that record server calls still pending for an
     * interruption.
     */
    private val offlineRepository = OfflineRepository()

    /**
     * Returns the first stored interruption whose assignmentId matches; if several rows share the
     * id, findFirst picks one of them.
     */
    fun getInterruption(assignmentId: String?): Interruption {
        // With an empty box, or none for this assignment, a placeholder with empty strings is
        // returned.
        return if (ObjectBox.interruptionBox.isEmpty) {
            return Interruption(sfdcId = "", value = "", assignmentId = "", comment = "")
        } else {
            ObjectBox.interruptionBox.query().equal(Interruption_.assignmentId, assignmentId)
                .build().findFirst() ?: Interruption(sfdcId = "", value = "", assignmentId = "", comment = "")
        }
    }


    /**
     * Writes the interruption to the local box only, with startTime set to the current time; in
     * this class it reaches the server through saveInterruptionInServer or the offline replay.
     */
    fun saveInterruption(
        interruptionTemp: InterruptionTemp,
        assignmentId: String?,
        comment: String
    ): Interruption {
        val value = interruptionTemp.value
        val startTimeStamp = DateUtils.getCurrentTimeStamp()
        // sfdcId stays empty until the server assigns one, and isLocallyCreated marks the row as
        // still needing the create call.
        val interruption = Interruption(
            sfdcId = "",
            value = value,
            assignmentId = assignmentId,
            startTime = startTimeStamp,
            isLocallyCreated = true,
            comment = comment
        )
        // For a new entity put assigns the local id, which the offline key "Interruption" plus id
        // depends on, so callers must pass on this returned object.
        ObjectBox.interruptionBox.put(interruption)
        return interruption
    }

    /**
     * put on an entity that already has an id overwrites the stored row, so this writes back
     * changed flags and sfdcId.
     */
    private fun updateInterruptionWithInterruption(interruption: Interruption) {
        ObjectBox.interruptionBox.put(interruption)
    }


    /**
     * Ends the open interruption of the assignment and reports through LiveData: loading first,
     * then success or error. With shouldGoToServer false only the local row changes,
     * isLocallyUpdated stays set and no Offline row is written.
     */
    fun updateInterruption(
        assignmentId: String,
        context: Context,
        shouldGoToServer: Boolean
    ): LiveData<Resource<Boolean>> {
        // The block runs on the IO dispatcher once the LiveData has an active observer, so
        // ObjectBox and network work stays off the main thread.
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = true))
            val interruption = updateInterruptionEndTimeInLocal(assignmentId)

            if (interruption != null) {
                if (!shouldGoToServer) {
                    emit(Resource.success(true))
                } else {
                    val updateInterruptionInServerResult =
                        updateInterruptionInServer(interruption = interruption, context = context)
                    emit(updateInterruptionInServerResult)
                }
            } else {
                // No interruption with an empty endTime exists for this assignment, so nothing was
                // ended.
                emit(Resource.error(false, "Error"))
            }
        }
    }

    /**
     * Matches the assignment's interruption whose endTime is still empty, meaning it is still
     * running, stamps the current time, sets isLocallyUpdated and saves it. Returns null when none
     * is open, for example when it was already ended, so a second call for the same assignment
     * finds nothing.
     */
    private fun updateInterruptionEndTimeInLocal(assignmentId: String): Interruption? {
        val interruption =
            ObjectBox.interruptionBox.query().equal(Interruption_.assignmentId, assignmentId)
                .and().equal(Interruption_.endTime, "").build().findFirst()?.apply {
                    endTime = DateUtils.getCurrentTimeStamp()
                }?.apply { isLocallyUpdated = true }

        interruption?.let {
            ObjectBox.interruptionBox.put(interruption)
        }

        return interruption
    }

    /**
     * Replays one stored Offline row; mapForOfflineData is its decoded body. A pending create runs
     * first and its returned id is saved locally; if no update is pending the row is deleted
     * there. Otherwise the update call runs, and only its success clears isLocallyUpdated and
     * deletes the row. Any other outcome keeps the row and returns error.
     */
    suspend fun saveUpdateOfflineInterruptionInServer(offline: Offline , mapForOfflineData : HashMap<String,String>): Resource<Boolean> {
        var resultResponse: Resource<Boolean> = Resource.error(false, "Error")
        try {
            // objectId holds "Interruption" and the local interruption id, and -1 stands in when
            // it is absent.
            val interruption = ObjectBox.interruptionBox[offline.objectId?.removePrefix("Interruption")?.toLong()?: -1]
            var interruptionId = ""
            if (offline.isLocallyCreated) {
                // Passing null makes the builder read the four create fields from the stored body
                // rather than from an entity.
                val  mapForCreate= createJsOnForInterruption(null,  mapForOfflineData)
                val response = RetrofitBuilder.retrofit.createEDailyInterruption(
                    EDailyAssignmentApplication.token,
                    mapForCreate
                )

                // A failed create leaves interruptionId empty, which the check below uses to skip
                // the update.
                if (response.isSuccessful) {
                    response.body()?.let {
                        interruption.isLocallyCreated = false
                        interruption.sfdcId = it.id
                        interruptionId = it.id
                        updateInterruptionWithInterruption(interruption)

                        // Nothing else is pending, so the row is removed and the method returns at
                        // once.
                        if (offline.isLocallyUpdated.not()) {
                            offlineRepository.removeOfflineObject(offline)
                            resultResponse = Resource.success(true)
                            return resultResponse
                        }

                    }

                }
            }
            // A create that is still pending (its call failed) leaves the update for the next sync.
            if (offline.isLocallyUpdated && (!offline.isLocallyCreated || interruptionId.isNotEmpty())) {
                // Use the id returned by the create call when the stored body has none
                if (mapForOfflineData["id"].toString().isEmpty())  mapForOfflineData["id"] = interruptionId
                val  mapForUpdate= updateJsOnForInterruption(null,  mapForOfflineData)
                val response = RetrofitBuilder.retrofit.updateEDailyInterruption(
                    EDailyAssignmentApplication.token,
                    mapForUpdate
                )

                // A success status with an empty body is treated as failure and keeps the row.
                if (response.isSuccessful && response.body() != null) {
                    interruption.isLocallyUpdated = false
                    updateInterruptionWithInterruption(interruption)
                    offlineRepository.removeOfflineObject(offline)
                    resultResponse = Resource.success(true)
                }
            }

        } catch (ex: Exception) {
            // Every exception is only printed; the result stays whatever was set before it, which
            // is error unless a step already succeeded.
            ex.printStackTrace()
        }
        return resultResponse
    }

    /**
     * Sends the create call for a locally saved interruption. On a successful ApiResponse it
     * stores the returned id as sfdcId, clears isLocallyCreated, saves the entity and deletes its
     * Offline row.
     */
    suspend fun saveInterruptionInServer(
        interruption: Interruption,
        context: Context
    ): Resource<Boolean> {
        // Stays error unless a callback changes it, so an unsuccessful ApiResponse or a non-logout
        // status code both return error.
        var resultResponse: Resource<Boolean> = Resource.error(false, "Error")
        val mapObj = createJsOnForInterruption(interruption, null)
        // Written before the request so that the pending create is still recorded if the call
        // fails or is interrupted.
        interruptionOfflineStore(mapObj, interruption)
        try {
            val response = RetrofitBuilder.retrofit.createEDailyInterruption(
                EDailyAssignmentApplication.token,
                body = mapObj
            )

            CustomResponse.checkResult(
                response,
                object : CustomResponse.ResponseCallback {
                    override suspend fun <T> onSuccess(data: T) {
                        val response = data as ApiResponse
                        if (response.success) {
                            interruption.isLocallyCreated = false
                            interruption.sfdcId = response.id
                            updateInterruptionWithInterruption(interruption)
                            // When no Offline row matches, -1 is passed to removeOffline.
                            offlineRepository.removeOffline(
                                offlineRepository.getOfflineDataBasedOnId("Interruption" + interruption.id)?.id
                                    ?: -1
                            )
                            resultResponse = Resource.success(true)
                        }
                    }

                    override suspend fun onError(statusCode: Int) {
                        // Only the logout code changes the result, so the caller can tell an ended
                        // session apart from other failures.
                        if (statusCode == CustomResponse.LOGOUTCODE) {
                            resultResponse = Resource.logout()
                        }
                    }
                })
        } catch (ex: IOException) {
            ex.printStackTrace()

            // Only a missing connection schedules the sync worker; ExistingWorkPolicy.REPLACE
            // swaps any pending work named "Interruption" for this request, so repeated failures
            // leave one queued. The result here is still error.
            if (ex is NoInternetException) {
                val workRequest = OneTimeWorkRequest.Builder(OfflineInterruptionAutoSyncWorker::class.java).setConstraints(
                    EDailyAssignmentApplication.mConstraints).addTag("Interruption").build()
                WorkManager.getInstance(context).enqueueUniqueWork("Interruption", ExistingWorkPolicy.REPLACE, workRequest)
            }
            resultResponse = Resource.error(false, "Error")
        } catch (e: Exception) {
            resultResponse = Resource.error(false, "Error")
        }
        return resultResponse
    }

    /**
     * Sends the end time of an interruption in the same way as saveInterruptionInServer, but the
     * body holds only the server id and endTime, and success clears isLocallyUpdated instead.
     */
    private suspend fun updateInterruptionInServer(
        interruption: Interruption,
        context: Context
    ): Resource<Boolean> {
        var resultResponse: Resource<Boolean> = Resource.error(false, "Error")
        // If the create has not reached the server yet, sfdcId is empty here and
        // interruptionOfflineStore keeps the stored create body, adding only id and endTime.
        val mapObj =updateJsOnForInterruption(interruption,null)
        interruptionOfflineStore(mapObj, interruption)
        try {
            val response = RetrofitBuilder.retrofit.updateEDailyInterruption(
                EDailyAssignmentApplication.token,
                body = mapObj
            )

            CustomResponse.checkResult(
                response,
                object : CustomResponse.ResponseCallback {
                    override suspend fun <T> onSuccess(data: T) {
                        val response = data as ApiResponse
                        if (response.success) {
                            interruption.isLocallyUpdated = false
                            updateInterruptionWithInterruption(interruption)
                            offlineRepository.removeOffline(
                                offlineRepository.getOfflineDataBasedOnId("Interruption" + interruption.id)?.id
                                    ?: -1
                            )
                            resultResponse = Resource.success(true)
                        }
                    }

                    override suspend fun onError(statusCode: Int) {
                        if (statusCode == CustomResponse.LOGOUTCODE) {
                            resultResponse = Resource.logout()
                        }
                    }
                })
        } catch (ex: IOException) {
            ex.printStackTrace()

            if (ex is NoInternetException) {
                val workRequest = OneTimeWorkRequest.Builder(OfflineInterruptionAutoSyncWorker::class.java).setConstraints(
                    EDailyAssignmentApplication.mConstraints).addTag("Interruption").build()
                WorkManager.getInstance(context).enqueueUniqueWork("Interruption", ExistingWorkPolicy.REPLACE, workRequest)

                // Without a connection the end is reported as success, because the Offline row
                // holds it and a sync worker has been queued.
                resultResponse = Resource.success(true)
            } else {
                resultResponse = Resource.error(false, "Error")
            }
        } catch (e: Exception) {
            resultResponse = Resource.error(false, "Error")
        }
        return resultResponse
    }


    /**
     * Keeps exactly one offline row per interruption, keyed by "Interruption" and its local id so
     * that it stays apart from HSE and equipment rows of the same local id, and mirrors its
     * isLocallyCreated and isLocallyUpdated flags so the sync knows which calls to make.
     */
    private fun interruptionOfflineStore(interruption: Map<String, String>, interruptionData: Interruption) {
        // offline Data Store
        val jsonObject = JSONObject(interruption)
        // Used as the whole body for a new row and for overwriting an existing one.
        val jsonObjectString = jsonObject.toString()

        // check if exsist in offline
        val offlineObj = ObjectBox.offlineBox.query()
            .equal(Offline_.objectId, "Interruption" + interruptionData.id)
            .build()
            .findFirst()

        if (offlineObj != null) {
            // If the interruption is created locally and updated locally before updating to server. To update interruption with updated data
            if (interruptionData.isLocallyCreated && interruptionData.isLocallyUpdated) {
                // The stored body still holds the create fields, so it is decoded and only id and
                // endTime are added; for example {interruptionCode, startTime, edaId, comment}
                // gains id "" and endTime, and the replay can then make both calls from one row.
                val offlineMap: HashMap<String,String> = EDailyAssignmentApplication.gson.fromJson(offlineObj.body,
                    object : TypeToken<HashMap<String, String>>() {}.type)

                offlineMap["id"] = interruptionData.sfdcId
                offlineMap["endTime"] = interruptionData.endTime
                offlineObj.body = JSONObject(offlineMap).toString()
            } else {
                // In every other case the newest request body replaces the stored one.
                offlineObj.body = jsonObjectString
            }

            // Flags are copied from the entity each time so the replay knows which of the two
            // calls are still pending.
            offlineObj.isLocallyUpdated = interruptionData.isLocallyUpdated
            offlineObj.isLocallyCreated = interruptionData.isLocallyCreated
            offlineRepository.saveOfflineData(offline = offlineObj)
        } else {
            val offlineObject =
                Offline(
                    0,
                    "Interruption",
                    "Interruption" + interruptionData.id,
                    jsonObjectString,
                    interruptionData.isLocallyCreated,
                    interruptionData.isLocallyUpdated
                )
            // The key "Interruption" plus local id is what the lookup above and the removal after
            // a successful call search for.
            offlineRepository.saveOfflineData(offline = offlineObject)
        }
    }


    /**
     * Builds the create body of interruptionCode, startTime, edaId and comment, taken from
     * mapForCreate when given, otherwise from the entity. A missing map key becomes the text
     * "null" through toString, while a null entity field becomes an empty string through orEmpty.
     */
    private fun createJsOnForInterruption(interruption: Interruption?,
                                          mapForCreate: Map<String, String>?)  : Map<String, String> {

        val mapJsonObj = HashMap<String,String>()
        mapJsonObj.apply {
            if (mapForCreate != null){
                this["interruptionCode"] = mapForCreate["interruptionCode"].toString()
                this["startTime"] = mapForCreate["startTime"].toString()
                this["edaId"] = mapForCreate["edaId"].toString()
                this["comment"] = mapForCreate["comment"].toString()
            }else {
                this["interruptionCode"] = interruption?.value.orEmpty()
                this["startTime"] = interruption?.startTime.orEmpty()
                this["edaId"] = interruption?.assignmentId.orEmpty()
                this["comment"] = interruption?.comment.orEmpty()
            }
        }
        return mapJsonObj
    }

    /**
     * Builds the update body of id and endTime, with the same choice of source and the same
     * handling of missing values as the create builder.
     */
    private fun updateJsOnForInterruption(interruption: Interruption?,
                                          mapForUpdate: Map<String, String>?) : Map<String, String>{

        val mapJsonObj = HashMap<String,String>()

        mapJsonObj.apply {
            if (mapForUpdate != null) {
                this["id"] = mapForUpdate["id"].toString()
                this["endTime"] = mapForUpdate["endTime"].toString()
            } else {
                this["id"] = interruption?.sfdcId.orEmpty()
                this["endTime"] = interruption?.endTime.orEmpty()
            }
            }
        return mapJsonObj
    }


    /**
     * Sends a create call built straight from the entity, including its end time under the key
     * "EndTime", without writing an Offline row or queueing a worker. A successful ApiResponse
     * stores the returned id and clears isLocallyCreated, and every failure returns error.
     */
    suspend fun saveInterruptionInServerSelf(
        interruption: Interruption?,
        context: Context
    ): Resource<Boolean> {

        var resultResponse: Resource<Boolean> = Resource.error(false, "Error")
        val mapObj = HashMap<String,String>()

        mapObj.apply {
            this["interruptionCode"] = interruption?.value.orEmpty()
            this["startTime"] = interruption?.startTime.orEmpty()
            this["edaId"] = interruption?.assignmentId.orEmpty()
            this["comment"] = interruption?.comment.orEmpty()
            this["EndTime"] = interruption?.endTime.orEmpty()
        }

        // Debug output of the field values being sent.
        Log.d("interruption?.endTime", interruption?.endTime.toString())

        Log.d("interruption?.value", interruption?.value.toString())
        Log.d("interruption?.endTime", interruption?.assignmentId.toString())
        Log.d("interruption?.endTime", interruption?.comment.toString())
        Log.d("interruption?.endTime", interruption?.startTime.toString())

        try {
            val response = RetrofitBuilder.retrofit.createEDailyInterruption(
                EDailyAssignmentApplication.token,
                body = mapObj
            )

            CustomResponse.checkResult(
                response,
                object : CustomResponse.ResponseCallback {
                    override suspend fun <T> onSuccess(data: T) {
                        val response = data as ApiResponse

                        if (response.success) {
                            // Only this flag and sfdcId change here; no Offline row is looked up
                            // or removed.
                            interruption!!.isLocallyCreated = false
                            interruption.sfdcId = response.id
                            updateInterruptionWithInterruption(interruption)
                            resultResponse = Resource.success(true)

                        }
                    }

                    override suspend fun onError(statusCode: Int) {
                        if (statusCode == CustomResponse.LOGOUTCODE) {
                            resultResponse = Resource.logout()
                        }
                    }
                })
        } catch (ex: IOException) {
            ex.printStackTrace()
            // Both branches return the same error, and no sync worker is scheduled on this path.
            if (ex is NoInternetException) {
                resultResponse = Resource.error(false, "Error")

            } else {
                resultResponse = Resource.error(false, "Error")
            }
        } catch (e: Exception) {
            resultResponse = Resource.error(false, "Error")
        }
        return resultResponse
    }

}
