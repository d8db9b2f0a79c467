/*
 * Checks CategoryDetailsActivity end to end against the sample data. Opened for "nature", its grid
 * must show only the two documents with a string image_url. A tap on the second cell must start
 * DetailActivity with that cell's URL, and the home menu item must finish the activity.
 */
package com.example.mysplash.activity

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.example.mysplash.R
import com.example.mysplash.adapter.WallpaperAdapter
import com.example.mysplash.idleUntil
import com.example.mysplash.serveImages
import com.example.mysplash.useSampleData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoryDetailsActivityTest {
    @Test
    fun showsEveryImageOfItsCollectionATapOpensDetailAndUpGoesBack() {
        val server = serveImages()
        val url = useSampleData(server)
        val intent = Intent().putExtra("categoryType", "nature")
        val activity = Robolectric.buildActivity(CategoryDetailsActivity::class.java, intent).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerview)
        // One second of looper time lets the Firestore read arrive; the condition never holds, so
        // the wait is fixed.
        idleUntil(1_000) { false }
        assertEquals(listOf(url("nature-1"), url("nature-2")), (grid.adapter as WallpaperAdapter).imageList)

        // Position 1 is the second nature document, so the detail intent must carry
        // url("nature-2").
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, detail.component!!.className)
        assertEquals(url("nature-2"), detail.getStringExtra("imageUrl"))
        // android.R.id.home is the up arrow's item, which reaches onSupportNavigateUp and then
        // back.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
        server.stop(0)
    }
}
