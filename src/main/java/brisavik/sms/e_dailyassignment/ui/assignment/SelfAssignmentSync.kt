package brisavik.sms.e_dailyassignment.ui.assignment

import android.util.Log
import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.local.SelfAssignedLocal

// Runs four passes over the list in chunks of five, awaiting every item of a chunk
// (logging after each one) before starting the next, then emits success.
suspend fun AssignmentViewModel.syncSelfAssignment(listSelfAssignedLocal: List<SelfAssignedLocal>, it: LiveDataScope<Resource<Boolean>>) = coroutineScope {
    // At most five items run at once, and a chunk must finish before the next starts.
    listSelfAssignedLocal.chunked(5).forEach { chunk ->
        chunk.map {  async(Dispatchers.IO) { sendSelfAssignment(it) } }.map {
            // await rethrows an item's failure, which cancels the scope's other jobs.
            it.await()
            Log.d("Tag---------->", "SelfAssignment")
        }
    }
    listSelfAssignedLocal.chunked(5).forEach { chunk ->
        chunk.map {  async(Dispatchers.IO) { saveSelfAssignedInterruptions(it) } }.map {
            it.await()
            Log.d("Tag---------->", "Completed-Intr")
        }
    }
    listSelfAssignedLocal.chunked(5).forEach { chunk ->
        chunk.map {  async(Dispatchers.IO) { syncSelfAssignmentIssues(it, this@syncSelfAssignment) } }.map {
            it.await()
            Log.d("Tag---------->", "Completed-HSE")
        }
    }

    // Deletion starts only after every item's HSE sync has completed.
    listSelfAssignedLocal.chunked(5).forEach { chunk ->
        chunk.map {  async(Dispatchers.IO) { syncSelfAssignmentCleanup(it) } }.map {
            it.await()
            Log.d("Tag---------->", "Delete-HSE")
        }
    }
    // Reached only if no await threw; an empty list emits success at once.
    it.emit(Resource.success(true))
}
