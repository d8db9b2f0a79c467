// Part of the Firestore stand-in (see FirebaseFirestore.kt).
package com.google.firebase.firestore

import org.json.JSONObject

/**
 * A non-string field gives null here, while Firestore's getString throws.
 */
class QueryDocumentSnapshot internal constructor(private val data: JSONObject) {

    /** The field's value, or null when the field is missing or not a string. */
    fun getString(field: String): String? = data.opt(field) as? String
}
