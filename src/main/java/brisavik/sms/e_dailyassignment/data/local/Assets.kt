/*
 * ObjectBox entity for an asset: id is the local store key, while _id and name take the JSON
 * fields Id and Name.
 */
package brisavik.sms.e_dailyassignment.data.local

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class Assets(
    @Id
    var id: Long = 0,
    @Expose
    @SerializedName("Id")
    val _id: String? = null,
    @Expose
    @SerializedName("Name")
    var name: String? = null,
)
