/*
 * Inflates the alert-task layout and, before returning its root view, asks the hosting
 * MainActivity to hide both the image slider and the user name.
 */
package brisavik.sms.e_dailyassignment.ui.createtask.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import brisavik.sms.e_dailyassignment.databinding.ImpotantAlertTaskBinding
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import brisavik.sms.e_dailyassignment.utils.BaseFragment

class AlertTaskFragment : BaseFragment() {
    private var _binding: ImpotantAlertTaskBinding? = null
    private lateinit var alertViewModel: AlertTaskViewModel
    /**
     * Non-null view of _binding; reading it before onCreateView assigns the binding throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ImpotantAlertTaskBinding.inflate(layoutInflater)
        initializedUI()
        return binding.root
    }

    private fun initializedUI() {
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MainActivity.
        val mainActivity = activity as MainActivity
        mainActivity.hideImageSlider(true)
        mainActivity.userName(false)
    }
}
