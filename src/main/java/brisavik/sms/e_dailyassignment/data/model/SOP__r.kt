/*
 * Holds an SOP__r record's Id, Name and Sign_Of_Required__c, each nullable and defaulting to null.
 */
package brisavik.sms.e_dailyassignment.data.model

data class SOP__r(
    val Id: String? = null,
    val Name: String? = null,
    val Sign_Of_Required__c: Boolean? = null,
)
