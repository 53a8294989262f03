/*
 * Shows equipment entries as cards and keeps a running selection of the ones the user taps. The
 * fragment drives the data: it replaces the backing list through addEquipments, must then notify
 * the adapter, and later reads getSelectedItems. Binding paints a card when its entry is already
 * checked. Tapping an unchecked card forwards the position to the click listener and toggles the
 * entry in or out of the selection, swapping the card and text colours.
 */
package brisavik.sms.e_dailyassignment.ui.equipment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.data.local.Equipments
import brisavik.sms.e_dailyassignment.databinding.ListItemEquipmentsBinding
import brisavik.sms.e_dailyassignment.utils.OnItemClickListener

class EquipmentAdapter(
    private val equipments: ArrayList<Equipments>,
    private val onItemClickListener: OnItemClickListener,
    private val context: FragmentActivity?
) : RecyclerView.Adapter<EquipmentAdapter.DataViewHolder>() {
    /**
     * Selection survives rebinding; membership tests use Equipments equality, so two equal entries
     * count as one selected item.
     */
    private var selectListItem = ArrayList<Equipments>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view = ListItemEquipmentsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(view)
    }

    class DataViewHolder(val binding: ListItemEquipmentsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(equipment: Equipments) {
            itemView.apply {
                binding.tvEquipmentsName.text = equipment.name
            }
        }
    }

    // Each position gets its own view type, so holders are never reused across positions
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return equipments.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val items = equipments[position]
        holder.bind(items)
        // Entries flagged check are painted sky blue, and the click handler below ignores them, so
        // they can never enter the selection.
        val card = holder.itemView.findViewById<CardView>(R.id.cv_equipment)!!
        if (equipments[position].check) {
            card.setCardBackgroundColor(Color.parseColor(context?.getString(R.color.sky_blue)))
        }
        holder.itemView.apply {
            // The listener captures the position from this bind; because each position has its own
            // view type, this holder is never rebound to another row.
            setOnClickListener {
                if (!equipments[position].check) {
                    onItemClickListener.onClick(position)
                    // The first tap adds the entry and highlights the card with white text; a
                    // second tap on the same card removes it and restores a white card with black
                    // text.
                    if (!selectListItem.contains(equipments[position])) {
                        selectListItem.add(equipments[position])
                        card.setCardBackgroundColor(Color.parseColor(context?.getString(R.color.highlight_sky_blue)))
                        holder.binding.tvEquipmentsName.setTextColor(
                            Color.parseColor(context?.getString(R.color.white))
                        )
                    } else {
                        card.setCardBackgroundColor(Color.parseColor(context?.getString(R.color.white)))
                        if (selectListItem.contains(equipments[position])) {
                            selectListItem.remove(equipments[position])
                        }
                        holder.binding.tvEquipmentsName.setTextColor(
                            Color.parseColor(context?.getString(R.color.black))
                        )
                    }
                }
            }
        }
    }

    /**
     * Replaces the contents in place, keeping the same list instance the adapter reads; callers
     * must notify the adapter afterwards.
     */
    fun addEquipments(equipments: List<Equipments>) {
        this.equipments.apply {
            clear()
            addAll(equipments)
        }
    }

    /**
     * Returns the live selection list, not a copy, so later taps change what a caller already
     * holds.
     */
    fun getSelectedItems(): ArrayList<Equipments> {
        return selectListItem
    }
}
