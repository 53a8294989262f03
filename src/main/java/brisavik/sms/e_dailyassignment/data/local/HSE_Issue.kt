/*
 * Defines an ObjectBox entity for an HSE issue linked to an assignment by its id string, and
 * ObjectBox assigns its local id when it is first stored.
 */
package brisavik.sms.e_dailyassignment.data.local

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class HSE_Issue(@Id var id: Long = 0, var sfdcId: String, var value: String, var startTime: String = "", var endTime: String = "", var assignmentId: String = "", var isLocallyCreated: Boolean = false, var isLocallyUpdated: Boolean = false)
