package brisavik.sms.e_dailyassignment.utils

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Reads NFC tags by foreground dispatch while its observed lifecycle is resumed: tags come back
 * to the activity's onNewIntent, which hands the intent to [getIntent].
 */
class NFCManager(private val activity: Activity, private val listener: NFCListener) : DefaultLifecycleObserver {

    private val nfcAdapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(activity)

    override fun onResume(owner: LifecycleOwner) {
        if (nfcAdapter == null || !nfcAdapter.isEnabled) {
            listener.onNFCMissing()
            return
        }
        val intent = Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        nfcAdapter.enableForegroundDispatch(activity, PendingIntent.getActivity(activity, 0, intent, flags), null, null)
    }

    override fun onPause(owner: LifecycleOwner) {
        if (nfcAdapter?.isEnabled == true) nfcAdapter.disableForegroundDispatch(activity)
    }

    /**
     * Passes the text of the tag's first NDEF text record on; a tag without one gives "".
     * Intents that carry no tag are ignored.
     */
    fun getIntent(intent: Intent?) {
        if (intent?.action !in listOf(NfcAdapter.ACTION_NDEF_DISCOVERED, NfcAdapter.ACTION_TECH_DISCOVERED,
                NfcAdapter.ACTION_TAG_DISCOVERED)) return
        val message = intent?.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)?.firstOrNull() as NdefMessage?
        val payload = message?.records?.firstOrNull()?.payload
        if (payload == null || payload.isEmpty()) {
            listener.onNFCPresent("")
            return
        }
        // Text record payload: status byte (bit 7 = UTF-16, bits 0-5 = language code length),
        // the language code, then the text.
        val charset = if (payload[0].toInt() and 0x80 == 0) Charsets.UTF_8 else Charsets.UTF_16
        val languageLength = payload[0].toInt() and 0x3F
        listener.onNFCPresent(String(payload, 1 + languageLength, payload.size - 1 - languageLength, charset))
    }
}
