/*
 * Describes one file tied to a case, keeping a local numeric id (0 until set) apart from the
 * remote string id read from JSON key Id.
 */
package brisavik.sms.e_dailyassignment.data.local

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContentVersionFile(
    var id: Long = 0,
    @SerializedName("Id")
    @Expose
    val _id: String? = null,
    val FileType: String,
    var FilePath: String,
    var caseId: String,
    val Version_Data__c: String,
    val ContentBodyId: String,
    val VersionData: String,
    var reassignDate: String
)
