/*
 * Gson type token that keeps the generic type List<EmailAttachmentParserItem?>? available for
 * deserialization.
 */
package brisavik.sms.e_dailyassignment.ui.synchronisation

import com.google.gson.reflect.TypeToken
import brisavik.sms.e_dailyassignment.data.model.EmailAttachmentParserItem

class EmailAttachmentParserItemToken  : TypeToken<List<EmailAttachmentParserItem?>?>()
