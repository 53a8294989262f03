/*
 * Holds a nullable floorPicklist__c and Name, both defaulting to null, so Room__r() needs no
 * arguments.
 */
package brisavik.sms.e_dailyassignment.data.model

data class Room__r(
    val floorPicklist__c: String? = null,
    val Name: String? = null
)
