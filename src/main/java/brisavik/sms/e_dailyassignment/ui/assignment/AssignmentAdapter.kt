/*
 * Feeds an expandable list of assignments grouped under title keys. titleList fixes the group
 * order and dataList maps each title to its rows, and addSource refills both so group positions
 * and child lookups match. getGroupView colours each header by its exact title text. getChildView
 * reuses or inflates a row, fills its fields, styles the status label through
 * backgroundColorSelect, and splits the row between contact data, a document link or the full
 * width. Row clicks, the request view and the document link go to the three callbacks passed to
 * the constructor.
 */
package brisavik.sms.e_dailyassignment.ui.assignment

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import java.util.Locale
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.data.local.Assignment
import brisavik.sms.e_dailyassignment.repository.AttachmentRepository
import brisavik.sms.e_dailyassignment.ui.assignment.bottomsheet.BottomSheetCallbackListener
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import brisavik.sms.e_dailyassignment.utils.DateUtils

/**
 * titleList and dataList are changed in place by addSource, so any other holder of those
 * references sees the new contents. A null context makes inflating a new view throw: getChildView
 * catches this, getGroupView does not.
 */
class AssignmentAdapter(
    private val context: Context?,
    private val titleList: ArrayList<String>,

    private val dataList: HashMap<String, List<Assignment>>,
    val onAssignmentSelect: OnAssignmentSelect,
    var isStatus: Boolean,
    private val activity: MainActivity,
    private var reqCallbackListener:ReqInfoCallbackListener,
    private var bottomSheetCallback: BottomSheetCallbackListener
) : BaseExpandableListAdapter() {

    /**
     * Queried once per bound row that hides contact data, to learn whether the assignment's caseC
     * has attached files.
     */
    private var attachmentRepository=AttachmentRepository()

    /**
     * Resolves the group's title first, then the row inside that title's list. A missing key, a
     * null list or an index out of range is caught, and the Int 0 is returned instead of an
     * Assignment.
     */
    override fun getChild(listPosition: Int, expandedListPosition: Int): Any {
        try {
            // For example, listPosition 1 with titleList ["High", "Low"] reads dataList["Low"] and
            // then that list's expandedListPosition entry.
            return this.dataList[this.titleList[listPosition]]!!
                .get(expandedListPosition)
        }
        catch (e:Exception){

        }
        // Reached only on failure; the cast in getChildView then throws inside its own try.
        return 0
    }

    /**
     * Any exception while binding is swallowed, and convertView is returned as it stood at that
     * point. It may be null, or a reused row only partly rebound.
     */
    override fun getChildView(
        listPosition: Int,
        expandedListPosition: Int,
        isLastChild: Boolean,
        convertViewIncoming: View?,
        parent: ViewGroup

    ): View? {
        var convertView = convertViewIncoming
        try {
            // Casting first means a failed lookup skips all binding below.
            val assignment = getChild(listPosition, expandedListPosition) as Assignment
            if (convertView == null) {
                val layoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflated without a parent, so the root layout parameters in the XML are not
                // applied here.
                convertView = layoutInflater.inflate(R.layout.list_item_assignment, null)
            }
            // Binding data with view
            val name: TextView? = convertView?.findViewById<TextView>(R.id.tv_assignment_name)
            val building: TextView? = convertView?.findViewById<TextView>(R.id.tv_building_name)
            val dueDate: TextView? = convertView?.findViewById<TextView>(R.id.tv_due_date)
            val floor: TextView? = convertView?.findViewById<TextView>(R.id.tv_floor_name)
            val room: TextView? = convertView?.findViewById<TextView>(R.id.tv_room_name)
            val endTime: TextView? = convertView?.findViewById<TextView>(R.id.tv_due_endTime)
            val startTime: TextView? = convertView?.findViewById<TextView>(R.id.tv_due_startTime)
            val tvStatus: TextView? = convertView?.findViewById<TextView>(R.id.tv_status)
            val tvDescription:TextView? = convertView?.findViewById<TextView>(R.id.tv_description)
            val tvHelpdeskId:TextView? = convertView?.findViewById(R.id.tv_HelpDeskId)
            val cardView: CardView? = convertView?.findViewById(R.id.cv_assignment)
            val tvReq:TextView? = convertView?.findViewById(R.id.tv_req)
            val dataInner=convertView?.findViewById<LinearLayout>(R.id.innerLayoutData)
            val layout=convertView?.findViewById<LinearLayout>(R.id.innerLayout)
            val docLayout=convertView?.findViewById<LinearLayout>(R.id.innerLayoutDoc)
            val docView=convertView?.findViewById<TextView>(R.id.viewDoc)
            // Null fields fall back to "-" so a recycled row never shows the previous assignment's
            // text.
            tvDescription?.text = assignment.description__c ?: "-"


            if (name != null) {
                name.text = assignment.employee_Id__c
            }
            if (building != null) {
                building.text = assignment.building_Name ?: "-"
            }

            if (dueDate != null) {
                // A missing due date is passed as an empty string. If the converter returns null,
                // the cell shows "-".
                dueDate.text = DateUtils.getConvertedDateIntoSpecific(assignment.due_Date__c ?: "") ?: "-"

            }
            if (startTime != null) {
                startTime.text = assignment.start_Due_Time__c ?: "-"
            }
            if (endTime != null) {
                endTime.text = assignment.end_Due_Time__c ?: "-"
            }
            if (floor != null) {
                floor.text = assignment.floor_Name ?: "-"
            }

            if (room != null) {
                room.text = assignment.room_Name ?: "-"
            }

            if (tvHelpdeskId != null) {
                tvHelpdeskId.text = assignment.helpdesk_Id__c ?: "-"
            }

            // Only the five statuses below restyle the view. Any other status clears the label.
            backgroundColorSelect(assignment.status.toString(), cardView, tvStatus)

            // Every branch sets visibility, gravity and layout params explicitly, because recycled
            // rows keep whatever the last assignment left. A null isContactVisible takes the else
            // branch. With width 0 and weights 0.6/0.4, a 500 px wide row gives 300 px to the left
            // part and 200 px to innerLayout.
            if(assignment.isContactVisible==true){
                docLayout?.visibility=View.GONE
                // Overridden by the gravity and params set a few lines below; only the later
                // values take effect.
                layout?.gravity=Gravity.CENTER
                layout?.layoutParams= LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,1.0f)
                dataInner?.visibility=View.VISIBLE
                dataInner?.gravity=Gravity.LEFT
                dataInner?.layoutParams= LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT,0.6f)
                layout?.gravity=Gravity.RIGHT
                layout?.layoutParams= LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT,0.4f)
            }else{
                // Contact data is hidden, and innerLayout fills the row unless attachments exist.
                dataInner?.visibility=View.GONE
                layout?.gravity=Gravity.CENTER
                layout?.layoutParams= LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,1.0f)
                // A null caseC becomes the string "null" through toString before the lookup.
                var fileList=attachmentRepository.getFilePaths(assignment.caseC.toString())
                if(fileList.size>0){
                    docLayout?.visibility=View.VISIBLE
                    docLayout?.gravity=Gravity.LEFT
                    docLayout?.layoutParams= LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT,0.6f)
                    // Underlines the view's current text, trimmed so the span covers only visible
                    // characters from index 0 to its length.
                    val content = SpannableString(docView?.text.toString().trim())
                    content.setSpan(UnderlineSpan(), 0, content.length, 0)
                    docView?.text=content
                    layout?.gravity=Gravity.RIGHT
                    layout?.layoutParams= LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT,0.4f)
                }else{
                    // No attachments: the document area is hidden and innerLayout takes the whole
                    // width again.
                    docLayout?.visibility=View.GONE
                    layout?.gravity=Gravity.CENTER
                    layout?.layoutParams= LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,1.0f)

                }

        }

            // The else branch matters for recycling: it restores the normal background on a row
            // that earlier showed an overdue item.
            if(assignment.isOverDue){
                dueDate?.setBackgroundResource(R.drawable.background_overdue)
            }else{
                dueDate?.setBackgroundResource(R.drawable.assignment_text_background)
            }


            // Handle the item click
            if (convertView != null) {
                // Listeners are reassigned on every bind so they capture this assignment, not the
                // one the reused view showed before.
                convertView.setOnClickListener {
                    onAssignmentSelect.onAssignmentItemSelect(assignment)
                }
            }

            // The request view passes the assignment together with the adapter's context and
            // activity to the request callback.
            tvReq?.setOnClickListener {
                reqCallbackListener.onClickingDocument(assignment,context,activity)

            }

            // Forwards only when caseC is non-null; otherwise the tap does nothing.
            docView?.setOnClickListener {
                assignment?.caseC?.let {
                    bottomSheetCallback?.onBottomSheetClick(
                        it
                    )
                }
            }

        }
        catch (e:Exception){

        }


        return convertView
    }

    /**
     * Child ids are plain positions and are unique only within one group. hasStableIds returns
     * false, so the list does not rely on them across data changes.
     */
    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        return expandedListPosition.toLong()
    }

    /**
     * Uses the same lookup as getChild. Any failure reports zero children, so the group expands to
     * nothing.
     */
    override fun getChildrenCount(listPosition: Int): Int {
        try {
            return this.dataList[this.titleList[listPosition]]!!.size

        }
        catch (e:Exception){

        }

        return 0
    }

    override fun getGroup(listPosition: Int): Any {
        return this.titleList[listPosition]
    }

    override fun getGroupCount(): Int {
        return this.titleList.size
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    override fun getGroupView(
        listPosition: Int,
        isExpanded: Boolean,
        convertViewIncoming: View?,
        parent: ViewGroup
    ): View? {
        // Group objects are the title strings themselves.
        val priority = getGroup(listPosition) as String
        var convertView = convertViewIncoming
            if (convertView == null) {
                val layoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                convertView = layoutInflater!!.inflate(R.layout.list_item_assignment_priority, null)
            }
            val listTitleTv: TextView? = convertView?.findViewById<TextView>(R.id.tv_assignment_priority)
            val arrow:ImageView? = convertView?.findViewById(R.id.iv_assignmentIndicator)
            if (listTitleTv != null) {
                listTitleTv.text = priority
            }
            // For known keys, this replaces the raw title just set with a string resource. Unknown
            // titles keep their raw text.
            textColorChange(priority, listTitleTv)

            // Expanded shows the arrow at 0°, collapsed turns it 180°.
            if (isExpanded) {
              arrow?.rotation = 0f
          } else {
            // It is collapsed
            arrow?.rotation = 180f
          }

        return convertView
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }

    /**
     * Matching is exact and case-sensitive on status.toString(), so a null status arrives as
     * "null" and falls into else. Only the two not-matched paths clear the background. The others
     * set a drawable, and every path sets the text.
     */
    private fun backgroundColorSelect(status: String, cardView: CardView?, textView: TextView?){
         when(status){
             "Not Started" ->{
                 textView?.background=null
                 // The colour is resolved by reading the colour resource as a string and parsing
                 // it.
                 textView?.setTextColor(Color.parseColor(context?.getString(R.color.purple)))
                 textView?.text = context?.getString(R.string.start_now)?.uppercase(Locale.getDefault())

             }
             "Completed" ->{
                 textView?.setBackgroundResource(R.drawable.background_completed)
                 textView?.setTextColor(Color.BLACK)
                 textView?.text = context?.getString(R.string.completed)?.uppercase(Locale.getDefault())
             }
             "Interrupted" ->{
                 textView?.setBackgroundResource(R.drawable.background_interrupted)
                 textView?.setTextColor(Color.BLACK)
                 textView?.text = context?.getString(R.string.interrupted)?.uppercase(Locale.getDefault())
             }
             "HSE Issue" ->{
                 textView?.setBackgroundResource(R.drawable.background_hse_issue)
                 textView?.setTextColor(Color.WHITE)
                 textView?.text = context?.getString(R.string.hSE_issue)?.uppercase(Locale.getDefault())
             }
             "In Progress" ->{
                 textView?.setBackgroundResource(R.drawable.background_inprogress)
                 textView?.setTextColor(Color.WHITE)
                 textView?.text = context?.getString(R.string.in_progress)?.uppercase(Locale.getDefault())
             }
             else ->{
                 // The text colour is left as it was, so a recycled label keeps the colour set by
                 // its previous status.
                 textView?.background=null
                 textView?.text = ""
             }
          }
    }

    /**
     * "Low", "High" and unknown titles only change the colour and keep their text. The other seven
     * keys also replace the text with a string resource. For example, "High Priority" turns red
     * and shows R.string.high_priority.
     */
    private fun textColorChange(priority: String, textView: TextView?){
        when(priority){
            "Low" ->{
                textView?.setTextColor(Color.parseColor(context?.getString(R.color.grey)))
            }

            "Interrupted" ->{
                textView?.setTextColor(Color.parseColor(context?.getString(R.color.purple)))
                textView?.text = context?.getString(R.string.interrupted_low)
            }
            "Not Started" ->{
                textView?.setTextColor(Color.parseColor(context?.getString(R.color.black)))
                textView?.text = context?.getString(R.string.not_started)
            }

            "In Progress" ->{
                textView?.setTextColor(Color.parseColor(context?.getString(R.color.grey)))
                textView?.text = context?.getString(R.string.in_progress)
            }
            "Completed (Not Synced)" ->{
                textView?.setTextColor(Color.parseColor(context?.getString(R.color.grey)))
                textView?.text = context?.getString(R.string.completed_not_sync)
            }

            "High" ->{
                textView?.setTextColor(Color.RED)
            }

            "HSE Issue" ->{
                textView?.setTextColor(Color.RED)
                textView?.text = context?.getString(R.string.hSE_issue)
            }

            "High Priority" ->{
                textView?.setTextColor(Color.RED)
                textView?.text = context?.getString(R.string.high_priority)
            }

            "Routine"->{
                textView?.setTextColor(Color.parseColor(context?.getString(R.color.purple)))
                textView?.text = context?.getString(R.string.routine)
            }
            else ->{
                textView?.setTextColor(Color.parseColor(context?.getString(R.color.purple)))
            }


        }

    }

    /**
     * Only the backing collections change here; this method does not call notifyDataSetChanged
     * itself.
     */
    fun addSource(assignments: HashMap<String, List<Assignment>>){
        // Clearing before copying leaves dataList with exactly the new keys, with no titles left
        // over from an earlier load.
        dataList.clear()
        dataList.putAll(assignments)
        Log.d("ass----",assignments.toString())
        titleList.clear()
        // Group order follows the HashMap's key iteration order, not insertion or sorted order.
        // Each key appears once because map keys are unique.
        titleList.addAll(assignments.keys.toList())
        Log.d("ass-key----",assignments.keys.toString())
    }


}
