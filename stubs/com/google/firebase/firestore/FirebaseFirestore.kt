// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served here): a local
// document store read from the JSON file named by the system property "firestore.data", holding
// one array of documents per collection name. Only the members this app calls.
package com.google.firebase.firestore

class FirebaseFirestore private constructor() {

    /**
     * There is no path check here, unlike Firestore, which rejects a path that names a document.
     */
    fun collection(collectionPath: String) = CollectionReference(collectionPath)

    companion object {
        /** The system property naming the JSON file that holds the collections. */
        const val DATA_PROPERTY = "firestore.data"

        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance
    }
}
