/*
 * Shows interruption reasons as list rows and turns each known English value into a localized
 * string. When a row is tapped, the adapter marks that item selected and then reports its position
 * to the supplied listener. A value that matches none of the five cases leaves the row's text as
 * it was.
 */
package brisavik.sms.e_dailyassignment.ui.interruption

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.data.model.InterruptionTemp
import brisavik.sms.e_dailyassignment.databinding.ListItemInterruptionBinding
import brisavik.sms.e_dailyassignment.utils.OnItemClickListener

class InterruptionAdapter(
    private val list: List<InterruptionTemp>,
    private val onItemClickListener: OnItemClickListener,
) : RecyclerView.Adapter<InterruptionAdapter.DataViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(
            ListItemInterruptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(list[position])
        // The listener keeps the position from bind time. isSelected is set before onClick runs,
        // so the listener already sees the item flagged.
        holder.itemView.setOnClickListener {
            list[position].isSelected = true
            onItemClickListener.onClick(position)
        }
    }

    class DataViewHolder(val binding: ListItemInterruptionBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(interruption: InterruptionTemp) {
            val context = itemView.context
            // The values are compared by exact, case-sensitive equality, so "called away" matches
            // no case.
            when (interruption.value) {
                "Not able to complete" -> {
                    binding.tvInterruption.text = context.getString(R.string.not_able_to_complete)
                }
                "Other" -> {
                    binding.tvInterruption.text = context.getString(R.string.other)
                }
                "Equipment Fail" -> {
                    binding.tvInterruption.text = context.getString(R.string.equipment_fail)
                }
                "Occupant / Consumer / Client" -> {
                    binding.tvInterruption.text = context.getString(R.string.occupant)
                }
                "Called Away" -> {
                    binding.tvInterruption.text = context.getString(R.string.called_away)
                }
            }
        }
    }

}
