/*
 * Shows the completed-assignment layout, tells the hosting MainActivity to show the image slider
 * and hide the user name, and moves on through the action_chooseRoom navigation action when the
 * completed button is tapped. The binding is created in onCreateView before initializedUI runs,
 * because the click listener is attached through it.
 */
package brisavik.sms.e_dailyassignment.ui.createtask.completetask

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.databinding.FragmentCompleteAssignmentBinding
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import brisavik.sms.e_dailyassignment.utils.BaseFragment

class CompleteTaskFragment : BaseFragment() {
    private var _binding: FragmentCompleteAssignmentBinding? = null
    private lateinit var completeViewModel: CompleteTaskViewModel
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCompleteAssignmentBinding.inflate(layoutInflater)
        initializedUI()
        return binding.root
    }

    private fun initializedUI() {
        // The cast requires MainActivity as host; any other activity throws ClassCastException
        // here.
        var mainActivity = activity as MainActivity
        mainActivity.hideImageSlider(false)
        mainActivity.userName(false)
        binding.btnCompleted.setOnClickListener() {
            // The safe calls make a tap do nothing once the fragment has no view.
            view?.findNavController()
                ?.navigate(R.id.action_chooseRoom)
        }
    }

}
