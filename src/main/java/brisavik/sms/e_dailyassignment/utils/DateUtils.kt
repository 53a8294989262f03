/*
 * Produces and converts date and time strings with SimpleDateFormat. Each call builds its own
 * formatter in the default time zone and locale, except that the two getConvertedTime overloads
 * and getFutureDate parse in English. Dates travel as "yyyy-MM-dd" strings and timestamps as
 * "yyyy-MM-dd'T'HH:mm:ss.SSSZ", so getCurrentTimeStamp output reads back through getConvertedDate.
 */
package brisavik.sms.e_dailyassignment.utils

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    fun getDaysAgo(daysAgo: Int): String {
        val calendar = Calendar.getInstance()
        // Calendar.add rolls months and years over, so stepping back across the first of January
        // lands in the previous year; a negative daysAgo moves forward instead.
        calendar.add(Calendar.DAY_OF_YEAR, -daysAgo)

        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(calendar.time)
    }

    fun getConvertedDateIntoSpecific(date: String): String? {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val specificDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        // Unlike the other converters, unparseable input returns null here instead of throwing
        // ParseException; the same three fields come back day-first with dashes.
        return try {
            val d = simpleDateFormat.parse(date)
            specificDateFormat.format(d)
        } catch (e: Exception) {
            null
        }
    }

    fun getConvertedDate(date: String): Long {
        // Z expects a numeric offset such as +0530, so the epoch milliseconds are absolute; a
        // string without milliseconds or offset throws ParseException.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
        val parsedDate = formatter.parse(date)
        val calendar = Calendar.getInstance()
        calendar.time = parsedDate
        return calendar.timeInMillis
    }

    fun getConvertedDateRemoveYear(date: String): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val specificDateFormat = SimpleDateFormat("dd/MM", Locale.getDefault())
        // Drops the year and keeps day/month; input not in yyyy-MM-dd throws ParseException.
        return specificDateFormat.format(simpleDateFormat.parse(date))
    }

    fun getDateAfterDays(afterDay: Int): String {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_YEAR, afterDay)
        val dateTime = cal.time
        val dateformat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return dateformat.format(dateTime)
    }

    val today: String
        get() {
        val cal = Calendar.getInstance()
        val dateTime = cal.time
        val dateformat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return dateformat.format(dateTime)
    }
    fun getTodayInDD_MM_YYYY(): String {
        val cal = Calendar.getInstance()
        val dateTime = cal.time
        val dateformat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        return dateformat.format(dateTime)
    }

    fun getCurrentTimeStamp(): String {
        val date = Calendar.getInstance()
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
        Log.e("Time------", df.format(date.time))
        return df.format(date.time)
    }

    fun getCurrentTime(): String {
        val date = Calendar.getInstance()
        val df = SimpleDateFormat("HH:mm", Locale.getDefault())
        Log.e("getTimeInUTC()------", df.format(date.time))
        return df.format(date.time)
    }

    /**
     * The same instant three days ahead, in the same pattern as getCurrentTimeStamp.
     */
    fun getAfter3DayTimeStamp(): String {
        val date = Calendar.getInstance()
        date.add(Calendar.DAY_OF_YEAR, 3)

        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
        Log.e("Time------", df.format(date.time))
        return df.format(date.time)
    }

    fun getConvertedTime(time: String): Date? {
        val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH)
        // Pins an "HH:mm" time to today, so "09:30" becomes today at 09:30 in the default time
        // zone; any other time shape throws ParseException.
        val combinedFormat = getTodayInDD_MM_YYYY() +" "+ time
        return dateFormat.parse(combinedFormat)
    }

    fun getConvertedTime(time: String, dueDate: String): Date? {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        // dueDate must be yyyy-MM-dd, unlike the overload above, which builds the day-first form
        // of today.
        val combinedFormat = dueDate +" "+ time
        val date = dateFormat.parse(combinedFormat)
        Log.d("df---",date.toString())
        return dateFormat.parse(combinedFormat)
    }

    fun getFutureDate(): Date? {
        val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH)
        val date = Calendar.getInstance()
        date.add(Calendar.DAY_OF_YEAR, 365)
        // Formatting and then reparsing at minute precision drops seconds and milliseconds, so the
        // result falls on a minute boundary 365 days ahead.
        return dateFormat.parse(dateFormat.format(date.time))
    }
}
