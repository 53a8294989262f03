/*
 * Type token letting Gson parse HSE bodies into string-to-nullable-string HashMaps.
 */
package brisavik.sms.e_dailyassignment.ui.assignment

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class OfflineHseMapType : TypeToken<HashMap<String, String?>>()
