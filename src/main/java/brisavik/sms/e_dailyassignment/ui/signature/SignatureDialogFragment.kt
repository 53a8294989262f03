/*
 * Lets the user draw a signature on a full-screen pad and returns it as an image file path. Clear
 * taps go through SignatureViewModel, and its clearView LiveData empties the pad. Save only
 * delivers a result when strokes exist, then cancels the dialog. Because isCancelable is false,
 * the dialog closes only through those dialog.cancel() calls.
 */
package brisavik.sms.e_dailyassignment.ui.signature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.databinding.DialogSignatureBinding
import brisavik.sms.e_dailyassignment.ui.main.MainActivity

/**
 * Full-screen dialog that hands the image path of a drawn signature to onSignatureSelection. The
 * fragment manager can recreate it; a recreated one hands the path to the fragment that shows it,
 * when that fragment is an OnSignatureSelection.
 */
class SignatureDialogFragment() : DialogFragment() {
    /**
     * The getter tries the stored listener first and checks the parent fragment on every read
     * while the field is null.
     */
    private var onSignatureSelection: OnSignatureSelection? = null
        get() = field ?: parentFragment as? OnSignatureSelection

    /**
     * Only this constructor fills the field. It is not written into the fragment's arguments.
     */
    constructor(onSignatureSelection: OnSignatureSelection) : this() {
        this.onSignatureSelection = onSignatureSelection
    }

    private lateinit var binding: DialogSignatureBinding
    private lateinit var signatureViewModel: SignatureViewModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mainActivity: MainActivity = activity as MainActivity
        binding = DialogSignatureBinding.inflate(inflater)
        // The factory creates a fresh instance that no ViewModelStore holds. It is not shared with
        // SignatureFragment's view model and does not survive recreation.
        signatureViewModel = ViewModelProvider.AndroidViewModelFactory(mainActivity.application).create(
            SignatureViewModel::class.java)

        // These observers follow the parent fragment's view lifecycle and are only added when a
        // parent fragment exists.
        parentFragment?.let { parentFragment ->
            signatureViewModel.clearView.observe(parentFragment.viewLifecycleOwner) {
                binding.layoutSignature.svEmployee.clear()
            }
            signatureViewModel.getNewScreen().observe(parentFragment.viewLifecycleOwner) {
                view?.findNavController()?.navigate(R.id.navigation_equipment)
            }
        }


        // The pad is cleared indirectly, by the clearView observer above.
        binding.layoutSignature.clear.setOnClickListener {
            signatureViewModel.clear()
        }
        // Closes the dialog without calling onSignatureSelect.
        binding.btnCancel.setOnClickListener { dialog?.cancel() }
        binding.layoutSignature.save.setOnClickListener {
            val signatureCoordinates = binding.layoutSignature.svEmployee.signatureCoordinates
            // Only hand back a signature once something has been drawn
            if (signatureCoordinates.isNotEmpty()) {
                // Turns the drawn strokes into an image using the activity as context and yields
                // its path.
                var imagePath = binding.layoutSignature.svEmployee.getImageFromSignatureView(activity)
                onSignatureSelection?.onSignatureSelect(imagePath)
                dialog?.cancel()
            }
        }

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches no longer dismiss the dialog. The programmatic cancel
        // calls still close it.
        this.isCancelable = false
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume because the dialog window exists by then. The dialog is stretched to
        // fill the screen on every resume.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        /**
         * Receives the path of the saved signature image.
         */
        interface OnSignatureSelection{
            fun onSignatureSelect(imagePath:String)
        }
    }


}
