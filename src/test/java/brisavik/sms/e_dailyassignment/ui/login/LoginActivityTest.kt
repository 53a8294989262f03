/*
 * Robolectric tests of the login flow: picking a server, signing in with credentials or by SSO,
 * the error toasts, the SSO page shown on a failed load, and opening the policy document for the
 * device language. Each test starts from TestSupport.loginScreen or ssoLogin and checks ObjectBox,
 * the shared preferences and the static fields of EDailyAssignmentApplication.
 */
package brisavik.sms.e_dailyassignment.ui.login

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.TestSupport
import brisavik.sms.e_dailyassignment.data.api.RetrofitBuilder
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.ui.site.SiteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.lang.reflect.Proxy
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import brisavik.sms.e_dailyassignment.StandIn

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule
    val standIn = StandIn()
    private val server get() = standIn.server

    @Test
    fun choosingTheOtherServerSavesItClosesTheDialogAndSignsInThroughIt() {
        val login = TestSupport.loginScreen() // first run takes servers[0]
        // Keeps the current Retrofit instance to show that a new one is built after the switch.
        val oldApi = RetrofitBuilder.retrofit
        login.findViewById<View>(R.id.ib_server)!!.performClick()
        // Idles the main looper so the server dialog is added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = login.supportFragmentManager.findFragmentByTag("ServerFragmentDialog") as DialogFragment
        val group = dialog.requireView().findViewById<RadioGroup>(R.id.server_list_group)!!
        val buttons = (0 until group.childCount).map { group.getChildAt(it) as RadioButton }
        assertEquals(listOf("Local", "Local (localhost)"), buttons.map { it.text.toString() })
        // The first server is checked, matching the server picked on first run.
        assertEquals(listOf(true, false), buttons.map { it.isChecked })
        buttons[1].performClick()
        TestSupport.waitUntil("dialog closed") { login.supportFragmentManager.findFragmentByTag("ServerFragmentDialog") == null }
        // The choice replaces the stored server at id 1 instead of adding a second one.
        assertEquals(1, ObjectBox.serverBox.count())
        assertEquals("Local (localhost)", ObjectBox.serverBox.get(1).name)
        // The login url and the SSO redirect url both follow the chosen server.
        assertEquals("https://localhost:8443/", EDailyAssignmentApplication.url)
        assertEquals("https://localhost:8443/", EDailyAssignmentApplication.redirectUrl)
        assertNotSame(oldApi, RetrofitBuilder.retrofit)
        TestSupport.signIn(login, "emp001", "pass001")
        TestSupport.waitUntil("site screen") { shadowOf(login).peekNextStartedActivity() != null }
        // The sign-in request went to the chosen host and port.
        assertEquals("localhost:8443", server.lastHost())
    }

    @Test
    fun signInWithCredentialsStoresTheUserAndOpensSites() {
        val login = TestSupport.loginScreen()
        assertEquals("Local", ObjectBox.serverBox.get(1).name) // first run takes servers[0]
        TestSupport.signIn(login, "emp001", "pass001")
        TestSupport.waitUntil("site screen") { shadowOf(login).peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent that peekNextStartedActivity only looked at.
        assertEquals(SiteActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(TestSupport.prefs.getBoolean("isLogin", false))
        val user = ObjectBox.userBox.get(1)
        assertEquals("emp001", user.empId)
        // The token held by the application is the one stored with the user.
        assertEquals(user.accessToken, EDailyAssignmentApplication.token)
    }

    @Test
    fun signInErrorsShowToasts() {
        val login = TestSupport.loginScreen()
        // An empty password gives credential_message and a wrong one gives error_message; neither
        // stores a user or sets isLogin.
        TestSupport.signIn(login, "emp001", "")
        TestSupport.waitUntil("empty field toast") { ShadowToast.getTextOfLatestToast() == login.getString(R.string.credential_message) }
        TestSupport.signIn(login, "emp001", "wrong")
        TestSupport.waitUntil("wrong credentials toast") { ShadowToast.getTextOfLatestToast() == login.getString(R.string.error_message) }
        assertTrue(ObjectBox.userBox.isEmpty)
        assertFalse(TestSupport.prefs.getBoolean("isLogin", false))
    }

    @Test
    fun ssoSignInStoresTheUserAndOpensSites() {
        assertEquals(SiteActivity::class.java.name, TestSupport.ssoLogin().component!!.className)
        assertTrue(TestSupport.prefs.getBoolean("isLogin", false))
        val user = ObjectBox.userBox.get(1)
        assertEquals("emp001", user.empId)
        // SSO users are stored with isDefaultLogin false.
        assertFalse(user.isDefaultLogin)
        assertEquals(user.accessToken, EDailyAssignmentApplication.token)
        // The SSO code is exchanged for a token, which is then decoded.
        assertTrue(server.requests().containsAll(listOf("POST /token", "POST /decodeAccessToken")))
    }

    @Test
    fun onlyAFailedSsoPageIsReplacedByTheNoInternetMessage() {
        val login = TestSupport.loginScreen()
        login.findViewById<View>(R.id.btn_sso_sign_in)!!.performClick()
        // Builds the SSO activity from the intent that the login screen started.
        val sso = Robolectric.buildActivity(SSOLoginActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val webView = sso.findViewById<WebView>(R.id.wv_main)!!
        // a request of the page (main frame) or of one of its icons or scripts; the client asks no more of it
        fun failed(mainFrame: Boolean) = shadowOf(webView).webViewClient.onReceivedError(webView, Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, _, _ -> mainFrame } as WebResourceRequest, null)
        failed(mainFrame = false)
        // A failed sub-resource loads no replacement page.
        assertNull(shadowOf(webView).lastLoadData)
        failed(mainFrame = true)
        // A failed main frame loads HTML containing the no-internet text.
        assertTrue(shadowOf(webView).lastLoadData.data.contains(sso.getString(R.string.text_no_internet)))
    }

    @Test
    fun policyOpensTheDocumentForTheDeviceLanguage() {
        val login = TestSupport.loginScreen()
        // pt opens the pt_BR document and es the Spanish one; nb gets the English PDF.
        for ((language, document) in listOf("pt" to "policy_pt_BR.docx", "es" to "policy_es.docx", "nb" to "policy_en.pdf")) {
            // Changes the configuration's language before each click.
            RuntimeEnvironment.setQualifiers(language)
            login.findViewById<View>(R.id.policy)!!.performClick()
            val intent = shadowOf(login).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertTrue(intent.dataString, intent.dataString!!.endsWith(document))
        }
    }
}
