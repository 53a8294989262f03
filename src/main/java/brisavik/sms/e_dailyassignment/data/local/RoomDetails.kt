/*
 * Plain data holder describing one room, its building and its functional area by id and name; the
 * floor defaults to null.
 */
package brisavik.sms.e_dailyassignment.data.local

data class RoomDetails(
    var id: Long = 0,
    val _id: String,
    val BuildingId: String,
    val BuildingName: String,
    val FunctionalAreaId: String,
    val FunctionalAreaName: String,
    val Name: String,
    val RoomType__c: String,
    val floorPicklist__c: String? = null, // Optional parameter
)
