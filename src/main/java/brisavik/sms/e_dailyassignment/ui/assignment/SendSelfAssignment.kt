/*
 * Builds the JSON create request for a self-assigned record and hands it to the create-task
 * repository. The record is serialised with Gson and some keys are removed. It is then merged with
 * the comments and Base64 pictures of the assignment found through the id map. The request goes
 * out only when the map yields an assignment id.
 */
package brisavik.sms.e_dailyassignment.ui.assignment

import android.util.Log
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.local.Assignment
import brisavik.sms.e_dailyassignment.data.local.Assignment_
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.data.local.SelfAssignedAssignmentMap_
import brisavik.sms.e_dailyassignment.data.local.SelfAssignedLocal
import brisavik.sms.e_dailyassignment.utils.ImageUtils
import java.util.HashMap

internal suspend fun AssignmentViewModel.sendSelfAssignment(selfAssigned: SelfAssignedLocal): Resource<HashMap<String, String>>? {
        val map = ObjectBox.idMapBox.query().equal(
            SelfAssignedAssignmentMap_.selfAssignedId,
            selfAssigned._id
        ).build().findFirst()
        Log.d("selfAssignment", map.toString())
        val payLoad = JSONObject()
        payLoad.put("object", "E_Daily_Assignment__c")
        // Gson output is re-read as a JSONObject so keys can be removed and added; id, _id and
        // isSyncedServer are dropped from the payload.
        val objectData = JSONObject(Gson().toJson(selfAssigned))
        objectData.remove("id")
        objectData.remove("_id")
        objectData.remove("isSyncedServer")
        var assignment: Assignment? = null
        // Without a map or assignment id, assignment stays null, so the comment is null and every
        // picture path falls back to an empty string.
        if (map != null && map.assignmentId != null) {
            assignment = ObjectBox.assignmentsBox.query().equal(
                Assignment_._id,
                map.assignmentId ?: ""
            ).build().findFirst()
        }
        // A null comment removes the key rather than sending JSON null, because JSONObject.put
        // with a null value deletes the mapping.
        objectData.put("Comments__c", assignment?.comments__c)
        var picture = assignment?.picture__c?:""
        var encodedPicture = ImageUtils.encodeImageIntoBase64(
            picture,
            getApplication()
        ) ?: ""
        // A picture field is added only when encoding returns a non-empty string, so a null or
        // empty result leaves the key out.
        if(encodedPicture.isNotEmpty()){
            objectData.put("Picture__c", encodedPicture)
        }
        // The same encode-then-add step repeats for the second and third picture fields, reusing
        // both variables.
        picture = assignment?.Picture_1__c?:""
        encodedPicture = ImageUtils.encodeImageIntoBase64(
            picture,
            getApplication()
        ) ?: ""
        if(encodedPicture.isNotEmpty()){
            objectData.put("Picture_1__c", encodedPicture)
        }
        picture = assignment?.Picture_2__c?:""
        encodedPicture = ImageUtils.encodeImageIntoBase64(
            picture,
            getApplication()
        ) ?: ""
        if(encodedPicture.isNotEmpty()){
            objectData.put("Picture_2__c", encodedPicture)
        }
        payLoad.put("objectdata", objectData)
        val hashMap = HashMap<String, String>()
        val body = payLoad.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // If the map or its assignment id is missing, nothing is sent and null is returned.
        // Otherwise the empty hashMap, blank strings and the view model's isFrom are passed as
        // given.
        return map?.assignmentId?.let {
            createTaskRepository.setApiForCreateTask(
                body,
                getApplication(),
                payLoad,
                "Yes",
                it,
                hashMap,
                "",
                "",
                "",
                "",
                "",
                "",
                isFrom
            )
        }
    }
