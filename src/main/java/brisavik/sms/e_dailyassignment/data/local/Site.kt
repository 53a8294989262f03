/*
 * Persists one employee's site assignment in ObjectBox, with id, site and employee fields read
 * from Gson JSON and the sync and shift fields kept on the device.
 */
package brisavik.sms.e_dailyassignment.data.local

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

@Entity
data class Site(
    @Id var id: Long = 0,
    @SerializedName("Id") @Expose
    val employeeId: String? = null,
    @SerializedName("Assigned_Site__c") @Expose
    val siteId: String? = null,
    @SerializedName("Assigned_Employee__c") @Expose
    val assignedEmployee: String? = null,

    var isSyncCompleted: Boolean = false,
    var syncCompletionTime: String = "",
    var lastAdditionalCountFetchTime: String = "",
    var shiftStartTime:String="",
    var shiftId:String?="",
    @SerializedName("Time_Tracking_Not_Required__c")
    val Time_Tracking_Not_Required__c: Boolean = false) {
    /**
     * ObjectBox sets this so the relations below can load their targets; being transient, it is
     * neither stored nor serialized.
     */
    @Transient
    lateinit var __boxStore: BoxStore

    /**
     * Each relation binds this entity to a generated Site_ property, so resolving it needs the
     * store above.
     */
    @JvmField var equipements: ToMany<Equipments> = ToMany(this, Site_.equipements)

    @JvmField var assignedSite: ToOne<Assigned_Site__r> = ToOne(this, Site_.assignedSite)

    /**
     * The State of the site's last assignments reply (SiteRepository.getState/saveState).
     */
    var state: String? = null
}
