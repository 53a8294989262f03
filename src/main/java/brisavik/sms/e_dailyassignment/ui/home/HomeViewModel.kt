/*
 * Supplies HomeFragment with LiveData from the assignment, equipment and site repositories. Most
 * getters return repository LiveData directly. The not-completed assignment count is the
 * exception: it is loaded in viewModelScope and posted into one MutableLiveData that
 * getTotalAssignmentCount exposes, so each reload updates every observer of that stream.
 * getTimeOfShift runs on the IO dispatcher and emits a popup code from the site's shift start.
 */
package brisavik.sms.e_dailyassignment.ui.home

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.github.mikephil.charting.data.BarData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.repository.AssignmentRepository
import brisavik.sms.e_dailyassignment.repository.EquipmentRepository
import brisavik.sms.e_dailyassignment.repository.SiteRepository
import brisavik.sms.e_dailyassignment.repository.getEdailyCount
import brisavik.sms.e_dailyassignment.repository.getAssignmentsChart
import brisavik.sms.e_dailyassignment.utils.DateUtils
import java.util.Calendar

class HomeViewModel : ViewModel() {
    private val assignmentRepository: AssignmentRepository = AssignmentRepository()
    private val equipmentRepository = EquipmentRepository()
    private val assignmentCount = MutableLiveData<Int>()

    fun getNotCompletedAssignmentCount(siteId: String) {
        viewModelScope.launch {
            assignmentCount.postValue(
                assignmentRepository.getNotCompletedAssignmentCount(
                    siteId
                )
            )
        }
    }

    fun getNotCompletedEquipmentsCount (siteId :String):LiveData<Resource<Int>>{
        return equipmentRepository.getEquipmentsCount(siteId)
    }

    fun getAssignments(siteId: String, colors: MutableList<Int>): LiveData<Resource<BarData>> {
        return assignmentRepository.getAssignmentsChart(siteId, colors)

    }

    /**
     * Returns eight labels for seven days ago through today: the date seven days back without its
     * year, six blanks, then the given today text.
     */
    fun getXAxisLabels(today:String): ArrayList<String> {
        val labels = ArrayList<String>()
        for (i in 7 downTo 0) {
            if (i != 0) {
                if (i == 7) {
                    var date = DateUtils.getConvertedDateRemoveYear(DateUtils.getDaysAgo(7))
                    labels.add(date)
                } else {
                    labels.add(" ")
                }
            } else {
                labels.add(today)
            }
        }
        return labels
    }

    fun getAdditionalAssignmentCount(siteId: String): LiveData<Resource<Int?>> {
        return assignmentRepository.getEdailyCount(siteId)
    }


    fun getTotalAssignmentCount(): MutableLiveData<Int> {
        return assignmentCount
    }

    fun getTimeOfShift(
        pref: SharedPreferences,
        siteId: String
    ) = liveData(Dispatchers.IO) {
        val site =
            SiteRepository().getSite(siteId)
        var shiftStartTime = DateUtils.getConvertedDate(site.shiftStartTime)

        val currentTime = Calendar.getInstance().timeInMillis

        var difference: Long = currentTime - shiftStartTime
        // Splits elapsed milliseconds into whole days and leftover hours; 1 day 14 hours gives
        // days 1, hours 14, and 14 hours alone gives days 0, hours 14.
        val days = (difference / (1000 * 60 * 60 * 24)).toInt()
        difference -= (days * 1000 * 60 * 60 * 24).toLong()
        val hours = (difference / (1000 * 60 * 60)).toInt()
        // Emits 1 when tracking is required, at least 13 hours or a day has passed and
        // isShiftStarted is true; 0 when tracking is not required and the same time has passed;
        // otherwise -1.
        if (!site.Time_Tracking_Not_Required__c &&
            (hours >= 13 || days > 0) &&
            pref.getBoolean("isShiftStarted", false)
        ) {
            emit(1)
        } else if (site.Time_Tracking_Not_Required__c &&
            (hours >= 13 || days > 0)
        ) {
            emit(0)
        } else {
            emit(-1)
        }
    }

}
