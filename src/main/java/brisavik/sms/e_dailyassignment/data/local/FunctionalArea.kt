/*
 * Defines an ObjectBox entity for a functional area whose JSON Id and Name are mapped by Gson; its
 * local id is assignable, so a caller-supplied non-zero value is kept.
 */
package brisavik.sms.e_dailyassignment.data.local

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class FunctionalArea(
        @Id(assignable = true)
        var id: Long = 0,
        @Expose
        @SerializedName("Id")
        val _id: String? = null,
        @Expose
        @SerializedName("Name")
        var name: String? = null
)
