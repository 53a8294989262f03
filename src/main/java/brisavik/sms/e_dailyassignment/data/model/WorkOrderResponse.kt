/*
 * Carries an id, a success flag and an untyped errors list, all three required.
 */
package brisavik.sms.e_dailyassignment.data.model

data class WorkOrderResponse(
    val errors: List<Any>,
    val id: String,
    val success: Boolean
)
