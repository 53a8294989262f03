/*
 * Shows the detail screen for one SOP of an assignment, reusing the CompleteAssignmentFragment
 * layout and its inherited binding and selectedAssignment. onCreateView inflates the layout and
 * empties its body container. onActivityCreated then reads the steps, switch flag, assignment and
 * SOP from the arguments and calls initializedUI. initializedUI appends sections and a step list
 * to that container. The requester section's text comes from setBuilder, which adds a clickable
 * add-document span that opens an attachment bottom sheet listing the case's stored files.
 */
package brisavik.sms.e_dailyassignment.ui.sop_steps

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.data.local.Assignment
import brisavik.sms.e_dailyassignment.data.local.EDailySOP
import brisavik.sms.e_dailyassignment.data.local.SOPSteps
import brisavik.sms.e_dailyassignment.databinding.FragmentCompleteAssignmentBinding
import brisavik.sms.e_dailyassignment.databinding.ItemAssignmentDescriptionBinding
import brisavik.sms.e_dailyassignment.repository.AttachmentRepository
import brisavik.sms.e_dailyassignment.ui.assignment.bottomsheet.AttachmentBottomSheetListDialogFragment
import brisavik.sms.e_dailyassignment.ui.complete_assignment.CompleteAssignmentFragment
import brisavik.sms.e_dailyassignment.ui.interruption.InterruptionDialogFragment
import brisavik.sms.e_dailyassignment.utils.AppUtils
import java.util.Locale

