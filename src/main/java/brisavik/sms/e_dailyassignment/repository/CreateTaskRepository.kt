/*
 * Fetches reference data (rooms, functional areas, assets, buildings, record types) from the
 * remote API with the app token and writes it into ObjectBox boxes. It also submits a created task
 * to the server, storing the task locally when the device is offline. Each network method starts
 * from an error Resource and passes the Retrofit response to CustomResponse.checkResult, whose
 * callback overwrites that result with success, logout or error. The caller-owned hashmapResult is
 * cleared or filled in place and returned inside the Resource. When a submitted task succeeds,
 * mapIdInAssignment moves every local record that points at the device-made assignment id over to
 * the server id.
 */
package brisavik.sms.e_dailyassignment.repository

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import okhttp3.RequestBody
import org.json.JSONObject
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.api.RetrofitBuilder
import brisavik.sms.e_dailyassignment.data.local.Assignment
import brisavik.sms.e_dailyassignment.data.local.AssignmentQuestion
import brisavik.sms.e_dailyassignment.data.local.Assignment_
import brisavik.sms.e_dailyassignment.data.local.HSE_Issue_
import brisavik.sms.e_dailyassignment.data.local.Interruption_
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.data.local.RecordType
import brisavik.sms.e_dailyassignment.data.local.RoomDetails
import brisavik.sms.e_dailyassignment.data.local.SelfAssignedAssignmentMap
import brisavik.sms.e_dailyassignment.data.local.SelfAssignedAssignmentMap_
import brisavik.sms.e_dailyassignment.data.local.SelfAssignedLocal
import brisavik.sms.e_dailyassignment.data.local.WorkOrderLocal
import brisavik.sms.e_dailyassignment.data.model.RoomDetailsItem
import brisavik.sms.e_dailyassignment.utils.CustomResponse
import brisavik.sms.e_dailyassignment.utils.DateUtils
import brisavik.sms.e_dailyassignment.utils.NoInternetException

/**
 * Holds no state of its own. Every method reads or writes the shared ObjectBox boxes, so results
 * are visible to any other code using those boxes.
 */
class CreateTaskRepository {

    /**
     * Downloads room rows and stores them through saveRoomTable. On success it returns the cleared
     * hashmapResult, so the data is read back from ObjectBox rather than from the returned map.
     */
    suspend fun getRoomDetails(
        body: RequestBody,
        hashmapResult: HashMap<String, String>,
        context: Context,
        caseId: String
    ): Resource<HashMap<String, String>> {
        // This default is what gets returned if the callback never assigns a value, for example
        // when checkResult takes the success path but the body is null.
        var returnResult: Resource<HashMap<String, String>> =
            Resource.error(null, context.getString(R.string.error_message))

        val response =
            RetrofitBuilder.retrofit.getRoomDownload(userToken = EDailyAssignmentApplication.token, params = body)
        CustomResponse.checkResult(response, object : CustomResponse.ResponseCallback {
            override suspend fun <T> onSuccess(body: T) {
                // A null body skips the whole block, so returnResult stays the initial error even
                // though the request succeeded.
                response.body()?.let { items ->
                    try {
                        // The map is emptied before storing, so a success result always carries an
                        // empty map.
                        hashmapResult.clear()
                        // saveRoomTable rethrows any failure, and the catch below turns it into an
                        // error result.
                        saveRoomTable(items)
                        returnResult = Resource.success(hashmapResult)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        returnResult = Resource.error(null, context.getString(R.string.error_message))
                    }
                }
            }

            override suspend fun onError(code: Int) {
                // The logout code gets its own Resource so callers can end the session instead of
                // showing the generic error message.
                returnResult = if (code == CustomResponse.LOGOUTCODE)
                    Resource.logout()
                else {
                    Resource.error(null, context.getString(R.string.error_message))
                }
            }
        })

        return returnResult
    }

