/*
 * Groups shared app code in one object: a response-code check, AES encryption keyed by the
 * application's client_id, several dialog builders, a chunked logger and a large set of constant
 * keys and labels. The dialog methods build their dialog and show it at once; only getAlertDialog
 * also returns it, so only that dialog can be dismissed by its caller. reqInfoDialog does the most
 * work. It builds a two-section layout from an Assignment, uses createTvInstance for the weighted
 * id row, and calls setStyle with the per-language START_/END_ constants to colour and underline
 * part of the add-document text. Taps on that text go to the BottomSheetCallbackListener.
 */
package brisavik.sms.e_dailyassignment.utils

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.scottyab.aescrypt.AESCrypt

import java.util.Locale

import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.data.local.Assignment
import brisavik.sms.e_dailyassignment.data.local.AssignmentQuestion
import brisavik.sms.e_dailyassignment.databinding.DialogProgressBinding
import brisavik.sms.e_dailyassignment.ui.assignment.bottomsheet.BottomSheetCallbackListener

object AppUtils {

    /**
     * Three fixed questions whose ids 0, 1 and 2 equal their positions in the array.
     */
    val staticQuestion = arrayOf(
        AssignmentQuestion(0, "Do I know how to do the job?"),
        AssignmentQuestion(1, "Do I have the right equipment?"),
        AssignmentQuestion(2, "Is my environment safe?")
    )

    /**
     * Check the response value from the api response
     * @param code api response status code
     * @return true if the response is 200
     *         false for other response code
     * */
    fun checkResponseCode(code: Int?): Boolean = code == 200

    /**
     * Method to encrypt the String
     * @param string - Plain String to encrypt
     * */
    fun encrypt(string: String?): String = AESCrypt.encrypt(EDailyAssignmentApplication.client_id, string)


    /**
     * Method to decrypt the String
     * @param string - Encrypted String to Decrypt
     * */
    fun decrypt(string: String): String = AESCrypt.decrypt(EDailyAssignmentApplication.client_id, string)

