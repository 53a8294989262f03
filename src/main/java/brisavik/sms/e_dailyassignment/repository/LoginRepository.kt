/*
 * Signs users in and out, either by posting an employee id and password as JSON or by trading SSO
 * authorization codes and refresh tokens for tokens and then fetching user details. Each
 * successful sign-in ends in saveUser, which keeps one User record at id 1 in ObjectBox and copies
 * its token, employee id and name into EDailyAssignmentApplication fields. Calls made from the UI
 * return LiveData that emits loading and then a Resource success or error, while the suspend
 * variants return their result directly. setServer stores the chosen server from the XML list in
 * those same application fields, and the SSO calls read them, so a server has to be set before any
 * SSO call.
 */
package brisavik.sms.e_dailyassignment.repository

import android.content.Context
import android.content.SharedPreferences
import android.content.res.XmlResourceParser
import androidx.collection.ArrayMap
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.api.RetrofitBuilder
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.data.local.Server
import brisavik.sms.e_dailyassignment.data.local.User
import brisavik.sms.e_dailyassignment.utils.NoInternetException

class LoginRepository {
    fun login(
        employeeId: String,
        password: String,
        context: Context
    ) = liveData(Dispatchers.IO) {
        // Blank credentials never reach the network; they produce a credential_message error and
        // no loading state.
        if (employeeId.isNotEmpty() && password.isNotEmpty()) {
            val json: String = JSONObject(
                ArrayMap<String, String>().apply {
                    put("empUniqueId", employeeId)
                    put("password", password)
                }).toString()

            // The JSON body carries exactly two keys, empUniqueId and password, sent with a UTF-8
            // JSON media type.
            val param: RequestBody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // Loading is emitted only after validation passes, so observers see loading followed
            // by success or error.
            emit(Resource.loading(data = null))
            try {
                val response = RetrofitBuilder.retrofit.loginUser(param)
                if (response.isSuccessful) {
                    response.body()?.let {
                        // Kept at id 1, where the session and checkResult read it.
                        it.id = 1
                        saveUser(it)
                    }

                    // response.body() is read again here; the object already has id 1 and has been
                    // saved by the block above.
                    emit(Resource.success(data = response.body()))
                } else {
                    emit(
                        Resource.error(
                            data = null,
                            message = context.getString(R.string.error_message)
                        )
                    )
                }
            } catch (exception: IOException) {
                // Only IOException is caught, which covers network failures. The exception's own
                // message is shown when present, otherwise the generic error string.
                exception.printStackTrace()
                emit(
                    Resource.error(
                        data = null,
                        message = exception.message ?: context.getString(R.string.error_message)
                    )
                )
            }
        } else {
            emit(
                Resource.error(
                    data = null,
                    message = context.getString(R.string.credential_message)
                )
            )
        }
    }

    fun logout(pref: SharedPreferences, context: Context) = liveData(Dispatchers.IO) {
        try {
            // Reads the single user that saveUser keeps at id 1.
            val currentUser = ObjectBox.userBox.get(1)

            // Default-login users sign out locally only: preferences are cleared and the store is
            // reset with no server call.
            if (currentUser.isDefaultLogin) {
                val editor = pref.edit()
                editor.clear()
                editor.apply()
                ObjectBox.resetBoxStore(context)

                emit(true)
                return@liveData
            }

            val url =
                "${EDailyAssignmentApplication.redirectUrl}home"

            // The SSO logout sends the redirect URL ending in home and the stored id token.
            val response = RetrofitBuilder.changeBaseUrl().ssoLogout(
                url,
                ObjectBox.userBox.get(1).idToken.toString()
            )

            if (response.isSuccessful) {
                val editor = pref.edit()
                editor.clear()
                editor.apply()

                ObjectBox.resetBoxStore(context)

                // Only the SSO path also deletes the app cache directory recursively.
                val cache = context.cacheDir
                cache.deleteRecursively()

                emit(true)
            }
        } catch (e: NoInternetException) {
            // With no connection the result is false and the local session stays in place.
            emit(false)
        }
    }

