/*
 * Shows the user's assignments for today in an expandable list, grouped by key, with counters,
 * filters and an upload chain for offline work. ViewModel LiveData feeds observers that pass maps
 * to addDataSourceForAdapter, which is the single place the adapter, the no-data text and the
 * clear button are updated. The status switch picks between priority mode and status mode: it sets
 * the filter strings for the counter buttons, the room filter key and the adapter's isStatus, and
 * each toggle fetches the list again. Uploading runs five stages in a fixed order (work orders,
 * self assignments, offline main assignments, interruptions, HSE), and each stage starts the next
 * one on SUCCESS. The view binding is valid only between onCreateView and onDestroyView.
 */
package brisavik.sms.e_dailyassignment.ui.assignment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import java.util.concurrent.CancellationException
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.Status
import brisavik.sms.e_dailyassignment.data.local.Assignment
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.data.local.SelfAssignedLocal
import brisavik.sms.e_dailyassignment.data.local.SelfAssignedLocal_
import brisavik.sms.e_dailyassignment.data.local.WorkOrderLocal
import brisavik.sms.e_dailyassignment.data.local.WorkOrderLocal_
import brisavik.sms.e_dailyassignment.databinding.FragmentAssignmentBinding
import brisavik.sms.e_dailyassignment.repository.AssignmentRepository
import brisavik.sms.e_dailyassignment.repository.AttachmentRepository
import brisavik.sms.e_dailyassignment.ui.assignment.bottomsheet.AttachmentBottomSheetListDialogFragment
import brisavik.sms.e_dailyassignment.ui.assignment.bottomsheet.BottomSheetCallbackListener
import brisavik.sms.e_dailyassignment.ui.assignment.filter.filtersheet.FilterBottomSheetListDialogFragment
import brisavik.sms.e_dailyassignment.ui.assignment.filter.filtersheet.SpinnerCallbackListener
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import brisavik.sms.e_dailyassignment.ui.qrcode.QRCodeScanActivity
import brisavik.sms.e_dailyassignment.utils.AppUtils
import brisavik.sms.e_dailyassignment.utils.BaseFragment
import brisavik.sms.e_dailyassignment.utils.DateUtils
import brisavik.sms.e_dailyassignment.utils.NFCListener
import brisavik.sms.e_dailyassignment.utils.NFCManager
import brisavik.sms.e_dailyassignment.utils.NFCReadListener

/**
 * Passes itself as the listener for adapter item clicks, NFC events, the attachment bottom sheet,
 * the request info dialog and the filter sheet, so all of these callbacks come back to this one
 * class.
 */
