/*
 * Maps JSON keys onto renamed Kotlin properties through Gson annotations, including a nested
 * Assigned_Site__r object.
 */
package brisavik.sms.e_dailyassignment.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import brisavik.sms.e_dailyassignment.data.local.Assigned_Site__r

/**
 * Every parameter has a default, so the class can be built with keys missing. The JSON Id key
 * lands in employeeId, and an absent Time_Tracking_Not_Required__c leaves timeTrackingNotRequired
 * false.
 */
data class SiteParser(
    @Expose  @SerializedName("Assigned_Site__c") val siteId:String? = null,
    @Expose  @SerializedName("Assigned_Employee__c") val assignedEmployee:String? = null,
    @Expose  @SerializedName("Id") val employeeId:String? = null,
    @Expose  @SerializedName("Assigned_Site__r") val assignedSiteR:Assigned_Site__r? = null,
    @Expose  @SerializedName("Time_Tracking_Not_Required__c") val timeTrackingNotRequired:Boolean = false
)
