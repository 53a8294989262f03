/*
 * Serializes the work order with Gson, edits it as a JSONObject, then hands the repository both
 * the wrapped JSON and the same JSON as a UTF-8 request body.
 */
package brisavik.sms.e_dailyassignment.ui.assignment

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import brisavik.sms.e_dailyassignment.data.local.WorkOrderLocal

// Wraps the work order as "E_Daily_Assignment__c" object data (without local-only fields)
// and submits it through the task repository.
suspend fun AssignmentViewModel.syncWorkOrderRequest(workOrderRequest: WorkOrderLocal) = run {
    val jsonObject = JSONObject()
    val objectData = JSONObject(Gson().toJson(workOrderRequest))
    // JSONObject.remove simply returns null when a key is absent, so these removals don't fail if
    // Gson left a field out.
    objectData.remove("_id")
    objectData.remove("id")
    objectData.remove("isSyncedServer")
    jsonObject.put("object", "E_Daily_Assignment__c")
    jsonObject.put("objectdata", objectData)
    val map = HashMap<String, String>()
    val body = jsonObject.toString().toRequestBody(
        "application/json; charset=utf-8".toMediaTypeOrNull()
    )
    // The body and jsonObject carry the same content.
    createTaskRepository.setApiForCreateTask(

        body,
        getApplication(), jsonObject, "No", "", map, "", "", "",
        "", "", "", isFrom
    )
}
