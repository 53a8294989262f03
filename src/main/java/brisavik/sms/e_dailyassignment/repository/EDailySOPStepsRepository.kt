/*
 * Keeps SOP step records in sync between a remote API and the local ObjectBox store. Downloaded
 * steps are linked to their assignment and given a stored icon before being put in bulk. Steps
 * edited in the UI are flagged IsLocallyUpdated. updateSOPStepsServer uploads each flagged step,
 * first recording it as an offline entry, then clears the flag and removes that entry when the
 * upload succeeds. With no connection, a unique WorkManager job retries the upload, and outcomes
 * reach callers as Resource values set inside CustomResponse callbacks.
 */
package brisavik.sms.e_dailyassignment.repository

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import io.objectbox.exception.UniqueViolationException
import java.io.IOException
import kotlinx.coroutines.coroutineScope
import okhttp3.RequestBody
import org.json.JSONObject
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.api.RetrofitBuilder
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.data.local.Offline
import brisavik.sms.e_dailyassignment.data.local.Offline_
import brisavik.sms.e_dailyassignment.data.local.SOPSteps
import brisavik.sms.e_dailyassignment.data.local.SOPSteps_
import brisavik.sms.e_dailyassignment.utils.CustomResponse
import brisavik.sms.e_dailyassignment.utils.ImageUtils
import brisavik.sms.e_dailyassignment.utils.NoInternetException

class EDailySOPStepsRepository {

    /**
     * Shared by the upload path and sopStepsOfflineStore, which add and remove the offline entry
     * for the same step id.
     */
    private val offlineRepository = OfflineRepository()

    suspend fun getSOPSteps(
        body: RequestBody,
        hashmapResult: HashMap<String, String>,
        context: Context
    ): Resource<HashMap<String, String>> {
        // Stays an error unless a callback passed to checkResult replaces it.
        var returnResult: Resource<HashMap<String, String>> = Resource.error(null, "Error Occurred!")

        val response = RetrofitBuilder.retrofit.getSOPSteps(EDailyAssignmentApplication.token,body)
        val responseCallback = object : CustomResponse.ResponseCallback {
            override suspend fun <T> onSuccess(body: T) {
                // The map is refilled with one entry holding the count of all stored steps, not
                // just this batch; with 12 steps in the box the result is "EDailySOPStep" to "12".
                saveEDailySOPSteps(body as MutableList<SOPSteps>, context)
                hashmapResult.clear()
                hashmapResult["EDailySOPStep"] =
                    ObjectBox.eDailySOPStepBox.count().toString()
                returnResult = Resource.success(hashmapResult)
            }

            override suspend fun onError(code: Int) {
                // The logout code gets its own Resource so the caller can end the session, and
                // every other code becomes a generic error.
                returnResult = if (code == CustomResponse.LOGOUTCODE) {
                    Resource.logout()
                } else {
                    Resource.error(null, "Error Occurred!")
                }
            }
        }
        CustomResponse.checkResult(response, responseCallback)
        return returnResult
    }

    suspend fun saveEDailySOPSteps(
        e_dailySOPStepList: MutableList<SOPSteps>,
        context: Context
    ) {
        coroutineScope {
            val eDailySOPRepository =
                EDailySOPRepository()
            try {
                // Each step takes its assignment id from its SOP id, with a null SOP id looked up
                // as "".
                e_dailySOPStepList.forEach { eDailySOPSteps ->
                    eDailySOPSteps.assignmentId = eDailySOPRepository
                        .getAssignmentIDEdailySOPLocally(eDailySOPSteps.EDaily_SOP__c ?: "")
                    try {
                        // A failed decode is caught per step, so one bad icon does not stop the
                        // rest of the list.
                        eDailySOPSteps.icon = ImageUtils.storeImageFromBase64(
                            eDailySOPSteps.Encoded_Icon__c ?: "", context
                        ).toString()
                    } catch (e: Exception) {
                        // The step is still saved, just without a stored icon
                    }
                }
                // One bulk put is made after every step is prepared, and it is skipped if an
                // exception escapes the loop.
                ObjectBox.eDailySOPStepBox.put(e_dailySOPStepList)
            } catch (e: Exception) {
            }
        }

    }

    /**
     * Returns one SOP's steps in ascending Order__c, or an empty list when none match.
     */
    fun getEdailySOPSteps(sopId: String): MutableList<SOPSteps> {
        val result =
            ObjectBox.eDailySOPStepBox.query().equal(SOPSteps_.EDaily_SOP__c, sopId)
                .order(SOPSteps_.Order__c)
                .build().find()
        return result
    }

    /**
     * These flagged rows form the pending-upload queue for one assignment.
     */
    fun getEdailySOPStepsToUpdate(assignmentId: String?): MutableList<SOPSteps> {
        return ObjectBox.eDailySOPStepBox.query().equal(SOPSteps_.assignmentId, assignmentId).and()
            .equal(
                SOPSteps_.IsLocallyUpdated, true
            ).build().find()
    }

