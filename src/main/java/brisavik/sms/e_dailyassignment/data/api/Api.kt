/*
 * Declares Retrofit endpoints, one suspend function per HTTP call. Each returns a Response
 * wrapper, so an HTTP error status does not throw and callers must check isSuccessful and the body
 * themselves. Two form-encoded posts to "token" exchange an authorization code or a refresh token
 * for a User, and a GET on "logout" ends the sign-in session. Most other calls post JSON to
 * "api/..." paths with the access token in the x-access-token header. Several calls share
 * "api/getquery" and differ only in the type the body is parsed into, so the request body decides
 * which rows come back.
 */
package brisavik.sms.e_dailyassignment.data.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import brisavik.sms.e_dailyassignment.data.local.Assets
import brisavik.sms.e_dailyassignment.data.local.Building
import brisavik.sms.e_dailyassignment.data.local.ContentVersionFile
import brisavik.sms.e_dailyassignment.data.local.Equipments
import brisavik.sms.e_dailyassignment.data.local.FunctionalArea
import brisavik.sms.e_dailyassignment.data.local.SOPSteps
import brisavik.sms.e_dailyassignment.data.local.User
import brisavik.sms.e_dailyassignment.data.model.ApiResponse
import brisavik.sms.e_dailyassignment.data.model.AssignmentCount
import brisavik.sms.e_dailyassignment.data.model.AssignmentResponse
import brisavik.sms.e_dailyassignment.data.model.ContentDocument
import brisavik.sms.e_dailyassignment.data.model.EDailySOPParser
import brisavik.sms.e_dailyassignment.data.model.EmailAttachmentParserItem
import brisavik.sms.e_dailyassignment.data.model.RecordTypeIdItem
import brisavik.sms.e_dailyassignment.data.model.RoomDetailsItem
import brisavik.sms.e_dailyassignment.data.model.SiteParser
import brisavik.sms.e_dailyassignment.data.model.WorkOrderResponse

interface Api {
    /**
     * Authorization-code exchange: sends the grant type, client id, redirect URI and the code
     * received after sign-in, and parses the reply as a User.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("token")
    suspend fun getAuthorizationToken(
        @Field("grant_type") g_type: String,
        @Field("client_id") client_id: String,
        @Field("redirect_uri") redirect_uri: String,
        @Field("code") code: String
    ): Response<User>

    /**
     * Uses the same endpoint as the code exchange, but sends a refresh token instead of the code
     * and redirect URI.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("token")
    suspend fun getRefreshToken(
        @Field("grant_type") g_type: String,
        @Field("client_id") client_id: String,
        @Field("refresh_token") refresh_token: String
    ): Response<User>


    /**
     * The body comes back as a raw ResponseBody, so the caller has to read or close it.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @GET("logout")
    suspend fun ssoLogout(
        @Query("post_logout_redirect_uri") redirect_uri: String,
        @Query("id_token_hint") id_token_hint: String
    ): Response<ResponseBody>

    /**
     * Retrofit omits a header whose value is null, so a null token sends the request without
     * x-access-token.
     */
    @Headers("Content-Type: application/json")
    @POST("api/getSitesByEmpId")
    suspend fun getSites(
        @Header("x-access-token") userToken: String?,
        @Body params: RequestBody
    ): Response<List<SiteParser>>

    @Headers("Content-Type: application/json")
    @POST("api/getEdailyCount")
    suspend fun getE_dailyCount(
        @Header("x-access-token") userToken: String?,
        @Body params: RequestBody
    ): Response<AssignmentCount>


    /**
     * The per-date variant below returns the same AssignmentResponse shape, so both results can go
     * through the same parsing.
     */
    @Headers("Content-Type: application/json")
    @POST("api/getEdailyAssignments")
    suspend fun getEdailyAssignments(
        @Header("x-access-token") userToken: String?,
        @Body params: RequestBody
    ): Response<AssignmentResponse>

    @Headers("Content-Type: application/json")
    @POST("api/getEdailyAssignmentsByDate")
    suspend fun getAdditionalAssignments(
        @Header("x-access-token") userToken: String?,
        @Body params: RequestBody
    ): Response<AssignmentResponse>


    @Headers("Content-Type: application/json")
    @POST("api/getEDailySOPs")
    suspend fun getEDailySOPs(
        @Header("x-access-token") userToken: String?,
        @Body params: RequestBody
    ): Response<List<EDailySOPParser>>


    @Headers("Content-Type: application/json")
    @POST("api/getEmailAttachments")
    suspend fun getEmailAttachments(
        @Header("x-access-token") userToken: String?,
        @Body params: RequestBody
    ): Response<List<EmailAttachmentParserItem>>


    /**
     * Posts a prepared insert body and returns the server's WorkOrderResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("api/insertQuery")
    suspend fun setDataToServer(
        @Header("x-access-token") userToken: String?,
        @Body params: RequestBody
    ): Response<WorkOrderResponse>

    /**
     * The next three methods, and getAsset and getRecordTypeId, post to this same path. Only the
     * element type Gson parses the list into differs, so the body must request columns that match
     * that type.
     */
    @Headers("Content-Type: application/json")
    @POST("api/getquery")
    suspend fun getBuilding(
        @Header("x-access-token") userToken: String?,
        @Body params: RequestBody
    ): Response<List<Building>>

    @Headers("Content-Type: application/json")
    @POST("api/getquery")
    suspend fun getFunArea(
        @Header("x-access-token") userToken: String?,
        @Body params: RequestBody
    ): Response<List<FunctionalArea>>

