/*
 * Shows one image from the "imageUrl" extra and offers three actions on it: toggling it in the
 * favorites database, setting it as the system wallpaper, and downloading it. The favorite state
 * is read from DatabaseHelper at start and again on every tap, so the button icon follows what is
 * stored rather than a field kept here. Setting the wallpaper loads the full bitmap through Glide
 * and hands it to WallpaperManager in the callback. Downloading queues the URL with the system
 * DownloadManager and returns at once. Each outcome is reported with a short toast.
 */
package com.example.mysplash.activity

import android.app.DownloadManager
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.webkit.URLUtil
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.mysplash.R
import com.example.mysplash.database.DatabaseHelper
import java.io.IOException

/**
 * Shows the image whose URL comes in the extra "imageUrl", and lets the user keep it as a
 * favorite, set it as the wallpaper or download it.
 */
class DetailActivity : AppCompatActivity() {

    private lateinit var imageUrl: String
    private lateinit var dbHelper: DatabaseHelper
    private lateinit var favoriteButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)

        imageUrl = intent.getStringExtra("imageUrl") ?: ""
        dbHelper = DatabaseHelper(this)

        Glide.with(this).load(imageUrl).into(findViewById<ImageView>(R.id.imageView))

        favoriteButton = findViewById(R.id.button_set_favorite)
        // The icon shows the stored state before any tap.
        updateFavoriteIcon(dbHelper.isFavorite(imageUrl))
        favoriteButton.setOnClickListener { toggleFavorite() }
        findViewById<Button>(R.id.button_set_wallpaper).setOnClickListener { setWallpaper() }
        findViewById<Button>(R.id.button_download).setOnClickListener { downloadImage() }
    }

    private fun toggleFavorite() {
        // The database is read again rather than the icon being trusted, so each tap inverts what
        // is stored: a stored URL is removed and the icon goes back to the outline.
        val favorite = !dbHelper.isFavorite(imageUrl)
        if (favorite) {
            dbHelper.addFavoriteImage(imageUrl)
        } else {
            dbHelper.removeFavoriteImage(imageUrl)
        }
        updateFavoriteIcon(favorite)
    }

    private fun updateFavoriteIcon(favorite: Boolean) {
        val icon = if (favorite) R.drawable.favorite_filled else R.drawable.favorite
        // The drawable goes in the top slot, above the button's text; passing 0 leaves the other
        // three sides empty.
        favoriteButton.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
    }

    private fun setWallpaper() {
        // CustomTarget receives the decoded bitmap instead of drawing it into a view, so the
        // wallpaper is set only when onResourceReady runs.
        Glide.with(this).asBitmap().load(imageUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                try {
                    // setBitmap can throw IOException, which gives the same failure toast as a
                    // failed load.
                    WallpaperManager.getInstance(this@DetailActivity).setBitmap(resource)
                    showToast("Wallpaper set")
                } catch (e: IOException) {
                    showToast("Failed to set wallpaper")
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                showToast("Failed to set wallpaper")
            }

            // There is nothing to release, because the bitmap is not kept after onResourceReady.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /** The system download manager saves the image into Pictures and shows its progress. */
    private fun downloadImage() {
        // guessFileName derives the saved name from the URL; for example, a URL ending in
        // fantasy-1.png is saved as fantasy-1.png.
        val request = DownloadManager.Request(Uri.parse(imageUrl))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_PICTURES,
                URLUtil.guessFileName(imageUrl, null, null)
            )
        (getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        // This toast appears as soon as the request is queued, before any bytes arrive; the
        // download's outcome shows only in the system notification.
        showToast("Downloading…")
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
