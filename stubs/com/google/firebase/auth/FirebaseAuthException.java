// Stand-in for Firebase Auth's exception (see FirebaseAuth.java).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/**
 * This class has no error code, unlike the Firebase Auth class, which takes one and returns it.
 */
public class FirebaseAuthException extends FirebaseException {
    public FirebaseAuthException(String message) {
        super(message);
    }
}
