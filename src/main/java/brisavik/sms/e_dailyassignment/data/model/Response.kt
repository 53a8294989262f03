package brisavik.sms.e_dailyassignment.data.model

/**
 * Reply of updateEDailyAssignment. ErrorMsg is read from an error reply.
 */
data class Response(
    val DeleteTaskFromUI: Int? = null,
    val ErrorMsg: String? = null
)
