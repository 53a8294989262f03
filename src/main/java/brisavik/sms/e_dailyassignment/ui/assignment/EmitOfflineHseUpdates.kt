/*
 * Uploads queued offline HSE issue records to the server from a LiveData builder, emitting loading
 * first, then per-record errors and a final success. Each stored entry's JSON body is parsed with
 * Gson into a string map using the HSE map type token, and that map goes with the entity to the
 * HSE repository.
 */
package brisavik.sms.e_dailyassignment.ui.assignment

import androidx.lifecycle.LiveDataScope
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.Status
import brisavik.sms.e_dailyassignment.repository.HSEIssueRepository
import brisavik.sms.e_dailyassignment.repository.OfflineRepository
import java.util.HashMap

suspend fun LiveDataScope<Resource<Boolean>>.emitOfflineHseUpdates() {
        emit(Resource.loading(true))
        val offlineRepository = OfflineRepository()
        val offlineData = offlineRepository.getOfflineData("HSEIssue")
        // With nothing queued, success is emitted right after loading, so observers still see the
        // sync complete.
        if (offlineData.isEmpty()) emit(Resource.success(true)) else {
            offlineData.forEachIndexed { index, offlineEntity ->
                val map: HashMap<String, String?> =
                    EDailyAssignmentApplication.gson.fromJson(
                        offlineEntity.body,
                        OfflineHseMapType().type
                    )
                val hseIssueRepository = HSEIssueRepository()
                val resource = hseIssueRepository.saveUpdateOfflineHSEInServer(
                    offlineEntity,
                    map
                )
                // An error or logout does not stop the loop, so later entries are still sent: with
                // three entries where the second fails, observers see loading, the error, then the
                // third entry's success.
                if (resource.status == Status.ERROR || resource.status == Status.LOGOUT)
                    emit(resource)
                else {
                    // only the last successful upload is reported
                    if (index == offlineData.size - 1 && resource.status == Status.SUCCESS)
                        emit(resource)
                }
            }
        }
    }
