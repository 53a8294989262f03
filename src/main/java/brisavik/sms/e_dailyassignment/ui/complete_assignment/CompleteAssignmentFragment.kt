/*
 * Runs the screen for working on one Assignment taken from the fragment arguments: it fills a
 * description panel, builds three HSE question rows and the SOP step lists, then moves the
 * assignment to "In Progress", first resuming it if it was interrupted. Status changes all go
 * through updateAssignment, whose observer shows the loader and blocks the UI while loading, and
 * navigates back to the assignment list on success for any status other than "In Progress". The
 * HSE checkboxes control the Completed and Interruption buttons. Unchecking one raises an HSE
 * issue after the user confirms. Checking one saves the answer and enables the buttons only once
 * all three answers are true. Images, attachments and request-info dialogs are side flows that
 * update the same selectedAssignment object.
 */
package brisavik.sms.e_dailyassignment.ui.complete_assignment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.concurrent.CancellationException

import brisavik.sms.e_dailyassignment.data.local.Assignment
import brisavik.sms.e_dailyassignment.data.local.EDailySOP
import brisavik.sms.e_dailyassignment.databinding.FragmentCompleteAssignmentBinding
import brisavik.sms.e_dailyassignment.repository.AttachmentRepository
import brisavik.sms.e_dailyassignment.ui.assignment.bottomsheet.AttachmentBottomSheetListDialogFragment
import brisavik.sms.e_dailyassignment.ui.assignment.bottomsheet.BottomSheetCallbackListener
import brisavik.sms.e_dailyassignment.ui.imagepopup.ImagePopupActivity
import brisavik.sms.e_dailyassignment.ui.interruption.InterruptionDialogFragment
import brisavik.sms.e_dailyassignment.ui.interruption.InterruptionDialogFragment.Companion.OnInterruptionSelection
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import brisavik.sms.e_dailyassignment.ui.signature.SignatureDialogFragment
import brisavik.sms.e_dailyassignment.ui.signature.SignatureDialogFragment.Companion.OnSignatureSelection
import brisavik.sms.e_dailyassignment.utils.AppUtils
import brisavik.sms.e_dailyassignment.utils.BaseFragment
import brisavik.sms.e_dailyassignment.utils.DateUtils
import brisavik.sms.e_dailyassignment.utils.OnAlertDialogClickListener

/**
 * Receives interruption choices from InterruptionDialogFragment through onInterruptionSelect, and
 * attachment clicks through onBottomSheetClick. Both end in a status update or in the attachment
 * bottom sheet.
 */
