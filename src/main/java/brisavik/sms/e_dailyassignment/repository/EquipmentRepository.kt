/*
 * Stores each site's equipment in ObjectBox and sends equipment start and end records to the
 * server. Fetched or added equipment is appended to the first matching Site's equipements list,
 * and both the site and equipment boxes are written. Before each start or end call, the request
 * map is saved as an "Equipment" record in the offline box. A successful callback clears that
 * record; a NoInternetException schedules the unique "Equipment" worker.
 * saveUpdateOfflineEquipmentsInServer later replays a stored record, sending the create first and
 * then the end.
 */
package brisavik.sms.e_dailyassignment.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.FileNotFoundException
import java.io.IOException
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.api.RetrofitBuilder
import brisavik.sms.e_dailyassignment.data.local.Equipments
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.data.local.Offline
import brisavik.sms.e_dailyassignment.data.local.Offline_
import brisavik.sms.e_dailyassignment.data.local.Site
import brisavik.sms.e_dailyassignment.data.local.Site_
import brisavik.sms.e_dailyassignment.data.model.ApiResponse
import brisavik.sms.e_dailyassignment.utils.AppUtils
import brisavik.sms.e_dailyassignment.utils.CustomResponse
import brisavik.sms.e_dailyassignment.utils.DateUtils
import brisavik.sms.e_dailyassignment.utils.ImageUtils
import brisavik.sms.e_dailyassignment.utils.NoInternetException

@Suppress("UNCHECKED_CAST")
class EquipmentRepository {

    /**
     * Shared by all methods to save, look up and remove the offline records that mirror unsent
     * requests.
     */
    val offlineRepository = OfflineRepository()

    /**
     * Expects a non-empty siteObject. Index 0 throws on an empty list, and only the first site
     * gets the equipment. The site is put with its grown list, then the equipment rows are put.
     */
    fun saveEquipments(equipments: List<Equipments>, siteObject: List<Site>) {
        val siteList = siteObject[0].equipements
        siteList.addAll(equipments)
        ObjectBox.siteBox.put(siteObject[0])
        ObjectBox.equipmentsBox.put(equipments)
    }

    /*
              * get equipments
     */
    @Throws(FileNotFoundException::class)
    suspend fun getEquipments(
        body: RequestBody, hashmapResult: HashMap<String, String>, siteObject: List<Site>
    ): Resource<HashMap<String, String>> {
        // Returned unchanged when no callback sets a value, for example on success with a null
        // body.
        var finalData: Resource<HashMap<String, String>> = Resource.error(
            data = null,
            message = "Error Occurred!"
        )

        val response = RetrofitBuilder.retrofit.getEquipments(
            EDailyAssignmentApplication.token, body
        )
        val result = object : CustomResponse.ResponseCallback {
            override suspend fun <T> onSuccess(body: T) {
                // Reads the list from the captured response rather than the generic body argument.
                if (response.body() != null) {
                    val list = response.body()
                    saveEquipments(list!!, siteObject)
                    // The count covers the whole equipment box across all sites, not just this
                    // site's list.
                    hashmapResult["Equipment"] = ObjectBox.equipmentsBox.count().toString()
                    finalData = Resource.success(hashmapResult)
                }
            }

            override suspend fun onError(code: Int) {
                if (code == CustomResponse.LOGOUTCODE) finalData = Resource.logout()
                else finalData = Resource.error(
                    data = null,
                    message = "Error Occurred!"
                )
            }
        }

        // checkResult chooses the callback. finalData is read after it returns, so the result is
        // whatever the callback assigned during that call.
        CustomResponse.checkResult(response, result)
        return finalData
    }

    /*
          * Get list of equipments from the objectbox based on site id
     */
    fun getEquipments(siteId: String): List<Equipments> {
        // siteId is compared as given, with no encryption. Callers must pass the stored form, and
        // a missing site makes site[0] throw.
        val site = ObjectBox.siteBox.query().equal(Site_.siteId, siteId).build().find()
        return site[0].equipements
    }

