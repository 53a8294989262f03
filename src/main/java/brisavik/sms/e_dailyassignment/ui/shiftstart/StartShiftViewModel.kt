package brisavik.sms.e_dailyassignment.ui.shiftstart

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.repository.OfflineHSEAutoSyncWorker

class StartShiftViewModel : ViewModel() {

    /**
     * newScreen returns this same object, so observers of either see the same value.
     */
    val openHomeScreen = MutableLiveData<Boolean>()
    val newScreen: MutableLiveData<Boolean>
        get() = openHomeScreen

    fun openNewActivity() {
        // Assigning value must happen on the main thread. ShiftStartFragment resets it to false
        // once it has started the sync.
        openHomeScreen.value = true
    }

    fun manageOfflineBeforeShiftStart(context: Context): LiveData<List<WorkInfo>> {
        val list = MutableLiveData<List<WorkInfo>>()
        // postValue delivers later on the main thread. The returned LiveData is given only empty
        // lists.
        list.postValue(emptyList<WorkInfo>())

        // Pending offline data is pushed by a background worker before the shift starts
        if (!ObjectBox.offlineBox.isEmpty()) {
            // Each call that finds offline data enqueues another independent one-time request.
            val someWork = OneTimeWorkRequest.Builder(OfflineHSEAutoSyncWorker::class.java)
                .build()
            val workManager = WorkManager.getInstance(context)

            workManager.enqueue(someWork)

            return list
        } else {
            list.postValue(emptyList<WorkInfo>())
            return list
        }

    }
}
