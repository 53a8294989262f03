/*
 * Gson TypeToken subclass capturing the nullable Any type for deserializing into untyped values.
 */
package brisavik.sms.e_dailyassignment.repository

import com.google.gson.reflect.TypeToken

class AssignmentRepositoryToDataClassTypeToken : TypeToken<Any?>()