    /*
          * Add the given equipments to the site and store them
     */
    fun updateEquipments(
        equipments: ArrayList<Equipments>, siteId: String
    ) {
        // Same lookup and same failure on an unknown siteId as the read above. The new equipment
        // is appended to the existing list, not replacing it.
        val site = ObjectBox.siteBox.query().equal(Site_.siteId, siteId).build().find()

        val equipmentLists = site[0].equipements
        equipmentLists.addAll(equipments)
        ObjectBox.siteBox.put(site[0])
        ObjectBox.equipmentsBox.put(equipments)
    }

    /*
          * update single equipment based on id
     */
    fun updateEquipment(equipment: Equipments, siteId: String) {
        // Encrypts the plain siteId before matching, so callers pass the decrypted id. If no site
        // matches, the equipment row is still saved but not linked.
        val site = ObjectBox.siteBox.query().equal(Site_.siteId, AppUtils.encrypt(siteId)).build()
            .findFirst()
        ObjectBox.equipmentsBox.put(equipment)
        site?.equipements?.add(equipment)
        if (site != null) ObjectBox.siteBox.put(site)
    }

    /*
      get the equipment count
     */
    fun getEquipmentsCount(siteId: String): LiveData<Resource<Int>> {
        // Runs the query on the IO dispatcher and emits a single value. site[0] throws when the
        // site is absent.
        return liveData(Dispatchers.IO) {

            val site = ObjectBox.siteBox.query().equal(
                Site_.siteId, siteId
            ).build().find()

            emit(Resource.success(site[0].equipements.size))
        }
    }

    /*
            Get only selected equipments
     */
    fun getSelectedEquipments(siteId: String): LiveData<List<Equipments>?> {
        return liveData(Dispatchers.IO) {
            val site =
                ObjectBox.siteBox.query().equal(Site_.siteId, siteId).build().findFirst()
            // Emits null when the site is missing. Otherwise it emits only the equipment whose
            // check flag is true.
            emit(site?.equipements?.filter { it.check })
        }
    }

    /*
        * createEquipmentsAtServer
     */
    suspend fun createEquipmentsAtServer(
        equipments: Equipments,
        siteId: String,
        context: Context
    ): Resource<Boolean> {
        try {

            // Default result, kept if the response is not a success with a true success flag.
            var finalData: Resource<Boolean> =
                Resource.error(data = null, message = context.getString(R.string.error_message))
            val siteRepository = SiteRepository()
            // A null employee id is sent as an empty string.
            val employeeId = siteRepository.getEmployeeId(siteId)

            val equipmentsInput = HashMap<String, String>()
            // Null fields and failed image encoding all become empty strings, so every key is
            // always present in the map.
            equipmentsInput["uvcId"] = equipments._id ?: ""
            equipmentsInput["startTime"] = DateUtils.getCurrentTimeStamp()
            val startSignature =
                ImageUtils.encodeImageIntoBase64(equipments.signature_path ?: "", context)
            equipmentsInput["startSign"] = startSignature ?: ""
            // The server receives the decrypted id. Replay later reads this same value back as
            // map["siteId"] and hands it to updateEquipment, which re-encrypts it.
            equipmentsInput["siteId"] = AppUtils.decrypt(siteId)
            equipmentsInput["empId"] = employeeId ?: ""
            equipmentsInput["E_Daily_Assignment__c"] = "true"

            //inserting to offline objectbox
            equipmentOfflineStore(equipmentsInput, equipments, null)

            // The offline record is already written, so if this call throws, the request stays
            // queued for replay.
            val response = RetrofitBuilder.retrofit.saveEquipmentSign(
                EDailyAssignmentApplication.token, equipmentsInput
            )

            val result = object : CustomResponse.ResponseCallback {
                override suspend fun <T> onSuccess(body: T) {
                    // A null body or success == false leaves the default error in place.
                    val success = body as ApiResponse?
                    if (success != null && success.success) {
                        // The server id is kept in uvcCreateId, which the end-shift request later
                        // sends as "id".
                        equipments.uvcCreateId = success.id
                        equipments.isLocallyCreated = false
                        //update equipments list in the site object box
                        updateEquipment(equipments, AppUtils.decrypt(siteId))

                        //removed offline data
                        val offline = offlineRepository.getOfflineDataBasedOnId(
                            equipments.id.toString()
                        )
                        // Falls back to -1 when no offline record exists for this equipment.
                        offlineRepository.removeOffline(offline?.id ?: -1)

                        finalData = Resource.success(true)
                    }
                }

                override suspend fun onError(code: Int) {
                    finalData = if (code == CustomResponse.LOGOUTCODE) Resource.logout()
                    else Resource.error(
                        data = null,
                        message = "Error Occurred!"
                    )
                }
            }
            CustomResponse.checkResult(response, result)
            return finalData
        } catch (e: IOException) {
            // Only a missing connection schedules the sync worker. Any other IOException just
            // returns the error.
            if (e is NoInternetException) {

                val request = OneTimeWorkRequest.Builder(OfflineEquipmentAutoSyncWorker::class.java)
                    .setConstraints(EDailyAssignmentApplication.mConstraints).addTag("Equipment")
                    .build()

                // REPLACE swaps any pending "Equipment" work for this request, so at most one such
                // sync stays queued.
                WorkManager.getInstance(context).enqueueUniqueWork(
                    "Equipment", ExistingWorkPolicy.REPLACE, request
                )
            }
            return Resource.error(null, context.getString(R.string.error_message))
        }
    }

