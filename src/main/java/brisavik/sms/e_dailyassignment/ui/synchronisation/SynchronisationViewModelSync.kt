/*
 * Runs a full site synchronisation as a suspend extension on SynchronisationViewModel, calling its
 * repositories in a fixed order: equipment, assignments, eDaily SOPs, SOP steps, case and email
 * attachments, then the inventory stage in SyncLiveDataBlock. Each stage emits a Resource to the
 * LiveDataScope, so observers see progress one stage at a time. Later stages depend on what
 * earlier ones stored: SOP requests use assignment ids, and attachment requests use case ids from
 * the assignment repository. A single HashMap is handed to the repositories and cleared between
 * stages; it carries response JSON under "Data" as well as count entries. Any exception outside
 * the file-download step ends the run with one Resource.error.
 */
package brisavik.sms.e_dailyassignment.ui.synchronisation

import android.util.ArrayMap
import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.data.local.Site
import brisavik.sms.e_dailyassignment.data.local.Site_
import brisavik.sms.e_dailyassignment.data.model.ContentDocument
import brisavik.sms.e_dailyassignment.data.model.EmailAttachmentParserItem
import brisavik.sms.e_dailyassignment.utils.AppUtils
import brisavik.sms.e_dailyassignment.utils.NoInternetException
import java.io.IOException
import java.util.HashMap
import java.util.Locale

/**
 * siteId goes through AppUtils.decrypt only for request bodies; the local Site query and the
 * repository lookups use it unchanged.
 */
