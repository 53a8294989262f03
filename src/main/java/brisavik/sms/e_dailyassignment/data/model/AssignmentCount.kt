/*
 * Carries a nullable count that defaults to zero, though null is still allowed.
 */
package brisavik.sms.e_dailyassignment.data.model

data class AssignmentCount(
    val count: Int? = 0,
)
