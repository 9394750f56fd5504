/*
 * Defines the offline check that ConnectivityInterceptor relies on. AndroidNetworkChecker answers
 * it from ConnectivityManager's active network info and reports offline when there is no active
 * network or it is not connected.
 */
package network

import android.content.Context
import android.net.ConnectivityManager

interface  NetworkChecker {

    class AndroidNetworkChecker(private val context: Context): NetworkChecker{

        @Suppress("DEPRECATION")
        private fun isConnected(): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            return activeNetwork?.isConnected ?: false
        }

        override fun isOffline(): Boolean {
            return !isConnected()
        }
    }

    fun isOffline(): Boolean
}
