/*
 * Fetches attachment metadata, content document ids and file contents from the remote API, and
 * stores downloaded files locally for later lookup by case. Each API method starts from an error
 * result and sends the request with the application token. CustomResponse.checkResult then drives
 * an anonymous callback whose onSuccess or onError overwrites that result, and the method returns
 * whatever is set at the end. The caller passes in a HashMap, which is cleared, filled and
 * returned as the success data. getFileDownloads decodes a file, saves its record through
 * saveAttachments, and getFilePaths reads those records back by case id and today's reassign date.
 */
package brisavik.sms.e_dailyassignment.repository

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import okhttp3.RequestBody
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.api.RetrofitBuilder
import brisavik.sms.e_dailyassignment.data.local.ContentVersionFile
import brisavik.sms.e_dailyassignment.data.local.ContentVersionFile_
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.utils.CustomResponse
import brisavik.sms.e_dailyassignment.utils.DateUtils
import brisavik.sms.e_dailyassignment.utils.ImageUtils
import java.io.FileNotFoundException

class AttachmentRepository {

    /*
    Method View Attachments call Api
     */
    @Throws(FileNotFoundException::class)
    suspend fun getAttachments(
        body: RequestBody,
        hashmapResult: HashMap<String, String>,
        context: Context
    ): Resource<HashMap<String, String>?> {
        // Stays an error unless a callback replaces it, and that includes a success with a null
        // body, since the let block then never runs.
        var result: Resource<HashMap<String, String>?> =
            Resource.error(null, context.getString(R.string.error_message))
        val response = RetrofitBuilder.retrofit.getEmailAttachments(EDailyAssignmentApplication.token, body)
        CustomResponse.checkResult(response, object : CustomResponse.ResponseCallback {
            override suspend fun <T> onSuccess(body: T) {
                response.body()?.let { itResponse ->
                    try {
                        System.out.println("Line2------ " + Gson().toJson(itResponse))
                        // Clearing first means keys from an earlier call on the same map never
                        // leak into this result.
                        hashmapResult.clear()
                        // For an empty list, only "Data" is set, to "[]", and the "Attachments"
                        // key is left out, so callers must not expect it.
                        if (itResponse.size > 0) {
                            // The value stored is the number of attachments as text, for example
                            // "3" for three items, not the attachments themselves.
                            hashmapResult["Attachments"] = itResponse.size.toString()
                            hashmapResult["Data"] = Gson().toJson(itResponse)
                        } else {
                            hashmapResult["Data"] = "[]"
                        }
                        // The success wraps the same map instance the caller passed in, not a
                        // copy.
                        result = Resource.success(hashmapResult)
                    } catch (e: Exception) {
                        result = Resource.error(null, context.getString(R.string.error_message))
                    }
                }
            }

            override suspend fun onError(code: Int) {
                // -100 means the session has ended
                result = if (code == CustomResponse.LOGOUTCODE) {
                    Resource.logout()
                } else {
                    Resource.error(null, context.getString(R.string.error_message))
                }
            }
        })
        return result
    }

    /*
        Method Content Document Id call Api
    */
    @Throws(FileNotFoundException::class)
    suspend fun getContentId(
        body: RequestBody,
        hashmapResult: HashMap<String, String>,
        context: Context
    ): Resource<HashMap<String, String>?> {
        var result: Resource<HashMap<String, String>?> =
            Resource.error(null, context.getString(R.string.error_message))
        val response = RetrofitBuilder.retrofit.getContentDocumentId(EDailyAssignmentApplication.token, body)
        CustomResponse.checkResult(response, object : CustomResponse.ResponseCallback {
            override suspend fun <T> onSuccess(body: T) {
                response.body()?.let { itResponse ->
                    try {
                        hashmapResult.clear()
                        if (itResponse.size > 0) {
                            // As in getAttachments, the "ContentDocId" key holds the item count as
                            // text, and the actual ids are in the JSON under "Data".
                            hashmapResult["ContentDocId"] = itResponse.size.toString()
                            hashmapResult["Data"] = Gson().toJson(itResponse)
                        } else {
                            hashmapResult["Data"] = "[]"
                        }
                        result = Resource.success(hashmapResult)
                    } catch (e: Exception) {
                        result = Resource.error(null, context.getString(R.string.error_message))
                    }
                }
            }

            override suspend fun onError(code: Int) {
                // -100 means the session has ended
                result = if (code == CustomResponse.LOGOUTCODE) {
                    Resource.logout()
                } else {
                    Resource.error(null, context.getString(R.string.error_message))
                }
            }
        })
        return result
    }

