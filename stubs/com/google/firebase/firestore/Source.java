// Stand-in for Cloud Firestore (see FirebaseFirestore.java).
package com.google.firebase.firestore;

/**
 * Has no SERVER constant, unlike Firestore's Source.
 */
public enum Source {
    DEFAULT,
    CACHE
}
