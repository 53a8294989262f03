/*
 * Shows a list of SOP steps in a RecyclerView, with one inflated ListItemSopStepsBinding row per
 * step. onBindViewHolder passes each step and its adapter position to DataViewHolder.bind. bind
 * fills in the serial, description and section text, then loads the step icon through the
 * application-wide image loader. addSteps replaces the contents of the backing list in place.
 */
package brisavik.sms.e_dailyassignment.ui.sop_steps

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.data.local.SOPSteps
import brisavik.sms.e_dailyassignment.databinding.ListItemSopStepsBinding

/**
 * Keeps a reference to the given list rather than a copy, so addSteps changes the caller's list as
 * well.
 */
class SOPStepsAdapter(private val sop_steps:ArrayList<SOPSteps>): RecyclerView.Adapter<SOPStepsAdapter.DataViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        // Inflated with attachToRoot false because the RecyclerView itself attaches each row view.
        return DataViewHolder(ListItemSopStepsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    }

    override fun getItemCount(): Int = sop_steps.size    //always returns the number of items in your dataset.

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(sop_steps[position],position)
    }

    class DataViewHolder(val binding:ListItemSopStepsBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(sop_step: SOPSteps, position: Int ) {
            itemView.apply {

                // The serial is one-based: position 0 shows "1" and position 4 shows "5".
                binding.tvSopStepsSerial.text = (position+1).toString()
                binding.tvSopStepsDescription.text = sop_step.Description__c
                binding.tvSopStepsSections.text = sop_step.Section__c

                // The icon loads asynchronously with the shared application options, and the
                // listener overrides only the failure callback.
                EDailyAssignmentApplication.imageLoader.displayImage(sop_step.icon, binding.ivSopStepsIcon,
                    EDailyAssignmentApplication.options, object : SimpleImageLoadingListener() {

                        override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
                            // The base listener runs first, and then the view is set to the
                            // ic_image drawable for a failed load.
                            super.onLoadingFailed(imageUri, view, failReason)
                            //Error state
                            binding.ivSopStepsIcon.setImageResource(R.drawable.ic_image)
                        }
                    })



            }
        }

    }

    fun addSteps(sop_steps: ArrayList<SOPSteps>) {
        // Clearing comes before copying, so the argument must be a different list object: passing
        // this adapter's own list would leave it empty.
        this.sop_steps.apply {
            clear()
            addAll(sop_steps)
        }
    }

}