    /**
     * Method to show an popup
     * @param activity - Get Activity instance
     * @param message - message to show
     * @param isHSE - if yes,it will show the hse image icon on Pop-Up dialog
     *
     * */
    fun showPopUp(
        activity: FragmentActivity?,
        message: String,
        isHSE: Boolean,
        onAlertDialogClickListener: OnAlertDialogClickListener?
    ) {
        // The buttons dismiss the dialog themselves; the listener is only told which one was
        // pressed, and a null listener leaves them as plain dismiss buttons.
        val alertDialog = AlertDialog.Builder(activity)
        alertDialog.setMessage(message)
        // Only the HSE variant gets the icon and a Cancel button; otherwise OK is the only button,
        // so onCancelClick can only be reached when isHSE is true.
        if (isHSE) {
            alertDialog.setIcon(R.mipmap.hse_image)
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    onAlertDialogClickListener?.onCancelClick()
                }
        }
        alertDialog.setPositiveButton(android.R.string.ok) { _, _ ->
            onAlertDialogClickListener?.onOkClick()
        }
        val dialog: AlertDialog = alertDialog.create()
        // Not cancellable, so back presses and outside touches leave it open until a button is
        // pressed.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Method to show an progress dialog
     * @param context - to build the dialog
     * @param setCancellationOnTouchOutside - whether a touch outside cancels the dialog
     * @param layoutInflater - to inflate the progress layout
     * @param message - message to show
     * */
    fun getAlertDialog(
        context: Context,
        setCancellationOnTouchOutside: Boolean,
        layoutInflater: LayoutInflater,
        message: String
    ): AlertDialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        // The progress layout is inflated with the caller's inflater and its tvProgress text is
        // set before create, so the message is there when the dialog first appears.
        val binding = DialogProgressBinding.inflate(layoutInflater)
        builder.setView(binding.root)
        binding.tvProgress.text = message
        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(setCancellationOnTouchOutside)
        // Shown before it is returned; the caller keeps the returned dialog and has to dismiss it.
        alertDialog.show()
        return alertDialog

    }

    /**
     * Method to check Orientation of the device
     * @param context - Application Context
     * */
    fun isPortraitMode(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    /**
     * Method to show the description
     * @param description - description to show
     * @param context - to get current context
     * */
    fun showDialog(description: String, context: Context) {
        // A cancellable plain Dialog with the custom_dialog layout; the cast requires that layout
        // to hold a TextView with id tvDescription.
        val dialog = Dialog(context)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.custom_dialog)
        val des = dialog.findViewById<View>(R.id.tvDescription) as TextView
        des.text = description
        dialog.show()
    }

    /**
     * Method to set the style with span
     * @param start-Position of character in String
     * @param end-Position of character in String
     * @param flagSpan-flag of the span
     * @param addDoc - Spannable string to style
     * */
    fun setStyle(start: Int, end: Int, flagSpan: Int, addDoc: SpannableString) {
        // Two spans over the same half-open range [start, end): blue text and an underline. With
        // SPAN_EXCLUSIVE_EXCLUSIVE, which reqInfoDialog passes, text inserted at either edge is
        // not styled. start and end must lie within the string's length.
        addDoc.setSpan(
            ForegroundColorSpan(Color.BLUE), start, end, (flagSpan)
        )
        addDoc.setSpan(
            UnderlineSpan(),
            start, end, (flagSpan)
        )
    }

    /**
     * Method to create text view instance
     * @param activity - to get context
     * */
    fun createTvInstance(
        activity: FragmentActivity?,
        gravity: Int,
        weight: Float,
        value: String
    ): TextView {
        // A width of 0 with a weight lets the parent LinearLayout share the row by weight;
        // reqInfoDialog gives two views 0.5 each under a weightSum of 1, so each gets half the
        // row.
        val textViewParam = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        textViewParam.weight = (weight)

        val textView = TextView(activity)
        // The colour is R.color.purple read through the activity's resources, the same colour
        // reqInfoDialog gives its other labels.
        activity?.resources?.getColor(R.color.purple)
            ?.let { textView.setTextColor(it) }
        // Scaled pixels, so the size follows the user's font-size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        textView.gravity = gravity
        textView.text = value
        textView.layoutParams = textViewParam

        return textView
    }

    /**
     * Method for the debug logs
     * @param message- Pass hte string which you want to print
     * */
    fun debug(message: Any) {
        // Any object is turned into text through its toString by the string concatenation.
        var longString = "" + message
        val maxLogSize = 2000

        // Example: for 4500 characters numberOfChunks is 2, the loop runs i = 0, 1, 2 and logs
        // [0,2000), [2000,4000) and [4000,4500), with the last end clamped below.
        val numberOfChunks =
            longString.length / maxLogSize

        for (i in 0..numberOfChunks) {

            val start = i * maxLogSize
            var end = (i + 1) * maxLogSize

            // Clamps the last piece to the string's end so substring stays in range.
            end = if (end > longString.length) longString.length else end

            // Every piece is logged in order at verbose level under the same tag.
            Log.v("mTag", longString.substring(start, end))

        }
    }

    /**
     * Method to Open the Alert Dialog
     * @param expandedListItem-Passing assignment item
     * @param context- Get current context to open the Dialog
     * @param activity-Get current context to access view
     * @param bottomSheetCallback-Called with the case when the add document text is clicked
     * @param flagForDocument-if set, the add document text is shown
     * */
    fun reqInfoDialog(
        expandedListItem: Assignment,
        context: Context?,
        activity: FragmentActivity?,
        bottomSheetCallback : BottomSheetCallbackListener,
        flagForDocument: Boolean
    ) {
        // Built in code only: a vertical root holds a horizontal row with the case and helpdesk
        // ids, then a vertical column with client service name, work type, requestor, optional
        // phone and email and, when flagForDocument is set, the add-document text.
        val mAlertDialog = AlertDialog.Builder(context).create()

        // The window background is replaced by the dialog_bg drawable.
        mAlertDialog.window?.setBackgroundDrawableResource(R.drawable.dialog_bg)

        val dialogLayout = LinearLayout(context)
        dialogLayout.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        dialogLayout.orientation = LinearLayout.VERTICAL

        val parentLayout = LinearLayout(context)
        parentLayout.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        parentLayout.orientation = LinearLayout.HORIZONTAL

        // Each id label is the string resource followed by the value, or a dash when the value is
        // null.
        val employeeId =
            if (context == null) null else createTvInstance(
                activity,
                Gravity.LEFT,
                0.5f,
                context.getString(R.string.req_case_id) + (expandedListItem.employee_Id__c
                    ?: "-")
            )
        employeeId?.setPadding(10, 35, 10, 10)

        val helpDeskId =
            if (context == null) null else createTvInstance(
                activity,
                Gravity.RIGHT,
                0.5f,
                context.getString(R.string.req_helpdesk_id) + (expandedListItem.helpdesk_Id__c
                    ?: "-")
            )
        helpDeskId?.setPadding(10, 35, 10, 10)

        // 0.5 + 0.5 fills the weightSum of 1. The case id sits left-aligned in the left half and
        // the helpdesk id right-aligned in the right half.
        parentLayout.weightSum = 1f
        parentLayout.addView(employeeId)
        parentLayout.addView(helpDeskId)

        val childParentLayout = LinearLayout(context)
        childParentLayout.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        childParentLayout.orientation = LinearLayout.VERTICAL

        val cSName = TextView(context)
        // The label text and colour are set only when a context exists, since both the colour and
        // the label prefix come from its resources.
        if (context != null) {
            cSName.setTextColor(context.resources.getColor(R.color.purple))
            cSName.text = context.getString(R.string.client_service_name) + expandedListItem.clientServiceName
        }
        cSName.setPadding(10, 35, 5, 10)
        cSName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

        val workType = TextView(context)
        if (context != null) {
            workType.setTextColor(context.resources.getColor(R.color.purple))
            workType.text = context.getString(R.string.work_type) + expandedListItem.workType
        }
        workType.setPadding(10, 35, 5, 10)
        workType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

        val requestor = TextView(context)
        if (context != null) {
            requestor.setTextColor(context.resources.getColor(R.color.purple))
            requestor.text = context.getString(R.string.requestor) + expandedListItem.contact_Name
        }
        requestor.setPadding(10, 35, 5, 10)
        requestor.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

        val contact = TextView(context)
        if (context != null) {
            contact.setTextColor(context.resources.getColor(R.color.purple))
            contact.text = context.getString(R.string.contact) + expandedListItem.phone
        }
        contact.setPadding(10, 35, 5, 10)
        contact.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

        val email = TextView(context)
        if (context != null) {
            email.setTextColor(context.resources.getColor(R.color.purple))
            email.text = context.getString(R.string.req_email) + (expandedListItem.email)
        }
        // The email and add-document rows use a bottom padding of 35, the rows above them 10.
        email.setPadding(10, 35, 5, 35)
        email.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

        childParentLayout.addView(cSName)
        childParentLayout.addView(workType)
        childParentLayout.addView(requestor)
        // The phone row is added only when the phone is non-null and not blank after trimming; for
        // example "  " trims to empty and is skipped. The email row needs a non-null email of
        // length above zero.
        if (!TextUtils.isEmpty(expandedListItem.phone?.trim())) childParentLayout.addView(
            contact
        )
        if ((expandedListItem.email?.length ?: 0) > 0) childParentLayout.addView(email)

        if (flagForDocument) {
            val addDoc = TextView(context)
            if (context != null) {
                addDoc.setTextColor(context.resources.getColor(R.color.purple))
                val spannableString = SpannableString(
                    context.getString(R.string.add_doc)

                        )

                // The span range is chosen by the default locale's language. pt, es, vi and de
                // have their own START_/END_ pairs, and any other language uses the English pair.
                // With de, for example, the characters from index 21 up to but not including 30
                // are coloured and underlined.
                if (Locale.getDefault().language == "pt") setStyle(
                    START_LENGTH_PT,
                    END_LENGTH_PT,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    spannableString
                ) else if (Locale.getDefault().language == "es"){
                    setStyle(
                        START_LENGTH_ES,
                        END_LENGTH_ES,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        spannableString
                    )
                }
                else if (Locale.getDefault().language == "vi") setStyle(
                    START_LENGTH_VI,
                    END_LENGTH_VI,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    spannableString
                ) else if (Locale.getDefault().language == "de") setStyle(
                    START_LENGTH_DE,
                    END_LENGTH_DE,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    spannableString
                ) else setStyle(
                    START_LENGTH_EN,
                    END_LENGTH_EN,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    spannableString
                )

                // The styled SpannableString is copied into a SpannableStringBuilder, spans
                // included, and that is set as the text.
                val ssBuilder = SpannableStringBuilder()
                ssBuilder.append(spannableString)

                addDoc.text = ssBuilder
            }
            addDoc.setPadding(10, 35, 5, 35)
            addDoc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            childParentLayout.addView(addDoc)

            // The listener covers the whole TextView, not just the styled range. A tap passes
            // caseC to the bottom-sheet callback, and nothing happens when caseC is null.
            addDoc.setOnClickListener {
                expandedListItem.caseC?.let {
                    bottomSheetCallback.onBottomSheetClick(it)
                }
            }
        }

        // The id row goes above the details column, and the root becomes the dialog's view before
        // it is shown.
        dialogLayout.addView(parentLayout)
        dialogLayout.addView(childParentLayout)
        mAlertDialog.setView(dialogLayout)

        context?.let { Dialog(it) }
        // Shown at once with no buttons; the dialog is not returned and keeps the AlertDialog's
        // default cancel behaviour.
        mAlertDialog.show()
    }

    private fun listener(addDoc: SpannableString, start: Int, end: Int, flagSpan: Int) {
       addDoc.setSpan(
           object : ClickableSpan() {
               override fun onClick(widget: View) {}
           }, start, end, (flagSpan)
       )
    }
    /**
     * File name of the private preferences that BaseActivity.getSharedPreferences opens.
     */
    const val prefName = "e-daily"

    /**
     * When true, AssignmentRepository.getAssignments drops the reply it receives unsaved.
     */
    var isInputStreamClosed = false

    var YOUR_SUPER_SECURE_KEY : String = "password"

    // Span positions of the add-document link per language
    const val END_LENGTH_EN = 25
    const val END_LENGTH_VI = 25
    const val END_LENGTH_ES = 28
    const val END_LENGTH_PT = 27
    const val END_LENGTH_DE = 30

    /**
     * Each start value pairs with the END_ value of the same language as a half-open range passed
     * to setStyle. English covers indices 21 to 24, Vietnamese 17 to 24, Spanish 23 to 27,
     * Portuguese 22 to 26 and German 21 to 29. Each range must fit inside that language's add_doc
     * string, or setSpan fails.
     */
    const val START_LENGTH_EN = 21
    const val START_LENGTH_VI = 17
    const val START_LENGTH_ES = 23
    const val START_LENGTH_PT = 22
    const val START_LENGTH_DE = 21

    /**
     * Name of The key variable are as follows
     * */

    const val data = "Data"
    const val inventory = "InventoryDownload"
    const val fileDownload = "EmailFilesDownload"
    const val assignment = "Assignment"
    const val occupant = "Occupant / Consumer / Client"
    const val selectedComment = "selectedComment"
    const val yesNo = "userRes"
    const val room_from_qr = "RoomFromQR"
    const val description = "description"
    const val contentDocId = "ContentDocId"
    const val attachments = "Attachments"
    const val e_DailySOPSteps = "EDailySOPStep"
    const val e_DailySOP = "EDailySOP"
    const val other = "Other"
    const val hseIssue = "HSEIssue"
    const val siteId = "siteId"
    const val siteName = "siteName"
    const val userName = "username"
    const val password = "password"
    const val selectedSOP = "SelectedSOP"
    const val shiftEnd = "ShiftEnd"
    const val Interrupted = "Interrupted"
    const val selectedItems = "SelectedItems"
    const val selectedAssignment = "SelectedAssignment"
    const val clickedVal = "clickedVal"
    /**
     * The integer codes in this list, 1556, 1001 and 1456, all differ from one another.
     */
    const val QR_CODE_CAPTURE = 1556
    const val selectedSOPSteps = "SelectedSOPSteps"
    const val downloadedImage = "Downloaded"
    const val called_away = "Called Away"
    const val equipment_fail = "Equipment Fail"
    const val selectedImages = "SelectedImages"
    const val selectedSwitch = "SelectedSwitch"
    const val not_able_to_complete = "Not able to complete"
    const val Medium = "Medium"
    const val HSE_Issue = "HSE Issue"
    const val HighPriority = "High Priority"
    const val Low = "Low"
    const val In_Progress = "In Progress"
    const val High = "High"
    const val Routine = "Routine"
    const val equipment = "Equipment"
    const val CAMERA_PERMISSION_CODE = 1001
    const val IMAGE_CAPTURE_CODE = 1456
    const val IMAGE_DIRECTORY_NAME = "ExampleCoE-DailyAssignment"
    const val isLogin = "isLogin"
    const val isSyncStarted = "isSyncStarted"
    const val isSyncCompleted = "isSyncCompleted"
    const val interruption = "Interruption"
    const val Completed_notSynced = "Completed (Not Synced)"
    const val refresh_token="refresh_token"
    const val access_token="access_token"
    const val id_token="id_token"
    const val account_name="http://schemas.xmlsoap.org/claims/sAMAccountName"
    const val employeeID = "http://schemas.xmlsoap.org/claims/employeeID"
    const val Normal = "Normal"
    const val isShiftStarted = "isShiftStarted"
    const val siteEmpId="siteEmpId"
    const val assignmentId="assignmentId"
    const val NOT_STARTED="Not Started"
    const val COMPLETED="Completed"
    /**
     * increase_percentage and sync_Initial are plain Int values, unlike the string keys around
     * them.
     */
    const val increase_percentage=20
    const val sync_Initial=0
}
