/*
 * Supplies equipment data for a site to the fragment and holds a flag for opening another screen.
 */
package brisavik.sms.e_dailyassignment.ui.equipment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.local.Equipments
import brisavik.sms.e_dailyassignment.repository.EquipmentRepository

class EquipmentViewModel : ViewModel() {
    private val _text = MutableLiveData<String>().apply {
        value = "This is Equipment Fragment"
    }
    private val openHomeScreen = MutableLiveData<Boolean>()
    var equipmentRepository: EquipmentRepository = EquipmentRepository()
    val text: LiveData<String> = _text

    /**
     * Each call starts a new one-shot load on the IO dispatcher and emits only a success wrapping
     * the repository result, once an observer is active.
     */
    fun getEquipments(siteId: String): LiveData<Resource<List<Equipments>>> = liveData(Dispatchers.IO) {
        val response = equipmentRepository.getEquipments(siteId)
        emit(Resource.success(data = response))
    }

    fun openNewActivity() {
        // Setting value directly must happen on the main thread.
        openHomeScreen.value = true
    }

    fun getNewScreen(): MutableLiveData<Boolean> {
        return openHomeScreen
    }
}
