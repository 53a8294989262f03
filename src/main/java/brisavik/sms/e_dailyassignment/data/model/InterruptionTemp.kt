/*
 * Pairs a string value with an isSelected flag that, being var, can be changed in place and still
 * counts in equals and hashCode.
 */
package brisavik.sms.e_dailyassignment.data.model

data class InterruptionTemp(
    val value: String = "",
    var isSelected:Boolean=false
)
