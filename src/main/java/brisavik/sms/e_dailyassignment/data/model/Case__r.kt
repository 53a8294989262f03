/*
 * Links an optional Contact with a nullable Contact_Visible__c flag that defaults to false.
 */
package brisavik.sms.e_dailyassignment.data.model

data class Case__r(
    val Contact: Contact? = null,
    val Contact_Visible__c: Boolean? = false
)
