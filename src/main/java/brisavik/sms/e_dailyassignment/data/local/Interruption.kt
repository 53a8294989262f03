/*
 * Holds one interruption, optionally linked to an assignment id, with start and end times as
 * strings that default to empty and two flags, both false by default, marking local creation or
 * update.
 */
package brisavik.sms.e_dailyassignment.data.local

import androidx.room.PrimaryKey

data class Interruption(
    @PrimaryKey(autoGenerate = true)
    var id: Long=0L,
    var sfdcId: String,
    var value: String,
    var assignmentId: String?,
    var startTime: String ="",
    var endTime: String ="",
    var isLocallyCreated:Boolean=false,
    var isLocallyUpdated:Boolean=false,
    var comment: String?
)
