/*
 * Defines an ObjectBox entity for an equipment record that can be passed between Android
 * components as a Parcelable. Gson maps its JSON Id and Name, and the entity also holds signature
 * paths and flags for local creation and updates. Parcelling writes the nine constructor fields in
 * one fixed order, and CREATOR reads them back in that same order.
 */
package brisavik.sms.e_dailyassignment.data.local

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
data class Equipments( @Id(assignable = true) var id: Long = 0, @Expose @SerializedName("Id") val _id: String? = null, @Expose @SerializedName("Name") val name: String? = null, var uvcCreateId:String? = null, var check: Boolean = false, var signature_path: String? = null, var end_signature_path: String? = null, var isLocallyUpdated: Boolean = false, var isLocallyCreated: Boolean = false) : Parcelable {
    /**
     * This property is transient and lateinit, so it is never parcelled, and reading it before it
     * is set throws.
     */
    @Transient
    lateinit var __boxStore: BoxStore

    /**
     * writeToParcel skips this relation because it is outside the constructor.
     */
    @JvmField var site: ToOne<Site> = ToOne(this, Equipments_.site)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match createFromParcel exactly, because any change would shift every
        // later read.
        parcel.writeLong(id); parcel.writeString(_id); parcel.writeString(name); parcel.writeString(uvcCreateId)
        // Booleans are written as the ints 1 or 0 and read back by comparing with 1.
        parcel.writeInt(if (check) 1 else 0); parcel.writeString(signature_path); parcel.writeString(end_signature_path)
        parcel.writeInt(if (isLocallyUpdated) 1 else 0); parcel.writeInt(if (isLocallyCreated) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Equipments> {
        override fun createFromParcel(p: Parcel) = Equipments(p.readLong(), p.readString(), p.readString(), p.readString(),
            p.readInt() == 1, p.readString(), p.readString(), p.readInt() == 1, p.readInt() == 1)

        override fun newArray(size: Int) = arrayOfNulls<Equipments>(size)
    }
}