class AssignmentFragment : BaseFragment(), OnAssignmentSelect, NFCListener, NFCReadListener,
    BottomSheetCallbackListener, ReqInfoCallbackListener, SpinnerCallbackListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws outside that
     * window, which is why every observer below is tied to viewLifecycleOwner and not to the
     * fragment.
     */
    private var _binding: FragmentAssignmentBinding? = null
    private val binding get() = _binding!!
    private lateinit var adapter: AssignmentAdapter
    private var assignmentCountFlag: Boolean = false
    private var countSA: Int = 0
    /**
     * Total shown on the upload badge, rebuilt in the getUploadCount observer. When every source
     * is zero it is not assigned and keeps its previous value, but the badge is hidden in that
     * case.
     */
    private var countWO: Int = 0
    private lateinit var assignmentViewModel: AssignmentViewModel
    /**
     * Holds the attachment sheet that was shown last. It is replaced each time
     * loadBottomSheetMedia runs.
     */
    private var fragment: AttachmentBottomSheetListDialogFragment? = null
    /**
     * True after a non-blank NFC tag has been handled. False after a blank tag or an onNFCMissing
     * callback.
     */
    private var isNFC = false
    /**
     * Read from the "SelectedSwitch" argument. True means status mode and false means priority
     * mode.
     */
    private var selectedSwitch: Boolean? = false
    /**
     * Mirrors the last positive value from getUploadCount, or 0, and is used as the local part of
     * the upload badge total.
     */
    private var localAssignmentCount = 0
    /**
     * Created in onCreateView. It observes the lifecycle only between onResume and onPause.
     */
    private var nfcManager: NFCManager? = null
    /**
     * Used to look up attachment file paths by case id, both for the request info dialog and for
     * the attachment sheet.
     */
    private var attachmentRepository = AttachmentRepository()
    private var assignmentRepository = AssignmentRepository()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAssignmentBinding.inflate(layoutInflater)
        // The safe cast with the false default turns a missing or non-Boolean argument into false,
        // so selectedSwitch is never null after this line.
        selectedSwitch = arguments?.get("SelectedSwitch") as? Boolean ?: false
        initializeUI()
        // Created after initializeUI. It reports tag results back through onNFCPresent and
        // onNFCMissing.
        nfcManager = NFCManager(requireActivity(), this)
        return binding.root
    }

    override fun onResume() {
        // Registered before super.onResume so the observer catches up to the current state and
        // also receives the resume event. Removing it in onPause keeps NFC handling limited to the
        // time the fragment is resumed.
        nfcManager?.let { lifecycle.addObserver(it) }
        super.onResume()
    }

    override fun onPause() {
        nfcManager?.let { lifecycle.removeObserver(it) }
        super.onPause()
    }

    /**
     * Casts the host to MainActivity, so any other host activity throws here. It builds the
     * adapter before the ViewModel observers, because the first dataHashMap emission already calls
     * addDataSourceForAdapter.
     */
    private fun initializeUI() {
        val mainActivity = activity as MainActivity
        mainActivity.hideImageSlider(false)
        mainActivity.userName(false)
        mainActivity.setIntentResult(this)
        binding.pbLoader.visibility = View.VISIBLE
        // Falls back to a single space when preferences are missing. This value is captured by
        // every listener and observer below, so a site change is only picked up when the view is
        // created again.
        val siteId = getSharedPreferences()?.getString("siteId", " ") ?: " "

         try {
             // The switch is set before its change listener is attached at the
             // setOnCheckedChangeListener call, so restoring the saved mode does not start a
             // second fetch.
             binding.btnSwitchStatus.isChecked = selectedSwitch!!
         } catch (e: Exception) { }

        // Starts with an empty title list and an empty map. Rows arrive later through addSource in
        // addDataSourceForAdapter.
        adapter = AssignmentAdapter(
            context = requireActivity(),
            titleList = ArrayList(),
            dataList = HashMap(),
            onAssignmentSelect = this,
            isStatus = binding.btnSwitchStatus.isChecked,
            activity = mainActivity,
            reqCallbackListener = this,
            bottomSheetCallback = this)

        binding.elAssignment.setAdapter(adapter)

        // Scoped to this fragment through the AndroidViewModelFactory, so the data lasts as long
        // as this fragment's ViewModelStore.
        assignmentViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(
            mainActivity.application
        )).get(AssignmentViewModel::class.java)
        // Fills the LiveData that the getDateOfToday observer writes into txtDate.
        assignmentViewModel.getTodayDate()
        // Starts the first load in the mode restored from the arguments. The result arrives
        // through the dataHashMap observer.
        selectedSwitch?.let { assignmentViewModel.getAssignmentListOfToday(siteId, it) }

        selectedSwitch?.let { setPriorityOrStatus(it) }
        // Each toggle relabels the header and reloads today's list for the new mode. Filters
        // already applied are dropped when the new data arrives.
        binding.btnSwitchStatus.setOnCheckedChangeListener { _, isChecked ->
            setPriorityOrStatus(isChecked)
            assignmentViewModel.getAssignmentListOfToday(siteId, isChecked)
        }

        assignmentViewModel.getTotalAssignmentsCount().observe(viewLifecycleOwner) { count ->
            binding.tvCount.text = getString(R.string.text_assignment, count.toString())
        }

        // Every fresh load hides the loader and shows the full map with the clear button hidden.
        assignmentViewModel.dataHashMap.observe(viewLifecycleOwner) { hashmap ->
            binding.pbLoader.visibility = View.GONE
            Log.d("addDataSourceForAdapter",hashmap.size.toString())
            addDataSourceForAdapter(hashmap, false)
        }
        assignmentViewModel.getAdditionalAssignmentsCount().observe(viewLifecycleOwner) { count ->
            if (count > 0) {
                binding.bvText.visibility = View.VISIBLE
                binding.bvText.text = count.toString()
            } else {
                binding.bvText.visibility = View.GONE
            }
        }

        // A null count leaves the button's previous text in place. The same rule holds for the
        // low, medium and overdue counters.
        assignmentViewModel.highPriority().observe(viewLifecycleOwner) { count ->
            if (count != null) {
                binding.btnHighpriority.text = count.toString()
                Log.d("count---", count.toString())
            }
        }

        assignmentViewModel.lowPriority().observe(viewLifecycleOwner) { count ->
            if (count != null) {
                binding.btnLowpriority.text = count.toString()
                Log.d("count---", count.toString())
            }
        }

        assignmentViewModel.mediumPriority().observe(viewLifecycleOwner) { count ->
            if (count != null) {
                binding.btnMediumpriority.text = count.toString()
                Log.d("count---", count.toString())
            }
        }
        assignmentViewModel.overDueData().observe(viewLifecycleOwner) { count ->
            if (count != null) {
                binding.btnOverDue.text = count.toString()
            }
        }
        assignmentViewModel.getDateOfToday().observe(viewLifecycleOwner) { date ->
            binding.txtDate.text = date
        }
        // The upload badge adds the pending local count, completed work orders and today's
        // completed self assignments. With 2 local, 3 work orders and 1 self
        // assignment it shows 6. With 0 local, 3 work orders and 0 self assignments it shows 3.
        assignmentViewModel.getUploadCount().observe(viewLifecycleOwner) { count ->
            if (count > 0) {
                assignmentCountFlag = true
                binding.bvTextUpload.visibility = View.VISIBLE
                binding.bvTextUpload.text = count.toString()
                localAssignmentCount = count
                binding.bvTextUpload.text = localAssignmentCount.toString()
            } else {
                localAssignmentCount = 0
                binding.bvTextUpload.visibility = View.GONE
            }
            try {
                // Both queries run synchronously each time the upload count emits. This list holds
                // every completed work order, with no date limit.
                val workOrderCount = ObjectBox.workOrderBox.query()
                    .equal(WorkOrderLocal_.Status__c, "Completed")
                    .build()
                    .find()

                // Unlike work orders, self assignments are counted only when they are completed
                // and their Reassign date equals DateUtils.today.
                val selfAssignmentList = ObjectBox.selfAssignmentBox.query()
                    .equal(SelfAssignedLocal_.Status__c, "Completed")
                    .equal(SelfAssignedLocal_.Reassign_Date__c, DateUtils.today)
                    .build()
                    .find()
                Log.d("CountOutside---", localAssignmentCount.toString())
                // The first matching branch wins. Each branch adds up exactly the positive parts,
                // so the result is always the full sum whenever any part is above zero. For
                // example, 0 local, 0 work orders and 2 self assignments reach Block_6 and show 2.
                when {
                    workOrderCount.size > 0 && localAssignmentCount > 0 && selfAssignmentList.size > 0 -> {
                        countWO = localAssignmentCount + workOrderCount.size + selfAssignmentList.size
                        binding.bvTextUpload.visibility = View.VISIBLE
                        Log.d("Block_1---", countWO.toString())
                    }
                    workOrderCount.size > 0 && localAssignmentCount > 0 -> {

                        countWO = localAssignmentCount + workOrderCount.size
                        binding.bvTextUpload.visibility = View.VISIBLE

                        Log.d("Block_2---", countWO.toString())
                    }
                    localAssignmentCount > 0 && selfAssignmentList.size > 0 -> {
                        countWO = localAssignmentCount + selfAssignmentList.size
                        binding.bvTextUpload.visibility = View.VISIBLE
                        Log.d("Block_3---", countWO.toString())
                    }
                    workOrderCount.size > 0 && selfAssignmentList.size > 0 -> {
                        countWO = workOrderCount.size + selfAssignmentList.size
                        binding.bvTextUpload.visibility = View.VISIBLE
                        Log.d("Block_4---", countWO.toString())
                    }
                    workOrderCount.size > 0 -> {
                        countWO = workOrderCount.size
                        binding.bvTextUpload.visibility = View.VISIBLE
                        Log.d("Block_5---", countWO.toString())
                    }
                    selfAssignmentList.size > 0 -> {
                        countWO = selfAssignmentList.size
                        binding.bvTextUpload.visibility = View.VISIBLE
                        Log.d("Block_6---", countWO.toString())
                    }
                    localAssignmentCount > 0 -> {
                        countWO = localAssignmentCount
                        binding.bvTextUpload.visibility = View.VISIBLE
                        Log.d("Block_7---", countWO.toString())
                    }
                    else -> {
                        binding.bvTextUpload.visibility = View.GONE
                        Log.d("Block_8---", countWO.toString())
                    }
                }

                // Replaces the text set at the top of the observer with the combined total.
                binding.bvTextUpload.text = countWO.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.ibClear.setOnClickListener {
            // An empty filter string asks the ViewModel for the unfiltered map. The clear button
            // is hidden again because showCancelButton is false.
            val allDataHashMap = assignmentViewModel.filterDataHashMap("")
            allDataHashMap?.let { addDataSourceForAdapter(it, false) }
        }

        binding.btnHighpriority.setOnClickListener {
            val hse = "HSE Issue"
            val priority = "High Priority"
            val filter: String
            // The same button filters by status in status mode ("HSE Issue") and by priority
            // otherwise ("High Priority"). The low and medium buttons follow the same pattern with
            // their own pairs.
            filter = if (binding.btnSwitchStatus.isChecked) hse
            else priority
            Log.d("filter-----", filter)
            val data = assignmentViewModel.filterDataHashMap(filter)
            data?.let { addDataSourceForAdapter(it, true) }
        }

        binding.btnLowpriority.setOnClickListener {

            val inProgress = "In Progress"
            val priority = "Low"
            val filter: String

            filter = if (binding.btnSwitchStatus.isChecked) inProgress
            else priority

            val data = assignmentViewModel.filterDataHashMap(filter)
            data?.let { addDataSourceForAdapter(it, true) }
        }

        binding.btnMediumpriority.setOnClickListener {
            val interrupted = "Interrupted"
            val priority = "Routine"
            val filter: String
            filter = if (binding.btnSwitchStatus.isChecked) interrupted
            else priority

            val data = assignmentViewModel.filterDataHashMap(filter)
            data?.let { addDataSourceForAdapter(it, true) }
        }

        binding.btnOverDue.setOnClickListener {
            // Uses the value currently cached in dataOverDueHashMap. A null value does nothing.
            // The button is visible only in status mode, as set by setPriorityOrStatus.
            val data =
                assignmentViewModel.dataOverDueHashMap.value
            data?.let { addDataSourceForAdapter(it, true) }
        }

        binding.ivAdditionalAttachment.setOnClickListener {
            addDataSourceForAdapter(assignmentViewModel.getAdditionalAssignmentLocally(), true)
        }

        // The upload starts at the first stage that has local data: work orders, then self
        // assignments, then offline main assignments. Because each stage chains onward on SUCCESS,
        // the starting point only skips earlier stages that have nothing stored.
        binding.flUpload.setOnClickListener {
            Log.d("workOrderBox----", ObjectBox.workOrderBox.count().toString())
            Log.d("selfAssignmentBox----", ObjectBox.selfAssignmentBox.count().toString())

            val workOrderBox = ObjectBox.workOrderBox
            // Checks every stored work order whatever its status. The badge, by contrast, counts
            // only the completed ones.
            val getWorkOrder: List<WorkOrderLocal> = workOrderBox.all
            if (getWorkOrder.isNotEmpty()) {
                uploadWorkOrder(siteId, mainActivity)
            }else  {
                val selfAssignmentBox = ObjectBox.selfAssignmentBox
                val getSelfAssignment: List<SelfAssignedLocal> = selfAssignmentBox.all
                if (getSelfAssignment.isNotEmpty()){
                    uploadSelfAssignmentCreation(siteId, mainActivity)
                }else{
                    uploadOfflineMainAssignment(siteId, mainActivity)
                }
            }


        }

        // Fetched once per view creation. The button is shown only for a positive count and is
        // never hidden here, so it keeps its layout visibility otherwise.
        assignmentViewModel.getAdditionalAssignmentCount(siteId).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    val data = it.data ?: 0
                    if (data > 0) {
                        binding.flAdditionalButton.visibility = View.VISIBLE
                        binding.flAdditionalButton.text = it.data.toString()
                    }
                }
                Status.LOGOUT -> {
                    binding.pbLoader.visibility = View.GONE
                    mainActivity.finish()
                    mainActivity.startLogin()
                }
                else -> {}
            }
        }

        binding.flAdditionalButton.setOnClickListener {
            // The site id is read again from preferences at click time. The reload after SUCCESS
            // still uses the siteId captured when the view was built.
            val additionalSiteId =
                getSharedPreferences()?.getString("siteId", "") ?: " "

            assignmentViewModel.getAdditionalAssignments(additionalSiteId).observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.pbLoader.visibility = View.GONE
                        assignmentViewModel.getAssignmentListOfToday(
                            siteId,
                            binding.btnSwitchStatus.isChecked
                        )
                        // Once the additional assignments are fetched and the list is reloaded,
                        // the button is hidden until the next view creation shows a new count.
                        binding.flAdditionalButton.visibility = View.GONE
                    }

                    Status.LOGOUT -> {
                        binding.pbLoader.visibility = View.GONE
                        mainActivity.finish()
                        mainActivity.startLogin()
                    }

                    Status.ERROR -> {
                        binding.pbLoader.visibility = View.GONE
                        Toast.makeText(mainActivity, it.message, Toast.LENGTH_LONG).show()
                    }

                    Status.LOADING -> {
                        binding.pbLoader.visibility = View.VISIBLE
                    }

                    else -> {}
                }
            }
        }

        binding.ibScan.setOnClickListener {
            // The scan result is handled in onActivityResult under the same request code.
            startActivityForResult(
                Intent(requireActivity(), QRCodeScanActivity::class.java),
                AppUtils.QR_CODE_CAPTURE
            )
        }

        binding.ivAdditionalAttachment.setOnClickListener {
            addDataSourceForAdapter(assignmentViewModel.getAdditionalAssignmentLocally(), true)
        }

        binding.ivFilter.setOnClickListener {
            // Passes this fragment as the SpinnerCallbackListener, so the chosen filter values
            // come back through onApplyFilter.
            val filterFragment = FilterBottomSheetListDialogFragment.newInstance(this)
            filterFragment?.show(childFragmentManager, "Bottomsheet_Media_Selection")
        }
    }

    /**
     * First upload stage. LOADING blocks the UI through blockUI. SUCCESS does not unblock it,
     * because the UI is meant to stay blocked until updateHSE succeeds or a stage reports ERROR.
     */
    private fun uploadWorkOrder(siteId: String, mainActivity: MainActivity) {
        assignmentViewModel.syncWorkOrder().observe(viewLifecycleOwner) {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.pbLoader.visibility = View.GONE
                        // Local work orders are removed only after the server took them, so an
                        // ERROR leaves the others queued for the next upload click.
                        ObjectBox.workOrderBox.removeAll()
                        // Read again only to log the count left after removeAll.
                        val getWorkOrder = ObjectBox.workOrderBox.all
                        Log.d("syncWorkOrderCount----", getWorkOrder.size.toString())
                        binding.bvTextUpload.visibility = View.GONE
                        // Moves on to the self assignment stage without calling accessUI, so the
                        // UI stays blocked.
                        uploadSelfAssignmentCreation(siteId, mainActivity)

                    }
                    Status.ERROR -> {
                        accessUI()
                        binding.pbLoader.visibility = View.GONE
                        assignmentViewModel.getAssignmentListOfToday(
                            siteId,
                            binding.btnSwitchStatus.isChecked
                        )
                        // ERROR and LOGOUT cancel this stage's job; later uploads get jobs of
                        // their own. Only the offline main assignment stage completes its job.
                        assignmentViewModel.job.cancel(CancellationException())
                    }
                    Status.LOGOUT -> {
                        accessUI()
                        binding.pbLoader.visibility = View.GONE
                        assignmentViewModel.job.cancel(CancellationException())
                        mainActivity.finish()
                        mainActivity.startLogin()
                    }

                    Status.LOADING -> {
                        binding.pbLoader.visibility = View.VISIBLE
                        blockUI()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Second upload stage. On SUCCESS it starts the offline main assignment stage before hiding
     * the loader, and the next stage's LOADING shows the loader again.
     */
    private fun uploadSelfAssignmentCreation(siteId:String, mainActivity: MainActivity) {
        assignmentViewModel.syncSelfAssignment().observe(viewLifecycleOwner) {
            it?.let {
                when(it.status) {
                    Status.SUCCESS -> {
                        Log.d("syncSelfAssignment---","SELF_ASSIGNMENT---"+ObjectBox.selfAssignmentBox.count())
                        uploadOfflineMainAssignment(siteId,mainActivity)
                        binding.pbLoader.visibility = View.GONE
                    }
                    Status.ERROR ->{
                        accessUI()
                        binding.pbLoader.visibility = View.GONE
                        assignmentViewModel.getAssignmentListOfToday(
                            siteId,
                            binding.btnSwitchStatus.isChecked
                        )
                        assignmentViewModel.job.cancel(CancellationException())
                    }
                    Status.LOGOUT ->{
                        accessUI()
                        binding.pbLoader.visibility = View.GONE
                        assignmentViewModel.job.cancel(CancellationException())
                        mainActivity.finish()
                        mainActivity.startLogin()
                    }

                    Status.LOADING ->{
                        binding.pbLoader.visibility = View.VISIBLE
                        blockUI()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Third upload stage. It is the only stage that completes the ViewModel job. On SUCCESS it
     * hands over to the interruption upload.
     */
    private fun uploadOfflineMainAssignment(siteId:String, mainActivity: MainActivity) {
        assignmentViewModel.updateOfflineAssignment().observe(viewLifecycleOwner) {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        Log.d("updateOffline","updateOfflineAssignment---")
                        assignmentViewModel.job.complete()
                        updateInterruption(siteId,mainActivity)
                    }

                    Status.ERROR -> {
                        accessUI()
                        binding.pbLoader.visibility = View.GONE
                        assignmentViewModel.getAssignmentListOfToday(
                            siteId,
                            binding.btnSwitchStatus.isChecked
                        )
                        assignmentViewModel.job.cancel(CancellationException())
                    }

                    Status.LOGOUT -> {
                        accessUI()
                        binding.pbLoader.visibility = View.GONE
                        assignmentViewModel.job.cancel(CancellationException())
                        mainActivity.finish()
                        mainActivity.startLogin()
                    }

                    Status.LOADING -> {
                        binding.pbLoader.visibility = View.VISIBLE
                        blockUI()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Syncs adapter.isStatus with the switch before adding the data, so rows render for the
     * current mode. notifyDataSetChanged redraws the whole list. An empty map shows the no-data
     * text, and showCancelButton decides whether the clear button is visible.
     */
    private fun addDataSourceForAdapter(
        hashmap: java.util.HashMap<String, List<Assignment>>,
        showCancelButton: Boolean
    ) {

        adapter.isStatus = binding.btnSwitchStatus.isChecked
        adapter.addSource(hashmap)
        adapter.notifyDataSetChanged()
        if (hashmap.size == 0) {
            binding.tvNoData.visibility = View.VISIBLE
        } else {
            binding.tvNoData.visibility = View.GONE
        }
        if (showCancelButton) {
            binding.ibClear.visibility = View.VISIBLE
        } else {
            binding.ibClear.visibility = View.GONE
        }
    }

    override fun onAssignmentItemSelect(assignment: Assignment) {
        openAssignment(assignment)
    }

    /**
     * Bolds the label of the active mode: the status label in status mode and the priority label
     * otherwise. The overdue button is shown only in status mode.
     */
    private fun setPriorityOrStatus(isStatus: Boolean) {
        var priorityOrStatus = ""
        if (isStatus) {
            priorityOrStatus = getString(R.string.priority) + " /<b> " + getString(
                R.string.status
            ) + "</b>"
            binding.btnOverDue.visibility = View.VISIBLE
        } else {
            priorityOrStatus = "<b> " + getString(R.string.priority) + " </b> / " + getString(
                R.string.status
            )
            binding.btnOverDue.visibility = View.GONE
        }
        binding.tvStatusPriority.text = Html.fromHtml(priorityOrStatus)
    }

    override fun onNFCMissing() {
        isNFC = false
    }

    /**
     * Blank tag text shows a message and leaves the list as it is.
     */
    override fun onNFCPresent(textFromNFC: String) {
        // A blank or whitespace-only tag falls to the else branch. Any other text is treated as a
        // room and filtered with the key for the current mode.
        if (!textFromNFC.isNullOrBlank()) {
            val filter: String
            filter = if (binding.btnSwitchStatus.isChecked) "Status"
            else "Priority"

            val data = assignmentViewModel.filterDataHashMapBasedOnRoom(textFromNFC, filter)
            data?.let {
                // The map size and the size of its values collection are always equal, so this
                // test means exactly one group. The first assignment in that group is opened even
                // if the group holds more; for example, one group of 3 opens its first item.
                if (it.size == 1 && it.values.size == 1) {
                    val assignments = it.values.first()
                    openAssignment(assignments[0])
                } else {
                    addDataSourceForAdapter(it, true)
                }
            }
            isNFC = true
        } else {
            isNFC = false
            Toast.makeText(
                activity,
                activity?.getString(R.string.nfc_message),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onNFCRead(intent: Intent) {
        // Hands the raw intent to NFCManager, which reports the result through the NFC listener
        // methods.
        nfcManager?.getIntent(intent)
    }


    /**
     * Fourth upload stage. Unlike the earlier stages, its ERROR branch neither reloads today's
     * list nor cancels the job; it only unblocks the UI and hides the loader.
     */
    private fun updateInterruption(siteId: String,mainActivity: MainActivity) {
        assignmentViewModel.createUpdateOfflineInterruption().observe(viewLifecycleOwner) {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        updateHSE(siteId,mainActivity)
                    }

                    Status.ERROR -> {
                        accessUI()
                        binding.pbLoader.visibility = View.GONE
                    }

                    Status.LOGOUT -> {
                        accessUI()
                        binding.pbLoader.visibility = View.GONE
                        mainActivity.finish()
                        mainActivity.startLogin()
                    }
                    Status.LOADING -> {
                        binding.pbLoader.visibility = View.VISIBLE
                        blockUI()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Final upload stage. On SUCCESS it reloads today's list and calls accessUI, which ends the
     * blocking that started at the first LOADING in the chain.
     */
    private fun updateHSE(siteId: String,mainActivity: MainActivity) {
        assignmentViewModel.createUpdateOfflineHSE().observe(viewLifecycleOwner) {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.pbLoader.visibility = View.GONE
                        assignmentViewModel.getAssignmentListOfToday(
                            siteId,
                            binding.btnSwitchStatus.isChecked
                        )
                        accessUI()
                    }

                    Status.ERROR -> {
                        accessUI()
                        binding.pbLoader.visibility = View.GONE
                    }

                    Status.LOGOUT -> {
                        binding.pbLoader.visibility = View.GONE
                        mainActivity.finish()
                        mainActivity.startLogin()
                    }
                    Status.LOADING -> {
                        binding.pbLoader.visibility = View.VISIBLE
                        blockUI()
                    }

                    else -> {

                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // After this line the binding getter throws. Observers bound to viewLifecycleOwner have
        // stopped by now.
        _binding = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // QR_CODE_CAPTURE is the request code used when the QR scanner is started. A cancelled
        // scan or any other result is ignored.
        if (requestCode == AppUtils.QR_CODE_CAPTURE && resultCode == Activity.RESULT_OK) {
            // A missing extra becomes an empty string, which is still passed to the room filter.
            val roomFromQR = data?.getStringExtra("RoomFromQR") ?: ""
            val filter: String
            filter = if (binding.btnSwitchStatus.isChecked) "Status"
            else "Priority"
            val filterhashmap =
                assignmentViewModel.filterDataHashMapBasedOnRoom(roomFromQR, filter)
            filterhashmap?.let {

                // Applies the same single-group rule as the NFC path: one group opens its first
                // assignment, and anything else is listed with the clear button shown.
                if (it.size == 1 && it.values.size == 1) {
                    val assignments = it.values.first()
                    openAssignment(assignments[0])
                } else {

                    addDataSourceForAdapter(it, true)

                }
            }
        }
    }


    //Opens Complete Assignment Fragment
    private fun openAssignment(assignment: Assignment) {
        // bundleOf accepts only types a Bundle can hold, so Assignment has to be a supported type
        // such as Parcelable or Serializable or this call throws. The current mode is passed along
        // so the next screen gets it under the same key this fragment reads.
        val bundle = bundleOf(
            "SelectedAssignment" to assignment,
            "SelectedSwitch" to binding.btnSwitchStatus.isChecked
        )
        // If the view is already gone, no navigation happens.
        view?.findNavController()?.navigate(R.id.action_completeAssignment, bundle)
    }

    /**
     * Tells the request info dialog whether the case has any stored files. The same lookup runs
     * again when onBottomSheetClick opens the sheet.
     */
    override fun onClickingDocument(expandedListItem: Assignment, context: Context?, activity: MainActivity) {
         //For attachments
         if(attachmentRepository.getFilePaths(expandedListItem.caseC.toString()).size>0){
             AppUtils.reqInfoDialog(expandedListItem, context, activity, this, true)
         }else{
           //No Attachments then pass false
        AppUtils.reqInfoDialog(expandedListItem, context, activity, this, false)
       }
    }

    override fun onBottomSheetClick(caseId: String) {
        loadBottomSheetMedia(attachmentRepository.getFilePaths(caseId))
    }


    private fun loadBottomSheetMedia(files: List<String>) {
        // Copies the paths into an ArrayList for newInstance. The tag is the same one the filter
        // sheet uses.
        fragment = AttachmentBottomSheetListDialogFragment.newInstance(ArrayList(files))
        fragment?.show(childFragmentManager, "Bottomsheet_Media_Selection")
    }

    override fun onApplyFilter(
        siteId: String,
        functionalAreaName: String,
        buildingName: String,
        floorName: String,
        roomType: String,
        room: String,
        work_Type: String
    ) {
        // Passing false here hides the clear button, and the line after the call shows it again,
        // so a filtered list always ends with the clear button visible.
        addDataSourceForAdapter(
            assignmentViewModel.getFilteredAssignmentList(
                siteId,
                functionalAreaName,
                buildingName,
                floorName,
                roomType,
                room,
                work_Type,
                binding.btnSwitchStatus.isChecked
            ), false
        )

        binding.ibClear.visibility = View.VISIBLE
    }

}
