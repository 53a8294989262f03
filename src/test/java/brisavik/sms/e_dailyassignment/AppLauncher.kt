/*
 * Boots the app the way the launcher does, under Robolectric with a MiddlewareServer running,
 * builds whichever activity SplashActivity starts next, and prints the visible texts of that
 * screen. The server is stopped in a finally block, so a failing launch still shuts it down.
 */
package brisavik.sms.e_dailyassignment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import brisavik.sms.e_dailyassignment.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.MiddlewareServer
import java.util.concurrent.TimeUnit

/**
 * Starts the app as the launcher would, under Robolectric, against the stand-in server, and prints
 * the screen SplashActivity routes to. Run: mvn -B -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun start() {
        val server = MiddlewareServer.start()
        try {
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            // setup() drives the activity through create, start and resume, so SplashActivity's
            // routing runs here.
            val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
            // Advances the main looper's clock by one second and runs the work due by then, so
            // delayed splash work can start the next activity.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            val next = shadowOf(splash).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val screenClass = Class.forName(next.component!!.className) as Class<Activity>
            val screen = Robolectric.buildActivity(screenClass, next).setup().get()
            // The condition holds at once, so this only idles the main looper a single time.
            TestSupport.waitUntil("the screen to settle", 5_000) { true }
            println("== ${screen.javaClass.simpleName} ==")
            printTexts(screen.window.decorView)
        } finally {
            server.stop()
        }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) {
            // An empty EditText prints its hint in brackets, so blank fields still show what they
            // ask for.
            val text = if (view is EditText && view.text.isEmpty()) "[${view.hint ?: ""}]" else view.text.toString()
            if (text.isNotBlank()) println(text)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
