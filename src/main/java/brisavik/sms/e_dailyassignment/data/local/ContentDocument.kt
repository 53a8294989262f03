/*
 * ObjectBox entity pairing ContentDocumentId with LinkedEntityId; only _id is annotated, taking
 * the JSON field Id.
 */
package brisavik.sms.e_dailyassignment.data.local

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class ContentDocument(
    @Id var id: Long = 0,
    @Expose
    @SerializedName("Id")
    val _id: String? = null,
    val ContentDocumentId: String,
    val LinkedEntityId: String
)
