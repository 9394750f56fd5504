// Stand-in for Firebase's rate-limit exception (see FirebaseApp.java).
package com.google.firebase;

public class FirebaseTooManyRequestsException extends FirebaseException {
    public FirebaseTooManyRequestsException(String message) {
        super(message);
    }
}
