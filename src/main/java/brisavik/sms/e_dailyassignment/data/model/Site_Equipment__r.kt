/*
 * Holds only a nullable Name for a Site_Equipment__r record.
 */
package brisavik.sms.e_dailyassignment.data.model

data class Site_Equipment__r(
    val Name: String? = null
)
