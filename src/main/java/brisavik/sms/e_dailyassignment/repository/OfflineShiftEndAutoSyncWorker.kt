/*
 * Background worker that replays queued offline "ShiftEnd" records. doWork runs the upload helper,
 * which parses each stored JSON body into a string map and sends it, along with its record,
 * through SiteRepository. Success finishes the work; any failure asks WorkManager to retry later.
 */
package brisavik.sms.e_dailyassignment.repository

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.reflect.TypeToken
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.Status

class OfflineShiftEndAutoSyncWorker(val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return if (uploadShiftEndOfflineData()) {
            Result.success()
        } else {
            // A retry reruns the whole upload, starting again from the first stored record.
            Result.retry()
        }
    }

    // Uploads stored shift-end records in order; stops at the first one that fails.
    private suspend fun uploadShiftEndOfflineData(): Boolean {
        val siteRepository = SiteRepository()
        val offlineRepository = OfflineRepository()
        val offlineShiftEndData = offlineRepository.getOfflineData("ShiftEnd")
        // An empty queue counts as success, so no retry is scheduled.
        if (offlineShiftEndData.isEmpty()) return true

        for (offline in offlineShiftEndData) {
            // The anonymous TypeToken keeps the HashMap's generic type for Gson.
            val body = EDailyAssignmentApplication.gson.fromJson<HashMap<String, String>>(offline.body, object :
                TypeToken<HashMap<String, String>>() {}.type)
            val data: Resource<*> = siteRepository.endShiftDataBackground(body, offline)
            // Any status other than SUCCESS ends the run here.
            if (data.status != Status.SUCCESS) return false
        }

        return true
    }
}
