package brisavik.sms.e_dailyassignment.ui.assignment

import brisavik.sms.e_dailyassignment.data.local.HSE_Issue
import brisavik.sms.e_dailyassignment.data.local.HSE_Issue_
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.data.local.SelfAssignedAssignmentMap
import brisavik.sms.e_dailyassignment.data.local.SelfAssignedAssignmentMap_
import brisavik.sms.e_dailyassignment.data.local.SelfAssignedLocal

// Sync HSE issues attached to a self-assignment to remote server
suspend fun syncSelfAssignmentIssues(localData: SelfAssignedLocal, viewModel: AssignmentViewModel ) {
    // Only the first map entry for this self-assignment is used; any further entries are ignored.
    val idMap: SelfAssignedAssignmentMap? = ObjectBox.idMapBox
        .query()
        .equal(SelfAssignedAssignmentMap_.selfAssignedId, localData._id) //Filter on _id
        .build()
        .findFirst()

    if (idMap == null) return //Nothing to do as no assignment related to the self assignment

    //Get the related assignment ID
    val assignmentId: String? = idMap.assignmentId

    //Now get all issues related to that assignmentID
    //HSE Issues
    val hseIssues: List<HSE_Issue> = ObjectBox.hseIssueBox
        .query()
        .equal(HSE_Issue_.assignmentId, assignmentId)
        .build()
        .find()
    if(hseIssues.size <=0) return

    hseIssues.forEach { hse ->
        hse?.let {
            // The repository is called once per issue, in query order. This function never removes
            // or marks the issues, so running it twice calls the repository twice for each one.
            viewModel.hseIssueRepository.createHSEInServerSelfAssignment(hse, viewModel.getApplication())
        }
    }

}
