package brisavik.sms.e_dailyassignment.utils

object Constant {
    /**
     * Key of the assignment count in the synchronisation result map; SynchronisationFragment
     * handles it as the assignment stage.
     */
    const val RECORDS_RECIEVED = "Assignment"
}
