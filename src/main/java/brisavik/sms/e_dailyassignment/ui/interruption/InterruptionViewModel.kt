/*
 * Supplies the interruption screen with a fixed set of reason choices, and reads and saves
 * interruption records through InterruptionRepository. Reasons are wrapped as InterruptionTemp
 * items and published through LiveData. A lookup suspends until the repository read finishes. A
 * save stores the chosen reason and comment locally, can then push the stored record to the
 * server, and reports progress as Resource values.
 */
package brisavik.sms.e_dailyassignment.ui.interruption

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.local.Interruption
import brisavik.sms.e_dailyassignment.data.model.InterruptionTemp
import brisavik.sms.e_dailyassignment.repository.InterruptionRepository

class InterruptionViewModel(application: Application) : AndroidViewModel(application) {

    private val interruptionListLiveData = MutableLiveData<List<InterruptionTemp>>()
    /**
     * Fixed reason labels in display order; each one becomes a single InterruptionTemp.
     */
    private val interruptionList: List<String> =
        listOf("Called Away", "Equipment Fail", "Not able to complete", "Occupant / Consumer / Client", "Other")
    /**
     * Backing list handed to interruptionListLiveData; it lives as long as the view model does.
     */
    private val interruptionTempList = arrayListOf<InterruptionTemp>()

    val interruptionRepository: InterruptionRepository = InterruptionRepository()

    fun getListOfInterruption(): MutableLiveData<List<InterruptionTemp>> {
        for (reason in interruptionList) {
            val temp = InterruptionTemp(reason)
            interruptionTempList.add(temp)
        }
        interruptionListLiveData.value = interruptionTempList
        return interruptionListLiveData
    }

    suspend fun getInterruptionFromLocal(assignmentId: String?):Interruption?{
        var local : Interruption?=null
        // Joined, so the stored interruption is returned only once it has been read.
        viewModelScope.launch {
            local = interruptionRepository.getInterruption(assignmentId)
        }.join()
        return local
    }

    fun saveInterruptionFromLocal(
        comment: String,
        interruptionTemp: InterruptionTemp,
        assignmentId: String?,
        shouldGoToServer:Boolean
    ):
            LiveData<Resource<Boolean>> {
        // The builder runs once the returned LiveData gains an active observer, so nothing is
        // saved until the caller observes it; observers see loading first and then one result.
        return liveData {
            emit(Resource.loading(true))
            // The local save comes first, so the server call gets the stored Interruption rather
            // than the temporary choice.
            val interruption: Interruption = interruptionRepository.saveInterruption(interruptionTemp,assignmentId,comment)

            // The saved interruption is sent to the server only when requested.
            if(shouldGoToServer){
                emit(interruptionRepository.saveInterruptionInServer(interruption,getApplication()))
            }else{
               emit(Resource.success(true))
            }
        }
    }


}
