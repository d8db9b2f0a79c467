// Part of the Firestore stand-in (see FirebaseFirestore.kt).
package com.google.firebase.firestore

class QuerySnapshot internal constructor(private val documents: List<QueryDocumentSnapshot>) :
    Iterable<QueryDocumentSnapshot> {

    override fun iterator() = documents.iterator()
}
