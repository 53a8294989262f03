/*
 * Orders overdue assignments ahead of the rest and keeps all others equal.
 */
package brisavik.sms.e_dailyassignment.repository

import brisavik.sms.e_dailyassignment.data.local.Assignment

class OverDueFirstComparator : Comparator<Assignment> {
    override fun compare(o1: Assignment, o2: Assignment): Int {
        // Negating puts overdue items first, since false compares below true.
        return o1.isOverDue.not().compareTo(o2.isOverDue.not())
    }
}