open class CompleteAssignmentFragment : BaseFragment(),
    OnInterruptionSelection, BottomSheetCallbackListener {

    companion object {
        fun newInstance() = CompleteAssignmentFragment()
    }

    protected lateinit var viewModel: CompleteAssignmentViewModel
    /**
     * Set from the arguments in onActivityCreated. Every handler reads and mutates this one
     * object, so flag and field changes made in the UI go into the next view-model call that
     * receives it.
     */
    lateinit var selectedAssignment: Assignment
    /**
     * Never read here for logic. It is only carried forward in the navigation bundles so the next
     * screen gets back the same value.
     */
    private var selectedSwitch: Boolean = false
    lateinit var mainActivity: MainActivity
    private lateinit var dynamicUIAssignment: DynamicUIAssignment
    /**
     * Holds the last attachment bottom sheet shown. Each click replaces it with a new instance.
     */
    private var fragment: AttachmentBottomSheetListDialogFragment? = null
    private val attachmentRepository: AttachmentRepository = AttachmentRepository()
    protected lateinit var binding: FragmentCompleteAssignmentBinding
    /**
     * Starts false and is set only by the SOP observer in setSOP. Until that observer delivers
     * data, tapping Completed skips the signature dialog.
     */
    private var isSignatureRequired: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated with the fragment's own layoutInflater and no parent, so the
        // returned root is attached by the framework and not here.
        binding = FragmentCompleteAssignmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        mainActivity = activity as MainActivity
        // Calling create() on the factory directly builds a new view model each time this runs. It
        // is not taken from or kept in a ViewModelStore, so it is not shared with other fragments
        // or kept across re-creation.
        viewModel = ViewModelProvider.AndroidViewModelFactory(
            mainActivity.application
        ).create(CompleteAssignmentViewModel::class.java)
        // Both arguments are required: casting a missing value to the non-null types Assignment or
        // Boolean throws, so the navigation that opens this screen must always supply them.
        selectedAssignment = this.arguments?.get("SelectedAssignment") as Assignment
        selectedSwitch = this.arguments?.get("SelectedSwitch") as Boolean

        // Must be created before initializedUI, because setSOP builds its HSE rows and SOP
        // containers from this helper.
        dynamicUIAssignment = DynamicUIAssignment(activity as Context)
        initializedUI(selectedAssignment)

    }

    /**
     * Order matters here. The description and SOP rows are built first, then the start time is
     * stamped, then the status update is sent, and only then are button states and listeners set.
     */
    private fun initializedUI(selectedAssignment: Assignment) {
        getImageLoader()
        mainActivity.hideImageSlider(false)

        //set room details description start
        setRoomDescription()
        //set room details description end

        //set SOP start
        setSOP(selectedAssignment._id)
        //set SOP end

        if (selectedAssignment.start_Time__c.isNullOrBlank()) {
            // Stamped on the shared object before the "In Progress" update below, so that update
            // carries the start time. A time that is already set is kept.
            selectedAssignment.start_Time__c = DateUtils.getCurrentTimeStamp()
        }


        // Start Time Update =====
        if ("Interrupted" == selectedAssignment.status) {
            // An interrupted assignment is resumed in two steps: the interruption is updated
            // first, and only when that succeeds is the status moved to "In Progress". An error
            // leaves the status unchanged and the UI usable again.
            viewModel.updateInterruption(selectedAssignment._id,selectedAssignment.shouldGoToServer)
                .observe(viewLifecycleOwner) {
                    it?.let {
                        when (it.status) {
                            brisavik.sms.e_dailyassignment.Status.SUCCESS -> {
                                updateAssignment("In Progress",selectedAssignment.shouldGoToServer)
                            }
                            brisavik.sms.e_dailyassignment.Status.ERROR -> {
                                accessUI()
                                binding.pbLoader.visibility = View.GONE
                            }
                            brisavik.sms.e_dailyassignment.Status.LOADING -> {
                                binding.pbLoader.visibility = View.VISIBLE
                                blockUI()
                            }
                            brisavik.sms.e_dailyassignment.Status.LOGOUT -> {
                                accessUI()
                                binding.pbLoader.visibility = View.GONE
                                // On LOGOUT the host activity is finished and the login flow is
                                // started, so this screen does not return.
                                mainActivity.finish()
                                mainActivity.startLogin()
                            }
                        }
                    }
                }
        } else if ("Not Started" == selectedAssignment.status) {
             // A "Not Started" assignment goes straight to "In Progress". Because that status is
             // excluded in updateAssignment's success branch, the user stays on this screen.
             updateAssignment("In Progress",selectedAssignment.shouldGoToServer)

        }

        // Checked against the status held here, so a completed or HSE-flagged assignment opens
        // with both buttons disabled. Passing true skips the "In Progress" update that enabling
        // would send.
        if ("Completed" == selectedAssignment.status || "HSE Issue" == selectedAssignment.status) {
            disableButtons(true)
        }

        // This second observer on the same SOP source only prints the list. The rows themselves
        // are built by the observer registered inside setSOP.
        viewModel.getEdailySOP(selectedAssignment._id)
            .observe(viewLifecycleOwner, Observer {

                System.out.print(it.toString())

            })

        binding.btnInterruption.setOnClickListener {
            InterruptionDialogFragment(
                this,
                selectedAssignment._id,
                selectedAssignment.shouldGoToServer
            ).show(childFragmentManager, " ")

        }


        binding.btnCompleted.setOnClickListener {
            // Assignments marked for the server are completed in place, with a signature first
            // when any SOP requires one. The others are sent to the choose-room destination with
            // their work type, description and site employee id, and no status update is made.
            if (selectedAssignment.shouldGoToServer) {
                if (isSignatureRequired) {
                    SignatureDialogFragment(object : OnSignatureSelection {
                        override fun onSignatureSelect(imagePath: String) {
                            // The signature image path is stored on the assignment before the
                            // "Completed" update, so the update carries it.
                            selectedAssignment.signature__c = imagePath
                            updateAssignment("Completed",true)
                        }

                    }).show(childFragmentManager, SignatureDialogFragment::class.java.simpleName)
                } else {
                    updateAssignment("Completed",true)
                }
            } else {
                val bundle = bundleOf(
                    "clickedVal" to selectedAssignment.workType,
                    "description" to selectedAssignment.description__c,
                    "userRes" to "Yes",
                    "siteEmpId" to sharedPreferences?.getString("siteEmpId", ""),
                    "assignmentId" to selectedAssignment._id
                )
                view?.findNavController()
                    ?.navigate(brisavik.sms.e_dailyassignment.R.id.action_chooseRoom, bundle)
            }
        }

        binding.ivCamera.setOnClickListener {
            val intent = Intent(activity, ImagePopupActivity::class.java)
            intent.putExtra(
                "SelectedImages",
                viewModel.generateAssignmentImages(selectedAssignment)
            )
            intent.putExtra("selectedComment", selectedAssignment.comments__c)
            // Request code IMAGE_CAPTURE_CODE must match the check in onActivityResult.
            startActivityForResult(intent, AppUtils.IMAGE_CAPTURE_CODE)
        }

        // When contact is visible, only the request link shows. Otherwise the request link is
        // hidden, and the underlined document link appears only if the case has stored
        // attachments.
        if (selectedAssignment.isContactVisible == true) {
            binding.run {
                viewDoc.visibility = View.GONE
                tvReq.visibility = View.VISIBLE
            }
        } else {
            binding.run {
                tvReq.visibility = View.INVISIBLE
            if (attachmentRepository.getFilePaths(selectedAssignment.caseC.toString()).isNotEmpty()) {
                tvReq.visibility = View.GONE
                viewDoc.visibility = View.VISIBLE
                // Rebuilds the link text as a SpannableString with an underline span so it reads
                // as a link.
                val content = SpannableString(viewDoc.text.trim().toString())
                content.setSpan(UnderlineSpan(), 0, viewDoc.text.toString().length, 0)
                viewDoc.text = content
            } else {
                viewDoc.visibility = View.GONE
            }}

        }

        // Opens the request-info dialog. The last argument tells it whether attachments exist for
        // the case, found by the same lookup used for the visibility above.
        binding.tvReq.setOnClickListener {
            if (attachmentRepository.getFilePaths(selectedAssignment.caseC.toString())
                    .isNotEmpty()
            ) {
                AppUtils.reqInfoDialog(
                    selectedAssignment,
                    context,
                    activity,
                    this@CompleteAssignmentFragment,
                    true
                )

            } else AppUtils.reqInfoDialog(
                selectedAssignment,
                context,
                activity,
                this@CompleteAssignmentFragment,
                false
            )
        }

        binding.viewDoc.setOnClickListener {

                // Does nothing when the assignment has no case id. Otherwise it opens the bottom
                // sheet for that case's files.
                selectedAssignment.caseC?.let { onBottomSheetClick(it) }

        }
    }

    /**
     * Inflates five TextViews and adds them to llRoomDescription in a fixed order: help desk id,
     * room name, building/floor, functional area, room type. Each view is inflated without a
     * parent, so addView supplies its layout. Calling this twice would append a second set.
     */
    fun setRoomDescription() {

        val tvRoomName = layoutInflater.inflate(
            brisavik.sms.e_dailyassignment.R.layout.tv_dynamic_template_bold,
            null
        ) as TextView
        tvRoomName.setTextColor(
            Color.parseColor(
                getString(brisavik.sms.e_dailyassignment.R.color.purple)
            )
        )
        // Null fields show "-" instead of being left blank.
        tvRoomName.text = selectedAssignment.run { room_Name ?: "-" }
        val tvBuildingFloor = layoutInflater.inflate(
            brisavik.sms.e_dailyassignment.R.layout.tv_dynamic_template,
            null
        ) as TextView
        tvBuildingFloor.setTextColor(
            Color.parseColor(
                getString(
                    brisavik.sms.e_dailyassignment.R.color.purple
                )
            )
        )
        "${selectedAssignment.building_Name} / ${selectedAssignment.floor_Name}".also {
            tvBuildingFloor.text = it
        }
        val tvFunctionalArea = layoutInflater.inflate(
            brisavik.sms.e_dailyassignment.R.layout.tv_dynamic_template,
            null
        ) as TextView
        tvFunctionalArea.setTextColor(
            Color.parseColor(
                getString(
                    brisavik.sms.e_dailyassignment.R.color.purple
                )
            )
        )

        tvFunctionalArea.text = selectedAssignment.run { functional_Area_Name ?: "-" }
        val tvRoomType = layoutInflater.inflate(
            brisavik.sms.e_dailyassignment.R.layout.tv_dynamic_template,
            null
        ) as TextView
        tvRoomType.setTextColor(
            Color.parseColor(
                getString(
                    brisavik.sms.e_dailyassignment.R.color.purple
                )
            )
        )

        tvRoomType.text = selectedAssignment.run { room_Type ?: "-" }
        // Only the last row gets a small bottom padding, which separates the panel from what
        // follows.
        tvRoomType.setPadding(0, 0, 0, 2)

        binding.txtDescription.setTextColor(Color.parseColor(getString(brisavik.sms.e_dailyassignment.R.color.purple)))

        binding.txtDescription.text = selectedAssignment.run { description__c ?: "-" }
        // The description is limited to two lines with a trailing ellipsis. The click handler
        // below uses the ellipsis count to decide whether a full-text dialog is needed.
        binding.txtDescription.maxLines = 2
        binding.txtDescription.ellipsize = TextUtils.TruncateAt.END
        binding.txtDescription.setOnClickListener {
            // Show the full description only when the two-line preview is truncated
            val l: Layout? = binding.txtDescription.layout
            if (l != null) {
                val lines: Int = l.lineCount
                if (lines > 0)
                    // Only the last visible line can carry the ellipsis. With a two-line layout
                    // the check is getEllipsisCount(1), and a positive count means text was cut
                    // off.
                    if (l.getEllipsisCount(lines - 1) > 0) {
                        AppUtils.showDialog(selectedAssignment.description__c ?: "", requireContext())
                    }
            }
        }

        val tvHelpDeskId = layoutInflater.inflate(
            brisavik.sms.e_dailyassignment.R.layout.tv_dynamic_template,
            null
        ) as TextView
        tvHelpDeskId.setTextColor(
            Color.parseColor(
                getString(
                    brisavik.sms.e_dailyassignment.R.color.purple
                )
            )
        )
        val helpDeskId = selectedAssignment.run {
            helpdesk_Id__c ?: "-"
        }
        tvHelpDeskId.text = helpDeskId

        binding.llRoomDescription.addView(tvHelpDeskId)
        binding.llRoomDescription.addView(tvRoomName)
        binding.llRoomDescription.addView(tvBuildingFloor)
        binding.llRoomDescription.addView(tvFunctionalArea)
        binding.llRoomDescription.addView(tvRoomType)

    }

    /**
     * Expects at least three assigned questions. Any exception in this
     * block ends setup at that point with no error shown. Rows after that point and the SOP
     * observer are then never added, and isSignatureRequired stays false.
     */
    fun setSOP(assignmentId: String) {
        try {
            // Questions 0, 1 and 2 pair with healthSafetyQues1__c, 2 and 3 in that order. The same
            // index plus one is passed to createHSE so the right flag is updated.
            val llHSE1 = dynamicUIAssignment.HSEContainer
            val hse1 = dynamicUIAssignment.getHSEQuestion(
                selectedAssignment.assignedQuestions[0],
                layoutInflater
            )
            val cbHse1 = dynamicUIAssignment.getHSECheckBox(
                selectedAssignment.healthSafetyQues1__c
            )
            // The checkboxes are locked only for "Completed". For an "HSE Issue" assignment they
            // stay clickable, while the buttons start disabled.
            cbHse1.isEnabled = "Completed" != selectedAssignment.status
            cbHse1.setOnClickListener {
                createHSE(1, cbHse1, selectedAssignment.assignedQuestions[0].name)
            }
            llHSE1.addView(hse1)
            llHSE1.addView(cbHse1)
            binding.llSopQuestions.addView(llHSE1)

            val llHSE2 = dynamicUIAssignment.HSEContainer
            val hse2 = dynamicUIAssignment.getHSEQuestion(
                selectedAssignment.assignedQuestions[1],
                layoutInflater
            )
            val cbHse2 = dynamicUIAssignment.getHSECheckBox(
                selectedAssignment.healthSafetyQues2__c
            )
            cbHse2.isEnabled = "Completed" != selectedAssignment.status
            cbHse2.setOnClickListener {
                createHSE(2, cbHse2, selectedAssignment.assignedQuestions[1].name)
            }
            llHSE2.addView(hse2)
            llHSE2.addView(cbHse2)
            binding.llSopQuestions.addView(llHSE2)

            val llHSE3 = dynamicUIAssignment.HSEContainer
            val hse3 = dynamicUIAssignment.getHSEQuestion(
                selectedAssignment.assignedQuestions[2],
                layoutInflater
            )
            val cbHse3 = dynamicUIAssignment.getHSECheckBox(
                selectedAssignment.healthSafetyQues3__c
            )
            cbHse3.isEnabled = "Completed" != selectedAssignment.status
            cbHse3.setOnClickListener {
                createHSE(3, cbHse3, selectedAssignment.assignedQuestions[2].name)
            }
            llHSE3.addView(hse3)
            llHSE3.addView(cbHse3)
            binding.llSopQuestions.addView(llHSE3)

            viewModel.getEdailySOP(assignmentId)
                .observe(viewLifecycleOwner) { sops ->
                    if (sops.isNotEmpty()) {
                        // A single SOP that needs sign-off is enough to require a signature for
                        // the whole assignment. Each emission appends one container per SOP to
                        // llSopSteps without clearing earlier ones.
                        isSignatureRequired = sops.any { sop -> sop.sign_Of_Required__c }
                        binding.llSopSteps.visibility = View.VISIBLE
                        sops.forEach { sop ->
                            binding.llSopSteps.addView(setSOPSteps(sop))
                        }
                    } else binding.llSopSteps.visibility = View.GONE
                }
        } catch (e: Exception) {
        }
    }

    /**
     * Builds one SOP block: an info icon that opens the step detail screen, the SOP name, and a
     * non-scrolling RecyclerView of its steps. The block is returned for the caller to attach.
     */
    fun setSOPSteps(sop: EDailySOP): LinearLayout {
        // The step list is fetched once here, and the same list is shared by the adapter and the
        // navigation bundle.
        val sopSteps = viewModel.getEdailySOPSteps(sop.Id_)

        val llSOP = dynamicUIAssignment.sOpContainer
        val ivSopInfo = dynamicUIAssignment.sOpStepsInfo
        ivSopInfo.setOnClickListener {
            val bundle: Bundle = bundleOf(
                "SelectedSOPSteps" to sopSteps,
                "SelectedSwitch" to selectedSwitch,
                "SelectedAssignment" to selectedAssignment,
                "SelectedSOP" to sop
            )
            view?.findNavController()
                ?.navigate(brisavik.sms.e_dailyassignment.R.id.action_sopStepAssignment, bundle)
        }
        val tvSopName = dynamicUIAssignment.getSOpName(sop, layoutInflater)

        // The cast requires the view model to return an ArrayList, otherwise it throws. The
        // assignment status is passed so the adapter can decide how the step checkboxes behave.
        val stepsAdapter = StepsAdapter(sopSteps as ArrayList,
            selectedAssignment.status,
            object : StepsAdapter.OnCheckClickListener {
                override fun onClick(tag: String, isCheck: Boolean) {
                    // The adapter's tag must be a numeric step id, because toLong throws on any
                    // other text. Each check or uncheck is saved immediately with the first
                    // argument fixed to true.
                    viewModel.updateSOPSteps(true, tag.toLong(), isCheck)
                }

            })

        val recyclerView = activity?.let {
            RecyclerView(it).apply {
                // Nested scrolling is turned off so the list scrolls with the outer screen and
                // does not scroll on its own.
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(activity as Context)
                adapter = stepsAdapter
            }
        }

        llSOP.addView(ivSopInfo)
        llSOP.addView(tvSopName)
        llSOP.addView(recyclerView)

        return llSOP
    }

    /**
     * The chosen interruption text is only logged. The status becomes "Interrupted", and on
     * success updateAssignment navigates back.
     */
    override fun onInterruptionSelect(interruption: String?) {
        Log.d("InterruptionSelect", "Success---" + interruption)

        updateAssignment("Interrupted",selectedAssignment.shouldGoToServer)
    }


    override fun onPause() {
        super.onPause()
    }

    /**
     * The buttons are enabled only when all three HSE answers are true. For example, true, true,
     * false keeps them disabled.
     */
    private fun manageHSEQuestions() {

        if (selectedAssignment.healthSafetyQues1__c && selectedAssignment.healthSafetyQues2__c && selectedAssignment.healthSafetyQues3__c)
            disableButtons(false)
        else disableButtons(true)

    }

    /**
     * Enabling the buttons also sends an "In Progress" update, so each time manageHSEQuestions
     * finds all three answers true, the status is saved again. Disabling sends nothing.
     */
    private fun disableButtons(isDisable: Boolean) {
        binding.btnCompleted.isEnabled = !isDisable
        binding.btnInterruption.isEnabled = !isDisable
        if (isDisable) {
            binding.btnCompleted.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor("#b0adab"))
            binding.btnInterruption.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor("#b0adab"))
        } else {
            binding.btnCompleted.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor("#00b04f"))
            binding.btnInterruption.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor("#FFD966"))
            updateAssignment("In Progress",selectedAssignment.shouldGoToServer)
        }
    }

    private fun backToAssignment() {

        val bundle: Bundle = bundleOf(
            "SelectedSwitch" to selectedSwitch
        )

        // Returns to the assignment list and passes selectedSwitch back unchanged.
        view?.findNavController()?.navigate(brisavik.sms.e_dailyassignment.R.id.navigation_assignment, bundle)
    }

    /**
     * The click listener fires after the checkbox has toggled, so isChecked here is already the
     * new value. An unchecked box means the user just took back a "yes" answer, and this path
     * needs confirmation.
     */
    private fun createHSE(index: Int, cbQuestion: CheckBox, issue: String) {
        if (!cbQuestion.isChecked) {
            AppUtils.showPopUp(
                activity,
                getString(brisavik.sms.e_dailyassignment.R.string.hse_message),
                true,
                object : OnAlertDialogClickListener {
                    override fun onOkClick() {
                        when (index) {
                            // The flag is set to the new unchecked value only after the user
                            // confirms, so cancelling leaves the stored answer untouched.
                            1 -> selectedAssignment.healthSafetyQues1__c = cbQuestion.isChecked
                            2 -> selectedAssignment.healthSafetyQues2__c = cbQuestion.isChecked
                            else -> selectedAssignment.healthSafetyQues3__c = cbQuestion.isChecked
                        }

                        viewModel.createHSE(selectedAssignment._id, issue, selectedAssignment.shouldGoToServer)
                            .observe(viewLifecycleOwner) {
                                when (it.status) {
                                    brisavik.sms.e_dailyassignment.Status.SUCCESS -> {
                                        Log.d("success-hse", "create-hse")
                                        // A created HSE issue moves the assignment to "HSE Issue".
                                        // Since that is not "In Progress", a successful update
                                        // then navigates back to the list.
                                        updateAssignment("HSE Issue",selectedAssignment.shouldGoToServer)
                                    }
                                    brisavik.sms.e_dailyassignment.Status.ERROR -> {
                                        accessUI()
                                        binding.pbLoader.visibility = View.GONE
                                        // On failure the latest assignment update's job is
                                        // cancelled. Later updates run on jobs of their own.
                                        viewModel.job.cancel(CancellationException())
                                    }
                                    brisavik.sms.e_dailyassignment.Status.LOADING -> {
                                        binding.pbLoader.visibility = View.VISIBLE
                                        blockUI()
                                    }
                                    brisavik.sms.e_dailyassignment.Status.LOGOUT -> {
                                        accessUI()
                                        binding.pbLoader.visibility = View.GONE
                                        mainActivity.finish()
                                        mainActivity.startLogin()

                                    }
                                }
                            }
                    }

                    override fun onCancelClick() {
                        // Flips the box back to checked to undo the toggle the click already made,
                        // so the view matches the stored flag again.
                        cbQuestion.isChecked = !cbQuestion.isChecked
                    }
                })
        } else {
            // A newly checked box is saved straight away with no dialog. The buttons are then
            // re-evaluated only after the update succeeds.
            when (index) {
                1 -> selectedAssignment.healthSafetyQues1__c = cbQuestion.isChecked
                2 -> selectedAssignment.healthSafetyQues2__c = cbQuestion.isChecked
                else -> selectedAssignment.healthSafetyQues3__c = cbQuestion.isChecked
            }

            viewModel.updateHSE(selectedAssignment._id, issue, selectedAssignment.shouldGoToServer)
                .observe(viewLifecycleOwner) {
                    when (it.status) {
                        brisavik.sms.e_dailyassignment.Status.SUCCESS -> {
                            Log.d("success-hse", "update-hse")
                            manageHSEQuestions()
                            binding.pbLoader.visibility = View.GONE
                            accessUI()

                        }
                        brisavik.sms.e_dailyassignment.Status.ERROR -> {
                            accessUI()
                            binding.pbLoader.visibility = View.GONE
                            // On failure the view model's job is cancelled, the same way it is in
                            // the other error branches.
                            viewModel.job.cancel(CancellationException())

                        }
                        brisavik.sms.e_dailyassignment.Status.LOADING -> {
                            binding.pbLoader.visibility = View.VISIBLE
                            blockUI()
                        }
                        brisavik.sms.e_dailyassignment.Status.LOGOUT -> {
                            accessUI()
                            binding.pbLoader.visibility = View.GONE
                            mainActivity.finish()
                            mainActivity.startLogin()

                        }
                    }
                }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the camera request started above is handled, and only when it ended with RESULT_OK.
        // A cancelled result leaves the images and comment unchanged.
        if (requestCode == AppUtils.IMAGE_CAPTURE_CODE && resultCode == Activity.RESULT_OK) {

            val imageBase64Array = data?.getStringArrayExtra("SelectedImages")
            val imageComments = data?.getStringExtra("selectedComment")
            viewModel.updateAssignmentImages(
                selectedAssignment,
                imageBase64Array,
                imageComments ?: selectedAssignment.comments__c ?: ""
            )
                .observe(viewLifecycleOwner) {
                }

        }
    }



    /**
     * Every status change goes through this method. The observer keeps the UI blocked while
     * loading and unblocks it on success or error. Any successful status other than "In Progress"
     * leaves the screen, for example "Completed", "Interrupted" or "HSE Issue".
     */
    fun updateAssignment(status: String,shouldGoToServer:Boolean) {
        Log.d("updateAssignment", "EntryinFun---" + viewModel)
        viewModel.updateAssignment(selectedAssignment, status,shouldGoToServer)
            .observe(viewLifecycleOwner) {
                // A null emission is ignored, so the loader and blocked state stay as the last
                // non-null status left them.
                if (it != null) {
                    when (it.status) {
                        brisavik.sms.e_dailyassignment.Status.SUCCESS -> {
                            Log.d("Calling-status", "Success---" + status)

                            binding.pbLoader.visibility = View.GONE
                            accessUI()
                            if ("In Progress" != status) {
                                backToAssignment()
                            }

                        }
                        brisavik.sms.e_dailyassignment.Status.ERROR -> {
                            Log.d("Calling", "Error")
                            accessUI()
                            binding.pbLoader.visibility = View.GONE
                            // Cancels this update's own job so its pending work stops after an
                            // error.
                            viewModel.job.cancel(CancellationException())
                        }
                        brisavik.sms.e_dailyassignment.Status.LOADING -> {
                            Log.d("Calling", "LOADING")
                            binding.pbLoader.visibility = View.VISIBLE
                            blockUI()

                        }
                        brisavik.sms.e_dailyassignment.Status.LOGOUT -> {
                            Log.d("Calling", "LOGOUT")
                            accessUI()
                            binding.pbLoader.visibility = View.GONE
                            // Unlike the error branch, logout cancels the job and then finishes
                            // the activity and starts login.
                            viewModel.job.cancel(CancellationException())
                            mainActivity.finish()
                            mainActivity.startLogin()

                        }
                    }
                }
            }
    }

    override fun onBottomSheetClick(caseId: String) {
        // Looks up the stored file paths for the case each time it is clicked, so newly saved
        // attachments are included.
        loadBottomSheetMedia(attachmentRepository.getFilePaths(caseId))
    }
    private fun loadBottomSheetMedia(files: List<String>) {
        // The list is copied into an ArrayList because newInstance takes that type. The sheet is
        // shown on the child fragment manager, so it belongs to this fragment.
        fragment = AttachmentBottomSheetListDialogFragment.newInstance(ArrayList(files))
        fragment?.show(
            childFragmentManager,
            "Bottomsheet_Media_Selection"
        )

    }
}
