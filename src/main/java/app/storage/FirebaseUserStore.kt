/*
 * Wraps Firebase authentication: it reports whether a user is signed in and signs in anonymously,
 * turning the result into a FireUser. Firebase failures are logged and then rethrown as the app's
 * own exception types, so callers catch AuthException or NoNetworkException instead of Firebase
 * classes.
 */
package app.storage

import auth.AuthException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthException
import converter.toFireUser
import exception.NoNetworkException
import kotlinx.coroutines.tasks.await
import app.log.AppLog
import no.syrorix.visitoslo.oslopass.android.domain.model.FireUser

class FirebaseUserStore(
    private val auth: FirebaseAuth
) {

    fun isSignedIn(): Boolean = auth.currentUser != null

    suspend fun signInAnonymously(): FireUser {
        try {
            return auth.signInAnonymously()
                .await()
                .user!!
                .toFireUser()
        } catch (e: Exception) {
            AppLog.error(e, "Caught error from Firebase: '${e.message}'")
            throw mapException(e)
        }
    }

    /**
     * Auth errors keep the original exception as their cause, while network errors and rate-limit
     * errors both become NoNetworkException; anything else is rethrown unchanged.
     */
    private fun mapException(e: Exception): Exception {
        return when (e) {
            is FirebaseAuthException ->
                AuthException(cause = e)
            is FirebaseNetworkException ->
                NoNetworkException()
            is FirebaseTooManyRequestsException ->
                NoNetworkException()
            else -> e
        }
    }

}
