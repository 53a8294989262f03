/*
 * Runs the end-of-shift flow: it closes out interrupted assignments on the server, ends the shift
 * by updating the site's equipment with an end time, and records an end signature on selected
 * equipment. The two Resource-returning methods each build a liveData block on the IO dispatcher
 * that emits a loading Resource first and then one result. openNewActivity sets a flag that
 * observers read through shiftStartScreen to move to another screen.
 */
package brisavik.sms.e_dailyassignment.ui.shiftend

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.Status
import brisavik.sms.e_dailyassignment.data.local.Assignment
import brisavik.sms.e_dailyassignment.data.local.Equipments
import brisavik.sms.e_dailyassignment.repository.AssignmentRepository
import brisavik.sms.e_dailyassignment.repository.EquipmentRepository
import brisavik.sms.e_dailyassignment.ui.signature.SignatureViewModel
import brisavik.sms.e_dailyassignment.utils.DateUtils

class ShiftEndViewModel(application: Application) :
    SignatureViewModel(application) {

    private val assignmentRepository = AssignmentRepository()
    private val openHomeScreen = MutableLiveData<Boolean>()
    /**
     * Returns the same MutableLiveData as openHomeScreen, so observers of either name see the same
     * value.
     */
    val shiftStartScreen: MutableLiveData<Boolean>
        get() = openHomeScreen

    fun openNewActivity() {
        openHomeScreen.value = true
    }

    /**
     * Each call builds a new LiveData whose block runs when it gets an active observer. With no
     * interrupted assignments it ends the shift at once; otherwise it updates the assignments one
     * by one first.
     */
    fun markEndTimeForInterruptedAssignments(siteId: String): LiveData<Resource<Boolean>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(true))
            val interruptedAssignments: List<Assignment> =
                assignmentRepository.getInterruptedAssignments()
            if (interruptedAssignments.isEmpty()) {
                // Nothing to close out; end the shift right away
                val currentTimeStamp: String = DateUtils.getCurrentTimeStamp()
                emit(endShift(siteId, currentTimeStamp))
            } else {
                // Each assignment gets its own current timestamp, taken just before it is sent.
                for (i in interruptedAssignments.indices) {
                    val assignment: Assignment = interruptedAssignments[i]
                    val endTime: String = DateUtils.getCurrentTimeStamp()
                    assignment.end_Time__c = endTime
                    val jsonObject: Map<String, String> =
                        assignmentRepository.createJsOnForAssignment(assignment, getApplication())
                    val response: Resource<Boolean> =
                        assignmentRepository.updateAssignmentInServer(
                            assignment,
                            jsonObject,
                            getApplication()
                        )
                    // An update that fails or logs out is passed to observers and ends the loop
                    // there: no later assignment is sent and the shift is not ended here.
                    if (response.status != Status.SUCCESS) {
                        emit(response)
                        return@liveData
                    }
                    // The shift ends only after the last assignment has been updated successfully,
                    // and it reuses that assignment's end time. With three assignments, endShift
                    // runs when i is 2.
                    if (i == interruptedAssignments.size - 1) {
                        emit(endShift(siteId, endTime))
                    }
                }
            }
        }
    }

    /**
     * A new EquipmentRepository is created on each call, and its result becomes the final emission
     * of the calling block.
     */
    private suspend fun endShift(siteId: String, endTime: String): Resource<Boolean> {
        val equipmentRepository = EquipmentRepository()
        return equipmentRepository.updateEquipmentsAtServer(
            endTime,
            siteId,
            getApplication()
        )
    }

    /**
     * Passes on the repository's LiveData of the selected equipment for the site; nothing is
     * filtered here.
     */
    fun isShowEndSignature(siteId: String): LiveData<List<Equipments>?> {
        return equipmentRepository.getSelectedEquipments(siteId)
    }

    fun updateSign(
        siteId: String, list: ArrayList<Equipments>,
        imagePath: String
    ): LiveData<Resource<Boolean>> {

        return liveData(Dispatchers.IO) {
            emit(Resource.loading(true))
            list.let {
                // The items are changed in place, so the caller's Equipments objects also carry
                // the new check flag, signature path and local-update flag.
                for (i in it.indices) {
                    val equipment = it[i]
                    equipment.check = true
                    equipment.end_signature_path = imagePath
                    equipment.isLocallyUpdated = true
                }
            }
            // After this call returns, success is always emitted; no status from the repository is
            // checked.
            equipmentRepository.updateEquipments(list, siteId)
            emit(Resource.success(true))
        }
    }
}
