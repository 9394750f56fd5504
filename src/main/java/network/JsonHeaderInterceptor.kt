/*
 * Marks every outgoing request as accepting and sending JSON by appending accept and Content-Type
 * headers, then continues the chain.
 */
package network

import okhttp3.Interceptor
import okhttp3.Response

class JsonHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder().apply {
            addHeader("accept", "application/json")
            addHeader("Content-Type", "application/json")
        }.build()
        return chain.proceed(newRequest)
    }
}
