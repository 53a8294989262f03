/*
 * Builds the shared OkHttp client and the Retrofit-backed Api used for network calls. init must
 * run first: it sets the TLS spec, a connectivity interceptor and two-minute timeouts, keeps the
 * client, and creates retrofit against EDailyAssignmentApplication.redirectUrl. changeBaseUrl
 * reuses that kept client for EDailyAssignmentApplication.url, so calling it before init throws on
 * the uninitialized lateinit client.
 */
package brisavik.sms.e_dailyassignment.data.api

import android.content.Context
import java.util.Collections
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.utils.NetworkConnectionInterceptor

object RetrofitBuilder {

    lateinit var retrofit: Api
    private lateinit var client: OkHttpClient

    fun init(context: Context) {
        val okHttpClient: OkHttpClient.Builder
        // Only TLS 1.1 and 1.2 are offered, and connectionSpecs replaces the default list, so no
        // other spec is tried.
        val spec: ConnectionSpec =
            ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(
                TlsVersion.TLS_1_1,
                TlsVersion.TLS_1_2
            ).build()
        okHttpClient = OkHttpClient.Builder()
            .addInterceptor(NetworkConnectionInterceptor(context.applicationContext))
            .connectionSpecs(Collections.singletonList(spec))
            .readTimeout(2, TimeUnit.MINUTES)
            .connectTimeout(2, TimeUnit.MINUTES)
            .writeTimeout(2, TimeUnit.MINUTES)
        client = okHttpClient.build()

        retrofit = Retrofit.Builder()
            .baseUrl(EDailyAssignmentApplication.redirectUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(Api::class.java)
    }

    /**
     * Builds a new Api on each call and leaves retrofit unchanged, so callers must hold the
     * result.
     */
    fun changeBaseUrl(): Api {
        return Retrofit.Builder()
            .baseUrl(EDailyAssignmentApplication.url)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(Api::class.java)
    }
}
