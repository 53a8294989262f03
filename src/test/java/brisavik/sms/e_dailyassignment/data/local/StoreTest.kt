/*
 * Checks what the app keeps between runs. After a sign-in through LoginRepository, the
 * application's onCreate must restore the saved token and user details, and sites fetched by
 * SiteRepository must be stored with their ids encrypted.
 */
package brisavik.sms.e_dailyassignment.data.local

import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.Status
import brisavik.sms.e_dailyassignment.TestSupport
import brisavik.sms.e_dailyassignment.repository.SiteRepository
import brisavik.sms.e_dailyassignment.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.Rule
import brisavik.sms.e_dailyassignment.StandIn

/** What the app keeps in its store: the restored session (job 1) and the encrypted site ids. */
@RunWith(RobolectricTestRunner::class)
class StoreTest {
    @get:Rule
    val standIn = StandIn()

    @Before
    fun setUp() {
        // Every test starts signed in, so the session values and the server choice are already
        // saved.
        TestSupport.signIn()
    }

    @Test
    fun applicationRestoresSavedUserAndServerAtStart() {
        val token = EDailyAssignmentApplication.token
        // Clearing the companion fields first means the assertions below can only pass if onCreate
        // reads them back from storage.
        EDailyAssignmentApplication.token = ""
        EDailyAssignmentApplication.emplId = ""
        EDailyAssignmentApplication.emplName = ""
        EDailyAssignmentApplication.redirectUrl = ""
        EDailyAssignmentApplication.client_id = ""
        ObjectBox.boxStore.close()
        TestSupport.app.onCreate()
        assertEquals(token, EDailyAssignmentApplication.token)
        assertEquals("emp001", EDailyAssignmentApplication.emplId)
        assertEquals("kari.nordmann", EDailyAssignmentApplication.emplName)
        assertEquals("https://127.0.0.1:8443/", EDailyAssignmentApplication.redirectUrl)
        assertEquals("edaily-local-client", EDailyAssignmentApplication.client_id)
    }

    @Test
    fun siteIdsAreStoredEncryptedAndReadBackPlain() {
        var status: Status? = null
        SiteRepository().getSites().observeForever { status = it.status }
        TestSupport.waitUntil("the sites") { status == Status.SUCCESS }
        // The query by the encrypted form finds the row, while the entity hands back the plain id,
        // so the id is decrypted on read.
        val site = ObjectBox.siteBox.query().equal(Site_.siteId, AppUtils.encrypt("SITE0001")).build().findFirst()
        assertEquals("SITE0001", site!!.siteId)
        assertEquals("SE0001", site.employeeId)
        // No row holds the plain id, so the column keeps only the encrypted form for this site.
        assertNull(ObjectBox.siteBox.query().equal(Site_.siteId, "SITE0001").build().findFirst())
    }
}
