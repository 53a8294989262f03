package brisavik.sms.e_dailyassignment.data.local

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne
import kotlinx.parcelize.Parcelize

/**
 * Because the id is assignable, ObjectBox stores a nonzero id as given and assigns a new one only
 * when it is zero.
 */
@Entity
@Parcelize
data class Equipments( @Id(assignable = true) var id: Long = 0, @Expose @SerializedName("Id") val _id: String? = null, @Expose @SerializedName("Name") val name: String? = null, var uvcCreateId:String? = null, var check: Boolean = false, var signature_path: String? = null, var end_signature_path: String? = null, var isLocallyUpdated: Boolean = false, var isLocallyCreated: Boolean = false) : Parcelable {
    /**
     * Parcelize skips this relation because it is outside the constructor.
     */
    lateinit var site: ToOne<Site>
}
