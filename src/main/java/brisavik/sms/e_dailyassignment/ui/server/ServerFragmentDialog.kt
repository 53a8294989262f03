/*
 * Shows the login servers as radio buttons, pre-checks the one that is already saved, and stores a
 * new choice through ServerViewModel. It closes only when the store reports success. The UI is
 * built in onCreateView, and the dialog must be hosted by LoginActivity.
 */
package brisavik.sms.e_dailyassignment.ui.server

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import brisavik.sms.e_dailyassignment.databinding.FragmentServerPickerBinding
import brisavik.sms.e_dailyassignment.ui.login.LoginActivity

class ServerFragmentDialog : DialogFragment() {
    private var _binding: FragmentServerPickerBinding? = null
    private val binding get() = _binding!!
    private lateinit var serverViewModel: ServerViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentServerPickerBinding.inflate(layoutInflater)
        initializedUI()
        return binding.root
    }

    private fun initializedUI() {
        // The cast throws ClassCastException if the dialog is shown from any other activity.
        val loginActivity = activity as LoginActivity
        // Calling create directly builds a new ViewModel that is kept in no ViewModelStore, so it
        // is not shared with the activity.
        serverViewModel = ViewModelProvider.AndroidViewModelFactory(loginActivity.application)
            .create(ServerViewModel::class.java)

        val serverList = serverViewModel.getServerList()

        serverList.forEach {
            val radioButton = RadioButton(loginActivity)
            radioButton.text = it.name
            // Matching is by name. While no server is saved, the value is "" and no button starts
            // checked.
            radioButton.isChecked = serverViewModel.getServerValue() == it.name
            binding.serverListGroup.addView(radioButton)
        }

        binding.serverListGroup.setOnCheckedChangeListener { group, checkedId ->

            val button = group?.findViewById<RadioButton>(checkedId)
            // Buttons are matched back to servers by label text, so duplicate names resolve to the
            // first one, and no match passes null on.
            val server = serverList.firstOrNull { it.name == button?.text.toString() }
            serverViewModel.selectServer(server)
                .observe(viewLifecycleOwner, {
                    // A false result leaves the dialog open so another server can be picked.
                    if (it) dismiss()
                })
        }


    }


    override fun onResume() {
        super.onResume()
        // The width fills the window, and the height is 450 pixels.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 450)
    }


    override fun onDestroyView() {
        // After this the binding getter throws, so nothing may touch binding once the view is
        // gone.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            ServerFragmentDialog()
    }
}
