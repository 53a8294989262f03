/*
 * Checks how the app recovers when the server answers a token with 402. errorCode calls the sites
 * endpoint directly with a given token and captures the code that CustomResponse.checkResult
 * reports through onError. Each test signs in, then makes the token stale, by restarting the
 * StandIn server or by sending a token the server never issued. It then checks that a new token is
 * obtained and stored or, when refreshing fails, that the app ends on the login screen.
 */
package brisavik.sms.e_dailyassignment.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.TestSupport
import brisavik.sms.e_dailyassignment.data.api.RetrofitBuilder
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.ui.login.LoginActivity
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import brisavik.sms.e_dailyassignment.ui.site.SiteActivity
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import brisavik.sms.e_dailyassignment.StandIn

/** Session expiry: what CustomResponse.checkResult does on a 402. */
@RunWith(RobolectricTestRunner::class)
class CustomResponseTest {
    @get:Rule
    val standIn = StandIn()
    private val server get() = standIn.server

    /** The code checkResult reports for api/getSitesByEmpId sent with this token; 0 on success. */
    private fun errorCode(token: String): Int = runBlocking {
        // Stays 0 unless checkResult calls onError, so 0 means success.
        var result = 0
        val response = RetrofitBuilder.retrofit.getSites(token, "{}".toRequestBody("application/json".toMediaType()))
        CustomResponse.checkResult(response, object : CustomResponse.ResponseCallback {
            override suspend fun <T> onSuccess(body: T) {}
            override suspend fun onError(code: Int) {
                result = code
            }
        })
        result
    }

    @Test
    fun aDefaultLoginSignsInAgainWithTheCredentialsThatSignedIn() {
        val login = TestSupport.loginScreen()
        // A wrong password is tried first. If the app re-signed in with the last credentials typed
        // instead of the ones that worked, the token would not change and the checks below would
        // fail.
        TestSupport.signIn(login, "emp001", "typo")
        TestSupport.waitUntil("error toast") { ShadowToast.shownToastCount() == 1 }
        TestSupport.signIn(login, "emp001", "pass001")
        TestSupport.waitUntil("signed in") { shadowOf(login).peekNextStartedActivity() != null }
        // After the restart the token from this sign-in is unknown to the server, which is what
        // makes the next call answer 402.
        standIn.restart()
        val stale = EDailyAssignmentApplication.token
        assertEquals(402, errorCode(stale))
        assertNotEquals(stale, EDailyAssignmentApplication.token)
        // The new token must also be saved in the stored user with id 1, not only held in
        // EDailyAssignmentApplication.token.
        assertEquals(EDailyAssignmentApplication.token, ObjectBox.userBox.get(1).accessToken)
        assertEquals(0, errorCode(EDailyAssignmentApplication.token))
    }

    @Test
    fun anSsoLoginRefreshesItsToken() {
        TestSupport.ssoLogin()
        val refreshToken = ObjectBox.userBox.get(1).refreshToken
        // A token the server never issued gives 402 while the SSO session and its refresh token
        // stay valid, so the app can refresh.
        assertEquals(402, errorCode("access-expired"))
        // The refresh replaced the stored refresh token with a new one.
        assertNotEquals(refreshToken, ObjectBox.userBox.get(1).refreshToken)
        assertEquals(0, errorCode(EDailyAssignmentApplication.token))
    }

    @Test
    fun aFailedRefreshEndsOnTheLoginScreen() {
        TestSupport.ssoLogin()
        val sites = Robolectric.buildActivity(SiteActivity::class.java).setup().get()
        val list = sites.findViewById<RecyclerView>(R.id.rv_site)!!
        TestSupport.waitUntil("site list") { list.childCount > 0 }
        list.getChildAt(0).performClick()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(sites).nextStartedActivity).setup().get()
        // After this restart the refresh token is unknown too, so the refresh triggered by
        // starting the shift fails.
        standIn.restart()
        main.findViewById<View>(R.id.iv_startShift)!!.performClick()
        TestSupport.waitUntil("login screen") { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
        // The /token request shows that a refresh was tried before the app gave up.
        assertTrue(server.requests().contains("POST /token"))
        // signing in again there replaces the stored user that the session reads
        val login = TestSupport.loginScreen()
        TestSupport.signIn(login, "emp001", "pass001")
        TestSupport.waitUntil("signed in again") { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(EDailyAssignmentApplication.token, ObjectBox.userBox.get(1)?.accessToken)
    }
}
