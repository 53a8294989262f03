package brisavik.sms.e_dailyassignment.repository

import kotlin.jvm.internal.Ref

import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.local.HSE_Issue
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.data.model.ApiResponse
import brisavik.sms.e_dailyassignment.utils.CustomResponse

/**
 * Only a body with success set stores the server id, clears isLocallyCreated and deletes the issue's
 * Offline row. Error codes other than -100 keep the caller's default error.
 */
class CreateHseInServerCallback(
    private val hseIssue: HSE_Issue,
    private val repository: HSEIssueRepository,
    private val resultResponse: Ref.ObjectRef<Resource<Boolean>>
) : CustomResponse.ResponseCallback {
    override suspend fun <T> onSuccess(body: T) {
        if ((body as ApiResponse).success) {
            hseIssue.sfdcId = body.id
            hseIssue.isLocallyCreated = false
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
