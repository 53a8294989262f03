/*
 * Holds a non-null Name plus the nested Attributes carrying its type and url.
 */
package brisavik.sms.e_dailyassignment.data.model

data class BuildingNewR(
    val Name: String,
    val attributes: Attributes
)
