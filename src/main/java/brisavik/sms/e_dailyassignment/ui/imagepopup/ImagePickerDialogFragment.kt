package brisavik.sms.e_dailyassignment.ui.imagepopup

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import brisavik.sms.e_dailyassignment.databinding.DialogImagepickerBinding

/**
 * Results of requests started here go to the hosting activity, not to this fragment. imagePath is
 * the content URI the camera writes the photo to; it travels in the arguments, so the fragment
 * manager can recreate the dialog.
 */
class ImagePickerDialogFragment() : BottomSheetDialogFragment() {
    val activity: ImagePopupActivity get() = requireActivity() as ImagePopupActivity
    var imagePath: Uri
        get() = requireArguments().getParcelable("imagePath")!!
        set(value) { arguments = bundleOf("imagePath" to value) }

    constructor(activity: ImagePopupActivity, imagePath: Uri) : this() {
        this.imagePath = imagePath
    }


    private lateinit var binding: DialogImagepickerBinding

    override fun setupDialog(dialog: Dialog, style: Int) {
        binding = DialogImagepickerBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        binding.btnCancel.setOnClickListener { dialog.cancel() }
        binding.btnCamera.setOnClickListener {
            dispatchTakePictureIntent()
            dialog.cancel()
        }

    }

    private fun dispatchTakePictureIntent() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.resolveActivity(activity.packageManager)
        // With EXTRA_OUTPUT the camera writes the full-size image to imagePath and returns no
        // image data in the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imagePath)
        activity.startActivityForResult(intent, ImagePopupActivity.REQUEST_IMAGE_CAPTURE)
    }

    private fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        activity.startActivityForResult(intent,ImagePopupActivity.REQUEST_CHOOSE_IMAGE)
    }
}
