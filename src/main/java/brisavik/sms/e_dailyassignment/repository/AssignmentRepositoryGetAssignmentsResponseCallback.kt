/*
 * Handles the outcome of the assignment-list request. On success it stores the parsed list through
 * repository.saveAssignments. It then reports the stored assignment count under the key
 * "Assignment". On error it produces a logout or generic error Resource. Results go into
 * hashmapResult and returnResult, both supplied by the creator of this callback so that it can
 * read them afterwards.
 */
package brisavik.sms.e_dailyassignment.repository

import android.content.Context
import android.util.Log
import kotlin.jvm.internal.Ref
import retrofit2.Response
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.data.model.AssignmentParser
import brisavik.sms.e_dailyassignment.utils.CustomResponse

class AssignmentRepositoryGetAssignmentsResponseCallback(
    private val response: Response<List<AssignmentParser>>,
    private val repository: AssignmentRepository,
    private val siteId: String?,
    private val context: Context?,
    private val hashmapResult: HashMap<String, String>,
    private var returnResult: Ref.ObjectRef<Resource<HashMap<String, String>>>
) : CustomResponse.ResponseCallback {
    override suspend fun <T : Any?> onSuccess(body: T) {
        // The list comes from response, not from the body argument; a null body leaves returnResult
        // unchanged.
        response.body()?.let {
            try {
                Log.e("response---------", it.toString())
                // siteId and context must be non-null here, and a null either way throws into the
                // catch below.
                repository.saveAssignments(it, siteId!!, false, context!!)

                // Cleared first so the map holds only the "Assignment" entry afterwards.
                hashmapResult.clear()
                hashmapResult["Assignment"] =
                    ObjectBox.assignmentsBox.count().toString()

                returnResult.element = Resource.success(hashmapResult)

            } catch (e: Exception) {
                e.printStackTrace()
                val errorMsg = context!!.getString(R.string.error_message)
                returnResult.element =
                    Resource.error(null, errorMsg)
            }
        }
    }

    /**
     * LOGOUTCODE becomes a logout Resource, and any other code becomes the generic error message.
     */
    override suspend fun onError(code: Int) {
        val resource = when (code) {
            CustomResponse.LOGOUTCODE -> {
                //logout
                Resource.logout()
            }
            else -> {
                val errorMsg = context!!.getString(R.string.error_message)
                Resource.error(null, errorMsg)
            }
        }
        returnResult.element =
            resource
    }
}