    /**
     * Same flow as getRoomDetails, except that the reply items go straight into funcAreaBox with
     * no conversion step.
     */
    suspend fun getFunArea(
        body: RequestBody,
        hashmapResult: HashMap<String, String>,
        context: Context
    ): Resource<HashMap<String, String>> {
        var returnResult: Resource<HashMap<String, String>> =
            Resource.error(null, context.getString(R.string.error_message))

        val response =
            RetrofitBuilder.retrofit.getFunArea(userToken = EDailyAssignmentApplication.token, params = body)
        CustomResponse.checkResult(response, object : CustomResponse.ResponseCallback {
            override suspend fun <T> onSuccess(body: T) {
                response.body()?.let { items ->
                    try {
                        hashmapResult.clear()
                        ObjectBox.funcAreaBox.put(items)
                        returnResult = Resource.success(hashmapResult)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        returnResult = Resource.error(null, context.getString(R.string.error_message))
                    }
                }
            }

            override suspend fun onError(code: Int) {
                returnResult = if (code == CustomResponse.LOGOUTCODE)
                    Resource.logout()
                else {
                    Resource.error(null, context.getString(R.string.error_message))
                }
            }
        })

        return returnResult
    }

    /**
     * Same flow as getFunArea, storing the reply items directly in assetBox.
     */
    suspend fun getAsset(
        body: RequestBody,
        hashmapResult: HashMap<String, String>,
        context: Context
    ): Resource<HashMap<String, String>> {
        var returnResult: Resource<HashMap<String, String>> =
            Resource.error(null, context.getString(R.string.error_message))

        val response =
            RetrofitBuilder.retrofit.getAsset(userToken = EDailyAssignmentApplication.token, params = body)

        CustomResponse.checkResult(response, object : CustomResponse.ResponseCallback {
            override suspend fun <T> onSuccess(body: T) {
                response.body()?.let { items ->
                    try {
                        hashmapResult.clear()
                        ObjectBox.assetBox.put(items)
                        returnResult = Resource.success(hashmapResult)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        returnResult =
                            Resource.error(null, context.getString(R.string.error_message))
                    }
                }
            }

            override suspend fun onError(code: Int) {
                returnResult = if (code == CustomResponse.LOGOUTCODE)
                    Resource.logout()
                else {
                    Resource.error(null, context.getString(R.string.error_message))
                }
            }
        })

        return returnResult
    }

    /**
     * Same flow as getAsset, storing the reply items in buildingBox.
     */
    suspend fun getBuilding(
        body: RequestBody,
        hashmapResult: HashMap<String, String>,
        context: Context
    ): Resource<HashMap<String, String>> {
        var returnResult: Resource<HashMap<String, String>> =
            Resource.error(null, context.getString(R.string.error_message))

        val response =
            RetrofitBuilder.retrofit.getBuilding(userToken = EDailyAssignmentApplication.token, params = body)

        CustomResponse.checkResult(response, object : CustomResponse.ResponseCallback {
            override suspend fun <T> onSuccess(body: T) {
                response.body()?.let { items ->
                    try {
                        hashmapResult.clear()
                        // Success is set before the put, but if the put throws, the catch
                        // overwrites it with an error. The outcome therefore matches the other
                        // fetch methods.
                        returnResult = Resource.success(hashmapResult)
                        ObjectBox.buildingBox.put(items)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        returnResult =
                            Resource.error(null, context.getString(R.string.error_message))
                    }
                }
            }

            override suspend fun onError(code: Int) {
                returnResult = if (code == CustomResponse.LOGOUTCODE)
                    Resource.logout()
                else {
                    Resource.error(null, context.getString(R.string.error_message))
                }
            }
        })

        return returnResult
    }


