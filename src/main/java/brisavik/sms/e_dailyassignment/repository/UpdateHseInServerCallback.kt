/*
 * Handles the server reply to updateHSEInServer, the online path for an issue's end time. On
 * success, the saved issue no longer counts as locally updated. The Offline row that
 * hseOfflineStore wrote before the call is found by its "HSEIssue" plus local id key and deleted.
 * Otherwise the row stays, so a later replay through saveUpdateOfflineHSEInServer can send it.
 */
package brisavik.sms.e_dailyassignment.repository

import kotlin.jvm.internal.Ref

import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.local.HSE_Issue
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.data.model.ApiResponse
import brisavik.sms.e_dailyassignment.utils.CustomResponse

class UpdateHseInServerCallback(
    private val hseIssue: HSE_Issue,
    private val repository: HSEIssueRepository,
    private val resultResponse: Ref.ObjectRef<Resource<Boolean>>
) : CustomResponse.ResponseCallback {
    /**
     * Only a body with success set clears isLocallyUpdated and deletes the issue's Offline row.
     * Codes other than -100 keep the caller's default error.
     */
    override suspend fun <T> onSuccess(body: T) {
        if ((body as ApiResponse).success) {
            hseIssue.isLocallyUpdated = false
            ObjectBox.hseIssueBox.put(hseIssue)
            repository.offlineRepository.removeOffline(repository.offlineRepository.getOfflineDataBasedOnId("HSEIssue" + hseIssue.id)?.id
                ?: -1)
            resultResponse.element = Resource.success(true)
        }
    }

    override suspend fun onError(code: Int) {
        if (code == CustomResponse.LOGOUTCODE) {
            resultResponse.element = Resource.logout()
        }
    }
}
