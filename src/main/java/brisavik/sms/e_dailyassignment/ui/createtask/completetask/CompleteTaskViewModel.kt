/*
 * Empty ViewModel for the completion screen, with no state or behaviour.
 */
package brisavik.sms.e_dailyassignment.ui.createtask.completetask

import androidx.lifecycle.ViewModel

class CompleteTaskViewModel : ViewModel()
