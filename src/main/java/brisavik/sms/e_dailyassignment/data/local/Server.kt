/*
 * ObjectBox entity storing one server's connection settings; an id of 0 marks it as new.
 */
package brisavik.sms.e_dailyassignment.data.local

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class Server(
    @Id var id: Long = 0,
    var name: String,
    var url : String,
    var client_id : String,
    var redirect_url : String
)
