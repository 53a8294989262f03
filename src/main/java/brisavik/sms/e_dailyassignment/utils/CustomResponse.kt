package brisavik.sms.e_dailyassignment.utils

import android.util.Log
import java.io.FileNotFoundException
import retrofit2.Response
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.Status
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.repository.LoginRepository

class CustomResponse {

    interface ResponseCallback {
        @Throws(FileNotFoundException::class)
        suspend fun <T> onSuccess(body: T)
        suspend fun onError(code: Int)
    }

    /**
     * For callers that take their result from the callback: onSuccess gets the body, onFailure the
     * error body parsed as T (null when there is none).
     */
    interface ResultCallback<in T, out R> {
        suspend fun onSuccess(body: T?): R
        suspend fun onFailure(body: T?): R
    }

    companion object {
        const val LOGOUTCODE = -100

        @Throws(FileNotFoundException::class)
        suspend fun<T> checkResult(response: Response<T>, responseCallback: ResponseCallback) {
            if (response.isSuccessful) {
                Log.e("response-----", response.body().toString())
                response.body()?.let {
                    responseCallback.onSuccess(it)
                }
            } else {
                // The repository is only needed on the error path, which is why it is created here
                // and not above.
                val repository = LoginRepository()
                // On 402 the original request is not repeated here. The caller still receives
                // onError(402) after a successful refresh and has to issue its own retry.
                if (402 == response.code()) {
                    // call refresh token api if we get 402 response code.
                    if (ObjectBox.userBox.get(1)!!.isDefaultLogin) {
                        // if isDefaultLogin is true, then we have to call reload token api version
                        repository.loginToRefresh(
                            ObjectBox.loginBox.get(1)!!.userName ?: "",
                            ObjectBox.loginBox.get(1)!!.password ?: ""
                        )
                        // The result of loginToRefresh is not checked, so 402 is always reported
                        // here, whether or not the re-login worked.
                        responseCallback.onError(response.code())
                    } else {
                        // else we call refresh token api version.
                        val token = ObjectBox.userBox.get(1)!!.refreshToken
                        val data = repository.getRefreshToken(token ?: "")
                        if (data.status == Status.SUCCESS) {
                            responseCallback.onError(response.code())
                        } else {
                            // A failed refresh is reported as LOGOUTCODE. It is negative, so it
                            // cannot collide with any HTTP status code.
                            responseCallback.onError(LOGOUTCODE)
                        }
                    }
                } else {
                    responseCallback.onError(response.code())
                }
            }
        }

        /**
         * Returns what the callback returns. A non-2xx goes through the checks above first, so a
         * 402 still refreshes the session; onFailure then gets the error body, also after a
         * LOGOUTCODE.
         */
        suspend inline fun <reified T, R> checkResult(response: Response<T>, responseCallback: ResultCallback<T, R>): R {
            if (response.isSuccessful) return responseCallback.onSuccess(response.body())
            checkResult(response, object : ResponseCallback {
                override suspend fun <B> onSuccess(body: B) {}
                override suspend fun onError(code: Int) {}
            })
            return responseCallback.onFailure(
                runCatching { EDailyAssignmentApplication.gson.fromJson(response.errorBody()?.string(), T::class.java) }.getOrNull()
            )
        }
    }
}
