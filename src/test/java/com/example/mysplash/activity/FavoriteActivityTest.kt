/*
 * Robolectric tests of FavoriteActivity, driven through its lifecycle by an ActivityController.
 * The first test starts with an empty four-column grid and visible empty-state views. It then
 * writes two URLs through DatabaseHelper and pauses and resumes the activity so the screen
 * reloads. Finally it checks the list order, the hidden empty state and the DetailActivity intent
 * that a tap starts. The second test checks that the banner container holds one ad view and that
 * the up arrow finishes the activity.
 */
package com.example.mysplash.activity

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.mysplash.R
import com.example.mysplash.adapter.WallpaperAdapter
import com.example.mysplash.database.DatabaseHelper
import com.example.mysplash.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FavoriteActivityTest {
    /**
     * The three views that show only while there are no favorites; each test reads their
     * visibility together.
     */
    private val emptyState = listOf(R.id.empty, R.id.favorite_text, R.id.favorite_des)

    @Test
    fun listsSavedUrlsRefreshedOnResumeAndATapOpensDetail() {
        val controller = Robolectric.buildActivity(FavoriteActivity::class.java).setup()
        val activity = controller.get()
        val grid = activity.findViewById<RecyclerView>(R.id.recycler_view_favorite)
        // This is a lambda, not a value, so each check reads whichever adapter and list the grid
        // holds at that moment.
        val shown = { (grid.adapter as WallpaperAdapter).imageList }
        assertEquals(4, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(emptyList<String>(), shown())
        emptyState.forEach { assertEquals(View.VISIBLE, activity.findViewById<View>(it).visibility) }

        val database = DatabaseHelper(RuntimeEnvironment.getApplication())
        // These writes come after setup, so the grid can show them only if the activity reloads
        // from the database on resume.
        database.addFavoriteImage("https://example.com/a.png")
        database.addFavoriteImage("https://example.com/b.png")
        controller.pause().resume()
        // Waits with a condition that is never met, which gives the reload started by resume time
        // to finish before the list is read.
        idleUntil(500) { false }
        assertEquals(listOf("https://example.com/a.png", "https://example.com/b.png"), shown())
        emptyState.forEach { assertEquals(View.GONE, activity.findViewById<View>(it).visibility) }

        // Position 1 is the second URL, b.png; the !! fails the test if the grid has not laid that
        // row out.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, detail.component!!.className)
        assertEquals("https://example.com/b.png", detail.getStringExtra("imageUrl"))
    }

    @Test
    fun showsTheBannerAndTheUpArrowGoesBack() {
        val activity = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        idleUntil(500) { false }
        val banner = activity.findViewById<LinearLayout>(R.id.adContainerView)
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(1, banner.childCount)
        // android.R.id.home is the item the toolbar's up arrow sends.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
    }
}
