package brisavik.sms.e_dailyassignment.repository

import brisavik.sms.e_dailyassignment.data.local.Assignment

/**
 * Tie-breaker that only compares startDueTimeSortParam, ascending, when comparator reports the two
 * as equal.
 */
class AssignmentRepositoryGetAssignmentListThenByStartDue(private val comparator: Comparator<Assignment>) :
    Comparator<Assignment> {
    override fun compare(o1: Assignment?, o2: Assignment?): Int {
        val previousCompare = comparator.compare(o1, o2)
        return if (previousCompare != 0) previousCompare
        else compareValues(o1!!.startDueTimeSortParam, o2!!.startDueTimeSortParam)
    }
}