    @Headers("Content-Type: application/json")
    @POST("api/getquery")
    suspend fun getRoomDownload(
        @Header("x-access-token") userToken: String?,
        @Body params: RequestBody
    ): Response<List<RoomDetailsItem>>


    @Headers("Content-Type: application/json")
    @POST("api/getquery")
    suspend fun getAsset(
        @Header("x-access-token") userToken: String?,
        @Body params: RequestBody
    ): Response<List<Assets>>

    @Headers("Content-Type: application/json")
    @POST("api/getSiteEquipments")
    suspend fun getEquipments(
        @Header("x-access-token") userToken: String?,
        @Body params: RequestBody
    ): Response<List<Equipments>>

    /**
     * Returns file records as a list of ContentVersionFile; what each record holds is set by the
     * server.
     */
    @Headers("Content-Type: application/json")
    @POST("api/getcvfiles")
    suspend fun getFilesDownload(
        @Header("x-access-token") userToken: String?,
        @Body params: RequestBody
    ): Response<List<ContentVersionFile>>

    @Headers("Content-Type: application/json")
    @POST("api/getContentDocumentId")
    suspend fun getContentDocumentId(
        @Header("x-access-token") userToken: String?,
        @Body params: RequestBody
    ): Response<List<ContentDocument>>

    @Headers("Content-Type: application/json")
    @POST("api/createSiteShift")
    suspend fun createSiteShift(
        @Header("x-access-token") userToken: String?,
        @Body params: RequestBody
    ): Response<ApiResponse>

    /**
     * A Map body is serialised by the converter as a flat JSON object of string values.
     */
    @Headers("Content-Type: application/json")
    @POST("api/updateSiteShift")
    suspend fun updateSiteShift(
        @Header("x-access-token") userToken: String?,
        @Body body: Map<String, String>
    ): Response<ApiResponse>

    @Headers("Content-Type: application/json")
    @POST("api/createEDailyInterruption")
    suspend fun createEDailyInterruption(
        @Header("x-access-token") userToken: String?,
        @Body body: Map<String, String>
    ): Response<ApiResponse>

    @Headers("Content-Type: application/json")
    @POST("api/updateEDailyInterruption")
    suspend fun updateEDailyInterruption(
        @Header("x-access-token") userToken: String?,
        @Body body: Map<String, String>
    ): Response<ApiResponse>

    /**
     * Sends no access-token header, unlike the api/ calls, and returns the raw decoded body.
     */
    @Headers("Content-Type: application/json")
    @POST("decodeAccessToken")
    suspend fun getUserDetailsFromSSO(
        @Body params: Map<String, String>
    ): Response<ResponseBody>

    /**
     * Also sends no token header. The reply is parsed as a User, like the token calls.
     */
    @Headers("Content-Type: application/json")
    @POST("generateAuthToken")
    suspend fun loginUser(
        @Body params: RequestBody
    ): Response<User>

    @Headers("Content-Type: application/json")
    @POST("api/updateEquipmentUsageByUser")
    suspend fun updateEquipmentUsageByUser(
        @Header("x-access-token") userToken: String?,
        @Body body: Map<String, String>
    ): Response<ApiResponse>

    /**
     * The map allows null values here, unlike the Map<String, String> bodies of the create and
     * update calls above.
     */
    @Headers("Content-Type: application/json")
    @POST("api/createHSEIssue")
    suspend fun createHSEIssue(
        @Header("x-access-token") userToken: String?,
        @Body body: Map<String, String?>
    ): Response<ApiResponse>

    @Headers("Content-Type: application/json")
    @POST("api/updateHSEIssue")
    suspend fun updateHSEIssue(
        @Header("x-access-token") userToken: String?,
        @Body body: Map<String, String?>
    ): Response<ApiResponse>

    /**
     * Returns a raw ResponseBody, not ApiResponse, so the caller reads the reply itself.
     */
    @Headers("Content-Type: application/json")
    @POST("api/updateEDailySOPSteps")
    suspend fun updateEDailySOPSteps(
        @Header("x-access-token") userToken: String?,
        @Body body: Map<String, String?>
    ): Response<ResponseBody>


    @Headers("Content-Type: application/json")
    @POST("api/getquery")
    suspend fun getRecordTypeId(
        @Header("x-access-token") userToken: String?,
        @Body params: RequestBody
    ): Response<List<RecordTypeIdItem>>

    /**
     * The model Response is fully qualified because retrofit2.Response is imported under the same
     * simple name.
     */
    @Headers("Content-Type: application/json")
    @POST("api/updateEDailyAssignment")
    suspend fun updateEDailyAssignment(
        @Header("x-access-token") userToken: String?,
        @Body body: Map<String, String>
    ): Response<brisavik.sms.e_dailyassignment.data.model.Response>

    /**
     * Fetches step definitions as SOPSteps entities, the same type the local store uses.
     */
    @Headers("Content-Type: application/json")
    @POST("api/getSOPSteps")
    suspend fun getSOPSteps(
        @Header("x-access-token") userToken: String?,
        @Body params: RequestBody
    ): Response<List<SOPSteps>>


    /**
     * Uploads a string-only map body and returns an ApiResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("api/saveEquipmentSign")
    suspend fun saveEquipmentSign(
        @Header("x-access-token") userToken: String?,
        @Body body: Map<String, String>
    ): Response<ApiResponse>

}
