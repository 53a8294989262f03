/*
 * Checks where the splash screen sends the user for each state of the saved login and shift flags.
 * Each case starts a new splash, lets its delayed step run and reads the activity that splash
 * launched.
 */
package brisavik.sms.e_dailyassignment.ui.splash

import brisavik.sms.e_dailyassignment.TestSupport
import brisavik.sms.e_dailyassignment.ui.login.LoginActivity
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import brisavik.sms.e_dailyassignment.ui.site.SiteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private fun routeAfterSplash(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Moves the main looper clock one second ahead, so a route posted with a delay of up to a
        // second runs. A longer delay leaves the splash unfinished and fails the check below.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    /** Job 1: login without a saved login, site when logged in without a shift, main during a shift. */
    @Test
    fun routesByTheSavedLoginAndShift() {
        assertEquals(LoginActivity::class.java.name, routeAfterSplash())
        TestSupport.prefs.edit().putBoolean("isLogin", true).commit()
        assertEquals(SiteActivity::class.java.name, routeAfterSplash())
        // isLogin is still true from the step above, so this case has both flags set.
        TestSupport.prefs.edit().putBoolean("isShiftStarted", true).commit()
        assertEquals(MainActivity::class.java.name, routeAfterSplash())
    }
}
