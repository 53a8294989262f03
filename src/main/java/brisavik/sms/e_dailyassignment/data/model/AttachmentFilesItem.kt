/*
 * Groups six required, non-null strings describing one attached file, including its filePath and
 * FileType.
 */
package brisavik.sms.e_dailyassignment.data.model

data class AttachmentFilesItem(
    val ContentBodyId: String,
    val FileType: String,
    val Id: String,
    val VersionData: String,
    val Version_Data__c: String,
    val filePath: String
)
