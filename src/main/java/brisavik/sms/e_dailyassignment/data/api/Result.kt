/*
 * Wraps a callback-based Retrofit Call outcome as Success or Failure. Success holds any HTTP
 * response, including error status codes. Failure holds only errors raised through onFailure, such
 * as network or conversion errors. The enqueue extension passes each outcome to one lambda.
 */
package brisavik.sms.e_dailyassignment.data.api

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

sealed class Result<out T> {
    data class Success<T>(val call: Call<T>, val response: Response<T>) : Result<T>()
    data class Failure<T>(val call: Call<T>, val error: Throwable) : Result<T>()

    inline fun <reified T> Call<T>.enqueue(crossinline result: (Result<T>) -> Unit) {
        enqueue(object : Callback<T> {
            override fun onFailure(call: Call<T>, error: Throwable) {
                result(Result.Failure(call, error))
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                result(Result.Success(call, response))
            }
        })
    }
}
