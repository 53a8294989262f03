/*
 * Builds a room work-order record and sends it, and passes assignment, interruption and HSE
 * updates to their repositories, each returned as a LiveData of Resource. Every method runs a
 * liveData builder that first emits a loading resource and then emits the result of one repository
 * call. submitWorkOrder and updateAssignment run on Dispatchers.IO under the shared job, so
 * cancelling that job stops both. The work-order payload is shaped by local ObjectBox reads of the
 * user, record types and the current assignment before CreateTaskRepository receives it.
 */
package brisavik.sms.e_dailyassignment.ui.createtask.room

import android.app.Application
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.local.Assignment
import brisavik.sms.e_dailyassignment.data.local.Assignment_
import brisavik.sms.e_dailyassignment.data.local.HSE_Issue
import brisavik.sms.e_dailyassignment.data.local.Interruption
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.data.local.RecordType
import brisavik.sms.e_dailyassignment.data.local.RecordType_
import brisavik.sms.e_dailyassignment.data.local.User
import brisavik.sms.e_dailyassignment.repository.AssignmentRepository
import brisavik.sms.e_dailyassignment.repository.HSEIssueRepository
import brisavik.sms.e_dailyassignment.repository.InterruptionRepository
import brisavik.sms.e_dailyassignment.utils.DateUtils

import brisavik.sms.e_dailyassignment.repository.CreateTaskRepository

class RoomDetailsViewModel(application: Application) : AndroidViewModel(application) {

    var createTaskRepository = CreateTaskRepository()
    val assignmentRepository = AssignmentRepository()
    val interruptionRepository = InterruptionRepository()
    val hseRepository = HSEIssueRepository()
    /**
     * Parent job for the IO builders below; cancelling it cancels any of their blocks that are
     * still running.
     */
    var job: CompletableJob = Job()


