// Stand-in for Cloud Firestore's query (see FirebaseFirestore.java).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Query {
    private final List<DocumentSnapshot> documents;

    Query(List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    public Query whereEqualTo(String field, Object value) {
        List<DocumentSnapshot> matching = new ArrayList<>();
        for (DocumentSnapshot document : documents) {
            if (Objects.equals(document.get(field), value)) matching.add(document);
        }
        return new Query(matching);
    }

    /** Answers like the real store, asynchronously: the result arrives through the main looper a moment later. */
    public Task<QuerySnapshot> get(Source source) {
        // The source is ignored, so CACHE answers like DEFAULT, and the task never fails, unlike
        // the real SDK.
        TaskCompletionSource<QuerySnapshot> answer = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).postDelayed(() -> answer.setResult(new QuerySnapshot(documents)), ANSWER_DELAY_MS);
        return answer.getTask();
    }

    private static final long ANSWER_DELAY_MS = 20;
}
