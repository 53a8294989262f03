package brisavik.sms.e_dailyassignment.utils

/** Observer interface for Item click
 *
 * */
interface OnItemClickListener {
    /**
     * Receives only the clicked item's position, not the item itself.
     */
    fun onClick(position: Int)

}
