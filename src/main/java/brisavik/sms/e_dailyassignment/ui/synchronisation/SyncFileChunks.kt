/*
 * Fetches attachment files for a list of content ids, one JSON request per id, run in parallel
 * batches on the IO dispatcher. Each id's case id is looked up in mapCaseId and passed along, or
 * null when the id has no entry. The result is a list of per-chunk result lists in input order; an
 * empty id list yields an empty list.
 */
package brisavik.sms.e_dailyassignment.ui.synchronisation

import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

// Downloads the files in chunks of five; each chunk is awaited before the next one starts.
internal suspend fun CoroutineScope.syncFileChunks(
    contentIdArray: java.util.ArrayList<String>,
    model: SynchronisationViewModel,
    hashmapResult: HashMap<String, String>,
    mapCaseId: HashMap<String, String>
    ) = contentIdArray
        .chunked(5)
        .map {
            // async is the receiver scope's builder, so every request is a child of the calling
            // scope; the trailing map awaits them in order.
            it.map { contentId->
                async(Dispatchers.IO) {
                    val jsonObjectFile = JSONObject()
                    // The value is itself quoted, so id abc is sent as {"docId":"'abc'"}.
                    jsonObjectFile.put(
                        "docId", "'${contentId}'"
                    )

                    Log.e("docid---", "'${contentId}'")
                    val body =
                        (jsonObjectFile.toString())
                            .toRequestBody(("application/json; charset=utf-8").toMediaTypeOrNull())

                    model.attachmentRepository.getFileDownloads(
                        body, hashmapResult, model.getApplication(), mapCaseId[contentId]
                    )
                }
            }.map { it.await() }
        }
