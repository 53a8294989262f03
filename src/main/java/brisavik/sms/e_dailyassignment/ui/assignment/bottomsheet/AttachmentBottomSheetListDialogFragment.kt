package brisavik.sms.e_dailyassignment.ui.assignment.bottomsheet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import brisavik.sms.e_dailyassignment.databinding.OpenAttachBottomSheetBinding

/**
 * Bottom sheet listing a case's downloaded attachments; a tap opens the file's content URI in a
 * viewer app.
 */
class AttachmentBottomSheetListDialogFragment : BottomSheetDialogFragment(), BottomSheetAdapter.ItemListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OpenAttachBottomSheetBinding.inflate(inflater, container, false)
        val files = arguments?.getStringArrayList(ARG_FILES) ?: arrayListOf()
        binding.bottomRecycle.layoutManager = LinearLayoutManager(context)
        binding.bottomRecycle.adapter = BottomSheetAdapter(files, this)
        return binding.root
    }

    override fun onItemClick(item: String?) {
        // The viewer gets read access to the FileProvider URI for this one file.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(intent)
    }

    companion object {
        private const val ARG_FILES = "files"

        @JvmStatic
        fun newInstance(files: ArrayList<String>) =
            AttachmentBottomSheetListDialogFragment().apply { arguments = bundleOf(ARG_FILES to files) }
    }
}
