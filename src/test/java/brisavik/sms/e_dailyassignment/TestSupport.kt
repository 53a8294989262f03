package brisavik.sms.e_dailyassignment

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.utils.AppUtils
import org.robolectric.Shadows.shadowOf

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

    /** Closes the test's store so that the next test's application can open its own. */
    fun closeStore() {
        if (!ObjectBox.boxStore.isClosed) ObjectBox.boxStore.close()
    }
}
