package brisavik.sms.e_dailyassignment.ui.assignment.bottomsheet

// Interface for bottom sheet dialog click
interface BottomSheetCallbackListener {
    /**
     * Receives the text of the clicked bottom sheet entry.
     */
    fun onBottomSheetClick(inputText: String)
}
