/*
 * Captures List<EmailAttachmentParserItem> as a full generic type for Gson deserialization.
 */
package brisavik.sms.e_dailyassignment.repository

import com.google.gson.reflect.TypeToken

import brisavik.sms.e_dailyassignment.data.model.EmailAttachmentParserItem

class EmailAttachmentTypeToken:TypeToken<List<EmailAttachmentParserItem>>()
