/*
 * Stores the user's tokens and account claims as an ObjectBox entity, read through Gson from a
 * JSON token reply.
 */
package brisavik.sms.e_dailyassignment.data.local

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The id is assignable, so ObjectBox keeps an id set by the app rather than always generating its
 * own.
 */
@Entity
data class User(
    @Id(assignable = true) var id: Long = 0,
    @SerializedName("http://schemas.xmlsoap.org/claims/sAMAccountName")
    @Expose
    var accountName: String? = null,
    @SerializedName("access_token")
    @Expose
    var accessToken: String? = null,
    @SerializedName("id_token") @Expose
    var idToken: String? = null,
    @SerializedName("refresh_token") @Expose
    var refreshToken: String? = null,
    @SerializedName("http://schemas.xmlsoap.org/claims/employeeID") @Expose
    var empId: String? = null,
    @SerializedName("is_default_login") @Expose
    val isDefaultLogin: Boolean = false)
