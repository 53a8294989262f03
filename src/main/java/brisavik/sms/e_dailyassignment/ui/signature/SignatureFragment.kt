/*
 * Signature screen for the Equipments passed under "SelectedItems". Clear goes through
 * SignatureViewModel.clearView. Save turns a non-empty drawing into an image and calls saveSign
 * with the stored siteId. The Status stream from saveSign drives the loader and UI blocking. On
 * SUCCESS, openEquipmentScreen makes the getNewScreen observer navigate to navigation_equipment.
 * On LOGOUT, the host activity is swapped for login.
 */
package brisavik.sms.e_dailyassignment.ui.signature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import java.util.Objects
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.Status
import brisavik.sms.e_dailyassignment.data.local.Equipments
import brisavik.sms.e_dailyassignment.databinding.FragmentSignatureBinding
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import brisavik.sms.e_dailyassignment.utils.BaseFragment

class SignatureFragment : BaseFragment() {
    private var _binding: FragmentSignatureBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView. Otherwise _binding is null and this
     * throws.
     */
    private val binding get() = _binding!!
    private lateinit var signatureViewModel: SignatureViewModel
    /**
     * Replaced in onCreateView by the list from the arguments.
     */
    private var selectedItems = ArrayList<Equipments>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSignatureBinding.inflate(layoutInflater)
        // Requires arguments that contain a "SelectedItems" list. Missing arguments or a missing
        // key throw here.
        selectedItems =
            Objects.requireNonNull(arguments)?.getParcelableArrayList("SelectedItems")!!
        initializedUI()
        return binding.root
    }

    private fun initializedUI() {
        val mainActivity: MainActivity = activity as MainActivity
        // A fresh, unstored instance is made on each view creation, so no state carries over from
        // an earlier view.
        signatureViewModel = ViewModelProvider.AndroidViewModelFactory(mainActivity.application).create(
            SignatureViewModel::class.java)
        // A missing key gives "" and missing preferences give " ". Either value is passed to
        // saveSign unchanged.
        val siteId = this.getSharedPreferences()?.getString("siteId", "") ?: " "
        mainActivity.modifyBadge(0, false)
        mainActivity.hideImageSlider(true)
        mainActivity.userName(false)
        // These observers use the view's lifecycle, so they end with this fragment's view.
        signatureViewModel.clearView.observe(viewLifecycleOwner) {
            binding.svEmployee.clear()
        }
        // Every emission navigates, as long as the view still exists.
        signatureViewModel.getNewScreen().observe(viewLifecycleOwner) {
            view?.findNavController()?.navigate(R.id.navigation_equipment)
        }
        binding.clear.setOnClickListener {
            signatureViewModel.clear()
        }
        binding.save.setOnClickListener {
            val signatureCoordinates = binding.svEmployee.signatureCoordinates
            // Only save once something has been drawn
            if (signatureCoordinates.isNotEmpty()) {
                // Renders the strokes into an image value with MainActivity as context.
                var signatureImage = binding.svEmployee.getImageFromSignatureView(mainActivity)
                // Each save tap starts a new saveSign call and adds its own observer. That
                // observer stays until the view is destroyed.
                signatureViewModel.saveSign(siteId, selectedItems, signatureImage)
                    .observe(viewLifecycleOwner) {
                        if (it != null) {
                            when (it.status) {
                                // The UI is unblocked before navigation is requested through
                                // openEquipmentScreen.
                                Status.SUCCESS -> {
                                    accessUI()
                                    binding.pbLoader.visibility = View.GONE
                                    signatureViewModel.openEquipmentScreen()
                                }
                                // The UI is unblocked and the screen stays, so the user can save
                                // again.
                                Status.ERROR -> {
                                    accessUI()
                                    binding.pbLoader.visibility = View.GONE
                                }
                                // Blocks input and shows the loader while the save runs.
                                Status.LOADING -> {
                                    blockUI()
                                    binding.pbLoader.visibility = View.VISIBLE
                                }
                                // Finishes the current activity first, then opens login. blockUI
                                // from LOADING is not undone here.
                                Status.LOGOUT->{
                                    binding.pbLoader.visibility = View.GONE
                                    mainActivity.finish()
                                    mainActivity.startLogin()
                                }
                                else -> Unit
                            }
                        }
                    }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SignatureFragment {
            return SignatureFragment()
        }
    }

    override fun onDestroyView() {
        // Releases the views. The observers above end with viewLifecycleOwner at the same point.
        _binding = null
        super.onDestroyView()
    }
}