    suspend fun updateSOPStepsServer(assignmentId: String?, context: Context): Resource<Boolean> {
        var result: Resource<Boolean> = Resource.error(null, "Error Occurred!")
        val eSopStepsList = getEdailySOPStepsToUpdate(assignmentId)

        // Having nothing pending counts as success, and no request is sent.
        if (eSopStepsList.isEmpty()) {
            result = Resource.success(true)
        } else {
            val body =
                createJsOnForAssignment(eSopStepsList)
            // Steps are uploaded one at a time, each with its own request and callback.
            body.forEachIndexed { index, sopSteps ->
                try {
                    // The payload is stored offline before the request, so it is still there if
                    // the request fails.
                    sopStepsOfflineStore(sopSteps)
                    val response = RetrofitBuilder.retrofit.updateEDailySOPSteps(EDailyAssignmentApplication.token,sopSteps)
                    val responseCallback = object : CustomResponse.ResponseCallback {
                        override suspend fun <T> onSuccess(responseBody: T) {
                            try {
                                // Matches the response back by StepsId, and first throws if
                                // nothing matches; the catch then turns that into an error.
                                val sopStepsData = eSopStepsList.first {
                                    it.StepsId == sopSteps["id"]
                                }
                                updateSOPSteps(sopStepsData, false)
                                val offline =
                                    offlineRepository.getOfflineDataBasedOnId(
                                        sopSteps["id"] ?: ""
                                    )
                                // -1 is passed when there is no offline entry for the id.
                                offlineRepository.removeOffline(offline?.id ?: -1)
                                // Success is set only by the last step's callback, and only when
                                // no step is left pending. Earlier steps leave the result untouched
                                // unless they fail.
                                if (index == body.size - 1 && getEdailySOPStepsToUpdate(assignmentId).isEmpty()) {
                                    result = Resource.success(true)
                                }

                            } catch (e: Exception) {
                                result = Resource.error(null, "Error Occurred!")
                            }
                        }

                        // A failed step keeps its flag, so a later success cannot mask the
                        // failure. With 3 steps where step 2 fails, the last step's pending check
                        // still finds step 2, and the result stays an error.
                        override suspend fun onError(code: Int) {
                            result = if (code == CustomResponse.LOGOUTCODE) {
                                Resource.logout()
                            } else {
                                Resource.error(
                                    null,
                                    context.getString(R.string.error_message)
                                )
                            }
                        }
                    }
                    CustomResponse.checkResult(response, responseCallback)

                } catch (e: IOException) {
                    // IOExceptions other than NoInternetException leave the result unchanged.
                    when (e) {
                        is NoInternetException -> {
                            // Retry the upload once a connection is available
                            val eDailySOPStepsAutoSyncWorker = OneTimeWorkRequest
                                .Builder(OfflineESOPStepsAutoSyncWorker::class.java)
                                .setConstraints(EDailyAssignmentApplication.mConstraints)
                                .addTag("EDailySOPStep").build()
                            // REPLACE keeps only one pending retry job even when several steps hit
                            // the offline case.
                            WorkManager.getInstance(context).enqueueUniqueWork(
                                "EDailySOPStep", ExistingWorkPolicy.REPLACE,
                                eDailySOPStepsAutoSyncWorker
                            )
                            // Going offline on the last step is reported as success, because the
                            // worker will retry the upload.
                            if (index == body.size - 1) {
                                result = Resource.success(true)
                            }
                        }
                    }
                } catch (e: Exception) {
                    result = Resource.error(null, "Error Occurred!")

                }
            }


        }
        return result
    }


    /**
     * Passing false after an upload takes the step out of the pending queue.
     */
    fun updateSOPSteps(sopSteps: SOPSteps, status: Boolean) {
        sopSteps.IsLocallyUpdated = status
        ObjectBox.eDailySOPStepBox.put(sopSteps)
    }

    /**
     * Loads the step by its ObjectBox id and sets its completion state and pending flag in one
     * put.
     */
    fun updateSOPStepsFromUI(status: Boolean, id: Long, isCompleted: Boolean) {
        val eDailySOPSteps = ObjectBox.eDailySOPStepBox.get(id)
        eDailySOPSteps.SOP_Step_Completed__c = isCompleted
        eDailySOPSteps.IsLocallyUpdated = status
        ObjectBox.eDailySOPStepBox.put(eDailySOPSteps)
    }

    /**
     * Builds one request map per step, with "id" set to StepsId or "" and "assignmentStep" set to
     * "true" or "false".
     */
    private fun createJsOnForAssignment(eSopStepsList: MutableList<SOPSteps>): MutableList<Map<String, String?>> {
        val data = mutableListOf<Map<String, String?>>()
        eSopStepsList.forEach { sopSteps ->
            val map = HashMap<String, String?>()
            map["id"] = sopSteps.StepsId ?: ""
            map["assignmentStep"] = sopSteps.SOP_Step_Completed__c.toString()
            data.add(map)

        }
        return data
    }

    /**
     * A unique-constraint violation on save means this step already has an offline entry, so that
     * entry's body is overwritten instead of adding a second row.
     */
    private fun sopStepsOfflineStore(sopSteps: Map<String, String?>) {
        val json = JSONObject(sopSteps).toString()
        try {
            val offlineStore = Offline(
                tag = "EDailySOPStep", objectId = sopSteps["id"], body = json
            )
            offlineRepository.saveOfflineData(offlineStore)
        } catch (e: UniqueViolationException) {
            // An entry for this step already exists, so only its body is updated
            val offlineStore =
                ObjectBox.offlineBox.query().equal(Offline_.objectId, sopSteps["id"]).build()
                    .findFirst()
            offlineStore?.body = json
            offlineStore?.let { offlineRepository.saveOfflineData(it) }

        }
    }


    /**
     * Returns the first step with this StepsId, or null when there is none.
     */
    fun getESOPStepsFromLocal(stepsId: String): SOPSteps?{
        return ObjectBox.eDailySOPStepBox.query().equal(SOPSteps_.StepsId,stepsId)
            .build().findFirst()
    }


}
