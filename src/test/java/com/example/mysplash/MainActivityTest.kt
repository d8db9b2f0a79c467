/*
 * Exercises MainActivity under Robolectric, using a local image server and the sample Firestore
 * data from TestSupport. The tests cover the ten home rows and their headings, what a failed load
 * leaves behind, taps that pass through the interstitial before opening DetailActivity, drawer and
 * options-menu actions, back handling, the offline dialog and the native ad templates. Each test
 * starts a fresh activity with start(), which sets it up and then runs the looper for one second
 * so Firestore, Glide and the ads can report. Started activities are read from the shadow's queue
 * of intents rather than actually launched.
 */
package com.example.mysplash

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.example.mysplash.activity.CategoryDetailsActivity
import com.example.mysplash.activity.DetailActivity
import com.example.mysplash.adapter.WallpaperAdapter
import com.example.mysplash.native_ad.TemplateView
import com.google.android.material.navigation.NavigationView
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Each test gets a fresh server on any free port, which tearDown stops.
     */
    private lateinit var server: HttpServer
    /**
     * Maps an image name to its URL on this test's server; for example, "space-2" maps to the
     * server's /space-2.png path.
     */
    private lateinit var url: (String) -> String

    @Before
    fun setUp() {
        server = serveImages()
        url = useSampleData(server)
    }

    @After
    fun tearDown() = server.stop(0)

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A condition that never holds turns idleUntil into a fixed one-second run of the looper,
        // which gives the loads and the ads that long to report.
        idleUntil(1_000) { false }
        return activity
    }

    private fun drawer(activity: MainActivity) = activity.findViewById<DrawerLayout>(R.id.drawer_layout)

    private fun openDrawerWithToggle(activity: MainActivity) {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it is ImageButton }.performClick()
        // The drawer opens through an animation, so frames are drawn until it reports itself open.
        assertTrue(idleUntil(frames = activity) { drawer(activity).isDrawerOpen(GravityCompat.START) })
    }

    @Test
    fun homeRowsFillFromTheirCollectionsAndShowTheirHeadings() {
        val activity = start()
        for ((row, heading) in HOME_ROWS.values) {
            // Every row must hold exactly the two sample documents with a string image_url.
            val list = (activity.findViewById<RecyclerView>(row).adapter as WallpaperAdapter).imageList
            assertEquals(2, list.size)
            assertEquals(View.VISIBLE, activity.findViewById<TextView>(heading).visibility)
        }
        // The two nature documents without a string image_url are left out.
        val nature = activity.findViewById<RecyclerView>(R.id.recyclerNature).adapter as WallpaperAdapter
        // The list keeps the order in which the documents appear in the data.
        assertEquals(listOf(url("nature-1"), url("nature-2")), nature.imageList)
    }

    @Test
    fun failedLoadKeepsHeadingsHiddenAndRowsEmpty() {
        // Data that is not valid JSON makes the read fail, after which no row gets an adapter and
        // every heading stays GONE.
        useFirestoreData("{ not json")
        val activity = start()
        for ((row, heading) in HOME_ROWS.values) {
            assertNull(activity.findViewById<RecyclerView>(row).adapter)
            assertEquals(View.GONE, activity.findViewById<TextView>(heading).visibility)
        }
    }

    @Test
    fun tappingARowItemShowsTheInterstitialThenOpensDetail() {
        val activity = start()
        val row = activity.findViewById<RecyclerView>(R.id.recyclerSpace)
        // Position 1 is the second space image, so the expected extra is url("space-2").
        row.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The detail screen waits for the ad to be dismissed.
        assertNull(shadowOf(activity).peekNextStartedActivity())
        // The looper runs for a second so the ad can be shown and dismissed, after which the
        // detail intent is queued.
        idleUntil(1_000) { false }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, intent.component!!.className)
        assertEquals(url("space-2"), intent.getStringExtra("imageUrl"))
    }

    @Test
    fun aSecondTapBeforeTheNextAdLoadsStillOpensDetail() {
        val activity = start()
        val row = activity.findViewById<RecyclerView>(R.id.recyclerSpace)
        row.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Runs the queue only up to the dismissal, so the next ad has not loaded yet.
        repeat(100) { if (shadowOf(activity).peekNextStartedActivity() == null) shadowOf(Looper.getMainLooper()).runOneTask() }
        assertNotNull(shadowOf(activity).nextStartedActivity)
        // This tap comes while no ad is loaded, and the assertion below shows it still reaches
        // DetailActivity with the tapped URL.
        row.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil(1_000) { false }
        assertEquals(url("space-2"), shadowOf(activity).nextStartedActivity.getStringExtra("imageUrl"))
    }

    @Test
    fun drawerItemOpensItsCategoryAndClosesTheDrawer() {
        val activity = start()
        openDrawerWithToggle(activity)
        // performIdentifierAction runs the menu item's selection handler, as tapping that drawer
        // entry would.
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_cityscapes, 0)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(CategoryDetailsActivity::class.java.name, intent.component!!.className)
        // The extra carries the collection name in lower case, the same key the home rows use.
        assertEquals("cityscapes", intent.getStringExtra("categoryType"))
        // The drawer also closes by animation, so frames are drawn until it is fully shut.
        assertTrue(idleUntil(frames = activity) { !drawer(activity).isDrawerOpen(GravityCompat.START) })
    }

    @Test
    fun privacyPolicyAndTermsOpenTheirPages() {
        val activity = start()
        // clickMenuItem calls the options-menu handler directly, without opening the overflow.
        shadowOf(activity).clickMenuItem(R.id.action_privacy_policy)
        var intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(activity.getString(R.string.privacy_policy_url), intent.dataString)
        shadowOf(activity).clickMenuItem(R.id.action_terms_conditions)
        intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(activity.getString(R.string.terms_page_url), intent.dataString)
    }

    @Test
    fun helpAndSupportMailsSupportOrSaysThereIsNoEmailApp() {
        val activity = start()
        shadowOf(activity).clickMenuItem(R.id.action_help_and_support)
        // When no app can take a mailto intent, nothing is started and a toast says so instead.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("No email app found", ShadowToast.getTextOfLatestToast())

        // Registers a made-up mail app with a SENDTO mailto filter, so the second tap finds a
        // handler.
        val mail = ComponentName("com.example.mail", "com.example.mail.Compose")
        val packageManager = shadowOf(activity.packageManager)
        packageManager.addActivityIfNotPresent(mail)
        packageManager.addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("mailto")
        })
        shadowOf(activity).clickMenuItem(R.id.action_help_and_support)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("mailto:support@example.com", intent.dataString)
        assertEquals("Help and Support Inquiry", intent.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun appVersionIsToasted() {
        val activity = start()
        shadowOf(activity).clickMenuItem(R.id.action_app_version)
        assertEquals("Version 25.0.0", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backClosesAnOpenDrawerFirstThenLeavesAfterTheInterstitial() {
        val activity = start()
        openDrawerWithToggle(activity)
        // The first back only closes the open drawer; the activity keeps running.
        activity.onBackPressed()
        assertTrue(idleUntil(frames = activity) { !drawer(activity).isDrawerOpen(GravityCompat.START) })
        assertFalse(activity.isFinishing)
        // The second back does not finish the activity at once; the finish comes after the
        // interstitial, which idleUntil waits for.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertTrue(idleUntil { activity.isFinishing })
    }

    @Test
    fun offlineStartShowsTheDialogWhoseButtonsFinishOrOpenSettings() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With a null active network, the app sees itself as offline when it starts.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        var activity = start()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The negative button opens system settings and leaves the activity open.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idleUntil(100) { false }
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertFalse(activity.isFinishing)

        // A second activity is started so the positive button can be tried on a fresh dialog; this
        // button finishes the activity.
        activity = start()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil(100) { false }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun nativeTemplatesShowTheLoadedAd() {
        val activity = start()
        // All three templates must show the same loaded test ad.
        for (id in listOf(R.id.templateView1, R.id.templateView2, R.id.templateView3)) {
            val template = activity.findViewById<TemplateView>(id)
            assertEquals(View.VISIBLE, template.visibility)
            assertEquals("Test ad: native headline", template.findViewById<TextView>(R.id.primary).text.toString())
        }
    }
}
