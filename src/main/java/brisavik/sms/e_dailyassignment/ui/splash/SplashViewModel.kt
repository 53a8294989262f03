/*
 * Waits one second in viewModelScope and then posts to liveData to signal the activity. It also
 * reads the shift flag from preferences the caller passes in.
 */
package brisavik.sms.e_dailyassignment.ui.splash

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashViewModel(application: Application) : AndroidViewModel(application) {
    var liveData = MutableLiveData<String>()

    fun initSplashScreen() {
        viewModelScope.launch {
            delay(1000)
            updateLiveData()
        }
    }

    private fun updateLiveData() {
        liveData.value = ""
    }

    /**
     * Returns false when "isShiftStarted" has never been written.
     */
    fun getIfShiftGoingOn(pref: SharedPreferences): Boolean {

        return pref.getBoolean("isShiftStarted", false)
    }

}
