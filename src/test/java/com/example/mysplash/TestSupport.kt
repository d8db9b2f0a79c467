/*
 * Provides the shared helpers for the Robolectric tests. These are a small HTTP server for the
 * stub images, setters that point the Firestore replacement at a JSON data file, the map of home
 * rows to their view ids, and a looper pump that waits for asynchronous work. useSampleData builds
 * its URLs from the server's port, so a test calls serveImages first and passes the server in.
 */
package com.example.mysplash

import android.app.Activity
import android.graphics.Canvas
import android.os.Looper
import com.google.firebase.firestore.FirebaseFirestore
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration

/** The sample images in stubs/images, served on this machine (port 0: any free port). */
fun serveImages(port: Int = 0): HttpServer {
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    server.createContext("/") { exchange ->
        val file = File("stubs/images", exchange.requestURI.path.substringAfterLast('/'))
        if (file.isFile) {
            // Every file is sent as PNG, whatever it contains.
            exchange.responseHeaders.add("Content-Type", "image/png")
            exchange.sendResponseHeaders(200, file.length())
            exchange.responseBody.use { it.write(file.readBytes()) }
        } else {
            // A length of -1 means there is no body, so the exchange is closed here because no
            // response stream gets written and closed.
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
    }
    server.start()
    return server
}

/** Points the Firestore replacement at a data file with these contents. */
fun useFirestoreData(json: String) {
    val file = File.createTempFile("firestore", ".json")
    // The file is removed only when the JVM exits, so each call leaves one more temporary file
    // until then.
    file.deleteOnExit()
    file.writeText(json)
    // Each call replaces the property with its own file, so the last call before the activity
    // reads the data is the one that counts.
    System.setProperty(FirebaseFirestore.DATA_PROPERTY, file.path)
}

/** Each home row by its collection: the row's RecyclerView and its heading. */
val HOME_ROWS = mapOf(
    "nature" to (R.id.recyclerNature to R.id.textNature),
    "space" to (R.id.recyclerSpace to R.id.textSpace),
    "minimalist" to (R.id.recyclerMinimalist to R.id.textMinimalist),
    "abstract" to (R.id.recyclerAbstract to R.id.textAbstract),
    "animals" to (R.id.recyclerAnimals to R.id.textAnimals),
    "technology" to (R.id.recyclerTechnology to R.id.textTechnology),
    "fantasy" to (R.id.recyclerFantasy to R.id.textFantasy),
    "cityscapes" to (R.id.recyclerCityScapes to R.id.textCityscapes),
    "artistic" to (R.id.recyclerArtistic to R.id.textArtistic),
    "vintage" to (R.id.recyclerVintage to R.id.textVintage)
)

/**
 * Every collection with two of the served images; nature also holds a document without
 * image_url and one whose image_url is not a string. Returns the URL of each image by name.
 */
fun useSampleData(server: HttpServer): (String) -> String {
    // The port is read from the running server, so with port 0 the URLs still point at the port
    // that was actually bound.
    val url = { name: String -> "http://127.0.0.1:${server.address.port}/$name.png" }
    val data = JSONObject()
    for (category in HOME_ROWS.keys) {
        data.put(category, JSONArray()
            .put(JSONObject().put("image_url", url("$category-1")))
            .put(JSONObject().put("image_url", url("$category-2"))))
    }
    // Adds the two nature documents that the home and category tests expect to be left out: one
    // with no image_url, and one whose image_url is the number 7.
    data.getJSONArray("nature").put(JSONObject().put("title", "draft")).put(JSONObject().put("image_url", 7))
    useFirestoreData(data.toString())
    return url
}

/**
 * Runs the main looper, its clock moving on, until the condition holds: Glide reports from worker
 * threads. Robolectric draws no frames, so the activity given as frames is drawn at each turn,
 * which moves its animations (the drawer's) on.
 */
fun idleUntil(timeoutMillis: Long = 10_000, frames: Activity? = null, condition: () -> Boolean): Boolean {
    // Wall-clock time bounds the wait, while the looper's own clock advances separately, 20 ms per
    // turn.
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        // Advances Robolectric's clock by 20 ms and runs whatever falls due, so posted delays such
        // as ad timers can fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        frames?.window?.decorView?.draw(Canvas())
        if (condition()) return true
        // Gives worker threads such as Glide's time to post their results before the next turn.
        Thread.sleep(5)
    }
    // One last check after the deadline means a condition met during the final sleep still counts.
    // With a condition that is always false, the call is a fixed delay that returns false.
    return condition()
}
