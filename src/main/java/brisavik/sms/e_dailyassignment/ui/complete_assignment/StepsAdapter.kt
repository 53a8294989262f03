/*
 * Renders SOP steps as numbered rows, each with a completion checkbox and an icon, and forwards
 * checkbox clicks to a listener. For each row, the adapter passes the step, its position, the
 * shared status and the full list to DataViewHolder.bind, which fills the row. The checkbox
 * carries the step id in its tag, so a click reports that id together with the checkbox's new
 * state.
 */
package brisavik.sms.e_dailyassignment.ui.complete_assignment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener

import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.data.local.SOPSteps
import brisavik.sms.e_dailyassignment.databinding.ListItemStepsBinding

class StepsAdapter(
    private var sop_steps: ArrayList<SOPSteps>,
    private val status: String?,
    private val OnclickListener: OnCheckClickListener
) : RecyclerView.Adapter<StepsAdapter.DataViewHolder>() {


    class DataViewHolder(val binding: ListItemStepsBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(
            sop_step: SOPSteps,
            position: Int,
            status: String?,
            listener: OnCheckClickListener,
                list: ArrayList<SOPSteps>
        ) {

            binding.tvStepsSerial.text = "${position + 1}"
            binding.tvStepsCbQuestion.isChecked = sop_step.SOP_Step_Completed__c
            binding.tvStepsCbQuestion.tag = sop_step.id.toString()
            // The checkbox is disabled only when status is exactly Completed; a null or any other
            // status leaves it editable.
            binding.tvStepsCbQuestion.isEnabled = "Completed" != status

            binding.tvStepsCbQuestion.setOnClickListener {

                // isChecked is read after the click has toggled the box, so the listener gets the
                // new state rather than the stored step flag.
                listener.onClick(binding.tvStepsCbQuestion.tag.toString(), binding.tvStepsCbQuestion.isChecked)

            }
            EDailyAssignmentApplication.imageLoader.displayImage(
                    sop_step.icon,
                    binding.ivStepsIcon,
                    EDailyAssignmentApplication.options,
                    object : SimpleImageLoadingListener() {
                        override fun onLoadingFailed(
                                imageUri: String?,
                                view: View?,
                                failReason: FailReason?
                        ) {
                            super.onLoadingFailed(imageUri, view, failReason)
                            // If the icon fails to load, the row falls back to the ic_image
                            // drawable.
                            binding.ivStepsIcon.setImageResource(R.drawable.ic_image)

                        }
                    })

            // Only the last row hides its divider; with 3 steps, position 2 shows none.
            if (position == list.size - 1) {
                binding.viewDivider.visibility = View.GONE
            } else {
                binding.viewDivider.visibility = View.VISIBLE
            }

        }


    }


    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): StepsAdapter.DataViewHolder {

        val binding = ListItemStepsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StepsAdapter.DataViewHolder(binding)


    }

    override fun getItemCount() = sop_steps.size

    override fun onBindViewHolder(holder: StepsAdapter.DataViewHolder, position: Int) {

        holder.bind(sop_steps[position], position, status,OnclickListener, sop_steps)

    }

    fun addSteps(sop_steps: ArrayList<SOPSteps>) {
        // Clears and refills, in place, the list given at construction; nothing is notified here,
        // so rows refresh only when the caller notifies the adapter.
        this.sop_steps.clear()
        this.sop_steps.addAll(sop_steps)
    }


    interface OnCheckClickListener {
        fun onClick(tag: String, isCheck: Boolean)
    }


}