    /*
            endShift
     */
    suspend fun updateEquipmentsAtServer(
        endTime: String,
        siteId: String,
        context: Context
    ): Resource<Boolean> {

        val siteRepository = SiteRepository()
        var finalData: Resource<Boolean> = Resource.error(
            data = null,
            message = context.getString(R.string.error_message)
        )

        // siteId is matched in its stored form here, while the updateEquipment calls below receive
        // AppUtils.decrypt(siteId).
        val site = ObjectBox.siteBox.query().equal(Site_.siteId, siteId).build().findFirst()
        val equipmentForShift = ArrayList<Equipments>()

        // Only equipment marked with check takes part in ending the shift.
        site?.equipements?.forEach {
            if (it.check) {
                equipmentForShift.add(it)
            }
        }

        //this will directly end the shift
        if (equipmentForShift.isEmpty()) {
            // With nothing checked, the shift is ended with no equipment calls.
            return siteRepository.endShiftData(siteId, endTime, context)
        }

        // Sends one request per checked equipment, one after another. index identifies the last
        // item, which triggers the shift end.
        for ((index, eqp) in equipmentForShift.withIndex()) {
            // Set before the offline write, so the stored record is flagged as an end update. The
            // merge in equipmentOfflineStore also relies on this flag.
            eqp.isLocallyUpdated = true

            val equipmentMap = HashMap<String, String>()
            // Empty when the create call for this equipment has not yet returned a server id.
            equipmentMap["id"] = eqp.uvcCreateId ?: ""
            equipmentMap["endTime"] = endTime
            val endSign = ImageUtils.encodeImageIntoBase64(eqp.end_signature_path ?: "", context)
            equipmentMap["endSignature"] = endSign ?: ""

            //inserting to offline objectbox
            equipmentOfflineStore(equipmentMap, eqp, endTime)

            try {
                val response = RetrofitBuilder.retrofit.updateEquipmentUsageByUser(
                    EDailyAssignmentApplication.token, equipmentMap
                )
                val result = object : CustomResponse.ResponseCallback {
                    override suspend fun <T> onSuccess(body: T) {
                        eqp.isLocallyUpdated = false
                        updateEquipment(eqp, AppUtils.decrypt(siteId))

                        val offline = offlineRepository.getOfflineDataBasedOnId(eqp.id.toString())
                        offlineRepository.removeOffline(offline?.id ?: -1)

                        // On success, the shift is ended only after the last item. With three
                        // items that is index 2, so earlier successes leave finalData untouched.
                        if (index == equipmentForShift.size - 1) {
                            finalData = siteRepository.endShiftData(siteId, endTime, context)
                        }
                    }

                    override suspend fun onError(code: Int) {
                        // Any non-logout error, on any item, assigns finalData from endShiftData.
                        if (code == CustomResponse.LOGOUTCODE) finalData = Resource.logout()
                        else finalData = siteRepository.endShiftData(siteId, endTime, context)
                    }
                }

                CustomResponse.checkResult(response, result)

            } catch (e: IOException) {
                // A failed call keeps its offline record. The loop goes on with the next
                // equipment.
                e.printStackTrace()

                if (e is NoInternetException) {

                    val request =
                        OneTimeWorkRequest.Builder(OfflineEquipmentAutoSyncWorker::class.java)
                            .setConstraints(EDailyAssignmentApplication.mConstraints)
                            .addTag("Equipment").build()

                    WorkManager.getInstance(context).enqueueUniqueWork(
                        "Equipment", ExistingWorkPolicy.REPLACE, request
                    )
                }
                // If the last item throws, the shift is ended here and its result returned
                // directly.
                if (index == equipmentForShift.size - 1) {
                    return siteRepository.endShiftData(siteId, endTime, context)
                }
            }
        }
        // Holds whatever the last callback assigned, or the default error if none did.
        return finalData
    }

