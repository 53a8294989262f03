/*
 * Callback that hands entered comment text back to its listener.
 */
package brisavik.sms.e_dailyassignment.ui.interruption

interface OnCommentInsertListener {
    fun onCommentInsert(comment : String)
}
