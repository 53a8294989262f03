package brisavik.sms.e_dailyassignment.utils

/**
 * Callbacks to handle NFC operation.
 */
interface NFCListener {
    /**
     * Called when NFC is present, with the text read from it.
     */
    fun onNFCPresent(textFromNFC: String)

    /**
     * Called when NFC is missing.
     */
    fun onNFCMissing()
}
