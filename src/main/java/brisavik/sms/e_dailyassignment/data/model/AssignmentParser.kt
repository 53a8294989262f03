/*
 * Holds one assignment record, with nested objects for its related employee, room, asset,
 * equipment, building, functional area and case records. Property names keep the record's key
 * spelling, casing and suffixes, so any mapping by name depends on them staying as they are.
 */
package brisavik.sms.e_dailyassignment.data.model

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor on the JVM.
 * Omitted health-and-safety answer flags default to true, and the overdue flag defaults to false.
 * Being a data class, copy and equals compare all fields.
 */
data class AssignmentParser(
    val Id:String = "",
    val Id__c:String? = null,
    val CreatedDate:String? = null,
    val Reassign_Date__c:String? = null,
    val Name:String? = null,
    val Signature__c:String? = null,
    val Picture__c:String? = null,
    val Picture_1__c:String? = null,
    val Picture_2__c:String? = null,
    val Start_Time__c:String? = null,
    val End_Time__c:String? = null,
    val Priority__c:String? = null,
    val Site_Employee__c:String? = null,
    val Site_Employee__r: Site_Employee__r? = null,
    val Services_Provided__c:String? = null,
    val Room__c:String? = null,
    val Room__r: Room__r? = null,
    val Asset__r:Asset__r? = null,
    val Status__c:String? = null,
    val Due_Date__c:String? = null,
    val Start_Due_Time__c:String? = null,
    val End_Due_Time__c:String? = null,
    val Room_Type__c:String? = null,
    val Employee_Id__c:String? = null,
    val Comments__c:String? = null,
    val Description__c:String? = null,
    val Site_Equipment__r: Site_Equipment__r? = null,
    val Floor__c:String? = null,
    val Building__r: Building__r? = null,
    val Functional_Area__r: FunctionalArea__r? = null,
    val HSE_en_Question_1__c:String? = null,
    val HealthSafetyQues1__c:Boolean = true,
    val HSE_en_Question_2__c:String? = null,
    val HealthSafetyQues2__c:Boolean = true,
    val HSE_en_Question_3__c:String? = null,
    val HealthSafetyQues3__c:Boolean = true,
    val Helpdesk_Id__c:String? = null,
    val Order__c:Int? = null,
    val Is_overdue__c:Boolean = false,
    val Case__r: Case__r? = null,
    val Client_Service_Name__c: String? = null,
    val Work_Type__c:String? = null,
    val Case__c:String? = null
)
