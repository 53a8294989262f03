/*
 * Callback letting a host ask the home screen to recount assignments.
 */
package brisavik.sms.e_dailyassignment.ui.home

interface InitiateViewRefresh {
    fun calculateAssignmentCountAgain()

}
