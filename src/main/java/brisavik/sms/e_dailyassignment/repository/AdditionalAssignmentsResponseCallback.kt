/*
 * Handles the reply to a request for extra assignments, with results passed back through a shared
 * Ref holder that the caller reads after the call. On success the list is saved for the site
 * through the repository. Each non-null Id and Case__c is then appended to the caller's lists, and
 * a success pair is stored. On error an error resource with the app's error text is stored.
 */
package brisavik.sms.e_dailyassignment.repository

import android.content.Context

import kotlin.jvm.internal.Ref

import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.model.AssignmentParser
import brisavik.sms.e_dailyassignment.utils.CustomResponse

class AdditionalAssignmentsResponseCallback(
    private val repository:AssignmentRepository,
    private val siteId: String,
    private val context: Context,
    private val resultResponse: Ref.ObjectRef<Resource<Pair<List<String>, List<String>>>>,
    private val newAssignmentsIds:ArrayList<String>,
    private val caseIds:ArrayList<String>
) : CustomResponse.ResponseCallback {
    override suspend fun <T> onSuccess(body: T) {
        // Only the list type survives erasure, so element types are not checked here.
        val assignments = body as MutableList<AssignmentParser>
        repository.saveAssignments(assignments, siteId, true, context)
        assignments.forEach {
            it.Id?.let { id -> newAssignmentsIds.add(id) }
            it.Case__c?.let { c -> caseIds.add(c) }
        }
        // The pair holds the caller's own lists, so entries added before this call stay in them
        // and duplicates are kept.
        resultResponse.element = Resource.success(Pair(newAssignmentsIds, caseIds))
    }

    override suspend fun onError(code: Int) {
        resultResponse.element = Resource.error(
            null, context.getString(R.string.error_message)
        )
    }
}
