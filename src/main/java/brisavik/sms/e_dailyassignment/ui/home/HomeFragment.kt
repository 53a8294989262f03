/*
 * Builds the home dashboard from one site id read from shared preferences. HomeViewModel supplies
 * LiveData for the bar chart, the additional-assignment badge, the assignment and equipment
 * counts, and the shift popup, and each is bound to the view while the view lifecycle is active.
 * Productivity is computed directly from the ObjectBox store over the last eight days. The
 * fragment registers itself with MainActivity as an InitiateViewRefresh target. A recount reposts
 * into the same stream that drives the assignment count text.
 */
package brisavik.sms.e_dailyassignment.ui.home

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.Status
import brisavik.sms.e_dailyassignment.data.local.Assignment_
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.databinding.FragmentHomeBinding
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import brisavik.sms.e_dailyassignment.utils.AppUtils
import brisavik.sms.e_dailyassignment.utils.BaseFragment
import brisavik.sms.e_dailyassignment.utils.DateUtils

class HomeFragment : BaseFragment(), InitiateViewRefresh {
    private var _binding: FragmentHomeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws if an observer or click
     * handler reaches it outside that window.
     */
    private val binding: FragmentHomeBinding get() = _binding!!
    private lateinit var homeViewModel: HomeViewModel


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentHomeBinding.inflate(layoutInflater)
        initializedUI()
        return binding.root
    }

    private fun initializedUI() {
        // The cast is unchecked, so the fragment must be hosted by MainActivity; registering here
        // lets the activity trigger calculateAssignmentCountAgain.
        val mainActivity = activity as MainActivity
        mainActivity.hideImageSlider(true)
        mainActivity.initializeViewRefresh(this)
        mainActivity.userName(false)
        // The blank fallback remains only when no SharedPreferences is available; a missing key
        // yields an empty string instead.
        var siteId = " "
        val sharedPref = getSharedPreferences()
        sharedPref?.getString("siteId", "")?.let {
            siteId = it
        }
        // Must be assigned before modifyGraphView and calculateAssignmentCountAgain, which both
        // use this lateinit field.
        homeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        homeViewModel.getAssignments(siteId, getGraphColors()).observe(viewLifecycleOwner) {
            binding.barChart.data = it.data
        }
        // The result is not returned; it is posted to the stream that getTotalAssignmentCount
        // exposes and that is observed below.
        homeViewModel.getNotCompletedAssignmentCount(siteId)
        homeViewModel.getAdditionalAssignmentCount(siteId).observe(viewLifecycleOwner) {
            // Any non-success status clears the badge to 0, as does a successful null count.
            when (it.status) {
                Status.SUCCESS -> {
                    mainActivity.modifyBadge(it.data ?: 0, true)
                }

                else -> mainActivity.modifyBadge(0, true)
            }
        }
        homeViewModel.getTotalAssignmentCount().observe(viewLifecycleOwner) {
            val status = getString(R.string.number_assignment, it.toString())
            val builder = SpannableString(status)
            // The span covers as many leading characters as the count has digits, so the formatted
            // string must start with the number; for 12, characters 0 and 1 are coloured and
            // doubled.
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#2a295c")),
                0,
                it.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            builder.setSpan(
                RelativeSizeSpan(2f), 0, it.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvAssignmentsCount.text = builder

        }

        homeViewModel.getNotCompletedEquipmentsCount(siteId).observe(viewLifecycleOwner) {
            // A null it.data formats as the text null, and its four characters get the spans.
            val status = getString(R.string.number_equipments, it.data.toString())
            val builder = SpannableString(status)
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#2a295c")),
                0,
                it.data.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                RelativeSizeSpan(2f), 0, it.data.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvEquipmentsCount.text = builder
        }
        modifyGraphView()
        getSharedPreferences()?.let { it1 ->
            homeViewModel.getTimeOfShift(it1, siteId).observe(viewLifecycleOwner) {
                // 1 shows track_msg and 0 shows track_msg_other; any other value shows no popup.
                if (it == 1) {
                    val msg = getString(R.string.track_msg)
                    AppUtils.showPopUp(mainActivity, msg, false, null)
                } else if (it == 0) {
                    val msg = getString(R.string.track_msg_other)
                    AppUtils.showPopUp(mainActivity, msg, false, null)
                }
            }
        }
        binding.llHomeCt.setOnClickListener {
            view?.findNavController()?.navigate(R.id.action_chooseTask)
        }
        productivityCalc()
    }

    /**
     * Runs synchronously while the view is created, querying the store without going through the
     * view model.
     */
    private fun productivityCalc() {
        var siteId = " "
        val sharedPref = getSharedPreferences()
        sharedPref?.getString("siteId", "")?.let {
            siteId = it
        }
        val dailyPercentages = ArrayList<Float>()
        val list = ArrayList<Float>()
        // Eight days, oldest first; per day two queries split the site's assignments, matched by
        // reassignDate containing that day's string, into Completed and not.
        for (i in 7 downTo 0) {
            val l = ObjectBox.assignmentsBox.query()
                .contains(Assignment_.reassignDate, DateUtils.getDaysAgo(i)).and()
                .notEqual(Assignment_.status, "Completed").and()
                .equal(Assignment_.site_Id, siteId).build().find()

            val c = ObjectBox.assignmentsBox.query()
                .contains(Assignment_.reassignDate, DateUtils.getDaysAgo(i)).and()
                .equal(Assignment_.status, "Completed").and()
                .equal(Assignment_.site_Id, siteId).build().find()
            val notCompleted = l.size
            val completed = c.size
            // 3 completed and 1 not gives 75.0; a day with no assignments divides 0 by 0 and gives
            // NaN.
            dailyPercentages.add((completed.toFloat() / (completed + notCompleted)) * 100)
        }
        if (dailyPercentages.size > 0) {
            var count = 0
            // Days without any assignment give NaN and are left out of the average
            for (i in dailyPercentages.indices) {
                val p = dailyPercentages[i]
                if (!p.isNaN()) {
                    count = count.plus(p.toInt())
                    list.add(dailyPercentages[i])
                }
            }

            if (list.size > 0) {
                // Integer division over truncated values: days of 75.0 and 50.0, rest NaN, give
                // (75 + 50) / 2 = 62.
                val result = (count / list.size)
                binding.tvPercent.text = "${getString(R.string.productivity)}\n${result}%"
            } else {
                binding.tvPercent.text = "${getString(R.string.productivity)}\n0%"
            }
        } else {
            binding.tvPercent.text = "${getString(R.string.productivity)}\n0%"
        }
    }


    /**
     * Leaves only the bars and bottom x labels; the formatter looks labels up by x index, one per
     * day, oldest first.
     */
    private fun modifyGraphView() {
        binding.barChart.axisLeft.setDrawGridLines(false)
        binding.barChart.axisRight.setDrawGridLines(false)
        binding.barChart.xAxis.setDrawGridLines(false)
        binding.barChart.axisLeft.isEnabled = false
        binding.barChart.axisRight.isEnabled = false
        binding.barChart.setDrawBorders(false)
        val legend = binding.barChart.legend
        legend.isEnabled = false
        binding.barChart.description.text = " "
        val xAxis: XAxis = binding.barChart.xAxis
        xAxis.textColor = Color.parseColor("#2a295c")
        xAxis.textSize = 11f
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        //SETTING X AXIS METHODS
        val today = getString(R.string.today)
        xAxis.valueFormatter = IndexAxisValueFormatter(homeViewModel.getXAxisLabels(today))
        binding.barChart.invalidate()
    }

    /**
     * Green first, grey second, in the order handed to the chart repository; each colour resource
     * is read as a string and must parse as a colour.
     */
    fun getGraphColors(): MutableList<Int> {
        val colors = mutableListOf<Int>()
        colors.add(Color.parseColor(getString(R.color.completion_green)))
        colors.add(Color.parseColor(getString(R.color.grey)))
        return colors
    }

    /**
     * Re-reads the site id and reposts the not-completed count, which refreshes the assignment
     * count text; homeViewModel must already be set.
     */
    override fun calculateAssignmentCountAgain() {
        var siteId = " "
        val sharedPref = getSharedPreferences()
        sharedPref?.getString("siteId", "")?.let {
            siteId = it
        }
        homeViewModel.getNotCompletedAssignmentCount(siteId)
    }

    override fun onDestroyView() {
        // After this, any access through binding throws until the view is created again.
        _binding = null
        super.onDestroyView()
    }

    private fun createTask() {
    }


}
