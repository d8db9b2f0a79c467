/*
 * Runs the home screen: ten horizontal image rows, each filled from a Firestore collection by
 * collecting the "image_url" string of every document, plus three native ad slots, a navigation
 * drawer and a toolbar menu. A tap on a row item goes through that row's adapter click callback
 * into showInterstitialAd, which plays a loaded interstitial first and then opens DetailActivity
 * with the tapped URL. Back presses pass through the same interstitial gate once the drawer is
 * closed. The one piece of shared mutable state is mInterstitialAd, which loadInterstitialAd fills
 * and the image-tap path clears and reloads. onCreate must bind the views in setupViews before the
 * Firestore and drawer setup touch the lateinit fields.
 */
package com.example.mysplash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.mysplash.activity.CategoryDetailsActivity
import com.example.mysplash.activity.DetailActivity
import com.example.mysplash.activity.FavoriteActivity
import com.example.mysplash.adapter.AbstractAdapter
import com.example.mysplash.adapter.AnimalsAdapter
import com.example.mysplash.adapter.ArtisticAdapter
import com.example.mysplash.adapter.CityScapesAdapter
import com.example.mysplash.adapter.FantasyAdapter
import com.example.mysplash.adapter.MinimalListAdapter
import com.example.mysplash.adapter.NatureAdapter
import com.example.mysplash.adapter.SpaceAdapter
import com.example.mysplash.adapter.TechnologyAdapter
import com.example.mysplash.adapter.VintageAdapter
import com.example.mysplash.native_ad.NativeAdLoader
import com.example.mysplash.native_ad.TemplateView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.navigation.NavigationView
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Implements the click listener interface of all ten adapters, so this single activity receives
 * taps from every row; each adapter is handed this instance only after its collection has loaded.
 */
