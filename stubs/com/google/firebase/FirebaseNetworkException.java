// Stand-in for Firebase's network exception (see FirebaseApp.java): a call needed the network and the device is offline.
package com.google.firebase;

public class FirebaseNetworkException extends FirebaseException {
    public FirebaseNetworkException(String message) {
        super(message);
    }
}
