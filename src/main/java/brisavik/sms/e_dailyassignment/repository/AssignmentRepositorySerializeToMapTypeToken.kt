/*
 * Gson TypeToken subclass that keeps the Map<String?, Any?>? generic type available at runtime
 * despite erasure.
 */
package brisavik.sms.e_dailyassignment.repository

import com.google.gson.reflect.TypeToken

class AssignmentRepositorySerializeToMapTypeToken : TypeToken<Map<String?, Any?>?>()
