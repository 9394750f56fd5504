// Stand-in for Cloud Firestore (a server, not served by the registries): a small document store
// whose collections are read from firestore-data.json beside it on the class path. Queries filter by
// field equality; answers come asynchronously through the served play-services Task, as the real SDK's do.
package com.google.firebase.firestore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Settings are stored but change nothing, and a collection path is looked up as one literal
 * top-level key, so nested paths such as a/b/c are not followed as the real SDK follows them.
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private final JsonObject collections;
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    private FirebaseFirestore(JsonObject collections) {
        this.collections = collections;
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            try (Reader reader = new InputStreamReader(
                    FirebaseFirestore.class.getResourceAsStream("/firestore-data.json"), StandardCharsets.UTF_8)) {
                instance = new FirebaseFirestore(JsonParser.parseReader(reader).getAsJsonObject());
            } catch (Exception e) {
                throw new IllegalStateException("firestore-data.json is missing or unreadable", e);
            }
        }
        return instance;
    }

    public static void setLoggingEnabled(boolean enabled) {
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    public CollectionReference collection(String collectionPath) {
        List<DocumentSnapshot> documents = new ArrayList<>();
        JsonElement collection = collections.get(collectionPath);
        if (collection != null) {
            for (Map.Entry<String, JsonElement> document : collection.getAsJsonObject().entrySet()) {
                documents.add(new QueryDocumentSnapshot(document.getKey(), document.getValue().getAsJsonObject()));
            }
        }
        return new CollectionReference(documents);
    }
}
