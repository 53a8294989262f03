/*
 * Pushes interruption records saved while offline to the server in the background. The worker
 * reads all offline entries tagged "Interruption" and hands each one, with its JSON body parsed
 * into a map, to InterruptionRepository. The upload returns true only when every record reports
 * SUCCESS, and doWork maps false to Result.retry so WorkManager tries the job again.
 */
package brisavik.sms.e_dailyassignment.repository

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.reflect.TypeToken
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication

class OfflineInterruptionAutoSyncWorker(val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        val uploadWorkResult: Boolean = uploadInterruptionOfflineData()
        return if (uploadWorkResult) {
            Result.success()
        } else {
            Result.retry()
        }
    }

    private suspend fun uploadInterruptionOfflineData(): Boolean {
        val interruptionRepository = InterruptionRepository()
        val offlineDataList = OfflineRepository().getOfflineData("Interruption")

        // No pending interruptions means there is nothing to sync, so the run counts as
        // successful.
        if (offlineDataList.isEmpty()) {
            return true
        }
        for (index in offlineDataList.indices) {
            val offlineData = offlineDataList[index]

            // Records are sent in sequence, so each call finishes before the next record is read.
            val result = interruptionRepository.saveUpdateOfflineInterruptionInServer(
                    offlineData,
                    EDailyAssignmentApplication.gson.fromJson(
                        offlineData.body,
                        object : TypeToken<HashMap<String, String>>() {}.type
                    )
                )

            if (result.status != brisavik.sms.e_dailyassignment.Status.SUCCESS) {
                return false
            }

            // Success is only reported after the final record; with five records it comes at index
            // 4.
            if (index == offlineDataList.size - 1) {
                return true
            }
        }

        return false
    }
}
