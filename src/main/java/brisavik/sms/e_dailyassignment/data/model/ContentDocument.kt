/*
 * Ties ContentDocumentId and LinkedEntityId to this record's own Id and its required Attributes.
 */
package brisavik.sms.e_dailyassignment.data.model

data class ContentDocument(
    val ContentDocumentId: String,
    val Id: String,
    val LinkedEntityId: String,
    val attributes: Attributes
)
