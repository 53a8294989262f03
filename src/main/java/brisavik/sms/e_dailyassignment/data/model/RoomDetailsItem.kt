/*
 * Immutable, all-required room record holding Id, Name, RoomType__c and floorPicklist__c, plus the
 * BuildingNew__c and FunctionalArea__c strings beside their nested BuildingNewR and
 * FunctionalAreaR objects.
 */
package brisavik.sms.e_dailyassignment.data.model

data class RoomDetailsItem(
    val BuildingNew__c: String,
    val BuildingNew__r: BuildingNewR,
    val FunctionalArea__c: String,
    val FunctionalArea__r: FunctionalAreaR,
    val Id: String,
    val Name: String,
    val RoomType__c: String,
    val attributes: Attributes,
    val floorPicklist__c: String
)
