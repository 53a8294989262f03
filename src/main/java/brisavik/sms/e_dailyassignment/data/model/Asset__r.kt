/*
 * Wraps one optional Name string, which is null unless given at construction.
 */
package brisavik.sms.e_dailyassignment.data.model

data class Asset__r(
    val Name: String? = null
)
