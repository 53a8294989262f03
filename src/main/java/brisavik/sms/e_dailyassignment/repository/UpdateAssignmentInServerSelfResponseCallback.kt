/*
 * Handles the reply to an assignment update request without touching offline records. A non-null
 * reply clears locally_Updated, saves the assignment and stores the SOP steps sync outcome in the
 * caller's shared holder. A logout error code stores a logout resource instead.
 */
package brisavik.sms.e_dailyassignment.repository

import android.content.Context
import android.util.Log
import kotlin.jvm.internal.Ref
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.local.Assignment
import brisavik.sms.e_dailyassignment.utils.CustomResponse

class UpdateAssignmentInServerSelfResponseCallback(
    private val assignment: Assignment?,
    private val returnResult: Ref.ObjectRef<Resource<Boolean>>,
    private val repository: AssignmentRepository,
    private val context: Context
) :
    CustomResponse.ResponseCallback {
    override suspend fun <T> onSuccess(data: T) {
        // A null reply changes nothing, so the holder keeps its earlier value.
        data?.let {
            Log.d("TagUpdation---", "succeeded")
            assignment?.locally_Updated = false
            assignment?.let { it1 -> repository.updateAssignment(it1) }

            returnResult.element = repository.eDailySOPStepsRepository.updateSOPStepsServer(assignment?._id, context)
        }
    }

    override suspend fun onError(errorCode: Int) {
        if (errorCode == CustomResponse.LOGOUTCODE) {
            returnResult.element = Resource.logout()
        }
    }
}
