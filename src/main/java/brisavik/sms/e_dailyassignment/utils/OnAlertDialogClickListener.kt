package brisavik.sms.e_dailyassignment.utils

/** Observer to  Alert Dialog ok and cancel button click action
 *
 * */
interface OnAlertDialogClickListener {
    /**
     * Both callbacks are abstract, so every implementer must handle OK and cancel.
     */
    fun onOkClick()
    fun onCancelClick()
}
