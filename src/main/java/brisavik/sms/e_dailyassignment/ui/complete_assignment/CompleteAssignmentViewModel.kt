package brisavik.sms.e_dailyassignment.ui.complete_assignment

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.local.Assignment
import brisavik.sms.e_dailyassignment.data.local.EDailySOP
import brisavik.sms.e_dailyassignment.data.local.SOPSteps
import brisavik.sms.e_dailyassignment.repository.AssignmentRepository
import brisavik.sms.e_dailyassignment.repository.EDailySOPRepository
import brisavik.sms.e_dailyassignment.repository.EDailySOPStepsRepository
import brisavik.sms.e_dailyassignment.repository.HSEIssueRepository
import brisavik.sms.e_dailyassignment.repository.InterruptionRepository
import brisavik.sms.e_dailyassignment.utils.DateUtils

class CompleteAssignmentViewModel(application: Application):AndroidViewModel(application) {

    val eDailySOPRepository = EDailySOPRepository()
    private val eDailySOPStepsRepository = EDailySOPStepsRepository()
    private val assignmentRepository = AssignmentRepository()
    private val interruptionRepository = InterruptionRepository()
    private val hseRepository = HSEIssueRepository()
    /**
     * The job of the latest updateAssignment; each call gets a new one, so cancelling it stops
     * that update but not later ones, nor image or HSE work.
     */
    var job: CompletableJob = Job()


    /*
    Fetching SOP for Assignment locally
     */
    fun getEdailySOP(assignmentID:String):LiveData<List<EDailySOP>>{
        return eDailySOPRepository.getEdailySOPLocally(assignmentID)
    }

    /*
    Fetching SOP Steps for Assignment
     */
    fun getEdailySOPSteps(sopId:String):List<SOPSteps>{
        return eDailySOPStepsRepository.getEdailySOPSteps(sopId)
    }

    /*
   Updating Assignment
    */
    fun updateAssignment(assignment: Assignment,status:String,shouldGoToServer:Boolean):LiveData<Resource<Boolean>> {

        // The block runs on IO when observed and is cancelled along with its own job.
        return liveData(Job().also { job = it }+Dispatchers.IO) {
            Log.d("EntryIn", "Update---" + shouldGoToServer)

            emit(Resource.loading(true))


            // The if has no braces, so only the end time depends on "Completed"; status and
            // locally_Updated are set for every status.
            if("Completed" == status)
            assignment.end_Time__c = DateUtils.getCurrentTimeStamp()
            assignment.status = status
            assignment.locally_Updated = shouldGoToServer

            /*
            Updating the assignment locally
            */
            assignmentRepository.updateAssignment(assignment)
            Log.d("Calling-Server", "Success---" + shouldGoToServer)
            if (!shouldGoToServer) {
                emit(Resource.success(true))
            } else {

                    var assignmentJSON = assignmentRepository.createJsOnForAssignment(assignment,getApplication())
                    val serverUpdateStatus = assignmentRepository.updateAssignmentInServer(assignment,assignmentJSON,getApplication())
                    emit(serverUpdateStatus)

            }


        }
    }

    fun updateAssignmentImages(assignment: Assignment,imageArray:Array<String>?,comment:String):LiveData<Boolean> {

        return liveData(Dispatchers.IO) {
            // The array needs at least three entries when not null; each slot maps in order to
            // picture__c, picture_1__c and picture_2__c. A null array leaves all three empty.
            assignment.picture__c = imageArray?.get(0)
            assignment.Picture_1__c = imageArray?.get(1)
            assignment.Picture_2__c = imageArray?.get(2)
            assignment.comments__c = comment

           assignmentRepository.updateAssignment(assignment)
            emit(true)
        }
    }

    fun updateSOPSteps(isLocallyUpdated:Boolean,id:Long,isCompleted:Boolean) {
       eDailySOPStepsRepository.updateSOPStepsFromUI(isLocallyUpdated,id,isCompleted)
    }

    fun generateAssignmentImages(assignment: Assignment):ArrayList<String> {
        val imagesList:ArrayList<String> = ArrayList()

        // Missing pictures become empty strings, so the list always has three entries in field
        // order.
        imagesList.add(assignment.picture__c?:"")
        imagesList.add(assignment.Picture_1__c?:"")
        imagesList.add(assignment.Picture_2__c?:"")

        return imagesList
    }

    fun updateInterruption(assignmentId:String,shouldGoToServer: Boolean):LiveData<Resource<Boolean>>{

       return interruptionRepository.updateInterruption(assignmentId,getApplication(),shouldGoToServer)

    }

    //function to create HSE Issue
    fun createHSE(assignmentId:String,hseIssue:String,shouldGoToServer: Boolean):LiveData<Resource<Boolean>> {

            // With no context given, this block runs in the LiveData default context, not on IO as
            // in updateAssignment.
            return liveData {

                emit(Resource.loading(true))
                val hseIssueObject = hseRepository.saveHSEIssue(hseIssue,assignmentId)
                if(!shouldGoToServer){
                    emit(Resource.success(true))
                }else{
                    emit( hseRepository.createHSEInServer(hseIssueObject,getApplication(),shouldGoToServer))
                }

            }
    }

    //function to Update HSE Issue
    fun updateHSE(assignmentId:String,hseIssue:String,shouldGoToServer: Boolean):LiveData<Resource<Boolean>>{
        return liveData {


            Log.d("updateshouldGoToServer",shouldGoToServer.toString())
            emit(Resource.loading(true))
                val hseIssueObject = hseRepository.updateHSEIssue(hseIssue,assignmentId)

            if(!shouldGoToServer){
                emit(Resource.success(true))
            }else{


                // With no stored issue for this question there is nothing to end on the server.
                hseIssueObject?.let {
                    val resource =  hseRepository.updateHSEInServer(it,getApplication())
                    if (resource != null)
                        emit(resource)
                } ?: emit(Resource.success(true))
            }

        }
    }


}
