/*
 * Moves SOP records between the remote API and the local ObjectBox store. A network fetch parses
 * the response, saves every entry through saveEDailySOPs, then writes into the caller's hashmap
 * either the quoted ids just received or the box's total count. The other methods read the box to
 * build a JSON id list, to emit the SOPs of one assignment, or to map a SOP id back to its
 * assignment. One method clears the image fields of a stored assignment.
 */
package brisavik.sms.e_dailyassignment.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import okhttp3.RequestBody
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import java.io.File
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.api.RetrofitBuilder
import brisavik.sms.e_dailyassignment.data.local.Assignment_
import brisavik.sms.e_dailyassignment.data.local.EDailySOP
import brisavik.sms.e_dailyassignment.data.local.EDailySOP_
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.data.model.EDailySOPParser
import brisavik.sms.e_dailyassignment.utils.CustomResponse

class EDailySOPRepository {

    /**
     * Entries are saved one by one. A missing SOP__r leaves the SOP id and name null and the sign
     * flag false.
     */
    fun saveEDailySOPs(eDailySOPList: List<EDailySOPParser>) {
        for (eDailySOPParser in eDailySOPList) {
            val id = eDailySOPParser.Id
            val sopId = eDailySOPParser.SOP__r?.Id
            val sopName = eDailySOPParser.SOP__r?.Name
            val eDailyAssignmentId = eDailySOPParser.E_Daily_Assignment__c
            val isSignRequired = eDailySOPParser.SOP__r?.Sign_Of_Required__c ?: false

            val eDailySOP =
                EDailySOP(0, id, sopId, sopName, eDailyAssignmentId, isSignRequired)

            try {
                ObjectBox.eDailySOPBox.put(eDailySOP)
            } catch (_: Exception) {
                continue
            }
        }
    }

    suspend fun getEDailySOP(
        body: RequestBody,
        hashmapResult: HashMap<String, String>,
        isAdditional: Boolean
    ): Resource<HashMap<String, String>> {
        // Starts as the generic error and is replaced only inside the callbacks. If neither
        // callback assigns it before checkResult returns, this error is what comes back.
        var resultData: Resource<HashMap<String, String>> =
            Resource.error(null, "Error Occurred!")
        val newSOPIds = ArrayList<String>()
        val response =
            RetrofitBuilder.retrofit.getEDailySOPs(EDailyAssignmentApplication.token, body)

        CustomResponse.checkResult(response, object : CustomResponse.ResponseCallback {
            override suspend fun <T> onSuccess(body: T) {

                try {
                    // The cast is unchecked, so a body of another shape fails while being read
                    // inside this try and yields the error result.
                    saveEDailySOPs(body as MutableList<EDailySOPParser>)
                    // Additional mode keeps the map's other keys and sets only "EDailySOP". For
                    // example, ids a1 and b2 give "'a1', 'b2'". An empty body leaves the key
                    // untouched.
                    if (isAdditional) {
                        // The joined id list is refreshed after every parsed entry
                        for (i in body) {
                            val id = i.Id
                            id?.let { newSOPIds.add(id) }
                            hashmapResult["EDailySOP"] = newSOPIds.joinToString { id -> "'$id'" }
                        }

                    } else {
                        // Here the map ends up with a single key. It holds the count of every
                        // stored SOP, not just this response's.
                        hashmapResult.clear()
                        hashmapResult["EDailySOP"] = ObjectBox.eDailySOPBox.count().toString()
                    }
                    resultData = Resource.success(hashmapResult)
                } catch (exception: Exception) {
                    resultData =
                        Resource.error(null, "Error Occurred!")
                }
            }

            override suspend fun onError(errorCode: Int) {
                // Only LOGOUTCODE becomes a logout result. Every other code becomes the generic
                // error.
                resultData = when (errorCode) {
                    CustomResponse.LOGOUTCODE -> {
                        Resource.logout()
                    }

                    else -> {
                        Resource.error(null, "Error Occurred!")
                    }
                }

            }
        })

        return resultData
    }

    /**
     * Quotes the Ids of SOPs whose assignment is in assignmentIDs. For example, x and y give
     * {"sopIds": "'x', 'y'"}. Null Ids are replaced rather than dropped.
     */
    fun getEDailySOPs(assignmentIDs: Array<String>): JSONObject? {

        val sopIds = ObjectBox.eDailySOPBox.query()
            .`in`(EDailySOP_.e_Daily_Assignment__c, assignmentIDs)
            .build().property(EDailySOP_.Id_).nullValue("").findStrings()
            .joinToString { sopId -> "'$sopId'" }

        // The result is empty only when no row matched, and then null tells the caller there is
        // nothing to send.
        if (sopIds.isEmpty()) {
            return null
        }

        val jsonObject = JSONObject()
        jsonObject.put("sopIds", sopIds)

        return jsonObject

    }

    fun getEdailySOPLocally(AssignmentId: String): LiveData<List<EDailySOP>> {
        // Emits one snapshot when first observed. Later box changes do not reach observers.
        return liveData(Dispatchers.IO) {
            val sops =
                ObjectBox.eDailySOPBox.query().equal(EDailySOP_.e_Daily_Assignment__c, AssignmentId)
                    .build().find()
            emit(sops)
        }
    }

    /**
     * Deletes the picture and signature files of the stored assignment with this _id and saves it
     * with those fields emptied and locally_Updated cleared, as the caller does in memory once the
     * server has taken the update. An unknown id changes nothing.
     */
    fun deleteImageAndUpdateSOP(assignmentId: String) {
        val assignment = ObjectBox.assignmentsBox.query().equal(Assignment_._id, assignmentId).build()
            .findFirst() ?: return
        assignment.apply {
            // The delete results are ignored, so a missing file still lets the fields be cleared
            // and saved.
            listOf(picture__c, Picture_1__c, Picture_2__c, signature__c).forEach { File(it ?: "").delete() }
            picture__c = ""
            Picture_1__c = ""
            Picture_2__c = ""
            signature__c = ""
            locally_Updated = false
        }
        ObjectBox.assignmentsBox.put(assignment)
    }

    /**
     * Null means either that no SOP has this Id or that its assignment field is null.
     */
    fun getAssignmentIDEdailySOPLocally(esopId: String): String? {
        return ObjectBox.eDailySOPBox.query().equal(EDailySOP_.Id_, esopId).build()
            .findFirst()?.e_Daily_Assignment__c
    }
}
