/*
 * Robolectric tests of finding assignments by room, through a QR scan and through an NFC tag.
 * openList starts a shift, opens the assignment tab and waits for its three groups. The QR test
 * feeds a detection to QRCodeScanActivity's processor on a worker thread, checks the result the
 * activity finishes with and passes that result back to MainActivity, which filters its list. The
 * NFC test calls MainActivity.onNewIntent by reflection with NDEF text records.
 */
package brisavik.sms.e_dailyassignment.ui.qrcode

import android.app.Activity
import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.os.Looper
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.TestSupport
import brisavik.sms.e_dailyassignment.TestSupport.waitUntil
import brisavik.sms.e_dailyassignment.data.local.Assignment
import brisavik.sms.e_dailyassignment.find
import brisavik.sms.e_dailyassignment.listedGroups
import brisavik.sms.e_dailyassignment.openTab
import brisavik.sms.e_dailyassignment.shown
import brisavik.sms.e_dailyassignment.ui.assignment.AssignmentFragment
import brisavik.sms.e_dailyassignment.ui.complete_assignment.CompleteAssignmentFragment
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import kotlin.concurrent.thread
import org.junit.Rule
import brisavik.sms.e_dailyassignment.StandIn

/** Job 11: finding assignments by a room's QR code or NFC tag. */
@RunWith(RobolectricTestRunner::class)
class RoomScanTest {
    @get:Rule
    val standIn = StandIn()
    private val server get() = standIn.server

    private fun openList(): MainActivity {
        val main = TestSupport.startShift()
        main.openTab(R.id.navigation_assignment)
        // Three groups is the full, unfiltered list after the sync.
        waitUntil("the list") { main.listedGroups().size == 3 }
        return main
    }

    @Test
    fun scannedRoomIsReturnedAndListShowsItsAssignments() {
        // before the sync EDA0003 moves to EDA0001's room, so the room holds two groups
        standIn.record("E_Daily_Assignment__c", "EDA0003").addProperty("Room__c", "ROOM0002")
        val main = openList()
        main.find<View>(R.id.ib_scan).performClick()
        val scan = shadowOf(main).nextStartedActivity
        // Starts the scan activity from the intent that the scan button fired.
        val qr = Robolectric.buildActivity(QRCodeScanActivity::class.java, scan).setup().get()
        var shownOn: Thread? = null
        // Records which thread sets the scanned code's text.
        qr.find<TextView>(R.id.tv_QRCode).doAfterTextChanged { shownOn = Thread.currentThread() }
        val code = Barcode().apply { rawValue = "ROOM0002"; displayValue = "ROOM0002" }
        // the camera's detector hands its processor each detection on the detector's own thread
        val processor = ReflectionHelpers.getField<Detector.Processor<Barcode>>(qr, "processor")
        // join waits for the worker thread, so the detection has been handed over before the wait
        // begins.
        thread { processor.receiveDetections(Detector.Detections(SparseArray<Barcode>().apply { put(0, code) }, null, true)) }.join()
        waitUntil("the scan to finish") { qr.isFinishing }
        assertEquals("ROOM0002", qr.find<TextView>(R.id.tv_QRCode).text.toString())
        // The text is set on the main thread even though the detection arrived on another thread.
        assertEquals(Looper.getMainLooper().thread, shownOn)
        assertEquals(Activity.RESULT_OK, shadowOf(qr).resultCode)
        val result = shadowOf(qr).resultIntent
        // The room comes back under the RoomFromQR extra.
        assertEquals("ROOM0002", result.getStringExtra("RoomFromQR"))

        // Gives MainActivity the scan result, as if the scan activity had just returned.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, result)
        waitUntil("the room's assignments") { main.listedGroups().size == 2 }
        // Only ROOM0002's assignments remain, grouped by priority: EDA0001 and the moved EDA0003.
        assertEquals(mapOf("High Priority" to listOf("EDA0001"), "Routine" to listOf("EDA0003")), main.listedGroups())
        // A clear button appears while the list is filtered.
        assertEquals(View.VISIBLE, main.find<View>(R.id.ib_clear).visibility)
    }

    @Test
    fun nfcTagOpensItsRoomsAssignmentAndBlankTagShowsMessage() {
        val main = openList()
        // Wraps the text in an NDEF text record tagged "en" and delivers it through a reflective
        // onNewIntent call.
        fun tag(text: String) = ReflectionHelpers.callInstanceMethod<Unit>(main, "onNewIntent", ClassParameter.from(Intent::class.java,
            Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES,
                arrayOf(NdefMessage(NdefRecord.createTextRecord("en", text))))))
        // A blank tag shows nfc_message and leaves the list on screen.
        tag("")
        assertEquals(main.getString(R.string.nfc_message), ShadowToast.getTextOfLatestToast())
        assertTrue(main.shown is AssignmentFragment)
        // A room's tag opens the completion screen with EDA0002 under the SelectedAssignment
        // argument.
        tag("ROOM0004")
        waitUntil("the room's assignment") { main.shown is CompleteAssignmentFragment }
        assertEquals("EDA0002", (main.shown!!.requireArguments().get("SelectedAssignment") as Assignment)._id)
    }
}
