/*
 * Sends offline HSE issue records, stored under the "HSEIssue" tag, to the server from a
 * WorkManager coroutine worker. Records go one by one in query order through HSEIssueRepository.
 * Any non-success status ends the run with Result.retry, and WorkManager reschedules the whole
 * job.
 */
package brisavik.sms.e_dailyassignment.repository

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.reflect.TypeToken
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.Status

class OfflineHSEAutoSyncWorker(val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val uploadWorkResult: Boolean = uploadHSEOfflineData()
        return if (uploadWorkResult) {
            Result.success()
        } else {
            Result.retry()
        }
    }

    private suspend fun uploadHSEOfflineData(): Boolean {

        val hseIssueRepo = HSEIssueRepository()
        val offlineDataList = OfflineRepository().getOfflineData("HSEIssue")

        // With nothing stored for this tag, the worker reports success at once.
        if (offlineDataList.isEmpty()) {
            return true
        }

        for (index in offlineDataList.indices) {
            val offlineData = offlineDataList[index]
            // The body string must hold a flat JSON object whose values read as strings, because
            // it is parsed into HashMap<String, String>.
            val result = hseIssueRepo.saveUpdateOfflineHSEInServer(
                offlineData, EDailyAssignmentApplication.gson.fromJson(
                    offlineData.body, object : TypeToken<HashMap<String, String>>() {}.type
                )
            )

            if (result.status != Status.SUCCESS) {
                return false
            }

            // Reaching the last index with every status SUCCESS is what makes the run succeed; for
            // three records that is index 2.
            if (index == offlineDataList.size - 1) {
                return true
            }
        }

        return false

    }
}
