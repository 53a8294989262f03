/*
 * Declares one no-argument callback, onAddImage, for an add-image click.
 */
package brisavik.sms.e_dailyassignment.ui.imagepopup

interface OnAddImageClickListener {
    fun onAddImage()
}
