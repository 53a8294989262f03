/*
 * Connects the site screen to the repositories. It passes through the site list LiveData from
 * SiteRepository and the logout result from a new LoginRepository. It also holds two Boolean flags
 * that a screen observes to navigate to home or to login.
 */
package brisavik.sms.e_dailyassignment.ui.site

import android.app.Application
import android.content.SharedPreferences

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.local.Site
import brisavik.sms.e_dailyassignment.repository.LoginRepository
import brisavik.sms.e_dailyassignment.repository.SiteRepository

class SiteViewModel(application: Application) : AndroidViewModel(application) {

    private var siteRepository = SiteRepository()
    private val openHomeScreen = MutableLiveData<Boolean>()
    private val openLoginScreen = MutableLiveData<Boolean>()

    fun openNewActivity() {
        openHomeScreen.value = true
    }

    fun getNewScreen(): MutableLiveData<Boolean> {
        return openHomeScreen
    }

    /**
     * Nothing is cached in this class; each call asks the repository.
     */
    fun getSites(): LiveData<Resource<List<Site>>> {
        return siteRepository.getSites()
    }

    fun logout(pref: SharedPreferences): LiveData<Boolean> {
        return LoginRepository().logout(pref, getApplication())
    }

    /**
     * Setting value directly must happen on the main thread.
     */
    fun openLogin() {
        openLoginScreen.value = true
    }

    fun getLoginScreen(): MutableLiveData<Boolean> {
        return openLoginScreen
    }
}