@Suppress("DEPRECATION")
@SuppressLint("UseCompatLoadingForDrawables")
class MainActivity : AppCompatActivity(), NatureAdapter.OnItemClickListener,
    SpaceAdapter.OnItemClickListener, MinimalListAdapter.OnItemClickListener,
    AbstractAdapter.OnItemClickListener,
    AnimalsAdapter.OnItemClickListener, TechnologyAdapter.OnItemClickListener,
    FantasyAdapter.OnItemClickListener, CityScapesAdapter.OnItemClickListener,
    ArtisticAdapter.OnItemClickListener, VintageAdapter.OnItemClickListener {

    /**
     * Holds at most one loaded interstitial. It is null before the first load completes, after a
     * failed load, and after the image-tap path has used it, and in those cases taps and back
     * presses proceed without an ad.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Each adapter field is assigned only inside its collection's success listener, and the
     * matching click handler reads imageList from it. A field whose collection never loads stays
     * uninitialised.
     */
    private lateinit var imageAdapterNature: NatureAdapter
    private lateinit var imageAdapterSpace: SpaceAdapter
    private lateinit var imageAdapterMinimalist: MinimalListAdapter
    private lateinit var imageAdapterAbstract: AbstractAdapter
    private lateinit var imageAdapterAnimals: AnimalsAdapter
    private lateinit var imageAdapterTechnology: TechnologyAdapter
    private lateinit var imageAdapterFantasy: FantasyAdapter
    private lateinit var imageAdapterCityScapes: CityScapesAdapter
    private lateinit var imageAdapterArtistic: ArtisticAdapter
    private lateinit var imageAdapterVintage: VintageAdapter
    /**
     * These are bound in setupViews and get their layout managers at once, but they receive
     * adapters only later, when each Firestore read succeeds.
     */
    private lateinit var recyclerViewNature: RecyclerView
    private lateinit var recyclerViewSpace: RecyclerView
    private lateinit var recyclerViewMinimalist: RecyclerView
    private lateinit var recyclerAbstract: RecyclerView
    private lateinit var recyclerAnimals: RecyclerView
    private lateinit var recyclerTechnology: RecyclerView
    private lateinit var recyclerFantasy: RecyclerView
    private lateinit var recyclerCityScapes: RecyclerView
    private lateinit var recyclerArtistic: RecyclerView
    private lateinit var recyclerVintage: RecyclerView




    /**
     * Used by setupNavigationDrawer and onBackPressed, so setupViews has to assign them before
     * either of those runs.
     */
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navView: NavigationView
    private lateinit var toolbar: Toolbar

    /**
     * The order matters here: setupViews binds every lateinit view before nativeAds, setupFirebase
     * and setupNavigationDrawer look them up or use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        setupViews()
        nativeAds()

        setupFirebase()
        setupNavigationDrawer()

        // The interstitial request and the ten Firestore reads are started before the connectivity
        // check, so they are already under way when the offline dialog appears.
        loadInterstitialAd()
        // When there is no network the dialog appears on top of the screen already built; its
        // buttons either finish the activity or open the system settings.
        if (!isInternetAvailable()) {

            showNoInternetDialog()

            return
        }


    }

    /**
     * Only loads the ad; showing it happens in showInterstitialAd and
     * showInterstitialAdBeforeBackPress. It runs once in onCreate and again after each image ad
     * that is dismissed or fails to show.
     */
    private fun loadInterstitialAd() {
        // A fresh request is built on every call. The result replaces mInterstitialAd only when a
        // callback arrives, so a load still in progress leaves the old value in place.
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this,getString(R.string.admob_interstitial_ad_unit_id), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                mInterstitialAd = interstitialAd
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Clearing the field on failure sends the next image tap or back press straight
                // through, without an ad.
                mInterstitialAd = null
            }
        })
    }



    /**
     * Creates one NativeAdLoader for each of the three template views, all with the same native ad
     * unit id. The loader objects are not stored, so the constructor call is the only contact this
     * activity has with them.
     */
    private fun nativeAds(){
        val templateView1 = findViewById<TemplateView>(R.id.templateView1)
        val templateView2 = findViewById<TemplateView>(R.id.templateView2)
        val templateView3 = findViewById<TemplateView>(R.id.templateView3)
        NativeAdLoader(this@MainActivity,R.string.admob_native_ad_unit_id,templateView1)
        NativeAdLoader(this@MainActivity,R.string.admob_native_ad_unit_id,templateView2)
        NativeAdLoader(this@MainActivity,R.string.admob_native_ad_unit_id,templateView3)
    }
    private fun setupViews() {

        toolbar = findViewById(R.id.toolbar)
        // Making the toolbar the support action bar is what lets onCreateOptionsMenu inflate the
        // menu into it and lets ActionBarDrawerToggle place its icon there.
        setSupportActionBar(toolbar)

        drawerLayout = findViewById(R.id.drawer_layout)
        navView = findViewById(R.id.nav_view)


        recyclerViewNature = findViewById(R.id.recyclerNature)
        recyclerViewSpace = findViewById(R.id.recyclerSpace)
        recyclerViewMinimalist = findViewById(R.id.recyclerMinimalist)
        recyclerAbstract = findViewById(R.id.recyclerAbstract)
        recyclerAnimals = findViewById(R.id.recyclerAnimals)
        recyclerTechnology = findViewById(R.id.recyclerTechnology)
        recyclerFantasy = findViewById(R.id.recyclerFantasy)
        recyclerCityScapes = findViewById(R.id.recyclerCityScapes)
        recyclerArtistic = findViewById(R.id.recyclerArtistic)
        recyclerVintage = findViewById(R.id.recyclerVintage)

        // Called last because it needs all ten recycler fields to be assigned already.
        setupRecyclerViews()

    }

    /**
     * A GridLayoutManager with a span count of 1 in HORIZONTAL orientation lays items out as a
     * single row that scrolls sideways. Each RecyclerView gets its own instance because a layout
     * manager can be attached to only one RecyclerView.
     */
    private fun setupRecyclerViews() {

        recyclerViewNature.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        recyclerViewSpace.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        recyclerViewMinimalist.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        recyclerAbstract.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        recyclerAnimals.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        recyclerTechnology.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        recyclerFantasy.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        recyclerCityScapes.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        recyclerArtistic.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        recyclerVintage.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
    }

    /**
     * Starts ten independent asynchronous reads. They can complete in any order, and each one
     * touches only its own adapter, row and label.
     */
    private fun setupFirebase() {
        val firestore = FirebaseFirestore.getInstance()
        // These collection names are the same strings that the drawer passes as categoryType to
        // CategoryDetailsActivity.
        val collectionRefNature = firestore.collection("nature")
        val collectionRefSpace = firestore.collection("space")
        val collectionRefMinimalist = firestore.collection("minimalist")
        val collectionRefAbstract = firestore.collection("abstract")
        val collectionRefAnimals = firestore.collection("animals")
        val collectionRefTechnology = firestore.collection("technology")
        val collectionRefFantasy = firestore.collection("fantasy")
        val collectionRefCityscapes = firestore.collection("cityscapes")
        val collectionRefArtistic = firestore.collection("artistic")
        val collectionRefVintage = firestore.collection("vintage")


        // Every success listener follows one pattern: it skips documents whose "image_url" is
        // missing or not a string, builds the adapter from what is left, and shows the row label.
        // For example, three documents where one lacks the field give a two-URL list, so tap
        // positions are 0 and 1. An empty collection still produces an empty adapter and a visible
        // label.
        collectionRefNature.get()
            .addOnSuccessListener { documents ->
                val imageList = ArrayList<String>()
                for (document in documents) {
                    val imageUrl = document.getString("image_url")
                    imageUrl?.let { imageList.add(it) }
                }

                imageAdapterNature = NatureAdapter(this, imageList)
                recyclerViewNature.adapter = imageAdapterNature

                // The label becomes visible only on success. On failure nothing here changes its
                // visibility, and only a log line is written.
                findViewById<TextView>(R.id.textNature).visibility = View.VISIBLE

                // The listener is attached after the field is assigned, so onNatureClick can read
                // imageAdapterNature safely.
                imageAdapterNature.setOnItemClickListener(this)
            }
            .addOnFailureListener { exception ->
                Log.e("Firestore", "Error fetching nature data:", exception)
            }

        // Each of the remaining nine blocks repeats the nature flow, using its own collection,
        // adapter class, recycler, label id and log message.
        collectionRefSpace.get()
            .addOnSuccessListener { documents ->
                val imageList = ArrayList<String>()
                for (document in documents) {
                    val imageUrl = document.getString("image_url")
                    imageUrl?.let { imageList.add(it) }
                }

                imageAdapterSpace = SpaceAdapter(this, imageList)
                recyclerViewSpace.adapter = imageAdapterSpace

                findViewById<TextView>(R.id.textSpace).visibility = View.VISIBLE

                imageAdapterSpace.setOnItemClickListener(this)
            }
            .addOnFailureListener { exception ->
                Log.e("Firestore", "Error fetching space data:", exception)
            }
        collectionRefMinimalist.get()
            .addOnSuccessListener { documents ->
                val imageList = ArrayList<String>()
                for (document in documents) {
                    val imageUrl = document.getString("image_url")
                    imageUrl?.let { imageList.add(it) }
                }

                imageAdapterMinimalist = MinimalListAdapter(this, imageList)
                recyclerViewMinimalist.adapter = imageAdapterMinimalist

                findViewById<TextView>(R.id.textMinimalist).visibility = View.VISIBLE

                imageAdapterMinimalist.setOnItemClickListener(this)
            }
            .addOnFailureListener { exception ->
                Log.e("Firestore", "Error fetching minimalist data:", exception)
            }
        collectionRefAbstract.get()
            .addOnSuccessListener { documents ->
                val imageList = ArrayList<String>()
                for (document in documents) {
                    val imageUrl = document.getString("image_url")
                    imageUrl?.let { imageList.add(it) }
                }

                imageAdapterAbstract = AbstractAdapter(this, imageList)
                recyclerAbstract.adapter = imageAdapterAbstract

                findViewById<TextView>(R.id.textAbstract).visibility = View.VISIBLE

                imageAdapterAbstract.setOnItemClickListener(this)
            }
            .addOnFailureListener { exception ->
                Log.e("Firestore", "Error fetching abstract data:", exception)
            }
        collectionRefAnimals.get()
            .addOnSuccessListener { documents ->
                val imageList = ArrayList<String>()
                for (document in documents) {
                    val imageUrl = document.getString("image_url")
                    imageUrl?.let { imageList.add(it) }
                }

                imageAdapterAnimals = AnimalsAdapter(this, imageList)
                recyclerAnimals.adapter = imageAdapterAnimals

                findViewById<TextView>(R.id.textAnimals).visibility = View.VISIBLE

                imageAdapterAnimals.setOnItemClickListener(this)
            }
            .addOnFailureListener { exception ->
                Log.e("Firestore", "Error fetching animals data:", exception)
            }
        collectionRefTechnology.get()
            .addOnSuccessListener { documents ->
                val imageList = ArrayList<String>()
                for (document in documents) {
                    val imageUrl = document.getString("image_url")
                    imageUrl?.let { imageList.add(it) }
                }

                imageAdapterTechnology = TechnologyAdapter(this, imageList)
                recyclerTechnology.adapter = imageAdapterTechnology

                findViewById<TextView>(R.id.textTechnology).visibility = View.VISIBLE

                imageAdapterTechnology.setOnItemClickListener(this)
            }
            .addOnFailureListener { exception ->
                Log.e("Firestore", "Error fetching technology data:", exception)
            }
        collectionRefFantasy.get()
            .addOnSuccessListener { documents ->
                val imageList = ArrayList<String>()
                for (document in documents) {
                    val imageUrl = document.getString("image_url")
                    imageUrl?.let { imageList.add(it) }
                }

                imageAdapterFantasy = FantasyAdapter(this, imageList)
                recyclerFantasy.adapter = imageAdapterFantasy

                findViewById<TextView>(R.id.textFantasy).visibility = View.VISIBLE

                imageAdapterFantasy.setOnItemClickListener(this)
            }
            .addOnFailureListener { exception ->
                Log.e("Firestore", "Error fetching fantasy data:", exception)
            }

        collectionRefCityscapes.get()
            .addOnSuccessListener { documents ->
                val imageList = ArrayList<String>()
                for (document in documents) {
                    val imageUrl = document.getString("image_url")
                    imageUrl?.let { imageList.add(it) }
                }

                imageAdapterCityScapes = CityScapesAdapter(this, imageList)
                recyclerCityScapes.adapter = imageAdapterCityScapes

                findViewById<TextView>(R.id.textCityscapes).visibility = View.VISIBLE

                imageAdapterCityScapes.setOnItemClickListener(this)
            }
            .addOnFailureListener { exception ->
                Log.e("Firestore", "Error fetching cityscapes data:", exception)
            }
        collectionRefArtistic.get()
            .addOnSuccessListener { documents ->
                val imageList = ArrayList<String>()
                for (document in documents) {
                    val imageUrl = document.getString("image_url")
                    imageUrl?.let { imageList.add(it) }
                }

                imageAdapterArtistic = ArtisticAdapter(this, imageList)
                recyclerArtistic.adapter = imageAdapterArtistic

                findViewById<TextView>(R.id.textArtistic).visibility = View.VISIBLE

                imageAdapterArtistic.setOnItemClickListener(this)
            }
            .addOnFailureListener { exception ->
                Log.e("Firestore", "Error fetching artistic data:", exception)
            }
        collectionRefVintage.get()
            .addOnSuccessListener { documents ->
                val imageList = ArrayList<String>()
                for (document in documents) {
                    val imageUrl = document.getString("image_url")
                    imageUrl?.let { imageList.add(it) }
                }

                imageAdapterVintage = VintageAdapter(this, imageList)
                recyclerVintage.adapter = imageAdapterVintage

                findViewById<TextView>(R.id.textVintage).visibility = View.VISIBLE

                imageAdapterVintage.setOnItemClickListener(this)
            }
            .addOnFailureListener { exception ->
                Log.e("Firestore", "Error fetching vintage data:", exception)
            }
    }

    private fun setupNavigationDrawer() {

        // Connects the drawer to the toolbar's navigation icon. The two string resources are the
        // open and close descriptions the toggle uses.
        val actionBarDrawerToggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )

        ContextCompat.getDrawable(this, R.drawable.menu)?.apply {
            setColorFilter(ContextCompat.getColor(this@MainActivity, android.R.color.white), PorterDuff.Mode.SRC_ATOP)
        }

        // Colours the toggle's own hamburger and arrow drawable white.
        actionBarDrawerToggle.drawerArrowDrawable.color = ContextCompat.getColor(this, android.R.color.white)

        // Registering the toggle as a drawer listener lets it animate its icon as the drawer
        // slides.
        drawerLayout.addDrawerListener(actionBarDrawerToggle)
        // Makes the icon match the drawer's current open or closed state.
        actionBarDrawerToggle.syncState()

        // Maps each menu id to its collection name. An unmatched id starts nothing, but the drawer
        // still closes and the listener returns true, which marks the item as handled.
        navView.setNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.nav_nature -> startCategoryDetailsActivity("nature")
                R.id.nav_space -> startCategoryDetailsActivity("space")
                R.id.nav_minimalist -> startCategoryDetailsActivity("minimalist")
                R.id.nav_abstract -> startCategoryDetailsActivity("abstract")
                R.id.nav_animals  -> startCategoryDetailsActivity("animals")
                R.id.nav_technology -> startCategoryDetailsActivity("technology")
                R.id.nav_fantasy -> startCategoryDetailsActivity("fantasy")
                R.id.nav_cityscapes -> startCategoryDetailsActivity("cityscapes")
                R.id.nav_artistic -> startCategoryDetailsActivity("artistic")
                R.id.nav_vintage -> startCategoryDetailsActivity("vintage")

            }
            drawerLayout.closeDrawer(GravityCompat.START)
            true
        }
    }


    /**
     * All ten click handlers look up the URL at the tapped position in their own adapter's
     * imageList; position 1 in the nature row, for example, yields the second collected URL. The
     * URL then goes through the interstitial gate.
     */
    override fun onNatureClick(position: Int) {
        val imageUrl = imageAdapterNature.imageList[position]
        showInterstitialAd(imageUrl)
    }

    override fun onSpaceClick(position: Int) {
        val imageUrl = imageAdapterSpace.imageList[position]
        showInterstitialAd(imageUrl)
    }

    override fun onMinimalistClick(position: Int) {
        val imageUrl = imageAdapterMinimalist.imageList[position]
        showInterstitialAd(imageUrl)
    }

    override fun onAbstractClick(position: Int) {
        val imageUrl = imageAdapterAbstract.imageList[position]
        showInterstitialAd(imageUrl)
    }

    override fun onAnimalsClick(position: Int) {
        val imageUrl = imageAdapterAnimals.imageList[position]
        showInterstitialAd(imageUrl)
    }

    override fun onTechnologyClick(position: Int) {
        val imageUrl = imageAdapterTechnology.imageList[position]
        showInterstitialAd(imageUrl)
    }

    override fun onFantasyClick(position: Int) {
        val imageUrl = imageAdapterFantasy.imageList[position]
        showInterstitialAd(imageUrl)
    }

    override fun onCityScapesClick(position: Int) {
        val imageUrl = imageAdapterCityScapes.imageList[position]
        showInterstitialAd(imageUrl)
    }

    override fun onArtisticClick(position: Int) {
        val imageUrl = imageAdapterArtistic.imageList[position]
        showInterstitialAd(imageUrl)
    }

    override fun onVintageClick(position: Int) {
        val imageUrl = imageAdapterVintage.imageList[position]
        showInterstitialAd(imageUrl)
    }



    /**
     * Passes the URL under the "imageUrl" extra key; this method is reached only from the
     * interstitial gate, never straight from a tap.
     */
    private fun startDetailActivity(imageUrl: String) {

        val intent = Intent(this, DetailActivity::class.java)
        intent.putExtra("imageUrl", imageUrl)
        startActivity(intent)
    }

    /**
     * Goes to the detail screen straight away when no ad is loaded. With an ad, the detail screen
     * opens only after the ad is dismissed or fails to show; the used ad is dropped and a new ad
     * load starts at that point.
     */
    private fun showInterstitialAd(imageUrl: String) {
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(this)
            // The callback captures the imageUrl of this particular tap, so the detail screen
            // opens for the image that was tapped even though navigation waits for the ad.
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    mInterstitialAd = null
                    startDetailActivity(imageUrl)
                    loadInterstitialAd()
                }

                // Delegating to the dismiss handler means a failed show still clears the ad,
                // navigates and starts a reload, exactly as a dismissal does.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) =
                    onAdDismissedFullScreenContent()
            }
        } else {
            startDetailActivity(imageUrl)
        }
    }
    /**
     * While the drawer is open, back only closes it and no ad is involved. Otherwise the press
     * goes through the interstitial gate.
     */
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            showInterstitialAdBeforeBackPress()
        }
    }
    // Goes back once the ad is closed or failed to show, or at once when no ad is loaded
    private fun showInterstitialAdBeforeBackPress() {
        // Unlike the image-tap path, these callbacks neither clear mInterstitialAd nor start a new
        // load.
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(this)
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Calling super@MainActivity reaches AppCompatActivity's back handling
                    // directly. Calling this class's override instead would run the ad gate again.
                    super@MainActivity.onBackPressed()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super@MainActivity.onBackPressed()
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * categoryType carries one of the collection names listed in setupNavigationDrawer.
     */
    private fun startCategoryDetailsActivity(categoryType: String) {
        val intent = Intent(this, CategoryDetailsActivity::class.java)
        intent.putExtra("categoryType", categoryType)
        startActivity(intent)
    }

    /**
     * Returning true makes the inflated menu visible in the toolbar.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        return true
    }

    /**
     * Each handled item returns true to consume the selection. Any other id, such as the drawer
     * toggle, goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_favorite -> {
                val intent = Intent(this, FavoriteActivity::class.java)
                startActivity(intent)
                true
            }

            R.id.action_privacy_policy -> {
                // Both policy links come from string resources and open through openUrl.
                openUrl(getString(R.string.privacy_policy_url))
                true
            }

            R.id.action_terms_conditions -> {
                openUrl(getString(R.string.terms_page_url))
                true
            }

            R.id.action_help_and_support -> {
                // Sends an empty body, so only the recipient and subject are filled in.
                sendEmail("support@example.com", "Help and Support Inquiry", "")
                true
            }
            R.id.action_app_version -> {
                // Shows a fixed label written into this code rather than reading the package's
                // version information.
                val versionName = "Version 25.0.0"
                Toast.makeText(this, versionName, Toast.LENGTH_SHORT).show()
                true
            }

            else -> super.onOptionsItemSelected(item)

        }
    }

    /**
     * Uses ACTION_VIEW, so the system picks the app that handles the parsed URL.
     */
    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    private fun sendEmail(email: String, subject: String, message: String) {
        // ACTION_SENDTO with a mailto: URI limits the apps that match to those that handle email.
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:$email")
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, message)
        }
        // resolveActivity returns null when no app can handle the intent. In that case a toast is
        // shown, avoiding the ActivityNotFoundException that startActivity would otherwise throw.
        if (emailIntent.resolveActivity(packageManager) != null) {
            startActivity(emailIntent)
        } else {
            Toast.makeText(this, "No email app found", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Reports true only when there is an active network and it is connected. With no active
     * network, activeNetworkInfo is null and the result is false.
     */
    private fun isInternetAvailable(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * The dialog cannot be cancelled, so the user has to press one of its two buttons. OK finishes
     * this activity, while the settings button opens the system settings screen and leaves this
     * activity alive.
     */
    private fun showNoInternetDialog() {
        val builder = AlertDialog.Builder(this)
        builder
            .setTitle("No Internet Connection")
            .setMessage("Please check your internet connection and try again.")
            .setPositiveButton("OK") { _, _ ->

                finish()
            }
            .setNegativeButton("Go to Wi-Fi Settings") { dialog, _ ->

                val wifiSettingsIntent = Intent(Settings.ACTION_SETTINGS)
                startActivity(wifiSettingsIntent)
                // Dismissing the dialog here means it is gone when the user returns from settings,
                // and onCreate does not run the connectivity check again.
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }


}
