/*
 * Defines a stored ObjectBox entity for one assignment, keeping server fields as strings alongside
 * sort keys that are derived when the object is built. The init block turns the priority and
 * status text into integer ranks, the nullable order into an ordering key, and the due date and
 * start time into a Date. Lists can then sort without parsing strings again. Linked questions go
 * through the ToMany relation that is bound to this object.
 */
package brisavik.sms.e_dailyassignment.data.local

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Unique
import io.objectbox.relation.ToMany
import java.io.Serializable
import java.util.Date
import brisavik.sms.e_dailyassignment.utils.DateUtils

/**
 * The _id field is indexed and unique, so the store rejects a second entity that has the same _id.
 */
@Entity
data class Assignment(
    @Id var id: Long = 0,
    @Index @Unique var _id: String,
    val id__c: String? = null,
    val createdDate: String? = null,
    val createdDateLocal: String?=null,
    val reassignDate:String?=null,
    val name: String? = null,
    var signature__c: String? = null,
    var picture__c: String? = null,
    var Picture_1__c: String? = null,
    var Picture_2__c: String? = null,
    var start_Time__c: String? = null,
    var end_Time__c: String? = null,
    var priority__c: String? = null,
    val site_Employee__c: String? = null,
    val assigned_Employee_Name: String? = null,
    val services_Provided__c: String? = null,
    val room__c: String? = null,
    var room_Name: String? = null,
    var building_Name: String? = null,
    var floor_Name: String? = null,
    var functional_Area_Name: String? = null,
    var room_Type: String? = null,
    val asset: String? = null,
    var status: String? = null,
    val due_Date__c: String? = null,
    val start_Due_Time__c: String? = null,
    val end_Due_Time__c: String? = null,
    val site_Id: String? = null,
    var locally_Updated: Boolean? = false,
    val isAdditional: Boolean? = false,
    var priority_val: Int = -1,
    var status_val: Int = -1,
    val employee_Id__c: String? = null,
    var comments__c: String? = null,
    val description__c: String? = null,
    val site_Equipment: String? = null,
    val hSE_en_Question_1__c: String? = null,
    var healthSafetyQues1__c: Boolean = true,
    val hSE_en_Question_2__c: String? = null,
    var healthSafetyQues2__c: Boolean = true,
    val hSE_en_Question_3__c: String? = null,
    var healthSafetyQues3__c: Boolean = true,
    val helpdesk_Id__c: String? = null,
    val order__c: Int? = null,
    var startDueTimeSortParam: Date?=null,
    var orderSortParam: Int=0,
    val isOverDue:Boolean = false,
    val contact_Name: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val clientServiceName: String? = null,
    val workType: String? = null,
    val caseC: String? = null,
    val isContactVisible:Boolean?=false,
    val shouldGoToServer:Boolean = true, //indicates whether the entry should go to the server
):Serializable{
    // @Transient keeps this field out of Java serialization and out of the stored properties.
    @Transient
    lateinit var __boxStore: BoxStore

    // The relation is created with this object as its owner, so each Assignment has its own
    // question list.
    @JvmField var assignedQuestions: ToMany<AssignmentQuestion> = ToMany(this, Assignment_.assignedQuestions)

    // Set once the server has taken an update. It is not in the ObjectBox model, so it is not stored.
    var read_Notes__c: Boolean = false
    // This runs after the constructor and again for every copy(), so the derived keys follow the
    // constructor values; later assignments to priority__c or status leave the ranks unchanged.
    init {
        priority_val = getPriorityInt()
        status_val = getStatusInt()
        // A missing order becomes Int.MAX_VALUE, which puts it after every real order in an
        // ascending sort; an order of 3 stays 3.
        orderSortParam = if(order__c==null) Int.MAX_VALUE else order__c.toInt()
        getConvertStartDueTime()
    }

    // Matching is exact and case-sensitive: "High" gives 2, "Low" gives 0, and "low" or null gives
    // 1.
    private fun getPriorityInt():Int{
        return when(priority__c){
            "Low" ->  0 //low
            "High Priority","High" -> 2 //high
            else -> 1  // normal, also for null values
        }
    }
    // For example, "Completed" gives 4, while null or any unlisted text gives 0.
    private fun getStatusInt():Int{
        return when(status){
            "Interrupted" ->2
            "In Progress" -> 1
            "HSE Issue" -> 3
            "Completed" -> 4
            else -> 0 // any other status
        }
    }
    private fun getConvertStartDueTime(){
        // The time source depends on which strings are non-blank; the date-plus-time case is
        // checked first.
        if(!start_Due_Time__c.isNullOrBlank() && !due_Date__c.isNullOrBlank()){
            startDueTimeSortParam = DateUtils.getConvertedTime(start_Due_Time__c,due_Date__c)
        }else if(!start_Due_Time__c.isNullOrBlank()){
            startDueTimeSortParam = DateUtils.getConvertedTime(start_Due_Time__c)
        }else if(!due_Date__c.isNullOrBlank()){
            // With only a due date, the key is midnight of that date.
            startDueTimeSortParam = DateUtils.getConvertedTime("00:00",due_Date__c)
        }else{
            // When neither field is set, the key comes from DateUtils.getFutureDate().
            startDueTimeSortParam = DateUtils.getFutureDate()
        }
    }
}
