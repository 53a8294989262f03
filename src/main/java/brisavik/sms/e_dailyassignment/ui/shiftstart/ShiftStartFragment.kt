/*
 * Starts the shift sync from a single tap. On creation it calls modifyBadge, hideImageSlider and
 * userName on the host MainActivity. The view's tap calls StartShiftViewModel.openNewActivity,
 * which sets newScreen to true. The newScreen observer then resets the flag and calls
 * MainActivity.startSync.
 */
package brisavik.sms.e_dailyassignment.ui.shiftstart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import brisavik.sms.e_dailyassignment.databinding.FragmentShiftStartBinding
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import brisavik.sms.e_dailyassignment.utils.BaseFragment

class ShiftStartFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var _binding: FragmentShiftStartBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws unless the fragment is hosted by MainActivity.
        val mainActivity = activity as MainActivity
        mainActivity.modifyBadge(0, false)
        mainActivity.hideImageSlider(true)
        mainActivity.userName(false)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentShiftStartBinding.inflate(layoutInflater)
        val mainActivity: MainActivity = activity as MainActivity
        // Scoped to this fragment, so the view model and its last newScreen value outlive a
        // recreated view.
        val shiftStartViewModel = ViewModelProvider(this)[StartShiftViewModel::class.java]
        shiftStartViewModel.newScreen.observe(viewLifecycleOwner) {
            // Only true starts the sync. LiveData re-delivers its last value to a new view's
            // observer, so the tap is consumed before the sync starts.
            if (it == true) {
                shiftStartViewModel.newScreen.value = false
                mainActivity.startSync()
            }
        }
        binding.ivStartShift.setOnClickListener {
            shiftStartViewModel.openNewActivity()
        }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(): ShiftStartFragment {
            return ShiftStartFragment()
        }
    }

    override fun onDestroyView() {
        // Drops the view references. Any later binding access throws.
        _binding = null
        super.onDestroyView()
    }
}
