/*
 * Gives the server picker its data through LoginRepository: the server list read from XML, the
 * saved server name, and a call to save a selection. The save runs on the IO dispatcher and
 * reports its Boolean outcome as LiveData.
 */
package brisavik.sms.e_dailyassignment.ui.server

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import brisavik.sms.e_dailyassignment.data.local.Server
import brisavik.sms.e_dailyassignment.repository.LoginRepository

class ServerViewModel(application: Application) : AndroidViewModel(application) {

    val loginRepository: LoginRepository = LoginRepository()
    val openHomeScreen = MutableLiveData<Boolean>()
    fun getShiftStartScreen(): MutableLiveData<Boolean> = openHomeScreen
    /**
     * This sets the value directly, so it must be called on the main thread.
     */
    fun openNewActivity() {
        openHomeScreen.value = true
    }

    fun getServerList(): List<Server> {
        return loginRepository.getLoginServersFromXML(getApplication())
    }

    fun selectServer(server: Server?): LiveData<Boolean> {
        // The block runs once it is observed and emits the single result of setServer; it runs
        // again on each new selection because each call builds a new LiveData.
        return liveData(Dispatchers.IO) {
            emit(loginRepository.setServer(server, getApplication()))
        }
    }

    fun getServerValue(): String {
        // A missing saved server maps to "", so callers compare against a non-null String.
        return loginRepository.getSavedServer() ?: ""
    }
}
