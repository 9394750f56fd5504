// Stand-in for Firebase In-App Messaging (not served by the registries): no campaign exists here,
// so no message is ever shown.
package com.google.firebase.inappmessaging;

/**
 * Suppression and trigger calls are ignored here.
 */
public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging instance = new FirebaseInAppMessaging();

    public static FirebaseInAppMessaging getInstance() {
        return instance;
    }

    public void setMessagesSuppressed(Boolean suppressed) {
    }

    public void triggerEvent(String eventName) {
    }
}
