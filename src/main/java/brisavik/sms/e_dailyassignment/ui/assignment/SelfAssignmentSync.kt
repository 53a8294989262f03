package brisavik.sms.e_dailyassignment.ui.assignment

import android.util.Log
import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.Status
import brisavik.sms.e_dailyassignment.data.local.SelfAssignedLocal

// Sends the list in chunks of five, then runs three passes (interruptions, HSE issues, clean-up)
// over the tasks the server took, each chunk awaited before the next starts (logging after each
// item), then emits the outcome of the sends.
suspend fun AssignmentViewModel.syncSelfAssignment(listSelfAssignedLocal: List<SelfAssignedLocal>, liveDataScope: LiveDataScope<Resource<Boolean>>) = coroutineScope {
    // At most five items run at once, and a chunk must finish before the next starts.
    val results = listSelfAssignedLocal.chunked(5).flatMap { chunk ->
        chunk.map {  async(Dispatchers.IO) { sendSelfAssignment(it) } }.map {
            // await rethrows an item's failure, which cancels the scope's other jobs.
            it.await().also { Log.d("Tag---------->", "SelfAssignment") }
        }
    }
    // Only the tasks the server took (or that had nothing to send) go on to their interruptions,
    // HSE issues and clean-up; the others stay stored for the next upload.
    val failed = results.firstOrNull { it != null && it.status != Status.SUCCESS }
    val sent = listSelfAssignedLocal.filterIndexed { i, _ -> (results[i]?.status ?: Status.SUCCESS) == Status.SUCCESS }
    sent.chunked(5).forEach { chunk ->
        chunk.map {  async(Dispatchers.IO) { saveSelfAssignedInterruptions(it) } }.map {
            it.await()
            Log.d("Tag---------->", "Completed-Intr")
        }
    }
    sent.chunked(5).forEach { chunk ->
        chunk.map {  async(Dispatchers.IO) { syncSelfAssignmentIssues(it, this@syncSelfAssignment) } }.map {
            it.await()
            Log.d("Tag---------->", "Completed-HSE")
        }
    }

    // Deletion starts only after every item's HSE sync has completed.
    sent.chunked(5).forEach { chunk ->
        chunk.map {  async(Dispatchers.IO) { syncSelfAssignmentCleanup(it) } }.map {
            it.await()
            Log.d("Tag---------->", "Delete-HSE")
        }
    }
    // Reached only if no await threw; an empty list emits success at once.
    liveDataScope.emit(failed?.let { f -> Resource(f.status, false, f.message) } ?: Resource.success(true))
}
