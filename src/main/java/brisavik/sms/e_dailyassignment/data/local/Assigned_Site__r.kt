/*
 * ObjectBox entity holding a related site's Name under a local id.
 */
package brisavik.sms.e_dailyassignment.data.local

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class Assigned_Site__r(
    @Id
    var id: Long = 0,
    val Name: String
)
