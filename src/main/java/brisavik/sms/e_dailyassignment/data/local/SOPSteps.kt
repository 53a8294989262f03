/*
 * Describes one SOP step as a data class that Gson can map and Java serialization can write. Each
 * annotated field reads and writes the JSON key named in its @SerializedName. The unannotated id,
 * IsLocallyUpdated, icon and assignmentId fields use their own names, and a Gson built to require
 * @Expose skips them.
 */
package brisavik.sms.e_dailyassignment.data.local

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has a default, so the JVM gets a no-argument constructor. The booleans start
 * false, id starts at 0 and the rest start null.
 */
data class SOPSteps (
    var id: Long = 0,
    @SerializedName(value = "Id")
    @Expose
    var StepsId: String? = null,
    @SerializedName(value = "Comment__c")
    @Expose
    var Comment__c: String? = null,

    @SerializedName(value = "Description__c")
    @Expose
    var Description__c: String? = null,

    @SerializedName(value = "Icons__c")
    @Expose

    var Icons__c: String? = null,

    @SerializedName(value = "Not_Editable__c")
    @Expose
    var Not_Editable__c: Boolean = false,

    @SerializedName(value = "Picture_Mandatory__c")
    @Expose
    var Picture_Mandatory__c: Boolean = false,

    @SerializedName(value = "Section__c")
    @Expose

    var Section__c: String? = null,

    @SerializedName(value = "SOP_Step_Completed__c")
    @Expose

    var SOP_Step_Completed__c: Boolean = false,

    @SerializedName(value = "EDaily_SOP__c")
    @Expose
    var EDaily_SOP__c: String? = null,

    @SerializedName(value = "Encoded_Icon__c")
    @Expose

    var Encoded_Icon__c: String? = null,

    @SerializedName(value = "Order__c")
    @Expose
    var Order__c: Int? = null,

    @SerializedName(value = "OrderSection__c")
    @Expose

    var OrderSection__c: String? = null,
    var IsLocallyUpdated: Boolean =false,
    var icon: String? = null,
    var assignmentId: String? = null
) : Serializable