    /**
     * Exceptions are printed and passed on, so getRoomDetails reports an error when the rows were
     * not stored.
     */
    private fun saveRoomTable(items: List<RoomDetailsItem>) {
        try {
            val roomDetails = ArrayList<RoomDetails>()
            // Each server item becomes one RoomDetails row. The related building and functional
            // area are flattened into id and name columns, so the stored row needs no joins.
            for (item in items) {
                roomDetails.add(
                    RoomDetails(
                        id = 0,
                        _id = item.Id,
                        BuildingId = item.BuildingNew__c,
                        BuildingName = item.BuildingNew__r.Name,
                        FunctionalAreaId = item.FunctionalArea__c,
                        FunctionalAreaName = item.FunctionalArea__r.Name,
                        Name = item.Name,
                        RoomType__c = item.RoomType__c,
                        floorPicklist__c = item.floorPicklist__c
                    )
                )
            }

            // All rows are written in one put. id 0 makes ObjectBox treat each row as new rather
            // than updating an existing one.
            ObjectBox.roomDetails.put(roomDetails)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Returns every stored work order, including those that updateWorkOrder saved while offline.
     */
    suspend fun getWOFromLocal(): List<WorkOrderLocal> {
        return ObjectBox.workOrderBox.all
    }

    /**
     * Posts a task to the server. On success the result holds "Data" with the server's success
     * flag, and, when userRes is "Yes", also the remapped "assignmentId". When offline, the task
     * is written to ObjectBox instead, but the returned value is still the initial error Resource.
     */
    suspend fun setApiForCreateTask(
        body: RequestBody,
        context: Context,
        objData: JSONObject,
        userRes: String,
        assignmentId: String,
        hashmapResult: HashMap<String, String>,
        roomName: String,
        roomTypeName: String,
        assetName: String,
        buildingName: String,
        floorlevelName: String,
        funcAreaName: String,
        isFrom: String
    ): Resource<HashMap<String, String>> {
        var returnResult: Resource<HashMap<String, String>> =
            Resource.error(null, context.getString(R.string.error_message))

        try {
            // This call sits inside the try because a missing connection surfaces here as an
            // IOException. Such a failure skips checkResult entirely.
            val response = RetrofitBuilder.retrofit.setDataToServer(EDailyAssignmentApplication.token, body)

            CustomResponse.checkResult(response, object : CustomResponse.ResponseCallback {
                override suspend fun <T> onSuccess(body: T) {
                    response.body()?.let { items ->
                        Log.d("ENTRY", "SUCCESS----" + items)
                        // The flag is stored as a string, so a success becomes "true" under the
                        // "Data" key.
                        hashmapResult.put("Data", items.success.toString())

                        // For a self-assigned task, the server id in items.id replaces the local
                        // assignmentId everywhere via mapIdInAssignment. That method's success
                        // result then becomes the returned value.
                        returnResult = if (userRes.contentEquals("Yes")) {
                            mapIdInAssignment(items.id, assignmentId, hashmapResult)
                        } else
                            Resource.success(hashmapResult)
                    }
                }

                override suspend fun onError(code: Int) {
                    Log.d("ENTRY", "ERROR " + code)
                    returnResult = if (code == CustomResponse.LOGOUTCODE)
                        Resource.logout()
                    else {
                        Resource.error(null, context.getString(R.string.error_message))
                    }
                    return
                }
            })
        } catch (e: IOException) {
            // Offline: keep the request locally so it can be synced later
            if (e is NoInternetException) {
                // Only requests coming from "roomViewModel" are kept offline. "Yes" stores a
                // self-assignment and completes the local assignment, while "No" stores a work
                // order. Any other combination only prints the exception.
                if (userRes.contentEquals("Yes") && isFrom.contentEquals("roomViewModel")) {
                    updateSelfAssignment(
                        objData,
                        assignmentId,
                        roomName,
                        roomTypeName,
                        funcAreaName,
                        buildingName,
                        floorlevelName
                    )
                }else if(userRes.contentEquals("No") && isFrom.contentEquals("roomViewModel")) {
                    updateWorkOrder(objData)
                }
            }
            e.printStackTrace()
        } catch (e: Exception) {
            // Any other failure is printed, and the initial error Resource is returned.
            e.printStackTrace()
        }
        return returnResult
    }

    /**
     * Stores an offline self-assignment, links it to the local assignment, and marks that
     * assignment completed but unsynced. It returns the new self-assignment id, which
     * setApiForCreateTask does not use.
     */
    private fun updateSelfAssignment(
        objData: JSONObject,
        assignmentId: String,
        roomName: String,
        roomTypeName: String,
        funcAreaName: String,
    buildingName: String,
    floorlevelName: String
): String {
    val idNew = "ID" + +System.currentTimeMillis()
    // JSONObject.put changes objData itself and returns the same object, so the caller's JSON also
    // gains this _id.
    val reqJson = objData.put("_id", idNew)
    Log.d("--OFFline---", reqJson.toString())
    // The JSON fields are bound to SelfAssignedLocal by name through Gson, so the request keys
    // must match that class's field names.
    var selfAssignedLocal: SelfAssignedLocal =
        Gson().fromJson(reqJson.toString(), SelfAssignedLocal::class.java)

    ObjectBox.selfAssignmentBox.put(selfAssignedLocal)
    Log.d("--selfAssignmentBox---", selfAssignedLocal.toString())

    // The link row gets its own timestamp id. The assignment id fills both of its last two
    // constructor arguments, and mapIdInAssignment later rewrites the assignmentId field once the
    // server id is known.
    val mapModel = SelfAssignedAssignmentMap(
        0,
        "ID" + System.currentTimeMillis().toString(),
        selfAssignedLocal._id,
        assignmentId, assignmentId
    )
    ObjectBox.idMapBox.put(mapModel)


    Log.d("selfMapping----", mapModel.toString())

    val query =
        ObjectBox.assignmentsBox.query()
            .equal(Assignment_._id, assignmentId)
            .build()
    // If no assignment has this _id, the safe calls below skip every field update and the put.
    val assignment: Assignment? = query.findFirst()

    assignment?.status = "Completed"
    assignment?.locally_Updated = true

    // Each "Select …" text is the unselected spinner label. It is stored as an empty string, so
    // "Select Room" becomes "" while "Room 12" is kept as is.
    if (funcAreaName.contentEquals("Select Functional Area"))
        assignment?.functional_Area_Name = ""
    else
        assignment?.functional_Area_Name = funcAreaName

    if (roomName.contentEquals("Select Room"))
        assignment?.room_Name = ""
    else
        assignment?.room_Name = roomName

    if (buildingName.contentEquals("Select Building"))
        assignment?.building_Name = ""
    else
        assignment?.building_Name = buildingName

    if (floorlevelName.contentEquals("Select Floor"))
        assignment?.floor_Name = ""
    else
        assignment?.floor_Name = floorlevelName

    if (roomTypeName.contentEquals("Select Room Type"))
        assignment?.room_Type = ""
    else
        assignment?.room_Type = roomTypeName

    // This priority text marks the completed assignment as not yet sent to the server.
    assignment?.priority__c = "Completed (Not Synced)"
    assignment?.end_Time__c = DateUtils.getCurrentTimeStamp()

    Log.d("assignmentBox----", assignment.toString())
    assignment?.let { ObjectBox.assignmentsBox.put(it) }
    return idNew
}

    /**
     * Downloads record types and stores one RecordType per item, keeping the DeveloperName and the
     * server Id. It returns the cleared hashmapResult on success.
     */
    suspend fun getRecordTypeId(
        body: RequestBody,
        hashmapResult: HashMap<String, String>,
        context: Context,
        caseId: String
    ): Resource<HashMap<String, String>> {
        var returnResult: Resource<HashMap<String, String>> =
            Resource.error(null, context.getString(R.string.error_message))

        val response =
            RetrofitBuilder.retrofit.getRecordTypeId(userToken = EDailyAssignmentApplication.token, params = body)
        CustomResponse.checkResult(response, object : CustomResponse.ResponseCallback {
            override suspend fun <T> onSuccess(body: T) {
                response.body()?.let { items ->
                    try {
                        val listRecordType = ArrayList<RecordType>()
                        hashmapResult.clear()
                        for (item in items) {
                            // The _id joins the current timestamp and the item's server Id, so
                            // every item of one reply gets its own _id.
                            listRecordType.add(
                                RecordType(
                                    0,
                                    "ID_" + DateUtils.getCurrentTimeStamp() + item.Id,
                                    item.DeveloperName,
                                    item.Id
                                )
                            )
                        }
                        Log.d("recordType___", listRecordType.toString())
                        // All record types are written in one put. Because each _id includes the
                        // current timestamp, a later download adds new rows instead of replacing
                        // earlier ones.
                        ObjectBox.recordTypeBox.put(listRecordType)
                        returnResult = Resource.success(hashmapResult)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        returnResult = Resource.error(null, context.getString(R.string.error_message))
                    }
                }
            }

            override suspend fun onError(code: Int) {
                returnResult = if (code == CustomResponse.LOGOUTCODE)
                    Resource.logout()
                else {
                    Resource.error(null, context.getString(R.string.error_message))
                }
            }
        })

        return returnResult
    }

    /**
     * Saves a work-order request offline under a fresh "ID"+milliseconds _id. It returns that id
     * and adds the same _id to the caller's JSONObject.
     */
    suspend fun updateWorkOrder(request: JSONObject) : String{
        val idNew = "ID" + System.currentTimeMillis()
        val reqJson = request.put("_id", idNew)
        Log.d("--OFFline---", reqJson.toString())
        var workOrderLocal: WorkOrderLocal =
            Gson().fromJson(reqJson.toString(), WorkOrderLocal::class.java)

        ObjectBox.workOrderBox.put(workOrderLocal)
        return idNew
    }

    fun createLocallyAssignment(clickedValue:String, description: String, siteId:String,
        context: Context
    ) : Assignment{
        // The local id is "ID" followed by the current epoch milliseconds, for example
        // "ID1700000000000". It stays in place until mapIdInAssignment swaps it for a server id.
        val idNew = "ID" + System.currentTimeMillis()
        // description is stored as the description and the functional area name, clickedValue as
        // the work type and siteId as the site id; the task starts now. locally_Updated marks the
        // row as changed on the device; shouldGoToServer false sends its completion through the
        // room step.
        val assignment = Assignment(
            _id = idNew,
            createdDate = DateUtils.today,
            name = DateUtils.today,
            priority__c = "High Priority",
            description__c = description,
            status = "In Progress",
            start_Time__c = DateUtils.getCurrentTimeStamp(),
            site_Id = siteId,
            end_Time__c = "",
            functional_Area_Name = description,
            room_Name = "",
            room_Type = "",
            floor_Name = "",
            building_Name = "",
            workType = clickedValue,
            locally_Updated = true,
            shouldGoToServer = false
        )
        // id 0 lets ObjectBox assign ids when the questions are stored with the
        // assignment.
        val assignmentQuestion1 = AssignmentQuestion(
            id = 0,
            name = "Do I know how to do the job?",
            value = context.getString(R.string.question1),
            check = false
        )

        val assignmentQuestion2 = AssignmentQuestion(
            id = 0,
            name = "Do I have the right equipment?",
            value = context.getString(R.string.question2),
            check = false
        )

        val assignmentQuestion3 = AssignmentQuestion(
            id = 0,
            name = "Is my environment safe?",
            value = context.getString(R.string.question3),
            check = false
        )

        // The three safety questions are added in a fixed order, all unchecked, before the single
        // put below.
        assignment.assignedQuestions.add(assignmentQuestion1)
        assignment.assignedQuestions.add(assignmentQuestion2)
        assignment.assignedQuestions.add(assignmentQuestion3)

        // Save the Assignment to ObjectBox
        ObjectBox.assignmentsBox.put(assignment)

        // The returned object already holds the ObjectBox-assigned id, so callers can update it
        // and put it again.
        return assignment
    }

    /**
     * assignmentId is the server id and localAssignmentId the device-made one. The assignment, its
     * interruptions, its HSE issues and its self-assignment link are all moved from the local id
     * to the server id.
     */
    fun mapIdInAssignment(
        assignmentId: String,
        localAssignmentId: String,
        hashmapResult: HashMap<String, String>
    ): Resource<HashMap<String, String>> {

        val query =
            ObjectBox.assignmentsBox.query()
                .equal(Assignment_._id, localAssignmentId)
                .build()
        // Only the first assignment with the local _id is renamed. If none exists, nothing is
        // written here.
        val assignment: Assignment? = query.findFirst()
        assignment?.let {
            assignment._id = assignmentId
            ObjectBox.assignmentsBox.put(assignment)
        }

        // When no assignment was found, the safe call yields null, and toString stores the text
        // "null" under "assignmentId".
        hashmapResult.put("assignmentId", assignment?._id.toString())

        // Every interruption recorded against the local id is repointed one by one, so none is
        // left under the old id.
        val interuptionList =
            ObjectBox.interruptionBox.query().equal(Interruption_.assignmentId, localAssignmentId)
                .build().find()

        interuptionList.forEach {
            it.assignmentId = assignmentId
            ObjectBox.interruptionBox.put(it)
        }

        // HSE issues are repointed in the same way as the interruptions.
        val hseMapList =
            ObjectBox.hseIssueBox.query().equal(HSE_Issue_.assignmentId, localAssignmentId)
                .build().find()

        hseMapList.forEach {
            it.assignmentId = assignmentId
            ObjectBox.hseIssueBox.put(it)
        }

        // Only the first link row is updated, matching the single row that updateSelfAssignment
        // creates per offline save.
        val selfAssignedMap =
            ObjectBox.idMapBox.query().equal(SelfAssignedAssignmentMap_.assignmentId, localAssignmentId)
                .build().findFirst()

        selfAssignedMap?.let {
            selfAssignedMap.assignmentId = assignmentId
            ObjectBox.idMapBox.put(selfAssignedMap)
        }

        Log.d("END", "assignment----" + assignment)
        Log.d("END", "hseMap----" + hseMapList)
        Log.d("END", "interupptionMap----" + interuptionList)
        Log.d("END", "selfassigned----" + selfAssignedMap)

        // Success is returned even when none of the lookups found a record to update.
        return Resource.success(hashmapResult)
    }

}
