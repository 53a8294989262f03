/*
 * Subclassing TypeToken keeps the generic HashMap<String?, String?> type readable at runtime for
 * Gson.
 */
package brisavik.sms.e_dailyassignment.ui.assignment

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class HashMapStringTypeToken: TypeToken<HashMap<String?, String?>?>()
