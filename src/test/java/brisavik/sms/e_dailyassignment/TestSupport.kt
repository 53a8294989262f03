package brisavik.sms.e_dailyassignment

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.repository.LoginRepository
import brisavik.sms.e_dailyassignment.repository.SiteRepository
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import org.robolectric.Robolectric
import brisavik.sms.e_dailyassignment.utils.AppUtils
import org.robolectric.Shadows.shadowOf

/** The view with this id, which must be shown. */
fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!

fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

/** Helpers shared by the Robolectric tests. */
object TestSupport {
    val app: EDailyAssignmentApplication get() = ApplicationProvider.getApplicationContext()

    val prefs: SharedPreferences get() = app.getSharedPreferences(AppUtils.prefName, Context.MODE_PRIVATE)

    /** Runs the main looper and waits (for background coroutines and the stand-in server) until cond holds. */
    fun waitUntil(what: String, timeoutMs: Long = 20_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Chooses the first server of res/xml/servers.xml and logs in as the user would, through LoginRepository. */
    fun signIn(user: String = "emp001", password: String = "pass001") {
        val repository = LoginRepository()
        repository.setServer(repository.getLoginServersFromXML(app)[0], app)
        var status: Status? = null
        repository.login(user, password, app).observeForever { status = it.status }
        waitUntil("sign-in") { status == Status.SUCCESS }
        prefs.edit().putBoolean("isLogin", true).commit()
    }

    /**
     * Signs in, picks SITE0001 as SiteAdapter does, and starts the shift from MainActivity's
     * shift-start screen; returns MainActivity on the home tab once the sync is done.
     */
    fun startShift(): MainActivity {
        signIn()
        var status: Status? = null
        SiteRepository().getSites().observeForever { status = it.status }
        waitUntil("the sites") { status == Status.SUCCESS }
        prefs.edit().putString("siteEmpId", "SE0001").putString("siteId", AppUtils.encrypt("SITE0001"))
            .putString("siteName", "Harbour Office Centre").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.find<View>(R.id.iv_startShift).performClick()
        waitUntil("the shift to start") { main.findViewById<View>(R.id.nav_view)!!.visibility == View.VISIBLE }
        return main
    }

    /** Closes the test's store so that the next test's application can open its own. */
    fun closeStore() {
        if (!ObjectBox.boxStore.isClosed) ObjectBox.boxStore.close()
    }
}
