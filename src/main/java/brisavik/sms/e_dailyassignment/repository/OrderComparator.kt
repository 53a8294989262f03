/*
 * Wraps another assignment comparator and breaks its ties by orderSortParam. compareValues places
 * null before any non-null value.
 */
package brisavik.sms.e_dailyassignment.repository

import brisavik.sms.e_dailyassignment.data.local.Assignment

class OrderComparator(private val comparator: Comparator<Assignment>) : Comparator<Assignment> {
    override fun compare(o1: Assignment, o2: Assignment): Int {
        val compare = comparator.compare(o1, o2)
        return if (compare == 0) compareValues(o1.orderSortParam, o2.orderSortParam)
        else compare
    }
}
