/*
 * Checks DetailActivity's four behaviours against a fresh image server: the image appears, the
 * favorite button toggles the stored URL and its icon, the wallpaper button sets the served
 * bitmap, and download queues one request for the URL. Native graphics mode lets the decoded
 * wallpaper be checked pixel by pixel. setUp builds the activity for every test, with
 * fantasy-1.png's URL as its extra.
 */
package com.example.mysplash.activity

import android.app.DownloadManager
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.Button
import android.widget.ImageView
import com.example.mysplash.R
import com.example.mysplash.database.DatabaseHelper
import com.example.mysplash.idleUntil
import com.example.mysplash.serveImages
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DetailActivityTest {
    private lateinit var server: HttpServer
    private lateinit var imageUrl: String
    private lateinit var activity: DetailActivity

    @Before
    fun setUp() {
        server = serveImages()
        // fantasy-1.png has to exist in stubs/images, otherwise the image and wallpaper tests get
        // a 404.
        imageUrl = "http://127.0.0.1:${server.address.port}/fantasy-1.png"
        val intent = Intent().putExtra("imageUrl", imageUrl)
        activity = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun showsTheImage() {
        val imageView = activity.findViewById<ImageView>(R.id.imageView)
        assertTrue(idleUntil { imageView.drawable != null })
    }

    @Test
    fun favoriteButtonAddsThenRemovesTheUrlAndItsIconFollows() {
        val button = activity.findViewById<Button>(R.id.button_set_favorite)
        // Index 1 of compoundDrawables is the top drawable, where updateFavoriteIcon puts the
        // icon, and the shadow recovers which resource it was created from.
        val icon = { shadowOf(button.compoundDrawables[1]).createdFromResId }
        // A second DatabaseHelper reads back what the activity wrote, so this checks the stored
        // favorites rather than anything on screen.
        val favorites = { DatabaseHelper(activity).getAllFavoriteImages() }
        // The URL starts out of the favorites, so the outline icon shows before any tap.
        assertEquals(R.drawable.favorite, icon())
        button.performClick()
        assertEquals(listOf(imageUrl), favorites())
        assertEquals(R.drawable.favorite_filled, icon())
        button.performClick()
        assertEquals(emptyList<String>(), favorites())
        assertEquals(R.drawable.favorite, icon())
    }

    @Test
    fun setWallpaperSetsTheServedImage() {
        activity.findViewById<Button>(R.id.button_set_wallpaper).performClick()
        val wallpaper = shadowOf(WallpaperManager.getInstance(activity))
        // The bitmap is set from Glide's callback on a later turn, so the test waits for it.
        assertTrue(idleUntil { wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM) != null })
        val bitmap = wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM)!!
        // The size and the colour at the centre point (45, 80) must match the served file, which
        // shows the wallpaper is that image.
        assertEquals(90, bitmap.width)
        assertEquals(160, bitmap.height)
        assertEquals(Color.rgb(216, 27, 96), bitmap.getPixel(45, 80))
    }

    @Test
    fun downloadHandsTheUrlToTheDownloadManager() {
        activity.findViewById<Button>(R.id.button_download).performClick()
        val manager = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Each click queues one request, and the shadow records queued requests without
        // downloading anything.
        assertEquals(1, manager.requestCount)
        assertEquals(imageUrl, shadowOf(manager.getRequest(0)).uri.toString())
    }
}
