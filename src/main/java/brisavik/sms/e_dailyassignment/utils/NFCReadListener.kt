/*
 * Callback that receives the Intent delivered when NFC is read.
 */
package brisavik.sms.e_dailyassignment.utils

import android.content.Intent

interface NFCReadListener {
    fun onNFCRead(intent: Intent)
}
