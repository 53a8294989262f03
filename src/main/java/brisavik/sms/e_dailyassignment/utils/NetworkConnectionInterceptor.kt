/*
 * Blocks outgoing OkHttp requests when the device has no usable network. Each call to intercept
 * runs isConnected first and throws NoInternetException with a localized message on failure;
 * otherwise the request passes down the chain.
 */
package brisavik.sms.e_dailyassignment.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import okhttp3.Interceptor
import okhttp3.Response

import brisavik.sms.e_dailyassignment.R

class NetworkConnectionInterceptor(val context: Context) : Interceptor {
    /**
     * check internet connection is available or not.
     * */
    private fun isConnected(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.apply {
                    if (hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    ) {
                        return true
                    }
                }
        } else {
            connectivityManager?.activeNetworkInfo?.run {
                // Pre-23 devices count only Wi-Fi or mobile; ethernet is not checked here.
                if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_MOBILE) {
                    return true
                }
            }
        }
        // Reached when the manager, active network or capabilities are null, or no listed
        // transport matches.
        return false
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isConnected()) {
          // NoInternetException extends IOException, so the caller receives it as an I/O failure.
          throw NoInternetException(context.getString(R.string.text_no_internet))
        }
        val request = chain.request().newBuilder().build()
        return chain.proceed(request)
    }
}
