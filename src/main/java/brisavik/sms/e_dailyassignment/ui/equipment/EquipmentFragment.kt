/*
 * Hosts the equipment picker: it builds the adapter, loads equipment for the stored site and, on
 * the select button, passes the chosen entries to the next destination. onCreateView must create
 * the view model and binding before initializedUI runs. Every observer is tied to
 * viewLifecycleOwner, so observers stop before onDestroyView clears the binding and adapter. Data
 * flows from the view model's LiveData into retrieveList, which refills the adapter.
 */
package brisavik.sms.e_dailyassignment.ui.equipment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.Status
import brisavik.sms.e_dailyassignment.data.local.Equipments
import brisavik.sms.e_dailyassignment.databinding.FragmentEquipmentBinding
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import brisavik.sms.e_dailyassignment.utils.BaseFragment
import brisavik.sms.e_dailyassignment.utils.OnItemClickListener

class EquipmentFragment : BaseFragment(), OnItemClickListener {

    private lateinit var equipmentViewModel: EquipmentViewModel
    private var _binding: FragmentEquipmentBinding? = null
    private val binding get() = _binding!!
    private var _adapter: EquipmentAdapter? = null
    private val adapter get() = _adapter!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        equipmentViewModel =
            ViewModelProvider(this).get(EquipmentViewModel::class.java)
        _binding = FragmentEquipmentBinding.inflate(layoutInflater)
        initializedUI()
        return binding.root
    }

    private fun initializedUI() {
        // The cast fails if the host is not MainActivity; the activity also serves as the
        // adapter's context for colour lookups.
        val mainActivity = activity as MainActivity
        mainActivity.apply {
            modifyBadge(0, false)
            hideImageSlider(true)
            userName(false)
            _adapter = EquipmentAdapter(arrayListOf(), this@EquipmentFragment, this)
            binding.rvEquipments.adapter = adapter
        }
        // A missing siteId, or absent shared preferences, falls back to a single space rather than
        // null.
        equipmentViewModel.getEquipments(getSharedPreferences()?.getString("siteId", " ") ?: " ")
            .observe(viewLifecycleOwner) {
                it?.let { res ->
                    when (res.status) {
                        Status.SUCCESS -> {
                            binding.rvEquipments.visibility = View.VISIBLE
                            res.data?.let { equipment -> retrieveList(equipment) }
                        }
                        Status.ERROR -> Toast.makeText(
                            mainActivity,
                            it.message,
                            Toast.LENGTH_LONG
                        ).show()
                        // The list is hidden while loading and shown again on success, even when
                        // the data is null.
                        Status.LOADING -> binding.rvEquipments.visibility = View.GONE
                        else -> {}
                    }
                }
            }

        equipmentViewModel.getNewScreen().observe(viewLifecycleOwner) {
        }
        binding.select.setOnClickListener {
            // Navigation happens only with at least one selection; the list is bundled under the
            // SelectedItems key.
            if (adapter.getSelectedItems().isNotEmpty()) {
                val bundle = bundleOf("SelectedItems" to adapter.getSelectedItems())
                view?.findNavController()
                    ?.navigate(R.id.action_chooseEquipments, bundle)
                adapter.getSelectedItems()
            }
        }
    }

    private fun retrieveList(equipments: List<Equipments>) {
        adapter.addEquipments(equipments)
        // A full refresh is needed because addEquipments replaces every entry without notifying
        // the adapter.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // Both are cleared so nothing holds the view hierarchy after the view is gone; the
        // non-null getters throw if used after this point.
        _binding = null
        _adapter = null
        super.onDestroyView()
    }

    override fun onClick(position: Int) {
    }
}
