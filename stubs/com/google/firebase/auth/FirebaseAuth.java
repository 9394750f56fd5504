// Stand-in for Firebase Auth (a sign-in service, not served by the registries): anonymous sign-in
// gives a user with a generated uid, and fails as the real service does when the device is offline.
// The session belongs to the app's FirebaseApp, so a fresh app start has no user.
package com.google.firebase.auth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseNetworkException;
import java.util.UUID;

public class FirebaseAuth {
    /** The signed-in user of one app start. */
    public static final class Session {
        FirebaseUser user;
    }

    private final FirebaseApp app;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance() {
        return new FirebaseAuth(FirebaseApp.getInstance());
    }

    private Session session() {
        return (Session) app.getAuthSession();
    }

    public FirebaseUser getCurrentUser() {
        return session().user;
    }

    public Task<AuthResult> signInAnonymously() {
        Context context = app.getApplicationContext();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return Tasks.forException(new FirebaseNetworkException("A network error has occurred"));
        }
        // Each call here gives a new uid, and its task completes at once; Firebase Auth returns
        // the existing anonymous user instead, and its task completes later.
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString());
        session().user = user;
        return Tasks.forResult(() -> user);
    }
}
