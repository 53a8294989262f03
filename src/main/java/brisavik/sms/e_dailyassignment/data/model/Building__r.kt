/*
 * Holds only an optional Name that defaults to null, unlike the non-null Name in BuildingNewR.
 */
package brisavik.sms.e_dailyassignment.data.model

data class Building__r(
    val Name: String? = null
)
