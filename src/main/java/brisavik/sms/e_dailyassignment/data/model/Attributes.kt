/*
 * Pairs a required type string with a url string, and neither may be null.
 */
package brisavik.sms.e_dailyassignment.data.model

data class Attributes(
    val type: String,
    val url: String
)
