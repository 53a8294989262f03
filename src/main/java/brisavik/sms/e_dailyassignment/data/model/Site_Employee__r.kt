/*
 * Wraps an optional nested Assigned_Employee__r record, which is null when absent.
 */
package brisavik.sms.e_dailyassignment.data.model

data class Site_Employee__r(
    val Assigned_Employee__r: Assigned_Employee__r? = null
)
