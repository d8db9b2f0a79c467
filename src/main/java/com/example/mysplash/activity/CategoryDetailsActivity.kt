/*
 * Opens a three-column grid for one Firestore collection, named by the intent's "categoryType"
 * extra, and fills it once the collection's query returns. The adapter wraps imageList itself, so
 * the success callback only has to append each document's image_url and notify. A tap on a cell
 * starts DetailActivity with that cell's URL. The toolbar shows the collection name with its first
 * letter in upper case, plus an up arrow that finishes the activity as back does. If the query
 * fails, the grid stays empty and the error is only logged.
 */
package com.example.mysplash.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.mysplash.R
import com.example.mysplash.adapter.FavoriteAdapter
import com.google.firebase.firestore.FirebaseFirestore

/**
 * A grid of every image in the Firestore collection named by the extra "categoryType".
 */
class CategoryDetailsActivity : AppCompatActivity() {

    /**
     * This is the same list object the adapter shows. It starts empty, so the grid shows nothing
     * until Firestore answers.
     */
    private val imageList = mutableListOf<String>()
    private lateinit var adapter: FavoriteAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_details)

        val categoryType = intent.getStringExtra("categoryType") ?: ""

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Only the first character changes; for example "cityscapes" becomes "Cityscapes".
        supportActionBar?.setTitle(categoryType.replaceFirstChar { it.uppercase() })

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        adapter = FavoriteAdapter(this, imageList) { imageUrl ->
            val intent = Intent(this, DetailActivity::class.java)
            intent.putExtra("imageUrl", imageUrl)
            startActivity(intent)
        }
        recyclerView.adapter = adapter

        // The query runs once per onCreate and its listeners run on the main thread, so appending
        // to imageList there does not race the adapter.
        FirebaseFirestore.getInstance().collection(categoryType).get()
            .addOnSuccessListener { documents ->
                // As on the home screen, documents without an image_url string are left out.
                for (document in documents) {
                    document.getString("image_url")?.let { imageList.add(it) }
                }
                // A full notify is needed because the whole list arrives at once; no per-item
                // positions are tracked.
                adapter.notifyDataSetChanged()
            }
            .addOnFailureListener { exception ->
                Log.e("Firestore", "Error fetching $categoryType data:", exception)
            }
    }

    /** The up arrow acts the same as back. */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