class SOPStepsDetailsFragment : CompleteAssignmentFragment(),
    InterruptionDialogFragment.Companion.OnInterruptionSelection {
    companion object {
        fun newInstance() = SOPStepsDetailsFragment()
    }
    /**
     * Holds the most recent attachment bottom sheet, which is replaced on each tap of the
     * add-document link.
     */
    private var fragment: AttachmentBottomSheetListDialogFragment? = null
    private lateinit var selectedSOP: EDailySOP
    /**
     * The adapter receives this same list after a cast to ArrayList, so the adapter and this field
     * share one list.
     */
    private lateinit var selectedSopSteps: List<SOPSteps>
    /**
     * Not read on this screen; it is only passed back as "SelectedSwitch" when navigating back.
     */
    private var selectedSwitch: Boolean = false
    private val attachmentRepository = AttachmentRepository()
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // All four argument keys must hold non-null values of these types, because casting a null
        // to a non-null type throws. initializedUI must run after these assignments because it
        // reads every one of them.
        selectedSopSteps = arguments?.get("SelectedSOPSteps") as List<SOPSteps>
        selectedSwitch = arguments?.get("SelectedSwitch") as Boolean
        selectedAssignment = arguments?.get("SelectedAssignment") as Assignment
        selectedSOP = arguments?.get("SelectedSOP") as EDailySOP
        initializedUI()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, and the fragment framework attaches the returned root.
        binding = FragmentCompleteAssignmentBinding.inflate(layoutInflater)
        // Emptying the body first means it holds only the views that initializedUI adds.
        binding.llContainerBody.removeAllViews()
        return binding.root
    }

    private fun initializedUI(){
        /*Hide button & text*/
        binding.btnInterruption.visibility = View.INVISIBLE //Hide interruption button here
        binding.tvReq.visibility = View.INVISIBLE //Hide interruption text here
        /*Hide button & text till here*/

    binding.btnBack.visibility = View.VISIBLE
         val reqInfoItem = ItemAssignmentDescriptionBinding.inflate(layoutInflater)
          // A null or false isContactVisible hides the requester rows and shows viewDoc only when
          // the case has stored files. True fills in the requester rows and hides viewDoc.
          if (selectedAssignment.isContactVisible != true){

            // The attachment paths are looked up by the case id's string form, and a non-empty
            // list reveals the document view.
            if (attachmentRepository.getFilePaths(selectedAssignment.caseC.toString()).isNotEmpty()){
                binding.tvReq.visibility = View.GONE
                binding.viewDoc.visibility = View.VISIBLE
            }
            reqInfoItem.viewBorder.visibility = View.GONE
            reqInfoItem.llInfoLayoutH.visibility = View.GONE
        }
        else{
            binding.viewDoc.visibility = View.GONE
            reqInfoItem.llInfoLayoutH.visibility = View.VISIBLE
            reqInfoItem.viewBorder.visibility = View.VISIBLE
            reqInfoItem.tvTitle.text = getString(R.string.title_reqinfo)
            reqInfoItem.infoBtn.visibility = View.VISIBLE
            // The two text views share one horizontal row, left- and right-aligned, and each is
            // given 0.5f against the weightSum of 1 set below.
            val lableText = AppUtils.createTvInstance(
                activity,
                Gravity.LEFT,
                0.5f,
                getString(R.string.req_case_id) + selectedAssignment.employee_Id__c
            )
            // A null helpdesk id appears as "-" after the label.
            val valueText = AppUtils.createTvInstance(
                activity,
                Gravity.RIGHT,
                0.5f,
                getString(R.string.req_helpdesk_id) + (selectedAssignment.helpdesk_Id__c ?: "-")
            )

            reqInfoItem.llInfoLayoutH.weightSum = 1f
            reqInfoItem.llInfoLayoutH.addView(lableText)
            reqInfoItem.llInfoLayoutH.addView(valueText)


            // LinkMovementMethod is what lets the ClickableSpan from setBuilder receive taps;
            // without it the add-document text would display but not respond.
            reqInfoItem.tvDescription.text = setBuilder()
            reqInfoItem.tvDescription.gravity = Gravity.LEFT
            reqInfoItem.tvDescription.setAllCaps(false)
            reqInfoItem.tvDescription.movementMethod = LinkMovementMethod.getInstance()
            reqInfoItem.tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)

        }


        // Each section reuses ItemAssignmentDescriptionBinding, with a resource title over the
        // assignment's text.
        val assignmentDescriptionItem = ItemAssignmentDescriptionBinding.inflate(layoutInflater)

        assignmentDescriptionItem.tvTitle.text = getString(R.string.title_description)

        assignmentDescriptionItem.tvDescription.apply {
            text =selectedAssignment.description__c
        }
        val assignmentEquipment = ItemAssignmentDescriptionBinding.inflate(layoutInflater)

        assignmentEquipment.tvTitle.text = getString(R.string.title_equipment_text)

        assignmentEquipment.tvDescription.apply {
            text =selectedAssignment.site_Equipment
        }

        // The SOP card shows only its title, the SOP name, because its description view is hidden.
        val cardviewItem = ItemAssignmentDescriptionBinding.inflate(layoutInflater)

        cardviewItem.tvTitle.text = selectedSOP.name
        cardviewItem.tvDescription.visibility = View.GONE

        // Add the items to the body layout
        if (selectedAssignment.isContactVisible==true){
            // The order of the addView calls sets the on-screen order: requester info (only when
            // contact is visible), then description, equipment, SOP title and the step list.
            binding.llContainerBody.addView(reqInfoItem.root)
        }
        binding.llContainerBody.addView(assignmentDescriptionItem.root)
        binding.llContainerBody.addView(assignmentEquipment.root)
        binding.llContainerBody.addView(cardviewItem.root)

            //set list in your recyclerview
        val adapter = SOPStepsAdapter(
            selectedSopSteps as ArrayList<SOPSteps>
        )
            // The list is built in code from the activity, and recyclerView is null when the
            // fragment has no activity.
            val recyclerView = activity?.let { RecyclerView(it) }
            recyclerView?.apply {
                isNestedScrollingEnabled = false
                // A default LinearLayoutManager stacks the steps vertically in list order.
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }

            // Add it to the container
            binding.llContainerBody.addView(recyclerView)



        // Navigates to action_completeAssignment with the assignment and switch flag; the SOP and
        // its steps are not passed along.
        binding.btnBack.setOnClickListener {view?.findNavController()?.navigate(R.id.action_completeAssignment, bundleOf("SelectedAssignment" to selectedAssignment,"SelectedSwitch" to selectedSwitch))
            // BACK ACTION here
        }
    }

    /**
     * Builds five lines, each made of a resource label, the assignment value and a newline: client
     * service name, work type, requestor, contact and email. The requestor, contact and email
     * lines are coloured red. The add-document text is appended last, but only when the case has
     * files.
     */
    private fun setBuilder(): CharSequence? {

        val builder = StringBuilder()
        val s: SpannableString = SpannableString(
            builder.append(getString(R.string.client_service_name)).append(selectedAssignment.clientServiceName).append("\n")
                .toString()
        )
        val s1: SpannableString =
            SpannableString(
                StringBuilder().append(getString(R.string.work_type)).append(selectedAssignment.workType).append("\n")
                    .toString()
            )
        val s2: SpannableString =
            SpannableString(
                StringBuilder().append(getString(R.string.requestor)).append(selectedAssignment.contact_Name).append("\n")
                    .toString()
            )
        // Spanning from 0 to length colours the entire line, including its label and newline.
        s2.setSpan(
            ForegroundColorSpan(Color.RED),
            0,
            s2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val s3: SpannableString =
            SpannableString(
                StringBuilder().append(getString(R.string.contact)).append(selectedAssignment.phone).append("\n")
                    .toString()
            )
        s3.setSpan(
            ForegroundColorSpan(Color.RED),
            0,
            s3.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val s4: SpannableString =
            SpannableString(
                StringBuilder().append(getString(R.string.req_email)).append(selectedAssignment.email).append("\n")
                    .toString()
            )
        s4.setSpan(
            ForegroundColorSpan(Color.RED),
            0,
            s4.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The click and style range depends on the device language: Portuguese, Spanish and
        // Vietnamese use their own AppUtils start and end constants, and every other language uses
        // the English ones. The chosen range must fall inside the localized add_doc string, or
        // setSpan throws.
        val addDoc: SpannableString = SpannableString(getString(R.string.add_doc))
        if (Locale.getDefault().language == "pt"){
            listener(addDoc, AppUtils.START_LENGTH_PT, AppUtils.END_LENGTH_PT, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            AppUtils.setStyle(AppUtils.START_LENGTH_PT, AppUtils.END_LENGTH_PT, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, addDoc)
        }else if (Locale.getDefault().language == "es"){
            listener(addDoc, AppUtils.START_LENGTH_ES, AppUtils.END_LENGTH_ES, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            AppUtils.setStyle(AppUtils.START_LENGTH_ES, AppUtils.END_LENGTH_ES, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, addDoc)
        }else if (Locale.getDefault().language == "vi"){
            listener(addDoc, AppUtils.START_LENGTH_VI, AppUtils.END_LENGTH_VI, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            AppUtils.setStyle(AppUtils.START_LENGTH_VI, AppUtils.END_LENGTH_VI, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, addDoc)
        }else{
            listener(addDoc, AppUtils.START_LENGTH_EN, AppUtils.END_LENGTH_EN, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            AppUtils.setStyle(AppUtils.START_LENGTH_EN, AppUtils.END_LENGTH_EN, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, addDoc)
        }

        val ssb = SpannableStringBuilder()
        ssb.append(s)
        ssb.append(s1)
        ssb.append(s2)
        ssb.append(s3)
        ssb.append(s4)
        // The file paths are fetched again here, so the link appears under the same condition that
        // shows viewDoc in initializedUI.
        if (attachmentRepository.getFilePaths(selectedAssignment.caseC.toString()).isNotEmpty()
        )
            ssb.append(addDoc)
        return ssb
    }
    /**
     * Attaches a ClickableSpan over start to end of addDoc.
     */
    private fun listener(
        addDoc: SpannableString,
        start: Int,
        end: Int,
        flagSpan: Int
    ) {


        addDoc.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    // The file paths are read at tap time, so files stored after the text was
                    // built are still listed.
                    loadBottomSheetMedia(attachmentRepository.getFilePaths(selectedAssignment.caseC.toString()))
                }
            },
            start,
            end,
            flagSpan
        )
    }
    private fun loadBottomSheetMedia(files: List<String>) {
        // The paths are copied into a new ArrayList for the bottom sheet's factory, which is then
        // shown in the child fragment manager under a fixed tag.
        this.fragment = AttachmentBottomSheetListDialogFragment.newInstance(ArrayList(files))
        fragment?.show(
            childFragmentManager,
            "Bottomsheet_Media_Selection"
        )
    }
}
