/*
 * Serializable ObjectBox entity for one named question value with a check flag, linked to its
 * Assignment through a ToOne relation.
 */
package brisavik.sms.e_dailyassignment.data.local

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne
import java.io.Serializable

@Entity
data class AssignmentQuestion(
    @Id
    var id: Long = 0,
    val name : String = "",
    val value : String = "",
    var check : Boolean = true
) : Serializable {
    @Transient
    lateinit var __boxStore: BoxStore

    @JvmField var assignment: ToOne<Assignment> = ToOne(this, AssignmentQuestion_.assignment)
}
