/*
 * Type token letting Gson parse JSON into a string-to-nullable-string HashMap.
 */
package brisavik.sms.e_dailyassignment.ui.assignment

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class OfflineInterruptionMapType : TypeToken<HashMap<String, String?>>()