internal suspend fun SynchronisationViewModel.sync(siteId: String, emit: LiveDataScope<Resource<HashMap<String, String>>>
) {
    try {
        // This one map instance is passed to the repositories and emitted at several stages, so
        // each clear() below also empties what was last emitted.
        val dataMap = HashMap<String, String>()

        // The same parameters map is reused for the assignments request
        val jsonParams: MutableMap<String, Any?> = ArrayMap()
        jsonParams["siteId"] = AppUtils.decrypt(siteId)
        val params = JSONObject(jsonParams).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())


        // The reset runs before the Site query, so the site list handed to getEquipments is read
        // afterwards.
        ObjectBox.resetBoxStoreBeforeSync()
        val site: List<Site> =
             ObjectBox.siteBox.query().equal(Site_.siteId, siteId).build()
                .find()

        emit.emit(
            equipmentRepository.getEquipments(
                params, dataMap, site
            )
        )


        // jsonParams still holds siteId, so this body has three keys, for example
        // {"siteId":…,"empId":…,"locale":"en"}.
        jsonParams["empId"] = siteRepository.getEmployeeId(siteId)
        jsonParams["locale"] = Locale.getDefault().language
        val paramsAssignments = JSONObject(jsonParams).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        emit.emit(
            assignmentRepository.getAssignments(
                paramsAssignments, siteId, dataMap, getApplication()
            )
        )


        val assignmentIds = assignmentRepository.getAssignmentIds(siteId)
        // With no assignments there is nothing to ask SOPs for, so the stage is reported as a
        // success with a zero count.
        if (assignmentIds.isNotEmpty()) {
            emit.emit(
                eDailySOPRepository.getEDailySOP(
                    JSONObject()

                        .apply {
                            // joinToString defaults to ", " as separator, so ids ["a","b"] are
                            // sent as the single string "a, b".
                            put("eDailyIds", assignmentIds.joinToString { it })
                        }
                        .toString()
                        .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()),

                    dataMap, false
                )


            )
        } else {
            dataMap.clear()
            // A zero under the stage key lets the observer mark this stage done even though no
            // request was made.
            dataMap["EDailySOP"] = "0"
            emit.emit(Resource.success(dataMap))
        }

        // This lookup also runs when assignmentIds is empty; a null result skips the steps request
        // and reports "EDailySOPStep" as 0.
        val eDailySOPs = eDailySOPRepository.getEDailySOPs(assignmentIds)
        if (eDailySOPs != null) {
            emit.emit(
                eDailySOPStepsRepository.getSOPSteps(
                    eDailySOPs.toString()
                        .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                    , dataMap, getApplication()
                )
            )
        } else {
            dataMap.clear()
            dataMap["EDailySOPStep"] = "0"
            emit.emit(Resource.success(dataMap))
        }

        // Cleared so the attachments stage starts from an empty map rather than the SOP step
        // results.
        dataMap.clear()

        val caseIdList = assignmentRepository.getCaseIds(siteId).filter {
            // Drops null, empty and whitespace-only case ids before they are joined into the
            // request.
            !it.isNullOrEmpty() && !it.isNullOrBlank()
        }
        if (caseIdList.isNotEmpty()) {
            Log.d("temp", caseIdList.toString())
            attachmentRepository.getAttachments(
                JSONObject()

                    .apply {
                        put("caseId", caseIdList.joinToString { it })
                    }
                    .toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()),

                dataMap
                ,
                getApplication()
            )

            val contentDocumentList = mutableListOf<String>()
            val emailAtmParser = HashMap<String, String>()
            val gson = Gson()
            val emailListType = object : TypeToken<List<EmailAttachmentParserItem>>() {}.type
            // Reads the "Data" entry that dataMap holds after getAttachments ran with it, as a
            // list of email attachment records.
            val emialList = gson.fromJson<List<EmailAttachmentParserItem>>(dataMap["Data"], emailListType)
            Log.d("myEmailList------",emialList.toString())
            val emailAttachmentLinkIds = mutableListOf<String>()
            // Each record adds both its Id and its ParentId to the link-entity list and maps Id to
            // ParentId; for example, Id "E1" with ParentId "C1" gives the list [E1, C1] and the
            // entry E1→C1.
            emialList?.forEach {
                emailAttachmentLinkIds.add(it.Id)
                emailAttachmentLinkIds.add(it.ParentId)
                emailAtmParser.put(it.Id, it.ParentId)
            }
            // Case ids that are not already listed are added, and every case id maps to itself, so
            // files linked directly to a case resolve to that case.
            caseIdList.forEach {
                if (!emailAttachmentLinkIds.contains(it)) {
                    emailAttachmentLinkIds.add(it)
                }
                emailAtmParser.put(it, it)
            }
            // Cleared so the "Data" read at 159 comes from getContentId, not the attachment list
            // parsed above.
            dataMap.clear()

            attachmentRepository.getContentId(
                JSONObject()

                    .apply {
                        put("linkentityId", emailAttachmentLinkIds.joinToString { it })
                    }
                    .toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()),
                dataMap
                ,
                getApplication()

            )

            val myAtmParser = HashMap<String, String>()
            val contentDocumentListType = object : TypeToken<List<ContentDocument>>() {}.type

            // A missing "Data" entry or an empty JSON array means no files, so the else branch
            // reports zero downloads.
            if (dataMap["Data"] != null && dataMap["Data"]?.contentEquals("[]") == false) {
                val contentDocument: List<ContentDocument>? =
                    gson.fromJson(dataMap["Data"], contentDocumentListType)
                contentDocument?.forEach {
                    // Every document id is queued for download, including those whose linked
                    // entity has no entry in the map below.
                    contentDocumentList.add(it.ContentDocumentId)

                    // A file linked to email E1 gets parent C1 through the E1→C1 entry, and a file
                    // linked directly to case C1 gets C1; files with neither are downloaded but
                    // not given a parent.
                    val parentId = emailAtmParser[it.LinkedEntityId] ?: return@forEach

                    myAtmParser.put(it.ContentDocumentId, parentId)
                }
                dataMap.clear()
                // A failed file download is only logged; the sync goes on
                try {
                    coroutineScope {
                        attachmentRepository.getContentFiles(

                            contentDocumentList,
                            dataMap, myAtmParser
                            ,
                            getApplication()
                        )
                    }
                    // The count is the number of content document ids requested, not a tally of
                    // files saved.
                    dataMap["EmailFilesDownload"] = contentDocumentList.size.toString()
                    emit.emit(Resource.success(dataMap))
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            } else {
                dataMap.clear()
                dataMap["EmailFilesDownload"] = "0"
                emit.emit(Resource.success(dataMap))
            }
        } else {
            dataMap.clear()
            dataMap["EmailFilesDownload"] = "0"
            emit.emit(Resource.success(dataMap))
        }

        // The inventory stage ends the sync; its "InventoryDownload" entry starts the shift.
        coroutineScope {
            dataMap.clear()
            // The inventory stage receives the coroutineScope, the shared map, emit and this view
            // model.
            SyncLiveDataBlock(siteId, dataMap, emit, this@sync).run(this)
        }

    } catch (exception: NoInternetException) {
        // NoInternetException is caught first so its own message reaches the UI; every other
        // failure gets the generic text.
        emit.emit(Resource.error(null, exception.message.toString()))
    } catch (exception: IOException) {
        emit.emit(Resource.error(null, "Error Occurred!"))
    } catch (exception: Exception) {
        emit.emit(Resource.error(null, "Error Occurred!"))
    }
}
