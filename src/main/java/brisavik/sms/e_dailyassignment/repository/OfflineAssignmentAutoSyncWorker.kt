/*
 * Runs as a WorkManager background job that replays assignment updates saved while offline and
 * reports success or retry. doWork calls uploadAssignmentOfflineData, which reads the entries
 * queued under "Assignment" from OfflineRepository and sends each one to the server. On an
 * accepted reply it clears the matching local assignment's locally_Updated flag and deletes the
 * entry from ObjectBox's offline box.
 */
package brisavik.sms.e_dailyassignment.repository

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.reflect.TypeToken
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.data.api.RetrofitBuilder
import brisavik.sms.e_dailyassignment.data.local.ObjectBox

class OfflineAssignmentAutoSyncWorker(
    val appContext: Context,
    workerParams: WorkerParameters

) : CoroutineWorker(appContext, workerParams){

    override suspend fun doWork(): Result {
        return if (uploadAssignmentOfflineData()){
            Result.success()
        } else {
            Log.d("","test done background")
            Result.retry()
        }
    }



    /**
     * Returns true when nothing is queued or when the last queued entry uploads and no earlier one
     * stays queued; any other outcome makes doWork ask WorkManager to retry.
     */
    private suspend fun uploadAssignmentOfflineData() : Boolean{

        val offlineRepo = OfflineRepository()
        val offlineAssignmentData = offlineRepo.getOfflineData("Assignment")
        val assignmentRepo = AssignmentRepository()



        if (offlineAssignmentData.isEmpty()){
            return true
        }



        for ((index, data) in offlineAssignmentData.withIndex()){
            try {
                // Each queued body is parsed as a JSON object of string fields into the map the
                // update call sends; malformed JSON throws into the catch and leaves the entry
                // queued.
                val assignmentMap = EDailyAssignmentApplication.gson.fromJson<java.util.HashMap<String, String>>(data.body, object : TypeToken<java.util.HashMap<String, String>>() {}.type)
                val resultFromServer = RetrofitBuilder.retrofit.updateEDailyAssignment(EDailyAssignmentApplication.token, assignmentMap)
                if (resultFromServer.isSuccessful && resultFromServer.body()!=null){
                    // A null objectId is looked up as an empty string; with no local match, only
                    // the queue entry is removed.
                    val assignment = assignmentRepo.getAssignmentFromLocal(data.objectId ?: "")
                    if (assignment != null){
                        assignment.locally_Updated = false
                        assignmentRepo.updateAssignment(assignment)
                    }
                    ObjectBox.offlineBox.remove(data)
                    // Only the last entry triggers the re-query, so an earlier failure still gives
                    // false. With three entries where the second throws, the third uploads, the
                    // re-query finds one entry left, and the result is false.
                    if (index==offlineAssignmentData.size-1){
                       return offlineRepo.getOfflineData("Assignment").isEmpty()
                    }



                }
            }catch (e: Exception){
                // The entry stays queued for the next sync attempt
            }


        }

        // Reached when the last entry throws or gets a rejected or empty reply.
        return false


    }



}
