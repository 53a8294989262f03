/*
 * Gson type token that captures List<ContentDocument?>? for generic deserialization.
 */
package brisavik.sms.e_dailyassignment.ui.synchronisation

import com.google.gson.reflect.TypeToken
import brisavik.sms.e_dailyassignment.data.model.ContentDocument

class ContentDocumentToken : TypeToken<List<ContentDocument?>?>()
