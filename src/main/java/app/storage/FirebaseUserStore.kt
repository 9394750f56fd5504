package app.storage

import auth.AuthException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.o_2
import converter.toFireUser
import exception.NoNetworkException
import kotlinx.coroutines.tasks.await
import app.log.AppLog
import no.syrorix.visitoslo.oslopass.android.domain.model.FireUser
import t4.n_2
import t4.p_2

/**
 * Construction only stores the given FirebaseAuth.
 */
class FirebaseUserStore(
    private val auth: FirebaseAuth
) {

    fun isSignedIn(): Boolean = auth.e() != null

    suspend fun signInAnonymously(): FireUser {
        try {
            return auth.signInAnonymously()
                .await()
                .L()!!
                .toFireUser()
        } catch (e: Exception) {
            AppLog.error(e, "Caught error from Firebase: '${e.message}'")
            // Every failure is logged, then rethrown after mapping. Unmatched exceptions,
            // including the NullPointerException from !!, propagate unchanged.
            throw mapException(e)
        }
    }

    private fun mapException(e: Exception): Exception {
        // Only the AuthException keeps the original as its cause. Both network mappings drop it.
        return when (e) {
            is o_2 ->
                AuthException(cause = e)
            is p_2 ->
                NoNetworkException()
            is n_2 ->
                NoNetworkException()
            else -> e
        }
    }

}
