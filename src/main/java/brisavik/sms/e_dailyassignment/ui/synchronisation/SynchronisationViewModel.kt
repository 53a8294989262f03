/*
 * Holds the repositories and signals behind the synchronisation screen: sync streams stage results
 * as LiveData, the site repository records sync status and shift start, and markSyncError clears a
 * shared-preferences flag. openHomeScreen carries the navigation signal, and newScreen exposes
 * that same object. Every LiveData from sync runs under one shared job.
 */
package brisavik.sms.e_dailyassignment.ui.synchronisation

import android.app.Application
import android.content.SharedPreferences

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.repository.AssignmentRepository
import brisavik.sms.e_dailyassignment.repository.AttachmentRepository
import brisavik.sms.e_dailyassignment.repository.EDailySOPRepository
import brisavik.sms.e_dailyassignment.repository.EDailySOPStepsRepository
import brisavik.sms.e_dailyassignment.repository.EquipmentRepository
import brisavik.sms.e_dailyassignment.repository.SiteRepository

import brisavik.sms.e_dailyassignment.repository.CreateTaskRepository

class SynchronisationViewModel(application: Application) : AndroidViewModel(application)  {

    /**
     * Shared by every LiveData that sync returns, so one cancel stops all of them.
     */
    var job: CompletableJob = Job()
    internal var equipmentRepository = EquipmentRepository()
    internal var assignmentRepository = AssignmentRepository()
    /**
     * Used by syncFileChunks for file downloads.
     */
    internal var attachmentRepository = AttachmentRepository()
    internal var eDailySOPRepository = EDailySOPRepository()
    internal var siteRepository = SiteRepository()
    internal var eDailySOPStepsRepository = EDailySOPStepsRepository()

    /**
     * Used by assetResponse and buildingResponse.
     */
    internal var createTaskRepository = CreateTaskRepository()

    val openHomeScreen = MutableLiveData<Boolean>()

    fun openNewActivity() {
        // Assigning value requires the main thread, so this cannot be called from the IO sync
        // coroutine.
        openHomeScreen.value = true
    }


    /**
     * Returns the same instance as openHomeScreen, so observers of either see the same values.
     */
    val newScreen: MutableLiveData<Boolean>
        get() = this.openHomeScreen



    /**
     * The builder runs on job plus Dispatchers.IO, so cancelling job stops a running sync. The
     * stage emitter (SynchronisationViewModelSync.kt) emits one Resource per stage.
     */
    fun sync(siteId: String): LiveData<Resource<HashMap<String, String>>> = liveData(context = job + Dispatchers.IO) {
        // Resolves to the two-argument overload, passing the LiveDataScope that stages are emitted
        // into; it is not a recursive call.
        sync(siteId, this)
    }

    fun markSyncComplete(status :Boolean, siteId: String) {
        siteRepository.saveSiteSyncData(status, siteId)
    }
    fun markSyncError(pref : SharedPreferences){
        // This apply is Kotlin's scope function on the editor; the trailing apply() writes the
        // change asynchronously.
        pref.edit().apply {
            putBoolean("isShiftStarted", false)
        }.apply()
    }
    fun startShift(siteId: String): LiveData<Resource<Boolean>> {
        // Uses a fresh SiteRepository rather than the siteRepository field.
        return SiteRepository().saveStartShiftData(siteId)
    }

}
