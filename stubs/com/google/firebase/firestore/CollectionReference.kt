// Part of the Firestore stand-in (see FirebaseFirestore.kt).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.IOException

class CollectionReference internal constructor(private val path: String) {

    /**
     * Reads the collection from the data file. A collection the file lacks is empty; a file that
     * is not set, can't be read or isn't JSON fails the task. Listeners run on the main thread.
     */
    fun get(): Task<QuerySnapshot> {
        // Unlike Firestore's, this task is already complete when it is returned, because the file
        // is read synchronously on the calling thread.
        val source = TaskCompletionSource<QuerySnapshot>()
        try {
            val file = System.getProperty(FirebaseFirestore.DATA_PROPERTY)
                ?: throw IOException("${FirebaseFirestore.DATA_PROPERTY} is not set")
            val documents = JSONObject(File(file).readText()).optJSONArray(path) ?: JSONArray()
            source.setResult(QuerySnapshot((0 until documents.length()).map {
                QueryDocumentSnapshot(documents.getJSONObject(it))
            }))
        } catch (e: Exception) {
            source.setException(e)
        }
        return source.task
    }
}
