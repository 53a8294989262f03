/*
 * Sends every locally stored interruption of the assignment linked to a self-assigned record to
 * the server. The record's id is looked up in the id map box to find the assignment id, which then
 * selects the interruptions.
 */
package brisavik.sms.e_dailyassignment.ui.assignment

import brisavik.sms.e_dailyassignment.data.local.Interruption_
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.data.local.SelfAssignedAssignmentMap_
import brisavik.sms.e_dailyassignment.data.local.SelfAssignedLocal

internal suspend fun AssignmentViewModel.saveSelfAssignedInterruptions(
        selfAssigned: SelfAssignedLocal
    ) {
        // Without a mapping there is no assignment to search, so the function returns without
        // sending anything.
        val idMap = ObjectBox.idMapBox.query().equal(
            SelfAssignedAssignmentMap_.selfAssignedId,
            selfAssigned._id
        ).build().findFirst() ?: return
        val scheduledInterruption = ObjectBox.interruptionBox.query().equal(
            Interruption_.assignmentId,
            idMap.assignmentId
        ).build().find()
        if (scheduledInterruption.size > 0) {
            for (i in scheduledInterruption) {
                if (i == null) continue
                // Interruptions are sent one by one in query order, each with the application
                // context.
                interruptionRepository.saveInterruptionInServerSelf(
                    i,
                    getApplication()
                )
            }
        }
    }
