/*
 * Declares a callback that passes seven filter values, from site down to work type, to be applied
 * together.
 */
package brisavik.sms.e_dailyassignment.ui.assignment.filter.filtersheet

// spinner callback
interface SpinnerCallbackListener {
    fun onApplyFilter(
            site: String,
            functionalAreaName: String,
            buildingName: String,
            floorName: String,
            roomType: String,
            room: String,
            work_Type: String)
}
