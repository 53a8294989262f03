package brisavik.sms.e_dailyassignment.ui.assignment

import android.util.Log

import brisavik.sms.e_dailyassignment.data.local.Assignment
import brisavik.sms.e_dailyassignment.data.local.Assignment_
import brisavik.sms.e_dailyassignment.data.local.HSE_Issue
import brisavik.sms.e_dailyassignment.data.local.HSE_Issue_
import brisavik.sms.e_dailyassignment.data.local.Interruption
import brisavik.sms.e_dailyassignment.data.local.Interruption_
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.data.local.SelfAssignedAssignmentMap
import brisavik.sms.e_dailyassignment.data.local.SelfAssignedAssignmentMap_
import brisavik.sms.e_dailyassignment.data.local.SelfAssignedLocal

// Clean up the self-assignment and its related data in objectbox
fun syncSelfAssignmentCleanup(localData: SelfAssignedLocal) {
    val idMap: SelfAssignedAssignmentMap? = ObjectBox.idMapBox
        .query()
        .equal(SelfAssignedAssignmentMap_.selfAssignedId, localData._id) //Filter on _id
        .build()
        .findFirst()

    val assignment: Assignment? = ObjectBox.assignmentsBox
        .query()
        .equal(Assignment_._id, idMap?.assignmentId) //Filter on the mapped assignment ID
        .build()
        .findFirst()

    // Every HSE issue of the assignment is deleted.
    val hseIssue: List<HSE_Issue> = ObjectBox.hseIssueBox
        .query()
        .equal(HSE_Issue_.assignmentId, idMap?.assignmentId)
        .build()
        .find()

    // As with HSE issues, every interruption of the assignment is deleted.
    val interruption: List<Interruption> = ObjectBox.interruptionBox
        .query()
        .equal(Interruption_.assignmentId, idMap?.assignmentId)
        .build()
        .find()

    // Each record is logged via toString, which prints "null" (or "[]") when it was not found.
    Log.d("selfAssignment", idMap.toString())
    Log.d("hseIssue", hseIssue.toString())
    Log.d("interruptIssue", interruption.toString())
    Log.d("assignmentTable", assignment.toString())
    // Now, delete
    if (hseIssue.isNotEmpty()) {
        ObjectBox.hseIssueBox.remove(hseIssue)
    }
    if (interruption.isNotEmpty()) {
        ObjectBox.interruptionBox.remove(interruption)
    }
    if (idMap != null) {
        ObjectBox.idMapBox.remove(idMap)
    }
    if (assignment != null) {
        ObjectBox.assignmentsBox.remove(assignment)
    }

    // Only localData leaves the box: a self-assignment the server didn't take stays for the next
    // upload.
    ObjectBox.selfAssignmentBox.remove(localData)
}
