/*
 * Defines the Room entity for locally stored work orders: one row per record, with every field
 * kept as a text column except the Boolean isSyncedServer flag.
 */
package brisavik.sms.e_dailyassignment.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "WorkOrder")
data class WorkOrderLocal(
    @PrimaryKey(true) var id:Long=0,
    @ColumnInfo( name = "_id") var _id : String,
    val Asset__c:String,
    val Building__c:String,
    val Description__c:String,
    val Due_Date__c:String,
    val End_Due_DateTime__c:String,
    val End_Due_Time__c:String,
    val Floor__c:String,
    val Functional_Area__c:String,
    val In_Scope__c:String,
    val Last_Updated_On__c:String,
    val Mobile_Creation__c:String,
    val Origin__c:String,
    var Priority__c:String,
    val RecordTypeId:String,
    val Room_Type__c:String,
    val Room__c:String,
    val Site__c:String,
    val Start_Date__c:String,
    val Start_Due_DateTime__c:String,
    val Start_Due_Time__c:String,
    val Status__c:String,
    val Type__c:String,
    val Work_Type__c:String,
    val isSyncedServer:Boolean
)
