/*
 * Handles the reply to an assignment update request. On a non-null reply it clears
 * locally_Updated, saves the assignment through the repository, removes its queued offline record,
 * then syncs SOP steps and writes that outcome into the caller's shared result holder. A logout
 * error code writes a logout resource to the holder instead.
 */
package brisavik.sms.e_dailyassignment.repository

import android.content.Context
import kotlin.jvm.internal.Ref
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.local.Assignment
import brisavik.sms.e_dailyassignment.utils.CustomResponse

class UpdateAssignmentInServerResponseCallback(
    private val assignment: Assignment?,
    private val repository: AssignmentRepository,
    private val returnResult: Ref.ObjectRef<Resource<Boolean>>,
    private val context: Context
) :
    CustomResponse.ResponseCallback {

    override suspend fun <T> onSuccess(data: T) {


        data?.let {

            assignment?.locally_Updated = false
            assignment?.let { it1 -> repository.updateAssignment(it1) }

            // Falls back to -1 when no offline record matches the assignment id.
            repository.offlineRepository.removeOffline(
                repository.offlineRepository.getOfflineDataBasedOnId(assignment?._id?:"")?.id?:-1
            )

            returnResult.element = repository.eDailySOPStepsRepository.updateSOPStepsServer(assignment?._id, context)

        }
    }

    override suspend fun onError(errorCode: Int) {
        if (errorCode == CustomResponse.LOGOUTCODE) {
            returnResult.element = Resource.logout()
        }


    }
}
