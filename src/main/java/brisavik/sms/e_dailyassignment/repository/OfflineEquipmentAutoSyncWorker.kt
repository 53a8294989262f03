/*
 * Uploads locally queued equipment records to the server as a WorkManager background job. doWork
 * runs the upload and turns its Boolean outcome into a work Result, so WorkManager schedules the
 * job again whenever a record fails. Records are read from the offline store under the "Equipment"
 * tag and sent one at a time in stored order.
 */
package brisavik.sms.e_dailyassignment.repository

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.reflect.TypeToken
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication

class OfflineEquipmentAutoSyncWorker(val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        val uploadWorkResult: Boolean = uploadEquipmentOfflineData()
        return if (uploadWorkResult) {
            Result.success()
        } else {
            Result.retry()
        }
    }

    private suspend fun uploadEquipmentOfflineData(): Boolean {

        val equipmentRepository = EquipmentRepository()
        val offlineDataList = OfflineRepository().getOfflineData("Equipment")

        // An empty queue counts as success, so the job ends without asking for a retry.
        if (offlineDataList.isEmpty()) {
            return true
        }

        for (index in offlineDataList.indices) {
            val offlineData = offlineDataList[index]

            // The stored body is a JSON object, parsed here into a string-to-string map and sent
            // along with the record itself.
            val result = equipmentRepository.saveUpdateOfflineEquipmentsInServer(
                    offlineData,
                    EDailyAssignmentApplication.gson.fromJson(
                        offlineData.body,
                        object : TypeToken<HashMap<String, String>>() {}.type
                    )
                )

            // The first failure stops the loop, and later records wait for the retried run.
            if (result.status != brisavik.sms.e_dailyassignment.Status.SUCCESS) {
                return false
            }

            if (index == offlineDataList.size - 1) {
                return true
            }
        }

        return false

    }
}
