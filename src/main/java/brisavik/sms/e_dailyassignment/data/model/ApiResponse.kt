/*
 * Holds a response id with a success flag that defaults to false when omitted.
 */
package brisavik.sms.e_dailyassignment.data.model

data class ApiResponse(
    val id: String,
    val success: Boolean = false
)
