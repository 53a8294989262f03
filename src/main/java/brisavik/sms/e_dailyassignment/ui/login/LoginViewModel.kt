/*
 * Backs the login screens: password login and the single sign-on code exchange both go through
 * LoginRepository and return LiveData of Resource. openHomeScreen is a flag the activity observes
 * in order to leave the login flow. prepareServer makes sure a server is set before requests, and
 * clearCookies wipes WebView cookies and web storage so a sign-in page opens without an earlier
 * session.
 */
package brisavik.sms.e_dailyassignment.ui.login

import android.app.Application
import android.os.Build
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebStorage
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.local.Login
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.data.local.User
import brisavik.sms.e_dailyassignment.repository.LoginRepository

class LoginViewModel(application: Application) : AndroidViewModel(application) {

    var loginRepository = LoginRepository()
    /**
     * Set to true by openNewActivity; assigning value must happen on the main thread.
     */
    val openHomeScreen = MutableLiveData<Boolean>()

    fun openNewActivity() {
        openHomeScreen.value = true
    }

    fun getNewScreen(): MutableLiveData<Boolean> = openHomeScreen

    fun login(employeeId: String, password: String): LiveData<Resource<User>> {
        // Saved before the repository call, so the entry is written even when the login then
        // fails.
        ObjectBox.loginBox.put(Login(1, employeeId, password))
        return loginRepository.login(employeeId, password, getApplication())
    }

    fun getAuthorizeToken(code: String): LiveData<Resource<Boolean>> {
        return loginRepository.getAuthorizeToken(code)
    }

    // Falls back to the first server from the XML list when none is saved yet.
    fun prepareServer(): LiveData<Boolean> = liveData(Dispatchers.IO) {
        // Precondition: the XML server list holds at least one entry, since index 0 is read.
        if (loginRepository.getSavedServer().isNullOrEmpty()) {
            val loginUrls = loginRepository.getLoginServersFromXML(getApplication())
            emit(loginRepository.setServer(loginUrls[0], getApplication()))
        } else {
            emit(true)
        }
    }

    fun clearCookies() {
        // createInstance has to run before CookieSyncManager.getInstance is used on the pre-22
        // path.
        CookieSyncManager.createInstance(getApplication())
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.removeSessionCookie()
        if (Build.VERSION.SDK_INT >= 22) {
            cookieManager.removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else {
            cookieManager.removeAllCookie()
            CookieSyncManager.getInstance().sync()
        }
        WebStorage.getInstance().deleteAllData()
    }
}
