/*
 * Immutable record of an Id with an optional SOP__r and E_Daily_Assignment__c; every field has a
 * default.
 */
package brisavik.sms.e_dailyassignment.data.model

data class EDailySOPParser(
    val SOP__r: SOP__r? = null,
    val Id: String = "",
    val E_Daily_Assignment__c: String? = null,
)
