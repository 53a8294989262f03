/*
 * Bundles three nullable strings for name, Email and Phone, all null by default.
 */
package brisavik.sms.e_dailyassignment.data.model

data class Contact(
    val Contacts_Name__c:String? = null,
    val Email: String? = null,
    val Phone: String? = null
)
