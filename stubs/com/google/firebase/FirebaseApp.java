// Stand-in for Firebase's FirebaseApp (Firebase is not served by the registries): keeps the
// application context for the other Firebase stand-ins.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;
    final Object auth = new com.google.firebase.auth.FirebaseAuth.Session();

    private FirebaseApp(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FirebaseApp initializeApp(Context context) {
        instance = new FirebaseApp(context);
        return instance;
    }

    public static FirebaseApp getInstance() {
        if (instance == null) throw new IllegalStateException("FirebaseApp is not initialized");
        return instance;
    }

    public Object getAuthSession() {
        return auth;
    }

    public Context getApplicationContext() {
        return context;
    }
}
