/*
 * Shows the progress of downloading a site's data. It reads the site id from shared preferences,
 * observes the view model's sync stream, and turns each successful emission into a count label and
 * a progress step, chosen by which key the emission carries. When the inventory download arrives,
 * notifyDownloadComplete observes startShift; on success it stores the shift and sync flags and
 * hands control back to the main activity. Errors and logout cancel the view model's job and mark
 * the sync incomplete, and logout also returns to login. onCreateView must set the binding and the
 * view model before initializedUI runs.
 */
package brisavik.sms.e_dailyassignment.ui.synchronisation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.CancellationException
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.Status
import brisavik.sms.e_dailyassignment.databinding.FragmentSynchronisationBinding
import brisavik.sms.e_dailyassignment.repository.AssignmentRepository
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import brisavik.sms.e_dailyassignment.utils.BaseFragment

/**
 * Keys read from the arguments bundle in onCreate; newInstance passes no bundle, so both params
 * stay null when the fragment is built that way.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class SynchronisationFragment : BaseFragment() {

    private var _binding: FragmentSynchronisationBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView, because the backing field
     * is null outside the view's lifetime.
     */
    private val binding get() = _binding!!

    private val assignmentRepository: AssignmentRepository = AssignmentRepository()

    private var param1: String? = null
    private var param2: String? = null

    private lateinit var synchronisationViewModel: SynchronisationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    private fun initializedUI() {
        // The cast throws if the host activity is not MainActivity.
        val mainActivity = activity as MainActivity
        mainActivity.modifyBadge(0, false)
        mainActivity.hideImageSlider(true)
        mainActivity.userName(false)

        // Falls back to an empty id when preferences are unavailable or hold no site id.
        val siteId = getSharedPreferences()?.getString("siteId", "") ?: ""
        // Sync progress in percent; each of the five download steps after the equipment adds 20
        var progress = 0
        // Cancel stays disabled until the sync ends in an error, a logout or a started shift.
        binding.btnCancel.isEnabled = false
        synchronisationViewModel.sync(siteId).observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // All observers here are bound to viewLifecycleOwner, so updates stop once the view is
            // destroyed.
            when (it.status) {

                Status.SUCCESS -> {
                    val syncData = it.data
                    // Only the first matching key is handled, so an emission carrying several keys
                    // advances progress once. A null data map skips every branch but still redraws
                    // the current progress.
                    if (syncData?.containsKey("Equipment") == true) {
                        binding.tvEquipments.text =
                            "${syncData["Equipment"] ?: " "} ${getString(R.string.title_equipment)}"
                        binding.progressBar.progress = progress
                        binding.pbSyncronisation.progress = progress
                        binding.tvPbText.text = "$progress%"
                    } else if (syncData?.containsKey("Assignment") == true) {
                        binding.tvAssignments.text =
                            "${syncData["Assignment"] ?: " "} ${getString(R.string.title_assignment)}"
                        // For example, after Assignment and EDailySOP have arrived, progress is 40
                        // and the label reads 40%.
                        progress += 20
                    } else if (syncData?.containsKey("EDailySOP") == true) {
                        binding.tvEDailySOP.text =
                            "${syncData["EDailySOP"] ?: " "} ${getString(R.string.title_edailySOP)}"
                        progress += 20
                    } else if (syncData?.containsKey("EDailySOPStep") == true) {
                        binding.tvEDailySOPSteps.text =
                            "${syncData["EDailySOPStep"] ?: " "} ${getString(R.string.title_edailySOPSteps)}"
                        progress += 20
                    } else if (syncData?.containsKey("EmailFilesDownload") == true) {
                        binding.tvAttachments.text =
                            "${syncData["EmailFilesDownload"] ?: " "} ${getString(R.string.attachment_file)}"
                        progress += 20
                    } else if (syncData?.containsKey("InventoryDownload") == true) {
                        binding.tvInventory.text = getString(R.string.inventory)
                        progress += 20
                        // This runs before the shared update below, so the bar is then reset from
                        // 100 to the accumulated progress, which is 100 only if all five steps
                        // arrived.
                        notifyDownloadComplete(siteId, mainActivity)
                    }

                    binding.progressBar.progress = progress
                    binding.pbSyncronisation.progress = progress
                    binding.tvPbText.text = "$progress%"
                }

                Status.ERROR -> {
                    binding.pbSyncronisation.visibility = View.GONE
                    binding.tvDownloadComplete.text = getString(R.string.sync_error)
                    binding.imageViewDownloading.setImageResource(R.mipmap.ic_no_internet)
                    // Records the failed sync for this site before the job is cancelled, so the
                    // stored state is written even though the stream stops.
                    synchronisationViewModel.markSyncComplete(false, siteId)
                    binding.btnCancel.isEnabled = true
                    binding.tvPbText.text = " " // Clear text
                    synchronisationViewModel.job.cancel(CancellationException())
                }

                Status.LOGOUT -> {
                    binding.pbSyncronisation.visibility = View.GONE
                    binding.tvDownloadComplete.text = getString(R.string.sync_error)
                    binding.imageViewDownloading.setImageResource(R.mipmap.ic_no_internet)
                    synchronisationViewModel.markSyncComplete(false, siteId)
                    binding.btnCancel.isEnabled = true
                    binding.tvPbText.text = " " // Clear text
                    synchronisationViewModel.job.cancel(CancellationException())
                    // The activity is finished before login is started, so the user cannot
                    // navigate back into the failed sync.
                    mainActivity.finish()
                    mainActivity.startLogin()
                }

                Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.btnCancel.isEnabled = false
                }
            }
        }

        binding.btnCancel.setOnClickListener {
            // If no preferences are available, the error is not recorded, but the main UI is still
            // restored.
            getSharedPreferences()?.also {
                synchronisationViewModel.markSyncError(it)
            }
            mainActivity.initializeUI()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSynchronisationBinding.inflate(layoutInflater)
        val mainActivity = activity as MainActivity
        // The view model is built directly by the factory instead of through a ViewModelProvider
        // store, so each created view gets a new instance.
        val viewModelFactory = ViewModelProvider.AndroidViewModelFactory(mainActivity.application)
        synchronisationViewModel =
            viewModelFactory.create(SynchronisationViewModel::class.java)
        // Must follow the binding inflation and view model assignment above, because initializedUI
        // reads both.
        initializedUI()
        return binding.root
    }

    private fun notifyDownloadComplete(siteId: String, mainActivity: MainActivity) {
        binding.progressBar.progress = 100
        binding.tvDownloadComplete.text = getString(R.string.sync_complete)
        binding.pbSyncronisation.visibility = View.GONE
        synchronisationViewModel.startShift(siteId).observe(viewLifecycleOwner) {
            if (it == null) return@observe
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    binding.btnCancel.isEnabled = true
                    binding.tvPbText.text = " " // Clear text after downloading completed
                    // Both flags are written separately from the same preferences; each apply
                    // saves asynchronously.
                    getSharedPreferences()?.edit()?.putBoolean("isShiftStarted", true)?.apply()

                    getSharedPreferences()?.edit()?.putBoolean("isSyncStarted", true)?.apply()
                    // Triggers the openHomeScreen event that the observer below reacts to, before
                    // the main activity rebuilds its UI.
                    synchronisationViewModel.openNewActivity()
                    mainActivity.initializeUI()
                }
                Status.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    // The message comes from the Resource and may be null, which makes the toast
                    // empty.
                    Toast.makeText(mainActivity, it.message, Toast.LENGTH_LONG).show()
                }
                Status.LOGOUT -> {
                    binding.progressBar.visibility = View.GONE
                    mainActivity.finish()
                    mainActivity.startLogin()
                }
                Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
        }

        // This observer ends with this view; it marks the sync complete when the home screen is
        // opened.
        synchronisationViewModel.openHomeScreen.observe(viewLifecycleOwner, {
            synchronisationViewModel.markSyncComplete(true, siteId)
        })
    }

    override fun onDestroyView() {
        // The binding is cleared before super so that no view reference outlives the destroyed
        // view.
        _binding = null
        super.onDestroyView()
    }
    companion object {
        @JvmStatic
        fun newInstance() =
            SynchronisationFragment()
    }
}
