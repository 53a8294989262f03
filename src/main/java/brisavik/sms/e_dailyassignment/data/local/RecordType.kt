/*
 * Plain data holder pairing a local numeric id with record type identifiers.
 */
package brisavik.sms.e_dailyassignment.data.local

data class RecordType(
    var id: Long = 0,
    var _id: String,
    val DeveloperName: String,
    val recordTypeId: String
)
