/*
 * Builds the assignment-count request for one site and exposes its outcome as LiveData running on
 * the IO dispatcher. The request body is a JSON object of the site id, the employee id and the
 * last additional-count fetch time. It is posted through Retrofit. CustomResponse.checkResult then
 * hands the response to AssignmentCountResponseCallback. That callback shares the result holder,
 * so whatever it stores there is what gets emitted at the end.
 */
package brisavik.sms.e_dailyassignment.repository

import android.util.ArrayMap
import androidx.lifecycle.liveData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.api.RetrofitBuilder
import brisavik.sms.e_dailyassignment.data.model.AssignmentCount
import brisavik.sms.e_dailyassignment.utils.AppUtils
import brisavik.sms.e_dailyassignment.utils.CustomResponse

fun AssignmentRepository.getEdailyCount(siteId: String) = liveData(Dispatchers.IO) {
    // Holder that the response callback fills in with the final result
    val result = Ref.ObjectRef<Resource<Int?>>()
    // Default outcome: if the callback never replaces this value, observers receive this error.
    result.element = Resource.error(null, "Error Occurred!")
    try {
        val userParams: MutableMap<String, Any?> = ArrayMap()
        // The request carries AppUtils.decrypt(siteId), while the siteRepository lookups below
        // take siteId exactly as passed.
        userParams["siteId"] = AppUtils.decrypt(siteId)
        userParams["empId"] = siteRepository.getEmployeeId(siteId)
        userParams["lastModifiedDate"] =
            siteRepository.getLastAdditionalCountFetchTime(siteId)

        val parametersJson = JSONObject(userParams).toString()

        val body: RequestBody = parametersJson
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        val res: Response<AssignmentCount> =
            RetrofitBuilder.retrofit.getE_dailyCount(EDailyAssignmentApplication.token, body)

        // The callback is given the holder so it can overwrite result.element with its own
        // Resource.
        CustomResponse.checkResult(res, AssignmentCountResponseCallback(result))

    } catch (exception: Exception) {
        exception.printStackTrace()
        emit(Resource.error(null, "Error Occurred!"))
    }
    // Emits whatever the holder ends up containing, either the callback's value or the default
    // error.
    emit(result.element)
}
