/*
 * Declares a click callback that receives the assignment, a possibly null context and the
 * MainActivity to open a document from.
 */
package brisavik.sms.e_dailyassignment.ui.assignment

import android.content.Context

import brisavik.sms.e_dailyassignment.data.local.Assignment
import brisavik.sms.e_dailyassignment.ui.main.MainActivity

// Interface for Req info view document
interface ReqInfoCallbackListener {
    fun onClickingDocument(assignment: Assignment, context: Context?, activity: MainActivity)
}
