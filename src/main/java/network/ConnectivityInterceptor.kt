package network

import exception.NoNetworkException
import okhttp3.Interceptor
import okhttp3.Response

// Fails the request early when the device has no network connection.
class ConnectivityInterceptor(private val networkConnectionChecker: NetworkChecker): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Checked per request, so the call fails before any connection is attempted.
        return if(networkConnectionChecker.isOffline()){
            throw NoNetworkException()
        } else {
            chain.proceed(chain.request())
        }
    }
}