    /*
        Method Download Attachments file call Api
    */
    @Throws(FileNotFoundException::class)
    suspend fun getFileDownloads(
        body: RequestBody,
        hashmapResult: HashMap<String, String>,
        context: Context,
        caseId: String?
    ): Resource<HashMap<String, String>> {
        var result: Resource<HashMap<String, String>> =
            Resource.error(null, context.getString(R.string.error_message))
        val response = RetrofitBuilder.retrofit.getFilesDownload(EDailyAssignmentApplication.token, body)
        CustomResponse.checkResult(response, object : CustomResponse.ResponseCallback {
            override suspend fun <T> onSuccess(body: T) {
                response.body()?.let { itResponse ->
                    try {
                        hashmapResult.clear()
                        // Only the first element of the response is used; an empty list makes this
                        // index throw, which the catch below turns into an error result.
                        val uri = ImageUtils.decodeFileFromBase64(
                            itResponse[0].Version_Data__c, context, itResponse[0].FileType
                        )
                        // Without a case id the file is still decoded, but no local record is
                        // written, so getFilePaths will never return it.
                        if (caseId != null) {
                            saveAttachments(
                                itResponse[0], caseId, context,
                                uri
                            )
                        }
                        // On success the map stays empty after the clear above; the useful output
                        // is the decoded file and the saved record.
                        result = Resource.success(hashmapResult)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        result = Resource.error(null, context.getString(R.string.error_message))
                    }
                }
            }

            override suspend fun onError(code: Int) {
                // -100 means the session has ended
                result = if (code == CustomResponse.LOGOUTCODE) {
                    Resource.logout()
                } else {
                    Resource.error(null, context.getString(R.string.error_message))
                }
            }
        })
        return result
    }

    /**
     * Downloads the files of these content ids in batches of five and returns when all are done;
     * map gives each content id its case id.
     */
    suspend fun getContentFiles(
        contentIdList: List<String>,
        hashmapResult: HashMap<String, String>,
        map: HashMap<String, String>,
        context: Context
    ) = coroutineScope { getAdditionalAssignmentsAttachments(this, ArrayList(contentIdList), hashmapResult, context, map) }

    /**
     * The same batched download, run in the caller's scope.
     */
    suspend fun getAdditionalAssignmentsAttachments(
        parentScope: CoroutineScope,
        contentDocumentIdList: ArrayList<String>,
        eDailyEyesAttachments: HashMap<String, String>,
        context: Context,
        eDailyEyesEntityId: HashMap<String, String>
    ) = parentScope.downloadFileChunks(
        contentDocumentIdList, AssignmentRepository(), eDailyEyesAttachments, context, eDailyEyesEntityId
    )

    /**
     * Fills the downloaded record's path, case id and reassign date, then persists it in the
     * ObjectBox box that getFilePaths queries.
     */
    private fun saveAttachments(
        attachmentObject: ContentVersionFile,
        caseId: String,
        context: Context,
        filePath: Uri?
    ) {
        // Any failure here is printed and swallowed, so getFileDownloads still reports success
        // when the save fails.
        try {
            val assignmentRepository = AssignmentRepository()
            // A null Uri is stored as the text "null", because calling toString on a nullable
            // value returns that string.
            attachmentObject.FilePath = filePath.toString()
            attachmentObject.caseId = caseId
            // This date is what getFilePaths later matches against DateUtils.today.
            attachmentObject.reassignDate =
                assignmentRepository.getReassignDate(caseId)
            ObjectBox.contentVersion.put(attachmentObject)
            Log.e("path----", filePath.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Returns the stored paths for a case whose reassignDate contains today's date string, using a
     * substring match and not equality; null paths come back as empty strings.
     */
    fun getFilePaths(caseId: String): List<String> {
        return ObjectBox.contentVersion.query()
            .equal(ContentVersionFile_.caseId, caseId).contains(
                ContentVersionFile_.reassignDate, DateUtils.today
            )
            .build()
            .property(ContentVersionFile_.FilePath).nullValue("").findStrings().toList()
    }
}
