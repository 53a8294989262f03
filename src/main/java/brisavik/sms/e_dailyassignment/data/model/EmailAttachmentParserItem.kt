/*
 * Immutable record pairing an Id and ParentId with a HasAttachment flag and attributes; every
 * field is required.
 */
package brisavik.sms.e_dailyassignment.data.model

data class EmailAttachmentParserItem(
    val HasAttachment: Boolean,
    val Id: String,
    val ParentId: String,
    val attributes: Attributes
)
