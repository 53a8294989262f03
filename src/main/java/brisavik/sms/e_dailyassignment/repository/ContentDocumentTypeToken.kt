/*
 * Captures List<ContentDocument> as a full generic type for Gson deserialization.
 */
package brisavik.sms.e_dailyassignment.repository

import com.google.gson.reflect.TypeToken

import brisavik.sms.e_dailyassignment.data.model.ContentDocument

class ContentDocumentTypeToken:TypeToken<List<ContentDocument>>()
