/*
 * Holds one mutable record linking a self-assigned entry to assignment identifiers.
 */
package brisavik.sms.e_dailyassignment.data.local

/**
 * Only id has a default (0); equality and copy cover all five properties.
 */
data class SelfAssignedAssignmentMap  (
    var id: Long = 0,
    var _id: String,
    var selfAssignedId: String,
    var assignmentId: String,
    var localAssignmentId: String
)
