/*
 * Shows a list of strings as underlined rows labelled by position, and reports the clicked row's
 * string to an optional listener. The adapter creates each ViewHolder, which keeps the string it
 * was last bound to and passes it back on click.
 */
package brisavik.sms.e_dailyassignment.ui.assignment.bottomsheet

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import brisavik.sms.e_dailyassignment.R

class BottomSheetAdapter : RecyclerView.Adapter<BottomSheetAdapter.ViewHolder> {

    private var mItems: List<String>
    private var mListener: ItemListener?= null

    constructor(mItems: List<String>,mListener: ItemListener?) {
        this.mListener = mListener
        this.mItems = mItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_bottom_sheet, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindData(mItems[position],position)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    inner class ViewHolder : RecyclerView.ViewHolder, View.OnClickListener {

        var item: String?= null
        var title: TextView

        constructor(itemView: View) : super(itemView) {
            itemView.setOnClickListener(this)
            title = itemView.findViewById<View>(R.id.tv_menu) as TextView
            title.setPaintFlags(title.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG);
        }

        fun onBindData(url: String, position: Int) {
            item = url
            // The label counts from 1, so the first string shows as Attachment 1, and the string
            // itself is never displayed.
            title.text = "Attachment "+(position+1)
        }

        override fun onClick(v: View) {
            // Sends the string stored by the latest bind; if no listener was given, clicks do
            // nothing.
            mListener?.onItemClick(item)
        }
    }

    interface ItemListener {
        fun onItemClick(item: String?)
    }


}
