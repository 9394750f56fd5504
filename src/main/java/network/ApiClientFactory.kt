/*
 * Builds the Retrofit-backed ApiService used for all backend calls. createApiService joins the
 * base URL and the caller's Gson converter to an OkHttp client from createHttpClient. That client
 * runs a connectivity check, adds JSON and app-version headers, and logs traffic through a network
 * interceptor. The debug flag sets both how much is logged and where each log line goes.
 */
package network

import com.google.gson.Gson
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ApiClientFactory {
    fun createApiService(
        debug: Boolean,
        baseUrl: String,
        connectionChecker: NetworkChecker,
        gson: Gson
    ): ApiService {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(createHttpClient(debug, connectionChecker))
            .addConverterFactory(
                GsonConverterFactory.create(
                    gson
                )
            )
            .build()
        return retrofit.create(ApiService::class.java)
    }

    private fun createHttpClient(debug: Boolean, connectionChecker: NetworkChecker): OkHttpClient {
        return OkHttpClient.Builder().apply {
            // Application interceptors run in the order they are added, so an offline device fails
            // here before any header is attached or anything is logged.
            addInterceptor(
                ConnectivityInterceptor(connectionChecker)
            )
            addInterceptor(JsonHeaderInterceptor())
            addInterceptor(AppVersionInterceptor())
            // As a network interceptor, logging runs after the application interceptors and so
            // records the headers they added.
            addNetworkInterceptor(HttpLoggingInterceptor { message -> logMessage(debug, message) }.apply {
                level = if (debug) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.BASIC
                }
            })
        }
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    // Debug builds print to stdout, release builds log to Crashlytics.
    private fun logMessage(debug: Boolean, message: String) {
        if (debug) {
            println(message)
        } else {
            FirebaseCrashlytics.getInstance().log(message)
        }
    }
}
