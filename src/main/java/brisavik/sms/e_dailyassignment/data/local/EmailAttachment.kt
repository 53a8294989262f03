/*
 * Records whether the record in ParentId has attachments, linked to assignmentId, with the remote
 * id read from JSON key Id.
 */
package brisavik.sms.e_dailyassignment.data.local

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmailAttachment (
    var id: Long = 0,
    @SerializedName("Id")
    @Expose
    val _id: String? = null,
    val HasAttachment: Boolean,
    val ParentId: String,
    val assignmentId: String

)
