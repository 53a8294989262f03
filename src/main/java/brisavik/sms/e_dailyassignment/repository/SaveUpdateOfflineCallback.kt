/*
 * Handles the reply to the create step of an offline replay. It stores the returned id on the
 * issue and in idFromServer, clears isLocallyCreated and saves the issue, without checking the
 * success flag. If the row has no pending update, it deletes the row and reports success.
 * Otherwise the row stays, and the caller's update step, which reads idFromServer, sets the
 * result.
 */
package brisavik.sms.e_dailyassignment.repository

import kotlin.jvm.internal.Ref

import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.local.HSE_Issue
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.data.local.Offline
import brisavik.sms.e_dailyassignment.data.model.ApiResponse
import brisavik.sms.e_dailyassignment.utils.CustomResponse

class SaveUpdateOfflineCallback(
    private val hseToUpdate: HSE_Issue?,
    private val idFromServer: Ref.ObjectRef<String>,
    private val offline: Offline,
    private val repository: HSEIssueRepository,
    private val result: Ref.ObjectRef<Resource<Boolean>>
) : CustomResponse.ResponseCallback {
    override suspend fun <T> onSuccess(body: T) {
        hseToUpdate!!.isLocallyCreated = false
        hseToUpdate.sfdcId = (body as ApiResponse).id
        idFromServer.element = body.id
        ObjectBox.hseIssueBox.put(hseToUpdate)
        if (!offline.isLocallyUpdated) {
            repository.offlineRepository.removeOfflineObject(offline)
            result.element = Resource.success(true)
        }
    }

    override suspend fun onError(code: Int) {
        if (code == CustomResponse.LOGOUTCODE) {
            result.element = Resource.logout()
        }
    }
}
