/*
 * Builds the asset query for one site, wraps it as a single-field JSON body {"query": ...} and
 * passes it to the create-task repository's getAsset, whose Resource is returned as this
 * function's result.
 */
package brisavik.sms.e_dailyassignment.ui.synchronisation

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.api.SOQL

internal suspend fun assetResponse(
    siteDecryptId: String,
    model: SynchronisationViewModel,
    hashmapResult: HashMap<String, String>
): Resource<HashMap<String, String>> {
    return SOQL
        .getAssetQuery(siteDecryptId).run{
        val jsonBody = JSONObject()
        jsonBody.put("query", this)
        val body = jsonBody.toString()
            .toRequestBody(("application/json; charset=utf-8").toMediaTypeOrNull())
        model.createTaskRepository.getAsset(body, hashmapResult, model.getApplication())
    }
}