    fun submitWorkOrder(
        funcId: String?,
        roomId: String?,
        roomType: String?,
        assetId: String?,
        buildId: String?,
        floor: String?,
        description: String?,
        workTypeC: String?,
        siteId: String,
        userRes: String,
        siteEmpId: String,
        assignmentId: String,
        roomName: String,
        roomTypeName: String,
        assetName: String,
        buildingName: String,
        floorlevelName: String,
        funcAreaName: String
    ): LiveData<Resource<HashMap<String, String>>> {
        // A timeout of 0 cancels the block as soon as the LiveData loses its last active observer,
        // and the block restarts on the next observer if it had not finished.
        return liveData(job + Dispatchers.IO, 0) {
            emit(Resource.loading(null))

            val stateMap: HashMap<String, String> = HashMap()

            Log.d("asset----", assetId ?: "")

            val workOrderObject = JSONObject()
            // The payload is a wrapper naming the target object, with the field values nested
            // later under "objectdata".
            workOrderObject.put("object", "E_Daily_Assignment__c")

            val objectData = JSONObject()

            // Every work order sent from here carries the same type and priority, whatever the
            // user picked.
            objectData.put("Type__c",  "Work Order")
            objectData.put("Priority__c", "High Priority")

            objectData.put("Asset__c", assetId ?: "")
            // Start date and time are taken at build time, End_Due_Time__c stays empty, and the
            // end due stamp comes from DateUtils.getAfter3DayTimeStamp.
            objectData.put("Start_Date__c", DateUtils.today)
            objectData.put("Start_Due_Time__c", DateUtils.getCurrentTime())
            objectData.put("End_Due_Time__c", "")
            objectData.put("Start_Due_DateTime__c" , DateUtils.getCurrentTimeStamp())
            objectData.put("End_Due_DateTime__c" , DateUtils.getAfter3DayTimeStamp())

            objectData.put("Room__c", roomId ?: "")
            objectData.put("Functional_Area__c", funcId ?: "")
            objectData.put("Building__c", buildId ?: "")
            objectData.put("Description__c", description ?: "")

            // The spinner placeholders mean nothing was picked
            if(roomType.equals("Select Room Type")){
                objectData.put("Room_Type__c","")

            }else{
                // String?.equals is null-safe, so a null roomType fails the placeholder test,
                // lands here and is written as "".
                objectData.put("Room_Type__c",roomType ?: "")
            }

            // Same rule as room type: "Select Floor" or null both end up as an empty Floor__c.
            if(floor.equals("Select Floor")){
                objectData.put("Floor__c","")

            }else{
                objectData.put("Floor__c",floor ?: "")
            }

            objectData.put("In_Scope__c", "")
            objectData.put("Origin__c", "Mobile")
            objectData.put("Last_Updated_On__c", "Mobile - android")
            // The record is created already in Completed status, with origin fields marking it as
            // coming from the Android app.
            objectData.put("Status__c", "Completed")
            objectData.put("Site__c", siteId)
            objectData.put("Mobile_Creation__c", "Mobile - android")

            // Only the exact string "Yes" takes this branch, which sets a due date one day out and
            // fills employee and timing fields; any other value, "yes" included, gets the "Rule"
            // record type and a due date three days out.
            if(userRes == "Yes") {
                objectData.put("Due_Date__c",DateUtils.getDateAfterDays(1) )
                objectData.put("Reassign_Date__c", DateUtils.today)
                objectData.put("Site_Employee__c", siteEmpId)

                // The account name comes from the locally stored User with id 1.
                val userlocaldb: User = ObjectBox.userBox.get(1) as User
                objectData.put("Employee_Fullname__c", userlocaldb.accountName)

                val recordTypeData = ObjectBox.recordTypeBox.query()
                    .equal(
                        RecordType_.DeveloperName,
                        "Data"
                    )
                    .build()
                    .findFirst()

                // If no "Data" record type is stored, or its id is empty, RecordTypeId is sent as
                // an empty string.
                if (!TextUtils.isEmpty(recordTypeData?.recordTypeId)) {
                    val recordType: RecordType? = ObjectBox.recordTypeBox.query()
                        .equal(
                            RecordType_.DeveloperName,
                            "Data"
                        )
                        .build()
                        .findFirst()
                    objectData.put("RecordTypeId", recordType?.recordTypeId)

                } else {
                    objectData.put("RecordTypeId", "")
                }

                // The assignment is matched on its _id against the assignmentId argument, so its
                // start time can be copied into the work order.
                val assignment: Assignment? = ObjectBox.assignmentsBox.query()
                    .equal(
                        Assignment_._id,
                        assignmentId
                    )
                    .build()
                    .findFirst()

                // org.json drops a key when put is given null, so if no assignment matches,
                // Start_Time__c is left out instead of sent empty.
                objectData.put( "Start_Time__c", assignment?.start_Time__c)
                objectData.put( "End_Time__c", DateUtils.getCurrentTimeStamp())
                // In this branch the work type goes out as given, with no "Proactive" mapping.
                objectData.put( "Work_Type__c", workTypeC)

            }else {
                val recordTypeData = ObjectBox.recordTypeBox.query()
                    .equal(
                        RecordType_.DeveloperName,
                        "Rule"
                    )
                    .build()
                    .findFirst()

                // Same fallback as above, here keyed on the "Rule" developer name.
                if (!TextUtils.isEmpty(recordTypeData?.recordTypeId)) {
                    val recordType: RecordType? = ObjectBox.recordTypeBox.query()
                        .equal(
                            RecordType_.DeveloperName,
                            "Rule"
                        )
                        .build()
                        .findFirst()

                    objectData.put("RecordTypeId", recordType?.recordTypeId)

                } else {
                    objectData.put("RecordTypeId", "")
                }

                // "Proactive" is renamed to a fixed label before sending; any other value, null
                // included, is sent as given, and null leaves the key out.
                if(workTypeC == "Proactive") {
                    objectData.put("Work_Type__c", "Brisavik Self Discovery")
                }else {
                    objectData.put("Work_Type__c", workTypeC)
                }

                // For example, on a Monday the due date here is Thursday, while the "Yes" branch
                // gives Tuesday.
                objectData.put("Due_Date__c", DateUtils.getDateAfterDays(3))
            }



            workOrderObject.put("objectdata", objectData)


            Log.d("Object-----", workOrderObject.toString())

            // The whole wrapper is serialized once into a UTF-8 JSON request body.
            val body = workOrderObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            // objectData and the empty stateMap are passed along with the body, so the
            // repository gets the field values as well as the serialized request.
            emit(
                createTaskRepository.setApiForCreateTask(
                    body, getApplication(), objectData, userRes, assignmentId,
                        stateMap, roomName, roomTypeName, assetName, buildingName, floorlevelName, funcAreaName,
                    "roomViewModel"
                )
            )
        }
    }


