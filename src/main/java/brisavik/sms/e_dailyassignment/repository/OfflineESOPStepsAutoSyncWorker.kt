/*
 * Runs as a WorkManager background job that uploads the SOP step updates queued offline under
 * "EDailySOPStep" and tells WorkManager to succeed or retry. Each entry's JSON body is sent to the
 * server. On an accepted reply with a body, the matching local SOP steps record is saved through
 * updateSOPSteps with false, and the entry is deleted from ObjectBox's offline box.
 */
package brisavik.sms.e_dailyassignment.repository

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.reflect.TypeToken
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.data.api.RetrofitBuilder
import brisavik.sms.e_dailyassignment.data.local.ObjectBox

class OfflineESOPStepsAutoSyncWorker (
    val appContext: Context,
    workerParams: WorkerParameters

) : CoroutineWorker(appContext, workerParams){
    override suspend fun doWork(): Result {
        return if (uploadESOPStepsOfflineData()){
            Result.success()
        } else {
            Result.retry()
        }
    }


    /**
     * Returns true when nothing is queued or when the last queued entry uploads and no earlier
     * one stays queued; doWork turns false into Result.retry().
     */
    private suspend fun uploadESOPStepsOfflineData() : Boolean{

        val sopStepsRepo = EDailySOPStepsRepository()
        val offlineRepo = OfflineRepository()
        val offlineSOPStepsData = offlineRepo.getOfflineData("EDailySOPStep")



        if (offlineSOPStepsData.isEmpty()){
            return true
        }


        for ((index, data) in offlineSOPStepsData.withIndex()){
            try {
                val eDailySOPStepsMap = EDailyAssignmentApplication.gson.fromJson<java.util.HashMap<String, String>>(data.body, object : TypeToken<java.util.HashMap<String, String>>() {}.type)
                val resultFromServer = RetrofitBuilder.retrofit.updateEDailySOPSteps(EDailyAssignmentApplication.token, eDailySOPStepsMap)
                // An unsuccessful HTTP status ends the whole pass at once, so later entries wait
                // for the retry; a thrown exception skips only the current entry.
                if (resultFromServer.isSuccessful){
                    // A successful reply with a null body keeps the entry queued and moves on to
                    // the next one.
                    if (resultFromServer.body()!=null){
                        // A null objectId is looked up as an empty string; with no local match,
                        // only the queue entry is removed.
                        val sopSteps = sopStepsRepo.getESOPStepsFromLocal(data.objectId ?: "")
                        if (sopSteps != null){
                            sopStepsRepo.updateSOPSteps(sopSteps, false)
                        }
                        ObjectBox.offlineBox.remove(data)
                        // The re-query decides the result, so an entry that threw or got a null
                        // body earlier still yields false.
                        if (index==offlineSOPStepsData.size-1){
                            return offlineRepo.getOfflineData("EDailySOPStep").isEmpty()
                        }
                    }



                } else {
                    return false
                }
            }catch (e: Exception){
                // The entry stays queued for the next sync attempt
            }


        }

        // Reached when the last entry throws or gets a null body.
        return false
    }



}
