/*
 * Handles the reply to the update step of an offline replay, the last call for that row. After it,
 * the issue no longer counts as locally updated and no row is left to replay. LOGOUTCODE sets the
 * result to logout; other error codes leave the caller's default error, so the row stays for the
 * next sync.
 */
package brisavik.sms.e_dailyassignment.repository

import kotlin.jvm.internal.Ref

import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.local.HSE_Issue
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.data.local.Offline
import brisavik.sms.e_dailyassignment.utils.CustomResponse

class SaveUpdateOfflineResultCallback(
    private val hseToUpdate: HSE_Issue?,
    private val repository: HSEIssueRepository,
    private val offline: Offline,
    private val result: Ref.ObjectRef<Resource<Boolean>>
) : CustomResponse.ResponseCallback {
    /**
     * Any successful callback clears isLocallyUpdated and deletes the Offline row, which ends the
     * replay. The success flag is not checked.
     */
    override suspend fun <T> onSuccess(body: T) {
        hseToUpdate!!.isLocallyUpdated = false
        ObjectBox.hseIssueBox.put(hseToUpdate)
        repository.offlineRepository.removeOfflineObject(offline)
        result.element = Resource.success(true)
    }

    override suspend fun onError(code: Int) {
        if (code == CustomResponse.LOGOUTCODE) {
            result.element = Resource.logout()
        }
    }
}
