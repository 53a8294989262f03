/*
 * Holds one nullable Name that defaults to null, so FunctionalArea__r() needs no arguments.
 */
package brisavik.sms.e_dailyassignment.data.model

data class FunctionalArea__r(
    val Name: String? = null
)
