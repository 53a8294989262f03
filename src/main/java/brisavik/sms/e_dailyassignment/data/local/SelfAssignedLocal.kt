/*
 * Holds one assignment record as a flat value in which every field is text, dates and times
 * included, so nothing here parses or checks them.
 */
package brisavik.sms.e_dailyassignment.data.local

/**
 * As a data class, equality, hashing and copy() use every constructor field, so records that
 * differ only in id are unequal. Only id, _id and the three picture fields can be reassigned, and
 * only the pictures may be null, which is their default.
 */
data class SelfAssignedLocal(
    var id: Long = 0,
    var _id: String,
    val Asset__c: String,
    val Building__c: String,
    val Description__c: String,
    val Due_Date__c: String,
    val Employee_Fullname__c: String,
    val End_Due_DateTime__c: String,
    val End_Due_Time__c: String,
    val Floor__c: String,
    val Functional_Area__c: String,
    val In_Scope__c: String,
    val Last_Updated_On__c: String,
    val Mobile_Creation__c: String,
    val Origin__c: String,
    val Priority__c: String,
    val RecordTypeId: String,
    val Room_Type__c: String,
    val Room__c: String,
    val Site_Employee__c: String,
    val Site__c: String,
    val Start_Date__c: String,
    val Start_Due_DateTime__c: String,
    val Start_Due_Time__c: String,
    val Status__c: String,
    val Type__c: String,
    val Work_Type__c: String,
    val Reassign_Date__c: String,
    val Start_Time__c: String,
    val End_Time__c: String,
    var picture__c: String? = null,
    var Picture_1__c: String? = null,
    var Picture_2__c: String? = null
)
