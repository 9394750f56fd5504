// Stand-in for Cloud Firestore's collection (see FirebaseFirestore.java).
package com.google.firebase.firestore;

import java.util.List;

public class CollectionReference extends Query {
    CollectionReference(List<DocumentSnapshot> documents) {
        super(documents);
    }
}
