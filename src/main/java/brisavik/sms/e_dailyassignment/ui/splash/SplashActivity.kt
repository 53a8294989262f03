/*
 * Shows the launch screen, then sends the user to the login, main or site screen based on two
 * preference flags. onCreate installs the system splash, creates the view model, starts its
 * one-second timer and observes the result. When the result arrives, the observer checks
 * "isLogin"; if it is set, the view model reports whether "isShiftStarted" is also set, which
 * picks main over site. The splash exits with a four-second accelerating fade.
 */
package brisavik.sms.e_dailyassignment.ui.splash

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.ui.login.LoginActivity
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import brisavik.sms.e_dailyassignment.ui.site.SiteActivity
import brisavik.sms.e_dailyassignment.utils.BaseActivity

class SplashActivity : BaseActivity() {
    private lateinit var splashViewModel: SplashViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate so the splash theme takes effect
        // before the layout is set.
        val screen = installSplashScreen()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        initViewModel()
        observeSplashLiveData()
        screen.setOnExitAnimationListener { splashScreenProvider ->
            val fadeOut = ObjectAnimator.ofFloat(
                splashScreenProvider.view,
                View.ALPHA,
                1f,
                0f
            )
            fadeOut.duration = 4000L
            fadeOut.interpolator = AccelerateInterpolator()
            fadeOut.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    // The splash view is removed only once the fade reaches zero alpha.
                    splashScreenProvider.remove()
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}

            })
            fadeOut.start()
        }
    }

    private fun initViewModel() {
        // The factory passes the Application that SplashViewModel's constructor requires.
        val viewModelFactory = ViewModelProvider.AndroidViewModelFactory(application)
        splashViewModel = viewModelFactory.create(SplashViewModel::class.java)
    }

    private fun observeSplashLiveData() {
        // The timer starts before observing, and the string it emits is never read; only its
        // arrival triggers navigation.
        splashViewModel.initSplashScreen()
        splashViewModel.liveData.observe(this, { string ->
            // Launch login when not logged in, otherwise main or site activity based on if there is an ongoing shift.
            val intent = if (getSharedPreferences().getBoolean("isLogin", false)) {
                if (splashViewModel.getIfShiftGoingOn(getSharedPreferences())) {
                    Intent(this, MainActivity::class.java)
                } else {
                    Intent(this, SiteActivity::class.java)
                }
            } else Intent(this, LoginActivity::class.java)
            startActivity(intent)
            // finish() takes the splash off the back stack, so pressing back on the next screen
            // does not return here.
            finish()
        })
    }
}
