/*
 * Turns the reply to a count request into a Resource in the caller's Ref holder: the count on
 * success, a logout resource for the logout code, and a generic error otherwise.
 */
package brisavik.sms.e_dailyassignment.repository

import kotlin.jvm.internal.Ref

import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.model.AssignmentCount
import brisavik.sms.e_dailyassignment.utils.CustomResponse

class AssignmentCountResponseCallback(private val resultResponse: Ref.ObjectRef<Resource<Int?>>) :
    CustomResponse.ResponseCallback {
    override suspend fun <T> onSuccess(body: T) {
        val assignmentCount = body as AssignmentCount
        // A null count is still stored as success.
        resultResponse.element = Resource.success(assignmentCount.count)
    }

    override suspend fun onError(code: Int) {
        // -100 signals an expired session
        resultResponse.element = if (code == CustomResponse.LOGOUTCODE) {
            Resource.logout()
        } else {
            Resource.error(
                null, "Error Occurred!"
            )
        }
    }
}
