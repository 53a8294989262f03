/*
 * Ends a work shift for the site id stored in shared preferences. Tapping OK asks the view model
 * whether the site still has equipment needing an end signature; if so, a signature dialog
 * collects an image path, which updateSign saves before the shift is closed. Closing marks end
 * times for interrupted assignments, clears the isShiftStarted preference and hands off through
 * openNewActivity. Each step is a LiveData observed on the view lifecycle, and the progress loader
 * follows every resource status.
 */
package brisavik.sms.e_dailyassignment.ui.shiftend

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.Status
import brisavik.sms.e_dailyassignment.data.local.Equipments
import brisavik.sms.e_dailyassignment.databinding.DialogShiftEndBinding
import brisavik.sms.e_dailyassignment.databinding.FragmentShiftEndBinding
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import brisavik.sms.e_dailyassignment.ui.signature.SignatureDialogFragment
import brisavik.sms.e_dailyassignment.utils.BaseFragment

/**
 * Keys under which newInstance stores its arguments and onCreate reads them back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ShiftEndFragment : BaseFragment() {

    private var param1: String? = null
    private var param2: String? = null

    private var _binding: FragmentShiftEndBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * this throws.
     */
    internal val binding get() = _binding!!

    /**
     * Assigned in initializedUI, so it cannot be read before the view is first created.
     */
    lateinit var shiftEndViewModel: ShiftEndViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentShiftEndBinding.inflate(layoutInflater)
        // Must run after _binding is set, because initializedUI wires listeners through binding.
        initializedUI()
        return binding.root
    }

    private fun initializedUI() {
        // Assumes the host is MainActivity; any other host makes this cast throw.
        val activity = activity as MainActivity
        // The factory's create builds a new instance directly, so it is not kept in a
        // ViewModelStore and each new view gets its own view model.
        shiftEndViewModel = ViewModelProvider.AndroidViewModelFactory(activity.application).create(ShiftEndViewModel::class.java)

        activity.apply {
            modifyBadge(0, false)
            hideImageSlider(true)
            userName(true)
        }
        // Falls back to an empty string when preferences or the key are missing; the value is read
        // once and captured by both click paths.
        val siteId = getSharedPreferences()?.getString("siteId", "") ?: ""
        // Whenever the view model emits this event, the activity rebuilds its own UI.
        shiftEndViewModel.shiftStartScreen.observe(viewLifecycleOwner) {
            activity.initializeUI()
        }

        binding.btnOk.setOnClickListener {
            shiftEndViewModel.isShowEndSignature(siteId).observe(viewLifecycleOwner) {
                // A non-empty equipment list means a signature is needed first; an empty or null
                // result ends the shift directly.
                if (it.isNullOrEmpty().not()) {
                    // Ask for a signature before ending the shift
                    SignatureDialogFragment(object : SignatureDialogFragment.Companion.OnSignatureSelection {
                        override fun onSignatureSelect(imagePath: String) {
                            // The equipment list from the outer observer is cast to ArrayList and
                            // saved together with the signature image path.
                            shiftEndViewModel.updateSign(siteId, it as ArrayList<Equipments>, imagePath).observe(viewLifecycleOwner) {
                                it?.let { resource ->
                                    when (resource.status) {
                                        Status.SUCCESS -> {
                                            // The shift is closed only after the signature is
                                            // saved; the loader stays visible until
                                            // endShiftFunction reports its own result.
                                            endShiftFunction(siteId, activity)
                                        }
                                        Status.LOADING -> {
                                            binding.pbLoader.visibility = View.VISIBLE
                                        }
                                        // A failed save hides the loader and says so; the shift
                                        // stays started, so OK can be tapped again.
                                        Status.ERROR -> {
                                            binding.pbLoader.visibility = View.GONE
                                            Toast.makeText(activity, resource.message ?: getString(R.string.error_message), Toast.LENGTH_LONG).show()
                                        }
                                        else -> {
                                        }
                                    }
                                }
                            }
                        }
                    }).show(childFragmentManager, "SignatureDialogFragment")
                } else
                    endShiftFunction(siteId, activity)
            }
        }

        // Calls openNewActivity without marking end times or clearing isShiftStarted, so the shift
        // stays started.
        binding.btnMistake.setOnClickListener {
            shiftEndViewModel.openNewActivity()
        }

    }

    private fun shiftEndPopup(activity: MainActivity) {
        val builder = AlertDialog.Builder(activity)
        val alertDialog = builder.create()
        val dialogBinding = DialogShiftEndBinding.inflate(layoutInflater)
        alertDialog.setView(dialogBinding.root)

        dialogBinding.dialogOkButton.setOnClickListener {

        }

        dialogBinding.dialogCancelButton.setOnClickListener {
            alertDialog.cancel()
        }

        // Set transparent background behind the dialog
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no view references once the view is gone.
        _binding = null
        super.onDestroyView()
    }

    internal fun endShiftFunction(siteId: String, activity: MainActivity) {
        // Closes the shift for the site; ERROR is handled like SUCCESS, so the shift ends locally
        // even when marking end times fails.
        shiftEndViewModel.markEndTimeForInterruptedAssignments(siteId).observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS, Status.ERROR -> {
                        binding.pbLoader.visibility = View.GONE
                        // Cleared so the rest of the app no longer treats a shift as running.
                        getSharedPreferences()?.edit()?.putBoolean("isShiftStarted", false)?.apply()
                        shiftEndViewModel.openNewActivity()

                    }

                    Status.LOADING -> {
                        binding.pbLoader.visibility = View.VISIBLE
                    }

                    // On logout the flag is still cleared, then the activity finishes and the
                    // login screen starts.
                    Status.LOGOUT -> {
                        binding.pbLoader.visibility = View.GONE
                        getSharedPreferences()?.edit()?.putBoolean("isShiftStarted", false)?.apply()
                        activity.finish()
                        activity.startLogin()
                    }

                    else -> {
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ShiftEndFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ShiftEndFragment().apply {
                // Read back in onCreate into param1 and param2.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
