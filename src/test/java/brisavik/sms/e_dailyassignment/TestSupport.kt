package brisavik.sms.e_dailyassignment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.Spinner
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import brisavik.sms.e_dailyassignment.data.local.Assignment
import brisavik.sms.e_dailyassignment.data.local.Assignment_
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.repository.LoginRepository
import brisavik.sms.e_dailyassignment.repository.SiteRepository
import brisavik.sms.e_dailyassignment.ui.assignment.AssignmentFragment
import brisavik.sms.e_dailyassignment.ui.complete_assignment.CompleteAssignmentFragment
import brisavik.sms.e_dailyassignment.ui.login.LoginActivity
import brisavik.sms.e_dailyassignment.ui.login.SSOLoginActivity
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import brisavik.sms.e_dailyassignment.ui.signature.SignatureView
import brisavik.sms.e_dailyassignment.utils.AppUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubserver.MiddlewareServer

/** The view with this id, which must be shown. */
fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!

fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

/** The fragment the navigation host shows. */
val MainActivity.shown: Fragment?
    get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

/** The groups the assignment list shows, each with its assignments' ids. */
fun MainActivity.listedGroups(): Map<String, List<String>> {
    val adapter = find<ExpandableListView>(R.id.el_assignment).expandableListAdapter
    return (0 until adapter.groupCount).associate { g ->
        adapter.getGroup(g) as String to (0 until adapter.getChildrenCount(g)).map { (adapter.getChild(g, it) as Assignment)._id }
    }
}

/** Opens a bottom tab as a tap on it does. */
fun MainActivity.openTab(id: Int) {
    find<BottomNavigationView>(R.id.nav_view).selectedItemId = id
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Opens the stored assignment from the assignments tab with the bundle AssignmentFragment.openAssignment
 * builds; the tab is opened anew unless the list shown already is to be used.
 */
fun MainActivity.openAssignment(id: String, openList: Boolean = true): CompleteAssignmentFragment {
    if (openList) openTab(R.id.navigation_assignment)
    val assignment = ObjectBox.assignmentsBox.query().equal(Assignment_._id, id).build().findFirst()
    Navigation.findNavController(shown!!.requireView())
        .navigate(R.id.action_completeAssignment, bundleOf("SelectedAssignment" to assignment, "SelectedSwitch" to false))
    shadowOf(Looper.getMainLooper()).idle()
    return shown as CompleteAssignmentFragment
}

/** Recreates the activity as a configuration change does, its fragments rebuilt from their saved state; returns the new one. */
fun MainActivity.recreated(): MainActivity {
    val controller = ReflectionHelpers.getField<ActivityController<MainActivity>>(shadowOf(this), "controller")
    controller.recreate()
    shadowOf(Looper.getMainLooper()).idle()
    return controller.get()
}

/** Waits for the assignment list that a finished status change returns to, loaded. */
fun MainActivity.backOnTheList() = TestSupport.waitUntil("the assignment list") {
    (shown as? AssignmentFragment)?.view?.find<View>(R.id.pb_loader)?.visibility == View.GONE
}

/** Draws a stroke on the fragment's signature pad, as a finger does. */
fun Fragment.sign() {
    val pad = requireView().find<SignatureView>(R.id.sv_employee)
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
        pad.dispatchTouchEvent(MotionEvent.obtain(0, i.toLong(), action, 10f + 40 * i, 20f + 30 * i, 0))
    }
}

/** Opens create task from the home tab, picks the second type if asked, types the description, answers and starts. */
fun MainActivity.createTask(description: String, yes: Boolean, secondType: Boolean = false): Fragment {
    openTab(R.id.navigation_home)
    find<View>(R.id.ll_home_ct).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val form = shown!!.requireView()
    if (secondType) form.find<View>(R.id.type_sec).performClick()
    form.find<EditText>(R.id.text_des).setText(description)
    if (!yes) form.find<View>(R.id.no_job).performClick()
    form.find<View>(R.id.startNow).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return shown!!
}

/**
 * Picks the entry with this text in one of the fragment's spinners, through the spinner's own selection,
 * which tells the listener once the spinner is laid out again (Robolectric's shortcut passes it no view).
 */
fun Fragment.choose(spinner: Int, value: String) {
    System.setProperty("robolectric.useRealSpinnerSelection", "true")
    val view = requireView().find<Spinner>(spinner)
    view.setSelection((0 until view.count).first { view.getItemAtPosition(it) == value })
    shadowOf(Looper.getMainLooper()).idle()
}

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
        waitUntil("the shift to start") { main.find<View>(R.id.nav_view).visibility == View.VISIBLE }
        return main
    }

    /** Opens LoginActivity and waits until its buttons are wired (the server is prepared). */
    fun loginScreen(): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        waitUntil("server prepared") { login.find<View>(R.id.btn_sign_in).hasOnClickListeners() }
        return login
    }

    /** Types the credentials into LoginActivity and taps sign-in. */
    fun signIn(login: LoginActivity, user: String, password: String) {
        login.find<EditText>(R.id.edit_username).setText(user)
        login.find<EditText>(R.id.edit_password).setText(password)
        login.find<View>(R.id.btn_sign_in).performClick()
    }

    /**
     * Signs in through LoginActivity's SSO button. Robolectric's WebView loads no page, so the page the
     * stand-in's authorize redirect names is handed to the activity's WebViewClient. Returns the screen it starts.
     */
    fun ssoLogin(): Intent {
        val login = loginScreen()
        login.find<View>(R.id.btn_sso_sign_in).performClick()
        val sso = Robolectric.buildActivity(SSOLoginActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val webView = sso.findViewById<WebView>(R.id.wv_main)
        val page = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(shadowOf(webView).lastLoadedUrl).build()).execute().use { it.header("Location")!! }
        shadowOf(webView).webViewClient.onPageFinished(webView, page)
        waitUntil("SSO sign-in") { shadowOf(sso).peekNextStartedActivity() != null }
        return shadowOf(sso).nextStartedActivity
    }
}

/**
 * Runs the stand-in server around each test. The test's store is left open afterwards: each test's
 * application opens its own in its own folder, and work a test left running in the background may
 * still use it (ObjectBox crashes the JVM on a query against a closed store). FileProvider's cached
 * roots name the previous test's temporary folder, so they are cleared first.
 */
class StandIn : ExternalResource() {
    lateinit var server: MiddlewareServer

    override fun before() {
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        server = MiddlewareServer.start()
    }

    override fun after() = server.stop()

    /** The stand-in's record of this type and id. */
    fun record(type: String, id: String): JsonObject = server.records(type).first { it["Id"].asString == id }

    /** The status the stand-in holds for this assignment. */
    fun status(id: String): String = record("E_Daily_Assignment__c", id)["Status__c"].asString

    /** A restarted stand-in knows none of the earlier tokens. */
    fun restart() {
        server.stop()
        server = MiddlewareServer.start()
    }
}
