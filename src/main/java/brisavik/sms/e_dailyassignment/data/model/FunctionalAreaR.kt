/*
 * Immutable holder of a required Name plus attributes; unlike FunctionalArea__r, neither field is
 * nullable.
 */
package brisavik.sms.e_dailyassignment.data.model

data class FunctionalAreaR(
    val Name: String,
    val attributes: Attributes
)