    /**
     * removeAll before put means the box never holds more than this one user.
     */
    private fun saveUser(user: User) {
        ObjectBox.userBox.removeAll()
        ObjectBox.userBox.put(user)
        EDailyAssignmentApplication.token = (user.accessToken.toString())
        EDailyAssignmentApplication.emplId = (user.empId.toString())
        EDailyAssignmentApplication.emplName = (user.accountName.toString())
    }

    /**
     * Same request as login, but it skips the blank check and any exception yields false, so
     * callers get only a yes or no.
     */
    suspend fun loginToRefresh(employeeId: String, password: String): Boolean {
        val json: String = JSONObject(
            ArrayMap<String, String>().apply {
                put("empUniqueId", employeeId)
                put("password", password)
            }).toString()

        val param: RequestBody =
            json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        try {
            val response = RetrofitBuilder.retrofit.loginUser(param)
            if (response.isSuccessful) {
                response.body()?.let { user ->
                    user.id = 1
                    saveUser(user)
                }
                return true
            } else {
                return false
            }
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * The standard OAuth authorization_code grant; the redirect URI must match the one used when
     * the code was issued.
     */
    fun getAuthorizeToken(code: String) = liveData {
        // Loading carries true as data. The success or error Resource from
        // getUserDetailsFromServer is passed on unchanged.
        emit(Resource.loading(data = true))

        try {
            val response = RetrofitBuilder.changeBaseUrl().getAuthorizationToken(
                "authorization_code",
                EDailyAssignmentApplication.client_id,
                EDailyAssignmentApplication.redirectUrl + "home",
                code
            )

            if (response.isSuccessful) {
                response.body()?.let { authDetail ->
                    val detailMap = HashMap<String, String>()
                    // The user-details request receives only the access and id tokens; the refresh
                    // token is passed separately and stored with the user.
                    detailMap["access_token"] = authDetail.accessToken ?: ""
                    detailMap["id_token"] = authDetail.idToken ?: ""

                    val userData = getUserDetailsFromServer(
                        authDetail.refreshToken ?: "",
                        detailMap
                    )

                    emit(userData)
                }
            } else {
                emit(Resource.error(true, "Error"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Resource.error(true, "Error"))
        }
    }

    /**
     * Uses the refresh_token grant. It returns a Resource directly so it can be awaited inside
     * other coroutines.
     */
    suspend fun getRefreshToken(refreshToken: String): Resource<Boolean> {

        return try {
            val response = RetrofitBuilder.changeBaseUrl().getRefreshToken(
                "refresh_token",
                EDailyAssignmentApplication.client_id,
                refreshToken
            )

            if (response.isSuccessful) {
                // The return inside let leaves the whole function, because let is inline. Reaching
                // the line after this block means the request failed or the body was null.
                response.body()?.let { authDetail ->
                    val detailMap = HashMap<String, String>()
                    detailMap["access_token"] = authDetail.accessToken ?: ""
                    detailMap["id_token"] = authDetail.idToken ?: ""

                    // When the server omits a new refresh token, the old one is kept.
                    return getUserDetailsFromServer(
                        authDetail.refreshToken ?: refreshToken,
                        detailMap
                    )
                }
            }

            Resource.error(true, "Error")
        } catch (e: Exception) {
            e.printStackTrace()
            Resource.error(true, "Error")
        }
    }

    /**
     * Only NoInternetException is handled here. A null or non-JSON body makes JSONObject throw,
     * and that exception reaches both callers' generic catch blocks.
     */
    private suspend fun getUserDetailsFromServer(
        refreshToken: String,
        mapDetails: HashMap<String, String>
    ): Resource<Boolean> {
        try {
            val response = RetrofitBuilder.retrofit.getUserDetailsFromSSO(mapDetails)

            return if (response.isSuccessful) {
                val jsonObj = JSONObject(response.body()?.string() ?: "")

                addUser(jsonObj, refreshToken)
                Resource.success(true)
            } else {
                Resource.error(false, "Error")
            }

        } catch (e: NoInternetException) {
            return Resource.error(false, e.message.toString())
        }
    }

    fun addUser(
        jUser: JSONObject,
        refreshToken: String
    ) {
        // Both values come from claims in the nested jwt_info object. optString gives an empty
        // string when a claim is missing, so the single-space fallback applies only when jwt_info
        // itself is absent.
        val accName = jUser.optJSONObject("jwt_info")
            ?.optString("http://schemas.xmlsoap.org/claims/sAMAccountName") ?: " "
        val empCd = jUser.optJSONObject("jwt_info")
            ?.optString("http://schemas.xmlsoap.org/claims/employeeID") ?: " "

        val accessToken = jUser.optString("access_token")
        val idToken = jUser.optString("id_token")

        // The user is built with id 1 to match the fixed-slot rule in saveUser.
        val user = User(
            1,
            accName,
            accessToken,
            idToken,
            refreshToken,
            empCd
        )

        saveUser(user)
    }

    fun getLoginServersFromXML(context: Context): MutableList<Server> {
        var servers = mutableListOf<Server>()
        // getIdentifier returns 0 when no xml/servers resource exists, and in that case an empty
        // list is returned.
        val xmlId = context.resources.getIdentifier(
            "servers", "xml", context.packageName
        )

        if (xmlId != 0) {
            servers = ArrayList()
            val xml: XmlResourceParser = context.resources.getXml(xmlId)
            // Starting at -1 means the first pass skips the tag check and just advances the parser
            // to its first event.
            var eventType = -1

            while (eventType != XmlResourceParser.END_DOCUMENT) {
                if (eventType == XmlResourceParser.START_TAG) {
                    // Each server tag becomes one Server built from four attributes read with no
                    // namespace; an attribute that is missing comes back null.
                    if (xml.name == "server") {
                        val name = xml.getAttributeValue(null, "name")
                        val url = xml.getAttributeValue(null, "url")
                        val clientId = xml.getAttributeValue(null, "client_id")
                        val redirectUrl = xml.getAttributeValue(null, "redirect_url")

                        servers.add(Server(name = name, url = url, client_id = clientId, redirect_url = redirectUrl))
                    }
                }
                // Parse errors are ignored and reading continues
                try {
                    eventType = xml.next()
                } catch (e: XmlPullParserException) {
                } catch (e: IOException) {
                }
            }
            // The parser is closed only after END_DOCUMENT is reached.
            xml.close()
        }

        return servers
    }

    fun setServer(server: Server?, context: Context): Boolean {
        try {
            // The application fields are updated before anything is stored, so SSO URLs built
            // later use this server.
            EDailyAssignmentApplication.redirectUrl = (server?.redirect_url.toString())
            EDailyAssignmentApplication.url = (server?.url.toString())
            EDailyAssignmentApplication.client_id = (server?.client_id.toString())

            // An empty box stores the given server as is. Otherwise record 1 is overwritten in
            // place, so at most one server record is kept.
            if (ObjectBox.serverBox.isEmpty()) {
                ObjectBox.serverBox.put(server)
            } else {
                val currentServer = ObjectBox.serverBox.get(1)
                currentServer.name = (server?.name.toString())
                currentServer.redirect_url = (server?.redirect_url.toString())
                currentServer.url = (server?.url.toString())
                currentServer.client_id = (server?.client_id.toString())

                ObjectBox.serverBox.put(currentServer)
            }

            // Runs last, after the new url and client id are in place.
            RetrofitBuilder.init(context)

            return true
        } catch (exception: Exception) {
            // Any failure while storing or initialising returns false, but the application fields
            // may already hold the new values.
            return false
        }
    }

    fun getSavedServer(): String? {
        // Returns an empty string when no server is stored, otherwise the name of record 1.
        return if (ObjectBox.serverBox.isEmpty()) "" else ObjectBox.serverBox.get(1).name
    }

}
