/*
 * Backs a signature screen. saveSign marks every equipment item in the given list as checked and
 * locally created, and stamps it with the signature image path. It pushes each item to the server
 * through EquipmentRepository, then stores the whole list for the site, and reports progress as
 * Resource states. clear and openEquipmentScreen only raise Boolean flags that a screen observes.
 */
package brisavik.sms.e_dailyassignment.ui.signature

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData

import kotlinx.coroutines.Dispatchers

import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.local.Equipments
import brisavik.sms.e_dailyassignment.repository.EquipmentRepository

open class SignatureViewModel(application: Application) : AndroidViewModel(application) {

    internal val equipmentRepository = EquipmentRepository()
    val clearView = MutableLiveData<Boolean>()
    private val openEquipmentScreen = MutableLiveData<Boolean>()


    fun clear(){
        clearView.value = true
    }

    /**
     * Nothing runs until the returned LiveData has an active observer; the work then runs on the
     * IO dispatcher and changes the items of list in place, so the caller's objects carry the new
     * fields.
     */
    fun saveSign(
        siteId: String,
        list: ArrayList<Equipments>,
        imagePath: String
    ): LiveData<Resource<Boolean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(true))

            for (i in list.indices) {
                list[i].check = true
                list[i].signature_path = imagePath
                list[i].isLocallyCreated = true
                equipmentRepository.createEquipmentsAtServer(
                    list[i],
                    siteId,
                    getApplication()
                )
            }

            // Runs once after the loop with the full list; with an empty list the loop is skipped,
            // but this still runs before success is emitted.
            equipmentRepository.updateEquipments(
                list,
                siteId
            )


            emit(Resource.success(true))
        }


    /**
     * Setting value directly is only allowed on the main thread.
     */
    fun openEquipmentScreen() {
        openEquipmentScreen.value = true
    }

    fun getNewScreen(): MutableLiveData<Boolean> {
        return openEquipmentScreen
    }
}
