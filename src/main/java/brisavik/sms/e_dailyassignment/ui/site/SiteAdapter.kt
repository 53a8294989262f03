/*
 * Renders sites in a RecyclerView, one row per site with its assigned site's name. A row tap
 * notifies the listener, then saves that site's employee id, encrypted site id and name to
 * SharedPreferences. The adapter owns its list, and addSites replaces the list's contents.
 */
package brisavik.sms.e_dailyassignment.ui.site

import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import brisavik.sms.e_dailyassignment.data.local.Assigned_Site__r
import brisavik.sms.e_dailyassignment.data.local.Site
import brisavik.sms.e_dailyassignment.databinding.ListItemSiteBinding
import brisavik.sms.e_dailyassignment.utils.AppUtils
import brisavik.sms.e_dailyassignment.utils.OnItemClickListener

class SiteAdapter(
    private val sites: ArrayList<Site>,
    private val onItemClickListener: OnItemClickListener,
    private val pref: SharedPreferences
) : RecyclerView.Adapter<SiteAdapter.DataViewHolder>() {

    class DataViewHolder(val binding: ListItemSiteBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(site: Site) {
            itemView.apply {
                // The unchecked cast requires assignedSite.target to hold an Assigned_Site__r; a
                // null or other target throws.
                binding.tvSite.text = (site.assignedSite.target as Assigned_Site__r).Name
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val binding =
            ListItemSiteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(binding)
    }

    override fun getItemCount(): Int = sites.size

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(sites[position])
        // position is captured at bind time, so both the listener and the saved values refer to
        // the row as it was when last bound.
        holder.itemView.setOnClickListener {
            onItemClickListener.onClick(position)
            pref.edit().putString("siteEmpId", sites[position].employeeId.toString()).apply()
            // siteId is stored as returned by AppUtils.encrypt, unlike the other two keys.
            pref.edit().putString("siteId", AppUtils.encrypt(sites[position].siteId)).apply()
            pref.edit()
                .putString("siteName", (sites[position].assignedSite.target as Assigned_Site__r).Name)
                .apply()
        }
    }

    /**
     * Replaces the contents in place and does not notify, so callers must call a notify method
     * afterwards.
     */
    fun addSites(newSites: List<Site>) {
        sites.apply {
            clear()
            addAll(newSites)
        }
    }
}
