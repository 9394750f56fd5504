// Stand-in for Cloud Firestore's query (see FirebaseFirestore.java).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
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

    public Task<QuerySnapshot> get(Source source) {
        return Tasks.forResult(new QuerySnapshot(documents));
    }
}
