/*
 * Wraps a single nullable FullName__c string, which is null unless supplied at construction.
 */
package brisavik.sms.e_dailyassignment.data.model

data class Assigned_Employee__r(
    val FullName__c:String? = null
)
