/*
 * Handles the server reply to a create made by createHSEInServerSelfAssignment. A reply with
 * success set stores the returned id as sfdcId, clears isLocallyCreated and saves the issue. No
 * Offline row is touched, since that path never writes one. LOGOUTCODE turns the result into
 * logout, and any other error leaves the caller's default error.
 */
package brisavik.sms.e_dailyassignment.repository

import kotlin.jvm.internal.Ref

import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.local.HSE_Issue
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.data.model.ApiResponse
import brisavik.sms.e_dailyassignment.utils.CustomResponse

class CreateHseInServerSelfAssignmentCallback(
    private val hseIssue: HSE_Issue,
    private val resultResponse: Ref.ObjectRef<Resource<Boolean>>
) : CustomResponse.ResponseCallback {
    override suspend fun <T> onSuccess(body: T) {
        if ((body as ApiResponse).success) {
            hseIssue.sfdcId = body.id
            hseIssue.isLocallyCreated = false
            ObjectBox.hseIssueBox.put(hseIssue)
            resultResponse.element = Resource.success(true)
        }
    }

    override suspend fun onError(code: Int) {
        if (code == CustomResponse.LOGOUTCODE) {
            resultResponse.element = Resource.logout()
        }
    }
}