    /*
        inserting things to the offline box
    */
    private fun equipmentOfflineStore(
        equipmentMap: Map<String, String>, equipments: Equipments, endTime: String?
    ) {
        // JSON of the new request, used when no merge is needed.
        val equipmentString = JSONObject(equipmentMap).toString()

        // Offline records are keyed by the equipment's local box id as a string.
        val offline = ObjectBox.offlineBox.query().equal(Offline_.objectId, equipments.id.toString())
            .build().findFirst()

        if (offline != null) {

            // A still-unsent create gaining an end: the stored create body is kept and extended.
            // For example, {uvcId, startTime, startSign, siteId, empId, E_Daily_Assignment__c}
            // gains id, endTime and endSignature, so replay can send both calls.
            if (equipments.isLocallyCreated && equipments.isLocallyUpdated) {
                val equipmentCreateMap =
                    EDailyAssignmentApplication.gson.fromJson(
                        offline.body, object : TypeToken<HashMap<String, String>>() {}.type
                    ) as HashMap<String, String>
                equipmentCreateMap["id"] = equipments.uvcCreateId ?: ""
                endTime?.let { equipmentCreateMap["endTime"] = endTime }
                // A missing endSignature key would be stored as the text "null".
                equipmentCreateMap["endSignature"] = equipmentMap["endSignature"].toString()
                offline.body = JSONObject(equipmentCreateMap).toString()
            } else {
                // In all other cases the body is simply replaced by the latest request.
                offline.body = equipmentString
            }
            // The flags are copied from the equipment so replay knows which calls remain.
            offline.isLocallyUpdated = equipments.isLocallyUpdated
            offline.isLocallyCreated = equipments.isLocallyCreated
            offlineRepository.saveOfflineData(offline)
        } else {
            // First request for this equipment: a new record tagged "Equipment" is created.
            offlineRepository.saveOfflineData(
                Offline(
                    tag = "Equipment", objectId = equipments.id.toString(),
                    body = equipmentString,
                    isLocallyCreated = equipments.isLocallyCreated,
                    isLocallyUpdated = equipments.isLocallyUpdated
                )
            )
        }
        // Prints the existing record's body, or null when a new record was made.
        print(offline?.body)
    }

