/*
 * Immutable record pairing a DeveloperName with its Id and attributes; all three are required.
 */
package brisavik.sms.e_dailyassignment.data.model

data class RecordTypeIdItem(
    val DeveloperName: String,
    val Id: String,
    val attributes: Attributes
)
