/*
 * Appends fixed appversion and platform headers to every outgoing request, then passes it on down
 * the OkHttp chain.
 */
package network

import okhttp3.Interceptor
import okhttp3.Response

class AppVersionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val newRequest = originalRequest.newBuilder()
            .addHeader("appversion", "3.1.9")
            .addHeader("platform", "android")
            .build()

        return chain.proceed(newRequest)
    }
}