    /*
        * Save update offline data to server
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun saveUpdateOfflineEquipmentsInServer(
        offline: Offline, map: HashMap<String, String>
    ): Resource<Boolean> {
        try {
            // Default result, returned when neither phase reports success.
            var finalResource = Resource.error(data = false, message = "Error")
            var createdId = ""
            // Looks up the equipment by the offline record's objectId. A null objectId uses -1.
            val eqp =
                ObjectBox.equipmentsBox.get(offline.objectId?.toLong() ?: -1)

            // toString turns a missing key into the text "null".
            val siteId = map["siteId"].toString()
            // Create phase: rebuilds the start request from the stored body.
            if (offline.isLocallyCreated) {
                val equipmentInput = HashMap<String, String>()
                equipmentInput["uvcId"] = map["uvcId"].toString()
                equipmentInput["startTime"] = map["startTime"].toString()
                equipmentInput["startSign"] = map["startSign"].toString()
                equipmentInput["siteId"] = siteId
                equipmentInput["empId"] = map["empId"].toString()
                equipmentInput["E_Daily_Assignment__c"] = "true"

                val response = RetrofitBuilder.retrofit.saveEquipmentSign(
                    EDailyAssignmentApplication.token, equipmentInput
                )
                val result = object : CustomResponse.ResponseCallback {
                    override suspend fun <T> onSuccess(body: T) {
                        val res = body as ApiResponse

                        eqp.isLocallyCreated = false
                        eqp.uvcCreateId = res.id
                        // Kept so the end phase below can use the new id in the same run.
                        createdId = res.id
                        //update equipments list in the site object box
                        updateEquipment(eqp, siteId)
                        offline.isLocallyCreated = false
                        map["id"] = res.id
                        // The body is saved back with its id. If the end call fails, a later run
                        // can send just the end.
                        offline.body = JSONObject(map).toString()
                        offlineRepository.saveOfflineData(offline)

                        // With no end pending, the create completes the record, so it is removed
                        // and success returned.
                        if (!offline.isLocallyUpdated) {
                            offlineRepository.removeOfflineObject(offline)
                            finalResource = Resource.success(true)
                        }
                    }

                    // Errors change nothing, so the record keeps its flags and is retried on a
                    // later run.
                    override suspend fun onError(code: Int) {

                    }
                }

                CustomResponse.checkResult(response, result)
            }

            // A create that is still pending (its call failed) leaves the end for the next sync.
            if (offline.isLocallyUpdated && !offline.isLocallyCreated) {

                // A missing key turns into "null" through toString, not an empty string, so
                // containsKey covers that case. createdId is empty unless the create above
                // succeeded.
                if (map["id"].toString().isEmpty() ||
                    !map.containsKey("id")
                ) map["id"] = createdId
                val equipmentMap = HashMap<String, String>()
                equipmentMap["id"] = map["id"].toString()
                equipmentMap["endTime"] = map["endTime"].toString()
                equipmentMap["endSignature"] = map["endSignature"].toString()

                val responseEndShift = RetrofitBuilder.retrofit.updateEquipmentUsageByUser(
                    EDailyAssignmentApplication.token, equipmentMap
                )

                val result = object : CustomResponse.ResponseCallback {
                    override suspend fun <T> onSuccess(body: T) {
                        eqp.isLocallyUpdated = false
                        updateEquipment(eqp, siteId)

                        // Both calls are now done, so the offline record is deleted.
                        offlineRepository.removeOfflineObject(offline)
                        finalResource = Resource.success(true)
                    }

                    override suspend fun onError(code: Int) {}

                }
                CustomResponse.checkResult(responseEndShift, result)
            }
            // If the create succeeded but the end failed, this still returns the error, though the
            // create's changes are saved.
            return finalResource
        } catch (e: Exception) {
            // Any exception, including the null cast on a missing body, turns into an error
            // result.
            e.printStackTrace()
            return Resource.error(data = false, message = "Error")
        }
    }

}
