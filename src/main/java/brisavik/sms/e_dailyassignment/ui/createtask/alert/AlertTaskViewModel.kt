/*
 * Empty ViewModel for the alert-task screen, with no state or behaviour.
 */
package brisavik.sms.e_dailyassignment.ui.createtask.alert

import androidx.lifecycle.ViewModel

class AlertTaskViewModel : ViewModel()
