package brisavik.sms.e_dailyassignment.data.model

/**
 * Reply of getEdailyAssignments and getEdailyAssignmentsByDate. State is the server's state for
 * the site, kept per site by SiteRepository; ErrorMsg is read from an error reply.
 */
data class AssignmentResponse(
    val Data: List<AssignmentParser>? = null,
    val State: String? = null,
    val ErrorMsg: String? = null
)
