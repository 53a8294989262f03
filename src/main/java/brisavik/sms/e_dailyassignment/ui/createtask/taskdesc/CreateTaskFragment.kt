/*
 * Collects a task type and a description, then sends the user down one of two paths. If yes is
 * chosen, it creates an assignment through CreateTaskViewModel and opens the completion screen.
 * Otherwise it forwards the raw inputs, with the stored site employee id, to the room-choosing
 * step. onCreateView sets the binding, host activity and view model before initializedUI runs,
 * because the listeners wired there read all three. clickedValue holds the selected type label and
 * is shared by the type buttons and the start button.
 */
package brisavik.sms.e_dailyassignment.ui.createtask.taskdesc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.databinding.LayoutDescriptionBinding
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import brisavik.sms.e_dailyassignment.utils.BaseFragment

class CreateTaskFragment : BaseFragment() {

    private var _binding: LayoutDescriptionBinding? = null

    private val binding get() = _binding!!

    private lateinit var mainActivity: MainActivity

    private lateinit var ctViewModel: CreateTaskViewModel

    /**
     * Assigned in initializedUI before any listener can read it.
     */
    private lateinit var clickedValue : String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        _binding = LayoutDescriptionBinding.inflate(layoutInflater)
        mainActivity = activity as MainActivity
        // Calling create on the factory directly builds a new instance each time the view is
        // created, rather than getting one kept in the fragment's ViewModelStore.
        ctViewModel = ViewModelProvider.AndroidViewModelFactory(
            mainActivity.application
        ).create(
            CreateTaskViewModel::class.java
        )
        initializedUI()

        return binding.root
    }

    private fun initializedUI() {

        // Falls back to an empty string when either the preferences or the key are missing.
        val siteId = getSharedPreferences()?.getString(
            "siteId",
            ""
        ) ?: ""

        val mainActivity = activity as MainActivity
        mainActivity.hideImageSlider(false)
        mainActivity.userName(false)
        // Yes is preselected, so the start button takes the create path unless the user picks no.
        binding.yesJob.isChecked = true
        // The first type is the default selection until a type button is tapped.
        clickedValue = binding.typeFirst.text.toString().trim()

        binding.startNow.setOnClickListener() {
            // The branch depends only on yesJob.isChecked; the yes/no click listeners below change
            // just the backgrounds.
            if (binding.yesJob.isChecked) {
                // Runs synchronously on the main thread. The returned Assignment goes into a
                // Bundle, where bundleOf throws IllegalArgumentException unless the value is
                // Parcelable or Serializable.
                val newEntry = ctViewModel.createAssignment(clickedValue,binding
                    .textDes.text.toString().trim(),siteId)
                val extras = bundleOf(
                    "SelectedAssignment" to newEntry,
                    "SelectedSwitch" to false,
                    "userRes" to "Yes"
                )
                view?.findNavController()
                    ?.navigate(R.id.action_completeTask, extras)

            } else {
                val description = binding.textDes.text.toString().trim()
                val sharedPreferences = getSharedPreferences()
                // This may be null when preferences or the key are absent, and bundleOf stores the
                // null as is.
                val siteEmpId = sharedPreferences?.getString("siteEmpId", "")
                val extras = bundleOf(
                    "clickedVal" to clickedValue,
                    "description" to description,
                    "userRes" to "No",
                    "siteEmpId" to siteEmpId
                )
                view?.findNavController()
                    ?.navigate(R.id.action_chooseRoom, extras)
            }
        }

        binding.yesJob.setOnClickListener {
            binding.yesJob.background = mainActivity.getDrawable(R.drawable.des_job_bg)
            binding.noJob.background = mainActivity.getDrawable(R.drawable.des_job_no)
        }
        binding.noJob.setOnClickListener {
            binding.noJob.background = mainActivity.getDrawable(R.drawable.des_job_bg)
            binding.yesJob.background = mainActivity.getDrawable(R.drawable.des_job_no)
        }
        // Records the tapped type's trimmed label and highlights that button while un-highlighting
        // the other.
        binding.typeFirst.setOnClickListener {
            clickedValue = binding.typeFirst.text.toString().trim()
            binding.typeFirst.background = mainActivity.getDrawable(R.drawable.des_job_bg)
            binding.typeSec.background = mainActivity.getDrawable(R.drawable.des_job_no)
        }
        binding.typeSec.setOnClickListener {
            clickedValue = binding.typeSec.text.toString().trim()
            binding.typeSec.background = mainActivity.getDrawable(R.drawable.des_job_bg)
            binding.typeFirst.background = mainActivity.getDrawable(R.drawable.des_job_no)
        }
        binding.cancelPage.setOnClickListener(){
            view?.findNavController()
                ?.navigate(R.id.action_back)
        }

    }

    override fun onDestroyView() {
        // Dropping the binding ensures no view references outlive the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }
}
