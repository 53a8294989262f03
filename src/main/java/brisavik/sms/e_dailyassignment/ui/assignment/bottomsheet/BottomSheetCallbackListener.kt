package brisavik.sms.e_dailyassignment.ui.assignment.bottomsheet

// Interface for bottom sheet dialog click
interface BottomSheetCallbackListener {
    /**
     * Receives the case id of the clicked entry.
     */
    fun onBottomSheetClick(caseId: String)
}
