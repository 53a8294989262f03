/*
 * A thin AndroidViewModel that passes assignment creation to its own CreateTaskRepository, adding
 * the Application as the context argument.
 */
package brisavik.sms.e_dailyassignment.ui.createtask.taskdesc

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import brisavik.sms.e_dailyassignment.data.local.Assignment
import brisavik.sms.e_dailyassignment.repository.CreateTaskRepository

class CreateTaskViewModel(application: Application) : AndroidViewModel(application) {

    private val createTaskRepository = CreateTaskRepository()
    var job: CompletableJob = Job()

    fun createAssignment(
        clickedValue: String,
        description: String,
        siteId: String,
    ): Assignment {
        // Returns synchronously whatever Assignment the repository builds from the label,
        // description, site id and application.
        return createTaskRepository.createLocallyAssignment(
            clickedValue,
            description,
            siteId,
            getApplication<Application>()
        )
    }
}
