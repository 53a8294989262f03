/*
 * Downloads a site's functional areas, buildings, assets, rooms and record type ids through the
 * view model's repository and helper functions, then reports one combined result. run decrypts the
 * site id and performs the five fetches in that fixed order against the shared map. It emits
 * success to the LiveData scope only when all five report SUCCESS.
 */
package brisavik.sms.e_dailyassignment.ui.synchronisation

import android.app.Application
import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.Status
import brisavik.sms.e_dailyassignment.data.api.SOQL
import brisavik.sms.e_dailyassignment.utils.AppUtils
import java.util.HashMap

/**
 * hashmapResult is handed to every fetch and then overwritten at the end of run, so the caller's
 * map ends up holding only the InventoryDownload entry.
 */
internal class SyncLiveDataBlock(
    private val siteId: String,
    private val hashmapResult: HashMap<String, String>,
    private val liveData: LiveDataScope<Resource<HashMap<String, String>>>,
    private val viewModel: SynchronisationViewModel

) {
    suspend fun run(scope: CoroutineScope) {
        // Queries are built from the decrypted id; the room and record type calls also receive
        // siteId as given.
        val siteDecryptId = AppUtils.decrypt(siteId)

        // Each async block is awaited at once, so the five requests run one after another rather
        // than in parallel.
        val funcAreaResult: Resource<HashMap<String, String>> = scope.async {
            val query = SOQL.getFunctionalAreaQuery(siteDecryptId) //create request
            val params = JSONObject()
            params.put("query", query)
            // The query string is wrapped as {"query": ...} and sent as a UTF-8 JSON request body.
            val body: RequestBody =
                params.toString().toRequestBody(
                    "application/json; charset=utf-8".toMediaTypeOrNull()
                )
            viewModel.createTaskRepository.getFunArea(
                body,
                hashmapResult,
                viewModel.getApplication<Application>()
            )
        }.await()

        val buildingResult: Resource<HashMap<String, String>> = scope.async {
            buildingResponse(siteDecryptId, viewModel, hashmapResult)
        }.await()
        val assetResult: Resource<HashMap<String, String>> = scope.async {
            assetResponse(siteDecryptId, viewModel, hashmapResult)
        }.await()
        val roomResult: Resource<HashMap<String, String>> = scope.async {
            val query = SOQL.getRoomQuery(siteDecryptId) //create request
            val params = JSONObject()
            params.put("query", query)
            val body: RequestBody =
                params.toString().toRequestBody(
                    "application/json; charset=utf-8".toMediaTypeOrNull()
                )
            viewModel.createTaskRepository.getRoomDetails(
                body,
                hashmapResult,
                viewModel.getApplication<Application>(),
                siteId
            )
        }.await()

        val recordTypeResult: Resource<HashMap<String, String>> = scope.async {
            val query = SOQL.getRecordTypeIdQuery() //create request
            val params = JSONObject()
            params.put("query", query)
            val body: RequestBody =
                params.toString().toRequestBody(
                    "application/json; charset=utf-8".toMediaTypeOrNull()
                )
            viewModel.createTaskRepository.getRecordTypeId(
                body,
                hashmapResult,
                viewModel.getApplication<Application>(),
                siteId
            )
        }.await()

        // Clearing drops whatever the fetches put in the map, so the emitted map is exactly
        // {InventoryDownload=0}.
        hashmapResult.clear()
        hashmapResult.put("InventoryDownload", "0")

        // Any single non-SUCCESS status yields the error Resource with a null payload. For
        // example, if rooms fail while the other four succeed, the error is emitted.
        if (funcAreaResult.status == Status.SUCCESS && buildingResult.status == Status.SUCCESS
            && assetResult.status == Status.SUCCESS && roomResult.status == Status.SUCCESS
            && recordTypeResult.status == Status.SUCCESS
        ) {
            liveData.emit(Resource.success(hashmapResult))
        } else {
            liveData.emit(Resource.error(null, "Error Occurred!"))
        }

    }
}
