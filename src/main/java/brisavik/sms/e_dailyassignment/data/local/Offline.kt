package brisavik.sms.e_dailyassignment.data.local

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

//This Entity stores data of operations performed offline.

@Entity
data class Offline(
    @Id
    var id: Long = 0,
    val tag: String? = null,
    val objectId: String? = null,
    var body: String? = null,
    var isLocallyCreated: Boolean = false,  // indicates data offline created
    var isLocallyUpdated: Boolean = false,
    var isDeleted: Boolean = false
)
