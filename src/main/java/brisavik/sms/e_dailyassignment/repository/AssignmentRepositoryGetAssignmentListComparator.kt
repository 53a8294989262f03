/*
 * Sorts overdue assignments first, because the key !isOverDue is false for them and false orders
 * before true.
 */
package brisavik.sms.e_dailyassignment.repository

import brisavik.sms.e_dailyassignment.data.local.Assignment

class AssignmentRepositoryGetAssignmentListComparator : Comparator<Assignment> {
    override fun compare(o1: Assignment?, o2: Assignment?): Int {
        return compareValuesBy(o1, o2) { !it!!.isOverDue }
    }
}
