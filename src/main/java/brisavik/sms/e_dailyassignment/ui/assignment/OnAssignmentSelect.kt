package brisavik.sms.e_dailyassignment.ui.assignment

import brisavik.sms.e_dailyassignment.data.local.Assignment

/**
 * Interface for manage actions on Assignment object.
 */
interface OnAssignmentSelect {

    /**
     * Method for List item click listener cb
     */
    fun onAssignmentItemSelect(assignment: Assignment)
}
