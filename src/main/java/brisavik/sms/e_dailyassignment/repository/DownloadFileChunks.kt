/*
 * Runs downloadFile for many content ids on the IO dispatcher. The ids are grouped into batches,
 * and the results come back grouped the same way.
 */
package brisavik.sms.e_dailyassignment.repository

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import brisavik.sms.e_dailyassignment.Resource

// Downloads in batches of five, waiting for each batch before starting the next
internal suspend inline fun CoroutineScope.downloadFileChunks(
    contentIdArray: ArrayList<String>,
    assignmentRepository: AssignmentRepository,
    visitedIds: HashMap<String, String>,
    context:Context,
    map: HashMap<String, String>
):List<List<Resource<HashMap<String, String>>>>{
    val downloadResponses = arrayListOf<List<Resource<HashMap<String, String>>>>()
    // For example, 12 ids give batches of 5, 5 and 2, so the result has three inner lists. An
    // empty input gives an empty list.
    contentIdArray.chunked(5).forEach {
        val chunkedResponse = it.map {
            async(Dispatchers.IO) {
               downloadFile(it,assignmentRepository,visitedIds,context,map)
            }
        }
        // Awaiting in list order keeps each result aligned with its content id within the batch.
        downloadResponses.add(chunkedResponse.map { it.await() })
    }
    return downloadResponses
}
