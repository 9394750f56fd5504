/*
 * Maps a Firebase signed-in user to the app's FireUser, keeping only its uid.
 */
package converter

import com.google.firebase.auth.FirebaseUser
import no.syrorix.visitoslo.oslopass.android.domain.model.FireUser

fun FirebaseUser.toFireUser(): FireUser = FireUser(uid)
