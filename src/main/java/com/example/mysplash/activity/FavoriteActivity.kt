/*
 * Shows the stored favorite image URLs in a four-column grid, with a toolbar, a banner ad and an
 * empty-state placeholder. One list, favoriteImages, is filled from DatabaseHelper, handed to
 * FavoriteAdapter, and cleared and refilled in place on every resume. A removal listener on the
 * helper drops the matching adapter row. Every change to the list is followed by
 * updateEmptyViewVisibility. A tap starts DetailActivity with the item's URL.
 */
package com.example.mysplash.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.mysplash.R
import com.example.mysplash.adapter.FavoriteAdapter
import com.example.mysplash.admob.BannerAd
import com.example.mysplash.database.DatabaseHelper
import com.google.android.gms.ads.AdSize

class FavoriteActivity : AppCompatActivity() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var dbHelper: DatabaseHelper
    private lateinit var adapter: FavoriteAdapter
    /**
     * Stays the same object for the activity's life: it goes to the adapter in onCreate, and
     * refreshData only clears and refills it.
     */
    private lateinit var favoriteImages: MutableList<String>
    private lateinit var empty: ImageView
    private lateinit var favorite_text: TextView
    private lateinit var favorite_des: TextView
    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorite)

        // Runs after setContentView because it looks up adContainerView in the inflated layout.
        loadBannerAd()

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle("Favorites")

        recyclerView = findViewById(R.id.recycler_view_favorite)
        recyclerView.layoutManager = GridLayoutManager(this, 4)

        dbHelper = DatabaseHelper(this)
        favoriteImages = dbHelper.getAllFavoriteImages().toMutableList()

        adapter = FavoriteAdapter(this, favoriteImages) { imageUrl ->
            openImageDetails(imageUrl)
        }
        recyclerView.adapter = adapter

        empty = findViewById(R.id.empty)
        favorite_text = findViewById(R.id.favorite_text)
        favorite_des = findViewById(R.id.favorite_des)

        // Must follow the three lookups above, because it sets those views' visibility.
        updateEmptyViewVisibility()

        dbHelper.setOnFavoriteImageRemovedListener(object : DatabaseHelper.OnFavoriteImageRemovedListener {
            override fun onFavoriteImageRemoved(imageUrl: String) {
                // indexOf gives the first matching URL, or -1 if the URL is absent, and then
                // nothing changes.
                val position = favoriteImages.indexOf(imageUrl)
                if (position != -1) {
                    adapter.removeItem(position)
                    updateEmptyViewVisibility()
                }
            }
        })
    }

    override fun onResume() {
        // onResume also runs right after onCreate, so on first start the favorites are read twice.
        // Later resumes pick up changes made while the screen was hidden.
        super.onResume()
        // Refresh the data every time the activity is resumed
        refreshData()
    }

    private fun refreshData() {
        favoriteImages.clear()
        favoriteImages.addAll(dbHelper.getAllFavoriteImages())
        // Uses a whole-list notification because the contents were replaced without tracking
        // positions.
        adapter.notifyDataSetChanged()
        updateEmptyViewVisibility()
    }

    private fun updateEmptyViewVisibility() {
        // The image and both texts show together only when the list has zero items. Otherwise they
        // are GONE and take no space.
        if (favoriteImages.isEmpty()) {
            empty.visibility = View.VISIBLE
            favorite_text.visibility = View.VISIBLE
            favorite_des.visibility = View.VISIBLE
        } else {
            empty.visibility = View.GONE
            favorite_text.visibility = View.GONE
            favorite_des.visibility = View.GONE
        }
    }

    private fun openImageDetails(imageUrl: String) {
        val intent = Intent(this, DetailActivity::class.java).apply {
            putExtra("imageUrl", imageUrl)
        }
        startActivity(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled in onCreate reports this id. It is treated as a back press and
            // consumed.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun loadBannerAd() {
        val adContainerView = findViewById<LinearLayout>(R.id.adContainerView)
        val adSize = AdSize.BANNER
        // BannerAd adds and loads itself in its constructor, so the instance is not kept.
        BannerAd(this, adContainerView, adSize, R.string.admob_banner_ad_unit_id)
    }
}
