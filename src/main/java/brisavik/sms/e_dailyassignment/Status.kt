/*
 * Lists the four states a Resource can report, including forced logout.
 */
package brisavik.sms.e_dailyassignment

enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    LOGOUT
}