    /**
     * @Added : update Assignment
     * @Params : assignment :assignment object, status: status of updated assignment
     * @return : LiveData of Boolean As a success or failure update
     * @Description : Update assignment in local db and if shouldGoToServer = true then update to server.
     */
    fun updateAssignment(
        assignment: Assignment,
        status: String,
        shouldGoToServer: Boolean
    ): LiveData<Resource<Boolean>> {
        return liveData(job + Dispatchers.IO, 0) {
            emit(Resource.loading(true))

            // Only a "Completed" status stamps the end time; other statuses keep any end time
            // already on the object.
            if ("Completed" == status) {
                assignment.end_Time__c = DateUtils.getCurrentTimeStamp()
            }

            assignment.status = status
            // The flag is stored as true only when the change is also going to the server.
            assignment.locally_Updated = shouldGoToServer

            //First update in local
            assignmentRepository.updateAssignment(assignment)

            Log.d("shouldGoToServerSELF--", shouldGoToServer.toString())


            //if shouldGOToServer is false then return true
            if (!shouldGoToServer) {
                emit(Resource.success(true))
                // Leaves the builder after the local write, so no server JSON is built and no
                // network call is made.
                return@liveData
            }


            // The JSON is built after the local update, so it carries the new status and end time.
            val assignmentData =
                assignmentRepository.createJsOnForAssignment(assignment, getApplication())


            //update the assignment to server
            emit(
                assignmentRepository.updateAssignmentInServerSelf(
                    assignment,
                    assignmentData,
                    getApplication()
                )
            )
        }
    }


    /**
     * @Added : saveInterruptionServer
     * @Params : interruption : interruption object
     * @return : LiveData of Boolean As a success or failure
     * @Description : save missed interruption to the server if exists
     */
    fun saveInterruptionToServer(interruption: Interruption): LiveData<Resource<Boolean>> {
        // Uses the builder's default context and timeout instead of the shared job and
        // Dispatchers.IO, so cancelling job does not affect it.
        return liveData {
            emit(Resource.loading(true))

            //return the success if interruption is null
            if (interruption == null) {
                emit(Resource.success(true))
                return@liveData
            }



            //save interruption to server
            emit(
                interruptionRepository.saveInterruptionInServerSelf(
                    interruption,
                    getApplication()
                )
            )
        }
    }


    /**
     * @Added : save hse to server
     * @Params : hseCreated ; hse object
     * @return : LiveData of Boolean As a success or failure
     * @Description : save the hse to the server if exists
     */
    fun createHSE(hseCreated: HSE_Issue): LiveData<Resource<Boolean>> {
        // Like saveInterruptionToServer, this runs outside the shared job, and its one repository
        // result is emitted after the loading state.
        return liveData {
            emit(Resource.loading(true))
            //return the success if hse is null
            if (hseCreated == null) {
                emit(Resource.success(true))
                return@liveData
            }
            //save hse to server
            emit(
                hseRepository.createHSEInServerSelfAssignment(
                    hseCreated,
                    getApplication()
                )
            )
        }
    }
}
