/*
 * Gson TypeToken for HashMap<String, String>, used to parse stored Offline bodies.
 */
package brisavik.sms.e_dailyassignment.repository

import com.google.gson.reflect.TypeToken

class HseMapUpdateType : TypeToken<HashMap<String, String>>()
