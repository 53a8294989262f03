/*
 * Robolectric tests of the site screen: logging out after an SSO sign-in, and a site fetch that
 * the server refuses. The first test checks that the logout request was sent and the app's stored
 * data cleared; the second sets server.refuse before the activity starts so that its first fetch
 * fails.
 */
package brisavik.sms.e_dailyassignment.ui.site

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.TestSupport
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import brisavik.sms.e_dailyassignment.StandIn
import java.util.function.BiPredicate

@RunWith(RobolectricTestRunner::class)
class SiteActivityTest {
    @get:Rule
    val standIn = StandIn()
    private val server get() = standIn.server

    @Test
    fun logoutEndsTheSsoSessionClearsTheAppAndOpensLogin() {
        // Signs in through SSO first, so the logout has a session to end.
        TestSupport.ssoLogin()
        val site = Robolectric.buildActivity(SiteActivity::class.java).setup().get()
        // Waits for at least one site, so the screen has finished loading before logout.
        TestSupport.waitUntil("site list") { site.findViewById<RecyclerView>(R.id.rv_site)!!.adapter!!.itemCount > 0 }
        site.findViewById<View>(R.id.ib_logout)!!.performClick()
        // Confirms the logout in the dialog that the logout button opens.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_okButton)!!.performClick()
        TestSupport.waitUntil("login screen") { shadowOf(site).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(site).nextStartedActivity.component!!.className)
        assertTrue(server.requests().contains("GET /logout"))
        // The isLogin key is removed, not just set to false, and the user and site boxes are
        // emptied.
        assertFalse(TestSupport.prefs.contains("isLogin"))
        assertTrue(ObjectBox.userBox.isEmpty && ObjectBox.siteBox.isEmpty)
    }

    @Test
    fun aFailedSiteFetchShowsItsErrorAndNoList() {
        TestSupport.signIn()
        // Refuses only getSitesByEmpId; the second argument is ignored.
        server.refuse = BiPredicate { endpoint, _ -> endpoint == "getSitesByEmpId" }
        val site = Robolectric.buildActivity(SiteActivity::class.java).setup().get()
        // The failure shows this exact toast text.
        TestSupport.waitUntil("the error") { ShadowToast.getTextOfLatestToast() == "Error Occurred!" }
        // nothing follows the error
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, site.findViewById<View>(R.id.rv_site)!!.visibility)
    }
}
