/*
 * Requests the download of one content document through the attachment repository. It builds a
 * JSON body and passes it on with the visited-id map and the case id looked up for this content
 * id. It returns whatever Resource that repository produces.
 */
package brisavik.sms.e_dailyassignment.repository

import android.content.Context
import android.util.Log

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import brisavik.sms.e_dailyassignment.Resource

internal suspend fun downloadFile(
    contentId:String,
    assignmentRepository: AssignmentRepository,
    visitedIds:HashMap<String,String>,
    context: Context,
    map:HashMap<String,String>
):Resource<HashMap<String, String>>{
    val jsonObject= JSONObject()
    // The id is wrapped in single quotes inside the JSON string, e.g. abc gives {"docId":"'abc'"}.
    jsonObject.put("docId","'${contentId}'")
    Log.e("docid---", "'${contentId}'")
    val requestBody = jsonObject.toString()
        .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

    // map holds the case id for each content id
    return assignmentRepository.attachmentRepository.getFileDownloads(requestBody,visitedIds,context, map[contentId])
}
